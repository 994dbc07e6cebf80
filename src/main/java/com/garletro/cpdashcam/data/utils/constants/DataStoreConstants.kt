/*
 * Holds the app's persisted key strings and folder names as compile-time constants, alongside
 * mutable state shared by every caller in the process. It also resolves local download
 * directories. initFileDataPath must run with a Context before any getLocal*Dir call, because each
 * getter throws while the base path is unset. Each getter joins the cached base path,
 * DOWNLOAD_PATH and one plain folder name, then creates that directory if it is absent. The
 * gallery and playback vars have no owner here, so a value one screen assigns is seen by all
 * readers until it is reassigned.
 */
package com.garletro.cpdashcam.data.utils.constants

import android.content.Context
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import java.io.File

class DataStoreConstants {
    companion object {
        const val GPS_ENABLE_STATUS = "off"

        //dtcf directory
        const val DTCF_DIR_NORMAL = "Normal"
        const val DTCF_DIR_EVENTS = "Events"
        const val DTCF_DIR_PHOTO = "Photo"
        const val DTCF_DIR_PARKING = "Parking"
        const val DTCF_DIR_TIME_LAPSE = "TimeLapse"


        /**
         * The Jelie and Ntk sets repeat the plain folder names with a prefix; the directory
         * getters below use only the plain set.
         */
        const val DTCF_DIR_NORMAL_JELIE = "JelieNormal"
        const val DTCF_DIR_PHOTO_JELIE = "JeliePhoto"
        const val DTCF_DIR_EVENTS_JELIE = "JelieEvents"
        const val DTCF_DIR_TIME_LAPSE_JELIE = "JelieTimeLapse"
        const val DTCF_DIR_PARKING_JELIE = "JelieParking"


        const val DTCF_DIR_NORMAL_NTK = "NtkNormal"
        const val DTCF_DIR_PHOTO_NTK = "NtkPhoto"
        const val DTCF_DIR_EVENTS_NTK = "NtkEvents"
        const val DTCF_DIR_TIME_LAPSE_NTK = "NtkTimeLapse"
        const val DTCF_DIR_PARKING_NTK = "NtkParking"

        //VOLUME VALUES
        const val VOLUME_HIGH_VALUE = "VOL10"
        const val VOLUME_MID_VALUE = "VOL7"
        const val VOLUME_LOW_VALUE = "VOL4"
        const val VOLUME_OFF_VALUE = "OFF"

        //USER INFO
        const val LOGIN_USER_NAME = "login_user_name"
        const val LOGIN_USER_EMAIL = "login_user_email"
        const val MAP_ID = "map_id"

        //shared pref
        const val DASH_CAM_NAME = "dash_cam_name"
        const val DASH_CAM_MAC_ADDRESS = "dash_cam_mac_address"
        const val DASH_CAM_TOKEN = "dash_cam_token"
        const val DASH_DEVICE_ID = "dash_device_id"


        const val DEVICE_CUSTOMER_ID = "device_customer_id"
        const val DEVICE_MODEL_NUMBER = "device_model_number"
        const val DEVICE_MODEL_NAME = "device_model_name"
        const val DEVICE_NAME = "device_name"
        const val DEVICE_MAPPED_ID = "mapped_id"
        const val FIRMWARE_VERSION = "firmware_version"
        const val DEVICE_VENDOR_CODE = "vendor_code"
        const val DEVICE_VOLUME = "device_volume"
        const val DEVICE_FRIENDLY_NAME = "friendly_name"

        /**
         * What gets stored is each string value, not the constant's name, so editing a value
         * leaves entries saved under the old key unreachable.
         */
        const val CUSTOMER_ID = "customer_id"
        const val FOLDER_NAME = "folder_name"
        /**
         * FIRMWARE_VERSION and FIRM_WARE_VERSION are separate keys with different strings, so they
         * never read each other's data.
         */
        const val FIRM_WARE_VERSION = "firm_ware_version"
        const val MANUFACTURER_NAME = "manufacturer_name"
        const val MODEL_NUMBER = "mode_number"

        const val AUTH_TOKEN = "authentication_token"
        const val GPS_STATUS = "gps_status"
        const val GPS_DATA = "gps_data"
        const val LOOP_RECORDING = "loop_recording"
        /**
         * MIC_STATUS and MIKE_STATUS likewise map to two distinct stored keys.
         */
        const val MIC_STATUS = "mic_status"
        const val MIKE_STATUS = "mike_status_value"
        const val G_SENSOR = "g_sensor"
        const val SPEED_ALERT = "speed_alert"
        const val F12F32_VIDEO_DURATION = "f12f32_video_duration"
        const val STORAGE = "storage_key"

        //mob app use
        const val RENAME_DEVICE = "rename_device"
        const val COUNTRY_ID = "country_id"
        const val COUNTRY_NAME = "country_name"
        const val PARKING_MONITOR_STATUS = "parking_monitor_status"
        const val IS_DEVICE_REMOVED = "is_device_removed"
        const val GPS_SUPPORT = "gps_support"


        const val USER_ID = "user_id"
        const val USER_NAME = "user_name"
        const val TIME_LAPSE_VALUES = "time_lapse_values"
        const val TIME_LAPSE_SPEEDS = "time_lapse_speeds"
        const val SELECTED_CAMERA_VIEW = "selected_camera_view"
        const val WI_FI_PWD = "wifi_password"
        const val APK_GET_ACC_LINE = "apk_get_acc_line"
        const val SSID_NAME = "ssid_name"
        const val SSID_PASSWORD = "ssid_password"
        var countryName = ""

        // Gallery
        var getFileType = "Picture"
        /**
         * getFileType above starts equal to this value and is a var, so the current gallery type
         * can be switched at runtime.
         */
        var galleryFileTypePicture = "Picture"
        var galleryFileTypeF12F32Photo = "Photo"
        var galleryFileTypeNormal = "Normal"
        /**
         * The F12F32 variants give other labels for the same categories, for example "Event"
         * instead of "Emergency" and "Photo" instead of "Picture".
         */
        var galleryFileTypeEvents = "Emergency"
        var galleryFileTypeF12F32Events = "Event"
        var galleryFileTypeParking =  "Parking"
        var galleryFileTypeTimeLapse = "Lapse"
        var gallerySwitchSDCard = "Sd Card"
        var gallerySwitcLocal = "Local"


        var webViewActivityTitle = ""
        var videoPlayPath = ""
        var photoViewPath = ""
        /**
         * Both lists start empty and are vars. After one is replaced wholesale, any code still
         * holding the old reference keeps seeing the old list.
         */
        var filteredNodeList: MutableList<FileNode> = ArrayList()
        var galleryFileListList: MutableList<DvrFile> = ArrayList()

        var WEB_VIEW_BASE_URl = "http://ds.vendor-cloud.example/"

        /**
         * The explicit accessors only read and write the backing field, so this behaves as a plain
         * property.
         */
        var eventPlayFromLive: Boolean = false
            get() {
                return field
            }
            set(value) {
                field = value
            }
        /**
         * Stays null until initFileDataPath runs, and every directory getter throws while it is
         * null.
         */
        var localDataPath : File?=null

        /**
         * The trailing "/" is needed because the getters concatenate this directly before a folder
         * name; without it "Aipro" and "Photo" would join as "AiproPhoto".
         */
        var DOWNLOAD_PATH = "Aipro/"
        var galleryDataTabSelected = "SD Card"
        /**
         * None of the getters in this class use these other download roots.
         */
        var DOWNLOAD_VIDEO_DURATION_PATH = "VideoDuration/"
        var DOWNLOAD_PATH_NTK = "NTKAipro/"
        var DOWNLOAD_PATH_JELIE = "JELIEAipro/"

        /**
         * The path is assigned only on the first call, so later calls, even with a different
         * Context, leave the cached path unchanged.
         */
        fun initFileDataPath(context: Context){
            if(localDataPath==null){
                localDataPath = Utility.getLocalDataPath(context)
            }
        }

        /**
         * If localDataPath were /base, this returns /base/Aipro/Photo; mkdirs also creates any
         * missing parent directories on the way.
         */
        fun getLocalPictureDir(): File {
            if(localDataPath==null){
                throw RuntimeException("Not initialized, please call initFileDataPath")
            }
            val localDir =
                localDataPath!!.absolutePath + File.separator + DOWNLOAD_PATH + DTCF_DIR_PHOTO
            val localDirFile = File(localDir)

            // Creates the directory if it doesn't exist
            if (!localDirFile.exists()) {
                localDirFile.mkdirs()
            }
            return localDirFile
        }

        /**
         * Same steps as getLocalPictureDir, but with DTCF_DIR_NORMAL, so downloaded videos resolve
         * under Aipro/Normal.
         */
        fun getLocalVideoDir(): File {
            if(localDataPath==null){
                throw RuntimeException("Not initialized, please call initFileDataPath")
            }
            val localDir =
                localDataPath!!.absolutePath + File.separator + DOWNLOAD_PATH + DTCF_DIR_NORMAL
            val localDirFile = File(localDir)

            // Creates the directory if it doesn't exist
            if (!localDirFile.exists()) {
                localDirFile.mkdirs()
            }
            return localDirFile
        }

        /**
         * Same steps as getLocalPictureDir, resolving Aipro/Events.
         */
        fun getLocalEventsDir(): File {
            if(localDataPath==null){
                throw RuntimeException("Not initialized, please call initFileDataPath")
            }
            val localDir =
                localDataPath!!.absolutePath + File.separator + DOWNLOAD_PATH + DTCF_DIR_EVENTS
            val localDirFile = File(localDir)

            // Creates the directory if it doesn't exist
            if (!localDirFile.exists()) {
                localDirFile.mkdirs()
            }
            return localDirFile
        }

        /**
         * Same steps as getLocalPictureDir, resolving Aipro/Parking.
         */
        fun getLocalParkingDir(): File {
            if(localDataPath==null){
                throw RuntimeException("Not initialized, please call initFileDataPath")
            }
            val localDir =
                localDataPath!!.absolutePath + File.separator + DOWNLOAD_PATH + DTCF_DIR_PARKING
            val localDirFile = File(localDir)

            // Creates the directory if it doesn't exist
            if (!localDirFile.exists()) {
                localDirFile.mkdirs()
            }
            return localDirFile
        }

        /**
         * Same steps as getLocalPictureDir, resolving Aipro/TimeLapse.
         */
        fun getLocalTimeLapseDir(): File {
            if(localDataPath==null){
                throw RuntimeException("Not initialized, please call initFileDataPath")
            }
            val localDir =
                localDataPath!!.absolutePath + File.separator + DOWNLOAD_PATH + DTCF_DIR_TIME_LAPSE
            val localDirFile = File(localDir)

            // Creates the directory if it doesn't exist
            if (!localDirFile.exists()) {
                localDirFile.mkdirs()
            }
            return localDirFile
        }


    }
}
