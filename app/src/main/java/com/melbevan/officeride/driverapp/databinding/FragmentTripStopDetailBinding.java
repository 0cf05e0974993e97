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
 * Binding for the trip stop detail layout: the stop row on top, the stop's passenger list, the
 * empty label and the done button, bound to one RideStopData.
 */
public abstract class FragmentTripStopDetailBinding extends ViewDataBinding {
  /**
   * Stored once by the constructor and never reassigned, so a fragment can hold these view fields
   * for as long as the binding lives.
   */
  @NonNull
  public final AppCompatButton btDone;

  /**
   * The stop row is the adapter_item_trip_stops layout included as a binding; this binding passes
   * its data down to it.
   */
  @NonNull
  public final AdapterItemTripStopsBinding inStopDetails;

  @NonNull
  public final RecyclerView rvPassengers;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * The stop shown on the screen; may be null, which leaves the stop row with empty values.
   */
  @Bindable
  protected RideStopData mData;

  /**
   * The subclass finds the views and passes them in; this constructor only stores them.
   * _localFieldCount is how many observed objects the binding tracks.
   */
  protected FragmentTripStopDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btDone, AdapterItemTripStopsBinding inStopDetails,
      RecyclerView rvPassengers, AppCompatTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.inStopDetails = inStopDetails;
    // Registers the included stop row so that it follows this binding's lifecycle and rebinds.
    setContainedBinding(this.inStopDetails);
    this.rvPassengers = rvPassengers;
    this.tvNoData = tvNoData;
  }

  /**
   * Implemented by the generated subclass, which stores the stop and schedules a rebind.
   */
  public abstract void setData(@Nullable RideStopData data);

  /**
   * Returns the last value given to setData, or null before the first call.
   */
  @Nullable
  public RideStopData getData() {
    return mData;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentTripStopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripStopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; the binding then uses no binding component.
    return ViewDataBinding.<FragmentTripStopDetailBinding>inflateInternal(inflater, R.layout.fragment_trip_stop_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTripStopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripStopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so parent layout params are not applied.
    return ViewDataBinding.<FragmentTripStopDetailBinding>inflateInternal(inflater, R.layout.fragment_trip_stop_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentTripStopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripStopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_trip_stop_detail.
    return (FragmentTripStopDetailBinding)bind(component, view, R.layout.fragment_trip_stop_detail);
  }
}
