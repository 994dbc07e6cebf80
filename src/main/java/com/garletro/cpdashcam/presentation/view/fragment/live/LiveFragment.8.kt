package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.google.android.gms.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.json.JSONObject
import org.videolan.libvlc.IVLCVout

@AndroidEntryPoint
class LiveFragment : Fragment(), IVLCVout.Callback, View.OnClickListener, OnMapReadyCallback,BackPressedListener {

    private fun setAudioOnOff() {
        try {
            // The DVR check comes first; if neither connection is active, the tap does nothing.
            if (Utility.getDVRConnectionStatus(requireContext())) {
                if (connectWithRightDevice) {
                    Progress.start(requireContext())
                    logStatus.info("isMuteButtonClick in DVR---->$isMuteButtonClick")
                    // The request sends the opposite of isMuteButtonClick, because true means the
                    // mic is currently shown as on.
                    if (isMuteButtonClick) {
                        liveFragmentViewModel.setAudioMuteUnMute(false)
                    } else {
                        liveFragmentViewModel.setAudioMuteUnMute(true)
                    }
                } else {
                    deviceTypeWarning()
                }

            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                if (connectWithRightDevice) {
                    Progress.start(requireContext())
                    logStatus.info("isMuteButtonClick in F12F32 ---->$isMuteButtonClick")
                    if (isMuteButtonClick) {
                        liveFragmentViewModel.setF12F32MicStatus(false)
                    } else {
                        liveFragmentViewModel.setF12F32MicStatus(true)
                    }
                }else{
                    deviceTypeWarning()
                }
            }
        } catch (exception: Exception) {
            logStatus.error("Exception in setAudioOnOff() is " + exception.message)
        }
    }

    /**
     * This stays false until set, so each tap only shows the device-type warning.
     */
    private var connectWithRightDevice:Boolean=false
    private var isMuteButtonClick:Boolean=false
    private lateinit var logStatus:Logger
    private var f12F32ChannelIndex:String=""

    private fun processCurrentStatusData(jsonRawData: String) {
        // This runs on Main because it updates the mute button view.
        lifecycleScope.launch(Dispatchers.Main) {
            logStatus.info("F12F32 Current Audio Status --->$jsonRawData")
            try {
                val jsonObject = JSONObject(jsonRawData).getJSONObject("Function")
                val jsonArray = jsonObject.getJSONArray("Status")
                val cmdArray = jsonObject.getJSONArray("Cmd")
                // The loop length comes from "Status"; a shorter "Cmd" array throws, skipping the
                // mode-status request below.
                val count = jsonArray.length()
                // "Cmd" and "Status" entries are paired by index
                for (index in 0 until count) {
                    val cmd = cmdArray.getJSONObject(index).optString("content")
                    val status = jsonArray.getJSONObject(index).optString("content")
                    if (cmd == "2007") {
                        logStatus.info("Default mic_status --->$status")
                        // Only "0" and "1" are acted on; any other value leaves both the icon and
                        // isMuteButtonClick unchanged.
                        if (status == "0") {
                            fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
                            isMuteButtonClick = false
                        } else if (status == "1") {
                            fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
                            isMuteButtonClick = true
                        }
                    }
                    if (cmd=="2133"){
                        // This keeps the raw string; a missing "content" stores an empty string.
                        f12F32ChannelIndex=jsonArray.getJSONObject(index).optString("content")
                        logStatus.info("F12F32 Channel Index is : $f12F32ChannelIndex")
                    }
                }
                // This runs only after the whole payload parsed without an exception.
                liveFragmentViewModel.getF12F32CurrentModeStatus()
            } catch (exception: Exception) {
                logStatus.error("Error while parsing json F1232 Settings Activity is : " + exception.message)
            }
        }
    }

}
