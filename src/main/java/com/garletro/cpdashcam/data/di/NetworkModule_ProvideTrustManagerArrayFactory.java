/*
 * Supplies the TrustManager array from NetworkModule.INSTANCE.provideTrustManagerArray with no
 * inputs. create returns one shared factory from a holder class.
 */
package com.garletro.cpdashcam.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.TrustManager;

public final class NetworkModule_ProvideTrustManagerArrayFactory implements Factory<TrustManager[]> {
  @Override
  public TrustManager[] get() {
    return provideTrustManagerArray();
  }

  public static NetworkModule_ProvideTrustManagerArrayFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Only a null array is rejected. An empty array is returned as it is.
   */
  public static TrustManager[] provideTrustManagerArray() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTrustManagerArray());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideTrustManagerArrayFactory INSTANCE = new NetworkModule_ProvideTrustManagerArrayFactory();
  }
}
