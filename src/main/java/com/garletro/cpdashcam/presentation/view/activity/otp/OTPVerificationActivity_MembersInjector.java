/*
 * Fills the dataStoreManager field of an OTPVerificationActivity from a DataStoreManager Provider
 * under Dagger's MembersInjector contract; create and the constructor only keep the provider, so
 * no DataStoreManager is requested until injection runs.
 */
package com.garletro.cpdashcam.presentation.view.activity.otp;

import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTPVerificationActivity_MembersInjector implements MembersInjector<OTPVerificationActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public OTPVerificationActivity_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<OTPVerificationActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new OTPVerificationActivity_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(OTPVerificationActivity instance) {
    // Calls get on the provider at each injection, then delegates to the static setter, which
    // callers may also use with a ready value.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectDataStoreManager(OTPVerificationActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
