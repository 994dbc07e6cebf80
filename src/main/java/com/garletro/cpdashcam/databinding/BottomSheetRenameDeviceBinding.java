/*
 * Gives typed access to the rename device sheet's two buttons and its name text field. The
 * protected constructor only stores the views a subclass hands it, and callers go through the
 * static inflate or bind factories instead. Each factory ends in a ViewDataBinding helper for
 * R.layout.bottom_sheet_rename_device, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

/**
 * Fields for the rename device sheet.
 */
public abstract class BottomSheetRenameDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds the EditText itself, so the name is read from it directly; the binding keeps no copy of
   * the text.
   */
  @NonNull
  public final EditText edtDeviceName;

  /**
   * Arguments come in alphabetical order (btnCancel, btnConfirm, edtDeviceName), not the
   * field-then-buttons order of the id table in the concrete binding.
   */
  protected BottomSheetRenameDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnConfirm, EditText edtDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtDeviceName = edtDeviceName;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * params and may be null.
   */
  @NonNull
  public static BottomSheetRenameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component goes unchanged to inflateInternal, which inflates the layout and creates the
   * binding.
   */
  @Deprecated
  @NonNull
  public static BottomSheetRenameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRenameDeviceBinding>inflateInternal(inflater, R.layout.bottom_sheet_rename_device, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view comes back detached.
   */
  @NonNull
  public static BottomSheetRenameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetRenameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRenameDeviceBinding>inflateInternal(inflater, R.layout.bottom_sheet_rename_device, null, false, component);
  }

  public static BottomSheetRenameDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of bottom_sheet_rename_device, because the result is cast to this
   * type.
   */
  @Deprecated
  public static BottomSheetRenameDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetRenameDeviceBinding)bind(component, view, R.layout.bottom_sheet_rename_device);
  }
}
