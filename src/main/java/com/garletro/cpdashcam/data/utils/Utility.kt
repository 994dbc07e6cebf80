/*
 * Gathers the dashcam app's stateless helpers: Wi-Fi gateway checks that tell which camera model
 * the phone has joined, lookup tables that turn a camera setting index into display text,
 * converters for dates and filename timestamps, and small stores for files, JSON and
 * SharedPreferences. All members sit in the companion object, so callers reach them through the
 * class name and never need an instance. Shared mutable state is only the companion's var fields,
 * and localDataPath must be assigned before getLocalPictureDir runs. The video-duration helpers
 * form a chain: getDurationFileDir supplies the base folder, saveJsonToFile writes under
 * MyDurationData, and readJsonFromFile reads the same file back for fetchVideoInfo. Every lookup
 * table returns an empty string for an index it does not list.
 */
package com.garletro.cpdashcam.data.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaCodecList
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.text.format.Formatter
import android.util.Log
import androidx.core.content.ContextCompat
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.gps_data.send_to_server_gps_details.Coordinates
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.function.Predicate
import java.util.regex.Matcher
import java.util.regex.Pattern
import okhttp3.ResponseBody
import okio.buffer
import okio.source

/**
 * Serves only as a holder for its companion object and has no instance state or members of its
 * own.
 */
class Utility {

    companion object {
        /**
         * Base directory for getLocalPictureDir. It stays null until some caller assigns it, and
         * getLocalPictureDir throws for as long as it is null.
         */
        var localDataPath: File? = null
        /**
         * Relative folder placed between localDataPath and the photo folder. Its trailing slash is
         * the only separator before DTCF_DIR_PHOTO, so the result is <base>/Aipro/Photo.
         */
        var DOWNLOAD_PATH = "Aipro/"
        /**
         * A process-wide string flag that starts as "no". It is held only in memory, so it returns
         * to "no" whenever the process restarts.
         */
        var forgot_Password: String = "no"
        const val DTCF_DIR_PHOTO = "Photo"
        /**
         * Shared Gson instance, used only by fetchVideoInfo. The other serializers in this object
         * build a new Gson on each call.
         */
        val gson: Gson = Gson()
        /**
         * An in-memory flag that starts as true and is never persisted, so every new process
         * begins with it set to true.
         */
        var isLocationUploadServiceRunning = true


        /**
         * ExoPlayer decoder selector that keeps only the software decoders from the list
         * MediaCodecUtil reports for a MIME type. It keeps that list's order, so ExoPlayer still
         * tries the remaining decoders in the same priority.
         */
        val softwareOnlyCodecSelector: MediaCodecSelector = MediaCodecSelector { mime, secure, tunneling ->
            val safeDecoders: List<MediaCodecInfo>? = try {
                val infos = MediaCodecUtil.getDecoderInfos(mime, secure, tunneling)
                infos.filter { it.softwareOnly }
            } catch (e: Exception) {
                emptyList()
            }
            safeDecoders.orEmpty()
        }

        /**
         * Reads the gateway from the current Wi-Fi DHCP lease, formats it as a dotted IPv4 string
         * and compares it with APICAL_ROUTER_IP. A match means the phone is joined to that
         * camera's access point. Each call reads the DHCP info again, so the answer follows the
         * phone as it changes networks.
         */
        fun getDVRConnectionStatus(context: Context):Boolean{
            return try {
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                Formatter.formatIpAddress(wifiManager.dhcpInfo.gateway) == GlobalConstants.APICAL_ROUTER_IP
            } catch (e: Exception) {
                println(e.message)
                false
            }
        } // Check if phone is connected to WiFi of DVR or not

        /**
         * Runs the same gateway comparison against AZDOME_NOVATEK_ROUTER_IP, with the same
         * print-and-false handling of exceptions.
         */
        fun getNovaTekConnectionStatus(context: Context):Boolean{
            return try {
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                Formatter.formatIpAddress(wifiManager.dhcpInfo.gateway) == GlobalConstants.AZDOME_NOVATEK_ROUTER_IP
            } catch (e: Exception) {
                println(e.message)
                false
            }
        } // Check if phone is connected to WiFi of NovaTek or not

        /**
         * Runs the same gateway comparison against AZDOME_JELLY_ROUTER_IP.
         */
        fun getJeliConnectionStatus(context: Context):Boolean{
            return try {
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                Formatter.formatIpAddress(wifiManager.dhcpInfo.gateway) == GlobalConstants.AZDOME_JELLY_ROUTER_IP
            } catch (e: Exception) {
                println(e.message)
                false
            }
        } // Check for Jeli camera


        /**
         * Runs the same gateway comparison against X21_ROUTER_IP, with exceptions printed and
         * mapped to false like the checks above.
         */
        fun getX21ConnectionStatus(context: Context):Boolean{
            return try {
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                Formatter.formatIpAddress(wifiManager.dhcpInfo.gateway) == GlobalConstants.X21_ROUTER_IP
            } catch (e: Exception) {
                println(e.message)
                false
            }
        }

        /**
         * Runs the same gateway comparison against F12_F32_ROUTER_IP, the last of the five model
         * checks that differ only in the constant compared.
         */
        fun getF12F32ConnectionStatus(context: Context):Boolean{
            return try {
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                Formatter.formatIpAddress(wifiManager.dhcpInfo.gateway) == GlobalConstants.F12_F32_ROUTER_IP
            } catch (e: Exception) {
                println(e.message)
                false
            }
        }

        /**
         * Builds the path <localDataPath>/<DOWNLOAD_PATH>Photo and creates any missing directories
         * with mkdirs on first use. The File is returned either way, and its path changes if
         * DOWNLOAD_PATH is reassigned.
         */
        fun getLocalPictureDir(): File {
            if (localDataPath == null) {
                // Stops early when localDataPath was never assigned, because the path below
                // dereferences it with !!.
                throw RuntimeException("未初始化，请调用 initFileDataPath")
            }
            val dir = File(localDataPath!!.absolutePath + File.separator + DOWNLOAD_PATH + DTCF_DIR_PHOTO)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

        /**
         * Reformats a yyyy-MM-dd HH:mm:ss timestamp as MMM dd yyyy, HH:mm:ss. A time of 13:05:09
         * keeps that time part, while the month becomes a short name in the device locale. Input
         * that does not parse gives an empty string.
         */
        fun convertDateFormat(dates: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val outputFormat = SimpleDateFormat("MMM dd yyyy, HH:mm:ss")

            return try {
                val date = inputFormat.parse(dates)
                date?.let { outputFormat.format(it) }.toString()
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Returns the app-specific external files directory. The platform returns null when shared
         * storage is not currently available.
         */
        fun getLocalDataPath(context: Context): File? {
            return context.getExternalFilesDir(null)
        }


        /**
         * Reports whether the active network is connected, whatever its transport. Nothing here
         * checks for Wi-Fi in particular. A null context throws inside the try and is reported as
         * false.
         */
        fun getWifiConnectionStatus(context: Context?): Boolean {
            var is_SSID_WIFI: Boolean

            try {
                val connManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = connManager.activeNetworkInfo

                is_SSID_WIFI = netInfo != null && netInfo.isConnected

            } catch (ex: Exception) {
                is_SSID_WIFI = false
            }
            return is_SSID_WIFI
        }


        /**
         * Reads GPS text logs from the app's external files directory. It returns the first file's
         * content alone, or the first and second files joined when both exist, with Windows line
         * endings converted to plain newlines.
         */
        fun readTxt(context: Context): String
        {
            val appspecificpath = context.getExternalFilesDir(null)
            println("Path of the directory : $appspecificpath")
            val firstFilePath = File(appspecificpath, "GPSData000000.txt")
            val secondFilePath = File(appspecificpath, "GPSData000001.txt")

            // When the first file is missing, the result is empty even if the second file exists.
            if(!firstFilePath.exists()){
                return ""
            }
            try {
                // Each file's CRLF endings become LF before joining. The two texts are joined with
                // no separator, so if the first does not end in a newline, its last line runs
                // straight into the second file's first line.
                val fileContent =  if(!secondFilePath.exists()){
                    firstFilePath.source().buffer().use { it ->
                        val text = it.readUtf8()
                        text.replace("\r\n", "\n") // Notice the escape character "\"
                    }
                } else {
                    firstFilePath.source().buffer().use { it ->
                        val text1 = it.readUtf8()

                        secondFilePath.source().buffer().use { it ->
                            val text2 = it.readUtf8()
                            val combinedText = text1.replace("\r\n", "\n") + text2.replace("\r\n", "\n")
                            combinedText
                        }
                    }
                }
                return fileContent

            }catch (e : IOException ){
                // A read error ends with an empty string, the same result as a missing first file,
                // so callers cannot tell the two cases apart.
                e.printStackTrace()
                return ""
            }
        }



        /**
         * Streams a Retrofit/OkHttp response body into the given file path. On success it returns
         * that path; if anything throws along the way, it returns an empty string.
         */
        fun saveDownloadFileLocally(body: ResponseBody, pathWhereYouWantToSaveFile: String): String {
            // pathWhereYouWantToSaveFile is something like:
            // "/storage/emulated/0/Download/example.txt"

            var input: InputStream? = null
            try {
                input = body.byteStream()
                val fos = FileOutputStream(pathWhereYouWantToSaveFile)
                // use closes the output stream even when a write throws. The input stream is
                // closed separately in the finally block.
                fos.use { output ->
                    val buffer = ByteArray(4 * 1024) // or other buffer size
                    var read: Int
                    // Copies in 4 KiB chunks. read returns how many bytes it filled, which can be
                    // fewer than the buffer size, so only that many bytes are written, and -1 ends
                    // the loop.
                    while (input!!.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
                // Progress.stop() runs only after a complete copy. When an exception is thrown,
                // control skips it and goes to the log call.
                Progress.stop()
                return pathWhereYouWantToSaveFile
            } catch (e: Exception) {
                Log.e("saveFile", e.toString())
            } finally {
                input?.close()
            }
            // Reached only through the catch branch, so the empty string signals failure. Any
            // bytes written before the error stay in the file.
            return ""
        }


        /**
         * Draws a drawable resource into an ARGB_8888 bitmap at its intrinsic size and wraps it as
         * a Google Maps BitmapDescriptor. Returns null when the resource cannot be loaded.
         */
        fun bitmapFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
            // below line is use to generate a drawable.
            val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)

            // below line is use to set bounds to our vector drawable.
            vectorDrawable?.setBounds(
                0,
                0,
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight
            )

            // below line is use to create a bitmap for our
            // drawable which we have added.
            val bitmap =
                vectorDrawable?.let {
                    // createBitmap needs a positive width and height. A drawable with no intrinsic
                    // size reports -1, so it throws here instead of returning null.
                    Bitmap.createBitmap(
                        it.intrinsicWidth,
                        vectorDrawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                }

            // below line is use to add bitmap in our canvas.
            val canvas = bitmap?.let { Canvas(it) }

            // below line is use to draw our
            // vector drawable in canvas.
            if (canvas != null) {
                // Drawing uses the bounds set above, which match the bitmap's dimensions, so the
                // drawable fills the bitmap exactly.
                vectorDrawable?.draw(canvas)
            }

            // after generating our bitmap we are returning our bitmap.
            return bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
        }

        /**
         * True when every character is a digit. An empty string returns true, because all holds
         * over zero characters. Digits from other Unicode scripts count, but signs and decimal
         * points do not, so "-5" and "1.5" return false.
         */
        fun isNumeric(toCheck: String): Boolean = toCheck.all { char -> char.isDigit() }

        /**
         * Prefers the external cache directory and falls back to the internal cacheDir through the
         * Elvis operator when the external one is null.
         */
        fun getParentFile(context: Context): File? {
            val directF8: File = context.externalCacheDir ?: context.cacheDir

            return directF8
        }


        /**
         * Returns the first item in list order that passes the predicate. A null list, an empty
         * list and a list with no match all give null, so a matching null item cannot be told
         * apart from no match.
         */
        fun <T> findFirstTarget(list: List<T>?, p: Predicate<T>): T? {
            if (list != null && list.isNotEmpty()) {
                for (item in list) {
                    if (p.test(item)) {
                        return item
                    }
                }
            }
            return null
        }

        fun isValidPasswordOld(password: String?): Boolean {
            val pattern: Pattern
            val matcher: Matcher
            val passwordPattern =
                "^(?=.*[A-Z])(?=.*[A-Za-z])(?=.*\\d)(?=.*[$@$!%*#?&])[A-Za-z\\d$@$!%*#?&]{8,32}$"
            // The lookaheads require an uppercase letter, some letter, a digit and one of the
            // listed symbols. The character class then allows only letters, digits and those
            // symbols, at a length of 8 to 32. For example, "Abcdef1!" matches, while "abcdef1!"
            // fails because it has no uppercase letter. A null password is rejected before any
            // matching.
            pattern = Pattern.compile(passwordPattern)
            return if(password == null) {
                false
            } else {
                matcher = pattern.matcher(password)
                matcher.matches()
            }
        }

        /**
         * Requires only one uppercase and one lowercase character, with no length, digit or symbol
         * rule. "aB" passes, while "ABC1" and an empty string fail. Case is judged by Unicode, so
         * non-Latin letters count.
         */
        fun isValidPassword(password: String): Boolean {
            return password.any { it.isUpperCase() } && password.any { it.isLowerCase() }
        }

        /**
         * Maps the camera's string index to a resolution label. Indices 0 to 3 and 8 to 10 give
         * combined labels joined with +, and 4 to 7 give single sizes. Any other text, including a
         * padded value such as " 1", gives an empty string.
         */
        fun getNTKVideoResolution(indexValue: String): String {

            return when(indexValue) {
                "0" -> {
                    "1080P+1080P+1080P"
                }
                "1" -> {
                    "1440P+1080P+1080P"
                }
                "2" -> {
                    "2160P+1080P+1080P"
                }
                "3" -> {
                    "1620P+1080P+1080P"
                }
                "4" -> {
                    "1920*1080P"
                }
                "5" -> {
                    "2K 2560*1440P"
                }
                "6" -> {
                    "4K 3840*2160P"
                }
                "7" -> {
                    "5K 5120*2160P"
                }
                "8" -> {
                    "1080P+1080P"
                }
                "9" -> {
                    "1440P+1080P"
                }
                "10" -> {
                    "2160P+1080P"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Labels parking modes by index. Index 5 has no entry, so it falls to the empty-string
         * default like any unknown value.
         */
        fun getParkingModeValue(indexValue: String): String {
            return when(indexValue) {
                "0" -> {
                    "Off"
                }
                "1" -> {
                    "Emergency Record"
                }
                "2" -> {
                    "Regular+Emergency Record"
                }
                "3" -> {
                    "Time-Lapse 1s/1fps+Emergency Record"
                }
                "4" -> {
                    "Time-Lapse 1s/5fps+Emergency Record"
                }
                "6" -> {
                    "Motion+Emergency Record"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Uses a different index order from getParkingModeValue: here 1 means 1 fps time-lapse and
         * 4 means emergency recording only, so the two tables cannot be swapped.
         */
        fun getJieliParkingModeValue(indexValue: String): String {
            return when(indexValue) {
                "0" -> {
                    "Off"
                }
                "1" -> {
                    "Time-Lapse 1s/1fps+Emergency Record"
                }
                "2" -> {
                    "Time-Lapse 1s/2fps+Emergency Record"
                }
                "3" -> {
                    "Time-Lapse 1s/5fps+Emergency Record"
                }
                "4" -> {
                    "Emergency Record"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Returns localized loop-length strings from resources for indices 0 to 3, so the text
         * follows the app language. Other indices give an empty string.
         */
        fun getNTKLoopRecording(indexValue: String, context: Context): String {
            return when(indexValue) {
                "0" -> {
                    context.getString(R.string.ntk_1_min)
                }
                "1" -> {
                    context.getString(R.string.ntk_2_min)
                }
                "2" -> {
                    context.getString(R.string.ntk_3_min)
                }
                "3" -> {
                    context.getString(R.string.ntk_5_min)
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Maps a four-step G-sensor index, 0 to 3, to Off, Low, Mid and High; any other value
         * gives an empty string.
         */
        fun getVideoGSensor(indexValue: String): String {
            return when(indexValue) {
                "0" -> {
                    "Off"
                }
                "1" -> {
                    "Low"
                }
                "2" -> {
                    "Mid"
                }
                "3" -> {
                    "High"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Uses the same four-step table as getVideoGSensor, applied to the recording volume index.
         */
        fun getVideoVolume(indexValue: String): String {
            return when(indexValue) {
                "0" -> {
                    "Off"
                }
                "1" -> {
                    "Low"
                }
                "2" -> {
                    "Mid"
                }
                "3" -> {
                    "High"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Only "0" and "1" are valid here, giving 50HZ and 60HZ. The Jieli variant below uses the
         * hertz values themselves as keys.
         */
        fun getVideoFrequency(indexValue: String): String {
            return when(indexValue) {
                "0" -> {
                    "50HZ"
                }
                "1" -> {
                    "60HZ"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Returns the speed threshold as bare text, without units, from 60 to 120 in steps of 10
         * for indices 1 to 7, and "OFF" for 0.
         */
        fun getNovaTekSpeedLimit(indexValue: String): String {
            return when(indexValue) {
                "0" -> {
                    "OFF"
                }
                "1" -> {
                    "60"
                }
                "2" -> {
                    "70"
                }
                "3" -> {
                    "80"
                }
                "4" -> {
                    "90"
                }
                "5" -> {
                    "100"
                }
                "6" -> {
                    "110"
                }
                "7" -> {
                    "120"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Only the exact keys 0, 4, 8, 16, 64 and 92 have labels. Every other value gives an empty
         * string, so the camera's value must be passed through unchanged.
         */
        fun getNovaTekAdasValue(indexValue: String, context: Context): String {
            return when(indexValue) {
                "0" -> {
                    context.getString(R.string.adas_off)
                }
                "4" -> {
                    context.getString(R.string.adas_lane_departure_warning)
                }
                "8" -> {
                    context.getString(R.string.adas_pedestrian_collision_warning)
                }
                "16" -> {
                    context.getString(R.string.adas_front_vehicle_start_up_warning)
                }
                "64" -> {
                    context.getString(R.string.adas_forward_collision_warning)
                }
                "92" -> {
                    context.getString(R.string.adas_all)
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Maps the Jieli speaker volume index, 0 to 3, to Off, Low, Mid and High, with an empty
         * string for anything else.
         */
        fun getJelieSpeakerVolume(indexValue: String): String {
            return when(indexValue) {
                "0" -> {
                    "Off"
                }
                "1" -> {
                    "Low"
                }
                "2" -> {
                    "Mid"
                }
                "3" -> {
                    "High"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Keys here are minute counts, not positions: 1, 2, 3 and 5 map to their labels, while 0
         * and 4 give an empty string.
         */
        fun getJelieLoopRecordingValue(indexValue: Int): String {
            return when(indexValue) {
                1 -> {
                    "1MIN"
                }
                2 -> {
                    "2MIN"
                }
                3 -> {
                    "3MIN"
                }
                5 -> {
                    "5MIN"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Int-keyed version of the four-step Off, Low, Mid, High table for the Jieli G-sensor.
         */
        fun getJelieSensorValue(indexValue: Int): String {
            return when(indexValue) {
                0 -> {
                    "Off"
                }
                1 -> {
                    "Low"
                }
                2 -> {
                    "Mid"
                }
                3 -> {
                    "High"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Keys are the frequencies themselves, 50 and 60, unlike getVideoFrequency, where 0 and 1
         * stand for them.
         */
        fun getJelieFrequencyValue(indexValue: Int): String {
            return when(indexValue) {
                50 -> {
                    "50HZ"
                }
                60 -> {
                    "60HZ"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Maps X21 loop-recording indices 0 to 3 to localized resource strings; any other index
         * gives an empty string.
         */
        fun getX21LoopRecording(index: Int, context: Context): String {
            return when(index) {
                0 -> {
                    context.getString(R.string.loop_rec_1_min)
                }
                1 -> {
                    context.getString(R.string.loop_rec_2_min)
                }
                2 -> {
                    context.getString(R.string.loop_rec_3_min)
                }
                3 -> {
                    context.getString(R.string.loop_rec_5_min)
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Maps X21 index 0 to the localized 50 Hz string and 1 to the 60 Hz string.
         */
        fun getX21Frequency(index: Int, context: Context): String {
            return when(index) {
                0 -> {
                    context.getString(R.string.frequency_50_hz)
                }
                1 -> {
                    context.getString(R.string.frequency_60_hz)
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Index 0 gives the localized date-stamp-off text and 1 the date-stamp-on text.
         */
        fun getX21GetDateTimeStamp(index: Int, context: Context): String {
            return when(index) {
                0 -> {
                    context.getString(R.string.date_stamp_off)
                }
                1 -> {
                    context.getString(R.string.date_stamp_on)
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Maps X21 parking-monitoring indices 0 to 3 to the off, 6 h, 12 h and 24 h resource
         * strings.
         */
        fun getX21ParkingMonitoring(index: Int, context: Context): String {
            return when(index) {
                0 -> {
                     context.getString(R.string.x21_parking_off)
                }
                1 -> {
                     context.getString(R.string.x21_parking_6h)

                }
                2 -> {
                     context.getString(R.string.x21_parking_12h)

                }
                3 -> {
                     context.getString(R.string.x21_parking_24h)

                }

                else -> {
                    ""
                }
            }
        }

        /**
         * Maps X21 beep-sound indices 0 to 3 to the localized off, low, medium and high strings.
         */
        fun getX21BeepSound(index: Int, context: Context): String {
            return when(index) {
                0 -> {
                    context.getString(R.string.x21_beep_sound_off)
                }
                1 -> {
                    context.getString(R.string.x21_beep_sound_low)
                }
                2 -> {
                    context.getString(R.string.x21_beep_sound_medium)

                }
                3 -> {
                    context.getString(R.string.x21_beep_sound_high)

                }

                else -> {
                    ""
                }
            }
        }

        /**
         * Maps X21 G-sensor indices 0 to 3 to the localized off, low, medium and high strings.
         */
        fun getX21GSensor(index: Int, context: Context): String {
            return when(index) {
                0 -> {
                    context.getString(R.string.x21_g_sensor_off)
                }
                1 -> {
                    context.getString(R.string.x21_g_sensor_low)
                }
                2 -> {
                    context.getString(R.string.x21_g_sensor_medium)
                }
                3 -> {
                    context.getString(R.string.x21_g_sensor_high)
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Maps the F12/F32 string index to the localized label for the active camera set, from
         * front+cabin+rear at 0 down to front only at 3.
         */
        fun getF12F32VideoResolutionValue(defaultIndex: String, context: Context): String {
            return when(defaultIndex){

                "0" -> {
                    context.getString(R.string.f12f32_front_cabin_rear)
                }
                "1" -> {
                    context.getString(R.string.f12f32_front_cabin)
                }
                "2" -> {
                    context.getString(R.string.f12f32_front_rear)
                }
                "3" -> {
                    context.getString(R.string.f12f32_front)
                }
                else -> {
                    ""
                }

            }
        }

        /**
         * Maps the F12/F32 regular-recording index, 0 to 3, to the localized 1, 2, 3 and 5 minute
         * strings.
         */
        fun getF12F32RegularRecordingValue(defaultIndex: String, context: Context): String {
            return when(defaultIndex){
                "0" -> {
                    context.getString(R.string.f12f32_1_min)
                }
                "1" -> {
                    context.getString(R.string.f12f32_2_min)
                }
                "2" -> {
                    context.getString(R.string.f12f32_3_min)
                }
                "3" -> {
                    context.getString(R.string.f12f32_5_min)
                }
                else -> {
                    ""
                }

            }
        }

        /**
         * Index 0 reuses the volume-off string resource, so editing that resource changes both
         * this label and getF12F32VolumeValue's off label.
         */
        fun getF12F32GSensorValue(defaultIndex: String, context: Context): String {
            return when(defaultIndex){
                "0" -> {
                    context.getString(R.string.f12f32_volume_off)
                }
                "1" -> {
                    context.getString(R.string.f12f32_low)
                }
                "2" -> {
                    context.getString(R.string.f12f32_middle)
                }
                "3" -> {
                    context.getString(R.string.f12f32_high)
                }
                else -> {
                    ""
                }

            }
        }

        /**
         * Only keys 0, 1, 3, 5, 6 and 7 have labels. Indices 2 and 4 give an empty string like any
         * unknown value.
         */
        fun getF12F32ParkingModeValue(defaultIndex: String, context: Context): String {
            return when(defaultIndex){
                "0" -> {
                    context.getString(R.string.f12f32_parking_off)
                }
                "1" -> {
                    context.getString(R.string.f12f32_parking_emergency_record)
                }
                "3" -> {
                    context.getString(R.string.f12f32_parking_motion_emergency_record)
                }
                "5" -> {
                    context.getString(R.string.f12f32_parking_time_lapse_1s_1fps_emergency_record)
                }
                "6" -> {
                    context.getString(R.string.f12f32_parking_time_lapse_1s_5fps_emergency_record)
                }
                "7" -> {
                    context.getString(R.string.f12f32_parking_regular_emergency_record)
                }
                else -> {
                    ""
                }

            }
        }

        /**
         * Two-state table: 0 gives time-lapse off and 1 gives time-lapse on.
         */
        fun getF12F32TimeLapseValue(defaultIndex: String, context: Context): String {
            return when(defaultIndex){
                "0" -> {
                    context.getString(R.string.f12f32_time_lapse_off)
                }
                "1" -> {
                    context.getString(R.string.f12f32_time_lapse_on)
                }
                else -> {
                    ""
                }

            }
        }

        /**
         * Keys are volume levels, not positions: 0, 4, 7 and 10 map to off, low, middle and high,
         * and values in between give an empty string.
         */
        fun getF12F32VolumeValue(defaultIndex: String, context: Context): String {
            return when(defaultIndex){
                "0" -> {
                    context.getString(R.string.f12f32_volume_off)
                }
                "4" -> {
                    context.getString(R.string.f12f32_volume_low)
                }
                "7" -> {
                    context.getString(R.string.f12f32_volume_middle)
                }
                "10" -> {
                    context.getString(R.string.f12f32_volume_high)
                }
                else -> {
                    ""
                }

            }
        }

        /**
         * Maps F12/F32 index 0 to the localized 50 Hz string and 1 to the 60 Hz string.
         */
        fun getF12F32FrequencyValue(defaultIndex: String, context: Context): String {
            return when(defaultIndex){
                "0" -> {
                    context.getString(R.string.f12f32_frequency_50hz)
                }
                "1" -> {
                    context.getString(R.string.f12f32_frequency_60hz)
                }
                else -> {
                    ""
                }

            }
        }

        /**
         * Holds resolution labels for the front+cabin+rear set. Only indices 0, 2 and 3 have
         * entries, and 1 gives an empty string.
         */
        fun getFrontCabinRearValue(defaultIndex: String, context: Context): String {
            return when(defaultIndex){
                "0" -> {
                    "8MP (2160+1080+1080P)"
                }
                "2" -> {
                    "4MP (1440+1080+1080P)"
                }
                "3" -> {
                    "2MP (1080+1080+1080P)"
                }
                else -> {
                    ""
                }

            }
        }

        /**
         * Resolution labels for the front+cabin set use indices 0, 1 and 3; index 2 gives an empty
         * string.
         */
        fun getFrontCabinValue(defaultIndex: String, context: Context): String {
            return when(defaultIndex){
                "0" -> {
                    "8MP (2160+1080P)"
                }
                "1" -> {
                    "4MP (1440+1080P)"
                }
                "3" -> {
                    "2MP (1080+1080P)"
                }
                else -> {
                    ""
                }

            }
        }

        /**
         * Resolution labels for the front+rear set use indices 0, 2 and 3, the same keys as the
         * three-channel table.
         */
        fun getFrontRearValue(defaultIndex: String, context: Context): String {
            return when(defaultIndex){
                "0" -> {
                    "8MP (2160+1080P)"
                }
                "2" -> {
                    "4MP (1440+1080P)"
                }
                "3" -> {
                    "2MP (1080+1080P)"
                }
                else -> {
                    ""
                }

            }
        }

        /**
         * The front-only set lists all four indices. Indices 1 and 2 are both 4MP and differ only
         * in line count, 1520P against 1440P.
         */
        fun getFrontValue(defaultIndex: String, context: Context): String {
            return when(defaultIndex){
                "0" -> {
                    "8MP (2160P)"
                }
                "1" -> {
                    "4MP (1520P)"
                }
                "2" -> {
                    "4MP (1440P)"
                }
                "3" -> {
                    "2MP (1080P)"
                }
                else -> {
                    ""
                }

            }
        }

        /**
         * Appends " km/h" to each localized speed string, but not to the off label. For example,
         * index 3 becomes the speed-100 resource text followed by " km/h".
         */
        fun getF12F32SpeedLimitAlert(defaultIndex: String, context: Context): String {
            return when(defaultIndex){
                "0" -> {
                    context.getString(R.string.f12f32_speed_off)
                }
                "1" -> {
                    context.getString(R.string.f12f32_speed_60)+" km/h"
                }
                "2" -> {
                    context.getString(R.string.f12f32_speed_80)+" km/h"
                }
                "3" -> {
                    context.getString(R.string.f12f32_speed_100)+" km/h"
                }
                "4" -> {
                    context.getString(R.string.f12f32_speed_120)+" km/h"
                }
                "5" -> {
                    context.getString(R.string.f12f32_speed_140)+" km/h"
                }
                else -> {
                    ""
                }

            }
        }

        /**
         * Relaunches the app's launcher activity in a fresh task, finishes the calling activity
         * when there is one, and then ends the process.
         */
        fun restartApp(context: Context) {
            val packageManager = context.packageManager
            val intent = packageManager.getLaunchIntentForPackage(context.packageName)
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The clear-task and new-task flags empty the back stack before the launcher activity
            // starts, and FLAG_ACTIVITY_NEW_TASK also lets a non-activity context make this call.
            context.startActivity(intent)
            if (context is Activity) {
                context.finish()
            }

            // Exiting the process last throws away all in-memory companion values, such as the
            // flags above, so the relaunched activity starts from fresh state.
            Runtime.getRuntime().exit(0)
        }

        /**
         * Returns today's start and end as yyyyMMddHHmm strings in the default time zone: the
         * first ends in 0000 and the second in 2359. Seconds and milliseconds are never reset, but
         * the pattern does not print them.
         */
        fun getCurrentDateWithTimes(): Pair<String, String> {
            val calendar = Calendar.getInstance()

            // Set the time to 12:00 AM for the start time
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)

            // Format start time
            val startDate = calendar.time
            // One formatter serves both values because only the calendar's hour and minute change
            // between the two format calls.
            val formatter = SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault())
            val startTime = formatter.format(startDate)

            // Set the time to 11:59 PM for the end time
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)

            // Format end time
            val endDate = calendar.time
            val endTime = formatter.format(endDate)

            return Pair(startTime, endTime)
        }

        /**
         * Expects an underscore-separated filename with at least three parts. The second part's
         * first two characters are dropped to leave yyyyMMdd, and the third part supplies HHmmss.
         * The result is yyyyMMdd-HHmmss, or the fixed text "Invalid filename format" when there
         * are too few parts.
         */
        fun extractFormattedTime(filename: String): String {
            // Split the filename first by underscore(_) to get the date and time separately
            val parts = filename.split("_")

            // Proceed only if we have date and time parts
            if (parts.size >= 3) {
                // Extract the date and time
                // The date is expected to be in the format 'YYYYMMDD' and time is 'HHMMSS'
                val datePart = parts[1].substring(2) // skip the first two characters
                val timePart = parts[2]

                // Combine and format date and time
                val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                val outputFormat = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US)
                // DateFormat.parse reads from the start and ignores trailing text, so a time part
                // such as 123045.MP4 still parses as 12:30:45. A second part shorter than two
                // characters makes substring throw, and an unparseable prefix throws
                // ParseException. Neither exception is caught here.
                val date = dateFormat.parse("${datePart}_$timePart")

                // Return the formatted time
                return outputFormat.format(date!!)
            }

            // If the format is not as expected, return an error message
            return "Invalid filename format"
        }

        /**
         * Converts yyyy/MM/dd HH:mm:ss into the yyyyMMdd-HHmmss form the filename helpers use, so
         * a time of 09:05:07 becomes the suffix -090507. Any mismatch throws
         * DateTimeParseException to the caller.
         */
        fun dateFormatConverter(inputString: String): String {
            // Define the format of the input date string
            val inputFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")

            // Define the format of the date string to return
            val filenameFormatter = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss")

            // Parse the input date string into a LocalDateTime object
            val localDateTime = LocalDateTime.parse(inputString, inputFormatter)

            // Format the LocalDateTime object into the desired string format
            val outputString = localDateTime.format(filenameFormatter)

            return outputString
        }

        /**
         * Parses with the formatter held by FileNode and splits the result into seconds since
         * midnight and the calendar date. For example, 01:00:30 gives 3600 + 0 + 30 = 3630.
         */
        fun getNovaTekDateTime(tempDate: String): Pair<Int, LocalDate> {

            val dateTime = LocalDateTime.parse(tempDate, FileNode.dtf)
            val secondsOfDay = dateTime.toLocalTime().toSecondOfDay()

            val date = dateTime.toLocalDate()

            return Pair(secondsOfDay, date)
        }

        /**
         * Everything after the first hyphen is read as HHmmss. For a suffix of 101530, that gives
         * 10×3600 + 15×60 + 30 = 36930. Without a hyphen, substringAfter returns the whole string,
         * and the parse throws unless it is already six time digits.
         */
        fun getX21SecondsOfDay(dateTimeString: String): Int {
            // Removing the date part from the string as we only need time
            val timeString = dateTimeString.substringAfter("-")

            // Define the format of the time string
            val timeFormat = DateTimeFormatter.ofPattern("HHmmss")

            // Parse the time string to LocalTime
            val time = LocalTime.parse(timeString, timeFormat)

            // Convert LocalTime to seconds of the day
            return time.toSecondOfDay()
        }

        /**
         * Normalizes an unpadded year-month-day string before ISO parsing, because LocalDate.parse
         * needs two-digit month and day fields.
         */
        fun stringToLocalDate(dateString: String): LocalDate {
            val formattedDateString = formatDateString(dateString)
            return LocalDate.parse(formattedDateString)
        }

        /**
         * Pads the month and day to two digits, so a month of "3" becomes "03". Fewer than three
         * hyphen-separated parts makes the index access throw.
         */
        private fun formatDateString(dateString: String): String {
            val parts = dateString.split("-")
            return "${parts[0]}-${parts[1].padStart(2, '0')}-${parts[2].padStart(2, '0')}"
        }


        /**
         * Inserts a hyphen between the date and time of a 14-digit timestamp. SimpleDateFormat is
         * lenient by default, so out-of-range fields roll over: minute 61 becomes minute 01 of the
         * next hour. Unparseable text throws ParseException.
         */
        fun formatJellyDate(time : String): String{
            val inputFormatter = SimpleDateFormat("yyyyMMddHHmmss")
            val outputFormatter = SimpleDateFormat("yyyyMMdd-HHmmss")
            val inputDate: Date = inputFormatter.parse(time)
            return outputFormatter.format(inputDate)
        }

        /**
         * Inserts a colon after every two characters, so "AABBCC" becomes "AA:BB:CC". An
         * odd-length input leaves a single trailing character in the last group.
         */
        fun provideFormattedMacAddress(macAddress: String): String {
            return macAddress.chunked(2).joinToString(":")
        }

        /**
         * Returns the text between a recording-type marker and endMarkerTag. The first marker in
         * the order NO, EV, LA, PA, PV that appears anywhere in the string is chosen, so the
         * earlier tags win when several are present.
         */
        fun getSplitedFormatOfTimeStampNovaTek(inputString: String, endMarkerTag: String): String {
            val startMarkerTag = when {
                inputString.contains("NO") -> "NO"
                inputString.contains("EV") -> "EV"
                inputString.contains("LA") -> "LA"
                inputString.contains("PA") -> "PA"
                inputString.contains("PV") -> "PV"
                else -> ""
            }


            // indexOf finds the marker's first occurrence and its length is added. For
            // "CAM_NO101530_F" with end tag "_F", that gives 4 + 2 = 6, and the result is
            // "101530". With no marker, the empty tag gives 0 + 0 = 0, so extraction starts at the
            // beginning.
            val startIndex = inputString.indexOf(startMarkerTag) + startMarkerTag.length
            val endIndex = inputString.indexOf(endMarkerTag)

            // An end tag that is missing, or that appears before the marker, gives an empty string
            // instead of a reversed substring.
            return if (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
                inputString.substring(startIndex, endIndex)
            } else {
                ""
            }
        }

        /**
         * Same marker extraction as the NovaTek variant, but with a fixed .MOV end tag and without
         * PV among the markers. Any exception is printed, and the empty default is returned.
         */
        fun getSplitedFormatOfTimeStampJelly(inputString: String): String {
            val startMarkerTag : String
            val endMarkerTag = ".MOV"
            var extractedData = ""
            try {
                 startMarkerTag = when {
                    inputString.contains("NO") -> "NO"
                    inputString.contains("EV") -> "EV"
                    inputString.contains("LA") -> "LA"
                    inputString.contains("PA") -> "PA"
                    else -> ""
                }

                 val startIndex = inputString.indexOf(startMarkerTag) + startMarkerTag.length
                 val endIndex = inputString.indexOf(endMarkerTag)

                 if (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
                   extractedData = inputString.substring(startIndex, endIndex)
                }
            }catch(e: Exception){
                println("Exception in Jelly Time Stamp Formation : $e")
            }

            return extractedData
        }

        /**
         * Maps a firmware server error code to a message and a flag. Unknown codes give an empty
         * message with false.
         */
        fun getFirmWareError(errorCode: String): Pair<String, Boolean> {
            var error = ""
            var result = false
            when(errorCode){

                "11" -> {
                    error = "No value set for UUID."
                }
                "12" -> {
                    error = "UUID validation failed. UUID can contain minimum 10 and maximum 30 digit. UUID \n" +
                            "can only contain 0-9 number and A-Z alphabets."
                }
                "13" -> {
                    error = "No value set for Mac id"
                }
                "14" -> {
                    error = "Mac id must be a valid 12 digit hexadecimal number and each 2 digit separated by \n" +
                            "colon."
                }
                "15" -> {
                    error = "No value set for Devid"
                }
                "16" -> {
                    error = "Devid validation failed, it can contain 8 digit (first 2 digit denote Brand and rest 6 digit \n" +
                            "will be hexcode) will be issued by Example Vendor"
                }
                "17" -> {
                    error = "No value set for Date and time"
                }
                "18" -> {
                    error = "It should be valid date format in form of yyyy-mm-dd h:m:s"
                }
                "19" -> {
                    error = "No value set for Language"
                }
                "20" -> {
                    error = "You can follow 3 digit ISO Language codes and inform us accordingly"
                }
                "21" -> {
                    error = "Device is already up to date."
                    // Code 21 is the only one that sets the flag to true, so callers can read true
                    // as "already up to date" rather than as an error.
                    result = true
                }
                "22" -> {
                    error = "The firmware information was found but the file doesn’t exist for download"
                }
                "23" -> {
                    error = "Internal Server Error"
                }
                "24" -> {
                    error = "No value set for FileName"
                }
                "25" -> {
                    error = "The request file for download doesn’t exist, please contact the administrator"
                }
                "26" -> {
                    error = "HTTP Range unit is not specified or not supported, we support only [bytes]"
                }
                else -> {
                    // Any code not listed above ends here, with an empty message and a false flag.
                    error = ""

                }

            }

            return Pair(error, result)
        }

        /**
         * Folds the gallery tab identifiers into the category names used for display. Several
         * constants and the literals "Pic" and "Event" share a category, and the branches are
         * tested top to bottom; an unmatched tab gives an empty string.
         */
        fun getSelectedFileType(selectedTab: String): String {
            return when {
                selectedTab == DataStoreConstants.galleryFileTypePicture ||
                        selectedTab == DataStoreConstants.galleryFileTypeF12F32Photo ||
                        selectedTab == "Pic"
                    -> "Images"

                selectedTab == DataStoreConstants.galleryFileTypeNormal
                    -> "Videos"

                selectedTab == DataStoreConstants.galleryFileTypeEvents ||
                        selectedTab == "Event" ||
                        selectedTab == DataStoreConstants.galleryFileTypeF12F32Events
                    -> "Events"

                DataStoreConstants.galleryFileTypeParking == selectedTab
                    -> "Parking"

                DataStoreConstants.galleryFileTypeTimeLapse == selectedTab
                    -> "Time-Lapse"

                else -> ""

            }
        }

        /**
         * Maps local gallery tab names to categories with a leading space, ready to append to
         * other text. Unknown tabs give an empty string.
         */
        fun getLocalSelectedFileType(selectedTab: String): String {
            return when {
                selectedTab == "Normal" -> " Videos"
                selectedTab == "Emergency" -> " Events"
                selectedTab == "Lapse" -> " Time-Lapse"
                selectedTab == "Parking" -> " Parking"
                selectedTab == "Picture" -> " Images"
                else -> ""
            }
        }

        /**
         * Accepts anything Kotlin can parse as a Double, such as "-2.5" and "1e3", which isNumeric
         * would reject. An empty string gives false.
         */
        fun isNumber(input: String): Boolean {
            return input.toDoubleOrNull() != null
        }

        /**
         * Reads a duration stored in a file header. Bytes 25 to 28 must spell TIME in ASCII, and
         * the next four bytes hold a little-endian value. Any other layout, a file of 33 bytes or
         * fewer, or an I/O error gives 0.
         */
        fun getX21FileDuration(path : String) : Int {
            var duration = 0
            try {
                val file = File(path)

                val srcFileSize =  file.length().toInt()
                val fis = FileInputStream(file)
                fis.use {

                val srcBuf = ByteArray(33)
                // The header check reads up to index 32, so a file needs more than 33 bytes before
                // its header is inspected.
                if (srcFileSize > 33) {
                    val bis = BufferedInputStream(fis)
                    bis.read(srcBuf,0,33)
                    bis.close()
                    fis.close()
                    // The duration follows the "TIME" tag at offset 25, little-endian
                    var found:Byte = 'T'.code.toByte()
                    if (srcBuf[25] != found) {
                        return duration
                    }
                    found = 'I'.code.toByte()
                    if (srcBuf[26] != found) {
                        return duration
                    }
                    found = 'M'.code.toByte()
                    if (srcBuf[27] != found) {
                        return duration
                    }
                    found = 'E'.code.toByte()
                    if (srcBuf[28] != found) {
                        return duration
                    }
                    // Builds the value from the highest byte down: bytes 29 to 32 of 10 0E 00 00
                    // in hex give 0x00000E10, which is 3600. Masking each byte with 0xFF stops
                    // sign extension of negative byte values.
                    var value : Long = srcBuf[32].toLong() and 0xFF
                    value = (value shl 8) or (srcBuf[31].toLong() and 0xFF)
                    value = (value shl 8) or (srcBuf[30].toLong() and 0xFF)
                    value = (value shl 8) or (srcBuf[29].toLong() and 0xFF)

                   duration =  value.toInt()
                }
                }
            }catch (ex : java.lang.Exception){
                // Any exception ends here, and the method returns 0, the same value it gives for a
                // missing tag.
                println("Exception in getX21FileDuration() : "+ex.message)
            }

            return duration
        }

        /**
         * Makes sure the MyDurationData folder exists inside the duration base directory before
         * any reads or writes. Errors are printed, not thrown.
         */
        fun createDurationFileDir(context: Context) {
            try {
                val file = File(getDurationFileDir(), "MyDurationData")
                if (!file.exists()) {
                    file.mkdirs() // Creates parent directories if not present
                }
            }catch(ex : Exception){
                println("Exception in createDurationFileDir() : "+ex.message)
            }

        }
        /**
         * Resolves and creates <base>/<DOWNLOAD_VIDEO_DURATION_PATH>f12f32_video_duration,
         * returning null when it cannot.
         */
        private fun getDurationFileDir(): File? {
            var dir: File? = null
            try {
                // Reads DataStoreConstants.localDataPath, not this object's localDataPath field.
                // When that is null, the exception thrown here is caught below, and the method
                // returns null.
                val path: String = (DataStoreConstants.localDataPath?.absolutePath
                  ?: throw RuntimeException("Not initialized, please call initFileDataPath"))

                val fullPath =
                    path + File.separator + DataStoreConstants.DOWNLOAD_VIDEO_DURATION_PATH + "f12f32_video_duration"
                dir = File(fullPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
            }catch(ex : java.lang.Exception){
                println("Exception in getDurationFileDir() : "+ex.message)
            }
            return dir
        }

        /**
         * Serializes a filename-to-duration map as a JSON object and stores it through
         * saveJsonToFile. Each save replaces the whole stored map.
         */
        fun saveVideoFileDuration(context: Context , videoDuration : Map<String , Int>){
            try {
                val gson = Gson()
                val jsonString = gson.toJson(videoDuration)
                println("JSON String Value: $jsonString")
                // This file name must match the one fetchVideoInfo reads, or saved durations will
                // not be found.
                saveJsonToFile("f12F32_duration_file",jsonString)
            } catch (e: Exception) {
                println("Exception in saveVideoFileDuration() : ${e.message}")
            }
        }

        private fun saveJsonToFile(fileName : String , jsonString : String){
            try {
                val directory = File(getDurationFileDir(), "MyDurationData")

                if (!directory.exists()) {
                    directory.mkdirs()
                }

                // The file lives inside MyDurationData, the same folder readJsonFromFile looks in.
                val file = File(directory, fileName)

                // The second argument false opens the file in overwrite mode. Each call replaces
                // the previous JSON object, so the file holds a single top-level value.
                FileWriter(file, false).use { writer ->
                    writer.append(jsonString)
                }

                println("JSON saved successfully at: ${file.absolutePath}")
            } catch (e: IOException) {
                // Only IOException is handled here. Other exceptions rise to
                // saveVideoFileDuration, which prints them.
                e.printStackTrace()
                println("Error saving JSON: ${e.message}")
            }
        }

        /**
         * Loads the saved duration map. A missing file gives a new empty map, and JSON null also
         * falls back to an empty map.
         */
        fun fetchVideoInfo(context: Context): HashMap<String, Int> {
            val readJsonFromFile = readJsonFromFile("f12F32_duration_file") ?: return HashMap()
            // The TypeToken gives Gson the value type, so stored numbers come back as Int rather
            // than Double.
            val token: Type = object : TypeToken<HashMap<String?, Int?>?>(){}.type
            val myHashMap : HashMap<String, Int> = gson.fromJson<HashMap<String, Int>>(readJsonFromFile, token) ?: HashMap()
            readJsonFromFile.close()
            return myHashMap
        }
        /**
         * Returns an open JsonReader over the stored file, or null when the file does not exist.
         * The caller owns the reader and must close it.
         */
        private fun readJsonFromFile(fileName: String): JsonReader? {

            val directory = File(getDurationFileDir(), "MyDurationData")

            val file = File(directory, fileName)
            if (file.exists()) {
                val jsonReader = JsonReader(FileReader(file))
                // Lenient mode lets Gson read JSON that does not strictly conform, so the stored
                // map loads instead of being rejected.
                jsonReader.isLenient = true
                return jsonReader
            } else {
                return null
            }
        }

        /**
         * Stores the playback list as JSON under the Playback_List key in the Coordinates_Prefs
         * preferences. Each call replaces the previous list.
         */
        fun savePlaybackListToSession(context: Context, playbackList: List<FileNode>){
            try {

                val sharedPreferences: SharedPreferences = context.getSharedPreferences("Coordinates_Prefs", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()

                val gson = Gson()
                val playBackJson: String = gson.toJson(playbackList)

                editor.putString("Playback_List", playBackJson)
                // commit writes to disk synchronously, so a read made right after this call sees
                // the new list.
                editor.commit()

            } catch (e: Exception) {
                println("Exception to Save Playback List : ${e.message}")
            }
        }

        /**
         * Reads the list saved by savePlaybackListToSession, and returns a new empty list when
         * nothing is stored under Playback_List.
         */
        fun getPlaybackListFromSession(context: Context): List<FileNode> {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences("Coordinates_Prefs", Context.MODE_PRIVATE)
            val jsonString = sharedPreferences.getString("Playback_List", null)



            if(jsonString != null) {
                val listType = object : TypeToken<List<FileNode>>() {}.type
                // A malformed stored value throws a Gson exception out of this method, because
                // nothing here catches it.
                return Gson().fromJson(jsonString, listType)

            } else {
                return ArrayList<FileNode>()
            }
        }


        /**
         * Serializes a map of string keys to coordinate lists and stores it under the
         * Duration_Hash key in Coordinates_Prefs. Exceptions are printed and skipped.
         */
        fun saveToHashMapWithSession(context: Context, hashMap: Map<String , List<Coordinates>>){
            try {
                // Get the SharedPreferences instance
                val sharedPreferences: SharedPreferences = context.getSharedPreferences("Coordinates_Prefs", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()

                // Convert your HashMap to a JSON string
                val gson = Gson()
                val playBackJson: String = gson.toJson(hashMap)

                // Use a constant key name that's meaningful for your data
                editor.putString("Duration_Hash", playBackJson)
                // commit makes the write synchronous, so the stored value is in place before this
                // method returns.
                editor.commit()
            }catch (ex : Exception){
                println("Exception in saveToHashMapWithSession() of Playback : ${ex.message}")
            }
        }

        /**
         * Reads a string-to-Int map from the Coordinates_Hash key in Coordinates_Prefs.
         */
        fun loadPreviousHashMapSession(context: Context): Map<String , Int> {
            // Get the SharedPreferences instance
            val sharedPreferences: SharedPreferences = context.getSharedPreferences("Coordinates_Prefs", Context.MODE_PRIVATE)
            // Retrieve the JSON string for the coordinates HashMap using a constant key

            val jsonString = sharedPreferences.getString("Coordinates_Hash", "{}")

            // Convert the JSON string back to a HashMap
            val gson = Gson()
            val hashMapType = object : TypeToken<Map<String , Int>>() {}.type

            // The "{}" default turns a missing key into an empty map instead of null. Unparseable
            // text throws to the caller.
            return gson.fromJson(jsonString, hashMapType)
        }


        private fun getCodecList() {
            fun isHEVCSupported(): Boolean {
                val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
                val codecInfos = codecList.codecInfos

                for (codecInfo in codecInfos) {
                    if (codecInfo.isEncoder)
                        continue // We are only interested in decoders for this example

                    val supportedTypes = codecInfo.supportedTypes

                    for (type in supportedTypes) {
                        if (type.equals("video/hevc", ignoreCase = true)) {
                            Log.d("HEVC_SUPPORT", "Device supports HEVC: ${codecInfo.name}")

                            return true
                        }
                    }
                }

                Log.d("HEVC_SUPPORT", "Device does NOT support HEVC")
                return false
            }
        }

        /**
         * Turns seconds since midnight into 12-hour text and hands it to the callback instead of
         * returning it.
         */
        fun formattedTimeInX21Playback(secondsOfDay: Int, time: (String)->Unit) {
            try {

                // For example, 3725 gives 1 hour, 2 minutes and 5 seconds, formatted as "01:02:05
                // AM", with the AM/PM marker following the device locale.
                val hours = secondsOfDay / 3600
                val minutes = (secondsOfDay % 3600) / 60
                val seconds = secondsOfDay % 60
                // Calendar is lenient, so a value of 86400 or more rolls into the next day, and
                // only the time of day is shown.
                val instance = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hours)
                    set(Calendar.MINUTE, minutes)
                    set(Calendar.SECOND, seconds)
                }
                val sdf = SimpleDateFormat("hh:mm:ss a", Locale.getDefault())
                // The callback runs only when formatting succeeds. On an exception it is never
                // called, and the error is only printed.
                time(sdf.format(instance.time))


            }catch (ex: java.lang.Exception) {
                println("exception in time conversion : $ex")
            }
        }

        /**
         * Returns today's date as yyyy-MM-dd in the default time zone, or an empty string if
         * formatting fails.
         */
        fun fetchCurrentDate(): String {
            return try {
                val instance = LocalDate.now()
                instance.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            } catch (e: Exception) {
                println("Exception getting current date ${e.message}")
                ""
            }
        }

        /**
         * Returns the current time as 24-hour HH:mm:ss in the device locale, or an empty string on
         * failure.
         */
        fun fetchCurrentTime(): String {
            return try {
                val currentTime = Date()
                val formattedTime =
                    SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(currentTime)
                formattedTime
            } catch (e: Exception) {
                println("Exception getting current time ${e.message}")
                ""
            }
        }
    }





}
