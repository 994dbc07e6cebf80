/*
 * Implements the playback screen binding: it finds every view of the layout in one pass, hands
 * them to the parent constructor, and turns two of the four Boolean variables into visibility
 * changes. Setting mapLoader or mapView records a dirty bit and requests a rebind. The library
 * then calls executeBindings, which takes and clears the bits under a lock and updates only the
 * container those bits cover. The other two variables are only stored. After its initializer,
 * every access to mDirtyFlags happens inside synchronized(this).
 */
package com.garletro.cpdashcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garletro.cpdashcam.R;
import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Concrete binding for this layout. The public constructor is the entry point the library calls,
 * and the private one does the wiring.
 */
public class FragmentPlayBackNewBindingImpl extends FragmentPlayBackNewBinding  {

    /**
     * sIncludes is null, so no included layouts are bound. sViewsWithIds maps each layout id to
     * its slot in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 3 because slots 0 to 2 hold the root and two containers found by their
        // binding tag rather than by id. For example, R.id.back maps to slot 5, which the private
        // constructor passes as its first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_stream_card_view, 3);
        sViewsWithIds.put(R.id.search_top_view, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.device_name, 6);
        sViewsWithIds.put(R.id.go_to_settings, 7);
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.fullscreen_content, 9);
        sViewsWithIds.put(R.id.min_screen, 10);
        sViewsWithIds.put(R.id.iv_play, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.tvVideoTitle, 13);
        sViewsWithIds.put(R.id.direction, 14);
        sViewsWithIds.put(R.id.km_per_hour, 15);
        sViewsWithIds.put(R.id.bottom_view, 16);
        sViewsWithIds.put(R.id.go_to_live, 17);
        sViewsWithIds.put(R.id.full_screen, 18);
        sViewsWithIds.put(R.id.bottom_section_view, 19);
        sViewsWithIds.put(R.id.time_lapse_recording, 20);
        sViewsWithIds.put(R.id.mapViewListener, 21);
        sViewsWithIds.put(R.id.delete_video_file, 22);
        sViewsWithIds.put(R.id.download_video_file, 23);
        sViewsWithIds.put(R.id.iconCalander, 24);
        sViewsWithIds.put(R.id.scale_filter_layout, 25);
        sViewsWithIds.put(R.id.btnAll, 26);
        sViewsWithIds.put(R.id.checkAll, 27);
        sViewsWithIds.put(R.id.btnRegular, 28);
        sViewsWithIds.put(R.id.checkRegular, 29);
        sViewsWithIds.put(R.id.btnEvents, 30);
        sViewsWithIds.put(R.id.checkEvents, 31);
        sViewsWithIds.put(R.id.btnTimeLapse, 32);
        sViewsWithIds.put(R.id.checkTimeLapse, 33);
        sViewsWithIds.put(R.id.btnParking, 34);
        sViewsWithIds.put(R.id.checkParking, 35);
        sViewsWithIds.put(R.id.tvSelectedTime, 36);
        sViewsWithIds.put(R.id.play_back_date, 37);
        sViewsWithIds.put(R.id.ruler_parent_layout, 38);
        sViewsWithIds.put(R.id.timeRuleView, 39);
        sViewsWithIds.put(R.id.mapPlayback, 40);
        sViewsWithIds.put(R.id.title_bar_container, 41);
        sViewsWithIds.put(R.id.fl_wrapper, 42);
        sViewsWithIds.put(R.id.live_player, 43);
        sViewsWithIds.put(R.id.iv_playold, 44);
        sViewsWithIds.put(R.id.tv_file_name, 45);
        sViewsWithIds.put(R.id.cl_tool_bar, 46);
        sViewsWithIds.put(R.id.iv_map, 47);
        sViewsWithIds.put(R.id.iv_full_screen, 48);
        sViewsWithIds.put(R.id.timeRuleViewold, 49);
        sViewsWithIds.put(R.id.tv_time, 50);
        sViewsWithIds.put(R.id.cl_normal, 51);
        sViewsWithIds.put(R.id.iv_normal, 52);
        sViewsWithIds.put(R.id.tv_normal, 53);
        sViewsWithIds.put(R.id.cl_event, 54);
        sViewsWithIds.put(R.id.iv_event, 55);
        sViewsWithIds.put(R.id.tv_event, 56);
        sViewsWithIds.put(R.id.cl_parking, 57);
        sViewsWithIds.put(R.id.iv_parking_monitor, 58);
        sViewsWithIds.put(R.id.tv_parking, 59);
        sViewsWithIds.put(R.id.cl_time_lapse, 60);
        sViewsWithIds.put(R.id.iv_time_lapse, 61);
        sViewsWithIds.put(R.id.tv_time_lapse, 62);
        // The highest slot is 63, so the array needs 64 entries, which is the size passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_date, 63);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 and mboundView2 are the only views whose state this class changes: their
     * visibility follows mapView and mapLoader respectively.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Walks the view tree once through mapBindings, filling a 64-slot array by binding tag and by
     * the id table, then delegates to the private constructor with that array.
     */
    public FragmentPlayBackNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's real class in the layout, or construction fails with
     * ClassCastException. For example, slot 9 (fullscreen_content) is cast to StyledPlayerView.
     */
    private FragmentPlayBackNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[15]
            , (androidx.fragment.app.FragmentContainerView) bindings[43]
            , (androidx.fragment.app.FragmentContainerView) bindings[40]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView) bindings[39]
            , (com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView) bindings[49]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings matched, so these views
        // carry no tag afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so the library can find the binding from the view later,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies both visibility values
        // even if no setter has run. With both variables still null, both containers become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by 0x10. That
                // bit lies inside both masks 0x12 and 0x14, so it forces both visibility updates.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the constructor's invalidateAll until the first executeBindings clears the
            // bits, and again after each invalidateAll, mapLoader setter or mapView setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id: 21, 12, 13 and 4 go to the scale layout, map loader, map view and
        // filter layout setters. Any other id returns false and changes nothing. A non-null value
        // that is not a Boolean throws ClassCastException at the cast.
        boolean variableSet = true;
        if (21 == variableId) {
            setScaleLayout((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setMapLoader((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setMapView((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setFilterLayout((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScaleLayout(@Nullable java.lang.Boolean ScaleLayout) {
        // Only stores the value: no dirty bit, property notification or rebind follows, and
        // executeBindings never reads mScaleLayout.
        this.mScaleLayout = ScaleLayout;
    }
    @Override
    public void setMapLoader(@Nullable java.lang.Boolean MapLoader) {
        this.mMapLoader = MapLoader;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x12 in executeBindings, so the next pass updates
            // mboundView2 only.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding for property id 12, then schedules the
        // rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMapView(@Nullable java.lang.Boolean MapView) {
        this.mMapView = MapView;
        synchronized(this) {
            // Bit 0x4 lies in mask 0x14. For example, setMapView(true) followed by executeBindings
            // makes mboundView1 VISIBLE, while mboundView2 stays as it was because 0x4 & 0x12 is
            // 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setFilterLayout(@Nullable java.lang.Boolean FilterLayout) {
        // Like setScaleLayout, this stores the value without marking anything dirty.
        this.mFilterLayout = FilterLayout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields were registered, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter running during this pass sets
            // fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the lock is released, so a value set mid-pass may be
        // applied now and again on the next pass. Setting the same visibility twice leaves the
        // view unchanged.
        java.lang.Boolean mapLoader = mMapLoader;
        java.lang.Boolean mapView = mMapView;
        int mapLoaderJavaLangBooleanFalseJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int mapViewJavaLangBooleanFalseJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // safeUnbox turns null into false, so a null or false mapLoader hides mboundView2 with
        // GONE, which removes it from layout, not merely from view.
        if ((dirtyFlags & 0x12L) != 0) {
            // read safeUnbox(mapLoader)
            boolean mapLoaderJavaLangBooleanFalseJavaLangObjectNull = false;
            // read mapLoader
            mapLoaderJavaLangBooleanFalseJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(mapLoader);
            if((dirtyFlags & 0x12L) != 0) {
                if(mapLoaderJavaLangBooleanFalseJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(mapLoader) ? View.VISIBLE : View.GONE
                mapLoaderJavaLangBooleanFalseJavaLangObjectNullViewVISIBLEViewGONE = ((mapLoaderJavaLangBooleanFalseJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same rule applies to mapView and mboundView1: true gives VISIBLE, while false or
        // null gives GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            // read safeUnbox(mapView)
            boolean mapViewJavaLangBooleanFalseJavaLangObjectNull = false;
            // read mapView
            mapViewJavaLangBooleanFalseJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(mapView);
            if((dirtyFlags & 0x14L) != 0) {
                if(mapViewJavaLangBooleanFalseJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(mapView) ? View.VISIBLE : View.GONE
                mapViewJavaLangBooleanFalseJavaLangObjectNullViewVISIBLEViewGONE = ((mapViewJavaLangBooleanFalseJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A view is touched only when its bit is set, so setting one variable never resets the
        // other container's visibility.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setVisibility(mapViewJavaLangBooleanFalseJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView2.setVisibility(mapLoaderJavaLangBooleanFalseJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
