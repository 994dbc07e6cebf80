package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.data.recording_response.RecordingStatusResponse
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import tortenia.com.bean.CamStatusListenerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.videolan.libvlc.IVLCVout

@AndroidEntryPoint
class LiveFragment : Fragment(), IVLCVout.Callback, View.OnClickListener, OnMapReadyCallback,
    BackPressedListener {

    private var connectWithRightDevice = false

    lateinit var logStatus: Logger
    lateinit var manager: NovaManager
    var macAddresses: String? = null
    lateinit var jlManager: JlManager

    private var f12F32EventPlay: Boolean = false
    private var f12F32Settings: Boolean = false

    private fun mapEventVisibility(gpsStatus: String) {
        println("GPS Status in mapEventVisibility is : $gpsStatus")
        // A pending live event play overrides the GPS status. The event list is shown even when
        // GPS is available.
        if (GlobalConstants.liveEventPlay) {
            println("Events Played from Live View.")
            fragmentLiveBinding.mapView = false
            fragmentLiveBinding.relativeRecyclerViewLayout = true
            fragmentLiveBinding.eventTripsLayout = true
            fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
            fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
            fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
        } else {
            // The match is exact and case-sensitive, so any value other than "Yes" shows the event
            // list instead of the map.
            if (gpsStatus == "Yes") {
                fragmentLiveBinding.mapView = true
                fragmentLiveBinding.relativeRecyclerViewLayout = false
                fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_icon)
                fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_active_icon)
            } else {
                fragmentLiveBinding.mapView = false
                fragmentLiveBinding.relativeRecyclerViewLayout = true
                fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
                fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
            }
        }
    }

    // Starts the services of whichever dash cam type is currently connected.
    private fun allDashCamServices() {
        // Only the first connection check that succeeds runs, so the order of these branches
        // decides which camera type wins when more than one reports connected.
        if (Utility.getDVRConnectionStatus(requireContext())) {
            fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            NetworkUtil.forceWifiNet {
                logStatus.info("GetAllProperty Invoked in Live Screen from onResume()")
                liveFragmentViewModel.getAllProperty()
            }
        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
            try {
                fragmentLiveBinding.llCameraSwitchLayout.visibility = View.VISIBLE
                manager = DashCamManagerUtil.getInstance()
                    .createManager("dashcam_type_nova") as NovaManager
                manager.startNovaServices(requireContext())
                val mode = 3001
                manager.setNovaMode(
                    mode, 1,
                    TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(response: Any?) {
                            val data = response as CamListCmdBean
                            val status = data.status
                            // Recording is started only when the mode change reports status 0. Any
                            // other status is logged and recording is not started.
                            if (status == 0) {
                                manager.startRecord(
                                    2001,
                                    TimeoutNetCallBack(recordStartCallback(this@LiveFragment))
                                )
                            } else {
                                logStatus.error("Movie Setting Mode not in recording mode")
                            }
                        }
                        override fun onResponseError(response: Any?) {
                            logStatus.error("Change Movie Setting Mode Failure in Live Screen for Recording $response")
                        }
                    })
                )
            } catch (e: Exception) {
                logStatus.error("Exception on Nova Mode at Live Screen is : ${e.message}")
            }

            try {
                // The process is bound to Wi-Fi before the camera is queried, so the request goes
                // over the camera's network.
                NetworkUtil.bindProcess2Wifi()
                NetworkUtil.forceWifiNet {
                    val deviceId = 6857
                    manager.getDashCamInfo(deviceId, TimeoutNetCallBack(dashCamInfoCallback(this)))
                }
            } catch (e: Exception) {
                logStatus.error("Exception on Getting Mac Address : ${e.message}")
            }
        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            try {
                NetworkUtil.bindProcess2Wifi()
                Progress.start(requireContext())
                jlManager.startJLServices(requireContext())
                jlManager.getDeviceTopicInfo(
                    requireContext(),
                    "MAC_ADDRESS",
                    TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(response: Any?) {
                            // A null response becomes the string "null" here, not a null value.
                            macAddresses = response.toString()
                            logStatus.info("Device Topic Mac Address Success : $macAddresses.")
                            Progress.stop()
                            // With an empty mappedDeviceList the MAC is stored but neither
                            // playback nor the unmapped-device warning happens.
                            if (GlobalConstants.mappedDeviceList.isNotEmpty()) {
                                if (getPairedDeviceMacStatus(macAddresses)) {
                                    // This is the only place connectWithRightDevice becomes true,
                                    // and only for a Jeli device whose MAC matches a paired one.
                                    connectWithRightDevice = true
                                    getRtspUrl()
                                    fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
                                    Progress.start(requireContext())
                                    jlManager.getCurrentSetting(
                                        TimeoutNetCallBack(
                                            currentSettingCallback(
                                                this@LiveFragment
                                            )
                                        )
                                    )
                                    logStatus.info("StartPlayFromUrl function invoked from onResume() for M200.")
                                    startPlayFromUrl()
                                } else {
                                    logStatus.info("Try to Opening Live Screen with UnMapped Device.")
                                    deviceTypeWarning()
                                }
                            }
                        }

                        override fun onResponseError(response: Any?) {
                            logStatus.error("Device Topic Mac Address Failure : $response.")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                "Failed to get MAC Address from Jeili device.",
                                "failure"
                            )
                            Progress.stop()
                            logStatus.info("Device Topic Info service generating error on add device screen.")
                        }
                    })
                ) //Calling Jeli Device Topic Service.
            } catch (e: Exception) {
                logStatus.error("Exception on Getting Mac Address in Jelly : ${e.message}")
            }

            try {
                fragmentLiveBinding.mpegView = true
                jlManager = DashCamManagerUtil.getInstance()
                    .createManager("dashcam_type_jl") as JlManager
                jlManager.startRecord(
                    requireContext(),
                    true,
                    TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(response: Any?) {
                            // Recording Started Success
                            val data = response.toString()
                            val gson = Gson()
                            val jsonResponse: RecordingStatusResponse =
                                gson.fromJson(data, RecordingStatusResponse::class.java)
                            // Only the string "1" counts as recording. Any other value, including
                            // a missing status, is logged as a failure.
                            val recordingStatus = jsonResponse.status == "1"
                            if (recordingStatus) {
                                logStatus.info("Recording Started of Jelly in onResume of Live Fragment.")
                            } else {
                                // Recording Failure
                                logStatus.info("Recording Started Failure of Jelly in onResume of Live Fragment.")
                            }
                        }

                        override fun onResponseError(response: Any?) {
                            logStatus.info("Recording Started Failure of Jelly in onResume of Live Fragment.")
                            // Recording Failure
                        }
                    })
                )
            } catch (e: Exception) {
                logStatus.error("Exception on Getting Mac Address : ${e.message}")
            }
        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            try {
                // Both F12/F32 flags are reset every time services start, so event play and
                // settings begin from false on each resume.
                f12F32EventPlay = false
                f12F32Settings = false
                fragmentLiveBinding.llCameraSwitchLayout.visibility = View.VISIBLE
                NetworkUtil.forceWifiNet {
                    liveFragmentViewModel.getF12F32SystemInfo()
                }
            } catch (e: Exception) {
                logStatus.error("Exception on Getting Mac Address in F12F32 : ${e.message}")
            }
        } else if (Utility.getX21ConnectionStatus(requireContext())) {
            try {
                fragmentLiveBinding.mpegView = true
                NetworkUtil.bindProcess2Wifi()
                // The listener is registered and getStatusData() is called only when
                // SMCamGetStatus() returns 2. For any other value the X21 branch only sets
                // mpegView and binds to Wi-Fi.
                if (CamWrapper.getInstance().SMCamGetStatus() == 2) {
                    logStatus.info("X21 Status is : Connected 2396")
                    // The listener is set before getStatusData() is called, and the order is kept
                    // so it is in place when status data starts arriving.
                    CamWrapper.getInstance().SMSetCamStatusListener { jsonBean ->
                        try {
                            val jsonElement =
                                Gson().fromJson(jsonBean, JsonObject::class.java)
                            // A missing or non-numeric "status" throws here, and the catch below
                            // logs it. Only 200 carries device details, and any other value is
                            // only logged.
                            val status = jsonElement.get("status").asInt
                            val message = jsonElement.get("message")
                            if (status == 200) {
                                // message contains device details
                                val macAddress =
                                    Gson().fromJson(
                                        jsonBean,
                                        CamStatusListenerModel::class.java
                                    )
                                logStatus.info("X21 Status on live screen : $macAddress")
                                macAddresses = macAddress.message.macAddress
                                // Playback starts only when the camera's MAC is in the paired
                                // list. Otherwise the unmapped-device warning is shown and nothing
                                // is played.
                                if (getPairedDeviceMacStatus(macAddresses)) {
                                    // lifecycleScope already dispatches on
                                    // Dispatchers.Main.immediate. These launches therefore start
                                    // at once when the listener is called on the main thread and
                                    // are posted to it otherwise. Both are cancelled when the
                                    // fragment's lifecycle is destroyed.
                                    lifecycleScope.launch {
                                        x21ConnectBlock(this@LiveFragment)
                                    }
                                    println("Play with right device for x21 device")
                                    startPlayFromUrl()
                                    lifecycleScope.launch(Dispatchers.Main.immediate) {
                                        x21MainBlock(this@LiveFragment)
                                    }
                                } else {
                                    logStatus.info("Try to Opening Live Screen with UnMapped Device.")
                                    deviceTypeWarning()
                                }
                            } else {
                                // message contains any error
                                logStatus.info("Error response of SMSetCamStatusListener : $message")
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception on SMSetCamStatusListener service for Mac Address in X21 : ${e.message}")
                        }
                    }
                    getStatusData()
                }
            } catch (e: Exception) {
                logStatus.error("Exception on Getting Mac Address in X21 : ${e.message}")
            }

        } else {
            // No known camera is connected, so progress and the top bar are hidden before the
            // warning toast. The DVR status logged here is always false on this path.
            fragmentLiveBinding.progressBar.visibility = View.GONE
            fragmentLiveBinding.topRelativeLayout.visibility = View.GONE
            logStatus.info("Dash Cam Connection Status in onResume is : ${Utility.getDVRConnectionStatus(requireContext())}")
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.dash_cam_not_connected),
                "warning"
            )

        }
    }

}
