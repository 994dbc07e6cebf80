/*
 * Finds every view of the playback layout by position in one mapBindings pass, records in a bit
 * mask which variables have changed, and in executeBindings turns four of them into View.VISIBLE
 * or View.GONE for five views. The map loader, map view, filter layout and progress bar setters
 * store their value, set one bit under the object lock, notify observers and request a rebind.
 * executeBindings takes and clears the mask under that lock, then touches only the views whose
 * bits are set. Bit 0x40 stands for all variables; invalidateAll sets it, so the first pass after
 * construction applies every visibility. The list layout and relative recycler view layout setters
 * only store their value.
 */
package com.garletro.cpdashcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public class FragmentX21PlaybackBindingImpl extends FragmentX21PlaybackBinding {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; the slot must equal the
        // bindings index the private constructor reads, e.g. R.id.back goes to slot 8, which
        // becomes the back argument. Slots 0 to 5 are left out here; they hold the root and the
        // five views whose visibility is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_stream_card_view, 6);
        sViewsWithIds.put(R.id.search_top_view, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.device_name, 9);
        sViewsWithIds.put(R.id.go_to_settings, 10);
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.mpegSurfacePlayer, 12);
        sViewsWithIds.put(R.id.x21currentPosition, 13);
        sViewsWithIds.put(R.id.x21SeekBar, 14);
        sViewsWithIds.put(R.id.x21FileDuration, 15);
        sViewsWithIds.put(R.id.min_screen, 16);
        sViewsWithIds.put(R.id.tvVideoTitle, 17);
        sViewsWithIds.put(R.id.bottom_view, 18);
        sViewsWithIds.put(R.id.go_to_live, 19);
        sViewsWithIds.put(R.id.full_screen, 20);
        sViewsWithIds.put(R.id.bottom_section_view, 21);
        sViewsWithIds.put(R.id.mapViewListener, 22);
        sViewsWithIds.put(R.id.mapIcon, 23);
        sViewsWithIds.put(R.id.download_video_file, 24);
        sViewsWithIds.put(R.id.downloadIcon, 25);
        sViewsWithIds.put(R.id.iconCalander, 26);
        sViewsWithIds.put(R.id.dateIcon, 27);
        sViewsWithIds.put(R.id.btnAll, 28);
        sViewsWithIds.put(R.id.checkAll, 29);
        sViewsWithIds.put(R.id.btnRegular, 30);
        sViewsWithIds.put(R.id.checkRegular, 31);
        sViewsWithIds.put(R.id.btnEvents, 32);
        sViewsWithIds.put(R.id.checkEvents, 33);
        sViewsWithIds.put(R.id.btnTimeLapse, 34);
        sViewsWithIds.put(R.id.checkTimeLapse, 35);
        sViewsWithIds.put(R.id.btnParking, 36);
        sViewsWithIds.put(R.id.checkParking, 37);
        sViewsWithIds.put(R.id.x21Rcv, 38);
        sViewsWithIds.put(R.id.mapPlayback, 39);
    }
    /**
     * Root view in slot 0 and the LinearLayout in slot 5; they have no public field, and
     * mboundView5 is the view whose visibility follows mapLoader.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public FragmentX21PlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the size of the bindings array, i.e. slots 0 through 39, one more than the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentX21PlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked; each slot is cast to the
        // type the base constructor expects in that position, e.g. bindings[4] becomes
        // mapLayoutAnimation and bindings[2] becomes mpegLoader.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[39]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.opengl.GLSurfaceView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Every view from slots 0 to 5, which sViewsWithIds does not list, has its tag set to null
        // once it has been located.
        this.mapLayoutAnimation.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mpegLoader.setTag(null);
        this.mpegPlay.setTag(null);
        this.scaleFilterLayout.setTag(null);
        // setRootTag ties this binding to the root view, so the data binding library can find this
        // instance again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so all five views get
        // their visibility before the first frame, whether or not a setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is included in every mask tested in
                // executeBindings (0x41, 0x42, 0x44, 0x48) and so already covers all pending bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value that exists before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching setter; an unknown id returns false, and a
        // non-Boolean value makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (12 == variableId) {
            setMapLoader((Boolean) variable);
        }
        else if (13 == variableId) {
            setMapView((Boolean) variable);
        }
        else if (4 == variableId) {
            setFilterLayout((Boolean) variable);
        }
        else if (9 == variableId) {
            setIsProgressBarEnable((Boolean) variable);
        }
        else if (11 == variableId) {
            setListLayout((Boolean) variable);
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
     * Each bound setter follows the same order: store the field, OR in its own bit (0x1 here),
     * notify with the id setVariable uses for it, then request a rebind that will later run
     * executeBindings.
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
    public void setFilterLayout(@Nullable Boolean FilterLayout) {
        this.mFilterLayout = FilterLayout;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setIsProgressBarEnable(@Nullable Boolean IsProgressBarEnable) {
        this.mIsProgressBarEnable = IsProgressBarEnable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind,
     * so changing it alone updates no view.
     */
    public void setListLayout(@Nullable Boolean ListLayout) {
        this.mListLayout = ListLayout;
    }
    /**
     * Same as setListLayout: the value is kept for the getter and has no effect on any view.
     */
    public void setRelativeRecyclerViewLayout(@Nullable Boolean RelativeRecyclerViewLayout) {
        this.mRelativeRecyclerViewLayout = RelativeRecyclerViewLayout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no objects whose field changes could require
        // a rebind.
        return false;
    }

    /**
     * Applies view visibilities for the variables that changed since the last binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter running at the same time either gets
        // into this snapshot or leaves its bit for the next pass; no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so every decision in this pass uses the same value
        // even if a setter changes the field meanwhile.
        java.lang.Boolean mapLoader = mMapLoader;
        java.lang.Boolean mapView = mMapView;
        java.lang.Boolean filterLayout = mFilterLayout;
        java.lang.Boolean isProgressBarEnable = mIsProgressBarEnable;
        // These defaults equal View.VISIBLE, but a value only reaches a view under the same mask
        // that computed it, so a default is never applied.
        int mapViewViewVISIBLEViewGONE = 0;
        int mapLoaderViewVISIBLEViewGONE = 0;
        int filterLayoutViewVISIBLEViewGONE = 0;
        int isProgressBarEnableViewGONEViewVISIBLE = 0;
        int isProgressBarEnableViewVISIBLEViewGONE = 0;

        // Example: after setMapLoader(Boolean.TRUE), dirtyFlags is 0x1; 0x1 & 0x41 is non-zero, so
        // this branch yields View.VISIBLE, and the other masks give 0, so no other view is
        // touched.
        if ((dirtyFlags & 0x41L) != 0) {
                    // mapLoader ? View.VISIBLE : View.GONE, null counts as false
                    if (mapLoader == null) {
                        mapLoaderViewVISIBLEViewGONE = View.GONE;
                    } else {
                        mapLoaderViewVISIBLEViewGONE = mapLoader ? View.VISIBLE : View.GONE;
                    }
        }
        if ((dirtyFlags & 0x42L) != 0) {
                    // mapView ? View.VISIBLE : View.GONE, null counts as false
                    if (mapView == null) {
                        mapViewViewVISIBLEViewGONE = View.GONE;
                    } else {
                        mapViewViewVISIBLEViewGONE = mapView ? View.VISIBLE : View.GONE;
                    }
        }
        if ((dirtyFlags & 0x44L) != 0) {
                    // filterLayout ? View.VISIBLE : View.GONE, null counts as false
                    if (filterLayout == null) {
                        filterLayoutViewVISIBLEViewGONE = View.GONE;
                    } else {
                        filterLayoutViewVISIBLEViewGONE = filterLayout ? View.VISIBLE : View.GONE;
                    }
        }
        // One flag drives two views in opposite ways: true shows mpegLoader and hides mpegPlay,
        // while false or null hides mpegLoader and shows mpegPlay.
        if ((dirtyFlags & 0x48L) != 0) {
                    // isProgressBarEnable ? View.GONE : View.VISIBLE, null counts as false
                    if (isProgressBarEnable == null) {
                        isProgressBarEnableViewGONEViewVISIBLE = View.VISIBLE;
                    } else {
                        isProgressBarEnableViewGONEViewVISIBLE = isProgressBarEnable ? View.GONE : View.VISIBLE;
                    }
                    // isProgressBarEnable ? View.VISIBLE : View.GONE, null counts as false
                    if (isProgressBarEnable == null) {
                        isProgressBarEnableViewVISIBLEViewGONE = View.GONE;
                    } else {
                        isProgressBarEnableViewVISIBLEViewGONE = isProgressBarEnable ? View.VISIBLE : View.GONE;
                    }
        }
        // Each view is updated under the same mask that computed its value, so a view whose
        // variable did not change keeps any visibility set on it elsewhere.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mapLayoutAnimation.setVisibility(mapViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView5.setVisibility(mapLoaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mpegLoader.setVisibility(isProgressBarEnableViewVISIBLEViewGONE);
            this.mpegPlay.setVisibility(isProgressBarEnableViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.scaleFilterLayout.setVisibility(filterLayoutViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the mask to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
