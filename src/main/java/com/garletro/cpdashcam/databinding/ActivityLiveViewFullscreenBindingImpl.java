/*
 * Binds the full-screen live layout by locating six views: the root and both players by their
 * tags, and three others by id. It keeps the two players mutually exclusive. setMpegView stores
 * the value, sets dirty bit 0x1 under the lock, notifies listeners with property id 14 and
 * requests a rebind, while invalidateAll sets 0x2 instead. executeBindings takes and clears the
 * flags in one locked step and, if either bit is set, shows exactly one of mpegSurface and
 * videoView.
 */
package com.garletro.cpdashcam.databinding;

import android.opengl.GLSurfaceView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garletro.cpdashcam.R;
import org.videolan.libvlc.media.VideoView;

/**
 * Binds the full-screen live layout. mpegView shows either the GL surface or the video view.
 */
public class ActivityLiveViewFullscreenBindingImpl extends ActivityLiveViewFullscreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * 0x1 mpeg view, 0x2 rebind everything.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots 1 and 2 are the players located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.logoIcon, 4);
        sViewsWithIds.put(R.id.minScreen, 5);
    }

    public ActivityLiveViewFullscreenBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Six slots are used: 0 is the root, 1 the video view, 2 the GL surface, and 3 to 5 come
        // from the id map. The private constructor casts each slot into the parent's parameter
        // order.
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLiveViewFullscreenBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[4], (ImageView) bindings[5], (GLSurfaceView) bindings[2], (ProgressBar) bindings[3], (VideoView) bindings[1]);
        // This explicit all-ones start is replaced by 0x2 a few lines later through invalidateAll.
        // The first pass therefore always applies the visibility.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags the two players were located by.
        this.mpegSurface.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the same id this class passes to notifyPropertyChanged, and any other id is
        // reported as not set.
        if (14 == variableId) {
            setMpegView((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMpegView(@Nullable Boolean MpegView) {
        this.mMpegView = MpegView;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean mpegView = this.mMpegView;
        // Example: setMpegView(true) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the GL
        // surface becomes VISIBLE and the video view GONE.
        if ((dirtyFlags & 0x3L) != 0L) {
            // True shows the GL surface and hides the video view; false or null the opposite.
            boolean mpegViewSafeUnbox = ViewDataBinding.safeUnbox(mpegView);
            this.mpegSurface.setVisibility(mpegViewSafeUnbox ? View.VISIBLE : View.GONE);
            this.videoView.setVisibility(mpegViewSafeUnbox ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
