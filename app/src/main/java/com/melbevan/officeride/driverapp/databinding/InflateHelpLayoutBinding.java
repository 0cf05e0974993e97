/*
 * Gives typed access to tvHelp, the single text view of the inflate_help_layout layout. The layout
 * declares no binding variables, so there is no setter or getter here. The static inflate and bind
 * overloads all resolve to ViewDataBinding with R.layout.inflate_help_layout, and the
 * default-component forms forward to the deprecated ones.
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

public abstract class InflateHelpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvHelp;

  /**
   * No views other than tvHelp are stored, so this constructor only sets up the base class and
   * keeps that one reference.
   */
  protected InflateHelpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHelp = tvHelp;
  }

  /**
   * attachToRoot decides whether root becomes the parent or only provides layout parameters.
   */
  @NonNull
  public static InflateHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InflateHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation that takes a parent reaches inflateInternal here.
    return ViewDataBinding.<InflateHelpLayoutBinding>inflateInternal(inflater, R.layout.inflate_help_layout, root, attachToRoot, component);
  }

  /**
   * Parentless inflation; the caller adds the returned root to a container.
   */
  @NonNull
  public static InflateHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InflateHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InflateHelpLayoutBinding>inflateInternal(inflater, R.layout.inflate_help_layout, null, false, component);
  }

  /**
   * For a view already inflated from inflate_help_layout.
   */
  @NonNull
  public static InflateHelpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InflateHelpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from the layout id passed here.
    return (InflateHelpLayoutBinding)bind(component, view, R.layout.inflate_help_layout);
  }
}
