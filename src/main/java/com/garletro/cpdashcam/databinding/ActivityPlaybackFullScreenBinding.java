/*
 * Gives typed access to the full-screen playback layout, which is a FrameLayout holding a
 * StyledPlayerView, a close image and a title text. The inflate overloads inflate
 * activity_playback_full_screen and pass the result to bind. bind looks up each required child by
 * id and builds the binding only when all are found; otherwise it throws, naming the first missing
 * view.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garletro.cpdashcam.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for activity_playback_full_screen: the full-screen player, its close button and the clip title.
 */
public final class ActivityPlaybackFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledPlayerView fullScreenPlayback;

  @NonNull
  public final ImageView minScreen;

  @NonNull
  public final TextView tvVideoTitle;

  private ActivityPlaybackFullScreenBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView fullScreenPlayback, @NonNull ImageView minScreen, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.fullScreenPlayback = fullScreenPlayback;
    this.minScreen = minScreen;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but never attached here, so attaching happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_playback_full_screen, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup fails and the block is left, id still holds
      // the missing view's id.
      id = R.id.fullScreenPlayback;
      StyledPlayerView fullScreenPlayback = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenPlayback == null) {
        break missingId;
      }

      id = R.id.min_screen;
      ImageView minScreen = ViewBindings.findChildViewById(rootView, id);
      if (minScreen == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast requires the root of the view passed in to be a FrameLayout; any other root
      // throws ClassCastException.
      return new ActivityPlaybackFullScreenBinding((FrameLayout) rootView, fullScreenPlayback, minScreen, tvVideoTitle);
    }
    // The resource name turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
