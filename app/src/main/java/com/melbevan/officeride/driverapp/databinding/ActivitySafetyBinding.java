/*
 * Declares the binding type for the activity_safety layout and holds final references to its
 * retake button, submit button and photo view. Callers obtain an instance through the static
 * inflate or bind factories. Each factory resolves to the library's inflate or bind routine with
 * R.layout.activity_safety. The concrete subclass supplies the view lookup and rebind logic.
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

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for activity_safety: the mask photo preview with retake and submit buttons. It has
 * no variables; the screen wires the buttons to its SafetyListener methods.
 */
public abstract class ActivitySafetyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRetake;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivPhoto;

  /**
   * Only the concrete subclass calls this, after it has located the three views; the references
   * are final, so they stay fixed for the life of the binding.
   */
  protected ActivitySafetyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRetake, AppCompatButton btnSubmit, AppCompatImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetake = btnRetake;
    this.btnSubmit = btnSubmit;
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root group supplies layout parameters, and the new layout is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySafetyBinding>inflateInternal(inflater, R.layout.activity_safety, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is not attached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated form lets a caller supply its own component instead of the default one.
    return ViewDataBinding.<ActivitySafetyBinding>inflateInternal(inflater, R.layout.activity_safety, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_safety layout, because the cast relies on
   * the library returning this layout's binding type.
   */
  public static ActivitySafetyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySafetyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySafetyBinding)bind(component, view, R.layout.activity_safety);
  }
}
