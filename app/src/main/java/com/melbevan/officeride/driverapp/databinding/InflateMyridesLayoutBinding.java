/*
 * Entry points for getting a binding for inflate_myrides_layout. Each inflate overload without a
 * component forwards to its counterpart with DataBindingUtil.getDefaultComponent(), and those
 * counterparts inflate the layout through inflateInternal. bind wraps a view that is already
 * inflated. The class exposes no views, so callers reach only the root and the base-class
 * behavior.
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
 * Binding for inflate_myrides_layout, which has no variables and no view the code reaches.
 */
public abstract class InflateMyridesLayoutBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight to the base class, which sizes its list of observed
   * fields from it.
   */
  protected InflateMyridesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InflateMyridesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this overload and its counterpart behave the same
    // apart from where the component comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InflateMyridesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters, and the caller must add the view.
    return ViewDataBinding.<InflateMyridesLayoutBinding>inflateInternal(inflater, R.layout.inflate_myrides_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InflateMyridesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InflateMyridesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag match the forwarding overload above.
    return ViewDataBinding.<InflateMyridesLayoutBinding>inflateInternal(inflater, R.layout.inflate_myrides_layout, null, false, component);
  }

  public static InflateMyridesLayoutBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflateMyridesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is inflate_myrides_layout.
    return (InflateMyridesLayoutBinding)bind(component, view, R.layout.inflate_myrides_layout);
  }
}
