/*
 * Holds the injected DataStoreManager as a singleton; it declares no members.
 */
package com.garletro.cpdashcam.data.datastore

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataStoreRepository @Inject constructor(
    private val dataStoreManager: DataStoreManager
)
