/*
 * Supplies a LogConfigurator from NetworkModule.INSTANCE.provideLogConfigurator and throws if it
 * is null. The factory takes no inputs, so create returns one shared factory kept in a holder
 * class.
 */
package com.garletro.cpdashcam.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.mindpipe.android.logging.log4j.LogConfigurator;

public final class NetworkModule_ProvideLogConfiguratorFactory implements Factory<LogConfigurator> {
  @Override
  public LogConfigurator get() {
    return provideLogConfigurator();
  }

  public static NetworkModule_ProvideLogConfiguratorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogConfigurator provideLogConfigurator() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLogConfigurator());
  }

  /**
   * The holder class is initialized on the first call to create, and JVM class initialization
   * builds its single instance once, even across threads.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideLogConfiguratorFactory INSTANCE = new NetworkModule_ProvideLogConfiguratorFactory();
  }
}
