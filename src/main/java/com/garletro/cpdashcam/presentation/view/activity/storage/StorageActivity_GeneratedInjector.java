/*
 * Declares the single entry point that member-injects a StorageActivity.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage;

public interface StorageActivity_GeneratedInjector {
  void injectStorageActivity(StorageActivity storageActivity);
}
