/*
 * Holds one GPS string in memory per instance: saveGlobalGPSData replaces it, and getGlobalGPSData
 * returns it.
 */
package com.garletro.cpdashcam.data.gps_data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GPSData @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Starts empty, so reads before any save return an empty string.
     */
    private var gpsString : String = ""
    fun saveGlobalGPSData(value: String) {
        this.gpsString = value
    }

    fun getGlobalGPSData() : String {
        return gpsString
    }

}
