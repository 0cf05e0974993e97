/*
 * Entry points and view fields for one notification row: type, date, description and time. Each
 * inflate overload without a component forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(), and those counterparts inflate through inflateInternal.
 * bind wraps a view that is already inflated. The four final fields are set once in the
 * constructor, so code that fills a row reads them from here instead of searching the view tree.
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
 * Binding for inflate_notification_layout: the four texts of one notification row. It has no
 * variables; NotificationViewHolder fills the texts.
 */
public abstract class InflateNotificationLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvNotificationType;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * The four views arrive in alphabetical order of their names: date, description, type, time. Any
   * subclass must pass them in that order.
   */
  protected InflateNotificationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDate, AppCompatTextView tvDescription,
      AppCompatTextView tvNotificationType, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvNotificationType = tvNotificationType;
    this.tvTime = tvTime;
  }

  @NonNull
  public static InflateNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InflateNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root. With false, root only supplies layout
    // parameters, which suits list rows that the list attaches itself.
    return ViewDataBinding.<InflateNotificationLayoutBinding>inflateInternal(inflater, R.layout.inflate_notification_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InflateNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InflateNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the row gets no layout parameters from a parent.
    return ViewDataBinding.<InflateNotificationLayoutBinding>inflateInternal(inflater, R.layout.inflate_notification_layout, null, false, component);
  }

  public static InflateNotificationLayoutBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflateNotificationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is inflate_notification_layout.
    return (InflateNotificationLayoutBinding)bind(component, view, R.layout.inflate_notification_layout);
  }
}
