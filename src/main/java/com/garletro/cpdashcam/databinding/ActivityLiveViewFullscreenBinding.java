/*
 * Exposes the full-screen live view's logoIcon, minScreen icon, GL surface, progress bar and
 * libVLC VideoView, plus the Boolean mpegView variable that decides which of the two player views
 * is visible. Callers obtain an instance through inflate or bind. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to their deprecated twins, which hand the
 * activity_live_view_fullscreen layout to ViewDataBinding. The view fields are set once in the
 * constructor, while mMpegView changes only through the subclass setter, which schedules the
 * visibility swap.
 */
package com.garletro.cpdashcam.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garletro.cpdashcam.R;
import org.videolan.libvlc.media.VideoView;

/**
 * Holds the views of R.layout.activity_live_view_fullscreen plus the mpegView layout variable,
 * which picks the ffmpeg GL surface (true) or the libVLC video view (false).
 */
public abstract class ActivityLiveViewFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView minScreen;

  @NonNull
  public final GLSurfaceView mpegSurface;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoView videoView;

  /**
   * Read back by getMpegView. Assigning it directly bypasses the dirty flag, so the visible player
   * would not change.
   */
  @Bindable
  protected Boolean mMpegView;

  protected ActivityLiveViewFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoIcon, ImageView minScreen, GLSurfaceView mpegSurface,
      ProgressBar progressBar, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoIcon = logoIcon;
    this.minScreen = minScreen;
    this.mpegSurface = mpegSurface;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  /**
   * Null behaves like false in the subclass, which leaves the video view visible.
   */
  public abstract void setMpegView(@Nullable Boolean mpegView);

  @Nullable
  public Boolean getMpegView() {
    return mMpegView;
  }

  @NonNull
  public static ActivityLiveViewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveViewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityLiveViewFullscreenBinding>inflateInternal(inflater, R.layout.activity_live_view_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveViewFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveViewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveViewFullscreenBinding>inflateInternal(inflater, R.layout.activity_live_view_fullscreen, null, false, component);
  }

  public static ActivityLiveViewFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveViewFullscreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLiveViewFullscreenBinding)bind(component, view, R.layout.activity_live_view_fullscreen);
  }
}
