package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

/**
 * Binding for the time-lapse sheet; no view of it is looked up.
 */
public abstract class BottomSheetTimeLapseLayoutBinding extends ViewDataBinding {
  protected BottomSheetTimeLapseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetTimeLapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetTimeLapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetTimeLapseLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_time_lapse_layout, root, attachToRoot, component);
  }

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

  @Deprecated
  public static BottomSheetTimeLapseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetTimeLapseLayoutBinding)bind(component, view, R.layout.bottom_sheet_time_lapse_layout);
  }
}
