/*
 * Wraps dialog_fragment_no_show_passenger in a typed binding whose three view fields are final and
 * assigned once, in the constructor, by the layout-specific subclass. Every inflate overload ends
 * in ViewDataBinding.inflateInternal and every bind overload in the library's bind, both with this
 * layout id; the overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for dialog_fragment_no_show_passenger: the close icon, the passenger list and the
 * confirm button. It has no variables.
 */
public abstract class DialogFragmentNoShowPassengerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final AppCompatImageView imClose;

  /**
   * The binding attaches no adapter, so the list stays empty until the caller sets one.
   */
  @NonNull
  public final RecyclerView rvPassengers;

  /**
   * Views arrive in the order btConfirm, imClose, rvPassengers; the subclass passes its slots 3, 1
   * and 2 to match.
   */
  protected DialogFragmentNoShowPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btConfirm, AppCompatImageView imClose,
      RecyclerView rvPassengers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.imClose = imClose;
    this.rvPassengers = rvPassengers;
  }

  @NonNull
  public static DialogFragmentNoShowPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentNoShowPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root at once; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<DialogFragmentNoShowPassengerBinding>inflateInternal(inflater, R.layout.dialog_fragment_no_show_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentNoShowPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentNoShowPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no parent-derived layout
    // params.
    return ViewDataBinding.<DialogFragmentNoShowPassengerBinding>inflateInternal(inflater, R.layout.dialog_fragment_no_show_passenger, null, false, component);
  }

  public static DialogFragmentNoShowPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentNoShowPassengerBinding bind(@NonNull View view, @Nullable Object component) {
    // Use on a view tree inflated from this layout; the library's result is cast to this type.
    return (DialogFragmentNoShowPassengerBinding)bind(component, view, R.layout.dialog_fragment_no_show_passenger);
  }
}
