/*
 * Gives typed access to the views of one onboarding page (a banner image, a title, a subtitle and
 * left and right button texts) and holds six bindable values for that page. These values are the
 * page data, a listener, the page position, the last page position, and first-page and last-page
 * flags. Callers create instances through the inflate or bind factories, which hand this layout's
 * id to the data binding library. The abstract setters leave to the concrete subclass how each
 * value is stored and which views it refreshes.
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
import com.melbevan.officeride.driverapp.feature.onboarding.OnBoardingListener;
import com.melbevan.officeride.driverapp.network.response.OnBoardingData;

public abstract class AdapterItemOnboardingContentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is non-null afterwards.
   */
  @NonNull
  public final AppCompatImageView ivBannerLogo;

  @NonNull
  public final AppCompatTextView tvLeftBtn;

  @NonNull
  public final AppCompatTextView tvRightBtn;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Page content; null until setData is called.
   */
  @Bindable
  protected OnBoardingData mData;

  /**
   * Listener supplied by the adapter; null until set.
   */
  @Bindable
  protected OnBoardingListener mListener;

  /**
   * Page position as a nullable boxed value; null until set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Integer mLastItemPosition;

  /**
   * Boxed flags that may be null; a null flag is treated by the concrete subclass as false when
   * choosing button text.
   */
  @Bindable
  protected Boolean mIsFirst;

  @Bindable
  protected Boolean mIsLast;

  protected AdapterItemOnboardingContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBannerLogo, AppCompatTextView tvLeftBtn,
      AppCompatTextView tvRightBtn, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBannerLogo = ivBannerLogo;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Each abstract setter is implemented by the subclass, which may or may not schedule a rebind
   * for that value.
   */
  public abstract void setData(@Nullable OnBoardingData data);

  public abstract void setListener(@Nullable OnBoardingListener listener);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setLastItemPosition(@Nullable Integer lastItemPosition);

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  public abstract void setIsLast(@Nullable Boolean isLast);

  /**
   * Each getter returns the field as last set, or null if its setter has not been called.
   */
  @Nullable
  public OnBoardingData getData() {
    return mData;
  }

  @Nullable
  public OnBoardingListener getListener() {
    return mListener;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public Integer getLastItemPosition() {
    return mLastItemPosition;
  }

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  @NonNull
  public static AdapterItemOnboardingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemOnboardingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the page view is returned unattached and root only provides layout
    // parameters.
    return ViewDataBinding.<AdapterItemOnboardingContentBinding>inflateInternal(inflater, R.layout.adapter_item_onboarding_content, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemOnboardingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemOnboardingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied to the page root.
    return ViewDataBinding.<AdapterItemOnboardingContentBinding>inflateInternal(inflater, R.layout.adapter_item_onboarding_content, null, false, component);
  }

  public static AdapterItemOnboardingContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemOnboardingContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view of this layout and casts it to this type.
    return (AdapterItemOnboardingContentBinding)bind(component, view, R.layout.adapter_item_onboarding_content);
  }
}
