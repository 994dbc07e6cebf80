/*
 * Gives typed access to the speaker volume sheet: four tappable rows named off, low, medium and
 * high, each paired by name with a tick image. The protected constructor stores the views a
 * subclass hands it, and callers use the static inflate or bind factories. All of these end in a
 * ViewDataBinding helper for R.layout.bottom_sheet_speaker_volume, with DataBindingUtil's default
 * component filled in where none is passed.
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
 * Fields for the speaker volume sheet: four rows, each with its tick.
 */
public abstract class BottomSheetSpeakerVolumeBinding extends ViewDataBinding {
  /**
   * Fields are declared alphabetically (High, Low, Medium, Off), not in the off-to-high order of
   * the id table in the concrete binding.
   */
  @NonNull
  public final RelativeLayout btnHigh;

  @NonNull
  public final RelativeLayout btnLow;

  @NonNull
  public final RelativeLayout btnMedium;

  @NonNull
  public final RelativeLayout btnOff;

  /**
   * Ticks match rows by suffix, e.g. checkLow with btnLow; nothing in this class changes their
   * state.
   */
  @NonNull
  public final ImageView checkHigh;

  @NonNull
  public final ImageView checkLow;

  @NonNull
  public final ImageView checkMedium;

  @NonNull
  public final ImageView checkOff;

  /**
   * Parameter order is alphabetical too, so a subclass must map found views by name. For example,
   * btnHigh comes first even though it is the last row in the id table.
   */
  protected BottomSheetSpeakerVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout btnHigh, RelativeLayout btnLow, RelativeLayout btnMedium, RelativeLayout btnOff, ImageView checkHigh, ImageView checkLow, ImageView checkMedium, ImageView checkOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHigh = btnHigh;
    this.btnLow = btnLow;
    this.btnMedium = btnMedium;
    this.btnOff = btnOff;
    this.checkHigh = checkHigh;
    this.checkLow = checkLow;
    this.checkMedium = checkMedium;
    this.checkOff = checkOff;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root, which may be null, only
   * supplies layout params.
   */
  @NonNull
  public static BottomSheetSpeakerVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component reaches inflateInternal unchanged, and inflateInternal inflates the layout and
   * creates the binding.
   */
  @Deprecated
  @NonNull
  public static BottomSheetSpeakerVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSpeakerVolumeBinding>inflateInternal(inflater, R.layout.bottom_sheet_speaker_volume, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no parent layout params.
   */
  @NonNull
  public static BottomSheetSpeakerVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSpeakerVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSpeakerVolumeBinding>inflateInternal(inflater, R.layout.bottom_sheet_speaker_volume, null, false, component);
  }

  public static BottomSheetSpeakerVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for view, so view should be the root of bottom_sheet_speaker_volume.
   */
  @Deprecated
  public static BottomSheetSpeakerVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetSpeakerVolumeBinding)bind(component, view, R.layout.bottom_sheet_speaker_volume);
  }
}
