/*
 * Gives typed access to the continue button and subtitle of dialog_fragment_trip_success, both
 * final fields assigned once in the constructor. Static inflate and bind factories create or
 * attach the binding; each ends in ViewDataBinding.inflateInternal or the library's bind with
 * R.layout.dialog_fragment_trip_success, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for dialog_fragment_trip_success: the subtitle naming the trip and the continue
 * button. It has no variables.
 */
public abstract class DialogFragmentTripSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Nothing in the binding sets this text; it holds whatever the layout or the caller puts there.
   */
  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Views arrive as btnContinue then tvSubTitle; the subclass passes slot 2 then slot 1.
   */
  protected DialogFragmentTripSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinue, AppCompatTextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static DialogFragmentTripSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentTripSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree is returned detached, root only lending layout params.
    return ViewDataBinding.<DialogFragmentTripSuccessBinding>inflateInternal(inflater, R.layout.dialog_fragment_trip_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentTripSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentTripSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view comes back detached.
    return ViewDataBinding.<DialogFragmentTripSuccessBinding>inflateInternal(inflater, R.layout.dialog_fragment_trip_success, null, false, component);
  }

  public static DialogFragmentTripSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentTripSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from this layout, as the cast assumes.
    return (DialogFragmentTripSuccessBinding)bind(component, view, R.layout.dialog_fragment_trip_success);
  }
}
