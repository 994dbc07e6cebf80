/*
 * Stateless factory for the OkHttp Interceptor that NetworkModule supplies, shared through a
 * single instance created lazily.
 */
package com.garletro.cpdashcam.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_GetInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return getInterceptor();
  }

  public static NetworkModule_GetInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor getInterceptor() {
    // Each call asks the module again; a null interceptor raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getInterceptor());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded.
     */
    private static final NetworkModule_GetInterceptorFactory INSTANCE = new NetworkModule_GetInterceptorFactory();
  }
}
