/*
 * Exposes the two views of R.layout.fragment_exo_player, an ExoPlayer StyledPlayerView and a
 * ProgressBar, as final fields, and provides inflate and bind factories for that layout. The
 * inflate overloads go through ViewDataBinding.inflateInternal with the layout id, and the bind
 * overloads go through ViewDataBinding.bind on an existing view. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). FragmentExoPlayerBindingImpl supplies both views
 * from its mapped slots when it calls the constructor.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binding for fragment_exo_player: the player view and its buffering spinner.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentExoPlayerBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, the view with id fullscreen_content.
   */
  @NonNull
  public final StyledPlayerView fullscreenContent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Views arrive in the order fullscreenContent, progressBar, which matches slots 1 and 2 in
   * FragmentExoPlayerBindingImpl.
   */
  protected FragmentExoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StyledPlayerView fullscreenContent,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreenContent = fullscreenContent;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; a null root leaves it
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExoPlayerBinding>inflateInternal(inflater, R.layout.fragment_exo_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller adds getRoot() to its container itself.
    return ViewDataBinding.<FragmentExoPlayerBinding>inflateInternal(inflater, R.layout.fragment_exo_player, null, false, component);
  }

  public static FragmentExoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to come from fragment_exo_player, since the result is cast to this type.
    return (FragmentExoPlayerBinding)bind(component, view, R.layout.fragment_exo_player);
  }
}
