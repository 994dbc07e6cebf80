/*
 * Gives typed access to the one view of the speed limit alert sheet, a RecyclerView. The protected
 * constructor just stores the instance a subclass passes, and callers use the static inflate or
 * bind factories. Each factory ends in a ViewDataBinding helper for
 * R.layout.bottom_sheet_speed_limit_alert, with DataBindingUtil's default component used where
 * none is passed.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

/**
 * Fields for the speed limit alert sheet: the list of speeds.
 */
public abstract class BottomSheetSpeedLimitAlertBinding extends ViewDataBinding {
  /**
   * Items come from whatever adapter and layout manager a caller sets; the binding supplies
   * neither.
   */
  @NonNull
  public final RecyclerView rcvSpeedAlert;

  protected BottomSheetSpeedLimitAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvSpeedAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvSpeedAlert = rcvSpeedAlert;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root, possibly null, is used
   * only for layout params.
   */
  @NonNull
  public static BottomSheetSpeedLimitAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component passes to inflateInternal unchanged, and inflateInternal inflates the layout and
   * creates the binding.
   */
  @Deprecated
  @NonNull
  public static BottomSheetSpeedLimitAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSpeedLimitAlertBinding>inflateInternal(inflater, R.layout.bottom_sheet_speed_limit_alert, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached.
   */
  @NonNull
  public static BottomSheetSpeedLimitAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSpeedLimitAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSpeedLimitAlertBinding>inflateInternal(inflater, R.layout.bottom_sheet_speed_limit_alert, null, false, component);
  }

  public static BottomSheetSpeedLimitAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view should be the root of bottom_sheet_speed_limit_alert.
   */
  @Deprecated
  public static BottomSheetSpeedLimitAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetSpeedLimitAlertBinding)bind(component, view, R.layout.bottom_sheet_speed_limit_alert);
  }
}
