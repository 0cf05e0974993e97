/*
 * Binds one ride-stop record to the active-ride map screen and keeps an included network-state
 * binding in step with it. The constructor maps the view tree into an indexed array, passes the
 * views to the superclass and schedules a first full bind. setData stores the record and sets
 * dirty bit 0x2. executeBindings then takes and clears the dirty mask under the object lock, works
 * out count texts, label colours and panel visibility from the record, and writes them to the
 * views. A change reported by the include sets bit 0x1, and the include is invalidated, given the
 * lifecycle owner and bound alongside this binding.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.melbevan.officeride.driverapp.R;

public class FragmentActiveRideMapBindingImpl extends FragmentActiveRideMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots cover the highest index used below, 19. Slot 0, the root layout, contains
        // the include_network_state layout, and that include's binding is stored in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"include_network_state"},
            new int[] {9},
            new int[] {R.layout.include_network_state});
        // These views have ids but no binding expressions, so they are listed with their slot in
        // the bindings array; for example, the view with id inProgressBar goes to slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inProgressBar, 8);
        sViewsWithIds.put(R.id.imMyLocation, 10);
        sViewsWithIds.put(R.id.pbView, 11);
        sViewsWithIds.put(R.id.consNextStop, 12);
        sViewsWithIds.put(R.id.tvNextStopDetailLabel, 13);
        sViewsWithIds.put(R.id.consStop, 14);
        sViewsWithIds.put(R.id.appCompatImageView2, 15);
        sViewsWithIds.put(R.id.tvPickupTime, 16);
        sViewsWithIds.put(R.id.tvStopStatus, 17);
        sViewsWithIds.put(R.id.vwCrossed, 18);
        sViewsWithIds.put(R.id.swipeBtnEndTrip, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentActiveRideMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 20-element array using the two static tables, and the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentActiveRideMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the include, at local field id 0, which is
        // the case handled in onFieldChange. The slot order follows the superclass parameter order
        // rather than the array order, so the first argument is bindings[15].
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (com.melbevan.officeride.driverapp.databinding.IncludeNetworkStateBinding) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (com.melbevan.officeride.driverapp.utils.widgets.slider.SwipeButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[18]
            );
        // These views carry binding expressions; their layout tags were only needed to find them
        // during mapping and are cleared here.
        this.consIn.setTag(null);
        this.consOut.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInCount.setTag(null);
        this.tvInLabel.setTag(null);
        this.tvOutCount.setTag(null);
        this.tvOutLabel.setTag(null);
        this.tvStopName.setTag(null);
        // setRootTag stores this binding on the root view so a later bind of the same view can
        // find it.
        setRootTag(root);
        // This first invalidation sets bit 0x4, so the first pass writes every data view even if
        // setData is never called.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4 alone rather than adding to them; 0x4 is inside the 0x6
     * test in executeBindings, so the next pass rewrites all data views from whatever mData holds,
     * including null.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        inNetworkState.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding's own mask is nonzero or the include still has pending
     * bindings; the lock covers only the mask read.
     */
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
     * Variable id 5 goes to setData through a cast, so a value of another type with id 5 throws
     * ClassCastException; any other id returns false to signal that this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "data" variable
        if (5 == variableId) {
            setData((com.melbevan.officeride.driverapp.database.entity.RideStopData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted, and the next pass then shows the defaults. Worked example with null: in
     * count 0 gives "0", crossed false gives the colorGreen and colorYellow100 backgrounds, noShow
     * null unboxes to false so both panels stay VISIBLE, and the stop name is null.
     */
    @Override
    public void setData(@Nullable com.melbevan.officeride.driverapp.database.entity.RideStopData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The include is given the same owner, so both bindings observe against one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inNetworkState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only observed field, the include; any other id changes nothing and
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInNetworkState((com.melbevan.officeride.driverapp.databinding.IncludeNetworkStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other field id returns false. Bit 0x1 lies
     * outside the 0x6 test, so it alone does not rewrite this layout's data views.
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
        // The mask is copied and zeroed in one locked step, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataInCount = 0;
        java.lang.String dataStopName = null;
        boolean dataCrossed = false;
        java.lang.Boolean dataNoShow = null;
        int dataOutCount = 0;
        java.lang.String tvInCountJavaLangStringDataInCount = null;
        int dataCrossedTvInLabelAndroidColorGrey200TvInLabelAndroidColorColorGreen = 0;
        int dataCrossedTvOutLabelAndroidColorGrey100TvOutLabelAndroidColorColorYellow100 = 0;
        boolean dataNoShowBooleanValue = false;
        int dataNoShowViewGONEViewVISIBLE = 0;
        java.lang.String tvOutCountJavaLangStringDataOutCount = null;
        // mData is read once into a local, so the whole pass works from one record even if setData
        // replaces it meanwhile.
        com.melbevan.officeride.driverapp.database.entity.RideStopData data = mData;

        // The 0x6 mask is true for a new record (0x2) or a full invalidate (0x4), and either one
        // recomputes every derived value.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data, the locals keep their defaults of 0, null, false, null and 0.
                if (data != null) {
                    // read data.inCount
                    dataInCount = data.getInCount();
                    // read data.stopName
                    dataStopName = data.getStopName();
                    // read data.crossed
                    dataCrossed = data.isCrossed();
                    // read data.noShow
                    dataNoShow = data.getNoShow();
                    // read data.outCount
                    dataOutCount = data.getOutCount();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    // A crossed stop gets the grey200 and grey100 label backgrounds; otherwise the
                    // labels get colorGreen and colorYellow100. Colours are resolved through the
                    // label views themselves.
                    if(dataCrossed) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // read String.valueOf(data.inCount)
                tvInCountJavaLangStringDataInCount = java.lang.String.valueOf(dataInCount);
                // read data.crossed ? @color/grey200 : @color/colorGreen
                dataCrossedTvInLabelAndroidColorGrey200TvInLabelAndroidColorColorGreen = ((dataCrossed) ? (getColorFromResource(tvInLabel, R.color.grey200)) : (getColorFromResource(tvInLabel, R.color.colorGreen)));
                // read data.crossed ? @color/grey100 : @color/colorYellow100
                dataCrossedTvOutLabelAndroidColorGrey100TvOutLabelAndroidColorColorYellow100 = ((dataCrossed) ? (getColorFromResource(tvOutLabel, R.color.grey100)) : (getColorFromResource(tvOutLabel, R.color.colorYellow100)));
                // read data.noShow.booleanValue()
                dataNoShowBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(dataNoShow);
                // read String.valueOf(data.outCount)
                tvOutCountJavaLangStringDataOutCount = java.lang.String.valueOf(dataOutCount);


                // safeUnbox turns a null noShow into false. Only an explicit true gives GONE;
                // false or null gives VISIBLE.
                if((dirtyFlags & 0x6L) != 0) {
                    if(dataNoShowBooleanValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read data.noShow.booleanValue() ? View.GONE : View.VISIBLE
                dataNoShowViewGONEViewVISIBLE = ((dataNoShowBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // View writes use the same 0x6 test, so an update from the include alone (bit 0x1) leaves
        // these views untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                // Both the in panel and the out panel take the same visibility from noShow.
                consIn.setVisibility(dataNoShowViewGONEViewVISIBLE);
                consOut.setVisibility(dataNoShowViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInCount, tvInCountJavaLangStringDataInCount);
                // The colour int is wrapped as a drawable and set as the label background, not as
                // its text colour.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvInLabel, androidx.databinding.adapters.Converters.convertColorToDrawable(dataCrossedTvInLabelAndroidColorGrey200TvInLabelAndroidColorColorGreen));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutCount, tvOutCountJavaLangStringDataOutCount);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOutLabel, androidx.databinding.adapters.Converters.convertColorToDrawable(dataCrossedTvOutLabelAndroidColorGrey100TvOutLabelAndroidColorColorYellow100));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStopName, dataStopName);
        }
        // The include is bound on every pass, whatever bits were set.
        executeBindingsOn(inNetworkState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inNetworkState
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.crossed ? @color/grey200 : @color/colorGreen
        flag 4 (0x10L): data.crossed ? @color/grey200 : @color/colorGreen
        flag 5 (0x20L): data.noShow.booleanValue() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): data.noShow.booleanValue() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): data.crossed ? @color/grey100 : @color/colorYellow100
        flag 8 (0x100L): data.crossed ? @color/grey100 : @color/colorYellow100
    flag mapping end*/
}
