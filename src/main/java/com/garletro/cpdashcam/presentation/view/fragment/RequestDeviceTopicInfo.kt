/*
 * Waits two seconds, then asks jlManager for the device's MAC address topic. The reply goes to
 * DeviceTopicInfoCallBack, wrapped in a TimeoutNetCallBack. The live link is logged once the
 * request call returns.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.FragmentDeviceBinding
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import kotlinx.coroutines.delay

suspend fun DeviceFragment.requestDeviceTopicInfo(
    binding: FragmentDeviceBinding
) {
    delay(2000)
    jlManager.getDeviceTopicInfo(
        requireContext(), "MAC_ADDRESS",
        TimeoutNetCallBack(
            DeviceTopicInfoCallBack(this, binding)
        )
    )
    logStatus.info("Streaming URL for Jelly is : " + GlobalConstants.LIVE_SCREEN_LINK_M_200.toString())
}
