/*
 * Dagger factory for GPSData. get takes the application context from its provider and asks
 * NetworkModule to produce the GPSData object.
 */
package com.garletro.cpdashcam.data.di;

import android.content.Context;

import com.garletro.cpdashcam.data.gps_data.GPSData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGPSDataFactory implements Factory<GPSData> {
  private final Provider<Context> appContextProvider;

  public NetworkModule_ProvideGPSDataFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GPSData get() {
    return provideGPSData(appContextProvider.get());
  }

  public static NetworkModule_ProvideGPSDataFactory create(Provider<Context> appContextProvider) {
    return new NetworkModule_ProvideGPSDataFactory(appContextProvider);
  }

  public static GPSData provideGPSData(Context appContext) {
    // The module is asked to create the value on every call from here; a null value is rejected
    // with a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGPSData(appContext));
  }
}
