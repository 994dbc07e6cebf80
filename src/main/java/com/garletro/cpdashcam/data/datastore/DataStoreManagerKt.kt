@file:JvmName("DataStoreManagerKt")

package com.garletro.cpdashcam.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants

/**
 * The app's settings store, read and written by DataStoreManager. The delegate shares one
 * instance, and renaming the file abandons previously stored values.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(GlobalConstants.PREFS_NAME)
