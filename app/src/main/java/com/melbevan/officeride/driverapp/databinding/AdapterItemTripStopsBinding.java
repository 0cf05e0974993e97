/*
 * Declares typed handles for the views of the adapter_item_trip_stops layout, plus a RideStopData
 * variable that a concrete subclass binds through setData. Among the views are three
 * ConstraintLayout groups, several text views including in and out counts with their labels, an
 * image, and a plain View. The static inflate and bind overloads create the binding from that
 * layout. Each overload without a component argument forwards to a deprecated variant that takes
 * one, passing DataBindingUtil's default component.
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
import com.melbevan.officeride.driverapp.database.entity.RideStopData;

public abstract class AdapterItemTripStopsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * Groups the in count and label; a caller can show or hide this whole group through this one
   * handle.
   */
  @NonNull
  public final ConstraintLayout consIn;

  /**
   * Groups the out count and label in the same way as consIn.
   */
  @NonNull
  public final ConstraintLayout consOut;

  @NonNull
  public final ConstraintLayout consStop;

  @NonNull
  public final AppCompatTextView tvInCount;

  @NonNull
  public final AppCompatTextView tvInLabel;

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

  /**
   * Typed only as View, so the layout can use any view class for it.
   */
  @NonNull
  public final View vwCrossed;

  /**
   * Holds the stop last given to setData; getData returns it unchanged, null included.
   */
  @Bindable
  protected RideStopData mData;

  /**
   * The twelve view arguments must arrive in this exact order, because the subclass passes them
   * positionally from its mapped array. _localFieldCount tells the base class how many observable
   * fields the subclass will watch.
   */
  protected AdapterItemTripStopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView2, ConstraintLayout consIn, ConstraintLayout consOut,
      ConstraintLayout consStop, AppCompatTextView tvInCount, AppCompatTextView tvInLabel,
      AppCompatTextView tvOutCount, AppCompatTextView tvOutLabel, AppCompatTextView tvPickupTime,
      AppCompatTextView tvStopName, AppCompatTextView tvStopStatus, View vwCrossed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.consIn = consIn;
    this.consOut = consOut;
    this.consStop = consStop;
    this.tvInCount = tvInCount;
    this.tvInLabel = tvInLabel;
    this.tvOutCount = tvOutCount;
    this.tvOutLabel = tvOutLabel;
    this.tvPickupTime = tvPickupTime;
    this.tvStopName = tvStopName;
    this.tvStopStatus = tvStopStatus;
    this.vwCrossed = vwCrossed;
  }

  /**
   * Implementations decide which views show which parts of the stop and when the change is
   * applied.
   */
  public abstract void setData(@Nullable RideStopData data);

  @Nullable
  public RideStopData getData() {
    return mData;
  }

  @NonNull
  public static AdapterItemTripStopsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemTripStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached and without container layout params; the
    // caller adds it to a view group.
    return ViewDataBinding.<AdapterItemTripStopsBinding>inflateInternal(inflater, R.layout.adapter_item_trip_stops, null, false, component);
  }

  @NonNull
  public static AdapterItemTripStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemTripStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is also added to parent immediately.
    return ViewDataBinding.<AdapterItemTripStopsBinding>inflateInternal(inflater, R.layout.adapter_item_trip_stops, parent, attachToParent, component);
  }

  public static AdapterItemTripStopsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemTripStopsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from adapter_item_trip_stops; a view from another layout does
    // not yield this binding type.
    return (AdapterItemTripStopsBinding)bind(component, view, R.layout.adapter_item_trip_stops);
  }
}
