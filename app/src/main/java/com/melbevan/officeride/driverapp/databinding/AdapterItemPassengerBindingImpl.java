/*
 * Binds the passenger row layout, whose root is a ConstraintLayout with four child views found by
 * id. The constructor maps the inflated tree into a five-slot array: slot 0 is the root, and slots
 * 1 to 4 come from the id table. It then passes the typed views to the superclass. A passengerName
 * value is stored when it is set, but executeBindings only consumes the dirty bits and writes
 * nothing to the views.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;

public class AdapterItemPassengerBindingImpl extends AdapterItemPassengerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. The constructor below
        // reads slots 1, 4, 3 and 2 in that order, so the slot numbers here and there must stay in
        // step.
        sViewsWithIds.put(R.id.appCompatImageView2, 1);
        sViewsWithIds.put(R.id.tvPassengerName, 2);
        sViewsWithIds.put(R.id.imPhone, 3);
        sViewsWithIds.put(R.id.imPassengerStatus, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit starts set, so a binding is pending from the moment the object exists;
     * invalidateAll in the constructor then narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterItemPassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterItemPassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view returns this
        // object instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. It is written under the lock because
                // executeBindings reads and clears the same field.
                mDirtyFlags = 0x2L;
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
        // Id 2 is the only variable this layout accepts; any other id returns false so the caller
        // knows the value was not applied.
        boolean variableSet = true;
        // 2: passengerName
        if (2 == variableId) {
            setPassengerName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassengerName(@Nullable String PassengerName) {
        // Only stores the value: no dirty bit is set and no rebind is requested here.
        this.mPassengerName = PassengerName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable fields are watched
        // and a change callback never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means a setter running at the same
            // time sets its bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
