/*
 * Concrete binding for the playback layout: it locates every view once, then keeps four of the
 * Boolean variables in step with the visibility of four containers. A 64-bit mask, mDirtyFlags,
 * records which variables changed. Each of those four setters ORs in its bit and requests a
 * rebind. executeBindings later snapshots and clears the mask under a lock and updates only the
 * views whose bits are set. A true value makes a view VISIBLE, while false or null makes it GONE.
 * The constructor ends with invalidateAll so the first pass writes every bound view.
 */
package com.garletro.cpdashcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public class FragmentPlayBackBindingImpl extends FragmentPlayBackBinding {

    /**
     * No included layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, filling slots 5 to 47. Slots 0 to 4
        // hold the root and the four containers whose visibility is bound; these are found without
        // this id map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_stream_card_view, 5);
        sViewsWithIds.put(R.id.search_top_view, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.device_name, 8);
        sViewsWithIds.put(R.id.go_to_settings, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.fullscreen_content, 11);
        sViewsWithIds.put(R.id.min_screen, 12);
        sViewsWithIds.put(R.id.iv_play, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.tvVideoTitle, 15);
        sViewsWithIds.put(R.id.direction, 16);
        sViewsWithIds.put(R.id.km_per_hour, 17);
        sViewsWithIds.put(R.id.bottom_view, 18);
        sViewsWithIds.put(R.id.go_to_live, 19);
        sViewsWithIds.put(R.id.full_screen, 20);
        sViewsWithIds.put(R.id.recordingPause, 21);
        sViewsWithIds.put(R.id.bottom_section_view, 22);
        sViewsWithIds.put(R.id.mapViewListener, 23);
        sViewsWithIds.put(R.id.mapIcon, 24);
        sViewsWithIds.put(R.id.download_video_file, 25);
        sViewsWithIds.put(R.id.downloadIcon, 26);
        sViewsWithIds.put(R.id.iconCalander, 27);
        sViewsWithIds.put(R.id.dateIcon, 28);
        sViewsWithIds.put(R.id.scaleWithAllCamera, 29);
        sViewsWithIds.put(R.id.cameraSwitchIcon, 30);
        sViewsWithIds.put(R.id.btnAll, 31);
        sViewsWithIds.put(R.id.checkAll, 32);
        sViewsWithIds.put(R.id.btnRegular, 33);
        sViewsWithIds.put(R.id.checkRegular, 34);
        sViewsWithIds.put(R.id.btnEvents, 35);
        sViewsWithIds.put(R.id.checkEvents, 36);
        sViewsWithIds.put(R.id.btnTimeLapse, 37);
        sViewsWithIds.put(R.id.checkTimeLapse, 38);
        sViewsWithIds.put(R.id.btnParking, 39);
        sViewsWithIds.put(R.id.checkParking, 40);
        sViewsWithIds.put(R.id.tvSelectedTime, 41);
        sViewsWithIds.put(R.id.play_back_date, 42);
        sViewsWithIds.put(R.id.ruler_parent_layout, 43);
        sViewsWithIds.put(R.id.timeRuleView, 44);
        sViewsWithIds.put(R.id.rcvTimeRuler, 45);
        sViewsWithIds.put(R.id.scaleProgress, 46);
        sViewsWithIds.put(R.id.mapPlayback, 47);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    /**
     * Bound containers with no id, so they stay private here rather than being exposed by the base
     * class. boundView2 follows scaleLayout and boundView4 follows mapLoader.
     */
    @NonNull
    private final android.widget.LinearLayout boundView2;
    @NonNull
    private final android.widget.LinearLayout boundView4;

    /**
     * mapBindings walks the view tree under root once and fills a 48-slot array; 48 is one more
     * than the highest index used, 47.
     */
    public FragmentPlayBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the widget type the base constructor expects. localFieldCount is 0,
     * matching onFieldChange, which reports no field changes.
     */
    private FragmentPlayBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[47]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[46]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // The five views taken from slots 0 to 4 have their tags reset to null once mapBindings
        // has located them, since the tags are no longer needed for lookup.
        this.mapLayoutAnimation.setTag(null);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView2 = (android.widget.LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView4 = (android.widget.LinearLayout) bindings[4];
        this.boundView4.setTag(null);
        this.scaleFilterLayout.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can return
        // it.
        setRootTag(root);
        // Must come last: it sets the all-bit 0x20 and requests a rebind. Every block in
        // executeBindings tests a mask containing 0x20, so the first pass writes all four
        // visibilities before any setter runs. With every variable still null, each of those views
        // starts GONE.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x20 instead of ORing it in, since that bit alone selects every
     * update; this also overwrites the field's starting value of all ones during construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any setter call or invalidateAll until the next executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes a value by numeric id to the matching setter and returns false for any other id, so
     * the caller knows it was not handled. A non-Boolean value for a matched id throws
     * ClassCastException at the cast. Ids 21, 12, 13 and 4 are also the ones the setters pass to
     * notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setScaleLayout((Boolean) variable);
        }
        else if (12 == variableId) {
            setMapLoader((Boolean) variable);
        }
        else if (13 == variableId) {
            setMapView((Boolean) variable);
        }
        else if (4 == variableId) {
            setFilterLayout((Boolean) variable);
        }
        else if (14 == variableId) {
            setMpegView((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock so a concurrent snapshot cannot drop it,
     * notifies property 21, then schedules a rebind. Example: setScaleLayout(true) leaves 0x1 set,
     * and 0x1 & 0x21 is nonzero, so boundView2 becomes VISIBLE. Because 0x1 & 0x22, 0x1 & 0x24 and
     * 0x1 & 0x28 are all zero, the other three views are left untouched.
     */
    @Override
    public void setScaleLayout(@Nullable Boolean ScaleLayout) {
        this.mScaleLayout = ScaleLayout;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2 and property 12; the bit feeds the 0x22 mask that controls
     * boundView4.
     */
    @Override
    public void setMapLoader(@Nullable Boolean MapLoader) {
        this.mMapLoader = MapLoader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x4 and property 13; the bit feeds the 0x24 mask that controls
     * mapLayoutAnimation.
     */
    @Override
    public void setMapView(@Nullable Boolean MapView) {
        this.mMapView = MapView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x8 and property 4; the bit feeds the 0x28 mask that controls
     * scaleFilterLayout.
     */
    @Override
    public void setFilterLayout(@Nullable Boolean FilterLayout) {
        this.mFilterLayout = FilterLayout;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
     * never reads mMpegView, so the value is seen only through getMpegView.
     */
    @Override
    public void setMpegView(@Nullable Boolean MpegView) {
        this.mMpegView = MpegView;
    }

    /**
     * No observable fields are registered, so every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs during a rebind pass. Copying and zeroing mDirtyFlags inside the lock means a setter
     * called while the pass runs starts a fresh bit set for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once, so every view in this pass sees the same value even
        // if a setter changes a field meanwhile.
        java.lang.Boolean scaleLayout = mScaleLayout;
        java.lang.Boolean mapLoader = mMapLoader;
        java.lang.Boolean mapView = mMapView;
        java.lang.Boolean filterLayout = mFilterLayout;
        // Each visibility local is used only when its own mask matched, so its default of 0 never
        // reaches a view.
        int scaleLayout_notBooleanSafeUnboxScaleLaye0 = 0;
        int mapLoader_notBooleanSafeUnboxMapLoader_ = 0;
        int mapView_notBooleanSafeUnboxMapView_ = 0;
        int filterLayout_notBooleanSafeUnboxFilterLayou0 = 0;
        // Entered when bit 0x1 or the all-bit 0x20 is set; a null Boolean is treated as false, so
        // null and false both end up as GONE.
        if ((dirtyFlags & 0x21L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(scaleLayout)
            boolean scaleLayoutJavaLangObjectNull = (scaleLayout) != null;
            boolean boolean_ = false;
            if (scaleLayoutJavaLangObjectNull) {
                boolean_ = (scaleLayout);
            }

            // The inner test repeats the outer one, so it holds here. Bits 0x2000 or 0x1000 record
            // the branch taken, but only on the local copy, leaving mDirtyFlags unchanged.
            if((dirtyFlags & 0x21L) != 0) {
                if(boolean_) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read !androidx.databinding.ViewDataBinding.safeUnbox(scaleLayout) ? View.GONE : View.VISIBLE
            scaleLayout_notBooleanSafeUnboxScaleLaye0 = ((!boolean_) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same conversion for mapLoader, gated by 0x22, with branch bits 0x200 and 0x100.
        if ((dirtyFlags & 0x22L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(mapLoader)
            boolean mapLoaderJavaLangObjectNull = (mapLoader) != null;
            boolean mapLoaderAndroidxDatabindingViewDataBindingSafeUnboxMapLoader = false;
            if (mapLoaderJavaLangObjectNull) {
                mapLoaderAndroidxDatabindingViewDataBindingSafeUnboxMapLoader = (mapLoader);
            }

            if((dirtyFlags & 0x22L) != 0) {
                if(mapLoaderAndroidxDatabindingViewDataBindingSafeUnboxMapLoader) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read !androidx.databinding.ViewDataBinding.safeUnbox(mapLoader) ? View.GONE : View.VISIBLE
            mapLoader_notBooleanSafeUnboxMapLoader_ = ((!mapLoaderAndroidxDatabindingViewDataBindingSafeUnboxMapLoader) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same conversion for mapView, gated by 0x24, with branch bits 0x80 and 0x40.
        if ((dirtyFlags & 0x24L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(mapView)
            boolean mapViewJavaLangObjectNull = (mapView) != null;
            boolean mapViewAndroidxDatabindingViewDataBindingSafeUnboxMapView = false;
            if (mapViewJavaLangObjectNull) {
                mapViewAndroidxDatabindingViewDataBindingSafeUnboxMapView = (mapView);
            }

            if((dirtyFlags & 0x24L) != 0) {
                if(mapViewAndroidxDatabindingViewDataBindingSafeUnboxMapView) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read !androidx.databinding.ViewDataBinding.safeUnbox(mapView) ? View.GONE : View.VISIBLE
            mapView_notBooleanSafeUnboxMapView_ = ((!mapViewAndroidxDatabindingViewDataBindingSafeUnboxMapView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same conversion for filterLayout, gated by 0x28, with branch bits 0x800 and 0x400.
        if ((dirtyFlags & 0x28L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(filterLayout)
            boolean filterLayoutJavaLangObjectNull = (filterLayout) != null;
            boolean filterLayoutAndroidxDatabindingViewDataBindingSafeUnboxFilterLayout = false;
            if (filterLayoutJavaLangObjectNull) {
                filterLayoutAndroidxDatabindingViewDataBindingSafeUnboxFilterLayout = (filterLayout);
            }

            if((dirtyFlags & 0x28L) != 0) {
                if(filterLayoutAndroidxDatabindingViewDataBindingSafeUnboxFilterLayout) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read !androidx.databinding.ViewDataBinding.safeUnbox(filterLayout) ? View.GONE : View.VISIBLE
            filterLayout_notBooleanSafeUnboxFilterLayou0 = ((!filterLayoutAndroidxDatabindingViewDataBindingSafeUnboxFilterLayout) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only after all values are computed, each behind the same mask that
        // computed its value.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mapLayoutAnimation.setVisibility(mapView_notBooleanSafeUnboxMapView_);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Shows or hides boundView2 according to scaleLayout.
            this.boundView2.setVisibility(scaleLayout_notBooleanSafeUnboxScaleLaye0);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Shows or hides boundView4 according to mapLoader.
            this.boundView4.setVisibility(mapLoader_notBooleanSafeUnboxMapLoader_);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Shows or hides scaleFilterLayout according to filterLayout.
            this.scaleFilterLayout.setVisibility(filterLayout_notBooleanSafeUnboxFilterLayou0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
