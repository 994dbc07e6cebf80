/*
 * Declares a Context extension property that gives one preferences DataStore under the given name,
 * created on first access by the delegate.
 */
@file:JvmName("DeviceDetailStoreManagerKt")

package com.garletro.cpdashcam.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.deviceDetailDataStore: DataStore<Preferences> by preferencesDataStore(
    "Device_Detail_Data_Store"
)
