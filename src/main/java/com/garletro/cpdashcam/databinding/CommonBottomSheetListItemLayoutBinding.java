/*
 * Declares the binding type for the shared bottom sheet list item layout, which exposes no view
 * fields. inflate and bind both use DataBindingUtil's default component and cast the library's
 * result to this type.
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

public abstract class CommonBottomSheetListItemLayoutBinding extends ViewDataBinding {
  protected CommonBottomSheetListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonBottomSheetListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<CommonBottomSheetListItemLayoutBinding>inflateInternal(inflater, R.layout.common_bottom_sheet_list_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonBottomSheetListItemLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a common_bottom_sheet_list_item_layout for the cast to hold.
    return (CommonBottomSheetListItemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_bottom_sheet_list_item_layout);
  }
}
