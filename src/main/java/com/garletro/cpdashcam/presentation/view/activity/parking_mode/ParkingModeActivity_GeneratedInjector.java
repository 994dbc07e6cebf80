/*
 * Declares the one method through which a component fills a ParkingModeActivity's injected fields.
 */
package com.garletro.cpdashcam.presentation.view.activity.parking_mode;

public interface ParkingModeActivity_GeneratedInjector {
  void injectParkingModeActivity(ParkingModeActivity parkingModeActivity);
}
