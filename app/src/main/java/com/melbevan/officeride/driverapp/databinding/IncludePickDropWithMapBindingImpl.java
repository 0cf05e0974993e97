/*
 * Turns a ScheduleData value into the text of tvStartAt and tvEndsAt, which are the only views
 * written here. setScheduleData stores the value, sets a dirty bit and requests a rebind;
 * executeBindings later takes and clears the bits under a lock, reads both trip times and pushes
 * them to the labels. mDirtyFlags is the state shared by the setter, invalidateAll and
 * executeBindings: 0x1 means the variable changed and 0x2 means redraw everything. The constructor
 * resolves all views once and ends with invalidateAll, so the first pass always writes both
 * labels.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melbevan.officeride.driverapp.R;

/**
 * Concrete binding that writes the trip start and end times into their labels.
 */
public class IncludePickDropWithMapBindingImpl extends IncludePickDropWithMapBinding  {

    /**
     * No nested layouts are bound through include tags here, so mapBindings receives null for
     * them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 13 of the bindings array. Slot 0 is the root, and slots 1 and 2
     * are tvStartAt and tvEndsAt, which mapBindings locates without an id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clAddress, 3);
        sViewsWithIds.put(R.id.imPickup, 4);
        sViewsWithIds.put(R.id.imDrop, 5);
        sViewsWithIds.put(R.id.dvLocation, 6);
        sViewsWithIds.put(R.id.tvPickupAddress, 7);
        sViewsWithIds.put(R.id.appCompatTextView2, 8);
        sViewsWithIds.put(R.id.tvPickUpTime, 9);
        sViewsWithIds.put(R.id.tvDropAddress, 10);
        sViewsWithIds.put(R.id.appCompatTextView, 11);
        sViewsWithIds.put(R.id.tvDropTime, 12);
        sViewsWithIds.put(R.id.tvStatus, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludePickDropWithMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root, the two bound labels and the eleven ids in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludePickDropWithMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the parent constructor's order, so for example slot 1 becomes
        // tvStartAt and slot 2 becomes tvEndsAt. The 0 means no local fields are observed for
        // changes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.melbevan.officeride.driverapp.utils.widgets.DottedLineView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the two bound labels have their tags cleared once mapping has found them.
        this.mboundView0.setTag(null);
        this.tvEndsAt.setTag(null);
        this.tvStartAt.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called last, after every view field is set, so the first rebind has all the views it
        // writes to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the all-ones starting value of
                // mDirtyFlags, and 0x2 alone is enough to pass both 0x3 checks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings, because invalidateAll
        // leaves 0x2 set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted. Any other id returns false and changes nothing, which
        // tells the caller this layout has no such variable.
        if (11 == variableId) {
            setScheduleData((com.melbevan.officeride.driverapp.network.response.ScheduleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScheduleData(@Nullable com.melbevan.officeride.driverapp.network.response.ScheduleData ScheduleData) {
        this.mScheduleData = ScheduleData;
        synchronized(this) {
            // The OR keeps an outstanding 0x2 from invalidateAll, so setting data before the first
            // pass still redraws everything.
            mDirtyFlags |= 0x1L;
        }
        // This is the same id 11 that setVariable accepts, so property listeners learn of the
        // change before the rebind runs.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and then zeroed under the lock. A setter that runs during this
            // pass sets fresh bits and triggers another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.melbevan.officeride.driverapp.network.response.ScheduleData scheduleData = mScheduleData;
        java.lang.String scheduleDataTripStartTime = null;
        boolean scheduleDataTripStartTimeJavaLangObjectNull = false;
        java.lang.String scheduleDataTripStartTimeText = null;
        java.lang.String scheduleDataTripEndTime = null;

        // The 0x3 mask passes on a data change (0x1) or a full invalidate (0x2). A null
        // ScheduleData leaves both times null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (scheduleData != null) {
                    // read scheduleData.tripStartTime
                    scheduleDataTripStartTime = scheduleData.getTripStartTime();
                    // read scheduleData.tripEndTime
                    scheduleDataTripEndTime = scheduleData.getTripEndTime();
                }
                // The start time is checked on its own, so a ScheduleData without a start time is
                // treated like a missing ScheduleData.
                scheduleDataTripStartTimeJavaLangObjectNull = (scheduleDataTripStartTime) == (null);
                if (scheduleDataTripStartTimeJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // a missing start time is shown as empty text
            scheduleDataTripStartTimeText = (scheduleDataTripStartTimeJavaLangObjectNull) ? ("") : (scheduleDataTripStartTime);
        }
        // Both labels are written in the same pass. For example, start "07:15" and end "09:40"
        // give tvStartAt "07:15" and tvEndsAt "09:40"; with no ScheduleData, tvStartAt gets "" and
        // tvEndsAt gets null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndsAt, scheduleDataTripEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAt, scheduleDataTripStartTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
