/*
 * Gives typed access to the time lapse speed sheet: four tappable rows and four tick images,
 * paired by the number in their names (5, 10, 15, 30). The protected constructor stores the views
 * a subclass hands it, and callers use the static inflate or bind factories. These end in a
 * ViewDataBinding helper for R.layout.bottom_sheet_time_lapse_speed, with DataBindingUtil's
 * default component used where none is passed.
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
 * Fields for the time-lapse speed sheet: four rows, each with its tick.
 */
public abstract class BottomSheetTimeLapseSpeedBinding extends ViewDataBinding {
  /**
   * Names sort as strings, so btn10, btn15 and btn30 come before btn5; the same holds for the
   * ticks.
   */
  @NonNull
  public final RelativeLayout btn10;

  @NonNull
  public final RelativeLayout btn15;

  @NonNull
  public final RelativeLayout btn30;

  @NonNull
  public final RelativeLayout btn5;

  /**
   * Ticks pair with rows of the same number, e.g. check15 with btn15; nothing in this class
   * changes their state.
   */
  @NonNull
  public final ImageView check10;

  @NonNull
  public final ImageView check15;

  @NonNull
  public final ImageView check30;

  @NonNull
  public final ImageView check5;

  /**
   * Arguments follow that string order (10, 15, 30, 5), so a subclass must map views by name, not
   * by numeric value.
   */
  protected BottomSheetTimeLapseSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout btn10, RelativeLayout btn15, RelativeLayout btn30, RelativeLayout btn5, ImageView check10, ImageView check15, ImageView check30, ImageView check5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn10 = btn10;
    this.btn15 = btn15;
    this.btn30 = btn30;
    this.btn5 = btn5;
    this.check10 = check10;
    this.check15 = check15;
    this.check30 = check30;
    this.check5 = check5;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root, possibly null, is used
   * only for layout params.
   */
  @NonNull
  public static BottomSheetTimeLapseSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component reaches inflateInternal unchanged, and inflateInternal inflates the layout and
   * creates the binding.
   */
  @Deprecated
  @NonNull
  public static BottomSheetTimeLapseSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetTimeLapseSpeedBinding>inflateInternal(inflater, R.layout.bottom_sheet_time_lapse_speed, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached.
   */
  @NonNull
  public static BottomSheetTimeLapseSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetTimeLapseSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetTimeLapseSpeedBinding>inflateInternal(inflater, R.layout.bottom_sheet_time_lapse_speed, null, false, component);
  }

  public static BottomSheetTimeLapseSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view should be the root of bottom_sheet_time_lapse_speed.
   */
  @Deprecated
  public static BottomSheetTimeLapseSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetTimeLapseSpeedBinding)bind(component, view, R.layout.bottom_sheet_time_lapse_speed);
  }
}
