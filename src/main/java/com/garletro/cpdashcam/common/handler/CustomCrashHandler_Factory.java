/*
 * Dagger factory that builds a CustomCrashHandler from a context and a LogHelper supplied through
 * providers. get pulls both values and delegates to newInstance, which can also be called directly
 * when the caller already holds the arguments.
 */
package com.garletro.cpdashcam.common.handler;

import android.content.Context;

import com.garletro.cpdashcam.common.logger.LogHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomCrashHandler_Factory implements Factory<CustomCrashHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<LogHelper> logHelperProvider;

  public CustomCrashHandler_Factory(Provider<Context> contextProvider,
      Provider<LogHelper> logHelperProvider) {
    this.contextProvider = contextProvider;
    this.logHelperProvider = logHelperProvider;
  }

  @Override
  public CustomCrashHandler get() {
    // Each call constructs a new handler; any single-instance behaviour must come from how this
    // factory is wrapped.
    return newInstance(contextProvider.get(), logHelperProvider.get());
  }

  public static CustomCrashHandler_Factory create(Provider<Context> contextProvider,
      Provider<LogHelper> logHelperProvider) {
    return new CustomCrashHandler_Factory(contextProvider, logHelperProvider);
  }

  public static CustomCrashHandler newInstance(Context context, LogHelper logHelper) {
    return new CustomCrashHandler(context, logHelper);
  }
}
