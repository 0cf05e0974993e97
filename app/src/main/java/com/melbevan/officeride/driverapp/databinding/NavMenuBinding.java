/*
 * Gives the inflate and bind entry points for nav_menu, with no view fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.nav_menu, and every bind overload
 * ends in ViewDataBinding.bind with the same id. The overloads without a component pass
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
 * Binding for nav_menu. No code reads a view of this layout, so only the root is bound.
 */
public abstract class NavMenuBinding extends ViewDataBinding {
  /**
   * Takes only the root, and the subclass passes a local field count of zero.
   */
  protected NavMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavMenuBinding>inflateInternal(inflater, R.layout.nav_menu, root, attachToRoot, component);
  }

  @NonNull
  public static NavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached and without
    // layout params from a parent.
    return ViewDataBinding.<NavMenuBinding>inflateInternal(inflater, R.layout.nav_menu, null, false, component);
  }

  public static NavMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id, which makes ViewDataBinding.bind pick the binding class
    // for R.layout.nav_menu.
    return (NavMenuBinding)bind(component, view, R.layout.nav_menu);
  }
}
