/*
 * Handles the reply to a current-settings request: it stops the progress indicator, turns the
 * reply bean into JSON through Gson and scans its "cmd" and "status" arrays side by side. For each
 * command equal to 3028 it sets the on-demand button to the active camera-switch icon and passes
 * the matching status to LiveFragment.invokeCameraSwitchingFunction with the fragment's channel
 * count.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.google.gson.Gson
import com.ld.dashcam.library.bean.nova.NovaCamGetBean
import com.ld.dashcam.library.interf.NetCallBack
import org.json.JSONObject

class CameraSwitchingCallBack (private val liveFragment: LiveFragment) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        Progress.stop()
        response?.let { response ->
            val novaCamGetBean = response as NovaCamGetBean
            liveFragment.logStatus.info("getNovaCurrent Value Response : " + novaCamGetBean)
            try {
                // The bean is turned into a JSONObject so its fields can be read by key; any parse
                // or cast failure below ends in the catch and is logged.
                val json = JSONObject(Gson().toJson(novaCamGetBean))
                liveFragment.logStatus.info("Status of All M580 settings in live screen:->" + json.toString())

                val cmdList = json.optJSONArray("cmd")
                val statusList = json.optJSONArray("status")
                if (cmdList != null) {
                    for (i in 0 until cmdList.length()) {
                        // The two arrays are read by the same index, so cmd [3028] with status
                        // ["1"] passes 1.
                        if (cmdList.getInt(i) == 3028) {
                            liveFragment.fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera_active)
                            val statusValue = statusList?.get(i).toString().toInt()
                            liveFragment.invokeCameraSwitchingFunction(liveFragment.requireContext(), liveFragment.channelListSize, statusValue, "")
                        }
                    }
                }
            } catch (e: Exception) {
                val myError = e.message
                liveFragment.logStatus.error("getNovaCurrentValue api response exception getting " + e.message)
            }
        } ?: run {
            Progress.stop()
            liveFragment.logStatus.error("getNovaCurrentValue api response getting null")
        }
    }

    /**
     * On error the on-demand layout becomes clickable again.
     */
    override fun onResponseError(p0: Any?) {
        liveFragment.fragmentLiveBinding.llOnDemand.isClickable = true
        Progress.stop()
    }

}
