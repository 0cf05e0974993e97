/*
 * Holds five final view references for dialog_fragment_notice, assigned once in the constructor,
 * and offers static inflate and bind factories. The factories differ only in parent, attach flag
 * and component: those without a component pass DataBindingUtil.getDefaultComponent(), and all of
 * them end in ViewDataBinding.inflateInternal or the library's bind with
 * R.layout.dialog_fragment_notice.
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
 * Binding for dialog_fragment_notice. NoticeDialogFragment inflates the layout without data
 * binding and finds these views by id; the ids, including the spelling tvTittle, must stay
 * as they are.
 */
public abstract class DialogFragmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final AppCompatImageView imClose;

  /**
   * Both ivIcon and imClose are AppCompatImageView, so only their slot numbers in the subclass
   * keep them apart.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTittle;

  @NonNull
  public final AppCompatTextView txtMessage;

  /**
   * Parameters come in the order btnPositive, imClose, ivIcon, tvTittle, txtMessage; the subclass
   * passes slots 5, 2, 1, 3, 4 to match.
   */
  protected DialogFragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPositive, AppCompatImageView imClose, AppCompatImageView ivIcon,
      AppCompatTextView tvTittle, AppCompatTextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.imClose = imClose;
    this.ivIcon = ivIcon;
    this.tvTittle = tvTittle;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static DialogFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root now or only borrows its layout params.
    return ViewDataBinding.<DialogFragmentNoticeBinding>inflateInternal(inflater, R.layout.dialog_fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned root is detached and its layout attributes get no parent params.
    return ViewDataBinding.<DialogFragmentNoticeBinding>inflateInternal(inflater, R.layout.dialog_fragment_notice, null, false, component);
  }

  public static DialogFragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tree coming from dialog_fragment_notice.
    return (DialogFragmentNoticeBinding)bind(component, view, R.layout.dialog_fragment_notice);
  }
}
