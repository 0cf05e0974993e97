/*
 * Declares the typed view handles for fragment_user_rides and the static ways to get a binding for
 * it, by inflating the layout or by binding a view already inflated from it. Each inflate or bind
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one. Those overloads reach ViewDataBinding.inflateInternal or bind with the layout
 * id. The constructor is called by the concrete implementation, which supplies the views it found
 * in the tree.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for the user rides layout: the calendar include, the ride list, the empty label and the
 * progress view.
 */
public abstract class FragmentUserRidesBinding extends ViewDataBinding {
  /**
   * Binding of the included calendar layout; callers reach its views through this object rather
   * than through the view tree.
   */
  @NonNull
  public final IncludeHorizontalCalendarBinding inCalendar;

  /**
   * Held as a plain View; the fragment only toggles its visibility.
   */
  @NonNull
  public final View inProgressBar;

  @NonNull
  public final RecyclerView rvTripStops;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * _localFieldCount is the number of observed objects the base class tracks; the implementation
   * passes 1 for the calendar include.
   */
  protected FragmentUserRidesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHorizontalCalendarBinding inCalendar, View inProgressBar, RecyclerView rvTripStops,
      AppCompatTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inCalendar = inCalendar;
    // Registering the include as contained makes this binding its container, so rebind requests
    // from the calendar are handled through this binding's pass.
    setContainedBinding(this.inCalendar);
    this.inProgressBar = inProgressBar;
    this.rvTripStops = rvTripStops;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentUserRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserRidesBinding>inflateInternal(inflater, R.layout.fragment_user_rides, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserRidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the layout is inflated detached and gets no layout params from
    // a container.
    return ViewDataBinding.<FragmentUserRidesBinding>inflateInternal(inflater, R.layout.fragment_user_rides, null, false, component);
  }

  public static FragmentUserRidesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserRidesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_user_rides.
    return (FragmentUserRidesBinding)bind(component, view, R.layout.fragment_user_rides);
  }
}
