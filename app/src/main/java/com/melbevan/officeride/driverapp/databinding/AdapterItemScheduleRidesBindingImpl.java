/*
 * Concrete binding for a scheduled ride row. It maps the inflated tree into eight slots and routes
 * parts of one RideData into two nested bindings. Dirty bits record what changed: 0x1 and 0x2 for
 * property changes in the nested bindings, 0x4 for new data, and 0x8 for a full refresh.
 * executeBindings reruns the data split only when 0x4 or 0x8 is set. It then always lets both
 * nested bindings run their own pending work in the same pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each forward to both nested bindings as well as acting on this one.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;
import com.melbevan.officeride.driverapp.database.entity.RideData;

public class AdapterItemScheduleRidesBindingImpl extends AdapterItemScheduleRidesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The eight slots hold the CardView root (0), the LinearLayout (1), the two included
        // layouts (2 and 3), and the id-mapped views (4 to 7).
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit inside the view at slot 1. The three arrays pair by position (name,
        // slot, layout id), so they must be reordered together.
        sIncludes.setIncludes(1, 
            new String[] {"include_schedule_items", "include_pick_drop"},
            new int[] {2, 3},
            new int[] {R.layout.include_schedule_items,
                R.layout.include_pick_drop});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTripStatus, 4);
        sViewsWithIds.put(R.id.ivIcMask, 5);
        sViewsWithIds.put(R.id.tvMaskStatus, 6);
        sViewsWithIds.put(R.id.vLine, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterItemScheduleRidesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterItemScheduleRidesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves local field ids 0 and 1 for watching the two nested bindings,
        // which onFieldChange dispatches on. The nested bindings are read from slot 3
        // (pick-up/drop) and slot 2 (schedule items).
        super(bindingComponent, root, 2
            , (com.melbevan.officeride.driverapp.databinding.IncludePickDropBinding) bindings[3]
            , (com.melbevan.officeride.driverapp.databinding.IncludeScheduleItemsBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit. Both nested bindings are invalidated too, so
                // their views are rewritten in the next pass even if their variables stay the
                // same.
                mDirtyFlags = 0x8L;
        }
        includeScheduleItem.invalidateAll();
        inPickUpDrop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while either nested binding still has work, even after this
        // binding's own flags are clear.
        if (includeScheduleItem.hasPendingBindings()) {
            return true;
        }
        if (inPickUpDrop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: data
        if (5 == variableId) {
            setData((RideData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable RideData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 marks new data. It falls inside the 0xc mask, so the next pass pushes fresh
            // values into both nested bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings get the same owner, so any LiveData they observe follows the same
        // lifecycle as this row.
        includeScheduleItem.setLifecycleOwner(lifecycleOwner);
        inPickUpDrop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the schedule items binding and field 1 is the pick-up/drop
                // binding; any other id is ignored and returns false.
                return onChangeIncludeScheduleItem((com.melbevan.officeride.driverapp.databinding.IncludeScheduleItemsBinding) object, fieldId);
            case 1 :
                return onChangeInPickUpDrop((com.melbevan.officeride.driverapp.databinding.IncludePickDropBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeScheduleItem(com.melbevan.officeride.driverapp.databinding.IncludeScheduleItemsBinding IncludeScheduleItem, int fieldId) {
        // 0: any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInPickUpDrop(com.melbevan.officeride.driverapp.databinding.IncludePickDropBinding InPickUpDrop, int fieldId) {
        // 0: any property of the included binding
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
        com.melbevan.officeride.driverapp.database.entity.RideData scheduleData = null;
        com.melbevan.officeride.driverapp.database.entity.RideData data = mData;
        com.melbevan.officeride.driverapp.database.entity.VehicleDetails dataVechicleDetails = null;
        com.melbevan.officeride.driverapp.database.entity.SourceDestinationData dataSourceDestination = null;

        // 0xc covers new data (0x4) and full refresh (0x8). A change that sets only 0x1 or 0x2
        // skips this block and goes straight to the nested passes.
        if ((dirtyFlags & 0xcL) != 0) {



                // With null data, the source/destination and vehicle details stay null, and so
                // does scheduleData.
                if (data != null) {
                    // read data.sourceDestination
                    dataSourceDestination = data.getSourceDestination();
                    // read data.vechicleDetails
                    dataVechicleDetails = data.getVechicleDetails();
                }


                // read data.sourceDestination != null
                boolean dataSourceDestinationJavaLangObjectNull = false;


                dataSourceDestinationJavaLangObjectNull = (dataSourceDestination) != (null);
                // Records which branch was taken: 0x20 when sourceDestination is present, 0x10
                // when it is absent. These bits go only into the local copy, not into mDirtyFlags.
                if((dirtyFlags & 0xcL) != 0) {
                    if(dataSourceDestinationJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read data.sourceDestination != null ? data : null
                scheduleData = ((dataSourceDestinationJavaLangObjectNull) ? (data) : (null));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.inPickUpDrop.setScheduleData(scheduleData);
                this.includeScheduleItem.setVehicleData(dataVechicleDetails);
        }
        // Runs the nested bindings after their variables were set above, so the nested views
        // change in this same pass. It runs whatever bits were set.
        executeBindingsOn(includeScheduleItem);
        executeBindingsOn(inPickUpDrop);
    }
}
