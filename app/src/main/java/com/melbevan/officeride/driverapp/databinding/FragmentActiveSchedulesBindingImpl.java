/*
 * Binds the active schedules layout, which has no data variables; its only dynamic part is the
 * included network-state binding. The constructor maps the views into a seven-slot array, hands
 * them to the superclass and invalidates. Each executeBindings pass only clears the dirty mask and
 * binds the include. Invalidation and the lifecycle owner are passed on to the include, and a
 * change reported by the include sets bit 0x1.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.melbevan.officeride.driverapp.R;

public class FragmentActiveSchedulesBindingImpl extends FragmentActiveSchedulesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots cover indices 0 to 6. The include sits inside slot 1, the inner
        // ConstraintLayout, not the root, and its binding is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_network_state"},
            new int[] {3},
            new int[] {R.layout.include_network_state});
        // These views have ids but no expressions; each is listed with its slot in the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inProgressBar, 2);
        sViewsWithIds.put(R.id.tvTodayScheduleLabel, 4);
        sViewsWithIds.put(R.id.rvActiveSchedule, 5);
        sViewsWithIds.put(R.id.tvNoData, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentActiveSchedulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentActiveSchedulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the include as the single observed field. swipeLayout is bindings[0], the
        // root view itself.
        super(bindingComponent, root, 1
            , (com.melbevan.officeride.driverapp.databinding.IncludeNetworkStateBinding) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The inner layout is kept only so that its tag can be cleared.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit here besides the include's 0x1; setting it makes
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
        }
        inNetworkState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inNetworkState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id and value is accepted and reported as set, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inNetworkState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInNetworkState((com.melbevan.officeride.driverapp.databinding.IncludeNetworkStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true; any other field id returns false.
     */
    private boolean onChangeInNetworkState(com.melbevan.officeride.driverapp.databinding.IncludeNetworkStateBinding InNetworkState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has no views of its own to update. Clearing the mask makes hasPendingBindings
        // depend only on the include afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include is bound on every pass.
        executeBindingsOn(inNetworkState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inNetworkState
        flag 1 (0x2L): null
    flag mapping end*/
}
