/*
 * Declares the typed view handles and the passengerName variable for the
 * adapter_item_passenger_status layout, plus static entry points that build a binding from that
 * layout. Each overload without a component argument forwards to the deprecated variant with the
 * default component from DataBindingUtil. The concrete subclass supplies setPassengerName and so
 * decides how the stored name reaches the views.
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

public abstract class AdapterItemPassengerStatusBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consPassenger;

  @NonNull
  public final AppCompatImageView imCall;

  @NonNull
  public final AppCompatImageView imPassengerStatus;

  @NonNull
  public final AppCompatTextView tvPassengerName;

  /**
   * Holds the last value given to setPassengerName; getPassengerName returns it unchanged,
   * including null.
   */
  @Bindable
  protected String mPassengerName;

  /**
   * The view arguments arrive already cast from the mapped binding array; _localFieldCount tells
   * the base class how many observable fields the subclass may watch.
   */
  protected AdapterItemPassengerStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout consPassenger, AppCompatImageView imCall,
      AppCompatImageView imPassengerStatus, AppCompatTextView tvPassengerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consPassenger = consPassenger;
    this.imCall = imCall;
    this.imPassengerStatus = imPassengerStatus;
    this.tvPassengerName = tvPassengerName;
  }

  public abstract void setPassengerName(@Nullable String passengerName);

  @Nullable
  public String getPassengerName() {
    return mPassengerName;
  }

  @NonNull
  public static AdapterItemPassengerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemPassengerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root is created detached; the caller must add it
    // to a view group itself.
    return ViewDataBinding.<AdapterItemPassengerStatusBinding>inflateInternal(inflater, R.layout.adapter_item_passenger_status, null, false, component);
  }

  @NonNull
  public static AdapterItemPassengerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the root; with attachToParent true, the root is also
    // added to parent at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemPassengerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemPassengerStatusBinding>inflateInternal(inflater, R.layout.adapter_item_passenger_status, parent, attachToParent, component);
  }

  public static AdapterItemPassengerStatusBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemPassengerStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_item_passenger_status; a view from
    // another layout does not yield this binding type.
    return (AdapterItemPassengerStatusBinding)bind(component, view, R.layout.adapter_item_passenger_status);
  }
}
