/*
 * Concrete binding for fragment_gallery_new. A static table ties each view id to a slot,
 * mapBindings walks the root view once to fill a 23-slot array, and the private constructor hands
 * those slots to the parent's fields. No variables are stored and no observable fields are
 * tracked, so the rebind cycle only tracks a dirty flag, which executeBindings clears without
 * updating any view. Construction ends with invalidateAll, which schedules that first pass.
 */
package com.garletro.cpdashcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public class FragmentGalleryNewBindingImpl extends FragmentGalleryNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvClearFilter, 1);
        sViewsWithIds.put(R.id.tvFileCount, 2);
        sViewsWithIds.put(R.id.filterIcon, 3);
        sViewsWithIds.put(R.id.editIcon, 4);
        sViewsWithIds.put(R.id.tvSelectAll, 5);
        sViewsWithIds.put(R.id.switchLocal, 6);
        sViewsWithIds.put(R.id.switchSdCard, 7);
        sViewsWithIds.put(R.id.localDataCategory, 8);
        sViewsWithIds.put(R.id.rcvLocalCategory, 9);
        sViewsWithIds.put(R.id.localPictureTab, 10);
        sViewsWithIds.put(R.id.lblLocalPicture, 11);
        sViewsWithIds.put(R.id.pictureBottomLine, 12);
        sViewsWithIds.put(R.id.localVideoTab, 13);
        sViewsWithIds.put(R.id.lblLocalVideo, 14);
        sViewsWithIds.put(R.id.videoBottomLine, 15);
        sViewsWithIds.put(R.id.rcvSdCardDataCategory, 16);
        sViewsWithIds.put(R.id.rcvGalleryData, 17);
        sViewsWithIds.put(R.id.rcvLocalData, 18);
        sViewsWithIds.put(R.id.layoutEditSection, 19);
        sViewsWithIds.put(R.id.btnDownload, 20);
        sViewsWithIds.put(R.id.btnDelete, 21);
        sViewsWithIds.put(R.id.btnFavourite, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGalleryNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to reach index 22, where btnFavourite sits, so its size of 23 is slot 0
        // plus the 22 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot recorded in the table. For example, R.id.btnDelete was put at
        // 21, so bindings[21] fills the parent's btnDelete parameter. The 0 passed as the local
        // field count means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            );
        // Slot 0 holds the root RelativeLayout, which has no entry in the id table.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root so the
        // view can later be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags field initializer, so the all-ones start value is
        // replaced by the single bit 0x1 before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here. It is written under the lock that executeBindings
                // uses to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, which matches zero tracked local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the same lock as invalidateAll marks the pass as done. No view
        // is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
