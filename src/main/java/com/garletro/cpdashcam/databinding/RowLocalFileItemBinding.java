/*
 * Binds row_local_file_item: a FrameLayout root holding the cbLocalImage checkbox and the
 * localImage RoundedImageView. Rows are made by inflate, which calls bind, or by bind on an
 * existing tree; bind checks both children and throws if either is absent.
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

public final class RowLocalFileItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * AppCompatCheckBox rather than a plain CheckBox, so the lookup result is cast to that class.
   */
  @NonNull
  public final AppCompatCheckBox cbLocalImage;

  @NonNull
  public final RoundedImageView localImage;

  private RowLocalFileItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbLocalImage, @NonNull RoundedImageView localImage) {
    this.rootView = rootView;
    this.cbLocalImage = cbLocalImage;
    this.localImage = localImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLocalFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no layout params taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLocalFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call so that attaching happens in one place, the
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_local_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLocalFileItemBinding bind(@NonNull View rootView) {
    int id;
    // cbLocalImage is checked first, so when both views are missing the exception names
    // cbLocalImage.
    missingId: {
      id = R.id.cbLocalImage;
      AppCompatCheckBox cbLocalImage = ViewBindings.findChildViewById(rootView, id);
      if (cbLocalImage == null) {
        break missingId;
      }

      id = R.id.localImage;
      RoundedImageView localImage = ViewBindings.findChildViewById(rootView, id);
      if (localImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new RowLocalFileItemBinding((FrameLayout) rootView, cbLocalImage, localImage);
    }
    // Only reached through a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
