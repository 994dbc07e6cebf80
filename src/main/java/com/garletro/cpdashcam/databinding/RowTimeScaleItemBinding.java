/*
 * Binds row_time_scale_item, a LinearLayout root that also serves as mainLayout, with a tvTime
 * TextView and a viewBarNew View inside. The inflate overloads build the row and call bind, which
 * reuses the root and checks the two children one after the other.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garletro.cpdashcam.R;

public final class RowTimeScaleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so whatever view class carries the viewBarNew ID is accepted.
   */
  @NonNull
  public final View viewBarNew;

  private RowTimeScaleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextView tvTime, @NonNull View viewBarNew) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tvTime = tvTime;
    this.viewBarNew = viewBarNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimeScaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimeScaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is the explicit addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_time_scale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimeScaleItemBinding bind(@NonNull View rootView) {
    // Casting first means a non-LinearLayout root fails with ClassCastException before either
    // child is searched for.
    LinearLayout mainLayout = (LinearLayout) rootView;

    // Each missing-view check throws from its own branch with a fixed ID, so no shared id variable
    // is needed.
    TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
    if (tvTime == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvTime);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Checked only after tvTime is found; if both are absent, the message names tvTime.
    View viewBarNew = ViewBindings.findChildViewById(rootView, R.id.viewBarNew);
    if (viewBarNew == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.viewBarNew);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowTimeScaleItemBinding((LinearLayout) rootView, mainLayout, tvTime, viewBarNew);
  }
}
