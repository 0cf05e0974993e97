/*
 * Gives typed access to the views of the adapter_item_expandable_trip_stop layout (a stop-name
 * text view and a down-arrow image) and holds a bindable TripStopsModel. Callers obtain an
 * instance through one of the static inflate or bind factories. Each factory passes this layout's
 * resource id to the data binding library, which returns the concrete subclass. Storing the model
 * and any rebinding are left to that subclass through the abstract setter.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;
import com.melbevan.officeride.driverapp.feature.passengerlist.TripStopsModel;

public abstract class AdapterItemExpandableTripStopBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found in the layout, and never
   * reassigned.
   */
  @NonNull
  public final AppCompatImageView imArrowDown;

  @NonNull
  public final AppCompatTextView tvStopName;

  /**
   * Last model handed to setTripStopsModel; it stays null until a model is set.
   */
  @Bindable
  protected TripStopsModel mTripStopsModel;

  protected AdapterItemExpandableTripStopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imArrowDown, AppCompatTextView tvStopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imArrowDown = imArrowDown;
    this.tvStopName = tvStopName;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the model schedules any
   * view update.
   */
  public abstract void setTripStopsModel(@Nullable TripStopsModel tripStopsModel);

  @Nullable
  public TripStopsModel getTripStopsModel() {
    return mTripStopsModel;
  }

  @NonNull
  public static AdapterItemExpandableTripStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form called with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemExpandableTripStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root is not added to root; root then only supplies
    // layout parameters, following LayoutInflater's usual rules.
    return ViewDataBinding.<AdapterItemExpandableTripStopBinding>inflateInternal(inflater, R.layout.adapter_item_expandable_trip_stop, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemExpandableTripStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemExpandableTripStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item root gets no layout parameters from a container until
    // someone adds it to one.
    return ViewDataBinding.<AdapterItemExpandableTripStopBinding>inflateInternal(inflater, R.layout.adapter_item_expandable_trip_stop, null, false, component);
  }

  public static AdapterItemExpandableTripStopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemExpandableTripStopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout's id and casts the result
    // to this type.
    return (AdapterItemExpandableTripStopBinding)bind(component, view, R.layout.adapter_item_expandable_trip_stop);
  }
}
