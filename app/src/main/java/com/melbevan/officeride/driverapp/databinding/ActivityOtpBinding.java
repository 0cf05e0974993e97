/*
 * Exposes three final view fields, set once in the constructor, and provides static ways to get a
 * binding for R.layout.activity_otp. The inflate overloads end in ViewDataBinding.inflateInternal
 * and the bind overloads in ViewDataBinding.bind, which choose and build the concrete class. The
 * overloads that take no component use DataBindingUtil's default one.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for activity_otp: the code field, the verify button and the resend link. It has
 * no variables.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final AppCompatEditText etOtp;

  @NonNull
  public final AppCompatTextView tvResendOtp;

  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnVerify, AppCompatEditText etOtp, AppCompatTextView tvResendOtp) {
    // The superclass is set up before each of the three final view fields is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.etOtp = etOtp;
    this.tvResendOtp = tvResendOtp;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is also added to root.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the layout detached, with its root layout_
    // attributes unresolved.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  public static ActivityOtpBinding bind(@NonNull View view) {
    // Defers to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view inflated from activity_otp, matched by layout id.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
