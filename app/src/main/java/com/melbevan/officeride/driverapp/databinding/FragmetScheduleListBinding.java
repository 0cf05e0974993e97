/*
 * Gives the static ways to inflate fragmet_schedule_list or to bind a view already inflated from
 * it; the binding exposes no view handles of its own. The two-argument inflate and the
 * one-argument bind fill in DataBindingUtil's default component and defer to the overloads that
 * name the layout id.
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
 * Binding for the schedule list layout, which has no variables and no view the code reaches.
 */
public abstract class FragmetScheduleListBinding extends ViewDataBinding {
  /**
   * The count is passed through unchanged; the implementation passes 0 because nothing in this
   * layout is observed.
   */
  protected FragmetScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmetScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmetScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation and binding are done by the base class, which uses the layout id to build the
    // matching implementation.
    return ViewDataBinding.<FragmetScheduleListBinding>inflateInternal(inflater, R.layout.fragmet_schedule_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmetScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmetScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back unattached and with no layout params from a container.
    return ViewDataBinding.<FragmetScheduleListBinding>inflateInternal(inflater, R.layout.fragmet_schedule_list, null, false, component);
  }

  public static FragmetScheduleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmetScheduleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragmet_schedule_list.
    return (FragmetScheduleListBinding)bind(component, view, R.layout.fragmet_schedule_list);
  }
}
