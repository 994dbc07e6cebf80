/*
 * Fills X21PlaybackItemLayoutBinding from an inflated item view. The public constructor has
 * mapBindings place the root and four id-bearing children into a five-slot array keyed by
 * sViewsWithIds, and the private one casts each slot to its field. The layout binds no variables,
 * so mDirtyFlags only records whether a rebind is pending: invalidateAll sets it,
 * hasPendingBindings reads it, executeBindings clears it.
 */
package com.garletro.cpdashcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garletro.cpdashcam.R;

public class X21PlaybackItemLayoutBindingImpl extends X21PlaybackItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. Example: R.id.recording_time maps to 4, so bindings[4] becomes
        // recordingTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playbackThumbNail, 1);
        sViewsWithIds.put(R.id.fileName, 2);
        sViewsWithIds.put(R.id.recordingDate, 3);
        sViewsWithIds.put(R.id.recording_time, 4);
    }

    public X21PlaybackItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private X21PlaybackItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: fileName reads slot 2,
        // and itemLayout reads the root in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.itemLayout.setTag(null);
        // Records this binding on the root view, whose plain tag was just cleared, so the view can
        // be mapped back to the binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist, so the id and value are ignored and true is returned for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
