/*
 * Wraps the views of the full-screen playback layout so callers reach them through typed fields
 * instead of repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or hands an already inflated root to bind directly. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent,
 * so a returned object only ever holds non-null views. getRoot returns the FrameLayout that the
 * lookups were made under.
 */
package com.garletro.cpdashcam.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garletro.cpdashcam.R;

public final class ActivityX21PlaybackFullScreenBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which is how the ViewBinding contract exposes the
   * top-level view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView minScreen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GLSurfaceView vlcSurface;

  @NonNull
  public final TextView x21FileDuration;

  @NonNull
  public final SeekBar x21SeekBar;

  @NonNull
  public final TextView x21currentPosition;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityX21PlaybackFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fullscreenContentControls, @NonNull ImageView logoIcon,
      @NonNull ImageView minScreen, @NonNull ProgressBar progressBar,
      @NonNull GLSurfaceView vlcSurface, @NonNull TextView x21FileDuration,
      @NonNull SeekBar x21SeekBar, @NonNull TextView x21currentPosition) {
    this.rootView = rootView;
    this.fullscreenContentControls = fullscreenContentControls;
    this.logoIcon = logoIcon;
    this.minScreen = minScreen;
    this.progressBar = progressBar;
    this.vlcSurface = vlcSurface;
    this.x21FileDuration = x21FileDuration;
    this.x21SeekBar = x21SeekBar;
    this.x21currentPosition = x21currentPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX21PlaybackFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX21PlaybackFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards; parent must be non-null when
    // attachToParent is true, or the addView call below throws.
    View root = inflater.inflate(R.layout.activity_x21_playback_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX21PlaybackFullScreenBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so when a lookup fails and control breaks out of the labelled
    // block, id names the view that was missing.
    int id;
    missingId: {
      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.logoIcon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.min_screen;
      ImageView minScreen = ViewBindings.findChildViewById(rootView, id);
      if (minScreen == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vlcSurface;
      GLSurfaceView vlcSurface = ViewBindings.findChildViewById(rootView, id);
      if (vlcSurface == null) {
        break missingId;
      }

      id = R.id.x21FileDuration;
      TextView x21FileDuration = ViewBindings.findChildViewById(rootView, id);
      if (x21FileDuration == null) {
        break missingId;
      }

      id = R.id.x21SeekBar;
      SeekBar x21SeekBar = ViewBindings.findChildViewById(rootView, id);
      if (x21SeekBar == null) {
        break missingId;
      }

      id = R.id.x21currentPosition;
      TextView x21currentPosition = ViewBindings.findChildViewById(rootView, id);
      if (x21currentPosition == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast requires the inflated root to
      // be a FrameLayout.
      return new ActivityX21PlaybackFullScreenBinding((FrameLayout) rootView,
          fullscreenContentControls, logoIcon, minScreen, progressBar, vlcSurface, x21FileDuration,
          x21SeekBar, x21currentPosition);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
