/*
 * Implements the login binding. It locates eleven views, keeps the root layout and progress bar
 * private, and maps each of the three Boolean variables to one view's visibility. Each setter
 * stores its value, sets its own dirty bit under the object lock and requests a rebind: 0x1 for
 * passwordView, 0x2 for forgotPassword and 0x4 for the progress bar, while invalidateAll sets 0x8.
 * executeBindings takes and clears all bits at once and updates only the views whose bit, or the
 * full-rebind bit, is present. Setting one variable therefore leaves the other two views
 * untouched.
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
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 to 10. Slots 0 and 1, the root layout and the progress bar, are found
        // by their binding tags, which gives the 11 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enter_email_mobile, 2);
        sViewsWithIds.put(R.id.password_option, 3);
        sViewsWithIds.put(R.id.enter_password, 4);
        sViewsWithIds.put(R.id.forgot_password_option, 5);
        sViewsWithIds.put(R.id.login_with_password, 6);
        sViewsWithIds.put(R.id.terms_and_conditions, 7);
        sViewsWithIds.put(R.id.user_agreement, 8);
        sViewsWithIds.put(R.id.user_login, 9);
        sViewsWithIds.put(R.id.user_sign_up, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first pass sets all three
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Any id other than these three is reported as not set by returning false.
        if (BR.passwordView == variableId) {
            setPasswordView((Boolean) variable);
        } else if (BR.forgotPassword == variableId) {
            setForgotPassword((Boolean) variable);
        } else if (BR.isProgressBarEnable == variableId) {
            setIsProgressBarEnable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPasswordView(@Nullable Boolean passwordView) {
        this.mPasswordView = passwordView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.passwordView);
        super.requestRebind();
    }

    public void setForgotPassword(@Nullable Boolean forgotPassword) {
        this.mForgotPassword = forgotPassword;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.forgotPassword);
        super.requestRebind();
    }

    public void setIsProgressBarEnable(@Nullable Boolean isProgressBarEnable) {
        this.mIsProgressBarEnable = isProgressBarEnable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isProgressBarEnable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked block means a setter running during the pass sets a
        // fresh bit and gets its own rebind instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask is the variable's bit plus 0x8. Example: setForgotPassword(true) leaves the
        // flags at 0x2. Then 0x2 & 0x9 and 0x2 & 0xc are zero while 0x2 & 0xa is 2, so only
        // forgotPasswordOption changes, to VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            this.passwordOption.setVisibility(safeUnbox(mPasswordView) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.forgotPasswordOption.setVisibility(safeUnbox(mForgotPassword) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null isProgressBarEnable unboxes to false, which hides the bar.
            this.mboundView1.setVisibility(safeUnbox(mIsProgressBarEnable) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
