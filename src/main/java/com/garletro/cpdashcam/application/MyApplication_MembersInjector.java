/*
 * Fills MyApplication's customCrashHandler field for Dagger: the component hands in a provider,
 * and each injectMembers call assigns the provider's current value.
 */
package com.garletro.cpdashcam.application;

import com.garletro.cpdashcam.common.handler.CustomCrashHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<CustomCrashHandler> customCrashHandlerProvider;

  public MyApplication_MembersInjector(Provider<CustomCrashHandler> customCrashHandlerProvider) {
    this.customCrashHandlerProvider = customCrashHandlerProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<CustomCrashHandler> customCrashHandlerProvider) {
    return new MyApplication_MembersInjector(customCrashHandlerProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // get() runs on every injection, so whether the same handler comes back depends on the
    // binding's scope.
    injectCustomCrashHandler(instance, customCrashHandlerProvider.get());
  }

  public static void injectCustomCrashHandler(MyApplication instance,
      CustomCrashHandler customCrashHandler) {
    // This is a direct field write, so the field can't be private. Being static, it can run with a
    // handler already in hand.
    instance.customCrashHandler = customCrashHandler;
  }
}
