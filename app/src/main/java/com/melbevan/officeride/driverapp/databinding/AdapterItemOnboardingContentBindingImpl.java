/*
 * Concrete binding for one onboarding page. The constructor finds all six views through their
 * binding tags, clears those tags and calls invalidateAll. The isFirst, isLast and data setters
 * each mark their own bit in mDirtyFlags under the instance lock, notify their property and
 * request a rebind. On each pass executeBindings recomputes only the parts whose bits are set: the
 * left button text from isFirst, the right button text from isLast, and the image, title and
 * subtitle from data. The invalidate-all bit 0x40 forces all three parts.
 */
package com.melbevan.officeride.driverapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbevan.officeride.driverapp.feature.onboarding.OnBoardingListener;
import com.melbevan.officeride.driverapp.network.response.OnBoardingData;

public class AdapterItemOnboardingContentBindingImpl extends AdapterItemOnboardingContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No view is found by plain id; every view, including the root at slot 0, is located by its
    // binding tag, giving 6 slots.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AdapterItemOnboardingContentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdapterItemOnboardingContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Each located view has its binding tag cleared once it has been captured.
    this.ivBannerLogo.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLeftBtn.setTag(null);
    this.tvRightBtn.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x40, which every mask in executeBindings includes, so the next pass refreshes
        // all views.
        mDirtyFlags = 0x40L;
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
    // Six variable ids are routed to their setters; an unknown id returns false and changes
    // nothing.
    if (10 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (1 == variableId) {
      setIsFirst((java.lang.Boolean) variable);
    }
    else if (6 == variableId) {
      setIsLast((java.lang.Boolean) variable);
    }
    else if (4 == variableId) {
      setLastItemPosition((java.lang.Integer) variable);
    }
    else if (9 == variableId) {
      setListener((com.melbevan.officeride.driverapp.feature.onboarding.OnBoardingListener) variable);
    }
    else if (5 == variableId) {
      setData((com.melbevan.officeride.driverapp.network.response.OnBoardingData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPosition(@Nullable Integer position) {
    this.mPosition = position;
  }

  public void setIsFirst(@Nullable Boolean isFirst) {
    this.mIsFirst = isFirst;
    synchronized(this) {
      // Bit 0x2 drives the left button text on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setIsLast(@Nullable Boolean isLast) {
    this.mIsLast = isLast;
    synchronized(this) {
      // Bit 0x4 drives the right button text on the next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  public void setLastItemPosition(@Nullable Integer lastItemPosition) {
    this.mLastItemPosition = lastItemPosition;
  }

  public void setListener(@Nullable OnBoardingListener listener) {
    this.mListener = listener;
  }

  public void setData(@Nullable OnBoardingData data) {
    this.mData = data;
    synchronized(this) {
      // Bit 0x20 makes the next pass reload the image, title and subtitle from data.
      mDirtyFlags |= 0x20L;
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
      dirtyFlags = mDirtyFlags;
      // Flags are taken and cleared under the lock, so a setter called during this pass is kept
      // for the next one.
      mDirtyFlags = 0;
    }
    java.lang.Boolean isFirst = mIsFirst;
    java.lang.Boolean isLast = mIsLast;
    com.melbevan.officeride.driverapp.network.response.OnBoardingData data = mData;
    java.lang.String isFirstSKIPPREVIOUS = null;
    java.lang.String isLastDONENEXT = null;
    boolean isFirstBoolean = false;
    boolean isLastBoolean = false;

    // Mask 0x42 is the isFirst bit or invalidate all. A null isFirst leaves isFirstBoolean false,
    // so the left button text becomes "PREVIOUS".
    if ((dirtyFlags & 0x42L) != 0) {

        if (isFirst != null) {
          // read isFirst
          isFirstBoolean = isFirst;
        }
        if ((dirtyFlags & 0x42L) != 0) {
          if(isFirstBoolean) {
                  dirtyFlags |= 0x100L;
          }
          else {
                  dirtyFlags |= 0x80L;
          }
        }


        // read isFirst ? "SKIP" : "PREVIOUS"
        isFirstSKIPPREVIOUS = ((isFirstBoolean) ? ("SKIP") : ("PREVIOUS"));
    }
    // Mask 0x44 is the isLast bit or invalidate all. For example, setIsLast(true) leaves flags
    // 0x4, the test passes and the right button text becomes "DONE"; false or null gives "NEXT".
    if ((dirtyFlags & 0x44L) != 0) {

        if (isLast != null) {
          // read isLast
          isLastBoolean = isLast;
        }
        if ((dirtyFlags & 0x44L) != 0) {
          if(isLastBoolean) {
                  dirtyFlags |= 0x400L;
          }
          else {
                  dirtyFlags |= 0x200L;
          }
        }


        // read isLast ? "DONE" : "NEXT"
        isLastDONENEXT = ((isLastBoolean) ? ("DONE") : ("NEXT"));
    }
    // Mask 0x60 is the data bit 0x20 or invalidate all 0x40. When data is null, a null title,
    // subtitle and image string are all passed to their setters.
    if ((dirtyFlags & 0x60L) != 0) {
        // read data.title
        java.lang.String dataTitle = null;
        // read data.description
        java.lang.String dataSubtitle = null;
        // read data.base64
        java.lang.String dataBase64 = null;
        if (data != null) {
          dataTitle = data.getTitle();
          dataSubtitle = data.getDescription();
          dataBase64 = data.getBase64();
        }

        // The banner image is set from data's base64 string by setOnboardBase64, which receives
        // the view and the string, null included.
        com.melbevan.officeride.driverapp.utils.ImageExtentionKt.setOnboardBase64(this.ivBannerLogo, dataBase64);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, dataSubtitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
    }
    // The button texts are applied after the data block, each guarded by the same mask that
    // computed it, so a pass that only changed data leaves both buttons untouched.
    if ((dirtyFlags & 0x42L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftBtn, isFirstSKIPPREVIOUS);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightBtn, isLastDONENEXT);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): isFirst
      flag 2 (0x4L): isLast
      flag 5 (0x20L): data
      flag 6 (0x40L): invalidate all
      flag 7 (0x80L): PREVIOUS
      flag 8 (0x100L): SKIP
      flag 9 (0x200L): NEXT
      flag 10 (0x400L): DONE
    flag mapping end*/
}
