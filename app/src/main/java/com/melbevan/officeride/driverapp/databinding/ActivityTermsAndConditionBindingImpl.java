/*
 * Binds the terms screen's layout, which includes a separate toolbar binding alongside a progress
 * bar and a web view. The constructor uses an include table and an id table to fill a four-slot
 * array, then passes the toolbar binding, progress bar and web view to the parent. The toolbar
 * binding is watched as local field 0, and its change marks bit 0x1. Invalidation, pending checks,
 * lifecycle owner and binding passes are each forwarded to the toolbar so that parent and child
 * stay in step.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.melbevan.officeride.driverapp.R;

public class ActivityTermsAndConditionBindingImpl extends ActivityTermsAndConditionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Room for four slots; row 0 says the root contains one include, the toolbar layout, whose
        // binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // The plain views take the slots after the include, with the progress bar in 2 and the web
        // view in 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pgHorizontal, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTermsAndConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root, the toolbar binding and the two views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTermsAndConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar binding in local slot 0, which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (com.melbevan.officeride.driverapp.databinding.ToolbarBinding) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; bit 0x1 is reserved for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar binding as well, so a full refresh also reaches the toolbar's
        // own views.
        tbTerms.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is also pending while the toolbar has unapplied changes, even when its own
        // flags are clear.
        if (tbTerms.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that any lifecycle-aware data in the toolbar follows the same
        // lifecycle as this screen.
        tbTerms.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id is not tracked and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTbTerms((com.melbevan.officeride.driverapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTbTerms(com.melbevan.officeride.driverapp.databinding.ToolbarBinding TbTerms, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other id returns false and
        // requests no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending bindings synchronously within this pass, so its views
        // update together with this layout.
        executeBindingsOn(tbTerms);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tbTerms
        flag 1 (0x2L): null
    flag mapping end*/
}
