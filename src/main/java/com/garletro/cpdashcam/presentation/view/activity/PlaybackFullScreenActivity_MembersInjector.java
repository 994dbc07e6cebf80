/*
 * Fills the logHelper field of a PlaybackFullScreenActivity from a Provider given at construction.
 * Each injectMembers call asks the provider for a LogHelper and hands it to the static
 * injectLogHelper.
 */
package com.garletro.cpdashcam.presentation.view.activity;

import com.garletro.cpdashcam.common.logger.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackFullScreenActivity_MembersInjector implements MembersInjector<PlaybackFullScreenActivity> {
  private final Provider<LogHelper> logHelperProvider;

  public PlaybackFullScreenActivity_MembersInjector(Provider<LogHelper> logHelperProvider) {
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<PlaybackFullScreenActivity> create(
      Provider<LogHelper> logHelperProvider) {
    return new PlaybackFullScreenActivity_MembersInjector(logHelperProvider);
  }

  @Override
  public void injectMembers(PlaybackFullScreenActivity instance) {
    injectLogHelper(instance, logHelperProvider.get());
  }

  /**
   * Static, so code holding a ready LogHelper can set the field without a provider; null is stored
   * unchecked.
   */
  public static void injectLogHelper(PlaybackFullScreenActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }
}
