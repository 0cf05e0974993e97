/*
 * Binds the include_pick_drop_with_map layout to a ScheduleData value taken from the network
 * response package. It exposes an address container, pickup and drop addresses and times, a
 * start-at and ends-at pair, a status text, two image views and a DottedLineView. Callers get
 * instances through the static inflate and bind methods, which forward to ViewDataBinding with
 * R.layout.include_pick_drop_with_map. IncludePickDropWithMapBindingImpl is the concrete class
 * that fills tvStartAt and tvEndsAt from the trip times. Its variable is a ScheduleData, not a
 * RideData, so it cannot be swapped with the plain pick-drop binding.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;
import com.melbevan.officeride.driverapp.network.response.ScheduleData;
import com.melbevan.officeride.driverapp.utils.widgets.DottedLineView;

public abstract class IncludePickDropWithMapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  /**
   * The concrete binding writes nothing into this container; it is exposed so callers can reach
   * the address block directly.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final DottedLineView dvLocation;

  @NonNull
  public final AppCompatImageView imDrop;

  @NonNull
  public final AppCompatImageView imPickup;

  @NonNull
  public final AppCompatTextView tvDropAddress;

  @NonNull
  public final AppCompatTextView tvDropTime;

  @NonNull
  public final AppCompatTextView tvEndsAt;

  @NonNull
  public final AppCompatTextView tvPickUpTime;

  @NonNull
  public final AppCompatTextView tvPickupAddress;

  @NonNull
  public final AppCompatTextView tvStartAt;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * The bound trip. The concrete binding reads its tripStartTime and tripEndTime when bindings
   * run, and getScheduleData hands back this same reference.
   */
  @Bindable
  protected ScheduleData mScheduleData;

  /**
   * The concrete binding passes views from its bindings array in exactly this parameter order.
   * Most parameters share the AppCompatTextView type, so reordering them here without changing
   * that call would silently point fields at the wrong views.
   */
  protected IncludePickDropWithMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
      ConstraintLayout clAddress, DottedLineView dvLocation, AppCompatImageView imDrop,
      AppCompatImageView imPickup, AppCompatTextView tvDropAddress, AppCompatTextView tvDropTime,
      AppCompatTextView tvEndsAt, AppCompatTextView tvPickUpTime, AppCompatTextView tvPickupAddress,
      AppCompatTextView tvStartAt, AppCompatTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.clAddress = clAddress;
    this.dvLocation = dvLocation;
    this.imDrop = imDrop;
    this.imPickup = imPickup;
    this.tvDropAddress = tvDropAddress;
    this.tvDropTime = tvDropTime;
    this.tvEndsAt = tvEndsAt;
    this.tvPickUpTime = tvPickUpTime;
    this.tvPickupAddress = tvPickupAddress;
    this.tvStartAt = tvStartAt;
    this.tvStatus = tvStatus;
  }

  /**
   * In the concrete binding this stores the value, marks it dirty and schedules a rebind; the
   * labels do not change at the moment of the call.
   */
  public abstract void setScheduleData(@Nullable ScheduleData scheduleData);

  @Nullable
  public ScheduleData getScheduleData() {
    return mScheduleData;
  }

  /**
   * Default-component overload. attachToRoot decides whether root becomes the parent or only
   * provides layout parameters.
   */
  @NonNull
  public static IncludePickDropWithMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflation that takes a parent passes through here, and inflateInternal inflates
   * R.layout.include_pick_drop_with_map.
   */
  @Deprecated
  @NonNull
  public static IncludePickDropWithMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludePickDropWithMapBinding>inflateInternal(inflater, R.layout.include_pick_drop_with_map, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, for a view the caller adds to a container later.
   */
  @NonNull
  public static IncludePickDropWithMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludePickDropWithMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludePickDropWithMapBinding>inflateInternal(inflater, R.layout.include_pick_drop_with_map, null, false, component);
  }

  /**
   * For a view already inflated from include_pick_drop_with_map; uses the default component.
   */
  @NonNull
  public static IncludePickDropWithMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludePickDropWithMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the layout id passed here for the cast to this type to hold.
    return (IncludePickDropWithMapBinding)bind(component, view, R.layout.include_pick_drop_with_map);
  }
}
