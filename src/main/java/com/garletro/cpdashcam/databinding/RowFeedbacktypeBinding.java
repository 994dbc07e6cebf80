/*
 * Binds row_feedbacktype, whose LinearLayout root also serves as mainLayout and contains one
 * feedbackType TextView. The inflate overloads build the row and call bind, which needs only the
 * single TextView lookup.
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

public final class RowFeedbacktypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackType;

  /**
   * Holds the same object as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private RowFeedbacktypeBinding(@NonNull LinearLayout rootView, @NonNull TextView feedbackType,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.feedbackType = feedbackType;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeedbacktypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFeedbacktypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; addView below does it only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.row_feedbacktype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, bind throws directly instead of using a labeled block to carry the
   * missing ID.
   */
  @NonNull
  public static RowFeedbacktypeBinding bind(@NonNull View rootView) {
    TextView feedbackType = ViewBindings.findChildViewById(rootView, R.id.feedbackType);
    if (feedbackType == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.feedbackType);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No search is done for mainLayout. The root is reused, and a non-LinearLayout root fails with
    // ClassCastException here.
    LinearLayout mainLayout = (LinearLayout) rootView;

    return new RowFeedbacktypeBinding((LinearLayout) rootView, feedbackType, mainLayout);
  }
}
