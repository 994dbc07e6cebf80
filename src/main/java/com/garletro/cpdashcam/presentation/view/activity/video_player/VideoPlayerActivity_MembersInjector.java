/*
 * Sets a VideoPlayerActivity's logHelper field from a Provider held since construction.
 * injectMembers requests one value per call and passes it to the static setter, which other code
 * may also call directly with its own logger.
 */
package com.garletro.cpdashcam.presentation.view.activity.video_player;

import com.garletro.cpdashcam.common.logger.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<LogHelper> logHelperProvider;

  public VideoPlayerActivity_MembersInjector(Provider<LogHelper> logHelperProvider) {
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(Provider<LogHelper> logHelperProvider) {
    return new VideoPlayerActivity_MembersInjector(logHelperProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // Because the logger is fetched at each injection rather than at construction, a re-created
    // activity receives whatever the provider yields at that moment.
    injectLogHelper(instance, logHelperProvider.get());
  }

  public static void injectLogHelper(VideoPlayerActivity instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }
}
