/*
 * Exposes 41 views of the f12_f32_settings_activity layout as typed public fields: mostly
 * RelativeLayout rows and TextViews beside them, plus two ToggleButtons, one ImageView and one
 * LinearLayout. The fields are final and are set once, by the protected constructor.
 * F12F32SettingsActivityBindingImpl calls that constructor with views pulled from its binding
 * slots. The inflate and bind overloads each end in a ViewDataBinding call carrying the same
 * layout ID. Those without a component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class F12F32SettingsActivityBinding extends ViewDataBinding {
  /**
   * Filled from slot 40 of the implementation's binding array. Each field's slot is fixed by the
   * order of IDs registered there.
   */
  @NonNull
  public final RelativeLayout aboutDevice;

  @NonNull
  public final RelativeLayout adZomeParkingMode;

  @NonNull
  public final RelativeLayout adZomeSpeedLimitAlert;

  @NonNull
  public final TextView adasValue;

  @NonNull
  public final RelativeLayout azdomeFormatSDCard;

  /**
   * The only ImageView among the fields, taken from slot 2.
   */
  @NonNull
  public final ImageView backF12F32;

  @NonNull
  public final RelativeLayout btnAdasMode;

  @NonNull
  public final RelativeLayout btnFrequency;

  @NonNull
  public final RelativeLayout btnParkingMode;

  @NonNull
  public final RelativeLayout btnSpeedLimitAlert;

  @NonNull
  public final RelativeLayout btnStorage;

  @NonNull
  public final RelativeLayout btnVideoResolution;

  @NonNull
  public final RelativeLayout btnWifiPass;

  /**
   * Row in slot 10. Its text, tvGsensorRecording, is in slot 11, the next ID registered.
   */
  @NonNull
  public final RelativeLayout btngSensor;

  @NonNull
  public final RelativeLayout factoryReset;

  @NonNull
  public final RelativeLayout gpsLayout;

  @NonNull
  public final RelativeLayout layoutVideoStamp;

  @NonNull
  public final RelativeLayout loopRecordingButton;

  /**
   * The only LinearLayout among the fields, in slot 41, the last ID registered. The root
   * LinearLayout is not exposed by this class.
   */
  @NonNull
  public final LinearLayout removeDevice;

  @NonNull
  public final RelativeLayout renameDeviceButton;

  @NonNull
  public final RelativeLayout sadZomeSoftwareUupgrade;

  /**
   * Slot 1, the first ID registered in the implementation.
   */
  @NonNull
  public final RelativeLayout searchTopView;

  @NonNull
  public final RelativeLayout softwareUpgradeBtn;

  @NonNull
  public final RelativeLayout speakerVolume;

  /**
   * TextView in slot 19, registered right after its row speakerVolume in slot 18.
   */
  @NonNull
  public final TextView speakerVolumeLbl;

  @NonNull
  public final TextView speedLimit;

  @NonNull
  public final RelativeLayout syncDateTime;

  /**
   * ToggleButton in slot 9, registered right after its row gpsLayout in slot 8.
   */
  @NonNull
  public final ToggleButton toggleGpsSwitch;

  /**
   * ToggleButton in slot 23, after its row layoutVideoStamp in slot 22.
   */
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

  /**
   * TextView in slot 26, registered after the btnStorage row in slot 25.
   */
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

  /**
   * Parameters arrive in the same order as the fields and are assigned one to one, with no null
   * check. Callers must match this order exactly. Many parameters share a type, so swapping two
   * TextViews or two RelativeLayouts still compiles but binds the wrong view.
   */
  protected F12F32SettingsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout aboutDevice, RelativeLayout adZomeParkingMode,
      RelativeLayout adZomeSpeedLimitAlert, TextView adasValue, RelativeLayout azdomeFormatSDCard,
      ImageView backF12F32, RelativeLayout btnAdasMode, RelativeLayout btnFrequency,
      RelativeLayout btnParkingMode, RelativeLayout btnSpeedLimitAlert, RelativeLayout btnStorage,
      RelativeLayout btnVideoResolution, RelativeLayout btnWifiPass, RelativeLayout btngSensor,
      RelativeLayout factoryReset, RelativeLayout gpsLayout, RelativeLayout layoutVideoStamp,
      RelativeLayout loopRecordingButton, LinearLayout removeDevice,
      RelativeLayout renameDeviceButton, RelativeLayout sadZomeSoftwareUupgrade,
      RelativeLayout searchTopView, RelativeLayout softwareUpgradeBtn,
      RelativeLayout speakerVolume, TextView speakerVolumeLbl, TextView speedLimit,
      RelativeLayout syncDateTime, ToggleButton toggleGpsSwitch, ToggleButton toggleVideoStamp,
      TextView tvFirmwareVersion, TextView tvFrequency, TextView tvGsensorRecording,
      TextView tvLoopRecording, TextView tvParkingModeValue, TextView tvSpeedLimit,
      TextView tvTotalCapacity, TextView tvVideoResolution, TextView tvWiFiSSID,
      TextView tvazDomeWifiPass, RelativeLayout wiFiSettingButton, RelativeLayout wifiSSDID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutDevice = aboutDevice;
    this.adZomeParkingMode = adZomeParkingMode;
    this.adZomeSpeedLimitAlert = adZomeSpeedLimitAlert;
    this.adasValue = adasValue;
    this.azdomeFormatSDCard = azdomeFormatSDCard;
    this.backF12F32 = backF12F32;
    this.btnAdasMode = btnAdasMode;
    this.btnFrequency = btnFrequency;
    this.btnParkingMode = btnParkingMode;
    this.btnSpeedLimitAlert = btnSpeedLimitAlert;
    this.btnStorage = btnStorage;
    this.btnVideoResolution = btnVideoResolution;
    this.btnWifiPass = btnWifiPass;
    this.btngSensor = btngSensor;
    this.factoryReset = factoryReset;
    this.gpsLayout = gpsLayout;
    this.layoutVideoStamp = layoutVideoStamp;
    this.loopRecordingButton = loopRecordingButton;
    this.removeDevice = removeDevice;
    this.renameDeviceButton = renameDeviceButton;
    this.sadZomeSoftwareUupgrade = sadZomeSoftwareUupgrade;
    this.searchTopView = searchTopView;
    this.softwareUpgradeBtn = softwareUpgradeBtn;
    this.speakerVolume = speakerVolume;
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
  }

  @NonNull
  public static F12F32SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static F12F32SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID ties the result to f12_f32_settings_activity, and the type argument gives the
    // return type.
    return ViewDataBinding.<F12F32SettingsActivityBinding>inflateInternal(inflater, R.layout.f12_f32_settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static F12F32SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static F12F32SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<F12F32SettingsActivityBinding>inflateInternal(inflater, R.layout.f12_f32_settings_activity, null, false, component);
  }

  public static F12F32SettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static F12F32SettingsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding result, so view should be the root of f12_f32_settings_activity
    // for the cast to fit.
    return (F12F32SettingsActivityBinding)bind(component, view, R.layout.f12_f32_settings_activity);
  }
}
