/*
 * Declares the binding type for the activity_terms_and_condition layout, holding its progress bar,
 * the web view and the nested binding of the included toolbar. The constructor links the toolbar
 * binding to this one so that the two refresh together. The static inflate and bind factories
 * resolve to the library routines with R.layout.activity_terms_and_condition.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for activity_terms_and_condition: the included toolbar, a horizontal progress bar
 * and the web view that shows the terms. It has no variables.
 */
public abstract class ActivityTermsAndConditionBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pgHorizontal;

  /**
   * The toolbar is held as its own binding rather than as a view, so its views are reached through
   * that binding's fields.
   */
  @NonNull
  public final ToolbarBinding tbTerms;

  @NonNull
  public final WebView webView;

  /**
   * Only the concrete subclass calls this, after mapBindings has produced the views and the
   * toolbar binding.
   */
  protected ActivityTermsAndConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pgHorizontal, ToolbarBinding tbTerms, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pgHorizontal = pgHorizontal;
    this.tbTerms = tbTerms;
    // Marks this binding as the toolbar binding's container, so rebind requests raised by the
    // toolbar are routed through this binding instead of running alone.
    setContainedBinding(this.tbTerms);
    this.webView = webView;
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsAndConditionBinding>inflateInternal(inflater, R.layout.activity_terms_and_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root still has to be placed by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsAndConditionBinding>inflateInternal(inflater, R.layout.activity_terms_and_condition, null, false, component);
  }

  /**
   * The view must be the root of an activity_terms_and_condition layout for the returned cast to
   * hold.
   */
  public static ActivityTermsAndConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsAndConditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTermsAndConditionBinding)bind(component, view, R.layout.activity_terms_and_condition);
  }
}
