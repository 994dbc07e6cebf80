/*
 * Creates GPSData objects for the dependency graph. Every get builds a new one from the provider's
 * Context, with no caching in this factory, so any single-instance behaviour has to come from how
 * the factory is scoped.
 */
package com.garletro.cpdashcam.data.gps_data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPSData_Factory implements Factory<GPSData> {
  private final Provider<Context> contextProvider;

  public GPSData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GPSData get() {
    return newInstance(contextProvider.get());
  }

  public static GPSData_Factory create(Provider<Context> contextProvider) {
    return new GPSData_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context.
   */
  public static GPSData newInstance(Context context) {
    return new GPSData(context);
  }
}
