/*
 * Holds typed handles for the fragment_faq layout: a no-internet include, a horizontal progress
 * bar, a not-found text view and a WebView. It also holds one bindable variable, a nullable
 * Boolean for network state. The setter is abstract and implemented by the concrete binding, while
 * the getter returns the stored field directly. The inflate and bind overloads route through
 * DataBindingUtil's default component to the fragment_faq layout id.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.R;

public abstract class FragmentFaqBinding extends ViewDataBinding {
    @NonNull
    public final LayoutNoInternetBinding inNoConnection;

    @NonNull
    public final ProgressBar pgHorizontal;

    @NonNull
    public final AppCompatTextView tvNotFound;

    @NonNull
    public final WebView webView;

    /**
     * This is a layout variable; null is allowed, and during binding a null value is treated as
     * false.
     */
    @Bindable
    protected Boolean mIsNetworkConnected;

    protected FragmentFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutNoInternetBinding inNoConnection, ProgressBar pgHorizontal,
        AppCompatTextView tvNotFound, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inNoConnection = inNoConnection;
        // Marks this binding as the container of the no-internet include, so the include's rebind
        // requests go through it.
        setContainedBinding(this.inNoConnection);
        this.pgHorizontal = pgHorizontal;
        this.tvNotFound = tvNotFound;
        this.webView = webView;
    }

    /**
     * The getter returns the new value as soon as the setter runs, even before the views have been
     * rebound.
     */
    public abstract void setIsNetworkConnected(@Nullable Boolean isNetworkConnected);

    @Nullable
    public Boolean getIsNetworkConnected() {
        return mIsNetworkConnected;
    }

    /**
     * root supplies layout parameters, and attachToRoot decides whether the view is added to it.
     */
    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching; the caller adds the root view.
     */
    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, null, false, component);
    }

    /**
     * The view passed in is expected to be the root of the fragment_faq layout.
     */
    public static FragmentFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaqBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFaqBinding)bind(component, view, R.layout.fragment_faq);
    }
}
