package com.melbevan.officeride.driverapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for the trip stop detail layout. Its only expression hands the stop to the included
 * stop row.
 */
public class FragmentTripStopDetailBindingImpl extends FragmentTripStopDetailBinding {

    /**
     * Tells mapBindings which slot of the bindings array receives the included row's binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 5 slots. The adapter_item_trip_stops binding is in slot 1, under root slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"adapter_item_trip_stops"},
            new int[] {1},
            new int[] {R.layout.adapter_item_trip_stops});
        // Slot 0 is the root and slot 1 the included row, so the views found by id take slots 2 to
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvPassengers, 2);
        sViewsWithIds.put(R.id.tvNoData, 3);
        sViewsWithIds.put(R.id.btDone, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTripStopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 5-entry array whose indexes match the
        // slots set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTripStopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included stop row, observed as local field id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.melbevan.officeride.driverapp.databinding.AdapterItemTripStopsBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tag that let mapBindings find the root, so the same view is not mapped again.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Starts with everything dirty, so the first pass hands the stop to the row even while it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the whole binding dirty; with the 0x6 mask it hands the stop to the
                // row on the next pass.
                mDirtyFlags = 0x4L;
        }
        inStopDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in the included row also counts, so a flush waits for both bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inStopDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "data" variable
        if (5 == variableId) {
            // A null value is passed on as is; any other type fails the cast with a
            // ClassCastException.
            setData((com.melbevan.officeride.driverapp.database.entity.RideStopData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.melbevan.officeride.driverapp.database.entity.RideStopData Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets only the data bit; a change inside the row uses bit 0x1 and does not resend the
            // stop.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 5, the data variable, changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The row needs the same owner, or its own lifecycle-aware expressions would not update.
        inStopDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included row registered by setContainedBinding; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInStopDetails((com.melbevan.officeride.driverapp.databinding.AdapterItemTripStopsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInStopDetails(com.melbevan.officeride.driverapp.databinding.AdapterItemTripStopsBinding InStopDetails, int fieldId) {
        // Field id 0 means the row reports that all of its properties changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setData that arrives during the pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melbevan.officeride.driverapp.database.entity.RideStopData data = mData;

        // 0x6 is data (0x2) or a full invalidate (0x4); a change only inside the row (0x1) skips
        // setData.
        if ((dirtyFlags & 0x6L) != 0) {

                // Only the child's variable is set here; its views change when executeBindingsOn
                // runs below.
                this.inStopDetails.setData(data);
        }
        // Runs on every pass, so pending work in the row is flushed even when nothing here
        // changed.
        executeBindingsOn(inStopDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inStopDetails
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
