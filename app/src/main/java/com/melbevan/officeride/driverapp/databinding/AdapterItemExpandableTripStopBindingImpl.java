/*
 * Concrete binding for the trip-stop item. The constructor locates the root, stop-name and arrow
 * views by id, clears the root's tag and attaches itself to the root. It then calls invalidateAll
 * so that a first binding pass is scheduled. Pending work is a bit set in mDirtyFlags, read and
 * written only under the instance lock. No view here takes a value from the model, so
 * executeBindings only resets the flags.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;
import com.melbevan.officeride.driverapp.feature.passengerlist.TripStopsModel;

public class AdapterItemExpandableTripStopBindingImpl extends AdapterItemExpandableTripStopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array: slot 0 is the root, 1 the stop name and 2 the
    // arrow, so mapBindings is told there are 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvStopName, 1);
    sViewsWithIds.put(R.id.imArrowDown, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AdapterItemExpandableTripStopBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterItemExpandableTripStopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that was used to find the root before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites every bit with the single invalidate-all bit 0x2, then asks the library to
        // schedule executeBindings.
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
    // Only variable id 3 is routed to setTripStopsModel; any other id returns false and changes
    // nothing.
    if (3 == variableId) {
      setTripStopsModel((com.melbevan.officeride.driverapp.feature.passengerlist.TripStopsModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTripStopsModel(@Nullable TripStopsModel tripStopsModel) {
    this.mTripStopsModel = tripStopsModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags in one locked step, so a setter running during the pass marks
      // its bit for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
