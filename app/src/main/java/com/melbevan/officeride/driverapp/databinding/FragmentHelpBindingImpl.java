package com.melbevan.officeride.driverapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for the help layout. It writes the contact number and e-mail address from a
 * ContactDetail and shows the no-internet view when isNetworkConnected is not true.
 */
public class FragmentHelpBindingImpl extends FragmentHelpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 10 slots. The layout_no_internet binding is in slot 3, under root slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_internet"},
            new int[] {3},
            new int[] {R.layout.layout_no_internet});
        // Only views with no bound expression are listed here. tvMobile (slot 1) and
        // tvEmailAddress (slot 2) are not listed; mapBindings finds them by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvCall, 4);
        sViewsWithIds.put(R.id.ivCall, 5);
        sViewsWithIds.put(R.id.tvLabelCall, 6);
        sViewsWithIds.put(R.id.cvMail, 7);
        sViewsWithIds.put(R.id.ivEmail, 8);
        sViewsWithIds.put(R.id.tvLabelEmail, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 must cover the highest slot used (9) plus one, and must match the
        // count given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included no-internet binding, observed as local field id 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.melbevan.officeride.driverapp.databinding.LayoutNoInternetBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views. The root then gets this binding's
        // own tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmailAddress.setTag(null);
        this.tvMobile.setTag(null);
        setRootTag(root);
        // The first pass writes every view, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so setters on other threads cannot
        // lose a flag.
        synchronized(this) {
                // 0x8 marks the whole binding dirty. It is part of both the 0xa (data) and the
                // 0xc (network) masks, so every view is set on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so it rebinds along with this one.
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
        // Work pending in the included no-internet layout also counts as pending here.
        if (inNoConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "data" variable and 12 the id of "isNetworkConnected"
        if (5 == variableId) {
            // A value of another type throws ClassCastException here. Null is accepted and clears
            // both texts.
            setData((com.melbevan.officeride.driverapp.network.response.ContactDetail) variable);
        }
        else if (12 == variableId) {
            setIsNetworkConnected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.melbevan.officeride.driverapp.network.response.ContactDetail Data) {
        // The field is stored before the flag is raised, so the pass that sees flag 0x2 reads this
        // value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners observing this binding are told that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setIsNetworkConnected(@Nullable java.lang.Boolean IsNetworkConnected) {
        // Null is stored as is; the rebind pass treats it as false.
        this.mIsNetworkConnected = IsNetworkConnected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-bound observers in it follow
        // this fragment's lifecycle.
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
    private boolean onChangeInNoConnection(com.melbevan.officeride.driverapp.databinding.LayoutNoInternetBinding InNoConnection, int fieldId) {
        // Only field id 0 marks flag 0x1. Other field ids from the included binding are ignored.
        // Flag 0x1 is in neither the 0xa nor the 0xc mask, so it only leads to executeBindingsOn.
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
        // The flags are copied and cleared in one locked step. A setter called during the pass
        // raises a new flag and another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melbevan.officeride.driverapp.network.response.ContactDetail data = mData;
        java.lang.Boolean isNetworkConnected = mIsNetworkConnected;
        java.lang.String dataContactNumber = null;
        java.lang.String dataEmailId = null;
        int isNetworkConnectedViewGONEViewVISIBLE = 0;
        boolean isNetworkConnectedBoolean = false;

        // 0xa is data (0x2) or the whole-binding flag (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With null data both texts are set to null.
                if (data != null) {
                    // read data.contactNumber
                    dataContactNumber = data.getContactNumber();
                    // read data.emailId
                    dataEmailId = data.getEmailId();
                }
        }
        // 0xc is isNetworkConnected (0x4) or the whole-binding flag (0x8).
        if ((dirtyFlags & 0xcL) != 0) {


                // read isNetworkConnected
                isNetworkConnectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNetworkConnected);
            if((dirtyFlags & 0xcL) != 0) {
                if(isNetworkConnectedBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read isNetworkConnected ? View.GONE : View.VISIBLE
            isNetworkConnectedViewGONEViewVISIBLE = ((isNetworkConnectedBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Visibility is set on the child's root view from this parent.
                this.inNoConnection.getRoot().setVisibility(isNetworkConnectedViewGONEViewVISIBLE);
        }
        // tvMobile gets contactNumber and tvEmailAddress gets emailId, not the other way round.
        if ((dirtyFlags & 0xaL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmailAddress, dataEmailId);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, dataContactNumber);
        }
        // The included binding runs its own pending pass after its root visibility has been set.
        executeBindingsOn(inNoConnection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inNoConnection
        flag 1 (0x2L): data
        flag 2 (0x4L): isNetworkConnected
        flag 3 (0x8L): null
        flag 4 (0x10L): isNetworkConnected ? View.GONE : View.VISIBLE
        flag 5 (0x20L): isNetworkConnected ? View.GONE : View.VISIBLE
    flag mapping end*/
}
