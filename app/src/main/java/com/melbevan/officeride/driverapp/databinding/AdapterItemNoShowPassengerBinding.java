/*
 * Gives typed access to the views of the adapter_item_no_show_passenger layout, an image, a
 * mark-arrived text view and a passenger-name text view, and holds a bindable passenger name.
 * Callers create instances through the inflate or bind factories. These resolve the layout id
 * through the data binding library, which returns the concrete subclass. The abstract setter lets
 * that subclass both store the name and push it into the name view.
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

public abstract class AdapterItemNoShowPassengerBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and is non-null for the binding's lifetime.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatTextView tvMarkArrived;

  @NonNull
  public final AppCompatTextView tvPassengerName;

  /**
   * Last name given to setPassengerName; null until one is set, and null is also accepted as a
   * value.
   */
  @Bindable
  protected String mPassengerName;

  protected AdapterItemNoShowPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView2,
      AppCompatTextView tvMarkArrived, AppCompatTextView tvPassengerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.tvMarkArrived = tvMarkArrived;
    this.tvPassengerName = tvPassengerName;
  }

  /**
   * The subclass stores the value and schedules the name text view to be updated with it.
   */
  public abstract void setPassengerName(@Nullable String passengerName);

  @Nullable
  public String getPassengerName() {
    return mPassengerName;
  }

  @NonNull
  public static AdapterItemNoShowPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form using the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemNoShowPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the new item is returned unattached and root only provides layout
    // parameters.
    return ViewDataBinding.<AdapterItemNoShowPassengerBinding>inflateInternal(inflater, R.layout.adapter_item_no_show_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemNoShowPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemNoShowPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<AdapterItemNoShowPassengerBinding>inflateInternal(inflater, R.layout.adapter_item_no_show_passenger, null, false, component);
  }

  public static AdapterItemNoShowPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemNoShowPassengerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an existing view of this layout, cast to this type.
    return (AdapterItemNoShowPassengerBinding)bind(component, view, R.layout.adapter_item_no_show_passenger);
  }
}
