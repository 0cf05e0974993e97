/*
 * Gives typed access to the five views of popup_trip_update and the ways to create that access.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.popup_trip_update,
 * and each bind overload ends in ViewDataBinding.bind with the same id.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed. The subclass fills
 * the final fields once, from its mapped views.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for popup_trip_update, the confirmation popup with a positive and a negative
 * button and a close icon. It has no variables.
 */
public abstract class PopupTripUpdateBinding extends ViewDataBinding {
  /**
   * Comes from slot 4 of the subclass's mapped array, and btnOk from slot 5. Both are
   * AppCompatButton, so only the parameter order keeps them apart.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow the fields' alphabetical order, and the subclass passes its casts in that
   * same order.
   */
  protected PopupTripUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnOk, AppCompatImageView ivClose,
      AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupTripUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is also added to root. With false, it only takes
    // root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTripUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupTripUpdateBinding>inflateInternal(inflater, R.layout.popup_trip_update, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTripUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTripUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupTripUpdateBinding>inflateInternal(inflater, R.layout.popup_trip_update, null, false, component);
  }

  public static PopupTripUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTripUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupTripUpdateBinding)bind(component, view, R.layout.popup_trip_update);
  }
}
