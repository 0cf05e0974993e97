/*
 * Binds the include_pick_drop layout to one RideData variable. The layout shows a ride's pickup
 * and drop addresses, their times and labels, three image views, a DottedLineView, a trip status
 * text and a running-late label. Every static inflate and bind overload ends in ViewDataBinding
 * with R.layout.include_pick_drop and returns an instance of a concrete subclass, since this class
 * is abstract. Each view reference is handed to the constructor once and kept in a final field.
 * The subclass must implement setScheduleData, which is the only way to change the bound ride from
 * outside.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;
import com.melbevan.officeride.driverapp.database.entity.RideData;
import com.melbevan.officeride.driverapp.utils.widgets.DottedLineView;

public abstract class IncludePickDropBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final DottedLineView dvLocation;

  @NonNull
  public final AppCompatImageView imDrop;

  @NonNull
  public final AppCompatImageView imPickup;

  @NonNull
  public final AppCompatImageView imTripMap;

  @NonNull
  public final AppCompatTextView tvDropAddress;

  @NonNull
  public final AppCompatTextView tvDropLabel;

  @NonNull
  public final AppCompatTextView tvDropTime;

  @NonNull
  public final AppCompatTextView tvMyTripStatus;

  @NonNull
  public final AppCompatTextView tvPickupAddress;

  @NonNull
  public final AppCompatTextView tvPickupLabel;

  @NonNull
  public final AppCompatTextView tvPickupTime;

  @NonNull
  public final AppCompatTextView tvRunningLateLabel;

  @Bindable
  protected RideData mScheduleData;

  /**
   * The binding component, root view and count of observed local fields go to ViewDataBinding
   * first, so the base class is ready before any view field is filled. The views arrive already
   * located in the inflated hierarchy and cannot be replaced afterwards.
   */
  protected IncludePickDropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
      DottedLineView dvLocation, AppCompatImageView imDrop, AppCompatImageView imPickup,
      AppCompatImageView imTripMap, AppCompatTextView tvDropAddress, AppCompatTextView tvDropLabel,
      AppCompatTextView tvDropTime, AppCompatTextView tvMyTripStatus,
      AppCompatTextView tvPickupAddress, AppCompatTextView tvPickupLabel,
      AppCompatTextView tvPickupTime, AppCompatTextView tvRunningLateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.dvLocation = dvLocation;
    this.imDrop = imDrop;
    this.imPickup = imPickup;
    this.imTripMap = imTripMap;
    this.tvDropAddress = tvDropAddress;
    this.tvDropLabel = tvDropLabel;
    this.tvDropTime = tvDropTime;
    this.tvMyTripStatus = tvMyTripStatus;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupLabel = tvPickupLabel;
    this.tvPickupTime = tvPickupTime;
    this.tvRunningLateLabel = tvRunningLateLabel;
  }

  /**
   * getScheduleData returns mScheduleData directly, so a value passed here is visible through the
   * getter only if the implementation stores it in that field.
   */
  public abstract void setScheduleData(@Nullable RideData scheduleData);

  @Nullable
  public RideData getScheduleData() {
    return mScheduleData;
  }

  /**
   * Uses the application's default binding component. When attachToRoot is true, root becomes the
   * parent of the inflated view; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static IncludePickDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads that take a parent end here, and inflateInternal inflates
   * R.layout.include_pick_drop and returns its binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static IncludePickDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludePickDropBinding>inflateInternal(inflater, R.layout.include_pick_drop, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container and is
   * not attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static IncludePickDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludePickDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludePickDropBinding>inflateInternal(inflater, R.layout.include_pick_drop, null, false, component);
  }

  /**
   * Binds a view that was already inflated from include_pick_drop, using the default component
   * instead of an explicit one.
   */
  @NonNull
  public static IncludePickDropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludePickDropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being made against R.layout.include_pick_drop, so the view
    // passed in must come from that layout.
    return (IncludePickDropBinding)bind(component, view, R.layout.include_pick_drop);
  }
}
