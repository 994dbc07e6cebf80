/*
 * Declares typed handles for the id-bearing views of a settings screen: 41 public final fields
 * covering setting rows (mostly RelativeLayouts), value TextViews, two ToggleButtons, the back
 * ImageView and the removeDevice LinearLayout. The class is abstract;
 * X21SettingsActivityBindingImpl finds the views and passes them to the protected constructor,
 * after which the fields never change. Every inflate and bind overload ends in ViewDataBinding
 * with R.layout.x21_settings_activity, and the non-deprecated ones only supply
 * DataBindingUtil.getDefaultComponent(). The root LinearLayout has no field here and is reached
 * through getRoot().
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public abstract class X21SettingsActivityBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name in character order, uppercase before lowercase (adSpeakerVolumeBtn
   * before adasValue), not by position on screen; the constructor parameters use the same order,
   * and the subclass's casts must follow it argument for argument.
   */
  @NonNull
  public final RelativeLayout aboutDevice;

  @NonNull
  public final RelativeLayout adSpeakerVolumeBtn;

  @NonNull
  public final RelativeLayout adZomeParkingMode;

  @NonNull
  public final RelativeLayout adZomeRenameDevice;

  @NonNull
  public final RelativeLayout adZomeSpeedLimitAlert;

  @NonNull
  public final RelativeLayout adZomeVideoResolution;

  @NonNull
  public final TextView adasValue;

  @NonNull
  public final RelativeLayout adzomeFactoryReset;

  @NonNull
  public final RelativeLayout azdomeFormatSDCard;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout btnAdasMode;

  @NonNull
  public final RelativeLayout btnFrequency;

  @NonNull
  public final RelativeLayout btnWifiPass;

  @NonNull
  public final RelativeLayout btngParkingMode;

  @NonNull
  public final RelativeLayout btngSensor;

  @NonNull
  public final RelativeLayout btngSpeedLimitAlert;

  @NonNull
  public final RelativeLayout gpsLayout;

  @NonNull
  public final RelativeLayout layoutVideoStamp;

  @NonNull
  public final RelativeLayout loopRecordingButton;

  /**
   * removeDevice is the one field typed LinearLayout; if the layout changes that view's class,
   * this type and the matching cast in X21SettingsActivityBindingImpl must change together, or
   * construction fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout removeDevice;

  @NonNull
  public final RelativeLayout sadZomeSoftwareUupgrade;

  /**
   * Bound from the view with id search_top_view, which the subclass maps to slot 1.
   */
  @NonNull
  public final RelativeLayout searchTopView;

  @NonNull
  public final RelativeLayout softwareUpgradeBtn;

  @NonNull
  public final TextView speakerVolumeLbl;

  @NonNull
  public final TextView speedLimit;

  @NonNull
  public final RelativeLayout syncDateTime;

  /**
   * Typed ToggleButton, like toggleVideoStamp, so its checked state is reachable without a cast.
   */
  @NonNull
  public final ToggleButton toggleGpsSwitch;

  @NonNull
  public final ToggleButton toggleVideoStamp;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvGsensorRecording;

  @NonNull
  public final TextView tvLoopRecording;

  @NonNull
  public final TextView tvParkingModeValue;

  @NonNull
  public final TextView tvSpeedLimit;

  @NonNull
  public final TextView tvTotalCapacity;

  @NonNull
  public final TextView tvVideoResolution;

  @NonNull
  public final TextView tvWiFiSSID;

  @NonNull
  public final TextView tvazDomeWifiPass;

  @NonNull
  public final RelativeLayout wiFiSettingButton;

  @NonNull
  public final RelativeLayout wifiSSDID;

  @NonNull
  public final RelativeLayout x21Storage;

  /**
   * Takes the 41 views in field order; _localFieldCount sizes the superclass's table of watched
   * observable fields, and the subclass passes 0.
   */
  protected X21SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutDevice, RelativeLayout adSpeakerVolumeBtn,
      RelativeLayout adZomeParkingMode, RelativeLayout adZomeRenameDevice,
      RelativeLayout adZomeSpeedLimitAlert, RelativeLayout adZomeVideoResolution, TextView adasValue,
      RelativeLayout adzomeFactoryReset, RelativeLayout azdomeFormatSDCard, ImageView back,
      RelativeLayout btnAdasMode, RelativeLayout btnFrequency, RelativeLayout btnWifiPass,
      RelativeLayout btngParkingMode, RelativeLayout btngSensor,
      RelativeLayout btngSpeedLimitAlert, RelativeLayout gpsLayout,
      RelativeLayout layoutVideoStamp, RelativeLayout loopRecordingButton,
      LinearLayout removeDevice, RelativeLayout sadZomeSoftwareUupgrade,
      RelativeLayout searchTopView, RelativeLayout softwareUpgradeBtn, TextView speakerVolumeLbl,
      TextView speedLimit, RelativeLayout syncDateTime, ToggleButton toggleGpsSwitch,
      ToggleButton toggleVideoStamp, TextView tvFirmwareVersion, TextView tvFrequency,
      TextView tvGsensorRecording, TextView tvLoopRecording, TextView tvParkingModeValue,
      TextView tvSpeedLimit, TextView tvTotalCapacity, TextView tvVideoResolution,
      TextView tvWiFiSSID, TextView tvazDomeWifiPass, RelativeLayout wiFiSettingButton,
      RelativeLayout wifiSSDID, RelativeLayout x21Storage) {
    // No view is checked for null here; the @NonNull contract rests on the caller having found
    // every id before calling.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutDevice = aboutDevice;
    this.adSpeakerVolumeBtn = adSpeakerVolumeBtn;
    this.adZomeParkingMode = adZomeParkingMode;
    this.adZomeRenameDevice = adZomeRenameDevice;
    this.adZomeSpeedLimitAlert = adZomeSpeedLimitAlert;
    this.adZomeVideoResolution = adZomeVideoResolution;
    this.adasValue = adasValue;
    this.adzomeFactoryReset = adzomeFactoryReset;
    this.azdomeFormatSDCard = azdomeFormatSDCard;
    this.back = back;
    this.btnAdasMode = btnAdasMode;
    this.btnFrequency = btnFrequency;
    this.btnWifiPass = btnWifiPass;
    this.btngParkingMode = btngParkingMode;
    this.btngSensor = btngSensor;
    this.btngSpeedLimitAlert = btngSpeedLimitAlert;
    this.gpsLayout = gpsLayout;
    this.layoutVideoStamp = layoutVideoStamp;
    this.loopRecordingButton = loopRecordingButton;
    this.removeDevice = removeDevice;
    this.sadZomeSoftwareUupgrade = sadZomeSoftwareUupgrade;
    this.searchTopView = searchTopView;
    this.softwareUpgradeBtn = softwareUpgradeBtn;
    this.speakerVolumeLbl = speakerVolumeLbl;
    this.speedLimit = speedLimit;
    this.syncDateTime = syncDateTime;
    this.toggleGpsSwitch = toggleGpsSwitch;
    this.toggleVideoStamp = toggleVideoStamp;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvFrequency = tvFrequency;
    this.tvGsensorRecording = tvGsensorRecording;
    this.tvLoopRecording = tvLoopRecording;
    this.tvParkingModeValue = tvParkingModeValue;
    this.tvSpeedLimit = tvSpeedLimit;
    this.tvTotalCapacity = tvTotalCapacity;
    this.tvVideoResolution = tvVideoResolution;
    this.tvWiFiSSID = tvWiFiSSID;
    this.tvazDomeWifiPass = tvazDomeWifiPass;
    this.wiFiSettingButton = wiFiSettingButton;
    this.wifiSSDID = wifiSSDID;
    this.x21Storage = x21Storage;
  }

  @NonNull
  public static X21SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the screen is added to root; with false root only supplies layout
    // params; a null root gives a detached screen.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X21SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X21SettingsActivityBinding>inflateInternal(inflater, R.layout.x21_settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static X21SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X21SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<X21SettingsActivityBinding>inflateInternal(inflater, R.layout.x21_settings_activity, null, false, component);
  }

  public static X21SettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X21SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated x21_settings_activity; the layout id picks the binding
    // class, and the cast assumes it extends this one.
    return (X21SettingsActivityBinding)bind(component, view, R.layout.x21_settings_activity);
  }
}
