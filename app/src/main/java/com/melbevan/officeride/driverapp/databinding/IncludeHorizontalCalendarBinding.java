/*
 * Exposes the four views of include_horizontal_calendar as typed final fields and offers the usual
 * ways to obtain an instance: inflating the layout under a parent, inflating it detached, or
 * binding a view tree already built from it. Overloads without a component argument pass
 * DataBindingUtil's default component on. The constructor sets each field once and none of them
 * can be reassigned, so callers can hold the references for the life of the binding.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;
import com.melbevan.officeride.driverapp.widget.datetimeline.DatePickerTimeline;

/**
 * Binding for the horizontal calendar include: the month label, the previous and next month arrows
 * and the date timeline.
 */
public abstract class IncludeHorizontalCalendarBinding extends ViewDataBinding {
  /**
   * Typed as the app's DatePickerTimeline, so callers can use its own methods without a cast.
   */
  @NonNull
  public final DatePickerTimeline dateTimeline;

  /**
   * The next and previous arrows share one view type; only their ids in the layout tell them
   * apart.
   */
  @NonNull
  public final AppCompatImageView ivNextMonth;

  @NonNull
  public final AppCompatImageView ivPrevMonth;

  @NonNull
  public final AppCompatTextView tvMonth;

  /**
   * The views arrive in alphabetical order of field name, not layout order, so the implementation
   * must match each argument to the right slot of its bindings array.
   */
  protected IncludeHorizontalCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePickerTimeline dateTimeline, AppCompatImageView ivNextMonth,
      AppCompatImageView ivPrevMonth, AppCompatTextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimeline = dateTimeline;
    this.ivNextMonth = ivNextMonth;
    this.ivPrevMonth = ivPrevMonth;
    this.tvMonth = tvMonth;
  }

  @NonNull
  public static IncludeHorizontalCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHorizontalCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; the binding is returned in
    // both cases.
    return ViewDataBinding.<IncludeHorizontalCalendarBinding>inflateInternal(inflater, R.layout.include_horizontal_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHorizontalCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHorizontalCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeHorizontalCalendarBinding>inflateInternal(inflater, R.layout.include_horizontal_calendar, null, false, component);
  }

  public static IncludeHorizontalCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHorizontalCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is include_horizontal_calendar.
    return (IncludeHorizontalCalendarBinding)bind(component, view, R.layout.include_horizontal_calendar);
  }
}
