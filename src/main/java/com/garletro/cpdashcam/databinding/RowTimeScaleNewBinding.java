/*
 * Binds row_time_scale_new, a RelativeLayout root that also serves as mainLayout, holding a
 * barContainer RelativeLayout, a tvTime TextView and a viewBarNew View. inflate builds the row and
 * calls bind, which checks the three children in order inside one labeled block and throws for the
 * first one missing.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garletro.cpdashcam.R;

public final class RowTimeScaleNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child RelativeLayout found by ID, distinct from the root that mainLayout refers to.
   */
  @NonNull
  public final RelativeLayout barContainer;

  /**
   * The same object as rootView, assigned by cast in bind.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBarNew;

  private RowTimeScaleNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout barContainer, @NonNull RelativeLayout mainLayout,
      @NonNull TextView tvTime, @NonNull View viewBarNew) {
    this.rootView = rootView;
    this.barContainer = barContainer;
    this.mainLayout = mainLayout;
    this.tvTime = tvTime;
    this.viewBarNew = viewBarNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimeScaleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimeScaleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens in the next step, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_time_scale_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimeScaleNewBinding bind(@NonNull View rootView) {
    int id;
    // Order is barContainer, then the root cast, then tvTime and viewBarNew. A missing
    // barContainer is reported before the root type is checked.
    missingId: {
      id = R.id.barContainer;
      RelativeLayout barContainer = ViewBindings.findChildViewById(rootView, id);
      if (barContainer == null) {
        break missingId;
      }

      // Cast in the middle of the block: a non-RelativeLayout root raises ClassCastException here,
      // after barContainer is found but before tvTime is searched for.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // id now holds viewBarNew's ID, so a miss here names viewBarNew even though tvTime and
      // barContainer were found.
      id = R.id.viewBarNew;
      View viewBarNew = ViewBindings.findChildViewById(rootView, id);
      if (viewBarNew == null) {
        break missingId;
      }

      return new RowTimeScaleNewBinding((RelativeLayout) rootView, barContainer, mainLayout, tvTime,
          viewBarNew);
    }
    // Reached only by a break, with id naming the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
