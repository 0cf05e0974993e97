/*
 * Holds typed references to the views of the map-based active-ride layout: stop name, status and
 * pickup time labels, in/out counts, a location button, an end-trip slider and progress
 * indicators. It also exposes the included network-state layout as its own binding, linked to this
 * one as its container. A bindable ride-stop record is stored in mData and read back through
 * getData. Instances come from the static inflate or bind methods, which resolve
 * fragment_active_ride_map and return the concrete subclass built for it.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;
import com.melbevan.officeride.driverapp.database.entity.RideStopData;
import com.melbevan.officeride.driverapp.utils.widgets.slider.SwipeButton;

public abstract class FragmentActiveRideMapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final ConstraintLayout consIn;

  @NonNull
  public final ConstraintLayout consNextStop;

  @NonNull
  public final ConstraintLayout consOut;

  @NonNull
  public final ConstraintLayout consStop;

  @NonNull
  public final AppCompatImageButton imMyLocation;

  /**
   * Included network-state layout, exposed as a binding object rather than a view.
   */
  @NonNull
  public final IncludeNetworkStateBinding inNetworkState;

  /**
   * Typed only as View, unlike pbView, so just generic view operations are available on it.
   */
  @NonNull
  public final View inProgressBar;

  @NonNull
  public final ProgressBar pbView;

  @NonNull
  public final SwipeButton swipeBtnEndTrip;

  @NonNull
  public final AppCompatTextView tvInCount;

  @NonNull
  public final AppCompatTextView tvInLabel;

  @NonNull
  public final AppCompatTextView tvNextStopDetailLabel;

  @NonNull
  public final AppCompatTextView tvOutCount;

  @NonNull
  public final AppCompatTextView tvOutLabel;

  @NonNull
  public final AppCompatTextView tvPickupTime;

  @NonNull
  public final AppCompatTextView tvStopName;

  @NonNull
  public final AppCompatTextView tvStopStatus;

  @NonNull
  public final View vwCrossed;

  /**
   * Stop shown by this screen; null until setData is first called.
   */
  @Bindable
  protected RideStopData mData;

  /**
   * The subclass passes the views already cast from its binding slots, so the order of these
   * parameters must match its argument order.
   */
  protected FragmentActiveRideMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView2, ConstraintLayout consIn,
      ConstraintLayout consNextStop, ConstraintLayout consOut, ConstraintLayout consStop,
      AppCompatImageButton imMyLocation, IncludeNetworkStateBinding inNetworkState,
      View inProgressBar, ProgressBar pbView, SwipeButton swipeBtnEndTrip,
      AppCompatTextView tvInCount, AppCompatTextView tvInLabel,
      AppCompatTextView tvNextStopDetailLabel, AppCompatTextView tvOutCount,
      AppCompatTextView tvOutLabel, AppCompatTextView tvPickupTime, AppCompatTextView tvStopName,
      AppCompatTextView tvStopStatus, View vwCrossed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.consIn = consIn;
    this.consNextStop = consNextStop;
    this.consOut = consOut;
    this.consStop = consStop;
    this.imMyLocation = imMyLocation;
    this.inNetworkState = inNetworkState;
    // Links the included binding to this one as its container, so its rebinds run within this
    // binding's passes.
    setContainedBinding(this.inNetworkState);
    this.inProgressBar = inProgressBar;
    this.pbView = pbView;
    this.swipeBtnEndTrip = swipeBtnEndTrip;
    this.tvInCount = tvInCount;
    this.tvInLabel = tvInLabel;
    this.tvNextStopDetailLabel = tvNextStopDetailLabel;
    this.tvOutCount = tvOutCount;
    this.tvOutLabel = tvOutLabel;
    this.tvPickupTime = tvPickupTime;
    this.tvStopName = tvStopName;
    this.tvStopStatus = tvStopStatus;
    this.vwCrossed = vwCrossed;
  }

  /**
   * Abstract so the concrete subclass can decide how a new stop triggers a rebind; getData returns
   * the mData field.
   */
  public abstract void setData(@Nullable RideStopData data);

  @Nullable
  public RideStopData getData() {
    return mData;
  }

  /**
   * Inflates fragment_active_ride_map with the default binding component; attachToRoot decides
   * whether the root is added to root.
   */
  @NonNull
  public static FragmentActiveRideMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveRideMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveRideMapBinding>inflateInternal(inflater, R.layout.fragment_active_ride_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveRideMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless variant: passes null and false to inflateInternal, so no container layout params
   * are applied.
   */
  @NonNull
  @Deprecated
  public static FragmentActiveRideMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveRideMapBinding>inflateInternal(inflater, R.layout.fragment_active_ride_map, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_active_ride_map instead of inflating a new one.
   */
  public static FragmentActiveRideMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveRideMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from fragment_active_ride_map.
    return (FragmentActiveRideMapBinding)bind(component, view, R.layout.fragment_active_ride_map);
  }
}
