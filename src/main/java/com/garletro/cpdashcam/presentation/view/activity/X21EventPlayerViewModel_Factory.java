/*
 * Supplies X21EventPlayerViewModel instances, which take no constructor arguments, so the factory
 * holds no state and one shared factory serves every caller.
 */
package com.garletro.cpdashcam.presentation.view.activity;

import dagger.internal.Factory;

public final class X21EventPlayerViewModel_Factory implements Factory<X21EventPlayerViewModel> {
  @Override
  public X21EventPlayerViewModel get() {
    return newInstance();
  }

  public static X21EventPlayerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static X21EventPlayerViewModel newInstance() {
    return new X21EventPlayerViewModel();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE only when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final X21EventPlayerViewModel_Factory INSTANCE = new X21EventPlayerViewModel_Factory();
  }
}
