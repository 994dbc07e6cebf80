/*
 * Sets the device manager field on a LiveViewFullscreenActivity. injectMembers takes one value
 * from the stored provider and hands it to the static setter, and that setter can also be used on
 * its own.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live;

import com.garletro.cpdashcam.data.managers.DeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveViewFullscreenActivity_MembersInjector implements MembersInjector<LiveViewFullscreenActivity> {
  private final Provider<DeviceManager> deviceManagerProvider;

  public LiveViewFullscreenActivity_MembersInjector(Provider<DeviceManager> deviceManagerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<LiveViewFullscreenActivity> create(
      Provider<DeviceManager> deviceManagerProvider) {
    return new LiveViewFullscreenActivity_MembersInjector(deviceManagerProvider);
  }

  @Override
  public void injectMembers(LiveViewFullscreenActivity instance) {
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  public static void injectDeviceManager(LiveViewFullscreenActivity instance,
      DeviceManager deviceManager) {
    // This is a direct field write, so deviceManager must be at least package-visible on the
    // activity. No null check is made.
    instance.deviceManager = deviceManager;
  }
}
