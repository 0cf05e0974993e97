package com.melbevan.officeride.driverapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for one trip stop row. It fills the stop name, the in and out counts and the label
 * colours from one RideStopData, and hides the count boxes for a no-show stop.
 */
public class AdapterItemTripStopsBindingImpl extends AdapterItemTripStopsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 are the bound views, found by their binding tags; the views below have no
        // expression and are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 8 to 12 must match the casts of bindings[8] to bindings[12] in the
        // constructor.
        sViewsWithIds.put(R.id.consStop, 8);
        sViewsWithIds.put(R.id.appCompatImageView2, 9);
        sViewsWithIds.put(R.id.tvPickupTime, 10);
        sViewsWithIds.put(R.id.tvStopStatus, 11);
        sViewsWithIds.put(R.id.vwCrossed, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterItemTripStopsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, seven bound views and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterItemTripStopsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Tags are cleared only on the bound views. The id-mapped views in slots 8 to 12 keep
        // theirs.
        this.consIn.setTag(null);
        this.consOut.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInCount.setTag(null);
        this.tvInLabel.setTag(null);
        this.tvOutCount.setTag(null);
        this.tvOutLabel.setTag(null);
        this.tvStopName.setTag(null);
        setRootTag(root);
        // This must stay after the view fields are set, since it requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the "everything" flag; 0x1 means data changed. Either one satisfies
                // the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "data" variable
        if (5 == variableId) {
            // A value that is not a RideStopData throws ClassCastException. Null is accepted and
            // binds an empty row.
            setData((com.melbevan.officeride.driverapp.database.entity.RideStopData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.melbevan.officeride.driverapp.database.entity.RideStopData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 alone is enough because every expression depends on data, so the whole row
            // is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped under the lock, so a setData arriving after this point sets
            // 0x1 again for the next pass.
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
        com.melbevan.officeride.driverapp.database.entity.RideStopData data = mData;

        // 0x3 means data or invalidate-all. There is no finer bit, so any change re-reads all five
        // fields.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the counts stay 0, the name stays null and crossed and noShow
                // stay false.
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


                if((dirtyFlags & 0x3L) != 0) {
                    // The bits 0x4 to 0x80 are set only in the local copy and are never read
                    // afterwards.
                    if(dataCrossed) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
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


                if((dirtyFlags & 0x3L) != 0) {
                    if(dataNoShowBooleanValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read data.noShow.booleanValue() ? View.GONE : View.VISIBLE
                dataNoShowViewGONEViewVISIBLE = ((dataNoShowBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All seven views are set together. None is skipped when only one field of data changed.
        if ((dirtyFlags & 0x3L) != 0) {

                // GONE also removes the boxes from the layout. A null noShow unboxes to false, so
                // with null data both boxes stay visible.
                this.consIn.setVisibility(dataNoShowViewGONEViewVISIBLE);
                this.consOut.setVisibility(dataNoShowViewGONEViewVISIBLE);
                // For example, an inCount of 3 becomes the text "3", and with null data both
                // counts read "0".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInCount, tvInCountJavaLangStringDataInCount);
                // Each colour is looked up through the label's own context and set as a background
                // drawable. A crossed stop gets grey200 and grey100, and an uncrossed one gets
                // colorGreen and colorYellow100.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvInLabel, androidx.databinding.adapters.Converters.convertColorToDrawable(dataCrossedTvInLabelAndroidColorGrey200TvInLabelAndroidColorColorGreen));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutCount, tvOutCountJavaLangStringDataOutCount);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOutLabel, androidx.databinding.adapters.Converters.convertColorToDrawable(dataCrossedTvOutLabelAndroidColorGrey100TvOutLabelAndroidColorColorYellow100));
                // A null stop name, as with null data, is passed to setText as it is.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStopName, dataStopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.crossed ? @color/grey200 : @color/colorGreen
        flag 3 (0x8L): data.crossed ? @color/grey200 : @color/colorGreen
        flag 4 (0x10L): data.noShow.booleanValue() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): data.noShow.booleanValue() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): data.crossed ? @color/grey100 : @color/colorYellow100
        flag 7 (0x80L): data.crossed ? @color/grey100 : @color/colorYellow100
    flag mapping end*/
}
