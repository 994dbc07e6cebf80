/*
 * Builds ParkingModeViewModel instances on request. Each get takes a ParkingModeRepository from
 * the provider stored at construction and passes it to the view model's constructor through
 * newInstance.
 */
package com.garletro.cpdashcam.presentation.view.activity.parking_mode;

import com.garletro.cpdashcam.data.repository.ParkingModeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkingModeViewModel_Factory implements Factory<ParkingModeViewModel> {
  private final Provider<ParkingModeRepository> parkingModeRepositoryProvider;

  public ParkingModeViewModel_Factory(
      Provider<ParkingModeRepository> parkingModeRepositoryProvider) {
    this.parkingModeRepositoryProvider = parkingModeRepositoryProvider;
  }

  @Override
  public ParkingModeViewModel get() {
    // No view model is kept here, so every get call constructs a new one.
    return newInstance(parkingModeRepositoryProvider.get());
  }

  public static ParkingModeViewModel_Factory create(
      Provider<ParkingModeRepository> parkingModeRepositoryProvider) {
    return new ParkingModeViewModel_Factory(parkingModeRepositoryProvider);
  }

  /**
   * Being static, this lets a caller that already holds a repository build the view model without
   * a provider.
   */
  public static ParkingModeViewModel newInstance(ParkingModeRepository parkingModeRepository) {
    return new ParkingModeViewModel(parkingModeRepository);
  }
}
