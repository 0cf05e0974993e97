/*
 * Gives typed access to the two views of include_network_state, the status text and the sync view.
 * It also has the static ways to create the binding, either by inflation or from a view already
 * inflated with that layout. The overloads without a component argument forward to the ones that
 * take one, using DataBindingUtil's default component.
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
 * Binding for the network state strip: a coloured sync indicator and the state text, both set by
 * the hosting screens.
 */
public abstract class IncludeNetworkStateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvNetworkState;

  /**
   * Held as a plain View, so callers get only View methods, such as background or visibility,
   * without a cast.
   */
  @NonNull
  public final View viewDataSync;

  /**
   * Parameter order follows the field names alphabetically, which is why the implementation passes
   * slot 2 before slot 1.
   */
  protected IncludeNetworkStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvNetworkState, View viewDataSync) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNetworkState = tvNetworkState;
    this.viewDataSync = viewDataSync;
  }

  @NonNull
  public static IncludeNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeNetworkStateBinding>inflateInternal(inflater, R.layout.include_network_state, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNetworkStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: this does what the three-argument form does with a null root and false.
    return ViewDataBinding.<IncludeNetworkStateBinding>inflateInternal(inflater, R.layout.include_network_state, null, false, component);
  }

  public static IncludeNetworkStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNetworkStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is include_network_state.
    return (IncludeNetworkStateBinding)bind(component, view, R.layout.include_network_state);
  }
}
