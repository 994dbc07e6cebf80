/*
 * Gives typed access to the views of the fragment_play_back layout and to five nullable Boolean
 * variables that drive parts of it. Callers get an instance through the static inflate or bind
 * methods. These hand the layout resource to the ViewDataBinding base class and cast the result to
 * this type, while a concrete subclass supplies the setters and the rebinding logic. The
 * constructor stores one final reference per view, so widgets are reached without findViewById
 * lookups. The getters read back whatever the setters last stored in the @Bindable fields, which
 * are the state shared with the subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.garletro.cpdashcam.R;
import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Abstract so the variable setters can be left to a subclass; every view field below is final and
 * assigned once, in the constructor.
 */
public abstract class FragmentPlayBackBinding extends ViewDataBinding {
  /**
   * Each field here and below holds one widget of the layout, already cast to its concrete type,
   * for example the StyledPlayerView in fullscreenContent and the TimeRuleView in timeRuleView.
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
  public final ImageView cameraSwitchIcon;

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
  public final ImageView dateIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView direction;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final LinearLayout downloadVideoFile;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final StyledPlayerView fullscreenContent;

  @NonNull
  public final TextView goToLive;

  @NonNull
  public final ImageView goToSettings;

  @NonNull
  public final LinearLayout iconCalander;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView kmPerHour;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final RelativeLayout mapLayoutAnimation;

  @NonNull
  public final FragmentContainerView mapPlayback;

  @NonNull
  public final LinearLayout mapViewListener;

  @NonNull
  public final ImageView minScreen;

  @NonNull
  public final TextView playBackDate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvTimeRuler;

  @NonNull
  public final TextView recordingPause;

  @NonNull
  public final FrameLayout rulerParentLayout;

  @NonNull
  public final LinearLayout scaleFilterLayout;

  @NonNull
  public final ProgressBar scaleProgress;

  @NonNull
  public final LinearLayout scaleWithAllCamera;

  @NonNull
  public final RelativeLayout searchTopView;

  @NonNull
  public final TimeRuleView timeRuleView;

  @NonNull
  public final TextView tvSelectedTime;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final RelativeLayout videoStreamCardView;

  /**
   * These are boxed Booleans, so each can be null as well as true or false; the getters return
   * null until a setter has stored a value.
   */
  @Bindable
  protected Boolean mScaleLayout;

  @Bindable
  protected Boolean mMapLoader;

  @Bindable
  protected Boolean mMapView;

  @Bindable
  protected Boolean mFilterLayout;

  @Bindable
  protected Boolean mMpegView;

  /**
   * _localFieldCount tells the base class how many observable local fields it tracks. The views
   * must arrive in exactly this parameter order, because each is stored under the field of the
   * matching name; swapping two of the same type would compile but expose the wrong widget.
   */
  protected FragmentPlayBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout bottomSectionView, RelativeLayout bottomView,
      LinearLayout btnAll, LinearLayout btnEvents, LinearLayout btnParking, LinearLayout btnRegular,
      LinearLayout btnTimeLapse, ImageView cameraSwitchIcon, CardView cardView, ImageView checkAll,
      ImageView checkEvents, ImageView checkParking, ImageView checkRegular,
      ImageView checkTimeLapse, ImageView dateIcon, TextView deviceName, ImageView direction,
      ImageView downloadIcon, LinearLayout downloadVideoFile, ImageView fullScreen,
      StyledPlayerView fullscreenContent, TextView goToLive, ImageView goToSettings,
      LinearLayout iconCalander, ImageView ivPlay, ImageView kmPerHour, ImageView mapIcon,
      RelativeLayout mapLayoutAnimation, FragmentContainerView mapPlayback,
      LinearLayout mapViewListener, ImageView minScreen, TextView playBackDate,
      ProgressBar progressBar, RecyclerView rcvTimeRuler, TextView recordingPause,
      FrameLayout rulerParentLayout, LinearLayout scaleFilterLayout, ProgressBar scaleProgress,
      LinearLayout scaleWithAllCamera, RelativeLayout searchTopView, TimeRuleView timeRuleView,
      TextView tvSelectedTime, TextView tvVideoTitle, RelativeLayout videoStreamCardView) {
    // The base class receives the binding component and root view before any field is assigned, as
    // Java requires super to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomSectionView = bottomSectionView;
    this.bottomView = bottomView;
    this.btnAll = btnAll;
    this.btnEvents = btnEvents;
    this.btnParking = btnParking;
    this.btnRegular = btnRegular;
    this.btnTimeLapse = btnTimeLapse;
    this.cameraSwitchIcon = cameraSwitchIcon;
    this.cardView = cardView;
    this.checkAll = checkAll;
    this.checkEvents = checkEvents;
    this.checkParking = checkParking;
    this.checkRegular = checkRegular;
    this.checkTimeLapse = checkTimeLapse;
    this.dateIcon = dateIcon;
    this.deviceName = deviceName;
    this.direction = direction;
    this.downloadIcon = downloadIcon;
    this.downloadVideoFile = downloadVideoFile;
    this.fullScreen = fullScreen;
    this.fullscreenContent = fullscreenContent;
    this.goToLive = goToLive;
    this.goToSettings = goToSettings;
    this.iconCalander = iconCalander;
    this.ivPlay = ivPlay;
    this.kmPerHour = kmPerHour;
    this.mapIcon = mapIcon;
    this.mapLayoutAnimation = mapLayoutAnimation;
    this.mapPlayback = mapPlayback;
    this.mapViewListener = mapViewListener;
    this.minScreen = minScreen;
    this.playBackDate = playBackDate;
    this.progressBar = progressBar;
    this.rcvTimeRuler = rcvTimeRuler;
    this.recordingPause = recordingPause;
    this.rulerParentLayout = rulerParentLayout;
    this.scaleFilterLayout = scaleFilterLayout;
    this.scaleProgress = scaleProgress;
    this.scaleWithAllCamera = scaleWithAllCamera;
    this.searchTopView = searchTopView;
    this.timeRuleView = timeRuleView;
    this.tvSelectedTime = tvSelectedTime;
    this.tvVideoTitle = tvVideoTitle;
    this.videoStreamCardView = videoStreamCardView;
  }

  /**
   * Left abstract so the subclass decides how a new value reaches the views; the getter below only
   * reads the field back.
   */
  public abstract void setScaleLayout(@Nullable Boolean scaleLayout);

  /**
   * Returns the raw stored value, which may be null, so unboxing it directly into a boolean would
   * throw NullPointerException.
   */
  @Nullable
  public Boolean getScaleLayout() {
    return mScaleLayout;
  }

  public abstract void setMapLoader(@Nullable Boolean mapLoader);

  @Nullable
  public Boolean getMapLoader() {
    return mMapLoader;
  }

  public abstract void setMapView(@Nullable Boolean mapView);

  @Nullable
  public Boolean getMapView() {
    return mMapView;
  }

  public abstract void setFilterLayout(@Nullable Boolean filterLayout);

  @Nullable
  public Boolean getFilterLayout() {
    return mFilterLayout;
  }

  public abstract void setMpegView(@Nullable Boolean mpegView);

  @Nullable
  public Boolean getMpegView() {
    return mMpegView;
  }

  /**
   * Uses the default component from DataBindingUtil and delegates to the two-argument form. That
   * form inflates with no parent and attachToRoot false, so the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; the cast relies on inflateInternal
   * returning the binding built for R.layout.fragment_play_back.
   */
  @NonNull
  @Deprecated
  public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPlayBackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_back, null, false, component);
  }

  /**
   * Usual fragment form: pass the container as root with attachToRoot false, so layout params come
   * from the parent without the view being added yet.
   */
  @NonNull
  public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation as the single-argument path, but with the caller's parent and attach choice
    // passed through to inflateInternal.
    return (FragmentPlayBackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_back, root, attachToRoot, component);
  }

  /**
   * Wraps an already-inflated view instead of inflating a new one, using the default component.
   */
  public static FragmentPlayBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind looks up the binding for the given view and layout id, so the view must
    // come from fragment_play_back for the cast to hold.
    return (FragmentPlayBackBinding)bind(component, view, R.layout.fragment_play_back);
  }
}
