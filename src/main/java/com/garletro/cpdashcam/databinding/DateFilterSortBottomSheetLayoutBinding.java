/*
 * Declares the binding type for the date filter and sort bottom sheet, which exposes no views.
 * inflate and bind use DataBindingUtil's default component and cast the library's result to this
 * type.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garletro.cpdashcam.R;

public abstract class DateFilterSortBottomSheetLayoutBinding extends ViewDataBinding {
  protected DateFilterSortBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DateFilterSortBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller must add the view.
    return ViewDataBinding.<DateFilterSortBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.date_filter_sort_bottom_sheet_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DateFilterSortBottomSheetLayoutBinding bind(@NonNull View view) {
    // The view passed in must be the root of a date_filter_sort_bottom_sheet_layout.
    return (DateFilterSortBottomSheetLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.date_filter_sort_bottom_sheet_layout);
  }
}
