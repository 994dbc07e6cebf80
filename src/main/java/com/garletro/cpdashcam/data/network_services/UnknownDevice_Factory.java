/*
 * Dagger Factory for UnknownDevice, which takes no dependencies. create always returns one shared
 * factory, while get and newInstance construct a new UnknownDevice on every call.
 */
package com.garletro.cpdashcam.data.network_services;

import dagger.internal.Factory;

public final class UnknownDevice_Factory implements Factory<UnknownDevice> {
  @Override
  public UnknownDevice get() {
    return newInstance();
  }

  public static UnknownDevice_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnknownDevice newInstance() {
    return new UnknownDevice();
  }

  /**
   * The holder class defers building the single factory until create first touches it, and JVM
   * class initialisation guarantees this runs only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final UnknownDevice_Factory INSTANCE = new UnknownDevice_Factory();
  }
}
