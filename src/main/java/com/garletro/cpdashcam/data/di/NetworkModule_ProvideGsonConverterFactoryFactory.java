/*
 * Factory for the Gson converter. create returns one shared instance held in a lazily loaded
 * holder class. Each get call goes through to NetworkModule, so the @Singleton scope comes from
 * whatever caches this factory.
 */
package com.garletro.cpdashcam.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory();
  }

  public static NetworkModule_ProvideGsonConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonConverterFactory provideGsonConverterFactory() {
    // A null from the module becomes a NullPointerException that names the provides method.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGsonConverterFactory());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideGsonConverterFactoryFactory INSTANCE = new NetworkModule_ProvideGsonConverterFactoryFactory();
  }
}
