/*
 * Holds process-wide constants and shared mutable state in one companion object, so every caller
 * reads and writes the same values without creating an instance. Compile-time consts cover
 * property names, router addresses, stream and CGI URLs, media type labels and option strings.
 * Plain vars hold session data such as device lists, playback flags, location and Wi-Fi details;
 * they start empty, false, zero or null and are reassigned by other code. Password Patterns, a
 * Regex and isValidPassword supply validation. The vars have no synchronization, so a write from
 * any thread replaces the value for every reader.
 */
package com.garletro.cpdashcam.data.utils.constants

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garletro.cpdashcam.data.mapped_device.Response
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.model.AllDeviceListResponse
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.google.android.gms.maps.model.LatLng
import java.util.regex.Pattern

class GlobalConstants {

    companion object {

        /**
         * DataStore preferences key whose stored name is "selected_camera_view"; reading and
         * writing with this key reaches the same String entry.
         */
        val novaCameraView: Preferences.Key<String> = stringPreferencesKey("selected_camera_view")

        /**
         * Starts as an empty list and can be replaced wholesale because it is a var, so holders of
         * the old reference keep the old list.
         */
        var deviceCategoryList: ArrayList<AllDeviceListResponse.Device> = ArrayList()
        const val GOOD_MORNING = "Good Morning,"
        const val GOOD_AFTER_NOON = "Good After Noon,"
        const val GOOD_EVENING = "Good Evening,"
        const val GOOD_NIGHT = "Good Night,"
        const val FAILURE_TOAST = "failure"
        const val WARNING_TOAST = "warning"
        const val SUCCESS_TOAST = "success"
        const val MIC_ON = "ON"
        const val MIC_OFF = "OFF"
        const val IMAGE_BASE_URL = "http://192.72.1.1/thumb/"
        const val FIRST_ORDER_M200_FW_VERSION = "CP_DJA2311_V0.0.1_240808W22"
        const val X21_DUMMY_MAC = "EF:DF:AS:D2:51:E7"

        const val VIDEO_PLAY = "PLAY"
        const val VIDEO_PAUSED = "PAUSED"
        const val VIDEO_RECORDING = "VideoRecording"
        const val CENTER = "center"
        const val TOP = "top"
        const val BOTTOM = "bottom"
        const val APICAL_ROUTER_IP = "192.72.1.1"
        const val F12_F32_ROUTER_IP = "192.168.1.250"
        const val LIVE_PREVIEW_URL_F12_32POC = "rtsp://192.168.1.250/xxx.mov"
        const val X21_ROUTER_IP = "192.168.25.1"
        const val AZDOME_JELLY_ROUTER_IP = "192.168.1.1"
        const val AZDOME_NOVATEK_ROUTER_IP = "192.168.1.254"
        const val AZDOME_NOVATEK = "dashcam_type_nova"
        const val AZDOME_JELLY = "dashcam_type_jl"
        const val x21Picture = "Pic"
        const val x21EventVideo = "Event"
        const val x21NormalVideo = "Normal"
        const val DUMMY_AZDOME_NOVATEK_VENDOR_CODE = "M-580"

        const val MAP_API_KEY = "YOUR_MAP_API_KEY"

        const val DELAY_MS = 500
        var MAP_READY = false
        /**
         * Matches any string holding at least one of @ # $ % ^ & + =, through a lookahead; "ab#"
         * matches and "abc" does not. The \$ places a literal dollar sign in the character class.
         */
        val PASSWORD_SPECIAL_PATTERN: Pattern = Pattern.compile("^(?=.*[@#\$%^&+=]).*$")
        /**
         * Anchored to exactly one character, so "A" matches but "AB" does not; the lowercase
         * pattern below follows the same rule.
         */
        val PASSWORD_UPPER_CASE_PATTERN: Pattern = Pattern.compile("^[A-Z]$")
        val PASSWORD_LOWER_CASE_PATTERN: Pattern = Pattern.compile("^[a-z]$")

        var UserLocation: LatLng? = null

        /**
         * Needs at least one lowercase and one uppercase letter, and .+ rejects the empty string.
         */
        val passwordRegex = "^(?=.*[a-z])(?=.*[A-Z]).+$".toRegex()

        /**
         * Regex.matches tests the whole string: "abC" gives true, "abc" gives false for lack of an
         * uppercase letter, and "" gives false.
         */
        fun isValidPassword(password: String): Boolean {
            return passwordRegex.matches(password)
        }

        var JELLY_FW_VERSION = ""
        const val PROPERTY_APK_GET_VOL = "Camera.Menu.ApkGetVol"
        const val PROPERTY_APK_GET_MIC = "Camera.Menu.ApkGetMic"
        const val PAGE_SIZE = 150
        val PROPERTY_VALUE_1 = arrayOf("OFF", "LEVEL0", "LEVEL2", "LEVEL4")
        val PROPERTY_VALUE_2 = arrayOf("OFF", "ON")
        val PROPERTY_VALUE_3 = arrayOf("1MIN", "2MIN", "3MIN")
        val PROPERTY_VALUE_4 = arrayOf("1MIN", "3MIN", "5MIN")
        /**
         * Index 0 is the literal "OFF", and indexes 1 to 3 are regex sources anchored at the end,
         * where \$ yields the $ anchor. "VOL5" matches index 2 through [5-7]$, and "VOL10" matches
         * index 3 because 1 is in [8-91] and 0 fills the optional digit.
         */
        val PROPERTY_VALUE_5 = arrayOf(
            "OFF", ".*[1-4]\$", ".*[5-7]\$", ".*[8-91][0-9]{0,1}\$"
        )
        val PROPERTY_VALUE_6 = arrayOf("OFF", "VOL4", "VOL7", "VOL10")
        /**
         * Holds the same LEVEL strings as PROPERTY_VALUE_1 but in reverse order after "OFF", so a
         * given index picks a different level in each array.
         */
        val PROPERTY_VALUE_7 = arrayOf("OFF", "LEVEL4", "LEVEL2", "LEVEL0")
        val PROPERTY_VALUE_8 = arrayOf("OFF", "LOW", "MID", "HIGH")
        val PROPERTY_VALUE_9 = arrayOf("3840x2160P30", "2560x1440P30", "1920x1080P30")
        const val JELLY_NORMAL_VIDEO = 1
        const val JELLY_EVENTS_VIDEO = 2
        const val JELLY_PARKING_VIDEO = 4
        const val JELLY_LAPSE_VIDEO = 5
        const val OPTION_1T1F = "1T1F"
        const val OPTION_2T2F = "2T2F"
        const val OPTION_3T3F = "3T3F"
        var mappedDeviceList: ArrayList<Response> = ArrayList()
        var ENTER_PLAYBACK_STATUS = false
        var EXIT_PLAYBACK_STATUS = false
        var APP_MAP_ZOOM: Float = 16f

        var liveLatLongList: MutableList<LatLng> = ArrayList()
        var FEEDBACK_SUBMITTED = false
        var liveEventPlay = false
        var playerCurrentPosition = 0
        var readPrivacyPolicy = false
        var isPlaybackFullScreen = false
        /**
         * Starts as a single space, not an empty string, so isEmpty() is false while isBlank() is
         * true.
         */
        var PARKING_MONITORING_STATUS = " "
        var TIME_LAPSE_VALUE = " "
        var TIME_LAPSE_SPEED = " "
        var GLOBAL_FILE_NAME = ""
        var GLOBAL_FILE_POSITION = 0

        /**
         * The string template uses a const, so both heartbeat URLs stay compile-time constants
         * built on APICAL_ROUTER_IP.
         */
        const val APP_GLOBAL_HEARTBEAT_EXIT = "http://$APICAL_ROUTER_IP/cgi-bin/Config.cgi?action=set&property=WiFi&value=off"
        const val APP_GLOBAL_HEARTBEAT = "http://$APICAL_ROUTER_IP/cgi-bin/Config.cgi?action=BY2&property=ApkAppConnheartbeat"
        val HEART_BEAT_UPDATE_INTERVAL: Long = 3000
        val LOOP_REC_ONE_MIN = "1MIN"
        val LOOP_REC_TWO_MIN = "2MIN"
        val LOOP_REC_THREE_MIN = "3MIN"
        const val TYPE = "Login"
        const val EVENTS = "Event"
        const val EMERGENCY = "Emergency"
        const val TIME_LAPSE = "Timelapse"
        const val TRIPS = "Normal"
        const val START = "Start"
        const val STOP = "Stop"

        // timelapse video
        const val TYPE_TIME_LAPSE = "Lapse"
        const val TYPE_EVENT = "Event"
        const val TYPE_NORMAL = "Normal"
        const val TYPE_PHOTO = "Photo"
        const val TYPE_PARKING = "Parking"
        const val TYPE_ALL = "All"
        const val TYPE_PARK_MODEL = "ParkModel"
        const val TYPE_PARKING_MONITORING = "ParkMonitoring"
        const val TIME_LAPSE_ON = "ON"
        const val TIME_LAPSE_OFF = "OFF"
        /**
         * These stream links are vars rather than consts, so they can be reassigned at runtime.
         */
        var LIVE_SCREEN_LINK = "rtsp://192.168.1.254/xxx.mov"
        var LIVE_SCREEN_LINK_M_200 = "rtsp://192.168.1.1:554/264_rt/XXX.sd"
        const val PREFS_NAME = "CP_DASH_CAM_PREFS"
        var CHANNEL_CATEGORY_M580 = ""
        var CHANNEL_CATEGORY_F12F32 = ""
        var isSDCardFormatted = false
        var FILE_NAME_ON_ORIENTATION_CHANGE = ""
        var playbackVideoFileUrl = ""
        var goToFullScreen = false

        var openedCamera = "front"
        var STORAGE_KEY = ""
        var FOLDER_NAME = ""
        var eventList: MutableList<DvrFile> = ArrayList()
        var f12F32EventsList: MutableList<DvrFile> = ArrayList()
        var sdCardStatusValue = ""

        var goToLiveFullScreen = false
        var goToGalleryFullScreen = false

        //x21 Dash cam
        var x21WiFiName = ""
        var x21WiFiPassword = ""
        var x21FirmWareVersionName = ""

        var isInitPlay = true
        var USER_ID: String = ""
        var SMOON_F12_MODEL = "CP-F86C"
        var SMOON_F32_MODEL = "CP-F85B"
    }

}
