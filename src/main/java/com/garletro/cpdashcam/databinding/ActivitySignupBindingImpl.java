/*
 * Concrete binding for the signup layout that turns the isProgressBarEnable variable into the
 * ProgressBar's visibility. The setters store a value, set a dirty bit under the lock, notify
 * listeners and request a rebind. executeBindings later takes and clears the bits and applies only
 * what changed. The bits are 0x1 for isProgressBarEnable, 0x2 for isWebView and 0x4 for invalidate
 * all.
 */
package com.garletro.cpdashcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.BR;
import com.garletro.cpdashcam.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class ActivitySignupBindingImpl extends ActivitySignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2. Slot 0 is the root, and slot 1 is the ProgressBar, which has no entry
        // here and is found by mapBindings through the tag its bound expression gives it.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.ll_country_name, 3);
        sViewsWithIds.put(R.id.country_name, 4);
        sViewsWithIds.put(R.id.enter_email_mobile, 5);
        sViewsWithIds.put(R.id.terms_and_conditions, 6);
        sViewsWithIds.put(R.id.user_agreement, 7);
        sViewsWithIds.put(R.id.verify_user, 8);
        sViewsWithIds.put(R.id.user_sign_in, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Kept here rather than on the parent class because this class sets its visibility.
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActivitySignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the ProgressBar and the eight id'd views at slots 2 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        // Clears the ProgressBar's layout tag now that mapBindings has found the view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two variable bits, so invalidate all never collides with
                // them.
                mDirtyFlags = 0x4L;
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
        // BR ids are matched one at a time. An unknown id changes nothing and returns false. A
        // value that is not a Boolean fails at the cast with ClassCastException.
        if (BR.isProgressBarEnable == variableId) {
            setIsProgressBarEnable((Boolean) variable);
        } else if (BR.isWebView == variableId) {
            setIsWebView((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsProgressBarEnable(@Nullable Boolean isProgressBarEnable) {
        this.mIsProgressBarEnable = isProgressBarEnable;
        synchronized(this) {
            // The OR keeps bits that earlier setters set and that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners hear about the change at once. The visibility update waits for
        // the requested rebind.
        notifyPropertyChanged(BR.isProgressBarEnable);
        super.requestRebind();
    }

    public void setIsWebView(@Nullable Boolean isWebView) {
        this.mIsWebView = isWebView;
        synchronized(this) {
            // No expression reads isWebView, so this bit only marks a pending rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isWebView);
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
            // The flags are copied and zeroed under the lock. A setter that runs while the views
            // update then sets a fresh bit and gets its own rebind, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is 0x1 | 0x4, so the visibility is refreshed when isProgressBarEnable changed or
        // everything was invalidated. safeUnbox turns null into false. For example, null or false
        // gives GONE, and only true gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(safeUnbox(mIsProgressBarEnable) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
