/*
 * Concrete binding for the passenger status row. It maps the inflated tree into a four-slot array,
 * with the root ConstraintLayout in slot 0 and the name text view in slot 1. setPassengerName sets
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes both bits
 * and, when either is set, writes the stored name into tvPassengerName. The name therefore reaches
 * the screen on the next rebind pass, not during the setter call.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;

public class AdapterItemPassengerStatusBindingImpl extends AdapterItemPassengerStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two image views are found by id; slots 0 and 1 hold the root and the text view,
        // which are located through their binding tags instead.
        sViewsWithIds.put(R.id.imCall, 2);
        sViewsWithIds.put(R.id.imPassengerStatus, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterItemPassengerStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterItemPassengerStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the binding tags that were used to find these two views during mapping, freeing
        // their tag slot.
        this.consPassenger.setTag(null);
        this.tvPassengerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-all bit. Because the mask 0x3 in executeBindings includes it,
                // the text is rewritten even when the name has not changed.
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
        // Id 2 is passengerName, the only variable here; other ids leave the binding untouched and
        // return false.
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
        this.mPassengerName = PassengerName;
        synchronized(this) {
            // For example, setting the name "A" leaves the flags at 0x1. On the next pass, 0x1 &
            // 0x3 is nonzero, so tvPassengerName is set to "A".
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 2 are told about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, outside the lock; a setter call after this point marks the flags again and is
        // handled in the next pass.
        java.lang.String passengerName = mPassengerName;

        // Either a new name (bit 0x1) or a full refresh (bit 0x2) triggers the write. A null name
        // leaves the text view empty.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassengerName, passengerName);
        }
    }
}
