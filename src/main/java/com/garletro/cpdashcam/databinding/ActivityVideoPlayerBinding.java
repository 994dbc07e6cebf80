/*
 * Typed handle over the video player layout. Eight final fields hold the header, player and
 * full-screen views, and the subclass constructor sets them once. Static inflate and bind
 * factories go through ViewDataBinding with R.layout.activity_video_player, and the overloads
 * without a component pass the app's default one. There are no bindable variables, so callers
 * drive the player view and the toggles themselves.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binding for activity_video_player: header with back button and title, the player and the full-screen toggles.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backVideoPLayer;

  @NonNull
  public final ConstraintLayout constraintFullscreen;

  @NonNull
  public final ImageView fullScreen;

  /**
   * ExoPlayer's StyledPlayerView. The ExoPlayer UI library must be present for the layout to
   * inflate and for this type to resolve.
   */
  @NonNull
  public final StyledPlayerView fullscreenContent;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final ImageView minScreen;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final TextView titleNameVideoPlayer;

  /**
   * The order must match the subclass, which passes slots 1 to 8 in this order. Swapping two
   * parameters of the same type, such as two ImageViews, would still compile but bind the wrong
   * view.
   */
  protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backVideoPLayer,
      ConstraintLayout constraintFullscreen,
      ImageView fullScreen,
      StyledPlayerView fullscreenContent,
      RelativeLayout layoutHeader,
      ImageView minScreen,
      LinearLayout parentLinearLayout,
      TextView titleNameVideoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backVideoPLayer = backVideoPLayer;
    this.constraintFullscreen = constraintFullscreen;
    this.fullScreen = fullScreen;
    this.fullscreenContent = fullscreenContent;
    this.layoutHeader = layoutHeader;
    this.minScreen = minScreen;
    this.parentLinearLayout = parentLinearLayout;
    this.titleNameVideoPlayer = titleNameVideoPlayer;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the view comes back unattached.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_video_player.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoPlayerBinding)bind(component, view, R.layout.activity_video_player);
  }
}
