/*
 * Exposes ten views of the sheet as final fields: four LinearLayouts and four TextViews named for
 * the start and end date and time, plus two TextViews for cancel and confirm. A subclass passes
 * the views to the protected constructor, and callers use the static inflate or bind factories.
 * These end in a ViewDataBinding helper for R.layout.bottom_sheet_time_lapse_layout and use
 * DataBindingUtil's default component unless one is passed.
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
 * Binding for bottom_sheet_time_lapse_layout: the playback filter sheet (start/end date and time, cancel, confirm).
 */
@SuppressWarnings("unchecked")
public abstract class BottomSheetTimeLapseLayoutBinding extends ViewDataBinding {
  /**
   * The date and time buttons are LinearLayouts, so a click listener goes on the layout itself.
   */
  @NonNull
  public final LinearLayout btnEndDate;

  @NonNull
  public final LinearLayout btnEndTime;

  @NonNull
  public final LinearLayout btnStartDate;

  @NonNull
  public final LinearLayout btnStartTime;

  /**
   * Cancel and confirm are TextViews rather than Buttons.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * tvEndDate and tvEndTime are separate views from btnEndDate and btnEndTime, so text is set on
   * the tv fields, not on the layouts.
   */
  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Parameters follow alphabetical order, which here is also the order of the id table in the
   * concrete binding, so slot n feeds parameter n.
   */
  protected BottomSheetTimeLapseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnEndDate,
      LinearLayout btnEndTime,
      LinearLayout btnStartDate,
      LinearLayout btnStartTime,
      TextView tvCancel,
      TextView tvConfirm,
      TextView tvEndDate,
      TextView tvEndTime,
      TextView tvStartDate,
      TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndDate = btnEndDate;
    this.btnEndTime = btnEndTime;
    this.btnStartDate = btnStartDate;
    this.btnStartTime = btnStartTime;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root, possibly null, is kept for
   * layout params only.
   */
  @NonNull
  public static BottomSheetTimeLapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component goes unchanged to inflateInternal, which inflates the layout and creates the
   * binding.
   */
  @Deprecated
  @NonNull
  public static BottomSheetTimeLapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetTimeLapseLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_time_lapse_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and has no parent layout params.
   */
  @NonNull
  public static BottomSheetTimeLapseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetTimeLapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetTimeLapseLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_time_lapse_layout, null, false, component);
  }

  public static BottomSheetTimeLapseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of bottom_sheet_time_lapse_layout, since the result is cast to this
   * type.
   */
  @Deprecated
  public static BottomSheetTimeLapseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetTimeLapseLayoutBinding)bind(component, view, R.layout.bottom_sheet_time_lapse_layout);
  }
}
