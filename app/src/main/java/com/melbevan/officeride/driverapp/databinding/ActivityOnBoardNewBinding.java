/*
 * Gives typed access to the ViewPager2 of activity_on_board_new and provides static inflate and
 * bind entry points. All inflate overloads end in ViewDataBinding.inflateInternal and both bind
 * overloads in ViewDataBinding.bind, keyed by R.layout.activity_on_board_new, so the concrete
 * class is chosen there. The pager field is final and is set once in the constructor.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for activity_on_board_new, which holds a ViewPager2 for the onboarding pages. It
 * has no variables.
 */
public abstract class ActivityOnBoardNewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 vpOnBoarding;

  protected ActivityOnBoardNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 vpOnBoarding) {
    // The superclass is set up before the pager is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.vpOnBoarding = vpOnBoarding;
  }

  @NonNull
  public static ActivityOnBoardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardNewBinding>inflateInternal(inflater, R.layout.activity_on_board_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the layout unattached, with its root layout_
    // attributes not applied.
    return ViewDataBinding.<ActivityOnBoardNewBinding>inflateInternal(inflater, R.layout.activity_on_board_new, null, false, component);
  }

  public static ActivityOnBoardNewBinding bind(@NonNull View view) {
    // Defers to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view inflated from activity_on_board_new, matched by
    // layout id.
    return (ActivityOnBoardNewBinding)bind(component, view, R.layout.activity_on_board_new);
  }
}
