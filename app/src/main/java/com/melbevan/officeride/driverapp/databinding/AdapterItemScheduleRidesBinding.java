/*
 * Declares the view handles and the RideData variable for the adapter_item_schedule_rides layout,
 * including two nested bindings for included layouts. The constructor registers both nested
 * bindings as contained bindings. Their rebind requests are then routed through this binding, so
 * parent and children refresh in one pass. The static inflate and bind overloads all end in the
 * deprecated variants that take a binding component; the others pass DataBindingUtil's default
 * component. The concrete subclass supplies setData and decides which parts of the ride reach each
 * nested binding.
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

public abstract class AdapterItemScheduleRidesBinding extends ViewDataBinding {
  /**
   * Nested binding for the included pick-up/drop layout; its own views are reached through this
   * object, not as fields here.
   */
  @NonNull
  public final IncludePickDropBinding inPickUpDrop;

  /**
   * Nested binding for the included schedule items layout.
   */
  @NonNull
  public final IncludeScheduleItemsBinding includeScheduleItem;

  @NonNull
  public final AppCompatImageView ivIcMask;

  @NonNull
  public final AppCompatTextView tvMaskStatus;

  @NonNull
  public final AppCompatTextView tvTripStatus;

  /**
   * Typed only as View, so the layout can use any view class for this element.
   */
  @NonNull
  public final View vLine;

  /**
   * Holds the ride last given to setData; getData returns it unchanged, null included.
   */
  @Bindable
  protected RideData mData;

  protected AdapterItemScheduleRidesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludePickDropBinding inPickUpDrop,
      IncludeScheduleItemsBinding includeScheduleItem, AppCompatImageView ivIcMask,
      AppCompatTextView tvMaskStatus, AppCompatTextView tvTripStatus, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inPickUpDrop = inPickUpDrop;
    // Registering the nested binding straight after assigning it is what routes its rebind
    // requests to this parent.
    setContainedBinding(this.inPickUpDrop);
    this.includeScheduleItem = includeScheduleItem;
    setContainedBinding(this.includeScheduleItem);
    this.ivIcMask = ivIcMask;
    this.tvMaskStatus = tvMaskStatus;
    this.tvTripStatus = tvTripStatus;
    this.vLine = vLine;
  }

  /**
   * Implementations decide how the ride is split between the nested bindings.
   */
  public abstract void setData(@Nullable RideData data);

  @Nullable
  public RideData getData() {
    return mData;
  }

  @NonNull
  public static AdapterItemScheduleRidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemScheduleRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the root detached, with no parent to supply layout params.
    return ViewDataBinding.<AdapterItemScheduleRidesBinding>inflateInternal(inflater, R.layout.adapter_item_schedule_rides, null, false, component);
  }

  @NonNull
  public static AdapterItemScheduleRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemScheduleRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent immediately.
    return ViewDataBinding.<AdapterItemScheduleRidesBinding>inflateInternal(inflater, R.layout.adapter_item_schedule_rides, parent, attachToParent, component);
  }

  public static AdapterItemScheduleRidesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemScheduleRidesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from adapter_item_schedule_rides.
    return (AdapterItemScheduleRidesBinding)bind(component, view, R.layout.adapter_item_schedule_rides);
  }
}
