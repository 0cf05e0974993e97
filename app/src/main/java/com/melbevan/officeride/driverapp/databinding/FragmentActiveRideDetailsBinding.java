/*
 * Holds typed references to the four action buttons and the progress bar of the active-ride
 * details layout, with no bindable variables. The static inflate and bind methods resolve
 * fragment_active_ride_details and return the concrete subclass built for it.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;

public abstract class FragmentActiveRideDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnArrived;

  @NonNull
  public final AppCompatButton btnNoShow;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatButton btnStopTrip;

  @NonNull
  public final ProgressBar pbView;

  /**
   * The subclass supplies each view already cast from its slot array; the parameter order must
   * match the order it uses.
   */
  protected FragmentActiveRideDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnArrived, AppCompatButton btnNoShow,
      AppCompatButton btnStart, AppCompatButton btnStopTrip, ProgressBar pbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArrived = btnArrived;
    this.btnNoShow = btnNoShow;
    this.btnStart = btnStart;
    this.btnStopTrip = btnStopTrip;
    this.pbView = pbView;
  }

  /**
   * Inflates fragment_active_ride_details with the default binding component; attachToRoot decides
   * whether the root is added to root.
   */
  @NonNull
  public static FragmentActiveRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveRideDetailsBinding>inflateInternal(inflater, R.layout.fragment_active_ride_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveRideDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no container layout params are applied.
   */
  @NonNull
  @Deprecated
  public static FragmentActiveRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveRideDetailsBinding>inflateInternal(inflater, R.layout.fragment_active_ride_details, null, false, component);
  }

  /**
   * Wraps an already-inflated view; the cast in the next overload holds only for views from this
   * layout.
   */
  public static FragmentActiveRideDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveRideDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentActiveRideDetailsBinding)bind(component, view, R.layout.fragment_active_ride_details);
  }
}
