package com.garletro.cpdashcam.presentation.view.fragment

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.ld.dashcam.library.bean.nova.CamCmdBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), View.OnClickListener, OnMapReadyCallback {

    private lateinit var player: ExoPlayer
    private lateinit var nowDate: LocalDate
    private var latLongList = ArrayList<LatLng>()
    private var commonLatLongList = ArrayList<LatLng>()
    private lateinit var googleMap: GoogleMap
    private var markerIndex = 0
    private var lastMillis = 0L

    private var fleet: Boolean = false
    private lateinit var jlManager: JlManager
    private lateinit var logStatus: Logger
    private lateinit var activity: AppCompatActivity
    private var isDeviceAdded = false
    private var macAddresses = ""
    private var globalCategoryName = ""
    private var filteredFileType = ""
    private lateinit var downloadReceiver: BroadcastReceiver
    private var globalStartPointDraw = false
    private lateinit var manager: NovaManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initColor()
            initDate()
            fragmentPlayBackBinding.timeRuleView.setOnTimeChangedListener(object :TimeRuleView.OnTimeChangedListener{
                override fun onTimeChanged(newTimeValue: Int) {
                    try {
                        if(!fragmentPlayBackBinding.timeRuleView.isEnabled){
                            return
                        }
                        // Playback is paused for the whole drag; a seek happens only once the drag
                        // ends.
                        player.pause()
                    }catch (e:Exception){
                        logStatus.error("Exception at onTimeChanged : "+e.message)
                    }

                }

                override fun onTimeChangedEnd(newTimeValue: Int) {
                    try{
                        // Map and route state are reset before the enabled check, so a drag ends
                        // with an empty map even when the ruler is disabled.
                        markerIndex = 0
                        commonLatLongList.clear()
                        googleMap.clear()
                        latLongList.clear()
                        globalStartPointDraw = false
                        if(!fragmentPlayBackBinding.timeRuleView.isEnabled){
                            println("Time rule view is disable.")
                            return
                        }else{
                            println("Time rule view is enable.")
                        }
                        // The ruler spans one day in seconds (0 to 86400). Dragging to either end
                        // moves to the previous or next day, loads that day's files and puts the
                        // cursor at the opposite end, so scrolling past midnight continues into
                        // the adjacent day.
                        if(newTimeValue == 0){
                            initDate(nowDate.minusDays(1))
                            getFilteredFile(nowDate, true)
                            fragmentPlayBackBinding.timeRuleView.setCurrentTime(86400)
                            return
                        }else if(newTimeValue == 86400){
                            initDate(nowDate.plusDays(1))
                            getFilteredFile(nowDate, true)
                            fragmentPlayBackBinding.timeRuleView.setCurrentTime(0)
                            return
                        }
                        // Drag ends less than 1000 ms after lastMillis are dropped. For example,
                        // with lastMillis at 5000 and now at 5800, no seek is launched.
                        if(System.currentTimeMillis() - lastMillis < 1000)return
                        // The seek runs in lifecycleScope, so it is cancelled when the fragment's
                        // lifecycle is destroyed.
                        lifecycleScope.launch {
                            timeChangedEndAction(newTimeValue,this@PlayBackFragment)
                        }
                    }catch (e:Exception){
                        logStatus.error("Exception at onTimeChangedEnd : "+e.message)
                    }

                }
            })
        } catch (e: Exception) {
            logStatus.error("Exception in onViewCreated() of Playback : " + e.message)
        }
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only in fleet mode, so downloadReceiver must be initialized
        // before onStart whenever fleet is true, or the lateinit access throws.
        if (fleet) {
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(downloadReceiver, IntentFilter("COORDINATES_RECEIVED"))
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            GlobalConstants.goToFullScreen = false
            GlobalConstants.EXIT_PLAYBACK_STATUS = false
            fragmentPlayBackBinding.mpegView = false
            // Returning from full-screen playback skips all device setup so the current file list
            // and playback are kept.
            if (!GlobalConstants.isPlaybackFullScreen) {
                // An empty filteredNodeList means no list is cached yet; only then are the filters
                // reset to "All" and the device queried again.
                if(DataStoreConstants.filteredNodeList.isEmpty()){
                    refreshFilterButton()
                    globalCategoryName = "All"
                    filteredFileType = "All"
                }

                if (Utility.getDVRConnectionStatus(requireContext())) {
                    if(DataStoreConstants.filteredNodeList.isEmpty()){
                        Progress.start(requireContext())
                        playBackViewModel.getAllProperty()
                    }
                } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                    fragmentPlayBackBinding.scaleWithAllCamera.visibility = View.VISIBLE
                    if(DataStoreConstants.filteredNodeList.isEmpty()){
                        manager = DashCamManagerUtil.getInstance()
                            .createManager("dashcam_type_nova") as NovaManager
                        manager.startNovaServices(activity)
                        // Reset before each MAC query so a match from an earlier session cannot
                        // carry over.
                        isDeviceAdded = false
                        // 6857: query the camera's MAC address
                        manager.getDashCamInfo(
                            6857,
                            TimeoutNetCallBack(object : NetCallBack {
                                override fun onResponseSuccess(macAddressData: Any?) {
                                    val data = macAddressData as CamCmdBean
                                    macAddresses = data.string
                                    if (GlobalConstants.mappedDeviceList.isNotEmpty()) {
                                        // The whole mapped list is scanned. Any entry whose MAC
                                        // matches marks the device as added and clears the cached
                                        // node list.
                                        GlobalConstants.mappedDeviceList.forEachIndexed { index, response ->
                                            if (response.mac == macAddresses) {
                                                isDeviceAdded = true
                                                DataStoreConstants.filteredNodeList.clear()
                                            }
                                        }
                                    }
                                    // Only a device found in mappedDeviceList goes on to stop
                                    // recording and list files; any other camera gets the
                                    // wrong-device alert.
                                    if (isDeviceAdded) {
                                        doRecordingOff()
                                    } else {
                                        UITools.displayAlertForWrongDeviceConnection(
                                            requireContext(),
                                            WrongDeviceAlertClickListener()
                                        )
                                    }
                                }

                                override fun onResponseError(error: Any?) {
                                    logStatus.error("Error on Getting Mac Address : $error")
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        "Something went wrong from Service, try again.",
                                        "failure"
                                    )
                                }

                            })
                        )
                    }
                } else if (Utility.getJeliConnectionStatus(requireContext())) {
                    try {
                        if(DataStoreConstants.filteredNodeList.isEmpty()){
                            // The process is bound to Wi-Fi before the JL manager starts, and the
                            // manager is created inside the forceWifiNet callback so its requests
                            // go over the camera's network.
                            NetworkUtil.bindProcess2Wifi()
                            NetworkUtil.forceWifiNet {
                                jlManager = DashCamManagerUtil.getInstance()
                                    .createManager("dashcam_type_jl") as JlManager
                                jlManager.startJLServices(requireContext())
                                // Cleared before the MAC request, as on the Nova path;
                                // JlMacAddressCallBack receives this fragment.
                                isDeviceAdded = false
                                jlManager.getDeviceTopicInfo(
                                    requireContext(),
                                    "MAC_ADDRESS",
                                    TimeoutNetCallBack(JlMacAddressCallBack(this))
                                )
                            }
                        }

                    } catch (e: Exception) {
                        logStatus.error("Exception in getting play back files is " + e.message)
                    }
                } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                    // The time-lapse button is hidden and the all-camera scale is shown for this
                    // camera type.
                    fragmentPlayBackBinding.btnTimeLapse.visibility = View.GONE
                    fragmentPlayBackBinding.scaleWithAllCamera.visibility = View.VISIBLE
                    isDeviceAdded = false
                    if(DataStoreConstants.filteredNodeList.isEmpty()){
                        Progress.start(requireContext())
                        playBackViewModel.getF12F32SystemInfo()
                    }
                } else {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        getString(R.string.dash_cam_not_connected), "warning"
                    )
                }
            }
        } catch (e: Exception) {
            // The spinner may have been started before the exception, so it is stopped here to
            // avoid leaving it on screen.
            Progress.stop()
            logStatus.error("Exception in onResume() of Playback : " + e.message)
        }
    }

    private fun doRecordingOff() {
        try {
            // The spinner stays up while the record state is queried. The error path stops it; the
            // success path hands control on without stopping it.
            Progress.start(requireContext())
            if (Utility.getNovaTekConnectionStatus(requireContext())) {
                manager.getNovaRecordState(TimeoutNetCallBack(object : NetCallBack {
                    override fun onResponseSuccess(response: Any) {

                        // Recording is stopped before the file list is requested, so listing
                        // always follows a stopped camera.
                        if (response as Boolean) { // recording is active
                            // 2001: stop camera recording
                            manager.stopRecord(2001, TimeoutNetCallBack(StopRecordCallBack(this@PlayBackFragment)))
                        } else {
                            // recording is not active, so request the playback file list
                            requestPlayBackFileList()
                        }
                    }

                    override fun onResponseError(error: Any) {
                        Progress.stop()
                        logStatus.error("Error in Nova Record State : $error")
                    }

                }))
            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                // JL cameras do not query the record state first; stopJellyRecording is called
                // directly.
                println("do Recording Off : =========================> ")
                stopJellyRecording()
            }
        } catch (e: Exception) {
            logStatus.error("Exception in doRecordingOff() of Playback : " + e.message)
        }
    }

}
