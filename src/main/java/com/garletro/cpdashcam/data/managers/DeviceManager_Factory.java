/*
 * Dagger Factory that builds a DeviceManager from a DvrDeviceImpl and an UnknownDevice, each taken
 * from its own Provider. create stores the two providers. Each get call fetches both dependencies
 * and passes them to newInstance, which constructs a new DeviceManager.
 */
package com.garletro.cpdashcam.data.managers;

import com.garletro.cpdashcam.data.network_services.DvrDeviceImpl;
import com.garletro.cpdashcam.data.network_services.UnknownDevice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceManager_Factory implements Factory<DeviceManager> {
  private final Provider<DvrDeviceImpl> dvrDeviceProvider;

  private final Provider<UnknownDevice> unknownDeviceProvider;

  public DeviceManager_Factory(Provider<DvrDeviceImpl> dvrDeviceProvider,
      Provider<UnknownDevice> unknownDeviceProvider) {
    this.dvrDeviceProvider = dvrDeviceProvider;
    this.unknownDeviceProvider = unknownDeviceProvider;
  }

  @Override
  public DeviceManager get() {
    // The providers are queried in constructor-argument order, DVR device first. Whether the
    // instances are shared depends on what each provider returns.
    return newInstance(dvrDeviceProvider.get(), unknownDeviceProvider.get());
  }

  public static DeviceManager_Factory create(Provider<DvrDeviceImpl> dvrDeviceProvider,
      Provider<UnknownDevice> unknownDeviceProvider) {
    return new DeviceManager_Factory(dvrDeviceProvider, unknownDeviceProvider);
  }

  public static DeviceManager newInstance(DvrDeviceImpl dvrDevice, UnknownDevice unknownDevice) {
    return new DeviceManager(dvrDevice, unknownDevice);
  }
}
