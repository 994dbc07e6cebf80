/*
 * Dagger Factory for DvrDeviceImpl, which takes no dependencies. create always returns one shared
 * factory, while get and newInstance build a new DvrDeviceImpl on every call.
 */
package com.garletro.cpdashcam.data.network_services;

import dagger.internal.Factory;

public final class DvrDeviceImpl_Factory implements Factory<DvrDeviceImpl> {
  @Override
  public DvrDeviceImpl get() {
    return newInstance();
  }

  public static DvrDeviceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DvrDeviceImpl newInstance() {
    return new DvrDeviceImpl();
  }

  /**
   * The holder class builds the shared factory only when create first reads INSTANCE, and JVM
   * class initialisation makes that happen exactly once across threads.
   */
  private static final class InstanceHolder {
    private static final DvrDeviceImpl_Factory INSTANCE = new DvrDeviceImpl_Factory();
  }
}
