/*
 * Builds a LogHelper by taking the application Context and a LogConfigurator from two providers
 * and passing both to NetworkModule.INSTANCE.provideLogHelper. Each create call wires the
 * providers into a new factory. get resolves both providers and delegates to the static
 * provideLogHelper, which throws if the module returns null.
 */
package com.garletro.cpdashcam.data.di;

import android.content.Context;

import com.garletro.cpdashcam.common.logger.LogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import javax.inject.Provider;

public final class NetworkModule_ProvideLogHelperFactory implements Factory<LogHelper> {
  private final Provider<Context> appContextProvider;

  private final Provider<LogConfigurator> mLogConfiguratorProvider;

  public NetworkModule_ProvideLogHelperFactory(Provider<Context> appContextProvider,
      Provider<LogConfigurator> mLogConfiguratorProvider) {
    this.appContextProvider = appContextProvider;
    this.mLogConfiguratorProvider = mLogConfiguratorProvider;
  }

  @Override
  public LogHelper get() {
    // Both providers are resolved on every get, so each call asks the module for a helper built
    // from whatever those providers return at that moment.
    return provideLogHelper(appContextProvider.get(), mLogConfiguratorProvider.get());
  }

  public static NetworkModule_ProvideLogHelperFactory create(Provider<Context> appContextProvider,
      Provider<LogConfigurator> mLogConfiguratorProvider) {
    return new NetworkModule_ProvideLogHelperFactory(appContextProvider, mLogConfiguratorProvider);
  }

  /**
   * The static form lets a caller that already holds a Context and a configurator obtain a
   * LogHelper without any provider.
   */
  public static LogHelper provideLogHelper(Context appContext, LogConfigurator mLogConfigurator) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLogHelper(appContext, mLogConfigurator));
  }
}
