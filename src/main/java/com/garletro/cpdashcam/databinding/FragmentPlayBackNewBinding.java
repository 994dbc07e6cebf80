/*
 * Gives typed, non-null handles to the views of the playback screen layout, plus four nullable
 * Boolean binding variables and static factories that inflate or bind that layout. Every inflate
 * and bind method ends in the data binding library. The library builds the concrete subclass and
 * passes each located view into the protected constructor, which stores it in a final field.
 * Callers read views through the fields and set the variables through the abstract setters, whose
 * implementations decide which values actually change view state.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garletro.cpdashcam.R;
import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Abstract so that the layout-specific subclass supplies the setters and the binding logic.
 * Callers hold this type, since every factory here is declared to return it.
 */
public abstract class FragmentPlayBackNewBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it keeps pointing at the
     * same view instance for the life of the binding. A view swapped into the hierarchy later is
     * not reflected here.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout bottomSectionView;

    @NonNull
    public final RelativeLayout bottomView;

    @NonNull
    public final LinearLayout btnAll;

    @NonNull
    public final LinearLayout btnEvents;

    @NonNull
    public final LinearLayout btnParking;

    @NonNull
    public final LinearLayout btnRegular;

    @NonNull
    public final LinearLayout btnTimeLapse;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView checkAll;

    @NonNull
    public final ImageView checkEvents;

    @NonNull
    public final ImageView checkParking;

    @NonNull
    public final ImageView checkRegular;

    @NonNull
    public final ImageView checkTimeLapse;

    @NonNull
    public final ConstraintLayout clEvent;

    @NonNull
    public final ConstraintLayout clNormal;

    @NonNull
    public final ConstraintLayout clParking;

    @NonNull
    public final ConstraintLayout clTimeLapse;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final ImageView deleteVideoFile;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final ImageView direction;

    @NonNull
    public final ImageView downloadVideoFile;

    @NonNull
    public final FrameLayout flWrapper;

    @NonNull
    public final ImageView fullScreen;

    /**
     * Typed as ExoPlayer's StyledPlayerView rather than a plain View, so callers can reach
     * player-specific methods without a cast.
     */
    @NonNull
    public final StyledPlayerView fullscreenContent;

    @NonNull
    public final TextView goToLive;

    @NonNull
    public final ImageView goToSettings;

    @NonNull
    public final ImageView iconCalander;

    @NonNull
    public final ImageView ivEvent;

    @NonNull
    public final ImageView ivFullScreen;

    @NonNull
    public final ImageView ivMap;

    @NonNull
    public final ImageView ivNormal;

    @NonNull
    public final ImageView ivParkingMonitor;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPlayold;

    @NonNull
    public final ImageView ivTimeLapse;

    @NonNull
    public final ImageView kmPerHour;

    /**
     * These two containers show whatever fragment is added to them, not content set through this
     * binding.
     */
    @NonNull
    public final FragmentContainerView livePlayer;

    @NonNull
    public final FragmentContainerView mapPlayback;

    @NonNull
    public final ImageView mapViewListener;

    @NonNull
    public final ImageView minScreen;

    @NonNull
    public final TextView playBackDate;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout rulerParentLayout;

    @NonNull
    public final LinearLayout scaleFilterLayout;

    @NonNull
    public final RelativeLayout searchTopView;

    @NonNull
    public final ImageView timeLapseRecording;

    /**
     * Two fields share the custom TimeRuleView type. The constructor takes them in the order
     * timeRuleView then timeRuleViewold, and swapping those arguments would still compile.
     */
    @NonNull
    public final TimeRuleView timeRuleView;

    @NonNull
    public final TimeRuleView timeRuleViewold;

    @NonNull
    public final FrameLayout titleBarContainer;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEvent;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvNormal;

    @NonNull
    public final TextView tvParking;

    @NonNull
    public final TextView tvSelectedTime;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeLapse;

    @NonNull
    public final TextView tvVideoTitle;

    @NonNull
    public final RelativeLayout videoStreamCardView;

    /**
     * Binding variables are boxed and may be null. The subclass unboxes them with safeUnbox before
     * they reach a view, so null behaves as false there.
     */
    @Bindable
    protected Boolean mFilterLayout;

    @Bindable
    protected Boolean mMapLoader;

    @Bindable
    protected Boolean mMapView;

    @Bindable
    protected Boolean mScaleLayout;

    /**
     * Receives views by position, so the subclass's argument order must match this parameter list
     * exactly. Many parameters share a type, such as the ImageViews, so a misordered call compiles
     * and stores the wrong view in a field.
     */
    protected FragmentPlayBackNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView back, LinearLayout bottomSectionView, RelativeLayout bottomView,
                                         LinearLayout btnAll, LinearLayout btnEvents, LinearLayout btnParking,
                                         LinearLayout btnRegular, LinearLayout btnTimeLapse, CardView cardView,
                                         ImageView checkAll, ImageView checkEvents, ImageView checkParking,
                                         ImageView checkRegular, ImageView checkTimeLapse, ConstraintLayout clEvent,
                                         ConstraintLayout clNormal, ConstraintLayout clParking,
                                         ConstraintLayout clTimeLapse, ConstraintLayout clToolBar,
                                         ImageView deleteVideoFile, TextView deviceName, ImageView direction,
                                         ImageView downloadVideoFile, FrameLayout flWrapper, ImageView fullScreen,
                                         StyledPlayerView fullscreenContent, TextView goToLive, ImageView goToSettings,
                                         ImageView iconCalander, ImageView ivEvent, ImageView ivFullScreen,
                                         ImageView ivMap, ImageView ivNormal, ImageView ivParkingMonitor,
                                         ImageView ivPlay, ImageView ivPlayold, ImageView ivTimeLapse,
                                         ImageView kmPerHour, FragmentContainerView livePlayer,
                                         FragmentContainerView mapPlayback, ImageView mapViewListener,
                                         ImageView minScreen, TextView playBackDate, ProgressBar progressBar,
                                         FrameLayout rulerParentLayout, LinearLayout scaleFilterLayout,
                                         RelativeLayout searchTopView, ImageView timeLapseRecording,
                                         TimeRuleView timeRuleView, TimeRuleView timeRuleViewold,
                                         FrameLayout titleBarContainer, TextView tvDate, TextView tvEvent,
                                         TextView tvFileName, TextView tvNormal, TextView tvParking,
                                         TextView tvSelectedTime, TextView tvTime, TextView tvTimeLapse,
                                         TextView tvVideoTitle, RelativeLayout videoStreamCardView) {
        // Hands the root and the local observable field count to ViewDataBinding before any field
        // is set. The subclass passes zero, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bottomSectionView = bottomSectionView;
        this.bottomView = bottomView;
        this.btnAll = btnAll;
        this.btnEvents = btnEvents;
        this.btnParking = btnParking;
        this.btnRegular = btnRegular;
        this.btnTimeLapse = btnTimeLapse;
        this.cardView = cardView;
        this.checkAll = checkAll;
        this.checkEvents = checkEvents;
        this.checkParking = checkParking;
        this.checkRegular = checkRegular;
        this.checkTimeLapse = checkTimeLapse;
        this.clEvent = clEvent;
        this.clNormal = clNormal;
        this.clParking = clParking;
        this.clTimeLapse = clTimeLapse;
        this.clToolBar = clToolBar;
        this.deleteVideoFile = deleteVideoFile;
        this.deviceName = deviceName;
        this.direction = direction;
        this.downloadVideoFile = downloadVideoFile;
        this.flWrapper = flWrapper;
        this.fullScreen = fullScreen;
        this.fullscreenContent = fullscreenContent;
        this.goToLive = goToLive;
        this.goToSettings = goToSettings;
        this.iconCalander = iconCalander;
        this.ivEvent = ivEvent;
        this.ivFullScreen = ivFullScreen;
        this.ivMap = ivMap;
        this.ivNormal = ivNormal;
        this.ivParkingMonitor = ivParkingMonitor;
        this.ivPlay = ivPlay;
        this.ivPlayold = ivPlayold;
        this.ivTimeLapse = ivTimeLapse;
        this.kmPerHour = kmPerHour;
        this.livePlayer = livePlayer;
        this.mapPlayback = mapPlayback;
        this.mapViewListener = mapViewListener;
        this.minScreen = minScreen;
        this.playBackDate = playBackDate;
        this.progressBar = progressBar;
        this.rulerParentLayout = rulerParentLayout;
        this.scaleFilterLayout = scaleFilterLayout;
        this.searchTopView = searchTopView;
        this.timeLapseRecording = timeLapseRecording;
        this.timeRuleView = timeRuleView;
        this.timeRuleViewold = timeRuleViewold;
        this.titleBarContainer = titleBarContainer;
        this.tvDate = tvDate;
        this.tvEvent = tvEvent;
        this.tvFileName = tvFileName;
        this.tvNormal = tvNormal;
        this.tvParking = tvParking;
        this.tvSelectedTime = tvSelectedTime;
        this.tvTime = tvTime;
        this.tvTimeLapse = tvTimeLapse;
        this.tvVideoTitle = tvVideoTitle;
        this.videoStreamCardView = videoStreamCardView;
    }

    /**
     * Plain reads of the stored variable: they return null until the matching setter has run, and
     * they neither trigger nor wait for a rebind.
     */
    public Boolean getFilterLayout() {
        return mFilterLayout;
    }

    public Boolean getScaleLayout() {
        return mScaleLayout;
    }

    public Boolean getMapView() {
        return mMapView;
    }

    public Boolean getMapLoader() {
        return mMapLoader;
    }

    /**
     * Left to the subclass, which decides whether a new value marks the binding dirty and
     * schedules view updates or is only stored.
     */
    public abstract void setFilterLayout(@Nullable Boolean mFilterLayout);

    public abstract void setMapLoader(@Nullable Boolean mMapLoader);

    public abstract void setMapView(@Nullable Boolean mMapView);

    public abstract void setScaleLayout(@Nullable Boolean mScaleLayout);

    /**
     * Inflates with the library's default component. With attachToRoot false, the returned root is
     * not added to the parent, which then only supplies layout parameters.
     */
    @NonNull
    public static FragmentPlayBackNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both component-taking overloads call inflateInternal with this fixed layout id, which
     * inflates the layout and wraps the result in the binding for that layout.
     */
    @Deprecated
    @NonNull
    public static FragmentPlayBackNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPlayBackNewBinding>inflateInternal(inflater,
                R.layout.fragment_play_back_new, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets layout parameters only
     * once some container adds it.
     */
    @NonNull
    public static FragmentPlayBackNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlayBackNewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<FragmentPlayBackNewBinding>inflateInternal(inflater,
                R.layout.fragment_play_back_new, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one. The view is expected
     * to be the root of this layout so the base class produces this binding type.
     */
    public static FragmentPlayBackNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the component first to the base class's bind along with this layout id, then casts
     * the generic result to this type.
     */
    @Deprecated
    public static FragmentPlayBackNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPlayBackNewBinding)bind(component, view, R.layout.fragment_play_back_new);
    }
}
