/*
 * Gives typed access to the two text views of nav_header_main and the ways to create that access.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.nav_header_main, and
 * each bind overload ends in ViewDataBinding.bind with the same id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass fills both final
 * fields once, in the constructor, from the views it maps.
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

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for nav_header_main. NavigationView inflates the header without data binding and
 * NavigationActivity finds the name and phone views by id.
 */
public abstract class NavHeaderMainBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the subclass's mapped array, while tvUserName comes from slot 1. The
   * constructor takes them in field order, not slot order.
   */
  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvUserName;

  protected NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvPhoneNumber, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the header root is returned detached and gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, null, false, component);
  }

  public static NavHeaderMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavHeaderMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated nav_header_main, because the layout id
    // selects the binding class.
    return (NavHeaderMainBinding)bind(component, view, R.layout.nav_header_main);
  }
}
