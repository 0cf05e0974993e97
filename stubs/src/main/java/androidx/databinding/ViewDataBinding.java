// Stand-in for the AndroidX data-binding runtime, written for this project because no Maven
// registry serves androidx.databinding:databinding-runtime.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base class of the generated bindings. It finds the layout's views for the generated constructor
 * (mapBindings), schedules rebinds on the main thread (requestRebind), runs them
 * (executePendingBindings), and notifies property changes of the binding's variables.
 *
 * <p>A rebind is posted to a Handler on the main Looper. With a LifecycleOwner set, it only runs
 * while the owner is at least STARTED; otherwise it runs when the owner starts. An included binding
 * (see setContainedBinding) leaves scheduling and execution to the binding that contains it.
 */
public abstract class ViewDataBinding implements Observable {
    /** Root view to binding; the bindings are held weakly so a binding does not keep its own key alive. */
    private static final Map<View, WeakReference<ViewDataBinding>> BINDINGS =
            new WeakHashMap<View, WeakReference<ViewDataBinding>>();

    private final View mRoot;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // This runs even while the root is detached from its window; the real class, on API 19
            // and up, waits until the root is attached again.
            if (isStartedOrUnowned()) {
                executePendingBindings();
            }
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;
    private volatile LifecycleOwner mLifecycleOwner;
    private OnStartObserver mOnStartObserver;
    private List<OnPropertyChangedCallback> mCallbacks;

    /**
     * @param localFieldCount the number of observable fields the generated code tracks; none of the
     *     bindings of this app registers any, so it is not used.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is ignored here; the real class keeps one listener per observable field,
        // sized from it.
        asComponent(bindingComponent);
        mRoot = root;
    }

    /** The outermost view of the layout. */
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // ---------------------------------------------------------------- binding lookup and creation

    static ViewDataBinding bindingOf(View root) {
        synchronized (BINDINGS) {
            WeakReference<ViewDataBinding> ref = BINDINGS.get(root);
            return ref == null ? null : ref.get();
        }
    }

    /** Records this binding as the binding of the root view, for DataBindingUtil.bind. */
    protected void setRootTag(View root) {
        synchronized (BINDINGS) {
            BINDINGS.put(root, new WeakReference<ViewDataBinding>(this));
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, asComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind(asComponent(bindingComponent), root, layoutId);
    }

    private static DataBindingComponent asComponent(Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The binding component must be a DataBindingComponent");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /** Where the views of a layout's included layouts go in the array made by mapBindings. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * @param index the index of the view whose direct children are the included layouts' roots
         * @param layouts the names of the included layouts
         * @param indexes for each include, the index its binding goes to
         * @param layoutIds for each include, its layout id
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Walks the layout from its root and returns, per index, the view (or the binding of an
     * included layout) that the generated constructor expects: the root goes to index 0, a view
     * tagged "binding_N" to index N, a view whose id is in viewsWithIds to the index given there.
     * The roots of included layouts listed in includes are bound with DataBindingUtil. The tags are
     * left in place; the generated constructor clears them. The views of another binding layout (a
     * non-root view tagged "layout/...") are not entered.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if ((tagText != null && tagText.startsWith("layout/")) || bindingOf(view) != null) {
            return;
        } else if (tagText != null && tagText.startsWith("binding_") && isNumber(tagText, 8)) {
            index = Integer.parseInt(tagText.substring(8));
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        boolean hasIncludes = includes != null && index >= 0 && index < includes.layouts.length
                && includes.layouts[index] != null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (hasIncludes && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapView(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds the child if it is the root of one of the parent's includes whose slot is still empty. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        Object tag = child.getTag();
        if (!(tag instanceof String)) {
            return false;
        }
        String tagText = (String) tag;
        String[] names = includes.layouts[parentIndex];
        for (int k = 0; k < names.length; k++) {
            String prefix = "layout/" + names[k] + "_";
            int slot = includes.indexes[parentIndex][k];
            if (tagText.startsWith(prefix) && isNumber(tagText, prefix.length()) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    private static boolean isNumber(String text, int start) {
        if (start >= text.length()) {
            return false;
        }
        for (int i = start; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- rebinding

    /** Makes an included binding leave scheduling and execution of its rebinds to this binding. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Schedules executePendingBindings on the main thread. Several requests before it runs give one
     * run. With a LifecycleOwner that is not started, nothing is posted; the pending bindings run
     * when the owner starts.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (!isStartedOrUnowned()) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // This stub always posts to a main-looper Handler; the real class posts a Choreographer
        // frame callback on API 16 and up, so here a rebind does not wait for the next frame.
        mHandler.post(mRebindRunnable);
    }

    /** Runs the pending bindings now, on the calling thread (which should be the main thread). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /** Runs the pending bindings of an included binding, from the executeBindings of its container. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // No OnRebindCallback is offered or called here; the real class lets such callbacks see or
        // cancel a rebind before executeBindings.
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    private boolean isStartedOrUnowned() {
        LifecycleOwner owner = mLifecycleOwner;
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Ties rebinding to the owner's lifecycle: rebinds wait while it is not started, and pending
     * bindings run when it starts (at once if it already has). Call on the main thread.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        LifecycleOwner old = mLifecycleOwner;
        if (old == lifecycleOwner) {
            return;
        }
        if (old != null && mOnStartObserver != null) {
            old.getLifecycle().removeObserver(mOnStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartObserver == null) {
                mOnStartObserver = new OnStartObserver(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartObserver);
        }
    }

    /** Holds the binding weakly so the lifecycle owner does not keep it alive. */
    private static final class OnStartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        OnStartObserver(ViewDataBinding binding) {
            mBinding = new WeakReference<ViewDataBinding>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            ViewDataBinding binding = mBinding.get();
            if (event == Lifecycle.Event.ON_START && binding != null) {
                binding.executePendingBindings();
            }
        }
    }

    // ---------------------------------------------------------------- Observable

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks == null) {
            mCallbacks = new ArrayList<OnPropertyChangedCallback>();
        }
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    /** Tells the registered callbacks that the variable with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            if (mCallbacks == null || mCallbacks.isEmpty()) {
                return;
            }
            callbacks = new ArrayList<OnPropertyChangedCallback>(mCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    // ---------------------------------------------------------------- helpers for generated code

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    @SuppressWarnings("deprecation")
    protected static int getColorFromResource(View view, int resourceId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return view.getContext().getColor(resourceId);
        }
        return view.getResources().getColor(resourceId);
    }
}
