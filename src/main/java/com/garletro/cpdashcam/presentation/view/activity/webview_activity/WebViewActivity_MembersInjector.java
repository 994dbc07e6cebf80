/*
 * Sets WebViewActivity's dataStoreManager field from a Provider. injectMembers asks the provider
 * for a DataStoreManager on each call and hands it to the static injectDataStoreManager, which
 * writes the field directly, so that field has to stay reachable from this package.
 */
package com.garletro.cpdashcam.presentation.view.activity.webview_activity;

import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public WebViewActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new WebViewActivity_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectDataStoreManager(WebViewActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
