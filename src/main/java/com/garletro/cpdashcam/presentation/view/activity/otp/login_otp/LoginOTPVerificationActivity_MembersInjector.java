/*
 * Fills the dataStoreManager field of a LoginOTPVerificationActivity from a DataStoreManager
 * Provider under Dagger's MembersInjector contract; create and the constructor only keep the
 * provider, so no DataStoreManager is requested until injection actually runs.
 */
package com.garletro.cpdashcam.presentation.view.activity.otp.login_otp;

import com.garletro.cpdashcam.data.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginOTPVerificationActivity_MembersInjector implements MembersInjector<LoginOTPVerificationActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public LoginOTPVerificationActivity_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<LoginOTPVerificationActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new LoginOTPVerificationActivity_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(LoginOTPVerificationActivity instance) {
    // Calls get on the provider at each injection, then delegates to the static setter, which
    // callers may also use directly with a ready value.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectDataStoreManager(LoginOTPVerificationActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
