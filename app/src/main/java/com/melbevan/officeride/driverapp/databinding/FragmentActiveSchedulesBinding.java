/*
 * Holds typed, public handles to the views of the fragment_active_schedules layout and the static
 * entry points that inflate it or attach to an existing view. The overloads that take no component
 * pass DataBindingUtil's default component on to the deprecated overloads. Those overloads do the
 * work with the fixed layout id, through inflateInternal or the base bind. The included
 * network-state binding is registered as contained, so it is tied to this binding.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melbevan.officeride.driverapp.R;

/**
 * Every handle is a final field set once in the constructor from the views a subclass has already
 * found.
 */
public abstract class FragmentActiveSchedulesBinding extends ViewDataBinding {
    /**
     * This is the nested binding of the included network-state layout, not a plain view.
     */
    @NonNull
    public final IncludeNetworkStateBinding inNetworkState;

    @NonNull
    public final View inProgressBar;

    @NonNull
    public final RecyclerView rvActiveSchedule;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final AppCompatTextView tvNoData;

    @NonNull
    public final AppCompatTextView tvTodayScheduleLabel;

    /**
     * _localFieldCount tells the base class how many observed fields to track; the argument order
     * here must match the subclass's super call.
     */
    protected FragmentActiveSchedulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeNetworkStateBinding inNetworkState, View inProgressBar, RecyclerView rvActiveSchedule,
        SwipeRefreshLayout swipeLayout, AppCompatTextView tvNoData, AppCompatTextView tvTodayScheduleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inNetworkState = inNetworkState;
        // Registers this binding as the one that contains the include, so the include's rebind
        // requests go through this binding.
        setContainedBinding(this.inNetworkState);
        this.inProgressBar = inProgressBar;
        this.rvActiveSchedule = rvActiveSchedule;
        this.swipeLayout = swipeLayout;
        this.tvNoData = tvNoData;
        this.tvTodayScheduleLabel = tvTodayScheduleLabel;
    }

    /**
     * root supplies layout parameters, and attachToRoot decides whether the inflated view is also
     * added to it.
     */
    @NonNull
    public static FragmentActiveSchedulesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActiveSchedulesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentActiveSchedulesBinding>inflateInternal(inflater, R.layout.fragment_active_schedules, root, attachToRoot, component);
    }

    /**
     * The view is inflated with no parent and not attached, so the caller must add the returned
     * root itself.
     */
    @NonNull
    public static FragmentActiveSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActiveSchedulesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentActiveSchedulesBinding>inflateInternal(inflater, R.layout.fragment_active_schedules, null, false, component);
    }

    /**
     * The view passed in is expected to be the root of the fragment_active_schedules layout.
     */
    public static FragmentActiveSchedulesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActiveSchedulesBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentActiveSchedulesBinding)bind(component, view, R.layout.fragment_active_schedules);
    }
}
