package com.garletro.cpdashcam.presentation.view.fragment.live

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.PermissionUtils
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingsActivity
import com.garletro.cpdashcam.x21.settings.X21SettingsActivity
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import tortenia.com.bean.CamStatusListenerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.videolan.libvlc.IVLCVout

/**
 * Live screen for several dash cam types. Each button first works out which type is connected,
 * then sends that type's commands or shows a warning.
 */
@AndroidEntryPoint
class LiveFragment : Fragment(), IVLCVout.Callback, View.OnClickListener, OnMapReadyCallback, BackPressedListener {

    //region Variable Declaration
    lateinit var logStatus: Logger

    /**
     * Per-type audio state. Each flag is flipped only after a successful reply from its camera.
     */
    var novaMicStatus = false
    var jeliMicStatus = false
    /**
     * True pairs with the mic icon and false with the mic-off icon.
     */
    var x21audioStatus = false
    /**
     * Holds the value last sent to SMCamSendAudioOnOff.
     */
    var x21mic = false

    // For Dash Cam
    var connectWithRightDevice = false
    private var isPlayVideo: Boolean = false
    /**
     * 1 or 0, the mic value last sent to setNovaMic.
     */
    private var typeON = 0
    /**
     * Gates full screen; while false, the user is asked to resume the preview.
     */
    private var liveRecordingVisibility: Boolean = false
    private var f12F32Settings: Boolean = false
    lateinit var manager: NovaManager
    lateinit var jlManager: JlManager
    /**
     * "0" means no SD card and "1" means a card is present. Any other value is logged as undefined
     * and no photo is taken.
     */
    var jellySD: String? = null

    /**
     * Only "Yes" opens the map. Jeli connections set it to "No".
     */
    var gpsStatus: String? = null

    //endregion

    override fun onClick(view: View) {
        // Any exception raised while handling a click is caught here and logged at info level.
        try {
            when (view) {
                // Navigation errors on back are logged and the screen stays open.
                fragmentLiveBinding.back -> {
                    try {
                        val action =
                            LiveFragmentDirections.actionLiveFragmentToDeviceFragment()
                        findNavController().navigate(action)
                    } catch (ex: Exception) {
                        logStatus.error("Error on Back from Live Screen to Device list screen " + ex.message)
                    }
                }
                fragmentLiveBinding.goToSettings -> {
                    NetworkUtil.bindProcess2Wifi()
                    // Connection types are tried in a fixed order and the first match wins. A
                    // device that reports more than one status is handled as the earlier type.
                    if (Utility.getDVRConnectionStatus(requireContext())) {
                        if (connectWithRightDevice) {
                            logStatus.info("Go to Settings while connected with LD01/LD02.")
                            UITools.switchActivity(requireActivity() as Activity, SettingsActivity::class.java, false)
                        } else {
                            deviceTypeWarning()
                        }
                    } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                        // Novatek and Jeli do not open settings from here; doRecordingOff is
                        // called instead.
                        doRecordingOff()
                    } else if (Utility.getJeliConnectionStatus(requireContext())) {
                        doRecordingOff()
                    } else if (Utility.getX21ConnectionStatus(requireContext())) {
                        logStatus.info("Dash Cam Is connected while go to setting")
                        // initPlay is reset before leaving for X21 settings. The full-screen path
                        // does the same for X21.
                        GlobalConstants.initPlay = false
                        UITools.switchActivity(requireActivity() as Activity, X21SettingsActivity::class.java, false)
                        // The X21 command queue is cleared after the settings activity has been
                        // started.
                        CamWrapper.getInstance().SMCamClearCommandQueue();
                    } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                        logStatus.info("Dash cam Is connected with F12-32 while go to setting")
                        Progress.start(requireContext())
                        // This is the only place that sets f12F32Settings to true, just before the
                        // F12/F32 mode status is requested. The Progress started above is not
                        // stopped in this method.
                        f12F32Settings = true
                        liveFragmentViewModel.getF12F32CurrentModeStatus()
                    } else {
                        logStatus.info("Dash Cam not connected while go to setting")
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                }
                fragmentLiveBinding.fullScreen -> {
                    // Any one of the five connection types allows full screen; X21 also needs
                    // initPlay reset first.
                    if (Utility.getDVRConnectionStatus(requireContext()) || Utility.getNovaTekConnectionStatus(
                            requireContext()
                        ) || Utility.getF12F32ConnectionStatus(requireContext()) || Utility.getX21ConnectionStatus(
                            requireContext()
                        ) || Utility.getJeliConnectionStatus(requireContext())
                    ) {
                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            GlobalConstants.initPlay = false
                        }
                        logStatus.info("full screen button clicked.")
                        // Full screen opens only while liveRecordingVisibility is true. Otherwise
                        // the user is asked to resume the preview, even with a camera connected.
                        if (liveRecordingVisibility) {
                            UITools.switchActivity(
                                requireActivity() as Activity,
                                LiveViewFullscreenActivity::class.java,
                                false
                            )
                        } else {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity() as Activity, "Please Resume Preview",
                                "warning"
                            )
                        }
                    } else {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                }
                // LD01/LD02 and F12/F32 capture through getScreenCapture. Novatek, Jeli and X21
                // send camera commands instead.
                fragmentLiveBinding.captureImage -> {
                    try {
                        NetworkUtil.bindProcess2Wifi()
                        if (Utility.getDVRConnectionStatus(requireContext())) {
                            getScreenCapture()
                        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            getScreenCapture()
                        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                            Progress.start(requireContext())
                            // Novatek captures only while recording. If the camera reports
                            // recording, captureInRecording is sent; otherwise startRecord is sent
                            // in place of a capture.
                            manager.getNovaRecordState(TimeoutNetCallBack(object : NetCallBack {
                                override fun onResponseSuccess(recordStatus: Any?) {
                                    if (recordStatus as Boolean) {
                                        manager.captureInRecording(
                                            2017, TimeoutNetCallBack(onClick11SuccessCapture(this@LiveFragment))
                                        )
                                    } else {
                                        Progress.stop()
                                        manager.startRecord(
                                            2001, TimeoutNetCallBack(onClick11SuccessStart(this@LiveFragment))
                                        )
                                    }
                                }
                                override fun onResponseError(recordStatus: Any?) {
                                    Progress.stop()
                                    logStatus.error("Something went wrong in getting Recording Status of Novatek.")
                                }
                            }))
                        } else if (Utility.getJeliConnectionStatus(requireContext())) {
                            Progress.start(requireContext())
                            // JL services are started again before every SD status query.
                            jlManager.startJLServices(requireContext())
                            jlManager.getDeviceTopicInfo(requireContext(),
                                "SD_STATUS", TimeoutNetCallBack(object : NetCallBack {
                                    override fun onResponseSuccess(t: Any?) {
                                        try {
                                            // A null reply is only logged. The return also skips
                                            // the info log at the end of this block.
                                            if (t == null) {
                                                logStatus.info("SD status response of Jelly : " + t)
                                                return
                                            } else {
                                                // The SD card flag is the value after "online=" up to the closing brace
                                                jellySD =
                                                    t.toString().substringAfter("online=").substringBefore("}")
                                                // The SD flag is cut from the reply text, so
                                                // "{online=1}" gives "1" and "{online=0}" gives "0".
                                                // If "online=" is absent, the whole text up to the
                                                // first brace is kept. That matches neither value
                                                // and ends in the undefined-status branch.
                                                if (jellySD == "0") {
                                                    logStatus.info("SD status response of Jelly : " + jellySD)
                                                    UITools.displayToast(
                                                        requireContext(),
                                                        requireActivity() as Activity,
                                                        "Please Insert SD Card.", "warning"
                                                    )
                                                } else if (jellySD == "1") {
                                                    logStatus.info("SD status response of Jelly : " + jellySD)
                                                    jlManager.takePhoto(
                                                        requireContext(),
                                                        TimeoutNetCallBack(onClick12SuccessPhoto(this@LiveFragment))
                                                    )
                                                } else {
                                                    Progress.stop()
                                                    logStatus.info("Undefined SD status value is : " + jellySD)
                                                    logStatus.info("SD Status not detected")
                                                }
                                            }
                                            // This log runs after the "0", "1" and undefined
                                            // branches alike.
                                            logStatus.info("Jelly SD Status info response " + t)
                                        } catch (ex: Exception) {
                                            Progress.stop()
                                            logStatus.error("Getting Null Value for sd status service " + ex.message)
                                        }
                                    }
                                    override fun onResponseError(t: Any?) {
                                        Progress.stop()
                                        logStatus.error("Jelly SD Status info response on Error " + t)
                                    }
                                }))
                        } else if (Utility.getX21ConnectionStatus(requireContext())) {
                            println("Capture Clicked")
                            Progress.start(requireContext())
                            lifecycleScope.launch(Dispatchers.IO) {
                                // Capture is driven from the camera status listener. Each reported
                                // status is parsed, and it decides whether to take the picture at
                                // once or to start recording first.
                                CamWrapper.getInstance().SMSetCamStatusListener { status: String ->
                                    println("X21 Recording Status: $status")
                                    val model = Gson().fromJson(status, CamStatusListenerModel::class.java)
                                    // A picture is requested only while the camera reports
                                    // recording. Otherwise a record command goes out first, and
                                    // the capture follows only if that reply has status 200.
                                    if (model.message.recordStatus) {
                                        println("X21 Recording Started.")
                                        CamWrapper.getInstance()
                                            .SMCamSendCapturePicture { cameraControlCallback: String ->
                                                Progress.stop()
                                                val resultModel: JsonObject =
                                                    Gson().fromJson(cameraControlCallback, JsonObject::class.java)
                                                // 200 is the only status treated as success. Any
                                                // other value shows the failure toast.
                                                val status = resultModel.get("status").asInt
                                                // The toasts are posted through the main dispatcher,
                                                // not from the camera callback, which runs inside an
                                                // IO launch.
                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    if (status == 200) {
                                                        logStatus.info("X21 Saving Image to SD Card")
                                                        UITools.displayToast(
                                                            requireContext(),
                                                            requireActivity() as Activity,
                                                            "Saving Image to SD Card.",
                                                            "success"
                                                        )
                                                    } else {
                                                        logStatus.error("X21 X21 Image Capture Failure")
                                                        UITools.displayToast(
                                                            requireContext(),
                                                            requireActivity() as Activity,
                                                            "Image Capture Failure.",
                                                            "failure"
                                                        )
                                                    }
                                                }
                                            }
                                    } else {
                                        CamWrapper.getInstance().SMCamSendRecordCmd { cameraControlCallback: String? ->
                                            try {
                                                val gson = Gson()
                                                gson
                                                    .fromJson(cameraControlCallback, JsonObject::class.java).also {
                                                        // A reply without a "status" field makes asInt
                                                        // throw, and the catch below logs it. A non-200
                                                        // status shows the "recording should be started"
                                                        // toast instead.
                                                        val status = it["status"].asInt
                                                        val message = it["message"]
                                                        if (status == 200) {
                                                            CamWrapper.getInstance().SMCamSendCapturePicture { cameraControlCallback: String? ->
                                                                Progress.stop()
                                                                gson.fromJson(
                                                                    cameraControlCallback, JsonObject::class.java
                                                                ).also {
                                                                    val status = it["status"].asInt
                                                                    lifecycleScope.launch(Dispatchers.Main) {
                                                                        if (status == 200) {
                                                                            logStatus.info("X21 Saving Image to SD Card when recording start.")
                                                                            logStatus.info("X21 Saving Image to SD Card")
                                                                            UITools.displayToast(
                                                                                requireContext(),
                                                                                requireActivity() as Activity,
                                                                                "Saving Image to SD Card.",
                                                                                "success"
                                                                            )
                                                                        } else {
                                                                            logStatus.error("X21 Image Capture Failure")
                                                                            UITools.displayToast(
                                                                                requireContext(),
                                                                                requireActivity() as Activity,
                                                                                "Image Capture Failure.",
                                                                                "failure"
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            logStatus.error("X21 Recording Response status:$message")
                                                            UITools.displayToast(
                                                                requireContext(),
                                                                requireActivity() as Activity,
                                                                "For Capture Recording should be started."
                                                            )
                                                        }
                                                    }
                                            } catch (e: Exception) {
                                                logStatus.error("Exception in start recording of X21 is : " + e.message)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            logStatus.info("Dash Cam not connected while Capture Image")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity() as Activity,
                                getString(R.string.dash_cam_not_connected),
                                "warning"
                            )
                        }
                    } catch (ex: Exception) {
                        logStatus.error("Error on Capture Image from Live Screen : " + ex.message)
                    }
                }
                fragmentLiveBinding.muteAudio -> {
                    try {
                        NetworkUtil.bindProcess2Wifi()
                        if (Utility.getDVRConnectionStatus(requireContext())) {
                            logStatus.info("mic button clicked for LD01, Ld02 in live screen")
                            setAudioOnOff()
                        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            logStatus.info("mic button clicked for F12, F32 in live screen")
                            setAudioOnOff()
                        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                            try {
                                if (connectWithRightDevice) {
                                    Progress.start(requireContext())
                                    manager.getNovaRecordState(TimeoutNetCallBack(object : NetCallBack {
                                        override fun onResponseSuccess(recordStatus: Any?) {
                                            val isRecording = recordStatus as Boolean
                                            logStatus.info("recording response for M580 in live screen :$isRecording")
                                            // The mic setting is sent only while recording. When
                                            // the camera is idle, a start-record command is sent
                                            // instead and typeON is left unchanged.
                                            if (isRecording) {
                                                // typeON is 1 when novaMicStatus is false and 0 when
                                                // it is true. It is the value sent to setNovaMic.
                                                typeON = if (!novaMicStatus) 1 else 0
                                                manager.setNovaMic(
                                                    2007, typeON,
                                                    TimeoutNetCallBack(onClick14SuccessMic(this@LiveFragment, fragmentLiveBinding))
                                                )
                                            } else {
                                                Progress.stop()
                                                manager.startRecord(
                                                    2001, TimeoutNetCallBack(onClick14SuccessStart(this@LiveFragment))
                                                )
                                            }
                                        }
                                        override fun onResponseError(recordStatus: Any?) {
                                            Progress.stop()
                                            logStatus.error(
                                                "Something went wrong while getting recording status of Nova Tek " + (recordStatus as Throwable).cause
                                            )
                                        }
                                    }))
                                } else {
                                    deviceTypeWarning()
                                }
                            } catch (ex: Exception) {
                                logStatus.error("Something went wrong while getting recording status of Nova Tek " + ex.cause)
                            }
                        } else if (Utility.getJeliConnectionStatus(requireContext())) {
                            try {
                                Progress.start(requireContext())
                                // The current jeliMicStatus is passed as is, not negated, and only
                                // a successful reply flips it. Here true pairs with the mic-off
                                // icon and false with the mic icon.
                                jlManager.setVideoMic(requireContext(), jeliMicStatus, TimeoutNetCallBack(object : NetCallBack {
                                    override fun onResponseSuccess(info: Any) {
                                        Progress.stop()
                                        logStatus.error("Jeli Mic Status : $info")
                                        if (jeliMicStatus) {
                                            jeliMicStatus = false
                                            fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity() as Activity,
                                                getString(R.string.audio_recording_on_message),
                                                "success"
                                            )
                                        } else {
                                            jeliMicStatus = true
                                            fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity() as Activity,
                                                getString(R.string.audio_recording_off_message),
                                                "success"
                                            )
                                        }
                                    }
                                    // The error toast is posted through lifecycleScope on the main
                                    // thread; the success path above updates views directly.
                                    override fun onResponseError(info: Any) {
                                        Progress.stop()
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            UITools.displayToast(requireContext(), requireActivity() as Activity, "Command not responding.")
                                        }
                                        logStatus.error("Jeli Mic Status : $info")
                                        logStatus.error("Jelli Mic Service not responding.")
                                    }
                                }))
                            } catch (ex: Exception) {
                                logStatus.info("Exception in Jelli Mic Service")
                            }
                        } else if (Utility.getX21ConnectionStatus(requireContext())) {
                            Progress.start(requireContext())
                            logStatus.info("input value for mac $x21audioStatus")
                            lifecycleScope.launch(Dispatchers.IO) {
                                // The requested value is captured before the command is sent. The
                                // callback then branches on what was asked for, not on
                                // x21audioStatus, which the callback itself rewrites.
                                x21mic = (!x21audioStatus)
                                CamWrapper.getInstance().SMCamSendAudioOnOff(
                                    !x21audioStatus
                                ) { cameraControlCallback: String? ->
                                    Progress.stop()
                                    val resultModel: JsonObject =
                                        Gson().fromJson(cameraControlCallback, JsonObject::class.java)
                                    val status: Int = resultModel.get("status").asInt
                                    val message = resultModel.get("message")
                                    if (status == 200) {
                                        // lifecycleScope.launch without a dispatcher runs on the
                                        // main thread. The 500 ms delay therefore suspends only
                                        // this coroutine before the icon and flag change; it does
                                        // not block the UI.
                                        lifecycleScope.launch {
                                            if (x21mic) {
                                                UITools.displayToast(
                                                    requireContext(), requireActivity() as Activity, "Audio Recording off",
                                                    "success"
                                                )
                                                delay(500)
                                                fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
                                                x21audioStatus = false
                                                logStatus.info("Audio Recording of MAC Device is ${x21audioStatus}")
                                            } else {
                                                UITools.displayToast(
                                                    requireContext(), requireActivity() as Activity, "Audio Recording on",
                                                    "success"
                                                )
                                                delay(500)
                                                fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
                                                x21audioStatus = true
                                                logStatus.info("Audio Recording of MAC Device is ${x21audioStatus}")
                                            }
                                        }
                                    } else {
                                        logStatus.error("X21 Audio Service error message: $message")
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity() as Activity,
                                            "Something went wrong on audio control.",
                                            "failure"
                                        )
                                    }
                                }
                            }
                        } else {
                            logStatus.info("Dash Cam not connected while Mute UnMute Audio.")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity() as Activity,
                                getString(R.string.dash_cam_not_connected),
                                "warning"
                            )
                        }
                    } catch (ex: Exception) {
                        logStatus.error("Error on Mute UnMute Audio from Live Screen : " + ex.message)
                    }
                }
                fragmentLiveBinding.playPause -> {
                    try {
                        if (Utility.getDVRConnectionStatus(requireContext())
                            || Utility.getNovaTekConnectionStatus(requireContext())
                            || Utility.getJeliConnectionStatus(requireContext())
                            || Utility.getX21ConnectionStatus(requireContext())
                            || Utility.getF12F32ConnectionStatus(requireContext())
                        ) {
                            if (connectWithRightDevice) {
                                // Each click flips isPlayVideo: true shows the icons and false
                                // hides them. This happens only when connected to the right
                                // device.
                                isPlayVideo = !isPlayVideo
                                if (isPlayVideo) {
                                    viewIcon()
                                } else {
                                    hideIcon()
                                }
                            } else {
                                deviceTypeWarning()
                            }
                        } else {
                            logStatus.info("Dash Cam not connected while Do Play Pause.")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity() as Activity,
                                getString(R.string.dash_cam_not_connected),
                                "warning"
                            )
                        }
                    } catch (e: Exception) {
                        logStatus.error("Error on Play Pause from Live Screen : " + e.message)
                    }
                }
                fragmentLiveBinding.llEvents -> {
                    try {
                        // F12/F32 is left out here and handled by its own branch below.
                        if (Utility.getDVRConnectionStatus(requireContext())
                            || Utility.getNovaTekConnectionStatus(requireContext())
                            || Utility.getJeliConnectionStatus(requireContext())
                            || Utility.getX21ConnectionStatus(requireContext())
                        ) {
                            NetworkUtil.forceWifiNet { network ->
                                if (connectWithRightDevice) {
                                    fragmentLiveBinding.mapLoader = false
                                    fragmentLiveBinding.mapView = false
                                    fragmentLiveBinding.relativeRecyclerViewLayout = true
                                    fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
                                    fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                    fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
                                    // The event list lives in GlobalConstants and is fetched only
                                    // when empty, so reopening the events panel reuses an existing
                                    // list.
                                    if (GlobalConstants.eventList.isEmpty()) {
                                        getEvents()
                                    }
                                } else {
                                    // Inside the forceWifiNet callback, the warning is launched in
                                    // lifecycleScope, which runs it on the main thread.
                                    lifecycleScope.launch {
                                        deviceTypeWarning()
                                    }
                                }
                            }
                        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            try {
                                NetworkUtil.forceWifiNet { network ->
                                    if (connectWithRightDevice) {
                                        fragmentLiveBinding.mapLoader = false
                                        fragmentLiveBinding.mapView = false
                                        fragmentLiveBinding.relativeRecyclerViewLayout = true
                                        fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
                                        fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                        fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
                                        // F12/F32 loads events through the view model, not
                                        // getEvents. Its list is fetched only when the shared list
                                        // is empty.
                                        if (GlobalConstants.eventList.isEmpty()) {
                                            liveFragmentViewModel.getF12F32RecentEventsList()
                                        }
                                    } else {
                                        deviceTypeWarning()
                                    }
                                }
                            } catch (ex: Exception) {
                                logStatus.error("Exception on click of Events for F12/F32 : $ex")
                            }
                        } else {
                            logStatus.info("Dash Cam not connected while clicking of Events.")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity() as Activity,
                                getString(R.string.dash_cam_not_connected),
                                "warning"
                            )
                        }
                    } catch (ex: Exception) {
                        logStatus.error("Exception on click of Events : $ex")
                    }
                }
                fragmentLiveBinding.llOnDemand -> {
                    // Camera switching is offered only for Novatek and F12/F32. Any other
                    // connection, including LD01/LD02, Jeli and X21, gets the not-connected toast.
                    if (Utility.getNovaTekConnectionStatus(requireContext())) {
                        // Novatek starts Progress before switching, while F12/F32 marks the switch
                        // icon active instead.
                        Progress.start(requireContext())
                        NetworkUtil.bindProcess2Wifi()
                        cameraSwitchingFeature()
                    } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                        fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera_active)
                        NetworkUtil.bindProcess2Wifi()
                        cameraSwitchingFeature()
                    } else {
                        // The on-demand button is made clickable again on the not-connected path.
                        fragmentLiveBinding.llOnDemand.isClickable = true
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                }
                fragmentLiveBinding.llDashCam -> {
                    if (Utility.getDVRConnectionStatus(requireContext())
                        || Utility.getNovaTekConnectionStatus(requireContext())
                        || Utility.getF12F32ConnectionStatus(requireContext())
                        || Utility.getX21ConnectionStatus(requireContext())
                    ) {
                        // The map works over cellular. The process is bound to cellular first, and
                        // the whole path stops with an internet warning when mobile data is off.
                        NetworkUtil.bindProcess2Cellular()
                        // Only the exact string "Yes" enables the map. Null or any other value
                        // gives the GPS-not-supported toast.
                        if (gpsStatus == "Yes") {
                            // Checks run in order: location services, then mobile data, then
                            // fine-location permission. A missing permission triggers a request,
                            // and the map is not opened on this click.
                            if (PermissionUtils.isLocationEnabled(activity as DashboardActivity)) {
                                NetworkUtil.forceCellularNet { network ->
                                    if (CheckInternetConnection.isMobileDataConnected(requireContext())) {
                                        if (PermissionUtils.isAccessFineLocationGranted(activity as DashboardActivity)) {
                                            NetWorkBindUtils.useMobileNetWork(requireContext(), onClick19Network(this@LiveFragment))
                                            fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_active_icon)
                                            fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                            fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_icon)
                                            fragmentLiveBinding.relativeRecyclerViewLayout = false
                                            fragmentLiveBinding.mapView = true
                                            // Live event playback is switched off when the map
                                            // replaces the event list.
                                            GlobalConstants.liveEventPlay = false
                                        } else {
                                            PermissionUtils.requestPermissions(activity as DashboardActivity, onClick19Permission(this@LiveFragment)
                                            )
                                        }
                                    } else {
                                        logStatus.info("Cellular Mobile Data is Off when clicking of Map Icon in Live Screen")
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity() as Activity,
                                            getString(R.string.check_your_internet_connection),
                                            "warning"
                                        )
                                    }
                                }
                            } else {
                                PermissionUtils.showGPSNotEnabledDialog(activity as DashboardActivity)
                            }
                        } else {
                            logStatus.info("This Device Does not support GPS.")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity() as Activity,
                                getString(R.string.gps_not_support),
                                "warning"
                            )
                        }
                    } else if (Utility.getJeliConnectionStatus(requireContext())) {
                        // Jeli is always treated as having no GPS, and gpsStatus is set to "No"
                        // for later reads.
                        gpsStatus = "No"
                        logStatus.info("This Device Does not support GPS.")
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.gps_not_support),
                            "warning"
                        )
                    } else {
                        logStatus.info("Dash Cam not connected while Clicking of Map Icon")
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            logStatus.info("onClick() exception : ${e.message}")
        }
    }
}
