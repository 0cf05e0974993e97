/*
 * Declares the passenger list screen's binding type, which holds the single RecyclerView
 * rvPassengers. The inflate overloads create the view from fragment_passenger_list, and the bind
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
 * Binding for the passenger list layout; it declares no variables and exposes the passenger list.
 */
public abstract class FragmentPassengerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPassengers;

  /**
   * The implementation passes 0 local fields and the RecyclerView taken from its binding slot 1.
   */
  protected FragmentPassengerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPassengers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPassengers = rvPassengers;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPassengerListBinding>inflateInternal(inflater, R.layout.fragment_passenger_list, root, attachToRoot, component);
  }

  /**
   * The result has no parent, so the caller must attach its root view.
   */
  @NonNull
  public static FragmentPassengerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPassengerListBinding>inflateInternal(inflater, R.layout.fragment_passenger_list, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere and only its binding is needed.
   */
  public static FragmentPassengerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPassengerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_passenger_list.
    return (FragmentPassengerListBinding)bind(component, view, R.layout.fragment_passenger_list);
  }
}
