/*
 * Holds typed handles for the fragment_help layout: call and mail cards with their icons and
 * labels, email and mobile text views, and a no-internet include. It also declares two bindable
 * variables, a ContactDetail record and a nullable Boolean for network state. Both setters are
 * abstract, so a concrete subclass decides how they reach the views, and the getters return the
 * stored fields directly. The inflate and bind overloads route through DataBindingUtil's default
 * component to the fragment_help layout id.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;
import com.melbevan.officeride.driverapp.network.response.ContactDetail;

public abstract class FragmentHelpBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvCall;

    @NonNull
    public final CardView cvMail;

    @NonNull
    public final LayoutNoInternetBinding inNoConnection;

    @NonNull
    public final AppCompatImageView ivCall;

    @NonNull
    public final AppCompatImageView ivEmail;

    @NonNull
    public final AppCompatTextView tvEmailAddress;

    @NonNull
    public final AppCompatTextView tvLabelCall;

    @NonNull
    public final AppCompatTextView tvLabelEmail;

    @NonNull
    public final AppCompatTextView tvMobile;

    /**
     * Either value may be null. The getter returns whatever was last set, even if the views have
     * not been rebound yet.
     */
    @Bindable
    protected ContactDetail mData;

    @Bindable
    protected Boolean mIsNetworkConnected;

    /**
     * The parameter order must match the super call in the concrete subclass that fills these
     * fields from its mapped views.
     */
    protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvCall, CardView cvMail, LayoutNoInternetBinding inNoConnection,
        AppCompatImageView ivCall, AppCompatImageView ivEmail, AppCompatTextView tvEmailAddress,
        AppCompatTextView tvLabelCall, AppCompatTextView tvLabelEmail,
        AppCompatTextView tvMobile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCall = cvCall;
        this.cvMail = cvMail;
        this.inNoConnection = inNoConnection;
        // Registers this binding as the container of the no-internet include, so the include's
        // rebind requests go through it.
        setContainedBinding(this.inNoConnection);
        this.ivCall = ivCall;
        this.ivEmail = ivEmail;
        this.tvEmailAddress = tvEmailAddress;
        this.tvLabelCall = tvLabelCall;
        this.tvLabelEmail = tvLabelEmail;
        this.tvMobile = tvMobile;
    }

    /**
     * Declared abstract, so storing the record and scheduling a view update are left to the
     * concrete subclass.
     */
    public abstract void setData(@Nullable ContactDetail data);

    @Nullable
    public ContactDetail getData() {
        return mData;
    }

    /**
     * Declared abstract in the same way; the bindable field below holds whatever it stores.
     */
    public abstract void setIsNetworkConnected(@Nullable Boolean isNetworkConnected);

    @Nullable
    public Boolean getIsNetworkConnected() {
        return mIsNetworkConnected;
    }

    /**
     * root supplies layout parameters, and attachToRoot decides whether the inflated view is added
     * to it.
     */
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching; the caller must add the returned root.
     */
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, null, false, component);
    }

    /**
     * The view passed in is expected to be the root of the fragment_help layout.
     */
    public static FragmentHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHelpBinding)bind(component, view, R.layout.fragment_help);
    }
}
