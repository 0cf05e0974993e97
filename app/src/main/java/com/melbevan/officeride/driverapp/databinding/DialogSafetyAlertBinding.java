/*
 * Turns dialog_safety_alert into a typed binding with no view fields of its own. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in the library's bind,
 * both keyed by R.layout.dialog_safety_alert; overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for dialog_safety_alert. No code reads a view of this layout, so only the root is
 * bound.
 */
public abstract class DialogSafetyAlertBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach the parent constructor.
   */
  protected DialogSafetyAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSafetyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSafetyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root immediately; false returns it detached with root's
    // layout params applied.
    return ViewDataBinding.<DialogSafetyAlertBinding>inflateInternal(inflater, R.layout.dialog_safety_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSafetyAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSafetyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root detached.
    return ViewDataBinding.<DialogSafetyAlertBinding>inflateInternal(inflater, R.layout.dialog_safety_alert, null, false, component);
  }

  public static DialogSafetyAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSafetyAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a tree inflated from this layout; the cast assumes the library returned
    // this binding type.
    return (DialogSafetyAlertBinding)bind(component, view, R.layout.dialog_safety_alert);
  }
}
