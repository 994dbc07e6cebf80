/*
 * Gives typed access to the X21 playback layout. It has a LinearLayout root holding a
 * GLSurfaceView for frames, back and full-screen images, a seek bar, a title and a current-time
 * label. The inflate overloads inflate activity_playback_x21_player and call bind, which checks
 * six ids in a fixed order. bind returns a binding only when all six are present, otherwise it
 * throws NullPointerException naming the first missing one.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.opengl.GLSurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garletro.cpdashcam.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for activity_playback_x21_player: the X21 stream surface, title, back and full-screen buttons, seek bar and current time.
 */
public final class ActivityPlaybackX21PlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backVideoPLayer;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView titleNameVideoPlayer;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * This is a GLSurfaceView, so whatever draws on it must set its renderer before it is first
   * attached to a window.
   */
  @NonNull
  public final GLSurfaceView vlcSurface;

  private ActivityPlaybackX21PlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView backVideoPLayer, @NonNull ImageView fullScreen, @NonNull SeekBar seekbar, @NonNull TextView titleNameVideoPlayer, @NonNull TextView tvCurrentTime, @NonNull GLSurfaceView vlcSurface) {
    this.rootView = rootView;
    this.backVideoPLayer = backVideoPLayer;
    this.fullScreen = fullScreen;
    this.seekbar = seekbar;
    this.titleNameVideoPlayer = titleNameVideoPlayer;
    this.tvCurrentTime = tvCurrentTime;
    this.vlcSurface = vlcSurface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackX21PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackX21PlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing the parent only lets its layout params apply to the
    // root.
    View root = inflater.inflate(R.layout.activity_playback_x21_player, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackX21PlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order back, full screen, seek bar, title, time, surface. If several
      // views are missing, only the first in that order is reported.
      id = R.id.backVideoPLayer;
      ImageView backVideoPLayer = ViewBindings.findChildViewById(rootView, id);
      if (backVideoPLayer == null) {
        // The labelled break skips the constructor and falls through to the exception with id
        // still set to this view's id.
        break missingId;
      }

      id = R.id.fullScreen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.titleNameVideoPlayer;
      TextView titleNameVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (titleNameVideoPlayer == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.vlcSurface;
      GLSurfaceView vlcSurface = ViewBindings.findChildViewById(rootView, id);
      if (vlcSurface == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root fails this cast.
      return new ActivityPlaybackX21PlayerBinding((LinearLayout) rootView, backVideoPLayer, fullScreen, seekbar, titleNameVideoPlayer, tvCurrentTime, vlcSurface);
    }
    // getResourceName turns the numeric id into a readable name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
