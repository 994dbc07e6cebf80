package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.data.f12f32_response_model.capture_image_model.CaptureImageResponse
import com.garletro.cpdashcam.data.f12f32_response_model.common_model.CommonResponseModel
import com.garletro.cpdashcam.data.f12f32_response_model.f12f32_sd_status_model.sd_status_model.SDStatusResponse
import com.garletro.cpdashcam.data.f12f32_response_model.response_and_value_model.CommonResponseModelValue
import com.garletro.cpdashcam.data.f12f32_response_model.sysInfo.F12F32SysInfoResponse
import com.garletro.cpdashcam.data.heart_beat.HeartBeatData
import com.garletro.cpdashcam.data.models.setting.Settings
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.video_player.VideoPlayerActivity
import com.garletro.cpdashcam.presentation.view.f12_f32.activity.F12F32SettingsActivity
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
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
import org.json.JSONArray
import org.json.JSONObject
import org.videolan.libvlc.IVLCVout
import retrofit2.Response

/**
 * Live view screen for both dash cam families. It plays the stream, checks that the connected
 * camera is a paired one, and drives recording, mic, snapshot, SD card and event-list requests
 * through the view model.
 */
@AndroidEntryPoint
class LiveFragment : BaseFragment(), IVLCVout.Callback, View.OnClickListener,
    OnMapReadyCallback, BackPressedListener {
    /**
     * Set by getPairedDeviceMacStatus; it must be reset before each check because it is reused for
     * both camera families.
     */
    private var connectWithRightDevice = false
    /**
     * Counts empty event-list replies. It limits the retries and also gates requesting events
     * after the device check.
     */
    private var eventApiCounter = 0
    /**
     * True when a stop-recording request is made to play an event file, so the stop response opens
     * the player.
     */
    private var f12F32EventPlay = false
    /**
     * True when the mode and stop responses should lead to the F12/F32 settings screen.
     */
    private var f12F32Settings = false
    /**
     * True after a successful toggle turned audio recording on, and false after one turned it off.
     */
    var isMuteButtonClick = false
    lateinit var logStatus: Logger
    var option: String = ""
    var gpsStatus: String = ""
    var macAddresses: String = ""
    /**
     * Tracks the last SD card state reported by the heartbeat or the F12/F32 SD status response.
     */
    private var sdCardStatus = false

    // Reacts to the view model's responses for both LD01/LD02 and F12/F32 dash cams.
    private fun observeResponse() {
        // The observer is tied to the view lifecycle, so it stops with the view. Every response
        // stops the progress indicator first.
        liveFragmentViewModel.getResponse().observe(viewLifecycleOwner) { response ->
            Progress.stop()
            when (response) {
                is EventTask.Success -> {
                    when (response.task) {
                        Task.SCREEN_SHOT -> {
                            try {
                                Progress.stop()
                                // The body text "-1" is the only value treated as a failed
                                // capture, and it is reported as a missing SD card.
                                val screenShotResult = (response.data as Response<*>).body().toString()
                                logStatus.error("Screen Shot Response Exception : $screenShotResult")
                                if (screenShotResult != "-1") {
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        getString(R.string.snapshot_captured_successfully),
                                        "success"
                                    )
                                } else {
                                    logStatus.info("SD card not available while Screen Shot")
                                    // The SD card warning appears only while the dash cam is still
                                    // connected, so a failure caused by a dropped link shows no
                                    // toast.
                                    if (Utility.getDVRConnectionStatus(requireContext())) {
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            getString(R.string.please_insert_sd_card),
                                            "warning"
                                        )
                                    }
                                }
                            } catch (ex: Exception) {
                                logStatus.error("Screen Shot Response Exception : " + ex.message)
                            }
                        }

                        Task.AUDIO_MUTE -> {
                            try {
                                Progress.stop()
                                val audioResponse = response.data as Response<*>
                                logStatus.info("Mute/Unmute response of LD01LD02 :" + audioResponse.message())
                                // Only the HTTP status message "OK" counts as success. The icon
                                // and flag flip based on the state before the toggle.
                                if (audioResponse.message() == "OK") {
                                    if (isMuteButtonClick) {
                                        fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
                                        isMuteButtonClick = false
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            getString(R.string.audio_recording_off_message),
                                            "success"
                                        )
                                    } else {
                                        fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
                                        isMuteButtonClick = true
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            getString(R.string.audio_recording_on_message),
                                            "success"
                                        )
                                    }
                                } else {
                                    logStatus.info("Mute UnMute not successfully done.")
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        response.message.toString(),
                                        "failure"
                                    )
                                }
                            } catch (exception: Exception) {
                                logStatus.error("Event data list detail is : " + exception.message)
                            }

                        }

                        Task.EVENTS_TRIPS -> {
                            val eventsResponse = response.data as Response<*>
                            logStatus.info("Event Raw response of LD01/LD02 :" + eventsResponse.body())
                            try {
                                if (eventsResponse.isSuccessful) {
                                    var apiRawResponse =
                                        eventsResponse.raw().body().toString()
                                    apiRawResponse = eventsResponse.body().toString()
                                    // The "0\nOK\n" status prefix is removed so that only the XML
                                    // listing is parsed.
                                    if (apiRawResponse.contains("0\nOK\n")) {
                                        apiRawResponse = apiRawResponse.replace("0\nOK\n", "")
                                    }
                                    manageMapEventListVisibilityWithLD0102()
                                    val list = XmlUtil.xml2DvrFile(apiRawResponse)
                                    // A null list throws here, and the catch below logs it.
                                    if (list!!.isNotEmpty()) {
                                        // The shared event list is cleared before refilling. The
                                        // adapter below is built on that global list, so both see
                                        // the same entries.
                                        GlobalConstants.getEventList().clear()
                                        logStatus.info("Event data list size is : " + XmlUtil.xml2DvrFile(
                                                apiRawResponse
                                            ).size
                                        )
                                        fragmentLiveBinding.noDataFound = false
                                        fragmentLiveBinding.setIsProgressBarEnable(false)
                                        fragmentLiveBinding.eventsRcv.visibility = View.VISIBLE
                                        val xml2DvrFile = XmlUtil.xml2DvrFile(apiRawResponse)
                                        GlobalConstants.setEventList(xml2DvrFile)
                                        val eventsAdapter = EventTripsAdapter(
                                            GlobalConstants.getEventList(),
                                            option,
                                            EventsTripsClickCallback(this),
                                        )
                                        fragmentLiveBinding.eventsRcv.adapter = eventsAdapter
                                        fragmentLiveBinding.noDataFound = false
                                    } else {
                                        logStatus.info("Event data list detail is : " + apiRawResponse)
                                        // With the check at <= 2, the event list is re-requested
                                        // at most three times, for counter values 0, 1 and 2,
                                        // before the empty state is shown. The same counter also
                                        // gates the first getEvents call after the device check.
                                        if (eventApiCounter <= 2) {
                                            liveFragmentViewModel.getEventsTrips("Event")
                                            eventApiCounter++
                                        } else {
                                            logStatus.info("Event data not Found ")
                                            logStatus.info("Event data list detail is : " + apiRawResponse + " ")
                                            fragmentLiveBinding.setIsProgressBarEnable(false)
                                            fragmentLiveBinding.noDataFound = true
                                        }
                                    }
                                }
                            } catch (ex: Exception) {
                                logStatus.error("Event Response Exception is : " + ex.message)
                            }

                        }

                        Task.DEMAND_VIDEO_RECORDING -> {
                            val rawResponse = response.data as Response<*>
                        }

                        Task.GET_ALL_PROPERTY -> {
                            // The top bar is shown as soon as any property response arrives, even
                            // an unsuccessful one.
                            fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
                            val rawResponse = response.data as Response<*>
                            if (rawResponse.isSuccessful) {
                                rawResponse.raw().body().toString()
                                val apiRawResponse = rawResponse.body().toString()
                                logStatus.error("Property Successfull Response Original xml is ==> $apiRawResponse")
                                // The body is parsed only when the "0\nOK\n" prefix is present;
                                // otherwise it is just logged.
                                if (apiRawResponse.contains("0\nOK\n")) {
                                    val filterResponse = apiRawResponse.replace("0\nOK\n", "")
                                    try {
                                        // The body is parsed as one key=value pair per line.
                                        // Trailing empty parts are dropped, so "k=" becomes ["k"],
                                        // and "k=v=w" gives three parts; both are skipped because
                                        // only exactly two parts are kept.
                                        val keyValuePairs =
                                            filterResponse.trim().split("\n")
                                                .toTypedArray()
                                        val jsonObject = JsonObject()
                                        for (pair in keyValuePairs) {
                                            val entry =
                                                pair.split("=").dropLastWhile { it.isEmpty() }
                                                    .toTypedArray()
                                            if (entry.size == 2) {
                                                // This key is renamed before the JSON is built, so
                                                // Gson sees "sys.info.proj" instead of the
                                                // menu-prefixed name.
                                                if ("Camera.Menu.sys.info.proj" == entry[0]) entry[0] =
                                                    "sys.info.proj"
                                                jsonObject.addProperty(entry[0], entry[1])
                                            }
                                        }
                                        val settings = Gson().fromJson(
                                            jsonObject.toString(),
                                            Settings::class.java
                                        )
                                        // This local gpsStatus shadows the property of the same
                                        // name, so the property is not updated by the property
                                        // response.
                                        val gpsStatus = settings.getGpsEnable()
                                        macAddresses = settings.getMacAddress().toString()
                                        val fWversion = settings.getFWversion()
                                        val cust = settings.getCust()
                                        val proj = settings.getProj()
                                        // The flag is cleared before each MAC check so a match
                                        // from an earlier response cannot carry over. The check
                                        // below reads it right after getPairedDeviceMacStatus
                                        // returns, so only what that call sets synchronously
                                        // counts.
                                        connectWithRightDevice = false
                                        getPairedDeviceMacStatus(macAddresses)
                                        // Dispatchers.Main posts this block instead of running it
                                        // at once, so it runs only after this observer call
                                        // returns. It cannot change connectWithRightDevice before
                                        // the check below reads it.
                                        lifecycleScope.launch(
                                            context = Dispatchers.Main,
                                            block = ObserveResponseSettingsBlock(
                                                gpsStatus, this@LiveFragment,proj, fWversion, cust, settings
                                            )
                                        )
                                        // A MAC mismatch hides the controls and shows a device
                                        // warning instead of starting the stream.
                                        if (connectWithRightDevice) {
                                            logStatus.info("Live with right Device")
                                            fragmentLiveBinding.mpegView = true
                                            startPlayFromUrl()
                                            logStatus.info("Event API Counter : " + eventApiCounter)
                                            // Once three empty retries have pushed eventApiCounter
                                            // past 2, later property responses no longer request
                                            // events.
                                            if (eventApiCounter <= 2) {
                                                fragmentLiveBinding.setIsProgressBarEnable(true)
                                                logStatus.info("Call Events Api after connected with right device.")
                                                getEvents()
                                            }
                                        } else {
                                            logStatus.info("Try to Opening Live Screen with UnMapped Device.")
                                            hideIcon()
                                            deviceTypeWarning()
                                        }
                                    } catch (ex: Exception) {
                                        logStatus.error("Exception at Property response Service is : " + ex.message)
                                    }
                                } else {
                                    logStatus.error("Property Response Original xml is ==> $apiRawResponse")
                                }
                            }
                        }

                        Task.HEART_BEAT_SERVICE -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    logStatus.error("Heart Beat Service Response ==> $apiRawResponse")
                                    if (apiRawResponse.contains("0\nOK\n")) {
                                        val filterResponse =
                                            apiRawResponse.replace("0\nOK\n", "").trim()
                                        val keyValuePairs =
                                            filterResponse.split("\n").toTypedArray()
                                        val jsonObject = JsonObject()
                                        for (pair in keyValuePairs) {
                                            val entry =
                                                pair.split("=").dropLastWhile { it.isEmpty() }
                                                    .toTypedArray()
                                            if (entry.size == 2) {
                                                jsonObject.addProperty(entry[0], entry[1])
                                            }
                                        }
                                        val heartBeatData = Gson().fromJson(
                                            jsonObject.toString(),
                                            HeartBeatData::class.java
                                        )
                                        // Any non-zero sdCard value counts as a card being
                                        // present.
                                        if (!(heartBeatData.sdCard == 0)) {
                                            // When the card is present but the DVR link is down,
                                            // the status text is hidden instead of being updated.
                                            if (Utility.getDVRConnectionStatus(requireContext())) {
                                                sdCardStatus = true
                                                logStatus.info("SD Card Available.")
                                                fragmentLiveBinding.recordingStatus.text =
                                                    getString(R.string.recording_text)
                                            } else {
                                                logStatus.info("Dash Cam Not Connected.")
                                                fragmentLiveBinding.recordingStatus.visibility =
                                                    View.GONE
                                            }
                                        } else {
                                            sdCardStatus = false
                                            logStatus.info("No SD Card Detected.")
                                            fragmentLiveBinding.recordingStatus.text =
                                                getString(R.string.no_sd_card)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception at Response of Heart Beat Service is : " + e.message)
                            }
                        }

                        Task.GET_SYS_INFO -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                logStatus.error("Get System Info Response  : " + rawResponse.body())
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    // The F12/F32 replies are XML. They are converted to JSON and
                                    // then mapped onto a model class.
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val f12F32SysInfoResponse =
                                        MyJsonParser.getObjectFromJson(
                                                jsonStringData,
                                                F12F32SysInfoResponse::class
                                            ) as F12F32SysInfoResponse
                                    logStatus.info("F12F32 Mac Address on Live Screen is : " + f12F32SysInfoResponse.getLIST().macAddress)
                                    val macAddress = f12F32SysInfoResponse.getLIST().macAddress
                                    connectWithRightDevice = false
                                    getPairedDeviceMacStatus(macAddress)
                                    // gpsStatus is set to "Yes" for F12/F32 whatever the device
                                    // reports.
                                    gpsStatus = "Yes"
                                    if (connectWithRightDevice) {
                                        logStatus.info("Live with right Device for F12, F32")
                                        // Current settings are requested only after the MAC
                                        // matches a paired device.
                                        liveFragmentViewModel.getCurrentStatusSettingsData()
                                        fragmentLiveBinding.mpegView = true
                                        startPlayFromUrl()
                                    } else {
                                        logStatus.info("Try to Opening Live Screen with UnMapped Device.")
                                        hideIcon()
                                        deviceTypeWarning()
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception at Response of Heart Beat Service is : " + e.message)
                            }
                        }

                        Task.F12F32_CAPTURE_IMAGE -> {
                            try {
                                Progress.stop()
                                val rawResponse = response.data as Response<*>
                                logStatus.error("Screen Shot Response  : " + rawResponse.body())
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val commonResponseModel =
                                        MyJsonParser.getObjectFromJson(
                                                jsonStringData,
                                                CaptureImageResponse::class
                                            ) as CaptureImageResponse
                                    // No toast is shown when the capture status is anything but
                                    // "0".
                                    if (commonResponseModel.function.status == "0") {
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            getString(R.string.snapshot_captured_successfully),
                                            "success"
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception at Response of F12F32 Capture is : " + e.message)
                            }
                        }

                        Task.SET_FF12F32_MIC_STATUS -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                logStatus.error("Mic Status Response  : " + rawResponse.body())
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val commonResponseModel =
                                        MyJsonParser.getObjectFromJson(
                                                jsonStringData,
                                                CommonResponseModel::class
                                            ) as CommonResponseModel
                                    if (commonResponseModel.function.status == "0") {
                                        if (isMuteButtonClick) {
                                            fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
                                            isMuteButtonClick = false
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                getString(R.string.audio_recording_off_message),
                                                "success"
                                            )
                                        } else {
                                            fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
                                            isMuteButtonClick = true
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                getString(R.string.audio_recording_on_message),
                                                "success"
                                            )
                                        }
                                    } else {
                                        logStatus.info("Mute UnMute not successfully done.")
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            response.message.toString(),
                                            "failure"
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception at Response of F12F32 Audio is : " + e.message)
                            }
                        }

                        Task.F12F32_SD_STATUS -> {
                            val rawResponse = response.data as Response<*>
                            logStatus.error("F12 F32 SD Card Status Response  : " + rawResponse.body())
                            if (rawResponse.isSuccessful) {
                                val apiRawResponse = rawResponse.body().toString()
                                val json = XmlToJson.Builder(apiRawResponse).build()
                                val jsonStringData = json.toJson().toString()
                                val sDStatusResponse = MyJsonParser.getObjectFromJson(
                                        jsonStringData,
                                        SDStatusResponse::class
                                    ) as SDStatusResponse
                                // Both status "0" and value "1" are required. A failed call or any
                                // other value is shown as no SD card.
                                if (sDStatusResponse.function.status == "0" && sDStatusResponse.function.value == "1") {
                                    // This branch checks the F12/F32 connection status, while the
                                    // heartbeat branch checks the DVR connection status.
                                    if (Utility.getF12F32ConnectionStatus(requireContext())) {
                                        sdCardStatus = true
                                        logStatus.info("SD Card Available.")
                                        fragmentLiveBinding.recordingStatus.text =
                                            getString(R.string.recording_text)
                                    } else {
                                        logStatus.info("Dash Cam Not Connected.")
                                        fragmentLiveBinding.recordingStatus.visibility = View.GONE
                                    }
                                } else {
                                    sdCardStatus = false
                                    logStatus.info("No SD Card Detected.")
                                    fragmentLiveBinding.recordingStatus.text =
                                        getString(R.string.no_sd_card)
                                }
                            }
                        }

                        Task.GET_F12F32_SETTINGS -> {
                            val rawResponse = response.data as Response<*>
                            logStatus.error("F12 F32 Setting Response  : " + rawResponse.body())
                            if (rawResponse.isSuccessful) {
                                try {
                                    Progress.stop()
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    processCurrentStatusData(jsonStringData)
                                } catch (e: Exception) {
                                    logStatus.error("Exception while parsing current settings status  of F12F32 : " + e.message)
                                }
                            } else {
                                // A non-success HTTP reply shows a toast, while a parse exception
                                // in the branch above is only logged.
                                logStatus.error("Error while getting current settings status of F12F32 : " + response.message)
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Error while getting current settings of F12,F32",
                                    "failure"
                                )
                            }
                        }

                        Task.F12F32_START_RECORDING -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                logStatus.error("F12 F32 Recording Response  : " + rawResponse.body())
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val commonResponseModel =
                                        MyJsonParser.getObjectFromJson(
                                                jsonStringData,
                                                CommonResponseModel::class
                                            ) as CommonResponseModel
                                    if (commonResponseModel.function.status != "0") {
                                        logStatus.info("Recording For F12 & F32 not started successfully")
                                    } else {
                                        logStatus.info("Recording For F12 & F32 started successfully")
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                logStatus.error("Exception in F12F32 Recording Start : " + e.message)
                            }
                        }

                        Task.F12F32_CURRENT_MODE_STATUS -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                logStatus.error("F12 F32 Current Mode Status Response  : " + rawResponse.body())
                                Progress.stop()
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val commonResponseModel =
                                        MyJsonParser.getObjectFromJson(
                                                jsonStringData,
                                                CommonResponseModelValue::class
                                            ) as CommonResponseModelValue

                                    // While heading to settings, value "0" opens settings at once.
                                    // Value "3" first exits playback, and EXIT_F12F32_PLAYBACK
                                    // then opens settings. Any other value stops recording, and
                                    // F12F32_STOP_RECORDING then opens settings.
                                    if (f12F32Settings) {
                                        if (commonResponseModel.function.status == "0" && commonResponseModel.function.value == "0") {
                                            logStatus.info("Recording Already Stopped F12-32 while go to setting")
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                "Recording Stopped."
                                            )
                                            UITools.switchActivity(
                                                requireActivity(),
                                                F12F32SettingsActivity::class.java,
                                                false
                                            )
                                        } else if (commonResponseModel.function.status == "0" && commonResponseModel.function.value == "3") {
                                            // Value "3" means the camera is still in playback
                                            // mode, which must be exited before settings open.
                                            logStatus.info("Still in Playback Mode while go to Settings, Exit from Playback Mode Service invoked.")
                                            liveFragmentViewModel.exitF12F32Playback()
                                        } else {
                                            // This progress indicator is stopped when the
                                            // stop-recording response arrives, or by the
                                            // Progress.stop at the top of the observer.
                                            Progress.start(requireContext())
                                            logStatus.info("Recording Stopped Invoked for F12-F32 while go to setting")
                                            liveFragmentViewModel.f12F32topRecording()
                                        }

                                    } else {
                                        // When status is "0", every value other than "1" takes
                                        // this branch and starts recording.
                                        if (commonResponseModel.function.status == "0" && commonResponseModel.function.value != "1") {
                                            logStatus.info("Recording Started not found , Recording Start Service Invoked.")
                                            liveFragmentViewModel.f12F32StartRecording()
                                        }  else if (commonResponseModel.function.status == "0" && commonResponseModel.function.value == "3") {
                                            logStatus.info("Still in Playback Mode, Exit Playback invoked in LiveFragment.")
                                            liveFragmentViewModel.exitF12F32Playback()
                                        }
                                        else {
                                            logStatus.info("F12F32 Recording Already Started Found in Live Screen.")
                                        }
                                    }

                                    System.out.println("json response of mode status : $jsonStringData")
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception in F12F32 Current Mode Status : " + e.message)
                            }
                        }

                        Task.F12F32_STOP_RECORDING -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                logStatus.error("F12 F32 Stop Recording Response  : " + rawResponse.body())
                                Progress.stop()
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val commonResponseModel =
                                        MyJsonParser.getObjectFromJson(
                                            jsonStringData,
                                            CommonResponseModel::class
                                        ) as CommonResponseModel
                                    // 0 means success
                                    if (commonResponseModel.function.status == "0") {
                                        // f12F32EventPlay decides where a successful stop leads:
                                        // the video player for event playback, or settings
                                        // otherwise.
                                        if (f12F32EventPlay) {
                                            logStatus.info("Recording Stopped While Playing Events File on F12F32.")
                                            // Both flags are set before the player activity is
                                            // started.
                                            DataStoreConstants.setEventPlayFromLive(true)
                                            GlobalConstants.setLiveEventPlay(true)
                                            // This cast throws if the host is not a
                                            // DashboardActivity, and the catch below logs the
                                            // exception.
                                            val dashboardActivity = activity as DashboardActivity
                                            UITools.switchActivity(
                                                dashboardActivity,
                                                VideoPlayerActivity::class.java,
                                                false
                                            )
                                        } else {
                                            logStatus.info("Dash cam Is connected with F12-32 while go to setting")
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                "Recording Stopped."
                                            )
                                            UITools.switchActivity(
                                                requireActivity(),
                                                F12F32SettingsActivity::class.java,
                                                false
                                            )
                                        }
                                    } else {
                                        logStatus.error(
                                            "Recording For F12 & F32 stopped failed Status : " + commonResponseModel.function.status
                                        )
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            "Recording not stopped, Please try again",
                                            "warning"
                                        )
                                    }
                                } else {
                                    logStatus.error("Recording For F12 & F32 stopped failed onLive Screen, please try again")
                                    UITools.displayToast(
                                        requireContext(), requireActivity(), "Recording not stopped, Please try again", "warning"
                                    )
                                }
                            } catch (e: java.lang.Exception) {
                                logStatus.error("Exception at F12F32 System Info API in onResume of Playback " + e.message + ".")
                            }
                        }

                        Task.EXIT_F12F32_PLAYBACK -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                logStatus.error("F12 F32 Exit Playback Response  : " + rawResponse.body())
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val commonResponseModel =
                                        MyJsonParser.getObjectFromJson(
                                            jsonStringData,
                                            CommonResponseModel::class
                                        ) as CommonResponseModel
                                    logStatus.info("F12F32 exit playback status on LiveFragment: " + commonResponseModel.function.status)
                                    // In the settings flow, settings open whatever exit status
                                    // came back.
                                    if (f12F32Settings) {
                                        logStatus.info("While GoTo Setting First Exit from Playback then Go to Settings.")
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            "Recording Stopped."
                                        )
                                        UITools.switchActivity(
                                            requireActivity(),
                                            F12F32SettingsActivity::class.java,
                                            false
                                        )
                                    } else {
                                        // A successful exit from playback in the live flow
                                        // restarts recording.
                                        if (commonResponseModel.function.status == "0") {
                                            liveFragmentViewModel.f12F32StartRecording()
                                            logStatus.info("Exit Success from F12F32 on Live Screen")
                                        } else {
                                            logStatus.error("Exit Failed from F12F32 Playback status : " + commonResponseModel.function.status)
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                "Exit Failed from Carkam."
                                            )
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error(
                                    "Exception at F12F32 Enter/Exit Playback API response of Playback " + e.message + "."
                                )
                            }
                        }

                        Task.GET_F12F32_RECENT_EVENTS_LIST -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonObj = JSONObject(json.toJson().toString())
                                    // The shared list is cleared before parsing, so a failed or
                                    // empty response leaves it empty rather than stale.
                                    GlobalConstants.getF12F32EventsList().clear()
                                    logStatus.info("F12 F32 Events List Response : $jsonObj")
                                    if (jsonObj.has("LIST")) {
                                        // An empty LIST comes back as a string, not an object.
                                        // Returning here ends only this emission of the observer,
                                        // so the adapter keeps its old data while the global list
                                        // is already cleared.
                                        if (jsonObj.getString("LIST").isEmpty()) {
                                            logStatus.info("No Events Found for F12F32.")
                                            return@observe
                                        }
                                    }
                                    val jsonList = jsonObj.getJSONObject("LIST")
                                    // XmlToJson gives a JSONArray when ALLFile repeats and a
                                    // JSONObject when it appears once, so both shapes are handled.
                                    // Any other type or a missing key falls to the else branch.
                                    when (val opt = jsonList.opt("ALLFile")) {
                                        is JSONArray -> {
                                            try {
                                                val allFile = jsonList.getJSONArray("ALLFile")
                                                // An empty array shows a warning toast and leaves
                                                // the adapter unchanged.
                                                if (allFile.length() > 0) {
                                                    // Each index is mapped to a file, and indices that
                                                    // map to null are dropped.
                                                    val fileList = (0 until allFile.length())
                                                        .asSequence()
                                                        .mapNotNull(DvrFileMapper(allFile))
                                                        .toList()
                                                    GlobalConstants.getF12F32EventsList()
                                                        .addAll(fileList)
                                                    invokeEventsAdapter(GlobalConstants.getF12F32EventsList())
                                                } else {
                                                    UITools.displayToast(
                                                        requireContext(),
                                                        requireActivity(),
                                                        "No Events Data Found",
                                                        "warning"
                                                    )
                                                }
                                            } catch (e: java.lang.Exception) {
                                                logStatus.info("Error in getting Events List " + e.message)
                                            }
                                        }

                                        is JSONObject -> {
                                            // A single file is mapped by hand: format is left
                                            // empty, keyEvent is "0", and attr holds the thumbnail
                                            // URL.
                                            val jsonFile =
                                                jsonList.getJSONObject("ALLFile").getJSONObject("File")
                                            try {
                                                val time = jsonFile.getString("TIME")
                                                val dvrFile = DvrFile()
                                                dvrFile.name = jsonFile.getString("NAME")
                                                dvrFile.format = ""
                                                dvrFile.size = jsonFile.getString("SIZE")
                                                dvrFile.attr = jsonFile.getString("THUMB-URL")
                                                dvrFile.time = time
                                                dvrFile.keyEvent = "0"
                                                GlobalConstants.getF12F32EventsList()
                                                    .add(dvrFile)
                                                invokeEventsAdapter(GlobalConstants.getF12F32EventsList())
                                            } catch (e: Exception) {
                                                logStatus.error(
                                                    "Exception at Response of F12F32 Recent Events List is : " + e.message
                                                )
                                            }
                                        }

                                        else -> {
                                            logStatus.error("Getting Exception in parsing json F12F32 file on Live Events.")
                                            logStatus.info("No Events Found for F12F32.")
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception in F12F32 Recent Events List : " + e.message)
                            }
                        }
                        else -> {}
                    }
                }

                is EventTask.Error -> {
                    Progress.stop()
                    // All error results, whatever the task, go to one shared handler.
                    liveScreenErrorHandler(response)
                }
                else -> Unit
            }
        }
    }
}
