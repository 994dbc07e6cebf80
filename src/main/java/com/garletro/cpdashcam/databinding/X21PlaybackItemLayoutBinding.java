/*
 * Declares typed handles for one playback list item: the itemLayout container, the
 * playbackThumbNail image and three TextViews (fileName, recordingDate, recordingTime). The class
 * is abstract; a subclass such as X21PlaybackItemLayoutBindingImpl finds the views and hands them
 * to the protected constructor. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.x21_playback_item_layout, and the non-deprecated ones only add
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public abstract class X21PlaybackItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileName;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView playbackThumbNail;

  @NonNull
  public final TextView recordingDate;

  @NonNull
  public final TextView recordingTime;

  /**
   * Each field is set once here and, being final, keeps that view for the binding's life;
   * _localFieldCount goes to ViewDataBinding unchanged, and the shown subclass passes 0.
   */
  protected X21PlaybackItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fileName, LinearLayout itemLayout, ImageView playbackThumbNail,
      TextView recordingDate, TextView recordingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileName = fileName;
    this.itemLayout = itemLayout;
    this.playbackThumbNail = playbackThumbNail;
    this.recordingDate = recordingDate;
    this.recordingTime = recordingTime;
  }

  @NonNull
  public static X21PlaybackItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the item; with true, the item
    // is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X21PlaybackItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X21PlaybackItemLayoutBinding>inflateInternal(inflater, R.layout.x21_playback_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static X21PlaybackItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X21PlaybackItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the item comes back detached from any parent.
    return ViewDataBinding.<X21PlaybackItemLayoutBinding>inflateInternal(inflater, R.layout.x21_playback_item_layout, null, false, component);
  }

  public static X21PlaybackItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X21PlaybackItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from x21_playback_item_layout; the layout id picks the binding class, and the
    // cast assumes that class extends this one.
    return (X21PlaybackItemLayoutBinding)bind(component, view, R.layout.x21_playback_item_layout);
  }
}
