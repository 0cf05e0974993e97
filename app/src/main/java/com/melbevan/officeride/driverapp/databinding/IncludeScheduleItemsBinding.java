/*
 * Binds the include_schedule_items layout to two variables, a VehicleDetails record and a
 * passenger count. The layout holds three chain containers, a time container, a TextClock, and
 * labelled shuttle and passenger texts. The static inflate and bind methods hand
 * R.layout.include_schedule_items to ViewDataBinding and return a subclass instance.
 * IncludeScheduleItemsBindingImpl implements both setters and writes the shuttle number and the
 * passenger count. The two variables are independent, so either one can be set without the other.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;
import com.melbevan.officeride.driverapp.database.entity.VehicleDetails;

public abstract class IncludeScheduleItemsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChain1;

  @NonNull
  public final ConstraintLayout clChain2;

  @NonNull
  public final ConstraintLayout clChain3;

  @NonNull
  public final ConstraintLayout clTime;

  /**
   * The concrete binding never writes to this TextClock; the view keeps its own time display.
   */
  @NonNull
  public final TextClock tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvCurrentTimeLabel;

  @NonNull
  public final AppCompatTextView tvPassenger;

  @NonNull
  public final AppCompatTextView tvPassengerLabel;

  @NonNull
  public final AppCompatTextView tvShuttle;

  @NonNull
  public final AppCompatTextView tvShuttleLabel;

  @NonNull
  public final View viewBototm;

  /**
   * Source of the shuttle number shown in tvShuttle. It may be null, in which case the concrete
   * binding passes a null text.
   */
  @Bindable
  protected VehicleDetails mVehicleData;

  /**
   * Boxed so it can be null before any count is set; the concrete binding shows a null count as 0.
   */
  @Bindable
  protected Integer mPassengerCount;

  /**
   * The concrete binding supplies these views in exactly this parameter order. viewBototm is a
   * plain View, not a text view.
   */
  protected IncludeScheduleItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChain1, ConstraintLayout clChain2, ConstraintLayout clChain3,
      ConstraintLayout clTime, TextClock tvCurrentTime, AppCompatTextView tvCurrentTimeLabel,
      AppCompatTextView tvPassenger, AppCompatTextView tvPassengerLabel, AppCompatTextView tvShuttle,
      AppCompatTextView tvShuttleLabel, View viewBototm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChain1 = clChain1;
    this.clChain2 = clChain2;
    this.clChain3 = clChain3;
    this.clTime = clTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvCurrentTimeLabel = tvCurrentTimeLabel;
    this.tvPassenger = tvPassenger;
    this.tvPassengerLabel = tvPassengerLabel;
    this.tvShuttle = tvShuttle;
    this.tvShuttleLabel = tvShuttleLabel;
    this.viewBototm = viewBototm;
  }

  /**
   * The implementation marks only the vehicle bit, so only tvShuttle is rewritten on the next
   * pass.
   */
  public abstract void setVehicleData(@Nullable VehicleDetails vehicleData);

  /**
   * The implementation marks only the count bit, so only tvPassenger is rewritten on the next
   * pass.
   */
  public abstract void setPassengerCount(@Nullable Integer passengerCount);

  @Nullable
  public VehicleDetails getVehicleData() {
    return mVehicleData;
  }

  @Nullable
  public Integer getPassengerCount() {
    return mPassengerCount;
  }

  /**
   * Default-component overload. attachToRoot decides whether root becomes the parent or only
   * supplies layout parameters.
   */
  @NonNull
  public static IncludeScheduleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation with a parent reaches inflateInternal here with R.layout.include_schedule_items.
   */
  @Deprecated
  @NonNull
  public static IncludeScheduleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeScheduleItemsBinding>inflateInternal(inflater, R.layout.include_schedule_items, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the view itself.
   */
  @NonNull
  public static IncludeScheduleItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeScheduleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeScheduleItemsBinding>inflateInternal(inflater, R.layout.include_schedule_items, null, false, component);
  }

  /**
   * For a view already inflated from include_schedule_items.
   */
  @NonNull
  public static IncludeScheduleItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeScheduleItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from the layout id passed here.
    return (IncludeScheduleItemsBinding)bind(component, view, R.layout.include_schedule_items);
  }
}
