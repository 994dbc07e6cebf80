/*
 * Declares the method a Dagger component calls to fill a DeviceFragment's injected fields.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

public interface DeviceFragment_GeneratedInjector {
  void injectDeviceFragment(DeviceFragment deviceFragment);
}
