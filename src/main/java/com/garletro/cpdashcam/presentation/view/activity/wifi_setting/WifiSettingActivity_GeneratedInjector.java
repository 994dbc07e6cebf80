/*
 * Declares the single entry point that member-injects a WifiSettingActivity.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting;

public interface WifiSettingActivity_GeneratedInjector {
  void injectWifiSettingActivity(WifiSettingActivity wifiSettingActivity);
}
