/*
 * Binds row_gallery_file: a FrameLayout root over an AppCompatCheckBox, a RoundedImageView from
 * the makeramen library, an onDemandIcon ImageView and a ProgressBar. inflate builds the row and
 * calls bind; bind resolves all four views or throws, so a returned binding always carries every
 * one of them.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garletro.cpdashcam.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowGalleryFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Typed as RoundedImageView, so a layout that declares a different view under galleryImage fails
   * with ClassCastException during bind.
   */
  @NonNull
  public final RoundedImageView galleryImage;

  @NonNull
  public final ImageView onDemandIcon;

  @NonNull
  public final ProgressBar progressBar;

  private RowGalleryFileBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull RoundedImageView galleryImage,
      @NonNull ImageView onDemandIcon, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.galleryImage = galleryImage;
    this.onDemandIcon = onDemandIcon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind received, typed more narrowly than View.
    return rootView;
  }

  @NonNull
  public static RowGalleryFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGalleryFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; actual attachment, if requested, happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_gallery_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGalleryFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run checkBox, galleryImage, onDemandIcon, progressBar. A break carries the ID of the
    // first absent view out of the block; for example, a missing onDemandIcon stops the search
    // before progressBar is looked for.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.galleryImage;
      RoundedImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.onDemandIcon;
      ImageView onDemandIcon = ViewBindings.findChildViewById(rootView, id);
      if (onDemandIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new RowGalleryFileBinding((FrameLayout) rootView, checkBox, galleryImage, onDemandIcon,
          progressBar);
    }
    // Turns the stored numeric ID into its resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
