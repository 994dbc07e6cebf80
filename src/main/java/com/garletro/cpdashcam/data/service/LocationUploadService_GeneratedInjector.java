/*
 * Declares one method that receives a LocationUploadService instance to inject.
 */
package com.garletro.cpdashcam.data.service;

public interface LocationUploadService_GeneratedInjector {
  void injectLocationUploadService(LocationUploadService locationUploadService);
}
