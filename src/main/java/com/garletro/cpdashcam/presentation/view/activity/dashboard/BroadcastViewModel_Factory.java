/*
 * Hands out BroadcastViewModel objects to Dagger from one shared factory object, and every get
 * call builds a new view model because it needs no dependencies.
 */
package com.garletro.cpdashcam.presentation.view.activity.dashboard;

import dagger.internal.Factory;

public final class BroadcastViewModel_Factory implements Factory<BroadcastViewModel> {
  @Override
  public BroadcastViewModel get() {
    return newInstance();
  }

  public static BroadcastViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BroadcastViewModel newInstance() {
    return new BroadcastViewModel();
  }

  /**
   * Holder class: the single factory is created only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final BroadcastViewModel_Factory INSTANCE = new BroadcastViewModel_Factory();
  }
}
