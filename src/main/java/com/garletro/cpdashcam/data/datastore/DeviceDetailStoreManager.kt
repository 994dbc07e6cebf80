/*
 * Persists detail fields for one dash cam in a Preferences DataStore, reached through the Context
 * extension deviceDetailDataStore, with a pair of suspend functions per field. Each save runs a
 * DataStore edit that writes a single key. Each get maps the data flow to that key and takes its
 * first emission, so it returns the value stored at call time and does not observe later changes.
 * Missing keys read back as "" for strings and 0 for ints. The file-duration map differs: it is
 * serialized to JSON with Gson and read back as a live Flow.
 */
package com.garletro.cpdashcam.data.datastore

import android.content.Context
import android.util.Log

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Injected with the application context, which every save function uses. Get functions take their
 * own Context parameter, which shadows this property, so reads go to the store of whichever
 * context the caller passes.
 */
class DeviceDetailStoreManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * These key strings are the persisted identifiers, so renaming one makes previously saved
     * values unreachable under the new key. Most fields, including statuses, are stored as
     * strings, so writers and readers must agree on the exact text values.
     */
    internal val device = stringPreferencesKey("device_name")
    /**
     * Int keys read back as 0 when absent, so a stored 0 and a never-saved value look the same to
     * getDeviceId.
     */
    internal val dashCamDeviceId = intPreferencesKey("dash_device_id")
    internal val deviceVendorCode = stringPreferencesKey("vendor_code")
    internal val dashCamName = stringPreferencesKey("dash_cam_name")
    internal val dashCamMacAddress = stringPreferencesKey("dash_cam_mac_address")
    internal val gpsSupportStatus = stringPreferencesKey("gps_support")
    internal val gpsStatus = stringPreferencesKey("gps_status")
    internal val micStatus = stringPreferencesKey("mic_status")
    internal val mapId = intPreferencesKey("map_id")
    internal val customerId = intPreferencesKey("customer_id")
    internal val modelNumber = stringPreferencesKey("mode_number")
    internal val manufacturerName = stringPreferencesKey("manufacturer_name")
    internal val firmwareVersion = stringPreferencesKey("firmware_version")
    internal val deviceFriendlyName = stringPreferencesKey("friendly_name")
    internal val deviceMappedID = stringPreferencesKey("mapped_id")
    /**
     * Stored as a String, not a Boolean; getDeviceRemoveStatus returns "" until
     * setDeviceRemoveStatus has been called.
     */
    internal val isDeviceRemoved = stringPreferencesKey("is_device_removed")
    internal val renameDevice = stringPreferencesKey("rename_device")
    internal val deviceCustomerID = stringPreferencesKey("device_customer_id")
    internal val parkingMonitorStatus = stringPreferencesKey("parking_monitor_status")
    internal val timeLapseValue = stringPreferencesKey("time_lapse_values")
    internal val timeLapseSpeeds = stringPreferencesKey("time_lapse_speeds")
    /**
     * The only boolean key; written by saveCellularLive.
     */
    internal val cellularLive = booleanPreferencesKey("cellular_live")
    /**
     * Holds the whole file-duration map as one JSON string rather than one key per entry.
     */
    internal val dataStoreKey = stringPreferencesKey("File_Duration")

    /**
     * edit suspends until the change is persisted, and other keys in the store keep their values.
     */
    suspend fun saveDeviceName(name: String) {
        context.deviceDetailDataStore.edit { prefs ->
            prefs[device] = name
        }
    }

    /**
     * first() takes one snapshot of the store; if the key was never set, the result is "".
     */
    suspend fun getDeviceName(context: Context): String =
        context.deviceDetailDataStore.data.map { it[device] ?: "" }.first()

    suspend fun saveDashCamDeviceId(deviceID: Int) {
        context.deviceDetailDataStore.edit {
            it[dashCamDeviceId] = deviceID
        }
    }

    suspend fun getDeviceId(context: Context): Int =
        context.deviceDetailDataStore.data.map { it[dashCamDeviceId] ?: 0 }.first()

    suspend fun saveDeviceVendorCode(name: String) {
        context.deviceDetailDataStore.edit { prefs ->
            prefs[deviceVendorCode] = name
        }
    }

    suspend fun getDeviceVendorCode(context: Context): String =
        context.deviceDetailDataStore.data.map { it[deviceVendorCode] ?: "" }.first()

    suspend fun saveDashCamName(name: String) {
        context.deviceDetailDataStore.edit { prefs ->
            prefs[dashCamName] = name
        }
    }

    suspend fun getDashCamName(context: Context): String =
        context.deviceDetailDataStore.data.map { it[dashCamName] ?: "" }.first()

    suspend fun saveDashCamMacAddress(mac: String) {
        context.deviceDetailDataStore.edit {
            it[dashCamMacAddress] = mac
        }
    }

    suspend fun getDashCamMacAddress(context: Context): String =
        context.deviceDetailDataStore.data.map { it[dashCamMacAddress] ?: "" }.first()

    /**
     * Overwrites any earlier status text; no format is checked, so any string, including "", is
     * stored as given.
     */
    suspend fun setDeviceRemoveStatus(name: String) {
        context.deviceDetailDataStore.edit { prefs ->
            prefs[isDeviceRemoved] = name
        }
    }

    suspend fun getDeviceRemoveStatus(context: Context): String =
        context.deviceDetailDataStore.data.map { it[isDeviceRemoved] ?: "" }.first()

    suspend fun saveGPSSupportStatus(gpsSupport: String) {
        context.deviceDetailDataStore.edit { prefs ->
            prefs[gpsSupportStatus] = gpsSupport
        }
    }

    suspend fun getGPSSupportStatus(context: Context): String =
        context.deviceDetailDataStore.data.map { it[gpsSupportStatus] ?: "" }.first()

    suspend fun saveGPSStatus(gpsSupport: String) {
        context.deviceDetailDataStore.edit { prefs ->
            prefs[gpsStatus] = gpsSupport
        }
    }

    suspend fun getGPSStatus(context: Context): String =
        context.deviceDetailDataStore.data.map { it[gpsStatus] ?: "" }.first()

    suspend fun saveMicStatus(mic: String) {
        context.deviceDetailDataStore.edit { prefs ->
            prefs[micStatus] = mic
        }
    }

    suspend fun getMicStatus(context: Context): String =
        context.deviceDetailDataStore.data.map { it[micStatus] ?: "" }.first()

    suspend fun saveMapId(id: Int) {
        context.deviceDetailDataStore.edit {
            it[mapId] = id
        }
    }

    /**
     * Same pattern as getDeviceId: an absent key gives 0.
     */
    suspend fun getMapId(context: Context): Int =
        context.deviceDetailDataStore.data.map { it[mapId] ?: 0 }.first()

    suspend fun saveCustomerId(custId: Int) {
        context.deviceDetailDataStore.edit {
            it[customerId] = custId
        }
    }

    suspend fun getCustomerId(context: Context): Int =
        context.deviceDetailDataStore.data.map { it[customerId] ?: 0 }.first()

    suspend fun saveDevModelNumber(model_number: String) {
        context.deviceDetailDataStore.edit {
            it[modelNumber] = model_number
        }
    }

    suspend fun getDevModelNumber(context: Context): String =
        context.deviceDetailDataStore.data.map { it[modelNumber] ?: "" }.first()

    suspend fun saveManuFacturerName(manufacturer: String) {
        context.deviceDetailDataStore.edit {
            it[manufacturerName] = manufacturer
        }
    }

    suspend fun getManuFacturerName(context: Context): String =
        context.deviceDetailDataStore.data.map { it[manufacturerName] ?: "" }.first()

    suspend fun saveFirmWareVersion(version: String) {
        context.deviceDetailDataStore.edit {
            it[firmwareVersion] = version
        }
    }

    suspend fun getFirmWareVersion(context: Context): String =
        context.deviceDetailDataStore.data.map { it[firmwareVersion] ?: "" }.first()

    /**
     * FRIENDLY NAME
     */
    suspend fun saveDeviceFriendlyName(value: String) {
        // Stored verbatim; an empty value cannot be told apart from an unset key when read back.
        context.deviceDetailDataStore.edit {
            it[deviceFriendlyName] = value
        }
    }

    suspend fun getDeviceFriendlyName(context: Context): String =
        context.deviceDetailDataStore.data.map { it[deviceFriendlyName] ?: "" }.first()

    /**
     * MAPPED ID
     */
    suspend fun saveDeviceMappedId(value: String) {
        context.deviceDetailDataStore.edit {
            it[deviceMappedID] = value
        }
    }

    suspend fun getDeviceMappedId(context: Context): String =
        context.deviceDetailDataStore.data.map { it[deviceMappedID] ?: "" }.first()

    suspend fun saveParkingMonitorStatus(value: String) {
        context.deviceDetailDataStore.edit {
            it[parkingMonitorStatus] = value
        }
    }

    suspend fun getParkingMonitorStatus(context: Context): String =
        context.deviceDetailDataStore.data.map { it[parkingMonitorStatus] ?: "" }.first()

    suspend fun saveTimeLapseValue(value: String) {
        context.deviceDetailDataStore.edit {
            it[timeLapseValue] = value
        }
    }

    suspend fun getTimeLapseValue(context: Context): String =
        context.deviceDetailDataStore.data.map { it[timeLapseValue] ?: "" }.first()

    suspend fun saveTimeLapseSpeed(value: String) {
        context.deviceDetailDataStore.edit {
            it[timeLapseSpeeds] = value
        }
    }

    suspend fun getTimeLapseSpeed(context: Context): String =
        context.deviceDetailDataStore.data.map { it[timeLapseSpeeds] ?: "" }.first()

    /**
     * Marks the session of a mapped device opened over mobile data.
     */
    suspend fun saveCellularLive(live: Boolean) {
        // Overwrites the previous value. Both true and false are written, so the key is present
        // after any call.
        context.deviceDetailDataStore.edit { it[cellularLive] = live }
    }

    // Save the map as a JSON string
    suspend fun saveFileDurationHashMap(hashMap: Map<String, Int>) {
        // A new Gson instance is created per call and keeps no state between saves.
        val gson = Gson()
        // Example: mapOf("clip1" to 60, "clip2" to 30) serializes to {"clip1":60,"clip2":30}, and
        // an empty map becomes {}.
        val jsonString = gson.toJson(hashMap)
        // The whole JSON string goes to logcat on each save, so its length grows with the map.
        Log.d("Inside DataStore ", "Saving JSON: $jsonString")
        // Replaces the stored map as a whole; entries absent from hashMap are dropped rather than
        // merged with earlier ones.
        context.deviceDetailDataStore.edit {
            it[dataStoreKey] = jsonString
        }
    }

    // Retrieve the map as a Flow
    suspend fun getFileDurationHashMap(): Flow<Map<String, Int>> {
        val gson = Gson()

        // Returns the mapped data flow itself, not a snapshot, so collectors receive a freshly
        // parsed map on every emission of the store, including emissions caused by changes to
        // unrelated keys.
        return context.deviceDetailDataStore.data.map { preferences ->
            val jsonString = preferences[dataStoreKey]
            // Before the first save the key is absent, so collectors get an empty map instead of
            // null.
            if (jsonString == null) {
                emptyMap()
            } else {
                // The TypeToken keeps the Map<String, Int> type arguments that erasure would
                // otherwise lose, so Gson parses the values as Int rather than its default numeric
                // type.
                val type = object : TypeToken<Map<String, Int>>() {}.type
                // Malformed JSON makes fromJson throw, and the exception surfaces in whoever
                // collects the flow. Example: {"clip1":60} yields a map with clip1 mapped to 60.
                gson.fromJson<Map<String, Int>>(jsonString, type)
            }
        }
    }
}
