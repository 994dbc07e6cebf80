/*
 * Network callback that takes the device's reply as the fragment's MAC address. It checks that MAC
 * against GlobalConstants.mappedDeviceList, then either turns recording off or shows the
 * wrong-device alert. On error it only logs.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.interf.NetCallBack

class PlayBackMacAddressCallback(private val fragment : PlayBackFragment) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        fragment.macAddresses = response.toString()
        fragment.logStatus.info("Device Topic Info service successfully $response")

        if (GlobalConstants.mappedDeviceList.isNotEmpty()) {
            for (item in GlobalConstants.mappedDeviceList) {
                // An exact, case-sensitive string match. Each match clears
                // DataStoreConstants.filteredNodeList.
                if (item.mac == fragment.macAddresses) {
                    fragment.isDeviceAdded = true
                    DataStoreConstants.filteredNodeList.clear()
                }
            }
        }

        // isDeviceAdded is set here but never reset, so a true left from an earlier call still
        // counts.
        if (fragment.isDeviceAdded) {
            fragment.doRecordingOff()
        } else {
            UITools.displayAlertForWrongDeviceConnection(fragment.requireContext(), PlayBackWrongDeviceAlertListener())
        }
    }

    override fun onResponseError(response: Any?) {
        fragment.logStatus.error("Error on getting MAC Address from Jelly Service in PlayBack. $response")
    }

}
