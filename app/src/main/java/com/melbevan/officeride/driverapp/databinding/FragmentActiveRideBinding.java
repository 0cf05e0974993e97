/*
 * Holds typed references to every view of the active-ride screen layout, plus a bindable ride
 * record that the concrete subclass pushes into the included layouts. Instances come from the
 * static inflate or bind methods, which resolve the layout and return the subclass built for it.
 * The three included layouts are exposed as their own binding objects, not as plain views. Callers
 * set the ride through setData and read it back through getData.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melbevan.officeride.driverapp.R;
import com.melbevan.officeride.driverapp.database.entity.RideData;
import com.melbevan.officeride.driverapp.utils.widgets.slider.SwipeButton;

public abstract class FragmentActiveRideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextStop;

  @NonNull
  public final Button btnStopEnter;

  @NonNull
  public final AppCompatImageView imNavigation;

  @NonNull
  public final AppCompatImageView imStopFilter;

  /**
   * Included network-state layout, exposed as its own binding so callers reach its views through
   * it.
   */
  @NonNull
  public final IncludeNetworkStateBinding inNetworkState;

  @NonNull
  public final IncludePickDropBinding inPickUpDrop;

  /**
   * Typed only as View, so callers get visibility and layout control but no progress-bar-specific
   * methods.
   */
  @NonNull
  public final View inProgressBar;

  @NonNull
  public final IncludeScheduleItemsBinding inScheduleDetails;

  @NonNull
  public final LinearLayout llPickUpDrop;

  @NonNull
  public final NestedScrollView nsActiveSchedule;

  @NonNull
  public final RecyclerView rvTripStops;

  @NonNull
  public final SwipeButton swipeBtnEndTrip;

  @NonNull
  public final SwipeButton swipeBtnStartTrip;

  @NonNull
  public final AppCompatTextView tvStartTripUsingMap;

  @NonNull
  public final AppCompatTextView tvStopDetailsLabel;

  @NonNull
  public final View viewBottomMargin;

  /**
   * Ride shown by the screen; null until setData is first called, and getData returns it
   * unchanged.
   */
  @Bindable
  protected RideData mData;

  /**
   * The subclass passes each view already cast from its binding slots, so the order of these
   * parameters must match the order in which it supplies them.
   */
  protected FragmentActiveRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNextStop, Button btnStopEnter, AppCompatImageView imNavigation,
      AppCompatImageView imStopFilter, IncludeNetworkStateBinding inNetworkState,
      IncludePickDropBinding inPickUpDrop, View inProgressBar,
      IncludeScheduleItemsBinding inScheduleDetails, LinearLayout llPickUpDrop,
      NestedScrollView nsActiveSchedule, RecyclerView rvTripStops, SwipeButton swipeBtnEndTrip,
      SwipeButton swipeBtnStartTrip, AppCompatTextView tvStartTripUsingMap,
      AppCompatTextView tvStopDetailsLabel, View viewBottomMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStop = btnNextStop;
    this.btnStopEnter = btnStopEnter;
    this.imNavigation = imNavigation;
    this.imStopFilter = imStopFilter;
    this.inNetworkState = inNetworkState;
    // Links the included binding to this one as its container, so its rebinds run as part of this
    // binding's passes; the same is done for each included layout field.
    setContainedBinding(this.inNetworkState);
    this.inPickUpDrop = inPickUpDrop;
    setContainedBinding(this.inPickUpDrop);
    this.inProgressBar = inProgressBar;
    this.inScheduleDetails = inScheduleDetails;
    setContainedBinding(this.inScheduleDetails);
    this.llPickUpDrop = llPickUpDrop;
    this.nsActiveSchedule = nsActiveSchedule;
    this.rvTripStops = rvTripStops;
    this.swipeBtnEndTrip = swipeBtnEndTrip;
    this.swipeBtnStartTrip = swipeBtnStartTrip;
    this.tvStartTripUsingMap = tvStartTripUsingMap;
    this.tvStopDetailsLabel = tvStopDetailsLabel;
    this.viewBottomMargin = viewBottomMargin;
  }

  /**
   * Abstract so the concrete subclass can mark the data dirty and request a rebind whenever the
   * ride changes.
   */
  public abstract void setData(@Nullable RideData data);

  @Nullable
  public RideData getData() {
    return mData;
  }

  /**
   * Inflates fragment_active_ride using the default binding component; pass attachToRoot false
   * when a fragment's onCreateView will return the root itself.
   */
  @NonNull
  public static FragmentActiveRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the parentless variant, both calling inflateInternal with
   * the same layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentActiveRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveRideBinding>inflateInternal(inflater, R.layout.fragment_active_ride, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout params from a container are not
   * applied.
   */
  @NonNull
  public static FragmentActiveRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveRideBinding>inflateInternal(inflater, R.layout.fragment_active_ride, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_active_ride rather than inflating a new one.
   */
  public static FragmentActiveRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveRideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view really came from fragment_active_ride.
    return (FragmentActiveRideBinding)bind(component, view, R.layout.fragment_active_ride);
  }
}
