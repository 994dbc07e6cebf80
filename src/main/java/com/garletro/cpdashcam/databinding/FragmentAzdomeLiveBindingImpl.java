/*
 * Turns the six Boolean flags of FragmentAzdomeLiveBinding into visibility changes on unnamed
 * container views, eventsRcv and a progress bar of the live layout. Each tracked setter stores its
 * value, sets one bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits, recomputes only the visibilities whose bits
 * were set, and applies them. A null flag counts as false, so its view becomes GONE. The
 * constructor ends with invalidateAll so that the first pass applies every visibility.
 */
package com.garletro.cpdashcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garletro.cpdashcam.R;

public class FragmentAzdomeLiveBindingImpl extends FragmentAzdomeLiveBinding {

    /**
     * There are no included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the 40-entry bindings array. Slots 7 to 39 are found by id. Slots
     * 0 to 6 are absent because they hold the views whose visibility is bound, which mapBindings
     * finds by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_stream_card_view, 7);
        sViewsWithIds.put(R.id.search_top_view, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.device_model, 10);
        sViewsWithIds.put(R.id.go_to_settings, 11);
        sViewsWithIds.put(R.id.card_view, 12);
        sViewsWithIds.put(R.id.video_view, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.top_relative_layout, 15);
        sViewsWithIds.put(R.id.recordingStatus, 16);
        sViewsWithIds.put(R.id.liveLabel, 17);
        sViewsWithIds.put(R.id.tv_record_timer, 18);
        sViewsWithIds.put(R.id.direction, 19);
        sViewsWithIds.put(R.id.km_per_hour, 20);
        sViewsWithIds.put(R.id.bottom_view, 21);
        sViewsWithIds.put(R.id.wiFi, 22);
        sViewsWithIds.put(R.id.mute_audio, 23);
        sViewsWithIds.put(R.id.play_pause, 24);
        sViewsWithIds.put(R.id.capture_image, 25);
        sViewsWithIds.put(R.id.full_screen, 26);
        sViewsWithIds.put(R.id.bottom_section_view, 27);
        sViewsWithIds.put(R.id.ll_events, 28);
        sViewsWithIds.put(R.id.event_icon, 29);
        sViewsWithIds.put(R.id.ll_on_demand, 30);
        sViewsWithIds.put(R.id.on_demand_recording, 31);
        sViewsWithIds.put(R.id.time_lapse_recording, 32);
        sViewsWithIds.put(R.id.ll_dash_cam, 33);
        sViewsWithIds.put(R.id.dash_cam_location, 34);
        sViewsWithIds.put(R.id.event_trips_history_list, 35);
        sViewsWithIds.put(R.id.mapLive, 36);
        sViewsWithIds.put(R.id.trips, 37);
        sViewsWithIds.put(R.id.try_again, 38);
        sViewsWithIds.put(R.id.no_data, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 to mboundView4 and mboundView6 are the views executeBindings shows or hides.
     * mboundView0 is captured but never changed.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView6;

    /**
     * mapBindings fills a 40-slot array, indices 0 to 39, from the root's tree, and the private
     * constructor below unpacks it.
     */
    public FragmentAzdomeLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks slots by position into the superclass parameters, for example slot 9 to back, slot 5
     * to eventsRcv and slot 13 to videoView. The 0 for the local field count means no observable
     * fields are watched.
     */
    private FragmentAzdomeLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.fragment.app.FragmentContainerView) bindings[36]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (org.videolan.libvlc.media.VideoView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            );
        // Clears the tag of each bound view once it is held in a field. eventsRcv is the only
        // named view cleared, because it alone has a bound visibility.
        this.eventsRcv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        // Associates root with this binding so that later lookups from that view find it.
        setRootTag(root);
        // Must run last, after every view field is set. Without it, no visibility would be applied
        // until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every group check in executeBindings masks with 0x40
                // plus its own bit (0x41, 0x42, 0x48, 0x50, 0x60), so this single bit makes all
                // five groups recompute.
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
        if (12 == variableId) {
            setMapLoader((Boolean) variable);
        }
        else if (13 == variableId) {
            setMapView((Boolean) variable);
        }
        else if (15 == variableId) {
            setNoDataFound((Boolean) variable);
        }
        else if (9 == variableId) {
            setIsProgressBarEnable((Boolean) variable);
        }
        else if (3 == variableId) {
            setEventTripsLayout((Boolean) variable);
        }
        else if (20 == variableId) {
            setRelativeRecyclerViewLayout((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock, fires property id 12 to listeners, then
     * requests a rebind. The other tracked setters follow the same four steps with their own bit
     * and id.
     */
    public void setMapLoader(@Nullable Boolean MapLoader) {
        this.mMapLoader = MapLoader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setMapView(@Nullable Boolean MapView) {
        this.mMapView = MapView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit, no property event and no rebind follow. executeBindings
     * never reads mNoDataFound, so this call by itself changes no view.
     */
    public void setNoDataFound(@Nullable Boolean NoDataFound) {
        this.mNoDataFound = NoDataFound;
    }
    /**
     * Bit 0x8 drives two views at once, eventsRcv and mboundView6.
     */
    public void setIsProgressBarEnable(@Nullable Boolean IsProgressBarEnable) {
        this.mIsProgressBarEnable = IsProgressBarEnable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x10 selects mboundView3's visibility.
     */
    public void setEventTripsLayout(@Nullable Boolean EventTripsLayout) {
        this.mEventTripsLayout = EventTripsLayout;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x20 selects mboundView4's visibility.
     */
    public void setRelativeRecyclerViewLayout(@Nullable Boolean RelativeRecyclerViewLayout) {
        this.mRelativeRecyclerViewLayout = RelativeRecyclerViewLayout;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean mapLoader = mMapLoader;
        java.lang.Boolean mapView = mMapView;
        java.lang.Boolean isProgressBarEnable = mIsProgressBarEnable;
        java.lang.Boolean eventTripsLayout = mEventTripsLayout;
        java.lang.Boolean relativeRecyclerViewLayout = mRelativeRecyclerViewLayout;
        // These ints start at 0, but one is applied to a view only when its group's bit is set,
        // and in that case it was just computed.
        int mapLoaderViewGONEViewVISIBLEIntMapLoaderBooleanFalseMapLoaderMViewGONEViewVISIBLEJavaLangObjectNull = 0;
        int mapViewViewGONEViewVISIBLEIntMapViewBooleanFalseMapViewMViewGONEViewVISIBLEJavaLangObjectNull = 0;
        int isProgressBarEnableViewVISIBLEViewGONEIntIsProgressBarEnableBooleanFalseMIsProgressBarEnableViewGONEViewVISIBLEJavaLangObjectNull = 0;
        int isProgressBarEnableViewGONEViewVISIBLEIntIsProgressBarEnableBooleanFalseMIsProgressBarEnableViewGONEViewVISIBLEJavaLangObjectNull = 0;
        int eventTripsLayoutViewGONEViewVISIBLEIntEventTripsLayoutBooleanFalseEventTripsLayoutMViewGONEViewVISIBLEJavaLangObjectNull = 0;
        int relativeRecyclerViewLayoutViewGONEViewVISIBLEIntRelativeRecyclerViewLayoutBooleanFalseRelativeRecyclerViewLayoutMViewGONEViewVISIBLEJavaLangObjectNull = 0;

        // Example: after setMapLoader(null), dirty is 0x1, and 0x1 & 0x41 is nonzero.
        // safeUnbox(null) gives false, so the value is 8 (View.GONE) and mboundView2 is hidden.
        if ((dirtyFlags & 0x41L) != 0) {
            // read mapLoader ? View.VISIBLE : View.GONE
            mapLoaderViewGONEViewVISIBLEIntMapLoaderBooleanFalseMapLoaderMViewGONEViewVISIBLEJavaLangObjectNull = ((androidx.databinding.ViewDataBinding.safeUnbox(mapLoader)) ? (0) : (8));

            if ((dirtyFlags & 0x41L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(mapLoader)) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // read mapView ? View.VISIBLE : View.GONE
            mapViewViewGONEViewVISIBLEIntMapViewBooleanFalseMapViewMViewGONEViewVISIBLEJavaLangObjectNull = ((androidx.databinding.ViewDataBinding.safeUnbox(mapView)) ? (0) : (8));

            if ((dirtyFlags & 0x42L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(mapView)) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // The two progress values are always opposites. When isProgressBarEnable is true,
        // mboundView6 gets 0 (VISIBLE) and eventsRcv gets 8 (GONE); when it is false or null, the
        // reverse holds. The list and the progress bar are never shown together.
        if ((dirtyFlags & 0x48L) != 0) {
            // read isProgressBarEnable ? View.VISIBLE : View.GONE
            isProgressBarEnableViewVISIBLEViewGONEIntIsProgressBarEnableBooleanFalseMIsProgressBarEnableViewGONEViewVISIBLEJavaLangObjectNull = ((!androidx.databinding.ViewDataBinding.safeUnbox(isProgressBarEnable)) ? (8) : (0));
            // read isProgressBarEnable ? View.GONE : View.VISIBLE
            isProgressBarEnableViewGONEViewVISIBLEIntIsProgressBarEnableBooleanFalseMIsProgressBarEnableViewGONEViewVISIBLEJavaLangObjectNull = ((androidx.databinding.ViewDataBinding.safeUnbox(isProgressBarEnable)) ? (8) : (0));

            if ((dirtyFlags & 0x48L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(isProgressBarEnable)) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(isProgressBarEnable)) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // eventTripsLayout true gives 0 (VISIBLE) for mboundView3; false or null gives 8 (GONE).
        if ((dirtyFlags & 0x50L) != 0) {
            // read eventTripsLayout ? View.VISIBLE : View.GONE
            eventTripsLayoutViewGONEViewVISIBLEIntEventTripsLayoutBooleanFalseEventTripsLayoutMViewGONEViewVISIBLEJavaLangObjectNull = ((androidx.databinding.ViewDataBinding.safeUnbox(eventTripsLayout)) ? (0) : (8));

            if ((dirtyFlags & 0x50L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(eventTripsLayout)) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // relativeRecyclerViewLayout true gives 0 for mboundView4; false or null gives 8.
        if ((dirtyFlags & 0x60L) != 0) {
            // read RelativeRecyclerViewLayout ? RelativeRecyclerViewLayout.viewVISIBLE : RelativeRecyclerViewLayout.viewGONE
            relativeRecyclerViewLayoutViewGONEViewVISIBLEIntRelativeRecyclerViewLayoutBooleanFalseRelativeRecyclerViewLayoutMViewGONEViewVISIBLEJavaLangObjectNull = ((androidx.databinding.ViewDataBinding.safeUnbox(relativeRecyclerViewLayout)) ? (0) : (8));

            if ((dirtyFlags & 0x60L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(relativeRecyclerViewLayout)) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Views are touched only after all values are computed, and only for groups whose bit was
        // set, so one setter leaves the other views alone. Example: after only setMapView(true),
        // dirty is 0x2, so just mboundView1 changes, to VISIBLE.
        if ((dirtyFlags & 0x48L) != 0) {

            this.eventsRcv.setVisibility(isProgressBarEnableViewGONEViewVISIBLEIntIsProgressBarEnableBooleanFalseMIsProgressBarEnableViewGONEViewVISIBLEJavaLangObjectNull);
            this.mboundView6.setVisibility(isProgressBarEnableViewVISIBLEViewGONEIntIsProgressBarEnableBooleanFalseMIsProgressBarEnableViewGONEViewVISIBLEJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mboundView1.setVisibility(mapViewViewGONEViewVISIBLEIntMapViewBooleanFalseMapViewMViewGONEViewVISIBLEJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView2.setVisibility(mapLoaderViewGONEViewVISIBLEIntMapLoaderBooleanFalseMapLoaderMViewGONEViewVISIBLEJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView3.setVisibility(eventTripsLayoutViewGONEViewVISIBLEIntEventTripsLayoutBooleanFalseEventTripsLayoutMViewGONEViewVISIBLEJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView4.setVisibility(relativeRecyclerViewLayoutViewGONEViewVISIBLEIntRelativeRecyclerViewLayoutBooleanFalseRelativeRecyclerViewLayoutMViewGONEViewVISIBLEJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
