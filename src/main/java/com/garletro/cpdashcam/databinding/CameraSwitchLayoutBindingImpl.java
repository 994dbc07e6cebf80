/*
 * Wires the camera switch layout's fourteen id-mapped views into its base binding. The static
 * table assigns each id a slot from 1 to 14. mapBindings fills a fifteen-slot array from the view
 * tree, with the root LinearLayout at slot 0. The private constructor casts every slot and passes
 * the views in slot order. Nothing is bound to data, so the dirty state only tracks whether the
 * first rebind after construction or invalidateAll has run.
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
public class CameraSwitchLayoutBindingImpl extends CameraSwitchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the base constructor's parameters, so slot n becomes
        // view argument n. Adding an id means extending this table, the array size and the
        // argument list together.
        sViewsWithIds.put(R.id.closeDialog, 1);
        sViewsWithIds.put(R.id.frontCamera, 2);
        sViewsWithIds.put(R.id.frontCameraName, 3);
        sViewsWithIds.put(R.id.checkOff, 4);
        sViewsWithIds.put(R.id.rearCamera, 5);
        sViewsWithIds.put(R.id.rearCameraName, 6);
        sViewsWithIds.put(R.id.checkLow, 7);
        sViewsWithIds.put(R.id.allCamera, 8);
        sViewsWithIds.put(R.id.allCameraName, 9);
        sViewsWithIds.put(R.id.checkMedium, 10);
        sViewsWithIds.put(R.id.allCameraViewBar, 11);
        sViewsWithIds.put(R.id.internalCamera, 12);
        sViewsWithIds.put(R.id.cabinCameraName, 13);
        sViewsWithIds.put(R.id.checkHigh, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CameraSwitchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the 14 ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CameraSwitchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root so
        // it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; hasPendingBindings reports true while it is set.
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
        boolean variableSet = true;
            return variableSet;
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
            // Resetting under the lock means a concurrent invalidateAll either lands first and is
            // cleared here, or lands after and leaves a pending rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
