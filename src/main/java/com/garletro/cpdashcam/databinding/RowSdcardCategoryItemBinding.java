/*
 * Binds row_sdcard_category_item, whose LinearLayout root doubles as categoryManLayout and
 * contains a tvCategoryName TextView and a viewSelected View. inflate creates the row and hands it
 * to bind. bind casts the root first and then checks each child in turn, throwing from its own
 * branch.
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

public final class RowSdcardCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryManLayout;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Declared as plain View, so any view class under the viewSelected ID is accepted.
   */
  @NonNull
  public final View viewSelected;

  private RowSdcardCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryManLayout, @NonNull TextView tvCategoryName,
      @NonNull View viewSelected) {
    this.rootView = rootView;
    this.categoryManLayout = categoryManLayout;
    this.tvCategoryName = tvCategoryName;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSdcardCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSdcardCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the branch below attaches, and a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.row_sdcard_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSdcardCategoryItemBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of the wrong type raises ClassCastException
    // before a missing child could be reported.
    LinearLayout categoryManLayout = (LinearLayout) rootView;

    // Each lookup below throws on its own, without a shared id variable, so the ID in each message
    // is fixed.
    TextView tvCategoryName = ViewBindings.findChildViewById(rootView, R.id.tvCategoryName);
    if (tvCategoryName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvCategoryName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Only reached when tvCategoryName exists. If both children are missing, the error names
    // tvCategoryName.
    View viewSelected = ViewBindings.findChildViewById(rootView, R.id.viewSelected);
    if (viewSelected == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.viewSelected);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // categoryManLayout and rootView are the same object, so changes made through either field
    // affect one view.
    return new RowSdcardCategoryItemBinding((LinearLayout) rootView, categoryManLayout,
        tvCategoryName, viewSelected);
  }
}
