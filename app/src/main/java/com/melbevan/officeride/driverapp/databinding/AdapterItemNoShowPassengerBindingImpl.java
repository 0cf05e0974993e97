/*
 * Concrete binding for the no-show passenger item. It locates the item views, stores a passenger
 * name and copies that name into the name text view on each binding pass. Setters and
 * invalidateAll mark bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings then takes the flags and writes the text only when the name bit or the
 * invalidate-all bit is set.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;

public class AdapterItemNoShowPassengerBindingImpl extends AdapterItemNoShowPassengerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only views without a binding expression are found by id here: the image goes to slot 2 and
    // the mark-arrived text to slot 3. Slot 1, the name view, is found by its binding tag, and
    // slot 0 is the root, giving 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appCompatImageView2, 2);
    sViewsWithIds.put(R.id.tvMarkArrived, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AdapterItemNoShowPassengerBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AdapterItemNoShowPassengerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The name view was located through its binding tag, so that tag is cleared once the view has
    // been captured.
    this.tvPassengerName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x2 (invalidate all), which is enough to make the next pass
        // rewrite the name.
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
    boolean variableSet = true;
    // Variable id 2 is the only one handled; any other id returns false.
    if (2 == variableId) {
      setPassengerName((java.lang.String) variable);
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
      // Marks bit 0x1 so the next executeBindings pass rewrites the name text.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property id 2, the same id setVariable accepts for this value, before scheduling
    // the rebind.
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
    java.lang.String passengerName = mPassengerName;
    // Mask 0x3 covers the name bit 0x1 and the invalidate-all bit 0x2. For example, after
    // setPassengerName("Ann") the flags are 0x1, 0x1 & 0x3 is nonzero, and "Ann" is written; a
    // null name is passed through to setText as null.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassengerName, passengerName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): passengerName
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
