/*
 * Gives typed access to the views of the loop recording sheet: four tappable rows and four tick
 * images, paired by the number in their names. The protected constructor only stores the view
 * instances a subclass hands it, and callers never call it directly. Instead they go through the
 * static inflate or bind factories. Every factory ends in a ViewDataBinding helper keyed by
 * R.layout.bottom_sheet_loop_recording, and the overloads without a component fill in
 * DataBindingUtil's default one.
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
 * Fields for the loop recording sheet: four rows, each with its tick.
 */
public abstract class BottomSheetLoopRecordingBinding extends ViewDataBinding {
  /**
   * Each row field is final and set once in the constructor, so swapping a view means building a
   * new binding.
   */
  @NonNull
  public final RelativeLayout btn1Min;

  @NonNull
  public final RelativeLayout btn2Min;

  @NonNull
  public final RelativeLayout btn3Min;

  @NonNull
  public final RelativeLayout btn5Min;

  /**
   * Ticks pair with rows of the same number, e.g. check3Min with btn3Min; nothing in this class
   * changes their state.
   */
  @NonNull
  public final ImageView check1Min;

  @NonNull
  public final ImageView check2Min;

  @NonNull
  public final ImageView check3Min;

  @NonNull
  public final ImageView check5Min;

  /**
   * Views arrive in alphabetical order, rows first and then ticks, which differs from the
   * row-then-tick order of the id table in BottomSheetLoopRecordingBindingImpl. A subclass must
   * therefore match arguments by name. _localFieldCount goes straight to ViewDataBinding.
   */
  protected BottomSheetLoopRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout btn1Min, RelativeLayout btn2Min, RelativeLayout btn3Min, RelativeLayout btn5Min, ImageView check1Min, ImageView check2Min, ImageView check3Min, ImageView check5Min) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1Min = btn1Min;
    this.btn2Min = btn2Min;
    this.btn3Min = btn3Min;
    this.btn5Min = btn5Min;
    this.check1Min = check1Min;
    this.check2Min = check2Min;
    this.check3Min = check3Min;
    this.check5Min = check5Min;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params and may be null.
   */
  @NonNull
  public static BottomSheetLoopRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed unchanged to inflateInternal, which inflates the layout and builds the
   * binding for it.
   */
  @Deprecated
  @NonNull
  public static BottomSheetLoopRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLoopRecordingBinding>inflateInternal(inflater, R.layout.bottom_sheet_loop_recording, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view comes back detached and without parent layout
   * params.
   */
  @NonNull
  public static BottomSheetLoopRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetLoopRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLoopRecordingBinding>inflateInternal(inflater, R.layout.bottom_sheet_loop_recording, null, false, component);
  }

  public static BottomSheetLoopRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view should be the root of bottom_sheet_loop_recording.
   */
  @Deprecated
  public static BottomSheetLoopRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetLoopRecordingBinding)bind(component, view, R.layout.bottom_sheet_loop_recording);
  }
}
