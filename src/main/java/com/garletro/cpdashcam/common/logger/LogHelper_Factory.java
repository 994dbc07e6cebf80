/*
 * Dagger factory producing LogHelper objects from an application context and a log4j
 * LogConfigurator. The static create builds the factory; on each call, get draws one value from
 * each provider and passes them, in that order, to the LogHelper constructor through newInstance.
 */
package com.garletro.cpdashcam.common.logger;

import android.content.Context;

import dagger.internal.Factory;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import javax.inject.Provider;

public final class LogHelper_Factory implements Factory<LogHelper> {
  private final Provider<Context> appContextProvider;

  private final Provider<LogConfigurator> mLogConfiguratorProvider;

  public LogHelper_Factory(Provider<Context> appContextProvider,
      Provider<LogConfigurator> mLogConfiguratorProvider) {
    this.appContextProvider = appContextProvider;
    this.mLogConfiguratorProvider = mLogConfiguratorProvider;
  }

  @Override
  public LogHelper get() {
    return newInstance(appContextProvider.get(), mLogConfiguratorProvider.get());
  }

  public static LogHelper_Factory create(Provider<Context> appContextProvider,
      Provider<LogConfigurator> mLogConfiguratorProvider) {
    return new LogHelper_Factory(appContextProvider, mLogConfiguratorProvider);
  }

  /**
   * Constructs a fresh LogHelper with no checks on either argument.
   */
  public static LogHelper newInstance(Context appContext, LogConfigurator mLogConfigurator) {
    return new LogHelper(appContext, mLogConfigurator);
  }
}
