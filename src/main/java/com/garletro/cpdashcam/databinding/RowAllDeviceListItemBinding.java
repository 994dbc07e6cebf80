/*
 * Holds the views of one row_all_device_list_item row: a LinearLayout root, the dashCamImage
 * ImageView, an inner mainLayout LinearLayout and two TextViews for model name and number. inflate
 * builds the row, optionally adds it to a parent and passes it to bind. bind checks all four
 * children in a fixed order and throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garletro.cpdashcam.R;

public final class RowAllDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dashCamImage;

  /**
   * A child container found by ID under the root, not the root itself, so it is a separate object
   * from rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView modelNumber;

  private RowAllDeviceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dashCamImage, @NonNull LinearLayout mainLayout,
      @NonNull TextView modelName, @NonNull TextView modelNumber) {
    this.rootView = rootView;
    this.dashCamImage = dashCamImage;
    this.mainLayout = mainLayout;
    this.modelName = modelName;
    this.modelNumber = modelNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAllDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Only for rows that are not placed in a container by this call; the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAllDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here gives the root layout params matching that container even when the view is
    // not added to it.
    View root = inflater.inflate(R.layout.row_all_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAllDeviceListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search so that, on a break, it names the view that failed. For
    // example, if dashCamImage and mainLayout are found but modelName is not, the search stops
    // there, modelNumber is never searched for, and the message names modelName.
    missingId: {
      id = R.id.dashCamImage;
      ImageView dashCamImage = ViewBindings.findChildViewById(rootView, id);
      if (dashCamImage == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.modelName;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.modelNumber;
      TextView modelNumber = ViewBindings.findChildViewById(rootView, id);
      if (modelNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails with
      // ClassCastException even when all four children exist.
      return new RowAllDeviceListItemBinding((LinearLayout) rootView, dashCamImage, mainLayout,
          modelName, modelNumber);
    }
    // Reached only by a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
