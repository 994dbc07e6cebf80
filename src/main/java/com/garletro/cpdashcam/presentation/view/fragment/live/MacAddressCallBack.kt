/*
 * Handles the MAC address reply by storing the address on the fragment and checking it with
 * getPairedDeviceMacStatus. If it matches, the device is marked as the right one, the RTSP URL is
 * fetched, the top layout is shown, the mic state is requested through a TimeoutNetCallBack around
 * NovaMicStatusCallBack and playback starts. Otherwise the code only logs and shows the
 * device-type warning.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.bean.nova.CamCmdBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack

class MacAddressCallBack(private val liveFragment: LiveFragment) : NetCallBack {
    override fun onResponseSuccess(macAddressData: Any?) {
        Progress.stop()
        val macAddressInfoBean: CamCmdBean = macAddressData as CamCmdBean
        liveFragment.macAddresses = macAddressInfoBean.string
        val whichDeviceCanBeMapped =
            liveFragment.getPairedDeviceMacStatus(liveFragment.macAddresses)
        if (whichDeviceCanBeMapped) {
            liveFragment.connectWithRightDevice = true
            liveFragment.getRtspUrl()
            liveFragment.fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            liveFragment.manager.getNovaMicState(
                TimeoutNetCallBack(
                    NovaMicStatusCallBack(liveFragment)
                )
            )
            println("Play with right device for M580.")
            liveFragment.startPlayFromUrl()
        } else {
            liveFragment.logStatus.info("Try to Opening Live Screen with UnMapped Device.")
            liveFragment.deviceTypeWarning()
        }
    }

    /**
     * On error no connection flag is set and playback does not start.
     */
    override fun onResponseError(p0: Any?) {
        Progress.stop()
        liveFragment.logStatus.error("Error on Getting Mac Address : $p0")

    }
}
