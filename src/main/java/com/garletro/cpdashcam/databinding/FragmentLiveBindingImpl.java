/*
 * Binds the live-view fragment layout: the constructor collects its views into an array and passes
 * them to the superclass, and six of the Boolean variables drive the visibility of eight views.
 * Each of those setters stores its value, sets one bit in mDirtyFlags, notifies property listeners
 * and requests a rebind. executeBindings later snapshots and clears the bits, then updates only
 * the views whose bits are set. Bit 0x80 stands for a full invalidation and is part of every
 * check, so after invalidateAll every bound view is refreshed. mDirtyFlags is only read or written
 * inside blocks synchronized on this instance.
 */
package com.garletro.cpdashcam.databinding;

import android.opengl.GLSurfaceView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.garletro.cpdashcam.R;

import org.videolan.libvlc.media.VideoView;

public class FragmentLiveBindingImpl extends FragmentLiveBinding {

    /**
     * Null because no included layouts are mapped into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array; the 36 entries fill slots 9 to
     * 44.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views from slots 0, 3, 4, 5, 6 and 8 that have no public field; all of them except the root
     * receive visibility bindings.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final ProgressBar mboundView8;
    /**
     * Bits 0x1 to 0x40 mark single variables and 0x80 marks a full invalidation; the larger bits
     * are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_stream_card_view, 9);
        sViewsWithIds.put(R.id.search_top_view, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.device_model, 12);
        sViewsWithIds.put(R.id.go_to_settings, 13);
        sViewsWithIds.put(R.id.card_view, 14);
        sViewsWithIds.put(R.id.liveViewLayout, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        sViewsWithIds.put(R.id.logoIcon, 17);
        sViewsWithIds.put(R.id.top_relative_layout, 18);
        sViewsWithIds.put(R.id.recordingStatus, 19);
        sViewsWithIds.put(R.id.liveLabel, 20);
        sViewsWithIds.put(R.id.tv_record_timer, 21);
        sViewsWithIds.put(R.id.direction, 22);
        sViewsWithIds.put(R.id.km_per_hour, 23);
        sViewsWithIds.put(R.id.minScreen, 24);
        sViewsWithIds.put(R.id.bottom_view, 25);
        sViewsWithIds.put(R.id.wiFi, 26);
        sViewsWithIds.put(R.id.mute_audio, 27);
        sViewsWithIds.put(R.id.play_pause, 28);
        sViewsWithIds.put(R.id.capture_image, 29);
        sViewsWithIds.put(R.id.full_screen, 30);
        sViewsWithIds.put(R.id.bottom_section_view, 31);
        sViewsWithIds.put(R.id.ll_events, 32);
        sViewsWithIds.put(R.id.event_icon, 33);
        sViewsWithIds.put(R.id.llCameraSwitchLayout, 34);
        sViewsWithIds.put(R.id.ll_on_demand, 35);
        sViewsWithIds.put(R.id.on_demand_recording, 36);
        sViewsWithIds.put(R.id.time_lapse_recording, 37);
        sViewsWithIds.put(R.id.ll_dash_cam, 38);
        sViewsWithIds.put(R.id.dash_cam_location, 39);
        sViewsWithIds.put(R.id.event_trips_history_list, 40);
        sViewsWithIds.put(R.id.mapLive, 41);
        sViewsWithIds.put(R.id.trips, 42);
        sViewsWithIds.put(R.id.try_again, 43);
        sViewsWithIds.put(R.id.no_data, 44);
    }

    public FragmentLiveBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills a 45-slot array (indices 0 to 44): slots 9 to 44 come from
        // sViewsWithIds, and slots 0 to 8 are the views the layout marks with binding tags.
        this(component, root, mapBindings(component, root, 45, sIncludes, sViewsWithIds));
    }

    private FragmentLiveBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // Casts each slot to its widget type and passes them by position, so the order must match
        // the superclass constructor's parameters; a slot holding another widget type throws
        // ClassCastException here. The 0 is the number of observable local fields, which is why
        // onFieldChange has nothing to handle.
        super(component, root, 0, (ImageView) bindings[11], (LinearLayout) bindings[31], (RelativeLayout) bindings[25], (ImageView) bindings[29], (CardView) bindings[14], (ImageView) bindings[39], (TextView) bindings[12], (ImageView) bindings[22], (ImageView) bindings[33], (ImageView) bindings[40], (RecyclerView) bindings[7], (ImageView) bindings[30], (ImageView) bindings[13], (ImageView) bindings[23], (TextView) bindings[20], (RelativeLayout) bindings[15], (RelativeLayout) bindings[34], (LinearLayout) bindings[38], (LinearLayout) bindings[32], (LinearLayout) bindings[35], (ImageView) bindings[17], (FragmentContainerView) bindings[41], (ImageView) bindings[24], (GLSurfaceView) bindings[2], (ImageView) bindings[27], (TextView) bindings[44], (ImageView) bindings[36], (ImageView) bindings[28], (ProgressBar) bindings[16], (TextView) bindings[19], (RelativeLayout) bindings[10], (ImageView) bindings[37], (RelativeLayout) bindings[18], (TextView) bindings[42], (LinearLayout) bindings[43], (TextView) bindings[21], (RelativeLayout) bindings[9], (VideoView) bindings[1], (ImageView) bindings[26]);
        // All bits set at first, then replaced by 0x80 when invalidateAll runs at the end of this
        // constructor.
        this.mDirtyFlags = -1L;
        // Clears the binding tags on the tagged views now that they are held in fields.
        this.eventsRcv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mpegSurfacePlayer.setTag(null);
        this.videoView.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass applies every visibility, with still-null
        // variables counted as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because 0x80 is included in every mask
            // that executeBindings tests.
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it at once, so several setter calls in a
        // row lead to a single pass.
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
        if (12 == variableId) {
            setMapLoader((Boolean) variable);
        } else if (13 == variableId) {
            setMapView((Boolean) variable);
        } else if (15 == variableId) {
            setNoDataFound((Boolean) variable);
        } else if (9 == variableId) {
            setIsProgressBarEnable((Boolean) variable);
        } else if (14 == variableId) {
            setMpegView((Boolean) variable);
        } else if (3 == variableId) {
            setEventTripsLayout((Boolean) variable);
        } else if (20 == variableId) {
            setRelativeRecyclerViewLayout((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMapLoader(@Nullable Boolean MapLoader) {
        this.mMapLoader = MapLoader;
        synchronized (this) {
            // For example, setMapLoader sets only 0x1, so the next pass runs only the blocks that
            // test 0x81 and updates mboundView4 alone.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 12, that setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setMapView(@Nullable Boolean MapView) {
        this.mMapView = MapView;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setNoDataFound(@Nullable Boolean NoDataFound) {
        this.mNoDataFound = NoDataFound;
    }

    @Override
    public void setIsProgressBarEnable(@Nullable Boolean IsProgressBarEnable) {
        this.mIsProgressBarEnable = IsProgressBarEnable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setMpegView(@Nullable Boolean MpegView) {
        this.mMpegView = MpegView;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setEventTripsLayout(@Nullable Boolean EventTripsLayout) {
        this.mEventTripsLayout = EventTripsLayout;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setRelativeRecyclerViewLayout(@Nullable Boolean RelativeRecyclerViewLayout) {
        this.mRelativeRecyclerViewLayout = RelativeRecyclerViewLayout;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int mapLoaderAndroidxDataBindingViewDataBindingSafeUnboxMapLoaderViewVISIBLEViewGONE1 = 0;
        int mapViewAndroidxDataBindingViewDataBindingSafeUnboxMapViewViewVISIBLEViewGONE1 = 0;
        int isProgressBarEnableViewGONEViewVISIBLEViewGONE1 = 0;
        int mpegViewViewVISIBLEViewGONEViewGONEViewVISIBLE = 0;
        int mpegViewViewVISIBLEViewGONEAndroidxDataBindingViewDataBindingSafeUnboxMpegViewViewVISIBLEViewGONE = 0;
        int eventTripsLayoutViewGONEAndroidxDataBindingViewDataBindingSafeUnboxEventTripsLayoutViewVISIBLEViewGONE1 = 0;
        int relativeRecyclerViewLayoutViewGONEAndroidxDataBindingViewDataBindingSafeUnboxRelativeRecyclerViewLayoutViewVISIBLEViewGONE = 0;
        int isProgressBarEnableViewVISIBLEViewGONE = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read once into a local, so the value computed in a block is the same
        // one applied in the writes below.
        Boolean mapLoader = this.mMapLoader;
        Boolean mapView = this.mMapView;
        Boolean isProgressBarEnable = this.mIsProgressBarEnable;
        Boolean mpegView = this.mMpegView;
        Boolean eventTripsLayout = this.mEventTripsLayout;
        Boolean relativeRecyclerViewLayout = this.mRelativeRecyclerViewLayout;

        // safeUnbox turns null into false, so a null map loader leaves mboundView4 GONE.
        if ((dirtyFlags & 0x81L) != 0L) {
            // Map Loader
            boolean mapLoaderSafeUnbox = ViewDataBinding.safeUnbox(mapLoader);
            dirtyFlags |= mapLoaderSafeUnbox ? 0x8000L : 0x4000L;
            mapLoaderAndroidxDataBindingViewDataBindingSafeUnboxMapLoaderViewVISIBLEViewGONE1 = mapLoaderSafeUnbox?View.VISIBLE:View.GONE;
        }

        // mapView true shows mboundView3; false or null sets it to GONE.
        if ((dirtyFlags & 0x82L) != 0L) {
            // Show Map View
            boolean mapViewSafeUnbox = ViewDataBinding.safeUnbox(mapView);
            dirtyFlags |= mapViewSafeUnbox ? 0x2000L : 0x1000L;
            mapViewAndroidxDataBindingViewDataBindingSafeUnboxMapViewViewVISIBLEViewGONE1 = mapViewSafeUnbox?View.VISIBLE:View.GONE;
        }

        if ((dirtyFlags & 0x88L) != 0L) {
            // Is Progress Bar Enable
            boolean isProgressBarEnableSafeUnbox = ViewDataBinding.safeUnbox(isProgressBarEnable);
            // For example, isProgressBarEnable true gives eventsRcv GONE and the progress bar
            // mboundView8 VISIBLE; false or null gives the opposite, so exactly one of the two is
            // shown.
            dirtyFlags |= isProgressBarEnableSafeUnbox ? 0x880000L : 0x440000L;
            isProgressBarEnableViewGONEViewVISIBLEViewGONE1 = isProgressBarEnableSafeUnbox?View.GONE:View.VISIBLE;
            isProgressBarEnableViewVISIBLEViewGONE = isProgressBarEnableSafeUnbox?View.VISIBLE:View.GONE;
        }

        if ((dirtyFlags & 0x90L) != 0L) {
            // Mpeg View
            boolean mpegViewSafeUnbox = ViewDataBinding.safeUnbox(mpegView);
            // mpegView true shows mpegSurfacePlayer and hides videoView; false or null does the
            // reverse, so only one player is visible after a pass.
            dirtyFlags |= mpegViewSafeUnbox ? 0x20800L : 0x10400L;
            mpegViewViewVISIBLEViewGONEViewGONEViewVISIBLE = mpegViewSafeUnbox?View.VISIBLE:View.GONE;
            mpegViewViewVISIBLEViewGONEAndroidxDataBindingViewDataBindingSafeUnboxMpegViewViewVISIBLEViewGONE = mpegViewSafeUnbox?View.GONE:View.VISIBLE;
        }

        // eventTripsLayout true shows mboundView5; false or null hides it.
        if ((dirtyFlags & 0xa0L) != 0L) {
            // Event Trips Layout
            boolean eventTripsLayoutSafeUnbox = ViewDataBinding.safeUnbox(eventTripsLayout);
            dirtyFlags |= eventTripsLayoutSafeUnbox ? 0x200L : 0x100L;
            eventTripsLayoutViewGONEAndroidxDataBindingViewDataBindingSafeUnboxEventTripsLayoutViewVISIBLEViewGONE1 = eventTripsLayoutSafeUnbox?View.VISIBLE:View.GONE;
        }

        // relativeRecyclerViewLayout true shows mboundView6; false or null hides it.
        if ((dirtyFlags & 0xc0L) != 0L) {
            // Relative Recycler View Layout
            boolean relativeRecyclerViewLayoutSafeUnbox = ViewDataBinding.safeUnbox(relativeRecyclerViewLayout);
            dirtyFlags |= relativeRecyclerViewLayoutSafeUnbox ? 0x200000L : 0x100000L;
            relativeRecyclerViewLayoutViewGONEAndroidxDataBindingViewDataBindingSafeUnboxRelativeRecyclerViewLayoutViewVISIBLEViewGONE = relativeRecyclerViewLayoutSafeUnbox?View.VISIBLE:View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x88L) != 0L) {
            // Views are written only after every value has been computed, and each write uses the
            // same mask as its computation, so a view is touched only when its own variable or a
            // full invalidation is pending.
            this.eventsRcv.setVisibility(isProgressBarEnableViewGONEViewVISIBLEViewGONE1);
            this.mboundView8.setVisibility(isProgressBarEnableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            this.mboundView3.setVisibility(mapViewAndroidxDataBindingViewDataBindingSafeUnboxMapViewViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            this.mboundView4.setVisibility(mapLoaderAndroidxDataBindingViewDataBindingSafeUnboxMapLoaderViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            this.mboundView5.setVisibility(eventTripsLayoutViewGONEAndroidxDataBindingViewDataBindingSafeUnboxEventTripsLayoutViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.mboundView6.setVisibility(relativeRecyclerViewLayoutViewGONEAndroidxDataBindingViewDataBindingSafeUnboxRelativeRecyclerViewLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            this.mpegSurfacePlayer.setVisibility(mpegViewViewVISIBLEViewGONEViewGONEViewVISIBLE);
            this.videoView.setVisibility(mpegViewViewVISIBLEViewGONEAndroidxDataBindingViewDataBindingSafeUnboxMpegViewViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
