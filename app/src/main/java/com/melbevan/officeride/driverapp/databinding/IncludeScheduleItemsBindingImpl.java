/*
 * Keeps tvShuttle and tvPassenger in step with two variables, the VehicleDetails record and the
 * passenger count. Each setter stores its value, sets its own dirty bit (0x1 for the vehicle, 0x2
 * for the count) and requests a rebind, while invalidateAll sets 0x4 to mean everything.
 * executeBindings snapshots and clears the bits under a lock, then writes only the labels whose
 * mask matches. Changing only the count therefore never rewrites tvShuttle, and the constructor's
 * invalidateAll makes the first pass write both labels.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melbevan.officeride.driverapp.R;

public class IncludeScheduleItemsBindingImpl extends IncludeScheduleItemsBinding  {

    /**
     * No nested layouts are bound through include tags, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 11. Slot 0 is the root, and slots 1 and 2 are tvShuttle and
     * tvPassenger, which mapBindings locates without an id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTime, 3);
        sViewsWithIds.put(R.id.clChain1, 4);
        sViewsWithIds.put(R.id.tvShuttleLabel, 5);
        sViewsWithIds.put(R.id.clChain2, 6);
        sViewsWithIds.put(R.id.tvPassengerLabel, 7);
        sViewsWithIds.put(R.id.clChain3, 8);
        sViewsWithIds.put(R.id.tvCurrentTimeLabel, 9);
        sViewsWithIds.put(R.id.tvCurrentTime, 10);
        sViewsWithIds.put(R.id.viewBototm, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeScheduleItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the two bound labels and the nine ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeScheduleItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent constructor's order; for example, slot 1 becomes tvShuttle, slot
        // 2 becomes tvPassenger and slot 10 becomes the TextClock.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextClock) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the two written labels have their tags cleared once mapping has found them.
        this.mboundView0.setTag(null);
        this.tvPassenger.setTag(null);
        this.tvShuttle.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first pass can write both labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x5 and 0x6 masks, so this one bit forces both labels
                // to be rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 7 selects the vehicle and id 8 the count. Any other id returns false and changes
        // nothing.
        if (7 == variableId) {
            setVehicleData((com.melbevan.officeride.driverapp.database.entity.VehicleDetails) variable);
        }
        else if (8 == variableId) {
            setPassengerCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVehicleData(@Nullable com.melbevan.officeride.driverapp.database.entity.VehicleDetails VehicleData) {
        this.mVehicleData = VehicleData;
        synchronized(this) {
            // The OR keeps any pending 0x2 or 0x4, so an earlier count change or full invalidate
            // is not dropped.
            mDirtyFlags |= 0x1L;
        }
        // Id 7 matches the one setVariable routes to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setPassengerCount(@Nullable java.lang.Integer PassengerCount) {
        this.mPassengerCount = PassengerCount;
        synchronized(this) {
            // The OR keeps any pending 0x1 or 0x4 bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under the lock, so a setter running during this pass triggers a fresh
            // rebind instead of losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.melbevan.officeride.driverapp.database.entity.VehicleDetails vehicleData = mVehicleData;
        java.lang.Integer passengerCount = mPassengerCount;
        java.lang.String vehicleDataShuttleNumber = null;
        java.lang.String stringValueOfPassengerCount = null;

        // The 0x5 mask passes on a vehicle change or a full invalidate. A null VehicleDetails
        // leaves the shuttle number null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (vehicleData != null) {
                    // read vehicleData.shuttleNumber
                    vehicleDataShuttleNumber = vehicleData.getShuttleNumber();
                }
        }
        // The 0x6 mask passes on a count change or a full invalidate. For example, a count of 3
        // gives "3", and a null count gives "0".
        if ((dirtyFlags & 0x6L) != 0) {
                // a missing passenger count is shown as 0
                stringValueOfPassengerCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(passengerCount));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassenger, stringValueOfPassengerCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Written only when the vehicle bit or the full-invalidate bit was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShuttle, vehicleDataShuttleNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
