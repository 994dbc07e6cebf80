package com.garletro.cpdashcam.presentation.view.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.data.gps_data.f12_f32_gps_data.F12F32GPSResponseModel
import com.garletro.cpdashcam.data.gps_data.nova_tek_gps_data.NovaTekLatLongModel
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlayBackFragment : Fragment(), View.OnClickListener, OnMapReadyCallback {
    lateinit var player: ExoPlayer
    var activity: AppCompatActivity? = null
    lateinit var logStatus: Logger
    var list: List<FileNode>? = null
    private var fileNameData: String? = null
    private var isMapLoaded: Boolean = false
    var watchLocation = false
    var latLongList = ArrayList<LatLng>()
    var selectedFileNameByTimeScaler: String? = null
    private val DATASTORE_FILE_NAME = "Device_Detail_Data_Store.preferences_pb"

    fun isDataStoreFileExists(): Boolean {
        val dataDir = requireContext().applicationContext.filesDir?.parent
        val datastoreFile = dataDir?.let { File("$it/datastore/$DATASTORE_FILE_NAME") }
        // Throws if the files directory has no parent, because datastoreFile is then null.
        Log.d("DataStore", "DataStore File Exists: ${datastoreFile!!.exists()}")
        return datastoreFile.exists()
    }

    /**
     * The DVR check wins over F12F32, so only one playback mode is entered. gpsStatus is set only
     * on the F12F32 path.
     */
    private fun enterInsidePlayback(isDeviceAdded: Boolean) {
        try {
            if (isDeviceAdded) {
                player.play()
                if (Utility.getDVRConnectionStatus(requireContext())) {
                    playBackViewModel.enterPlayBack()
                } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                    gpsStatus = "Yes"
                    playBackViewModel.enterF12F32Playback()
                }
            } else {
                Progress.stop()
                UITools.displayAlertForWrongDeviceConnection(requireContext(),
                    object : AlertHandlerClickListener {
                        override fun onClick() {
                        }
                    }
                )
            }
        } catch (e: Exception) {
            logStatus.error("Exception in enterInsidePlayback() of Playback : " + e.message)
        }
    }

    var gpsStatus: String? = null
    internal fun renderGPSDataOnGoogleMap(originXml: String) {
        try {
            println("GPS Data for CarKam : $originXml")
            // Cleared first so each call draws only the points from its own input.
            latLongList.clear()
            if (Utility.getDVRConnectionStatus(requireContext())) {
                val data = originXml
                var fileName = ""
                val filesList = data.split(",").toTypedArray()
                val filesWithData = ArrayList<String>()
                filesWithData.clear()
                // Keep only the GPS block of the file selected on the time scaler
                for (i in filesList.indices) {
                    if (filesList[i].contains(".mp4")) {
                        fileName = filesList[i].split(".mp4")[0].trim()
                        // Keeps the text of this token before ".mp4", minus its first two and last
                        // character, so "xyABCz" becomes "ABC". A name shorter than three
                        // characters throws, and the outer catch only logs it.
                        fileName = fileName.substring(2, fileName.length - 1)
                        fileNameData = fileName
                        // Only the first token whose name is inside the time scaler's selection is
                        // kept, so at most one file's GPS block is drawn. A null selection throws
                        // here and no toast is shown.
                        if (selectedFileNameByTimeScaler!!.contains(fileNameData!!)) {
                            filesWithData.add(filesList[i])
                            break
                        }
                    }
                }
                println("size of list : ${filesWithData.size}")

                if (filesWithData.isEmpty()) {
                    logStatus.info("No Any GPS data of respective Video File.")
                }

                for (i in filesWithData.indices) {
                    val firstGPSRecord = filesWithData[i]

                    // The GPS lines follow the file name after ".mp4" and CRLF. Without that
                    // separator the split gives one part and the block is skipped.
                    val firstData = firstGPSRecord.split(".mp4\r\n").toTypedArray()

                    if (firstData.size>1) {
                            val allGPSData = firstData[1].split("\n".toRegex()).toTypedArray()
                            for (gpsRecord in allGPSData) {
                                if (!TextUtils.isEmpty(gpsRecord)) {
                                    if (gpsRecord.contains("lon") && gpsRecord.contains("lat")) {
                                        // The first space-separated token holds the "lat" value
                                        // and the second the "lon" value, each read after its
                                        // first ':'. A token with no ':' is used whole.
                                        val latLong = gpsRecord.split(" ".toRegex()).toTypedArray()
                                        var latitude = ""
                                        latitude = latLong[0].substring(latLong[0].indexOf(":") + 1)
                                        var longitude = ""
                                        longitude = latLong[1].substring(latLong[1].indexOf(":") + 1)
                                        // This branch drops a point when either value's text
                                        // contains "0.000". The NovaTek and F12F32 branches drop a
                                        // point only when both values are exactly zero.
                                        if (!longitude.contains("0.000") && !latitude.contains("0.000")) {
                                            latLongList.add(LatLng(longitude.toDouble(), latitude.toDouble()))
                                        }
                                    }
                                }
                            }
                            latLongList.toMutableSet()
                    }
                }
            } else {
                if (Utility.getNovaTekConnectionStatus(requireContext())) {
                    try {
                        val gson: Gson = Gson()
                        val novaTekData: NovaTekLatLongModel =
                            gson.fromJson(originXml, NovaTekLatLongModel::class.java) ?: return
                        for (i in novaTekData.indices) {
                            if (novaTekData[i].latitude != 0.0 || novaTekData[i].longitude != 0.0) {
                                latLongList.add(LatLng(novaTekData[i].latitude, novaTekData[i].longitude))
                            }
                        }
                        latLongList.toMutableSet()
                    } catch (e: Exception) {
                        logStatus.error("Exception at NovaTek GPS Data While Parsing : " +  e.message)
                    }
                } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                    try {
                        val gson: Gson = Gson()
                        val f12f32Data: F12F32GPSResponseModel? =
                            gson.fromJson(originXml, F12F32GPSResponseModel::class.java)
                        // A null or malformed response throws into the catch below. The list then
                        // stays empty and the "not found" toast is shown.
                        for (i in f12f32Data!!.gpsData.allData.data.indices) {
                            val latitudeF12 = f12f32Data.gpsData.allData.data[i].latitude.toDouble()
                            val longitudeF12 = f12f32Data.gpsData.allData.data[i].longitude.toDouble()
                            if (latitudeF12 != 0.0 || longitudeF12 != 0.0) {
                                latLongList.add(LatLng(latitudeF12, longitudeF12))
                            }
                            println("lat F12 : $latitudeF12 , lon F12: $longitudeF12")
                        }
                        latLongList.toMutableSet()
                    } catch (e: Exception) {
                        logStatus.error("Exception at F12F32 GPS Data While Parsing : " +  e.message)
                    }
                }
            }
            // An empty list after any branch, including a caught parse failure, clears
            // watchLocation and warns the user.
            if (latLongList.isEmpty()) {
                Progress.stop()
                watchLocation = false
                val message = this.getString(R.string.gps_data_not_found)
                UITools.displayToast(
                    requireActivity(),
                    requireActivity(),
                    message,
                    "warning"
                )
            }
            if (latLongList.isNotEmpty()) {
                watchLocation = true
                val binding = fragmentPlayBackBinding
                try {
                    Progress.stop()
                    // The loader stays visible until the map has reported it is loaded.
                    binding.mapLoader = !isMapLoaded
                    binding.mapIcon.setImageResource(R.drawable.location_active_icon)
                    binding.dateIcon.setImageResource(R.drawable.calendar_icon)
                    binding.cameraSwitchIcon.setImageResource(R.drawable.switch_camera)
                    binding.filterLayout = false
                    binding.scaleLayout = false
                    binding.mapView = true
                    // The polyline is drawn on the main thread within the fragment's lifecycle, so
                    // it is cancelled if the view is destroyed first.
                    lifecycleScope.launch(Dispatchers.Main) {
                        addPolyLine(latLongList)
                    }
                } catch (e: Exception) {
                    logStatus.error("Exception at Rotating Google Map Camera : " + e.message)
                }
            }
            println("Lat Long List size at last of renderGoogleMapData function : ${latLongList.size}")
        } catch (e: Exception) {
            logStatus.error("Exception at Render GPS data : " + e.message)
        }
    }
}
