/*
 * Concrete binding for the active-ride layout: it maps the inflated view tree into 17 slots,
 * including three nested layout bindings, and pushes the ride data into two of them. A long bit
 * field records what changed. setData sets the data bit, field-change callbacks from the included
 * bindings set their own bits, and invalidateAll sets a full-refresh bit. executeBindings reads
 * and clears the flags under a lock, updates the nested bindings when the data or full-refresh bit
 * is set, then runs each nested binding's own pass. Every operation that invalidates, reports
 * pending work or sets the lifecycle owner is forwarded to all three includes.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;
import com.melbevan.officeride.driverapp.database.entity.RideData;

public class FragmentActiveRideBindingImpl extends FragmentActiveRideBinding {

    /**
     * Describes which layouts are included under which parent slot, so mapBindings can create
     * their bindings in place.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots: 0 is the root, 1 is llPickUpDrop, 2 and 6 to 16 are views with ids, and
        // 3 to 5 are the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The root (slot 0) includes the network-state layout, whose binding lands in slot 3.
        sIncludes.setIncludes(0, new String[]{"include_network_state"}, new int[]{3}, new int[]{R.layout.include_network_state});
        // llPickUpDrop (slot 1) includes the schedule layout (slot 4) and the pick/drop layout
        // (slot 5), in that order.
        sIncludes.setIncludes(1, new String[]{"include_schedule_items", "include_pick_drop"}, new int[]{4, 5}, new int[]{R.layout.include_schedule_items, R.layout.include_pick_drop});
        // Maps each view id to its slot so mapBindings can place id-bearing views; the constructor
        // casts slots by these same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inProgressBar, 2);
        sViewsWithIds.put(R.id.nsActiveSchedule, 6);
        sViewsWithIds.put(R.id.tvStartTripUsingMap, 7);
        sViewsWithIds.put(R.id.imNavigation, 8);
        sViewsWithIds.put(R.id.btnNextStop, 9);
        sViewsWithIds.put(R.id.btnStopEnter, 10);
        sViewsWithIds.put(R.id.tvStopDetailsLabel, 11);
        sViewsWithIds.put(R.id.imStopFilter, 12);
        sViewsWithIds.put(R.id.rvTripStops, 13);
        sViewsWithIds.put(R.id.viewBottomMargin, 14);
        sViewsWithIds.put(R.id.swipeBtnStartTrip, 15);
        sViewsWithIds.put(R.id.swipeBtnEndTrip, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentActiveRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 17 slots, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentActiveRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields, one per included binding, matching the three cases
        // handled in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (com.melbevan.officeride.driverapp.databinding.IncludeNetworkStateBinding) bindings[3]
                , (com.melbevan.officeride.driverapp.databinding.IncludePickDropBinding) bindings[5]
                , (android.view.View) bindings[2]
                , (com.melbevan.officeride.driverapp.databinding.IncludeScheduleItemsBinding) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.melbevan.officeride.driverapp.utils.widgets.slider.SwipeButton) bindings[16]
                , (com.melbevan.officeride.driverapp.utils.widgets.slider.SwipeButton) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.view.View) bindings[14]
        );
        // Clears the tags mapBindings used to find these views, so the tags do not stay set on the
        // views.
        this.llPickUpDrop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag so the first binding pass pushes the initial (null) data into
        // the includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit; executeBindings tests it together with the data bit
            // through the mask 0x18.
            mDirtyFlags = 0x10L;
        }
        inNetworkState.invalidateAll();
        inScheduleDetails.invalidateAll();
        inPickUpDrop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or any included binding reports its own
        // pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inNetworkState.hasPendingBindings()) {
            return true;
        }
        if (inScheduleDetails.hasPendingBindings()) {
            return true;
        }
        if (inPickUpDrop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the generated id of the "data" variable
        if (5 == variableId) {
            setData((RideData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable RideData Data) {
        // mData is written before the flag so the next executeBindings pass reads the new value.
        this.mData = Data;
        synchronized (this) {
            // Only the data bit is set; executeBindings sees it through 0x18 (0x8 & 0x18 = 0x8,
            // nonzero) and pushes the data into the includes.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding that property id 5, the data variable, has changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The owner is passed to each include so their LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inNetworkState.setLifecycleOwner(lifecycleOwner);
        inScheduleDetails.setLifecycleOwner(lifecycleOwner);
        inPickUpDrop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow a different order from the declarations: 0 is pick/drop, 1 is
        // network state, 2 is schedule details, each setting its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeInPickUpDrop((com.melbevan.officeride.driverapp.databinding.IncludePickDropBinding) object, fieldId);
            case 1 :
                return onChangeInNetworkState((com.melbevan.officeride.driverapp.databinding.IncludeNetworkStateBinding) object, fieldId);
            case 2 :
                return onChangeInScheduleDetails((com.melbevan.officeride.driverapp.databinding.IncludeScheduleItemsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInPickUpDrop(IncludePickDropBinding InPickUpDrop, int fieldId) {
        // Only field id 0 marks the include dirty and returns true; any other id is ignored, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInNetworkState(IncludeNetworkStateBinding InNetworkState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInScheduleDetails(IncludeScheduleItemsBinding InScheduleDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under the lock means changes arriving while bindings
            // run set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melbevan.officeride.driverapp.database.entity.VehicleDetails vechicleDetails = null;
        com.melbevan.officeride.driverapp.database.entity.RideData data = mData;

        // Mask 0x18 is the data bit (0x8) or the full-refresh bit (0x10); a flags value of 0x1,
        // set by a pick/drop change, gives 0 and skips this block.
        if ((dirtyFlags & 0x18L) != 0) {


            // With null data, vechicleDetails stays null, so both includes receive null rather
            // than throwing.
            if (data != null) {
                // read data.vechicleDetails
                vechicleDetails = data.getVechicleDetails();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The pick/drop include receives the whole ride, while the schedule include receives
            // only its vehicle details.
            this.inPickUpDrop.setScheduleData(data);
            this.inScheduleDetails.setVehicleData(vechicleDetails);
        }
        // Each include runs its own pass every time, whatever this binding's bits are, so changes
        // within them still apply.
        executeBindingsOn(inNetworkState);
        executeBindingsOn(inScheduleDetails);
        executeBindingsOn(inPickUpDrop);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inPickUpDrop
        flag 1 (0x2L): inNetworkState
        flag 2 (0x4L): inScheduleDetails
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
