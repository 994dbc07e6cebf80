/*
 * Holds the six id views of time_bottom_sheet_layout as final fields, two LinearLayouts and four
 * TextViews, set once through the protected constructor. No variables are declared. The inflate
 * and bind overloads create a binding or attach one to an existing view tree, and those without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

/**
 * Binding for time_bottom_sheet_layout: the download range sheet (start and end time pickers, cancel, confirm).
 */
@SuppressWarnings("unchecked")
public abstract class TimeBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnEndTime;

  @NonNull
  public final LinearLayout btnStartTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Parameters of the same type are matched only by position, so passing tvStartTime where
   * tvEndTime is expected would compile and mislabel the views.
   */
  protected TimeBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnEndTime,
      LinearLayout btnStartTime,
      TextView tvCancel,
      TextView tvConfirm,
      TextView tvEndTime,
      TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndTime = btnEndTime;
    this.btnStartTime = btnStartTime;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static TimeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false it only borrows root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimeBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.time_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TimeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent no layout params are made for the root view, so the caller must supply
    // them when adding it.
    return ViewDataBinding.<TimeBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.time_bottom_sheet_layout, null, false, component);
  }

  public static TimeBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeBottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is for time_bottom_sheet_layout.
    return (TimeBottomSheetLayoutBinding)bind(component, view, R.layout.time_bottom_sheet_layout);
  }
}
