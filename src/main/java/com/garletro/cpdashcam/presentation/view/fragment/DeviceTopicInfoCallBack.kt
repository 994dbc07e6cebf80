/*
 * Handles the reply to the device topic info request. On success, the returned value becomes the
 * fragment's MAC address and is compared with each entry in GlobalConstants.mappedDeviceList. A
 * matching entry is marked, its session is saved and Jelly recording starts. If nothing matches, a
 * device type warning is shown. On error, progress stops and a MAC-unavailable alert with a
 * refresh listener appears.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ThreadUtils
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.FragmentDeviceBinding
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.interf.NetCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceTopicInfoCallBack(
    val fragment: DeviceFragment,
    val binding: FragmentDeviceBinding
) : NetCallBack {
    override fun onResponseSuccess(data: Any?) {
        fragment.macAddresses = data.toString()
        fragment.logStatus.info("Device Topic Info service successfully " + data)
        Progress.stop()
        // An empty mapped list skips the matching, the warning, the list refresh and the recording
        // start.
        if (GlobalConstants.mappedDeviceList.isNotEmpty()) {
            GlobalConstants.mappedDeviceList.forEachIndexed { _, it ->
                if (it.mac == fragment.macAddresses) {
                    it.status = true
                    fragment.connectWithRightDevice = true
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.saveMappedDeviceSession(it)
                    }
                }
            }
            ThreadUtils.runOnUiThread {
                if (!fragment.connectWithRightDevice) {
                    fragment.deviceTypeWarning()
                }
                binding.mappedDeviceRcv.adapter?.notifyDataSetChanged()
            }
            // This check runs on the calling thread, not inside the UI block above, so recording
            // may start before the warning or refresh runs.
            if (fragment.connectWithRightDevice) {
                fragment.startJellyRecording()
            }
        }
    }

    override fun onResponseError(data: Any?) {
        Progress.stop()
        fragment.logStatus.info("Error on Getting Mac Address in M200$data")
        fragment.logStatus.info("Device Topic Info service generating error on add device screen.")
        UITools.displayAlertForMacAddressUnavailable(
            fragment.requireContext(),
            RefreshAlertListener(fragment)
        )
    }
}
