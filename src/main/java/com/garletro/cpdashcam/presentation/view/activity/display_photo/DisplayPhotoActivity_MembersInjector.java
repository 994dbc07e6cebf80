/*
 * Sets the logHelper field of a DisplayPhotoActivity from one provider: injectMembers reads the
 * provider on each call and passes the value to the static injectLogHelper, which callers may also
 * use with a value they already hold.
 */
package com.garletro.cpdashcam.presentation.view.activity.display_photo;

import com.garletro.cpdashcam.common.logger.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayPhotoActivity_MembersInjector implements MembersInjector<DisplayPhotoActivity> {
  private final Provider<LogHelper> logHelperProvider;

  public DisplayPhotoActivity_MembersInjector(Provider<LogHelper> logHelperProvider) {
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<DisplayPhotoActivity> create(
      Provider<LogHelper> logHelperProvider) {
    return new DisplayPhotoActivity_MembersInjector(logHelperProvider);
  }

  @Override
  public void injectMembers(DisplayPhotoActivity instance) {
    injectLogHelper(instance, logHelperProvider.get());
  }

  public static void injectLogHelper(DisplayPhotoActivity instance, LogHelper logHelper) {
    // Plain field write from the same package, so logHelper cannot be private.
    instance.logHelper = logHelper;
  }
}
