/*
 * Runs once the mobile-data network is up for a firmware upgrade, and asks the user whether to
 * download the new version now. The device identifiers given at construction, plus the activity's
 * fileData build time and file name, go to downloadLatestFirmWare only when the user picks the
 * download choice.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import android.net.Network

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback

class FwUpgradeNetworkCallback(
    private val activity: F12F32SettingsActivity,
    private val devUuid: String,
    private val devMac: String,
    private val devDevId: String,
    private val devLang: String
) : NetworkCallback {
    override fun onNetworkStart() {
        activity.logStatus.info("Network start on FW Upgrade")
    }

    override fun onNetworkAvailable(network: Network) {
        activity.logStatus.info("F12F32 FW Upgrade internet is switched to mobile network successfully")
        UITools.alertForUpdateVersion(activity, activity.getString(R.string.download_now), activity.getString(R.string.remind_me_later), activity.getString(R.string.new_update_is_available), object : AlertHandlerClickListener {
            override fun onClick(value: Boolean) {
                // Any false value does nothing. fileData is read when the user taps, not when the
                // alert opens.
                if (value) {
                    activity.downloadLatestFirmWare(devUuid, devMac, devDevId, activity.fileData.buildDateTime, activity.fileData.fileName, devLang)
                }
            }
        })
    }

    /**
     * If the network cannot be obtained, a generic error toast is shown and no download starts.
     */
    override fun onNetworkUnavailable() {
        activity.logStatus.error("F12F32 FW Upgrade internet is not switched to mobile network")
        UITools.displayToast(activity, activity, activity.getString(R.string.something_went_wrong), "failure")
    }
}
