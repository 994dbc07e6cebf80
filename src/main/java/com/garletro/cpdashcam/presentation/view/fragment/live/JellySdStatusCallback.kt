/*
 * Reads the SD card reply from a Jelly device and continues the live-screen status chain. A
 * present card leads to a settings request handled by DeviceSettingCallback. A missing, unknown or
 * failed reply shows the no-SD-card label instead. The parsed state string and a card-present flag
 * are written to LiveFragment, where other code can read them.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import com.garletro.cpdashcam.R
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack

class JellySdStatusCallback(private val fragment: LiveFragment) :
    NetCallBack {
    override fun onResponseSuccess(result: Any?) {
        try {
            // A null result is treated as no card, and the state fields on the fragment are left
            // unchanged.
            if (result == null) {
                fragment.fragmentLiveBinding.recordingStatus.text =
                    fragment.getString(R.string.no_sd_card)
                fragment.fragmentLiveBinding.recordingStatus.visibility =
                    View.VISIBLE
            } else {

                // The SD state is the value between "online=" and the closing brace
                fragment.jellySD = result.toString().substringAfter("online=")
                    .substringBefore("}")

                // For reply text such as {online=1} the parse gives "1". If "online=" is absent,
                // substringAfter returns the whole text, which then matches neither branch and
                // falls to the else case.
                if (fragment.jellySD == "0") {
                    fragment.jellySDCardStatus = false
                    fragment.logStatus.info("SD status value is " + fragment.jellySD)
                    fragment.fragmentLiveBinding.recordingStatus.text =
                        fragment.getString(R.string.no_sd_card)
                    fragment.fragmentLiveBinding.recordingStatus.visibility =
                        View.VISIBLE
                } else if (fragment.jellySD == "1") {
                    fragment.jellySDCardStatus = true
                    fragment.logStatus.info("SD status value is " + fragment.jellySD)
                    // Recording state is only queried once a card is confirmed, so
                    // DeviceSettingCallback never runs for a reply of "0".
                    fragment.jlManager.getCurrentSetting(
                        TimeoutNetCallBack(
                            DeviceSettingCallback(fragment)
                        )
                    )
                } else {
                    fragment.fragmentLiveBinding.recordingStatus.text =
                        fragment.getString(R.string.no_sd_card)
                    fragment.fragmentLiveBinding.recordingStatus.visibility =
                        View.VISIBLE
                    // jellySDCardStatus is not touched for unrecognised values, so it keeps
                    // whatever the last "0" or "1" reply set.
                    fragment.logStatus.info("Undefined SD status value is : " + fragment.jellySD)
                    fragment.logStatus.info("SD Status not detected")
                }

                fragment.logStatus.info("Jelly SD Status info response $result")
            }

        } catch (exc: Exception) {
            // Any exception thrown while parsing or updating the views is only logged, so the
            // label keeps its previous state.
            fragment.logStatus.error("Getting Null Value for sd status service ${exc.message}")
        }
    }

    override fun onResponseError(result: Any?) {
        fragment.fragmentLiveBinding.recordingStatus.text =
            fragment.getString(R.string.no_sd_card)
        fragment.fragmentLiveBinding.recordingStatus.visibility = View.VISIBLE
        // jellySD here still holds the value from the last successful parse, not anything taken
        // from this error.
        fragment.logStatus.info("Undefined SD status value is : " + fragment.jellySD)
        fragment.logStatus.info("SD Status not detected")
        fragment.logStatus.info("Jelly SD Status info response on Error $result")
    }

}
