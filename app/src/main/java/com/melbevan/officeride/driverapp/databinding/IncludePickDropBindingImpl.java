/*
 * Binds one ride to four labels: the pick-up stop name and time, and the drop stop name and time.
 * setScheduleData stores the ride, sets dirty bit 0x1 and asks for a rebind. invalidateAll sets
 * the full-refresh bit 0x2, and the constructor calls it so the first pass runs even before a ride
 * is set. executeBindings takes and clears the dirty bits under the object lock, walks from the
 * ride to its two stops with a null check at each step, formats both times and writes the four
 * texts. mDirtyFlags is the state shared between the setters and the rebind pass.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melbevan.officeride.driverapp.R;

/**
 * Concrete binding writing the pick-up and drop stop names and their arrival times from the
 * ride's source and destination.
 */
public class IncludePickDropBindingImpl extends IncludePickDropBinding  {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are the bound address and time labels, found by their binding tags; the
        // views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is an index into the array that mapBindings fills. The private constructor
        // reads back the same index when it casts, so changing a number here means changing the
        // matching bindings[...] cast as well.
        sViewsWithIds.put(R.id.imPickup, 5);
        sViewsWithIds.put(R.id.dvLocation, 6);
        sViewsWithIds.put(R.id.imDrop, 7);
        sViewsWithIds.put(R.id.tvPickupLabel, 8);
        sViewsWithIds.put(R.id.appCompatTextView2, 9);
        sViewsWithIds.put(R.id.tvDropLabel, 10);
        sViewsWithIds.put(R.id.appCompatTextView, 11);
        sViewsWithIds.put(R.id.tvRunningLateLabel, 12);
        sViewsWithIds.put(R.id.tvMyTripStatus, 13);
        sViewsWithIds.put(R.id.imTripMap, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated view tree once and places each tagged or id-listed view at
     * its slot before the private constructor casts them.
     */
    public IncludePickDropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: root, four bound labels and ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes them in the order the parent constructor
     * declares. The 0 is the count of observed local fields; nothing is observed, which is why
     * onFieldChange only returns false.
     */
    private IncludePickDropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.melbevan.officeride.driverapp.utils.widgets.DottedLineView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed so mapBindings could find these views. Clearing them leaves
        // each view's tag free.
        this.mboundView0.setTag(null);
        this.tvDropAddress.setTag(null);
        this.tvDropTime.setTag(null);
        this.tvPickupAddress.setTag(null);
        this.tvPickupTime.setTag(null);
        // Links this binding to the root view so that a later bind() call on that root finds this
        // binding.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind pass sees the finished
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "everything" flag; 0x1 means scheduleData changed.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes in
        // a row lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the ride variable returns false, which tells the caller this layout
        // has no such variable.
        boolean variableSet = true;
        // 11 is the generated id for the scheduleData variable
        if (11 == variableId) {
            setScheduleData((com.melbevan.officeride.driverapp.database.entity.RideData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScheduleData(@Nullable com.melbevan.officeride.driverapp.database.entity.RideData ScheduleData) {
        // A null ride is accepted. On the next pass every lookup stops at the first null check,
        // and all four labels get null text.
        this.mScheduleData = ScheduleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the ride variable changed, and then schedules
        // the rebind that will write the labels.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can come in, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setter that runs during the pass
        // then sets a fresh bit and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.melbevan.officeride.driverapp.database.entity.RideData scheduleData = mScheduleData;
        com.melbevan.officeride.driverapp.database.entity.SourceDestinationData scheduleDataSourceDestination = null;
        com.melbevan.officeride.driverapp.database.entity.RideStopData scheduleDataSourceDestinationSourceStop = null;
        com.melbevan.officeride.driverapp.database.entity.RideStopData scheduleDataSourceDestinationDestinationStop = null;
        java.lang.String scheduleDataSourceDestinationSourceStopStopName = null;
        java.lang.String scheduleDataSourceDestinationSourceStopArrivalTime = null;
        java.lang.String scheduleDataSourceDestinationDestinationStopStopName = null;
        java.lang.String scheduleDataSourceDestinationDestinationStopArrivalTime = null;
        java.lang.String convertTime24To12FormatScheduleDataSourceDestinationSourceStopArrivalTime = null;
        java.lang.String convertTime24To12FormatScheduleDataSourceDestinationDestinationStopArrivalTime = null;

        // Mask 0x3 covers both the ride bit and the full-refresh bit. After setScheduleData alone,
        // the flags are 0x1, and 0x1 & 0x3 is non-zero, so the values are recomputed. After the
        // constructor, the flags are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A missing link leaves every later local null. For example, a ride whose
                // destinationStop is null still gets its pick-up name and time, while the drop
                // name and time become null.
                if (scheduleData != null) {
                    // read scheduleData.sourceDestination
                    scheduleDataSourceDestination = scheduleData.getSourceDestination();
                }


                if (scheduleDataSourceDestination != null) {
                    // read scheduleData.sourceDestination.sourceStop
                    scheduleDataSourceDestinationSourceStop = scheduleDataSourceDestination.getSourceStop();
                    // read scheduleData.sourceDestination.destinationStop
                    scheduleDataSourceDestinationDestinationStop = scheduleDataSourceDestination.getDestinationStop();
                }


                if (scheduleDataSourceDestinationSourceStop != null) {
                    // read scheduleData.sourceDestination.sourceStop.stopName
                    scheduleDataSourceDestinationSourceStopStopName = scheduleDataSourceDestinationSourceStop.getStopName();
                    // read scheduleData.sourceDestination.sourceStop.arrivalTime
                    scheduleDataSourceDestinationSourceStopArrivalTime = scheduleDataSourceDestinationSourceStop.getArrivalTime();
                }
                if (scheduleDataSourceDestinationDestinationStop != null) {
                    // read scheduleData.sourceDestination.destinationStop.stopName
                    scheduleDataSourceDestinationDestinationStopStopName = scheduleDataSourceDestinationDestinationStop.getStopName();
                    // read scheduleData.sourceDestination.destinationStop.arrivalTime
                    scheduleDataSourceDestinationDestinationStopArrivalTime = scheduleDataSourceDestinationDestinationStop.getArrivalTime();
                }


                // The "HH:mm" arrival times are shown in 12-hour form; a null or unparsable time
                // gives null text.
                convertTime24To12FormatScheduleDataSourceDestinationSourceStopArrivalTime = com.melbevan.officeride.driverapp.utils.HelperKt.convertTime24To12Format(scheduleDataSourceDestinationSourceStopArrivalTime);
                // The formatter is called even when the stop or its time was null, so it receives
                // null in that case.
                convertTime24To12FormatScheduleDataSourceDestinationDestinationStopArrivalTime = com.melbevan.officeride.driverapp.utils.HelperKt.convertTime24To12Format(scheduleDataSourceDestinationDestinationStopArrivalTime);
        }
        // Uses the same mask as the computation above, so the labels are written in exactly the
        // passes where the values were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDropAddress, scheduleDataSourceDestinationDestinationStopStopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDropTime, convertTime24To12FormatScheduleDataSourceDestinationDestinationStopArrivalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickupAddress, scheduleDataSourceDestinationSourceStopStopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickupTime, convertTime24To12FormatScheduleDataSourceDestinationSourceStopArrivalTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleData
        flag 1 (0x2L): null
    flag mapping end*/
}
