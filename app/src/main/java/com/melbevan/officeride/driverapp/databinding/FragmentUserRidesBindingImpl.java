package com.melbevan.officeride.driverapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.melbevan.officeride.driverapp.R;

/**
 * Binding for the user rides layout. It has no layout variables, so its only work is to forward
 * binding passes to the included calendar.
 */
public class FragmentUserRidesBindingImpl extends FragmentUserRidesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, calendar 1, then the three views found by id in 2 to 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_horizontal_calendar"},
            new int[] {1},
            new int[] {R.layout.include_horizontal_calendar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvTripStops, 2);
        sViewsWithIds.put(R.id.tvNoData, 3);
        sViewsWithIds.put(R.id.inProgressBar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserRidesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 5-entry array once; the indexes match the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUserRidesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: calendar (1), progress (4), list (2),
        // label (3).
        super(bindingComponent, root, 1
            , (com.melbevan.officeride.driverapp.databinding.IncludeHorizontalCalendarBinding) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings find the root, so the same view is not mapped again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "everything" flag; the lower bits are changes in the included
                // bindings.
                mDirtyFlags = 0x2L;
        }
        // A full invalidate has to reach the calendar too, since this binding holds no state of
        // its own.
        inCalendar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the calendar also counts, so a flush waits for both bindings.
        if (inCalendar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout declares no variables; like the other variable-free bindings this reports
            // true for any id and stores nothing.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The calendar gets the same owner as this binding.
        inCalendar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInCalendar((com.melbevan.officeride.driverapp.databinding.IncludeHorizontalCalendarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInCalendar(com.melbevan.officeride.driverapp.databinding.IncludeHorizontalCalendarBinding InCalendar, int fieldId) {
        // Field id 0 means the calendar reports that all of its properties changed; any other id
        // is ignored.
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
            // Clearing under the lock means a change that arrives during the pass marks the
            // binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound; only the included layouts are executed.
        executeBindingsOn(inCalendar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inCalendar
        flag 1 (0x2L): null
    flag mapping end*/
}
