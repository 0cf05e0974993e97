/*
 * Declares the notifications screen's binding type, which holds the single RecyclerView
 * rvNotification. The inflate overloads create the view from fragment_notifcations, and the bind
 * overloads wrap a view already inflated from it. The overloads without a component argument
 * delegate with DataBindingUtil's default component, and every path ends in a data-binding library
 * call that builds the implementation.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for the notifications layout; it declares no variables and exposes the notification list.
 */
public abstract class FragmentNotifcationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNotification;

  /**
   * The implementation passes 0 local fields and the RecyclerView from its binding slot 1.
   */
  protected FragmentNotifcationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotification = rvNotification;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentNotifcationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotifcationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotifcationsBinding>inflateInternal(inflater, R.layout.fragment_notifcations, root, attachToRoot, component);
  }

  /**
   * The result has no parent, so the caller attaches its root view.
   */
  @NonNull
  public static FragmentNotifcationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotifcationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotifcationsBinding>inflateInternal(inflater, R.layout.fragment_notifcations, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere and only its binding is needed.
   */
  public static FragmentNotifcationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotifcationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_notifcations.
    return (FragmentNotifcationsBinding)bind(component, view, R.layout.fragment_notifcations);
  }
}
