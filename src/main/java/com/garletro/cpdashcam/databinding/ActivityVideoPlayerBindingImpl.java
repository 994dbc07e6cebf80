/*
 * Concrete binding for the video player layout. mapBindings fills nine slots from the inflated
 * tree by view id, and the private constructor casts slots 1 to 8 into the parent's fields. The
 * ConstraintLayout root at slot 0 is kept privately. No variables or expressions are bound, so the
 * dirty flag only records whether a rebind is still pending.
 */
package com.garletro.cpdashcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow the parent's constructor parameters, so bindings[n] is passed as the
        // nth view.
        sViewsWithIds.put(R.id.backVideoPLayer, 1);
        sViewsWithIds.put(R.id.constraintFullscreen, 2);
        sViewsWithIds.put(R.id.fullScreen, 3);
        sViewsWithIds.put(R.id.fullscreen_content, 4);
        sViewsWithIds.put(R.id.layoutHeader, 5);
        sViewsWithIds.put(R.id.min_screen, 6);
        sViewsWithIds.put(R.id.parentLinearLayout, 7);
        sViewsWithIds.put(R.id.titleNameVideoPlayer, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the ConstraintLayout root at slot 0 plus the eight id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields means onFieldChange never has an observable to handle. bindings[4]
        // must be a StyledPlayerView, or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Records this binding on root so the view can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 means rebind everything. It replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change marks the views dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, a rebind just zeroes the flag.
            mDirtyFlags = 0;
        }
    }
    // All bits are set until the constructor's invalidateAll narrows the value to 0x1, and access
    // is guarded by this.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
