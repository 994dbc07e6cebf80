/*
 * Builds AddDeviceViewModel instances from two repositories, an AddDeviceRepository and an
 * F12F32AddDeviceRepository. The factory keeps one provider for each; every get() pulls a value
 * from both and passes them to newInstance, which calls the view model's constructor.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device;

import com.garletro.cpdashcam.data.repository.AddDeviceRepository;
import com.garletro.cpdashcam.data.repository_f12f32.F12F32AddDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDeviceViewModel_Factory implements Factory<AddDeviceViewModel> {
  private final Provider<AddDeviceRepository> addDeviceRepositoryProvider;

  private final Provider<F12F32AddDeviceRepository> f12F32AddDeviceRepositoryProvider;

  public AddDeviceViewModel_Factory(Provider<AddDeviceRepository> addDeviceRepositoryProvider,
      Provider<F12F32AddDeviceRepository> f12F32AddDeviceRepositoryProvider) {
    this.addDeviceRepositoryProvider = addDeviceRepositoryProvider;
    this.f12F32AddDeviceRepositoryProvider = f12F32AddDeviceRepositoryProvider;
  }

  @Override
  public AddDeviceViewModel get() {
    // Argument order matters: newInstance takes the AddDeviceRepository first and the
    // F12F32AddDeviceRepository second, matching the constructor.
    return newInstance(addDeviceRepositoryProvider.get(), f12F32AddDeviceRepositoryProvider.get());
  }

  public static AddDeviceViewModel_Factory create(
      Provider<AddDeviceRepository> addDeviceRepositoryProvider,
      Provider<F12F32AddDeviceRepository> f12F32AddDeviceRepositoryProvider) {
    return new AddDeviceViewModel_Factory(addDeviceRepositoryProvider, f12F32AddDeviceRepositoryProvider);
  }

  /**
   * Static, so callers holding ready repositories can build the view model without any provider.
   */
  public static AddDeviceViewModel newInstance(AddDeviceRepository addDeviceRepository,
      F12F32AddDeviceRepository f12F32AddDeviceRepository) {
    return new AddDeviceViewModel(addDeviceRepository, f12F32AddDeviceRepository);
  }
}
