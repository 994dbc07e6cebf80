/*
 * Declares the DVR settings screen's views and the static ways to get a binding for
 * activity_settings. Most fields are RelativeLayout rows meant to act as whole tappable entries. A
 * few are the TextViews and ToggleButtons inside them that show current values, for G-sensor
 * recording, speaker volume, speed limit, loop recording, GPS and audio. The inflate and bind
 * overloads route to ViewDataBinding, which builds the concrete subclass and fills these fields
 * through the protected constructor. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

/**
 * Fields for the DVR (LD01/LD02) settings screen: one row per setting, the value labels and toggles the helpers set.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Each RelativeLayout field is a whole row, so a listener on it reacts to taps anywhere in that
   * row.
   */
  @NonNull
  public final RelativeLayout aboutDevice;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout btngParkingMode;

  @NonNull
  public final RelativeLayout btngSensor;

  @NonNull
  public final RelativeLayout btngSpeedLimitAlert;

  @NonNull
  public final RelativeLayout factoryReset;

  @NonNull
  public final RelativeLayout formatSDCard;

  /**
   * This is the value label for the G-sensor row, as opposed to btngSensor, which is the row
   * itself.
   */
  @NonNull
  public final TextView gSensorRecording;

  /**
   * The GPS toggle sits inside gpsLayout, and audio recording has its own toggleAudio. Code that
   * changes their checked state can also fire any change listener set on them.
   */
  @NonNull
  public final ToggleButton gpsEnableDisable;

  @NonNull
  public final RelativeLayout gpsLayout;

  @NonNull
  public final RelativeLayout loopRecordingButton;

  @NonNull
  public final RelativeLayout removeDevice;

  @NonNull
  public final RelativeLayout renameDevice;

  @NonNull
  public final RelativeLayout softwareUpgradeBtn;

  @NonNull
  public final RelativeLayout speakerVolume;

  @NonNull
  public final TextView speakerVolumeLbl;

  /**
   * This is a plain View, typed only as View, placed beside the speed-limit alert row. Whatever
   * shows or hides it must do so together with that row.
   */
  @NonNull
  public final View speedAlertViewLine;

  /**
   * This holds the speed limit value text, as opposed to btngSpeedLimitAlert, which is the row
   * containing it.
   */
  @NonNull
  public final TextView speedLimit;

  @NonNull
  public final RelativeLayout syncDateTime;

  @NonNull
  public final ToggleButton toggleAudio;

  /**
   * This is the loop recording value label, as opposed to loopRecordingButton, which is the row.
   */
  @NonNull
  public final TextView tvLoopRecording;

  @NonNull
  public final RelativeLayout wifiSetting;

  /**
   * Parameters follow alphabetical field order, so a concrete binding must pass its slots in
   * exactly this order. Several RelativeLayout parameters sit next to each other, so a wrong order
   * compiles but wires the wrong rows.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout aboutDevice, ImageView back, RelativeLayout btngParkingMode, RelativeLayout btngSensor, RelativeLayout btngSpeedLimitAlert, RelativeLayout factoryReset, RelativeLayout formatSDCard, TextView gSensorRecording, ToggleButton gpsEnableDisable, RelativeLayout gpsLayout, RelativeLayout loopRecordingButton, RelativeLayout removeDevice, RelativeLayout renameDevice, RelativeLayout softwareUpgradeBtn, RelativeLayout speakerVolume, TextView speakerVolumeLbl, View speedAlertViewLine, TextView speedLimit, RelativeLayout syncDateTime, ToggleButton toggleAudio, TextView tvLoopRecording, RelativeLayout wifiSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutDevice = aboutDevice;
    this.back = back;
    this.btngParkingMode = btngParkingMode;
    this.btngSensor = btngSensor;
    this.btngSpeedLimitAlert = btngSpeedLimitAlert;
    this.factoryReset = factoryReset;
    this.formatSDCard = formatSDCard;
    this.gSensorRecording = gSensorRecording;
    this.gpsEnableDisable = gpsEnableDisable;
    this.gpsLayout = gpsLayout;
    this.loopRecordingButton = loopRecordingButton;
    this.removeDevice = removeDevice;
    this.renameDevice = renameDevice;
    this.softwareUpgradeBtn = softwareUpgradeBtn;
    this.speakerVolume = speakerVolume;
    this.speakerVolumeLbl = speakerVolumeLbl;
    this.speedAlertViewLine = speedAlertViewLine;
    this.speedLimit = speedLimit;
    this.syncDateTime = syncDateTime;
    this.toggleAudio = toggleAudio;
    this.tvLoopRecording = tvLoopRecording;
    this.wifiSetting = wifiSetting;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A null root gives a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached only when root is not null and attachToRoot is true.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_settings layout so every field finds its view.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
