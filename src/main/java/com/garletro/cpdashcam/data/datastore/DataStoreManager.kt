/*
 * Persists the dash-cam app's login state, user details, device settings and Wi-Fi credentials as
 * separate entries in the Preferences DataStore reached through context.dataStore. Each entry
 * pairs a typed key field with a suspend save method that writes it inside an edit transaction.
 * Most entries also have a suspend getter that reads one snapshot of the data flow and substitutes
 * a default when the key is absent. Save methods use the injected application Context, while every
 * getter reads through the Context passed in by its caller. All methods suspend, so callers need a
 * coroutine, and the class keeps no state beyond the key objects.
 */
package com.garletro.cpdashcam.data.datastore

import android.content.Context

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Hilt supplies the application Context here, so the save methods never keep a reference to an
 * Activity.
 */
class  DataStoreManager @Inject constructor (@ApplicationContext private val context: Context) {


    /**
     * This is the only Boolean entry; every other entry is a string. The string name given to each
     * key is what identifies saved data, so renaming a key makes values written under the old name
     * unreachable.
     */
    internal val loggedInKey = booleanPreferencesKey("isLoggedIn")

    suspend fun saveLoggedIn (loggedIn: Boolean) {
        // edit runs the lambda as one read-modify-write transaction and suspends until the change
        // is persisted, so a getter called after it returns sees the new value.
        context.dataStore.edit { it [loggedInKey] = loggedIn }
    }

    /**
     * Like loggedInKey, this key has a writer but no reader in this class.
     */
    internal val  dashCamToken = stringPreferencesKey("dash_cam_token")

    suspend fun saveToken(token: String) {
        context.dataStore.edit {it[dashCamToken] = token }
    }

    internal val country = stringPreferencesKey("country_name")

    suspend fun saveCountryName(name: String) {
        context.dataStore.edit { it[country] = name }
    }

    /**
     * The context parameter shadows the injected property, so the read goes to the DataStore of
     * the caller's Context. map followed by first takes the current snapshot and stops collecting,
     * and an absent key yields an empty string rather than null.
     */
    suspend fun getCountryName(context: Context): String {
        return context.dataStore.data.map { prefs ->
            prefs[country] ?: ""
        }.first()
    }



    internal val countryId = stringPreferencesKey("country_id")

    suspend fun saveCountryId(id: String) {
        context.dataStore.edit {it[countryId] = id }
    }

    suspend fun getCountryId(context: Context): String {
        return context.dataStore.data.map { prefs ->
            prefs[countryId] ?: ""
        }.first()
    }

    /**
     * The stored key name spells the word as firm_ware_version. That exact spelling must be kept
     * for values that were already saved to stay readable.
     */
    internal val firmwareVersion = stringPreferencesKey("firm_ware_version")

    suspend fun saveFirmWareVersion(firmWareVersion: String) {
        context.dataStore.edit { it[firmwareVersion] = firmWareVersion }
    }
    suspend fun getFirmWareVersion(context: Context): String {
        return context.dataStore.data.map { version ->
            version[firmwareVersion] ?:""
        }.first()
    }

    /**
     * This key is separate from loginUserName below. Each has its own stored key, and saving one
     * does not change the other.
     */
    internal val userName = stringPreferencesKey("user_name")
    suspend fun saveUserName(name: String) {
        context.dataStore.edit { it [userName] = name }
    }

    suspend fun getUserName(context: Context): String {
        return context.dataStore.data.map { name ->
            name[userName] ?: ""
        }.first()
    }

    internal val userId = stringPreferencesKey("user_id")
    suspend fun saveUserId(id:String) {
        context.dataStore.edit { it[userId] = id }
    }

    suspend fun getUserId(context: Context): String {
        return context.dataStore.data.map { prefs ->
            prefs[userId] ?: ""
        }.first()
    }

    /**
     * The key's stored name is the string off, which is also the value the getter falls back to.
     */
    internal val gpsEnableStatus = stringPreferencesKey("off")

    suspend fun saveGpsStatus(gpsStatus: String) {
        context.dataStore.edit {
            it[gpsEnableStatus] = gpsStatus
        }
    }
    suspend fun getGpsStatus(context: Context): String {
        // When no status has been saved, this returns off, so an unset GPS status reads as off
        // rather than as empty.
        return context.dataStore.data.map { status ->
            status[gpsEnableStatus] ?: "off"
        }.first()
    }

    internal val deviceVolume = stringPreferencesKey("device_volume")
    suspend fun saveDeviceVolume(value : String) {
        context.dataStore.edit {
            it[deviceVolume] = value
        }
    }

    suspend fun getDeviceVolume(context: Context): String {
        return context.dataStore.data.map {
            // An unsaved volume reads as 3. The value is kept as a string, so callers that need a
            // number must parse it themselves.
            it[deviceVolume] ?: "3"
        }.first()
    }

    internal val modelName = stringPreferencesKey("device_model_name")
    suspend fun saveModelName(model:String) {
        context.dataStore.edit {
            it[modelName] = model
        }
    }
    suspend fun getDevModelName(context: Context): String {
        return context.dataStore.data.map {

            // orEmpty gives the same empty-string default as the elvis fallback used by the other
            // getters.
            it[modelName].orEmpty()
        }.first()
    }

    internal val wiFiPwd = stringPreferencesKey("wifi_password")
    suspend fun saveWiFiPwd(password: String) {
        context.dataStore.edit {
            it[wiFiPwd] = password
        }
    }

    suspend fun getWifiPwd(context: Context): String {
        return  context.dataStore.data.map {
            it[wiFiPwd] ?: ""
        }.first()
    }


    internal val apkGetACCLine = stringPreferencesKey("apk_get_acc_line")
    suspend fun saveApkGetAccLine(apkGetAccLine : String) {
        context.dataStore.edit {
            it[apkGetACCLine] = apkGetAccLine
        }
    }
    suspend fun getApkGetAccLine(context: Context): String {
        return  context.dataStore.data.map {
            it[apkGetACCLine] ?: ""
        }.first()
    }

    internal val gpsData = stringPreferencesKey("gps_data")
    suspend fun saveGPSData(gMapData : String) {
        context.dataStore.edit {
            it[gpsData] = gMapData
        }
    }
    suspend fun getGPSData(context: Context): String {
        return  context.dataStore.data.map {
            it[gpsData] ?: ""
        }.first()
    }

    internal val mikeStatus = stringPreferencesKey("mike_status_value")
    suspend fun saveMikeStatus(value: String) {
        context
            .dataStore.edit {
                it[mikeStatus] = value
            }
    }
    suspend fun getMikeStatus(context: Context): String {
        return  context.dataStore.data.map {
            // The default is upper-case OFF, unlike the lower-case off returned by getGpsStatus.
            // Callers comparing these strings must match the case for each key.
            it[mikeStatus] ?: "OFF"
        }.first()
    }

    internal val loginUserName = stringPreferencesKey("login_user_name")
    suspend fun saveLoginUserName(value: String) {
        context
            .dataStore.edit {
                it[loginUserName] = value
            }
    }
    suspend fun getLoginUserName(context: Context): String {
        return  context.dataStore.data.map {
            it[loginUserName] ?: ""
        }.first()
    }

    internal val loginUserEmail = stringPreferencesKey("login_user_email")
    suspend fun saveLoginUserEmail(value: String) {
        context
            .dataStore.edit {
                it[loginUserEmail] = value
            }
    }
    suspend fun getLoginUserEmail(context: Context): String {
        return  context.dataStore.data.map {
            it[loginUserEmail] ?: ""
        }.first()
    }

    internal val loopRecording = stringPreferencesKey("loop_recording")
    suspend fun saveLoopRecordingValue(value: String) {
        context
            .dataStore.edit {
                it[loopRecording] = value
            }
    }
    suspend fun getLoopRecording(context: Context): String {
        return  context.dataStore.data.map {
            it[loopRecording] ?: ""
        }.first()
    }

    internal val gSensor = stringPreferencesKey("g_sensor")
    suspend fun saveGSensorValue(value: String) {
        context
            .dataStore.edit {
                it[gSensor] = value
            }
    }
    suspend fun getGSensorValue(context: Context): String {
        return  context.dataStore.data.map {
            it[gSensor] ?: ""
        }.first()
    }

    internal val speedAlert = stringPreferencesKey("speed_alert")
    suspend fun saveSpeedAlertValue(value: String) {
        context
            .dataStore.edit {
                it[speedAlert] = value
            }
    }
    suspend fun getSpeedAlertValue(context: Context): String {
        return  context.dataStore.data.map {
            it[speedAlert] ?: ""
        }.first()
    }

    internal val ssIdName = stringPreferencesKey("ssid_name")
    suspend fun saveSSIdName(value: String) {
        context
            .dataStore.edit {
                it[ssIdName] = value
            }
    }
    suspend fun getSSIdName(context: Context): String {
        return  context.dataStore.data.map {
            it[ssIdName] ?: ""
        }.first()
    }

    internal val ssIdPassword = stringPreferencesKey("ssid_password")
    suspend fun saveSSIdPassword(value: String) {
        context
            .dataStore.edit {
                it[ssIdPassword] = value
            }
    }
    suspend fun getSSIdPassword(context: Context): String {
        return  context.dataStore.data.map {
            it[ssIdPassword] ?: ""
        }.first()
    }

    internal val deviceModelNumber = stringPreferencesKey("device_model_number")
    suspend fun saveDeviceModelNo(value: String) {
        context
            .dataStore.edit {
                it[deviceModelNumber] = value
            }
    }
    suspend fun getDeviceModelNo(context: Context): String {
        return  context.dataStore.data.map {
            it[deviceModelNumber] ?: ""
        }.first()
    }


    /**
     * The field name differs from the stored key name selected_camera_view, and only the stored
     * name matters for persistence. Its writer is named set rather than save but works the same
     * way.
     */
    internal val novaCameraView = stringPreferencesKey("selected_camera_view")
    suspend fun setNovaCameraView(value: String) {
        context
            .dataStore.edit {
                it[novaCameraView] = value
            }
    }
    suspend fun getNovaCameraView(context: Context): String {
        return  context.dataStore.data.map {
            it[novaCameraView] ?: ""
        }.first()
    }

    /**
     * Unlike the other field names, this one ends in Key, but it is stored and read as a plain
     * string like the rest.
     */
    internal val storageKey = stringPreferencesKey("storage_key")
    suspend fun saveStorageKey (name : String) {
        context.dataStore.edit {
            it[storageKey] = name
        }
    }
    suspend fun getStorageKey(context: Context): String {
        return context.dataStore.data.map {
            it[storageKey] ?: ""
        }.first()
    }

    internal val folderName = stringPreferencesKey("folder_name")
    suspend fun saveFolderName (name : String) {
        context.dataStore.edit {
            it[folderName] = name
        }
    }
    /**
     * The empty-string fallback means callers cannot tell an unset folder name from one saved as
     * empty. The same holds for every getter here whose default is an empty string.
     */
    suspend fun getFolderName(context: Context): String {
        return context.dataStore.data.map {
            it[folderName] ?: ""
        }.first()
    }
}
