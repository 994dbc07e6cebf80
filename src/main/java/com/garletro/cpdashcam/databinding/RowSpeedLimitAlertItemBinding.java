/*
 * Binds row_speed_limit_alert_item: a LinearLayout root holding a btnOff RelativeLayout, an
 * imageViewSelected ImageView and a tvName TextView. inflate builds the row and passes it to bind.
 * bind resolves the three children in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garletro.cpdashcam.R;

public final class RowSpeedLimitAlertItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout used as a container; it is typed as RelativeLayout, so the layout must
   * declare that class under btnOff.
   */
  @NonNull
  public final RelativeLayout btnOff;

  @NonNull
  public final ImageView imageViewSelected;

  @NonNull
  public final TextView tvName;

  private RowSpeedLimitAlertItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnOff, @NonNull ImageView imageViewSelected,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnOff = btnOff;
    this.imageViewSelected = imageViewSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static RowSpeedLimitAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpeedLimitAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches; if attachToParent is true, addView below attaches the
    // view, and a null parent then throws.
    View root = inflater.inflate(R.layout.row_speed_limit_alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpeedLimitAlertItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stops at the first null, so later views are not searched. For example, if
    // btnOff is missing, neither imageViewSelected nor tvName is looked up, and the message names
    // btnOff.
    missingId: {
      id = R.id.btnOff;
      RelativeLayout btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.imageViewSelected;
      ImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; another root type
      // raises ClassCastException here.
      return new RowSpeedLimitAlertItemBinding((LinearLayout) rootView, btnOff, imageViewSelected,
          tvName);
    }
    // id still holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
