/*
 * Declares the method that the singleton component implements to inject the application object.
 */
package com.garletro.cpdashcam.application;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
