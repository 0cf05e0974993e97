/*
 * Gives typed access to the onboarding layout's pager and provides static inflate and bind entry
 * points. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * ViewDataBinding.bind, keyed by R.layout.activity_on_board. The pager field is final and is set
 * once in the constructor.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for activity_on_board, which holds the onboarding pager. It has no variables.
 */
public abstract class ActivityOnBoardBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vpOnBoarding;

  protected ActivityOnBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vpOnBoarding) {
    // The superclass is set up before the pager is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.vpOnBoarding = vpOnBoarding;
  }

  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardBinding>inflateInternal(inflater, R.layout.activity_on_board, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the layout detached, so the caller must attach
    // it, for example with setContentView.
    return ViewDataBinding.<ActivityOnBoardBinding>inflateInternal(inflater, R.layout.activity_on_board, null, false, component);
  }

  public static ActivityOnBoardBinding bind(@NonNull View view) {
    // Defers to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view inflated from activity_on_board, matched by layout
    // id.
    return (ActivityOnBoardBinding)bind(component, view, R.layout.activity_on_board);
  }
}
