/*
 * Wraps the fragment_azdome_live layout by exposing its views as typed final fields and holding
 * six nullable Boolean flags, whose setters are left abstract for a concrete subclass. Callers get
 * an instance from the static inflate methods, which build the view tree from
 * R.layout.fragment_azdome_live, or from bind, which attaches to a tree already inflated from that
 * layout. The getters only read a flag back. Any change to the views happens inside the subclass's
 * setter and the rebind it requests.
 */
package com.garletro.cpdashcam.databinding;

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

@SuppressWarnings("unused")
public abstract class FragmentAzdomeLiveBinding extends ViewDataBinding {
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
  public final LinearLayout llDashCam;

  @NonNull
  public final LinearLayout llEvents;

  @NonNull
  public final LinearLayout llOnDemand;

  @NonNull
  public final FragmentContainerView mapLive;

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
   * This is the VideoView class from the libvlc media package, not android.widget.VideoView, so
   * calls on it follow that class's API.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView wiFi;

  /**
   * The flags are boxed Booleans that start null in this class, and every setter accepts null.
   * FragmentAzdomeLiveBindingImpl unboxes null as false, so a null flag hides its view.
   */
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

  /**
   * Hands the binding component, root and count of observed local fields to ViewDataBinding, then
   * stores each view. FragmentAzdomeLiveBindingImpl fills these arguments by position from its
   * bindings array, so reordering the parameters would put views in the wrong fields.
   */
  protected FragmentAzdomeLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout bottomSectionView, RelativeLayout bottomView,
      ImageView captureImage, CardView cardView, ImageView dashCamLocation, TextView deviceModel,
      ImageView direction, ImageView eventIcon, ImageView eventTripsHistoryList,
      RecyclerView eventsRcv, ImageView fullScreen, ImageView goToSettings, ImageView kmPerHour,
      TextView liveLabel, LinearLayout llDashCam, LinearLayout llEvents, LinearLayout llOnDemand,
      FragmentContainerView mapLive, ImageView muteAudio, TextView noData,
      ImageView onDemandRecording, ImageView playPause, ProgressBar progressBar,
      TextView recordingStatus, RelativeLayout searchTopView, ImageView timeLapseRecording,
      RelativeLayout topRelativeLayout, TextView trips, LinearLayout tryAgain,
      TextView tvRecordTimer, RelativeLayout videoStreamCardView, VideoView videoView,
      ImageView wiFi) {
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
    this.llDashCam = llDashCam;
    this.llEvents = llEvents;
    this.llOnDemand = llOnDemand;
    this.mapLive = mapLive;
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
   * Abstract so the concrete binding decides how a new value reaches the views. The matching
   * getter just returns whatever was last stored.
   */
  public abstract void setRelativeRecyclerViewLayout(@Nullable Boolean relativeRecyclerViewLayout);

  @Nullable
  public Boolean getRelativeRecyclerViewLayout() {
    return mRelativeRecyclerViewLayout;
  }

  public abstract void setEventTripsLayout(@Nullable Boolean eventTripsLayout);

  @Nullable
  public Boolean getEventTripsLayout() {
    return mEventTripsLayout;
  }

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
   * Uses the default binding component. attachToRoot keeps LayoutInflater's meaning: when true,
   * the new tree is added to root.
   */
  @NonNull
  public static FragmentAzdomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate or bind here that has no component parameter forwards to one of these deprecated
   * overloads, passing DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentAzdomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAzdomeLiveBinding>inflateInternal(inflater, R.layout.fragment_azdome_live, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false. The returned root is therefore not
   * attached anywhere, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentAzdomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAzdomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAzdomeLiveBinding>inflateInternal(inflater, R.layout.fragment_azdome_live, null, false, component);
  }

  /**
   * The view must be the root of a tree already inflated from fragment_azdome_live.
   */
  public static FragmentAzdomeLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAzdomeLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this binding.
    return (FragmentAzdomeLiveBinding)bind(component, view, R.layout.fragment_azdome_live);
  }
}
