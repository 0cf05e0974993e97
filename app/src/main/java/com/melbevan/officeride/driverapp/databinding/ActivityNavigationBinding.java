/*
 * Gives typed access to the navigation layout's drawer, navigation view, version label and app bar
 * include, and provides static inflate and bind entry points. The four fields are final and are
 * set once by the constructor from the views the concrete class found in the tree. Every overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_navigation.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.melbevan.officeride.driverapp.R;

/**
 * Binding for activity_navigation. The root drawer, the navigation view and the version
 * label are fields; the app bar is a plain include, so it is exposed as a View and its
 * toolbar and title are looked up by id.
 */
public abstract class ActivityNavigationBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View inAppBarNavigation;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppCompatTextView tvVersion;

  protected ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, View inAppBarNavigation, NavigationView navView,
      AppCompatTextView tvVersion) {
    // The superclass is set up first; each of the four final fields is then assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.inAppBarNavigation = inAppBarNavigation;
    this.navView = navView;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is also added to root.
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached layout whose root layout_
    // attributes are not applied against any parent.
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, null, false, component);
  }

  public static ActivityNavigationBinding bind(@NonNull View view) {
    // Picks the default component, then defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view inflated from activity_navigation, matched by
    // layout id.
    return (ActivityNavigationBinding)bind(component, view, R.layout.activity_navigation);
  }
}
