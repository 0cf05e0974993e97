/*
 * Implements ActivityTripStopDetailBinding with dirty bits for the toolbar (0x1), the stop row
 * (0x2), data (0x4) and a full refresh (0x8). The constructor builds a six-slot array from the
 * include and id tables, watches the two included bindings as local fields 0 and 1, and requests a
 * full refresh. A later call to setData or invalidateAll triggers a pass, and the pass passes data
 * to the stop row and then runs both included bindings. Invalidation, the pending check and the
 * lifecycle owner are all forwarded to both includes.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.melbevan.officeride.driverapp.R;

/**
 * Concrete binding for the trip stop detail screen. Its only expression hands data to the
 * included adapter_item_trip_stops binding.
 */
public class ActivityTripStopDetailBindingImpl extends ActivityTripStopDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; row 0 puts the toolbar include's binding in slot 1 and the stop row include's
        // binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "adapter_item_trip_stops"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar,
                R.layout.adapter_item_trip_stops});
        // The plain views follow the includes, filling slots 3 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvPassengers, 3);
        sViewsWithIds.put(R.id.tvNoData, 4);
        sViewsWithIds.put(R.id.btDone, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTripStopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slots 0 through 5; changing either table means changing this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTripStopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, where local slot 0 is the toolbar and slot 1 the stop row; this order
        // decides which handler in onFieldChange runs.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.melbevan.officeride.driverapp.databinding.AdapterItemTripStopsBinding) bindings[2]
            , (com.melbevan.officeride.driverapp.databinding.ToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough for the next pass to push data, since 0x8 & 0xc is
                // nonzero.
                mDirtyFlags = 0x8L;
        }
        // Both included bindings are invalidated as well, so a full refresh reaches their views.
        inToolbar.invalidateAll();
        inStopDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include keeps this binding pending even when its own flags are
        // zero.
        if (inToolbar.hasPendingBindings()) {
            return true;
        }
        if (inStopDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the same id setData notifies with, is accepted; any other id returns false
        // and leaves the binding unchanged.
        if (5 == variableId) {
            setData((com.melbevan.officeride.driverapp.database.entity.RideStopData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the stop before taking the lock, then sets bit 0x4, notifies observers of property 5
     * and schedules a rebind; the stop row receives the value in the next pass.
     */
    @Override
    public void setData(@Nullable com.melbevan.officeride.driverapp.database.entity.RideStopData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to both includes so lifecycle-aware data inside them follows this
        // screen's lifecycle.
        inToolbar.setLifecycleOwner(lifecycleOwner);
        inStopDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar and 1 the stop row; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInToolbar((com.melbevan.officeride.driverapp.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeInStopDetails((com.melbevan.officeride.driverapp.databinding.AdapterItemTripStopsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInToolbar(com.melbevan.officeride.driverapp.databinding.ToolbarBinding InToolbar, int fieldId) {
        // Only field id 0 sets 0x1; that bit alone does not re-send data, because 0x1 & 0xc is 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInStopDetails(com.melbevan.officeride.driverapp.databinding.AdapterItemTripStopsBinding InStopDetails, int fieldId) {
        // Only field id 0 sets 0x2; like the toolbar bit, 0x2 & 0xc is 0, so a stop row change
        // alone does not re-send data.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setData alone the flags are 0x4 and 0x4 & 0xc is 0x4, so the stop is
        // passed on; after the first invalidate they are 0x8 and the value passes even while it is
        // null.
        com.melbevan.officeride.driverapp.database.entity.RideStopData data = mData;

        // 0xc covers the data bit and the full-refresh bit.
        if ((dirtyFlags & 0xcL) != 0) {
                // Only the child's variable is set here; its views change when
                // executeBindingsOn runs below.
                this.inStopDetails.setData(data);
        }
        // The stop row pass runs after the setData above, so the row's views show the stop just
        // handed to it.
        executeBindingsOn(inToolbar);
        executeBindingsOn(inStopDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inToolbar
        flag 1 (0x2L): inStopDetails
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
