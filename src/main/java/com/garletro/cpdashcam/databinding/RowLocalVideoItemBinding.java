/*
 * Binds row_local_video_item: a FrameLayout root holding a localImageVideo RoundedImageView and a
 * localVideoCheckBox. Both inflate overloads end in bind, which looks up the two children and
 * fails with a NullPointerException naming the first one missing.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garletro.cpdashcam.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowLocalVideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the ID localImageVideo and cast to the makeramen RoundedImageView type.
   */
  @NonNull
  public final RoundedImageView localImageVideo;

  @NonNull
  public final AppCompatCheckBox localVideoCheckBox;

  private RowLocalVideoItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView localImageVideo,
      @NonNull AppCompatCheckBox localVideoCheckBox) {
    this.rootView = rootView;
    this.localImageVideo = localImageVideo;
    this.localVideoCheckBox = localVideoCheckBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same FrameLayout that bind was given; the binding keeps no other reference to the tree.
    return rootView;
  }

  @NonNull
  public static RowLocalVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLocalVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the branch below adds it when attachToParent is true,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.row_local_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLocalVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is localImageVideo, then localVideoCheckBox. With the image present and the checkbox
    // absent, id ends up holding the checkbox ID and the message names it.
    missingId: {
      id = R.id.localImageVideo;
      RoundedImageView localImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (localImageVideo == null) {
        break missingId;
      }

      id = R.id.localVideoCheckBox;
      AppCompatCheckBox localVideoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (localVideoCheckBox == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root type, after
      // both lookups have passed.
      return new RowLocalVideoItemBinding((FrameLayout) rootView, localImageVideo,
          localVideoCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
