/*
 * Exposes the G-sensor sheet's four option rows and their tick images, with static factories that
 * inflate the layout or attach to a view already inflated from it. The plain overloads forward to
 * deprecated overloads that take an explicit component, filling in DataBindingUtil's default.
 * BottomSheetGSensorBindingImpl builds the instance and fills all eight final fields from its view
 * map.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

/**
 * Fields for the G-sensor sheet: four rows, each with its tick.
 */
public abstract class BottomSheetGSensorBinding extends ViewDataBinding {
  /**
   * The four row layouts are filled from the subclass's slots 1, 3, 5 and 7 for High, Mid, Low and
   * Off.
   */
  @NonNull
  public final RelativeLayout btnHigh;

  @NonNull
  public final RelativeLayout btnLow;

  @NonNull
  public final RelativeLayout btnMid;

  @NonNull
  public final RelativeLayout btnOff;

  /**
   * Each tick sits in the slot just after its row: High 2, Mid 4, Low 6, Off 8.
   */
  @NonNull
  public final ImageView checkHigh;

  @NonNull
  public final ImageView checkLow;

  @NonNull
  public final ImageView checkMid;

  @NonNull
  public final ImageView checkOff;

  /**
   * Rows come before ticks and each group runs High, Low, Mid, Off; the subclass must pass views
   * in exactly this order, or rows and ticks would be swapped.
   */
  protected BottomSheetGSensorBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout btnHigh, RelativeLayout btnLow, RelativeLayout btnMid, RelativeLayout btnOff, ImageView checkHigh, ImageView checkLow, ImageView checkMid, ImageView checkOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHigh = btnHigh;
    this.btnLow = btnLow;
    this.btnMid = btnMid;
    this.btnOff = btnOff;
    this.checkHigh = checkHigh;
    this.checkLow = checkLow;
    this.checkMid = checkMid;
    this.checkOff = checkOff;
  }

  /**
   * Delegates to the four-argument overload with the default component; attachToRoot false leaves
   * adding the root to the caller.
   */
  @NonNull
  public static BottomSheetGSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight to inflateInternal, so a non-default component is used for this
   * one inflation.
   */
  @Deprecated
  @NonNull
  public static BottomSheetGSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGSensorBinding>inflateInternal(inflater, R.layout.bottom_sheet_g_sensor, root, attachToRoot, component);
  }

  /**
   * Forwards to the deprecated two-argument overload, which inflates with no parent.
   */
  @NonNull
  public static BottomSheetGSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root has no container layout params until the caller attaches it.
   */
  @Deprecated
  @NonNull
  public static BottomSheetGSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGSensorBinding>inflateInternal(inflater, R.layout.bottom_sheet_g_sensor, null, false, component);
  }

  /**
   * Uses the default component through the deprecated overload.
   */
  public static BottomSheetGSensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from bottom_sheet_g_sensor, since the base bind result is cast to this
   * type.
   */
  @Deprecated
  public static BottomSheetGSensorBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetGSensorBinding)bind(component, view, R.layout.bottom_sheet_g_sensor);
  }
}
