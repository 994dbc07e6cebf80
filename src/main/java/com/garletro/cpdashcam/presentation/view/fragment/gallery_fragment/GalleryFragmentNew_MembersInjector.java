/*
 * Fills the logHelper field of a GalleryFragmentNew from a LogHelper provider as a Dagger
 * MembersInjector; injectMembers fetches the value and hands it to the static injectLogHelper,
 * which can also be called directly with a ready LogHelper.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment;

import com.garletro.cpdashcam.common.logger.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryFragmentNew_MembersInjector implements MembersInjector<GalleryFragmentNew> {
  private final Provider<LogHelper> logHelperProvider;

  public GalleryFragmentNew_MembersInjector(Provider<LogHelper> logHelperProvider) {
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<GalleryFragmentNew> create(Provider<LogHelper> logHelperProvider) {
    return new GalleryFragmentNew_MembersInjector(logHelperProvider);
  }

  @Override
  public void injectMembers(GalleryFragmentNew instance) {
    // Calls the provider on every injection rather than once at construction.
    injectLogHelper(instance, logHelperProvider.get());
  }

  /**
   * Assigns the field directly, so logHelper must stay visible within this package.
   */
  public static void injectLogHelper(GalleryFragmentNew instance, LogHelper logHelper) {
    instance.logHelper = logHelper;
  }
}
