/*
 * Declares the one method the dependency graph calls to fill this activity's injected fields.
 */
package com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade;

public interface FirmwareUpdateActivity_GeneratedInjector {
  void injectFirmwareUpdateActivity(FirmwareUpdateActivity activity);
}
