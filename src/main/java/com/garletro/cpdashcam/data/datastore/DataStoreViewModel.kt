/*
 * A ViewModel built by constructor injection that takes a DataStoreRepository parameter.
 */
package com.garletro.cpdashcam.data.datastore

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class DataStoreViewModel @Inject constructor(
    dataStoreRepository: DataStoreRepository
): ViewModel()
