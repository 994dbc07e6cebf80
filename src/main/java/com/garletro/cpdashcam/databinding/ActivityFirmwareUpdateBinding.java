/*
 * Exposes the back image and the button from the activity_firmware_update layout, with no bindable
 * variables. Static factories inflate that layout or wrap an existing view; the overloads without
 * a component pass DataBindingUtil's default one on to ViewDataBinding.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

/**
 * Fields for the firmware update screen.
 */
public abstract class ActivityFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * A Button, unlike the TextView controls in the other layouts; the subclass reads it from slot
   * 2.
   */
  @NonNull
  public final Button getLatestUpdate;

  /**
   * The subclass passes back from slot 1 and getLatestUpdate from slot 2.
   */
  protected ActivityFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, Button getLatestUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.getLatestUpdate = getLatestUpdate;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed to ViewDataBinding unchanged.
    return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, null, false, component);
  }

  public static ActivityFirmwareUpdateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_firmware_update rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view from this layout.
    return (ActivityFirmwareUpdateBinding)bind(component, view, R.layout.activity_firmware_update);
  }
}
