/*
 * Declares the typed handle for the settings screen layout: a public final field for each view the
 * screen exposes, plus static factories that inflate or bind that layout through the data binding
 * runtime. The concrete subclass supplies every view through the protected constructor, which only
 * stores them, so the fields are fixed once construction ends. Callers get an instance from
 * inflate or bind, then read the fields to attach listeners or write values. No variables are
 * declared here, so this class binds no data on its own.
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

public abstract class AzdomeSettingsActivityBinding extends ViewDataBinding {
  /**
   * Most row fields are RelativeLayout; removeDevice is a LinearLayout, back an ImageView, the two
   * toggle fields ToggleButtons and the rest TextViews, so code needing a specific widget API must
   * use a field of the matching type.
   */
  @NonNull
  public final RelativeLayout aboutDevice;

  @NonNull
  public final RelativeLayout adZomeParkingMode;

  @NonNull
  public final RelativeLayout adZomeRenameDevice;

  @NonNull
  public final RelativeLayout adZomeSpeakerVolume;

  @NonNull
  public final RelativeLayout adZomeSpeedLimitAlert;

  @NonNull
  public final RelativeLayout adZomeStorage;

  @NonNull
  public final RelativeLayout adZomeVideoResolution;

  @NonNull
  public final RelativeLayout adZomeWifiSetting;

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
  public final RelativeLayout loopRecording;

  @NonNull
  public final LinearLayout removeDevice;

  @NonNull
  public final RelativeLayout sadZomeSoftwareUupgrade;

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
   * Its checked state is read and changed through ToggleButton's isChecked and setChecked; this
   * class never touches it.
   */
  @NonNull
  public final ToggleButton toggleAudioRecording;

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
  public final RelativeLayout wifiSSDID;

  /**
   * Parameters follow the field names in character-code order, capitals before lower case, which
   * is why the adZome entries precede adasValue and tvWiFiSSID precedes tvazDomeWifiPass. A
   * subclass must pass the views in exactly this order: many neighbouring parameters share a type,
   * so a swap would still compile.
   */
  protected AzdomeSettingsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout aboutDevice, RelativeLayout adZomeParkingMode,
      RelativeLayout adZomeRenameDevice, RelativeLayout adZomeSpeakerVolume,
      RelativeLayout adZomeSpeedLimitAlert, RelativeLayout adZomeStorage,
      RelativeLayout adZomeVideoResolution, RelativeLayout adZomeWifiSetting, TextView adasValue,
      RelativeLayout adzomeFactoryReset, RelativeLayout azdomeFormatSDCard, ImageView back,
      RelativeLayout btnAdasMode, RelativeLayout btnFrequency, RelativeLayout btnWifiPass,
      RelativeLayout btngParkingMode, RelativeLayout btngSensor,
      RelativeLayout btngSpeedLimitAlert, RelativeLayout gpsLayout,
      RelativeLayout layoutVideoStamp, RelativeLayout loopRecording, LinearLayout removeDevice,
      RelativeLayout sadZomeSoftwareUupgrade, RelativeLayout searchTopView,
      RelativeLayout softwareUpgradeBtn, TextView speakerVolumeLbl, TextView speedLimit,
      RelativeLayout syncDateTime, ToggleButton toggleAudioRecording, ToggleButton toggleVideoStamp,
      TextView tvFirmwareVersion, TextView tvFrequency, TextView tvGsensorRecording,
      TextView tvLoopRecording, TextView tvParkingModeValue, TextView tvSpeedLimit,
      TextView tvTotalCapacity, TextView tvVideoResolution, TextView tvWiFiSSID,
      TextView tvazDomeWifiPass, RelativeLayout wifiSSDID) {
    // The parent receives the binding component, the root and the local field count before any
    // view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutDevice = aboutDevice;
    this.adZomeParkingMode = adZomeParkingMode;
    this.adZomeRenameDevice = adZomeRenameDevice;
    this.adZomeSpeakerVolume = adZomeSpeakerVolume;
    this.adZomeSpeedLimitAlert = adZomeSpeedLimitAlert;
    this.adZomeStorage = adZomeStorage;
    this.adZomeVideoResolution = adZomeVideoResolution;
    this.adZomeWifiSetting = adZomeWifiSetting;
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
    this.loopRecording = loopRecording;
    this.removeDevice = removeDevice;
    this.sadZomeSoftwareUupgrade = sadZomeSoftwareUupgrade;
    this.searchTopView = searchTopView;
    this.softwareUpgradeBtn = softwareUpgradeBtn;
    this.speakerVolumeLbl = speakerVolumeLbl;
    this.speedLimit = speedLimit;
    this.syncDateTime = syncDateTime;
    this.toggleAudioRecording = toggleAudioRecording;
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
    // Each field is assigned exactly once here, so later code can read a view reference but never
    // replace it.
    this.wifiSSDID = wifiSSDID;
  }

  @NonNull
  public static AzdomeSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one; the overloads
    // that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AzdomeSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates azdome_settings_activity into root, attaching it only when
    // attachToRoot is true, and returns the binding created for that view tree.
    return ViewDataBinding.<AzdomeSettingsActivityBinding>inflateInternal(inflater, R.layout.azdome_settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AzdomeSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AzdomeSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the returned root detached, so the caller must attach it itself.
    return ViewDataBinding.<AzdomeSettingsActivityBinding>inflateInternal(inflater, R.layout.azdome_settings_activity, null, false, component);
  }

  public static AzdomeSettingsActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AzdomeSettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns the binding for this layout id as a ViewDataBinding; the cast narrows it
    // to this type.
    return (AzdomeSettingsActivityBinding)bind(component, view, R.layout.azdome_settings_activity);
  }
}
