/*
 * Declares the binding type for the activity_trip_stop_detail layout, holding the done button, the
 * passenger list, the empty text and two nested bindings for the toolbar and the stop row. A
 * caller sets a RideStopData through setData. The subclass then schedules a pass that forwards the
 * stop to the stop row binding. Both nested bindings are linked to this one in the constructor.
 * The static inflate and bind factories resolve to the library routines with
 * R.layout.activity_trip_stop_detail.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melbevan.officeride.driverapp.R;
import com.melbevan.officeride.driverapp.database.entity.RideStopData;

/**
 * Binding for activity_trip_stop_detail: the included toolbar, the included stop row, the
 * passenger list, the empty text and the done button. The stop set as data is passed on to
 * the included stop row.
 */
public abstract class ActivityTripStopDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btDone;

  /**
   * The stop row is an included layout held as its own binding, so its views are reached through
   * its fields.
   */
  @NonNull
  public final AdapterItemTripStopsBinding inStopDetails;

  @NonNull
  public final ToolbarBinding inToolbar;

  @NonNull
  public final RecyclerView rvPassengers;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * The stop shown by the included stop row; null clears it.
   */
  @Bindable
  protected RideStopData mData;

  /**
   * Only the concrete subclass calls this, after mapBindings has resolved all five views and
   * bindings.
   */
  protected ActivityTripStopDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btDone, AdapterItemTripStopsBinding inStopDetails,
      ToolbarBinding inToolbar, RecyclerView rvPassengers, AppCompatTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.inStopDetails = inStopDetails;
    // Makes this binding the stop row's container, so the stop row's rebind requests run through
    // this binding's pass.
    setContainedBinding(this.inStopDetails);
    this.inToolbar = inToolbar;
    // The toolbar is linked in the same way, so both includes refresh as part of this binding.
    setContainedBinding(this.inToolbar);
    this.rvPassengers = rvPassengers;
    this.tvNoData = tvNoData;
  }

  /**
   * Implementations store the value, set its dirty bit, notify observers and request a rebind; the
   * stop row gets the new value only when the pass runs.
   */
  public abstract void setData(@Nullable RideStopData data);

  /**
   * Returns the last value given to setData, which the stop row shows only after the next binding
   * pass.
   */
  @Nullable
  public RideStopData getData() {
    return mData;
  }

  @NonNull
  public static ActivityTripStopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTripStopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTripStopDetailBinding>inflateInternal(inflater, R.layout.activity_trip_stop_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTripStopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent or attachment, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTripStopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTripStopDetailBinding>inflateInternal(inflater, R.layout.activity_trip_stop_detail, null, false, component);
  }

  /**
   * The view must be the root of an activity_trip_stop_detail layout for the cast to hold.
   */
  public static ActivityTripStopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTripStopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTripStopDetailBinding)bind(component, view, R.layout.activity_trip_stop_detail);
  }
}
