/*
 * Gives typed access to the views of the adapter_item_passenger layout (three images and a
 * passenger-name text view) and holds a bindable passenger name. Callers obtain an instance
 * through the inflate or bind factories. These pass the layout id to the data binding library and
 * receive the concrete subclass. The abstract setter leaves storing the name and updating views to
 * that subclass.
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

public abstract class AdapterItemPassengerBinding extends ViewDataBinding {
  /**
   * The four view fields are assigned once in the constructor and are never reassigned.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView imPassengerStatus;

  @NonNull
  public final AppCompatImageView imPhone;

  @NonNull
  public final AppCompatTextView tvPassengerName;

  /**
   * Last name passed to setPassengerName; null until set.
   */
  @Bindable
  protected String mPassengerName;

  protected AdapterItemPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView2,
      AppCompatImageView imPassengerStatus, AppCompatImageView imPhone,
      AppCompatTextView tvPassengerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.imPassengerStatus = imPassengerStatus;
    this.imPhone = imPhone;
    this.tvPassengerName = tvPassengerName;
  }

  /**
   * Implemented by the concrete subclass, which decides how the name reaches the views.
   */
  public abstract void setPassengerName(@Nullable String passengerName);

  @Nullable
  public String getPassengerName() {
    return mPassengerName;
  }

  @NonNull
  public static AdapterItemPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the item is returned unattached and root only supplies layout
    // parameters.
    return ViewDataBinding.<AdapterItemPassengerBinding>inflateInternal(inflater, R.layout.adapter_item_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied to the item root.
    return ViewDataBinding.<AdapterItemPassengerBinding>inflateInternal(inflater, R.layout.adapter_item_passenger, null, false, component);
  }

  public static AdapterItemPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemPassengerBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view of this layout, cast to this type.
    return (AdapterItemPassengerBinding)bind(component, view, R.layout.adapter_item_passenger);
  }
}
