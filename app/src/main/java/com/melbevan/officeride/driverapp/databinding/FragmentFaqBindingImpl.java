/*
 * Shows or hides the no-internet panel based on one Boolean. setIsNetworkConnected stores the
 * value and sets bit 0x2. executeBindings takes and clears the mask under the lock, unboxes the
 * value with null treated as false, and sets the include's root to GONE when connected or VISIBLE
 * otherwise. It then binds the include. The constructor's invalidation sets bit 0x4, so visibility
 * is applied even if no value was ever set, which leaves the panel visible.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.melbevan.officeride.driverapp.R;

public class FragmentFaqBindingImpl extends FragmentFaqBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. Root slot 0 contains the layout_no_internet include, whose binding goes to
        // slot 1; the WebView, progress bar and not-found text follow in slots 2 to 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_internet"},
            new int[] {1},
            new int[] {R.layout.layout_no_internet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.pgHorizontal, 3);
        sViewsWithIds.put(R.id.tvNotFound, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the include, observed as local field 0; arguments follow the superclass
        // parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (com.melbevan.officeride.driverapp.databinding.LayoutNoInternetBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which passes the 0x6 test, so the next pass
                // reapplies visibility; the include is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        inNoConnection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inNoConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 12 goes to the setter through a Boolean cast, so a value of another type throws
     * ClassCastException; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the "isNetworkConnected" variable
        if (12 == variableId) {
            setIsNetworkConnected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored first, then bit 0x2 is set under the lock, observers of property 12 are
     * notified, and a rebind is requested.
     */
    @Override
    public void setIsNetworkConnected(@Nullable Boolean IsNetworkConnected) {
        this.mIsNetworkConnected = IsNetworkConnected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inNoConnection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInNoConnection((com.melbevan.officeride.driverapp.databinding.LayoutNoInternetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; that bit is outside 0x6 and does not change the panel's
     * visibility.
     */
    private boolean onChangeInNoConnection(com.melbevan.officeride.driverapp.databinding.LayoutNoInternetBinding InNoConnection, int fieldId) {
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
        java.lang.Boolean isNetworkConnected = mIsNetworkConnected;
        int isNetworkConnectedViewGONEViewVISIBLE = 0;
        boolean isNetworkConnectedBoolean = false;

        // Worked values: null gives false, so the panel is VISIBLE; TRUE gives GONE; FALSE gives
        // VISIBLE. The panel appears whenever connectivity is not positively known.
        if ((dirtyFlags & 0x6L) != 0) {


                // read isNetworkConnected
                isNetworkConnectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNetworkConnected);
            if((dirtyFlags & 0x6L) != 0) {
                if(isNetworkConnectedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read isNetworkConnected ? View.GONE : View.VISIBLE
            isNetworkConnectedViewGONEViewVISIBLE = ((isNetworkConnectedBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Visibility is set on the include's root view, so the whole no-internet panel
                // appears or disappears together.
                this.inNoConnection.getRoot().setVisibility(isNetworkConnectedViewGONEViewVISIBLE);
        }
        // The include is bound on every pass, whether or not the visibility bits were set.
        executeBindingsOn(inNoConnection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inNoConnection
        flag 1 (0x2L): isNetworkConnected
        flag 2 (0x4L): null
        flag 3 (0x8L): isNetworkConnected ? View.GONE : View.VISIBLE
        flag 4 (0x10L): isNetworkConnected ? View.GONE : View.VISIBLE
    flag mapping end*/
}
