/*
 * Dagger factory exposing NetworkModule's getApplicationContext as a Context binding. get fetches
 * a Context from its own provider and lets the module return the context to inject, refusing null.
 */
package com.garletro.cpdashcam.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_GetApplicationContextFactory implements Factory<Context> {
  private final Provider<Context> appContextProvider;

  public NetworkModule_GetApplicationContextFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Context get() {
    return getApplicationContext(appContextProvider.get());
  }

  public static NetworkModule_GetApplicationContextFactory create(
      Provider<Context> appContextProvider) {
    return new NetworkModule_GetApplicationContextFactory(appContextProvider);
  }

  public static Context getApplicationContext(Context appContext) {
    // Whatever the module returns is what gets injected; this factory does not unwrap or convert
    // the context itself.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getApplicationContext(appContext));
  }
}
