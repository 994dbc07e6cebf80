package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.bean.nova.CamCmdBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack

class MacAddressCallBack(private val fragment: LiveFragment) : NetCallBack {
    override fun onResponseSuccess(macAddressData: Any?) {
        // Progress stops before the cast, so the indicator is hidden whatever the payload turns
        // out to be.
        Progress.stop()
        val macAddressCmdBean: CamCmdBean = macAddressData as CamCmdBean
        fragment.macAddresses = macAddressCmdBean.string
        // Playback only starts for a paired MAC address. Otherwise the device-type warning is
        // shown instead.
        val result = fragment.getPairedDeviceMacStatus(fragment.macAddresses)
        if (result) {
            fragment.connectWithRightDevice = true
            fragment.getRtspUrl()
            fragment.fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            // The mic state is requested next, so the mute icon matches this device.
            fragment.manager.getNovaMicState(TimeoutNetCallBack(MicStatusCallBack(fragment)))
            println("Play with right device of M580")
            fragment.startPlayFromUrl()
        } else {
            fragment.logStatus.info("Try to Opening Live Screen with UnMapped Device.")
            fragment.deviceTypeWarning()
        }
    }

    override fun onResponseError(p0: Any?) {
        Progress.stop()
        fragment.logStatus.error("Error on Getting Mac Address : $p0")
    }
}
