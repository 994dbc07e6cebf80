/*
 * Lets a component inject an AddNewDeviceActivity's fields through one method.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device;

public interface AddNewDeviceActivity_GeneratedInjector {
  void injectAddNewDeviceActivity(AddNewDeviceActivity addNewDeviceActivity);
}
