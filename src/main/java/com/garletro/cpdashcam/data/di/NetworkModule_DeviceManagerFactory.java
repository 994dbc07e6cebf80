/*
 * Dagger factory for the DeviceManager that NetworkModule assembles from two device
 * implementations. get takes a DvrDeviceImpl and an UnknownDevice from their providers, in that
 * order, and hands both to the module method. The null check on the result means a missing manager
 * fails at injection time rather than on first use.
 */
package com.garletro.cpdashcam.data.di;

import com.garletro.cpdashcam.data.managers.DeviceManager;
import com.garletro.cpdashcam.data.network_services.DvrDeviceImpl;
import com.garletro.cpdashcam.data.network_services.UnknownDevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_DeviceManagerFactory implements Factory<DeviceManager> {
  private final Provider<DvrDeviceImpl> dvrDeviceImplProvider;

  private final Provider<UnknownDevice> unknownDeviceProvider;

  public NetworkModule_DeviceManagerFactory(Provider<DvrDeviceImpl> dvrDeviceImplProvider,
      Provider<UnknownDevice> unknownDeviceProvider) {
    this.dvrDeviceImplProvider = dvrDeviceImplProvider;
    this.unknownDeviceProvider = unknownDeviceProvider;
  }

  @Override
  public DeviceManager get() {
    return deviceManager(dvrDeviceImplProvider.get(), unknownDeviceProvider.get());
  }

  public static NetworkModule_DeviceManagerFactory create(
      Provider<DvrDeviceImpl> dvrDeviceImplProvider,
      Provider<UnknownDevice> unknownDeviceProvider) {
    return new NetworkModule_DeviceManagerFactory(dvrDeviceImplProvider, unknownDeviceProvider);
  }

  public static DeviceManager deviceManager(DvrDeviceImpl dvrDeviceImpl,
      UnknownDevice unknownDevice) {
    // Argument order matters: the DVR implementation comes first, then the unknown-device one,
    // matching the module method's parameter list.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.deviceManager(dvrDeviceImpl, unknownDevice));
  }
}
