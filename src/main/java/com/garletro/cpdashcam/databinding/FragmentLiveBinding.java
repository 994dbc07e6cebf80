/*
 * Exposes typed references to the views of the fragment_live layout, together with seven nullable
 * Boolean values. A concrete subclass receives those values through abstract setters, and the
 * getters here read them back. The protected constructor delivers each view once, and it is held
 * in a final field. The static inflate and bind methods create or locate the binding through
 * ViewDataBinding helpers keyed by the fragment_live resource.
 */
package com.garletro.cpdashcam.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import org.videolan.libvlc.media.VideoView;

/**
 * Besides plain Android widgets, the fields include a CardView, a FragmentContainerView, a
 * GLSurfaceView and the libVLC VideoView, so those libraries must be available for the layout to
 * inflate.
 */
public abstract class FragmentLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomSectionView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final ImageView captureImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView dashCamLocation;

  @NonNull
  public final TextView deviceModel;

  @NonNull
  public final ImageView direction;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final ImageView eventTripsHistoryList;

  @NonNull
  public final RecyclerView eventsRcv;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView goToSettings;

  @NonNull
  public final ImageView kmPerHour;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final RelativeLayout liveViewLayout;

  @NonNull
  public final RelativeLayout llCameraSwitchLayout;

  @NonNull
  public final LinearLayout llDashCam;

  @NonNull
  public final LinearLayout llEvents;

  @NonNull
  public final LinearLayout llOnDemand;

  @NonNull
  public final ImageView logoIcon;

  /**
   * Holds only the container view. Whatever fragment is placed in it is not referenced by this
   * binding.
   */
  @NonNull
  public final FragmentContainerView mapLive;

  @NonNull
  public final ImageView minScreen;

  @NonNull
  public final GLSurfaceView mpegSurfacePlayer;

  @NonNull
  public final ImageView muteAudio;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ImageView onDemandRecording;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recordingStatus;

  @NonNull
  public final RelativeLayout searchTopView;

  @NonNull
  public final ImageView timeLapseRecording;

  @NonNull
  public final RelativeLayout topRelativeLayout;

  @NonNull
  public final TextView trips;

  @NonNull
  public final LinearLayout tryAgain;

  @NonNull
  public final TextView tvRecordTimer;

  @NonNull
  public final RelativeLayout videoStreamCardView;

  /**
   * This type comes from org.videolan.libvlc.media, not from android.widget.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView wiFi;

  @Bindable
  protected Boolean mRelativeRecyclerViewLayout;

  @Bindable
  protected Boolean mEventTripsLayout;

  @Bindable
  protected Boolean mMapView;

  @Bindable
  protected Boolean mIsProgressBarEnable;

  @Bindable
  protected Boolean mMapLoader;

  @Bindable
  protected Boolean mNoDataFound;

  @Bindable
  protected Boolean mMpegView;

  /**
   * Views arrive in the same order as the fields and are stored one to one. The Boolean values are
   * not parameters, so this constructor leaves them unset.
   */
  protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout bottomSectionView, RelativeLayout bottomView,
      ImageView captureImage, CardView cardView, ImageView dashCamLocation, TextView deviceModel,
      ImageView direction, ImageView eventIcon, ImageView eventTripsHistoryList,
      RecyclerView eventsRcv, ImageView fullScreen, ImageView goToSettings, ImageView kmPerHour,
      TextView liveLabel, RelativeLayout liveViewLayout, RelativeLayout llCameraSwitchLayout,
      LinearLayout llDashCam, LinearLayout llEvents, LinearLayout llOnDemand, ImageView logoIcon,
      FragmentContainerView mapLive, ImageView minScreen, GLSurfaceView mpegSurfacePlayer,
      ImageView muteAudio, TextView noData, ImageView onDemandRecording, ImageView playPause,
      ProgressBar progressBar, TextView recordingStatus, RelativeLayout searchTopView,
      ImageView timeLapseRecording, RelativeLayout topRelativeLayout, TextView trips,
      LinearLayout tryAgain, TextView tvRecordTimer, RelativeLayout videoStreamCardView,
      VideoView videoView, ImageView wiFi) {
    // _localFieldCount sizes the base class's set of observers for observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomSectionView = bottomSectionView;
    this.bottomView = bottomView;
    this.captureImage = captureImage;
    this.cardView = cardView;
    this.dashCamLocation = dashCamLocation;
    this.deviceModel = deviceModel;
    this.direction = direction;
    this.eventIcon = eventIcon;
    this.eventTripsHistoryList = eventTripsHistoryList;
    this.eventsRcv = eventsRcv;
    this.fullScreen = fullScreen;
    this.goToSettings = goToSettings;
    this.kmPerHour = kmPerHour;
    this.liveLabel = liveLabel;
    this.liveViewLayout = liveViewLayout;
    this.llCameraSwitchLayout = llCameraSwitchLayout;
    this.llDashCam = llDashCam;
    this.llEvents = llEvents;
    this.llOnDemand = llOnDemand;
    this.logoIcon = logoIcon;
    this.mapLive = mapLive;
    this.minScreen = minScreen;
    this.mpegSurfacePlayer = mpegSurfacePlayer;
    this.muteAudio = muteAudio;
    this.noData = noData;
    this.onDemandRecording = onDemandRecording;
    this.playPause = playPause;
    this.progressBar = progressBar;
    this.recordingStatus = recordingStatus;
    this.searchTopView = searchTopView;
    this.timeLapseRecording = timeLapseRecording;
    this.topRelativeLayout = topRelativeLayout;
    this.trips = trips;
    this.tryAgain = tryAgain;
    this.tvRecordTimer = tvRecordTimer;
    this.videoStreamCardView = videoStreamCardView;
    this.videoView = videoView;
    this.wiFi = wiFi;
  }

  /**
   * The setter is abstract, so the concrete binding decides how the value is stored and whether
   * setting it triggers a rebind.
   */
  public abstract void setRelativeRecyclerViewLayout(@Nullable Boolean relativeRecyclerViewLayout);

  @Nullable
  public Boolean getRelativeRecyclerViewLayout() {
    // Returns the field as is, so the result is null whenever no value has been stored.
    return mRelativeRecyclerViewLayout;
  }

  public abstract void setEventTripsLayout(@Nullable Boolean eventTripsLayout);

  @Nullable
  public Boolean getEventTripsLayout() {
    return mEventTripsLayout;
  }

  /**
   * Like every setter here, it accepts null, and the matching getter returns that null unchanged.
   */
  public abstract void setMapView(@Nullable Boolean mapView);

  @Nullable
  public Boolean getMapView() {
    return mMapView;
  }

  public abstract void setIsProgressBarEnable(@Nullable Boolean isProgressBarEnable);

  @Nullable
  public Boolean getIsProgressBarEnable() {
    return mIsProgressBarEnable;
  }

  public abstract void setMapLoader(@Nullable Boolean mapLoader);

  @Nullable
  public Boolean getMapLoader() {
    return mMapLoader;
  }

  public abstract void setNoDataFound(@Nullable Boolean noDataFound);

  @Nullable
  public Boolean getNoDataFound() {
    return mNoDataFound;
  }

  /**
   * The last of the seven setter and getter pairs. It has the same nullable contract as the
   * others.
   */
  public abstract void setMpegView(@Nullable Boolean mpegView);

  @Nullable
  public Boolean getMpegView() {
    return mMpegView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_live and returns the binding created for it. When
    // attachToRoot is false, the caller must add the root view to a parent itself.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the view tree comes back detached.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View view) {
    // Expects the root of an already inflated fragment_live tree, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding registered for R.layout.fragment_live is a
    // FragmentLiveBinding.
    return (FragmentLiveBinding)bind(component, view, R.layout.fragment_live);
  }
}
