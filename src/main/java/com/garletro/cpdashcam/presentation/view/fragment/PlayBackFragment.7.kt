package com.garletro.cpdashcam.presentation.view.fragment

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.f12f32_response_model.common_model.CommonResponseModel
import com.garletro.cpdashcam.data.f12f32_response_model.sysInfo.F12F32SysInfoResponse
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.models.setting.Settings
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.XmlUtil
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ld.dashsdk.utils.MyJsonParser
import dagger.hilt.android.AndroidEntryPoint
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

// This file shows part of the class PlayBackFragment: the observer that receives
// playback view model events and handles each API response and error they carry.
// Used here, declared in other parts:
//   val gpsDataObject: GPSData
//   val playBackViewModel: PlayBackViewModel
//   fun enterInsidePlayback(isDeviceAdded: Boolean)
//   fun renderGPSDataOnGoogleMap(originXml: String)
//   fun bindDataToTimeScale(filteredNodeList: List<FileNode>)
@AndroidEntryPoint
class PlayBackFragment : Fragment(), View.OnClickListener, OnMapReadyCallback {

    lateinit var activity: AppCompatActivity
    lateinit var logStatus: Logger

    lateinit var list: MutableList<FileNode>
    var isDeviceAdded: Boolean = false
    lateinit var gpsValue: String

    // paging offset and page counter for playback file requests
    private var count = 0
    private var from = 0

    private var isDataAvailable = false

    lateinit var macAddresses: String

    private lateinit var f12F32StartTime: String
    private lateinit var f12F32EndTime: String

    /**
     * Routes each playback view model event to its handler. Events arrive on the main thread, and
     * only while this fragment's view lifecycle is at least STARTED. The observer is removed when
     * the view is destroyed, so requireContext() and requireActivity() run only while a view
     * exists.
     */
    private fun observeResponse() {
        playBackViewModel.response.observe(viewLifecycleOwner) { response ->
            if (response is EventTask.Success) {
                when (response.task) {
                    Task.DOWNLOAD_GPS_DATA -> {
                        val response2 = response.data as retrofit2.Response<*>
                        try {
                            if (response2.isSuccessful) {
                                Progress.stop()

                                val res = response2.raw().body

                                // A null body still gives the text "null" here, not an empty
                                // string. So the empty check below only catches a body that is
                                // really empty.
                                gpsValue = "${response2.body()}"

                                if (TextUtils.isEmpty(gpsValue)) {
                                    UITools.displayToast(
                                        requireActivity(),
                                        requireActivity(),
                                        getString(R.string.gps_data_not_found),
                                        "warning"
                                    )
                                    // Leaves only this delivery of the lambda; the observer stays
                                    // registered for later events.
                                    return@observe
                                }

                                // The GPS text is stored globally before the connectivity check,
                                // so it is kept even when the map cannot be drawn.
                                gpsDataObject.saveGlobalGPSData(gpsValue)
                                if (CheckInternetConnection.isMobileDataConnected(requireContext())) {
                                    // Binding the process to cellular comes before rendering, and
                                    // rendering only goes ahead when mobile data is connected.
                                    NetworkUtil.bindProcess2Cellular()
                                    renderGPSDataOnGoogleMap(originXml = gpsValue)
                                } else {
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        getString(R.string.check_your_internet_connection),
                                        "warning"
                                    )
                                }
                            } else {
                                Progress.stop()
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            logStatus.error("Error at Loading GPS Data : ${e.message}")
                        }
                    }

                    Task.PLAY_BACK_FILE -> {

                        try {
                            logStatus.info("Get PlayBack File API Response..")
                            val response2 = response.data as retrofit2.Response<*>
                            if (response2.isSuccessful) {
                                val rawResponse = response2.raw().body
                                val data = response2.body().toString()
                                // Only a reply carrying the "0\nOK\n" marker is parsed. Without
                                // it, no page is added and isDataAvailable keeps its value from
                                // the previous page, which decides the binding below.
                                if (data.contains("0\nOK\n")) {

                                    // replace removes every "0\nOK\n" in the text, not just the
                                    // leading one. For example, "0\nOK\n<list/>" becomes
                                    // "<list/>".
                                    val xml = data.replace("0\nOK\n", "")
                                    list = ArrayList()
                                    list = XmlUtil.xml2FileNodes(xml)

                                    // A non-empty page asks for the next one. The first empty page
                                    // ends the paging loop.
                                    if (list.isNotEmpty()) {
                                        logStatus.info("Playback Files List is available")
                                        isDataAvailable = true
                                        // The offset moves by the page size of 150 each time: 0,
                                        // then 150, then 300. Each request asks for 150 entries
                                        // from that offset.
                                        from += 150
                                        DataStoreConstants.filteredNodeList.addAll(list)
                                        // addAll has already copied the entries into
                                        // filteredNodeList, so clearing this page does not affect
                                        // the collected nodes.
                                        list.clear()

                                        // hit again
                                        playBackViewModel.getPlaybackFiles(from, 150)

                                        // count goes up once for each page that returned files.
                                        count++
                                    } else {
                                        logStatus.info("All Playback Files Fetched.")
                                        Progress.stop()
                                        isDataAvailable = false
                                    }
                                }

                                // The time scale is bound only after the empty page that ends
                                // paging. While pages keep coming, isDataAvailable stays true and
                                // binding waits.
                                if (!isDataAvailable) {

                                    println("Data of Filtered Node List : ${DataStoreConstants.filteredNodeList}")
                                    bindDataToTimeScale(filteredNodeList = DataStoreConstants.filteredNodeList)
                                }
                            } else {
                                Progress.stop()
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            println("Exception at Getting Playback Files : ${e.message}")
                        }
                    }

                    // enter into the playback mode
                    Task.ENTER_PLAY_BACK -> {
                        try {
                            val response2 = response.data as retrofit2.Response<*>
                            if (response2.isSuccessful) {
                                val rawResponse = response2.raw().body
                                val data = response2.body().toString()
                                // The progress started here is stopped by the file paging branch,
                                // either when the empty page arrives or when a request fails.
                                if (data.contains("0\nOK\n")) {
                                    Progress.start(requireContext())
                                    println("Enter Playback Mode Successfully.")
                                    playBackViewModel.getPlaybackFiles(from, 150)
                                }
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            logStatus.error("Exception at Enter Playback Mode : ${e.message}")
                        }
                    }

                    Task.DELETE_VIDEO_FILE -> {
                        Progress.stop()
                        val response2 = response.data as retrofit2.Response<*>
                        logStatus.info("Video Deleted Successfully.")
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            "Video File Deleted Successfully",
                            "success"
                        )
                    }

                    Task.DOWNLOAD_VIDEO_FILE -> {
                        val response2 = response.data as retrofit2.Response<*>
                        logStatus.info("Video Files Downloaded Successfully.")
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            "Video File Downloaded Successfully",
                            "success"
                        )
                    }

                    Task.GET_ALL_PROPERTY -> {
                        Progress.stop()
                        try {
                            logStatus.info("All properties API Response.")
                            val response2 = response.data as retrofit2.Response<*>
                            if (response2.isSuccessful) {
                                val rawResponse = response2.raw().body
                                val data = "${response2.body()}"
                                if (data.contains("0\nOK\n")) {

                                    val newRes = data.replace("0\nOK\n", "")
                                    try {
                                        // Each line of the property reply is read as key=value,
                                        // after the OK marker is removed and the outer whitespace
                                        // is trimmed.
                                        val lines = newRes.trim().split("\n")
                                        val jsonObject = JsonObject()
                                        for (line in lines) {
                                            // Only lines that split into exactly two parts are
                                            // kept. "a=b" gives ["a","b"] and is kept. "a=" gives
                                            // ["a"] after trailing empties are dropped, so it is
                                            // skipped. "a=b=c" gives three parts and is skipped,
                                            // so values containing "=" are lost.
                                            val parts = line.split("=".toRegex())
                                                .dropLastWhile { it.isEmpty() }
                                                .toTypedArray()
                                            if (parts.size == 2) {
                                                // This key is renamed before the JSON is built, so
                                                // Gson maps it under "sys.info.proj" in Settings.
                                                if (parts[0] == "Camera.Menu.sys.info.proj") {
                                                    parts[0] = "sys.info.proj"
                                                }
                                                jsonObject.addProperty(parts[0], parts[1])
                                            }
                                        }

                                        // Convert JsonObject to Java object using Gson
                                        val settings = Gson().fromJson(
                                            jsonObject.toString(), Settings::class.java
                                        )

                                        // If the property reply has no MAC, the template gives the
                                        // text "null". That text is then compared against the
                                        // mapped device MACs.
                                        val macAddres = "${settings.macAddress}"

                                        // Resetting first means the flag is true only when this
                                        // reply's MAC matches a mapped device.
                                        isDeviceAdded = false
                                        macAddresses = "${settings.macAddress}"
                                        GlobalConstants.mappedDeviceList.forEachIndexed { index, dataItem ->
                                            if (dataItem.mac == macAddres) {
                                                isDeviceAdded = true
                                                // On a match, the collected playback nodes are
                                                // emptied, so paging that follows starts from an
                                                // empty list.
                                                DataStoreConstants.filteredNodeList.clear()
                                            }
                                        }

                                        // This runs for both matched and unmatched devices;
                                        // isDeviceAdded tells enterInsidePlayback which case
                                        // applies.
                                        enterInsidePlayback(isDeviceAdded = isDeviceAdded)

                                        // Progress was already stopped at the start of this
                                        // branch. This launch on Dispatchers.Main is dispatched,
                                        // so it runs after the current callback returns, after
                                        // enterInsidePlayback's synchronous work.
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            Progress.stop()
                                        }

                                    } catch (e: Exception) {
                                        "${e.message}"
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at Property API ${e.message}.")
                        }
                    }

                    Task.GET_SYS_INFO -> {
                        Progress.stop()
                        try {
                            val response2 = response.data as retrofit2.Response<*>
                            if (response2.isSuccessful) {
                                val data = "${response2.body()}"
                                val xmlToJson = XmlToJson.Builder(data).build()
                                val jsonObject: String = xmlToJson.toJson().toString()
                                val dataObject: F12F32SysInfoResponse =
                                    MyJsonParser.getObjectFromJson(
                                        jsonObject, F12F32SysInfoResponse::class
                                    ) as F12F32SysInfoResponse

                                logStatus.info("F12F32 Mac Address at onResume() playback : ${dataObject.LIST.macAddress}")
                                // This branch only ever sets isDeviceAdded to true and never
                                // resets it. A match from an earlier response still counts when
                                // the flag reaches the stop recording branch.
                                val macAddres = dataObject.LIST.macAddress
                                macAddresses = dataObject.LIST.macAddress
                                GlobalConstants.mappedDeviceList.forEachIndexed { index, dataItem ->
                                    if (dataItem.mac == macAddres) {
                                        isDeviceAdded = true
                                        DataStoreConstants.filteredNodeList.clear()
                                    }
                                }
                                // Recording is stopped before playback is entered. Entering
                                // happens only from the stop recording branch, and only when its
                                // status is "0".
                                Progress.start(requireContext())
                                playBackViewModel.getRecordingStopped()
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at F12F32 System Info API in onResume() of Playback ${e.message}.")
                        }
                    }

                    Task.F12F32_STOP_RECORDING -> {
                        try {
                            val response2 = response.data as retrofit2.Response<*>
                            if (response2.isSuccessful) {
                                val data = "${response2.body()}"
                                val xmlToJson = XmlToJson.Builder(data).build()
                                val jsonObject: String = xmlToJson.toJson().toString()
                                val dataObject: CommonResponseModel =
                                    MyJsonParser.getObjectFromJson(
                                        jsonObject, CommonResponseModel::class
                                    ) as CommonResponseModel

                                // Status "0" is treated as success in each F12F32 reply parsed
                                // into CommonResponseModel.
                                if (dataObject.function.status == "0") {
                                    logStatus.info("Recording For F12 & F32 stopped successfully on Playback page.")
                                    // isDeviceAdded carries over from the sys info branch that
                                    // requested the stop.
                                    enterInsidePlayback(isDeviceAdded)
                                } else {
                                    logStatus.error("Recording For F12 & F32 stopped failed Status : ${dataObject.function.status}")
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        "Recording not stopped, Please try again",
                                        "warning"
                                    )
                                }
                            } else {
                                logStatus.error("Recording For F12 & F32 stopped failed on playback Screen , please try again")
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Recording not stopped, Please try again",
                                    "warning"
                                )
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at F12F32 System Info API in onResume() of Playback ${e.message}.")
                        }
                    }

                    Task.ENTER_F12F32_PLAYBACK -> {
                        try {
                            Progress.stop()
                            val response2 = response.data as retrofit2.Response<*>
                            if (response2.isSuccessful) {
                                val data = "${response2.body()}"
                                val xmlToJson = XmlToJson.Builder(data).build()
                                val jsonObject: String = xmlToJson.toJson().toString()
                                val dataObject: CommonResponseModel =
                                    MyJsonParser.getObjectFromJson(
                                        jsonObject, CommonResponseModel::class
                                    ) as CommonResponseModel

                                logStatus.info("F12F32 enter playback status: ${dataObject.function.status}")
                                if (dataObject.function.status == "0") {
                                    // The slot is the start and end time joined by a hyphen, for
                                    // example "S-E" from S and E. If either lateinit value is
                                    // unset, reading it throws and the catch below logs the error.
                                    val timeSlot = "$f12F32StartTime-$f12F32EndTime"
                                    logStatus.info("Time Slot for F12F32 Playback is : $timeSlot")
                                    Progress.start(requireContext())
                                    playBackViewModel.getF12F32PlaybackFiles(timeSlot)
                                } else {
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        "Enter Playback Failed, please try again.",
                                        "failure"
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at F12F32 Enter/Exit Playback API response of Playback ${e.message}.")
                        }
                    }

                    Task.GET_F12F32_PLAYBACK_FILE -> {
                        Progress.stop()
                        try {
                            val response2 = response.data as retrofit2.Response<*>
                            logStatus.info("F12 F32 Playback Data Response Status : ${response2.isSuccessful}")
                            if (response2.isSuccessful) {
                                // Body conversion and logging run on the IO dispatcher. Progress
                                // was already stopped at the top of this branch, before the
                                // coroutine runs.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val data = "${response2.body()}"
                                    val jsonObject = XmlToJson.Builder(data).build().toJson().toString()
                                    logStatus.info("F12F32 Playback Files : $jsonObject")
                                }
                            } else {
                                Progress.stop()
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Some thing went wrong while getting Playback Files."
                                )
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at F12F32 Playback File API response of Playback ${e.message}.")
                        }
                    }

                    Task.EXIT_F12F32_PLAYBACK -> {
                        try {
                            val response2 = response.data as retrofit2.Response<*>
                            if (response2.isSuccessful) {
                                val data = "${response2.body()}"
                                val xmlToJson = XmlToJson.Builder(data).build()
                                val jsonObject: String = xmlToJson.toJson().toString()
                                val dataObject: CommonResponseModel =
                                    MyJsonParser.getObjectFromJson(
                                        jsonObject, CommonResponseModel::class
                                    ) as CommonResponseModel

                                logStatus.info("F12F32 exit playback status: ${dataObject.function.status}")
                                if (dataObject.function.status == "0") {
                                    // After a successful exit from playback, recording is started
                                    // again. This is the reverse of the stop that came before
                                    // entering playback.
                                    playBackViewModel.f12F32StartRecording()
                                    logStatus.info("Exit Success from F12F32 Playback...")
                                } else {

                                    logStatus.error("Exit Failed from F12F32 Playback status : ${dataObject.function.status}")
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        "Exit Failed from Playback, Please Try Again."
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at F12F32 Enter/Exit Playback API response of Playback ${e.message}.")
                        }
                    }

                    Task.F12F32_GPS_DATA -> {
                        try {
                            Progress.stop()
                            val response2 = response.data as retrofit2.Response<*>
                            if (response2.isSuccessful) {

                                val gpsData = "${response2.body()}"

                                // Conversion to JSON happens before the empty check. The map
                                // receives this JSON, while the other GPS branch passes the raw
                                // text.
                                val xmlToJson = XmlToJson.Builder(gpsData).build()
                                val jsonObject: String = xmlToJson.toJson().toString()

                                logStatus.info("GPS Data of F12F32 is : $gpsData")

                                // As above, a null body becomes "null" and passes this check; only
                                // a truly empty body is caught.
                                if (TextUtils.isEmpty(gpsData)) {
                                    UITools.displayToast(
                                        requireActivity(),
                                        requireActivity(),
                                        getString(R.string.gps_data_not_found),
                                        "warning"
                                    )
                                    return@observe
                                }
                                if (CheckInternetConnection.isMobileDataConnected(requireContext())) {
                                    logStatus.info("GPS Data of F12F32 & Connected with Mobile data is true : $gpsData")
                                    renderGPSDataOnGoogleMap(jsonObject)
                                } else {
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        getString(R.string.check_your_internet_connection),
                                        "warning"
                                    )
                                }
                            } else {
                                logStatus.error("GPS Data of F12F32 is not successful.")
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Not Getting GPS Data.",
                                    "failure"
                                )
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at Response of F12F32 GPS Data Service is : ${e.message}")
                        }
                    }

                    Task.GET_ALL_F12F32_MENU -> {
                        try {
                            val response2 = response.data as retrofit2.Response<*>
                            if (response2.isSuccessful) {
                                // Conversion and logging run on the IO dispatcher. Nothing from
                                // this reply reaches the UI.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val data = "${response2.body()}"
                                    val jsonObject = XmlToJson.Builder(data).build().toJson().toString()
                                    logStatus.info("F12F32 Menu : $jsonObject")
                                }
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            logStatus.error("Exception at Response of Heart Beat Service is : ${e.message}")
                        }
                    }

                    Task.REAR_CAM_CONNECT_STATUS -> {
                        try {
                            val response2 = response.data as retrofit2.Response<*>
                            Progress.stop()
                            if (response2.isSuccessful) {
                                // The reply is only converted and logged. No UI state is changed
                                // on success.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val data = "${response2.body()}"
                                    val jsonObject = XmlToJson.Builder(data).build().toJson().toString()
                                    logStatus.info("Rear Cam Connect Status : $jsonObject")
                                }
                            } else {
                                logStatus.error("Some thing went wrong, while getting PIP style.")
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Went wrong in getting PIP style.",
                                    "failure"
                                )
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            logStatus.error("Exception at Response of Heart Beat Service is : ${e.message}")
                        }
                    }

                    Task.F12F32_START_RECORDING -> {
                        try {
                            val response2 = response.data as retrofit2.Response<*>
                            if (response2.isSuccessful) {
                                val data = "${response2.body()}"
                                val xmlToJson = XmlToJson.Builder(data).build()
                                val jsonObject: String = xmlToJson.toJson().toString()
                                val dataObject: CommonResponseModel =
                                    MyJsonParser.getObjectFromJson(
                                        jsonObject, CommonResponseModel::class
                                    ) as CommonResponseModel
                                if (dataObject.function.status != "0") {
                                    logStatus.info("Recording For F12 & F32 not started successfully")
                                } else if (dataObject.function.status == "0") {
                                    logStatus.info("Recording For F12 & F32 started successfully")
                                }
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            logStatus.error("Exception at F12F32 Start Recording while Exit ${e.message}")
                        }
                    }

                    else -> {
                    }
                }
            } else if (response is EventTask.Error) {
                Progress.stop()
                // Errors are told apart by substrings of the message and checked in this order. A
                // null message fails every check, because ?.contains(...) == true is false, and
                // falls to the last branch.
                if (response.message?.contains("java.net.UnknownHostException: Unable to resolve host") == true) {
                    logStatus.info("EventTask.Error : ${response.message}")
                    UITools.displayToast(
                        requireContext(), requireActivity(),
                        "Network Connection not stable, please try with another connection",
                        "failure"
                    )
                } else if (response.message?.contains("HTTP FAILED: java.net.SocketException") == true) {
                    // A SocketException only stops progress and is logged; the user sees no toast.
                    try {
                        Progress.stop()
                        logStatus.info("EventTask.Error : ${response.message}")
                    } catch (e: Exception) {
                        logStatus.error("EventTask.Error catch block : ${response.message}")
                    }
                } else if (response.message?.contains("java.net.SocketTimeoutException") == true) {
                    logStatus.info("EventTask.Error : ${response.message}")
                    Progress.stop()
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Time Out, Please try after some time.",
                        "failure"
                    )
                } else {
                    // Any other message, including a null one, gives this generic warning.
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Not able to connect, Please try after sometime.",
                        "warning"
                    )
                    logStatus.info("EventTask.Error else block : ${response.message}")
                }
            } else {
                // Reached for any event that is neither Success nor Error. It only stops the
                // progress indicator.
                Progress.stop()
                logStatus.info("Something went wrong in playback error section.")
            }
        }
    }
}
