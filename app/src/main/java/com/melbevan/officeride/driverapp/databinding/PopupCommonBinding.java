/*
 * Gives typed access to the five views of popup_common and the ways to create that access. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.popup_common, and each
 * bind overload ends in ViewDataBinding.bind with the same id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The concrete subclass fills the final fields once,
 * from the views it maps.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for popup_common, used by CustomAlertFragment: title, message, okay and close
 * buttons, and the progress bar that counts down the auto-close. It has no variables.
 */
public abstract class PopupCommonBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's mapped array. The fields after it come from slots 5, 4, 3
   * and 2, so the parameter order here must match the casts there.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow the fields' alphabetical order. A swap of the two same-typed text views,
   * tvMessage and tvTitle, would still compile but would put text in the wrong view.
   */
  protected PopupCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatButton btnOkay, ProgressBar circularProgressbar,
      AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOkay = btnOkay;
    this.circularProgressbar = circularProgressbar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupCommonBinding>inflateInternal(inflater, R.layout.popup_common, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root unattached and without layout params from a parent, so the caller has to
    // add it to a view.
    return ViewDataBinding.<PopupCommonBinding>inflateInternal(inflater, R.layout.popup_common, null, false, component);
  }

  public static PopupCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupCommonBinding)bind(component, view, R.layout.popup_common);
  }
}
