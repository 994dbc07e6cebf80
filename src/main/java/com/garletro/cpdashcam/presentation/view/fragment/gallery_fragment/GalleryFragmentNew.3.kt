package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Activity
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.data.f12f32_response_model.common_model.CommonResponseModel
import com.garletro.cpdashcam.data.f12f32_response_model.f12f32_sd_status_model.sd_status_model.SDStatusResponse
import com.garletro.cpdashcam.data.models.setting.Settings
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.presentation.UITools
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ld.dashsdk.utils.MyJsonParser
import dagger.hilt.android.AndroidEntryPoint
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import org.apache.log4j.Logger
import org.json.JSONObject
import retrofit2.Response

@AndroidEntryPoint
class GalleryFragmentNew : Hilt_GalleryFragmentNew(){
    private lateinit var logStatus : Logger
    /**
     * Set on each SD status response, and true only when the card was reported present.
     */
    private var isF12F32SdCardAvailable = false
    private var isDeviceAdded = false
    lateinit var activity: Activity
    /**
     * Holds the last parsed playback file response. It is replaced on every successful file list
     * response.
     */
    var f12F32JsonObjcet : JSONObject? = null
    /**
     * Set once a playback file list has been parsed. While it is true, SD status responses no
     * longer enter playback.
     */
    var isF12F32FileListApiExecute = false
    private lateinit var macAddresses : String

    // Reacts to gallery task results: parses the device, SD card, playback and recording responses and logs their outcome.
    private fun observeResponse(){
        // This try only covers registering the observer. The callback runs later and is not
        // covered by it, which is why each task below has its own try.
        try {
            galleryViewModel.response.observe(viewLifecycleOwner) {
                when (it) {
                    is EventTask.Success -> {
                        // Every success stops the progress first. ENTER_F12F32_PLAYBACK may start
                        // it again for the file request that follows.
                        Progress.stop()
                        when(it.task) {
                            Task.GET_ALL_PROPERTY -> {
                                val response = it.data as Response<*>
                                if (response.isSuccessful) {
                                    response.raw().body?.toString()
                                    val str: String = response.body().toString()
                                    // Only a body carrying the "0\nOK\n" status prefix is parsed.
                                    // Any other body leaves the screen unchanged. The prefix is
                                    // stripped, and the rest is split into one key=value pair per
                                    // line.
                                    if (str.contains("0\nOK\n")) {
                                        val temp = str.replace("0\nOK\n", "")
                                        try {
                                            val value: Array<String> =
                                                temp.trim().split("\n").toTypedArray()
                                            val obj = JsonObject()
                                            for (aValue in value) {
                                                // Splitting on "=" and dropping trailing empty parts
                                                // gives "a=b" two parts, "a=" one part and "a=b=c"
                                                // three parts. Only the first form passes the size
                                                // check below, so empty values and values that
                                                // contain "=" are skipped.
                                                val key: Array<String> =
                                                    aValue.split("=".toRegex())
                                                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                                                if (key.size == 2) {
                                                    // This one key is stored under its shorter name
                                                    // "sys.info.proj", so the Settings parse sees it
                                                    // under that name.
                                                    if (key[0] == "Camera.Menu.sys.info.proj") {
                                                        key[0] = "sys.info.proj"
                                                    }
                                                    // If a key repeats, addProperty replaces the earlier
                                                    // value, so the last line wins.
                                                    obj.addProperty(key[0], key[1])
                                                }
                                            }
                                            val settingResponse: Settings =
                                                Gson().fromJson<Settings>(
                                                    obj.toString(),
                                                    Settings::class.java
                                                )

                                            // Reset before the scan so a match from an earlier
                                            // response does not carry over.
                                            isDeviceAdded = false

                                            macAddresses = settingResponse.macAddress.toString()
                                            // The device counts as added when any mapped entry's
                                            // mac equals the reported one exactly. The comparison
                                            // is case-sensitive, and an empty mapped list always
                                            // leads to the wrong-device alert.
                                            GlobalConstants.mappedDeviceList.forEachIndexed { _, response ->
                                                if (response.mac == macAddresses) {
                                                    isDeviceAdded = true
                                                }
                                            }

                                            if (isDeviceAdded) {
                                                // The file list is fetched only while the cached
                                                // list is empty, so returning to the gallery reuses
                                                // it.
                                                if (DataStoreConstants.galleryFileListList.size == 0) {
                                                    getSDCardData()
                                                }
                                            } else {
                                                // For an unmapped device only the alert is shown,
                                                // and no SD card data is requested.
                                                UITools.displayAlertForWrongDeviceConnection(
                                                    requireContext(),
                                                    object : AlertHandlerClickListener {
                                                        override fun alertContinueClicked() {

                                                        }
                                                    }
                                                )
                                            }
                                        } catch (e: Exception) {
                                            e.message
                                        }
                                    }

                                }
                            }
                            Task.F12F32_SD_STATUS -> {
                                try {
                                    val response = it.data as Response<*>
                                    if (response.isSuccessful) {
                                        val str: String = response.body().toString()
                                        val xmlHandler = XmlToJson.Builder(str).build()
                                        val data = xmlHandler.toJson().toString()
                                        val sdCardStatusResponse =
                                            MyJsonParser.getObjectFromJson(
                                                data,
                                                SDStatusResponse::class
                                            ) as SDStatusResponse
                                        // The card counts as present only when both the status is
                                        // "0" and the value is "1". Any other pair shows the
                                        // insert-card toast.
                                        if (sdCardStatusResponse.function.status == "0" && sdCardStatusResponse.function.value == "1") {
                                            isF12F32SdCardAvailable = true
                                            GlobalConstants.goToGalleryFullScreen = false
                                            logStatus.info("F12F32 Device connected on gallery onResume")
                                            // Playback is entered only if this fragment has not
                                            // yet parsed a file list and the cache is empty.
                                            // Without this check, every SD status response would
                                            // start another enter, list and exit cycle.
                                            if (!isF12F32FileListApiExecute && DataStoreConstants.galleryFileListList.size == 0) {
                                                galleryViewModel.enterF12F32Playback()
                                            }
                                        } else {
                                            logStatus.info("No SD Card Detected in F12F32 while tap on Playback")
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                "Please Insert SD Card.",
                                                "warning"
                                            )
                                            isF12F32SdCardAvailable = false
                                        }
                                    }

                                } catch (e: Exception) {
                                    logStatus.error("Exception at F12F32 SD Status API response of Playback in Gallery ${e.message}.")
                                }
                            }
                            Task.ENTER_F12F32_PLAYBACK -> {
                                try {
                                    val response = it.data as Response<*>
                                    if (response.isSuccessful) {
                                            // startDate and endDate are only logged and joined
                                            // into timeSlotF12F32. The file request below takes no
                                            // arguments.
                                            val (startDate, endDate) = Utility.getCurrentDateWithTimes()
                                            logStatus.info("Start Time Format for F12, F32: ${startDate}")
                                            logStatus.info("End Time Format for F12, F32: : ${endDate}")

                                            val str: String = response.body().toString()
                                            val xmlHandler = XmlToJson.Builder(str).build()
                                            val data = xmlHandler.toJson().toString()
                                            val commonResponse =
                                                MyJsonParser.getObjectFromJson(
                                                    data,
                                                    CommonResponseModel::class
                                                ) as CommonResponseModel
                                            logStatus.info("F12F32 enter playback status: ${commonResponse.function.status}")
                                            // Files are requested only after the device confirms
                                            // playback mode with status "0". The progress started
                                            // here is stopped when GET_F12F32_PLAYBACK_FILE
                                            // arrives or on an Error event.
                                            if (commonResponse.function.status == "0") {
                                                Progress.start(requireContext())
                                                val timeSlotF12F32 = "$startDate-$endDate"
                                                logStatus.info("Time Slot for F12F32 Playback is : $timeSlotF12F32")
                                                galleryViewModel.getF12F32PlaybackFiles()
                                            }

                                    }
                                } catch (e: Exception) {
                                    logStatus.error("Exception at F12F32 Enter/Exit Playback API response of Playback ${e.message}.")
                                }
                            }
                            Task.GET_F12F32_PLAYBACK_FILE -> {
                                try {
                                    // The progress is stopped before parsing so it clears even
                                    // when the parse throws.
                                    Progress.stop()
                                    val response = it.data as Response<*>
                                    UITools.displayToast(requireContext(), requireActivity(), "Recording Stopped.")
                                    logStatus.info("F12 F32 Playback Data Response is : ${response.isSuccessful}")
                                    if (response.isSuccessful) {
                                        val str: String = response.body().toString()
                                        val xmlHandler = XmlToJson.Builder(str).build()
                                        val data = xmlHandler.toJson().toString()
                                        f12F32JsonObjcet = JSONObject(data)
                                        // Setting this before processing keeps later SD status
                                        // responses from entering playback again.
                                        isF12F32FileListApiExecute = true
                                        processF12F32GalleryData(f12F32JsonObjcet!!,DataStoreConstants.getFileType,false)
                                    }
                                } catch (e: Exception) {
                                    logStatus.error("Exception at F12F32 Playback File API response of Playback ${e.message}.")
                                }

                            }

                            Task.EXIT_F12F32_PLAYBACK -> {
                                try {
                                    logStatus.info("F12F32 exit playback mode from Gallery receive in observer")
                                    val response = it.data as Response<*>
                                    if (response.isSuccessful) {
                                        val str: String = response.body().toString()
                                        val xmlHandler = XmlToJson.Builder(str).build()
                                        val data = xmlHandler.toJson().toString()
                                        val commonResponse =
                                            MyJsonParser.getObjectFromJson(
                                                data,
                                                CommonResponseModel::class
                                            ) as CommonResponseModel
                                        logStatus.info("F12F32 exit playback status on Gallery: ${commonResponse.function.status}")
                                        // Recording is restarted only after the device confirms
                                        // the exit with status "0". Its result arrives as
                                        // F12F32_START_RECORDING.
                                        if (commonResponse.function.status == "0") {
                                            logStatus.info("Exit Success from F12F32  Gallery...")
                                            logStatus.info("Recording Start Service invoked for F12F32 while exit from Gallery.")
                                            galleryViewModel.f12F32StartRecording()
                                        }
                                    }
                                } catch (e: Exception) {
                                    logStatus.error("Exception at F12F32 Enter/Exit Playback API response of Playback ${e.message}.")
                                }
                            }

                            // This is the last step of the exit chain. Its outcome is only logged,
                            // and nothing is retried.
                            Task.F12F32_START_RECORDING -> {
                               try {
                                   val response = it.data as Response<*>
                                   if (response.isSuccessful) {
                                       val str: String = response.body().toString()
                                       val xmlHandler = XmlToJson.Builder(str).build()
                                       val data = xmlHandler.toJson().toString()
                                       val commonResponse =
                                           MyJsonParser.getObjectFromJson(
                                               data,
                                               CommonResponseModel::class
                                           ) as CommonResponseModel

                                       if (commonResponse.function.status == "0") {
                                           logStatus.info("Recording For F12 & F32 started successfully while exit from Gallery.")
                                       } else {
                                           logStatus.info("Recording For F12 & F32 not started successfully while exit from Gallery.")
                                       }
                                   }
                               } catch (e: Exception) {
                                  logStatus.error("Exception in F12F32 Recording Start while exit from Gallery : ${e.message}")
                               }
                            }
                            else -> {}
                        }
                    }
                    is EventTask.Error -> {
                        Progress.stop()
                        // A socket failure is recognised only by this text in the message. Every
                        // other error is printed unchanged.
                        if(it.message?.contains("HTTP FAILED: java.net.SocketException") == true) {
                            try {
                                println("Time out Exception. . . .")
                            } catch (e: Exception) {
                                println(e.message)
                            }
                        } else {
                            println("Error Response at Gallery Fragment : ${it.message}")
                        }
                    }
                    else -> {
                        println("something went wrong.")
                    }
                }
            }
        }catch (e : Exception){
            logStatus.error("observeResponse Gallery fragment.${e.message}")
        }
    }

}
