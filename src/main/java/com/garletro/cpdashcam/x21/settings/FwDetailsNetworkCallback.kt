/*
 * Handles the network result before a firmware download. When the network is available, it shows
 * an update alert. If the user confirms, it starts the progress indicator and calls
 * downloadLatestFirmWare with the stored device UUID, MAC, id and language, plus the build date
 * and file name from the OTA response. When no network is available, it logs an error and shows a
 * generic failure toast.
 */
package com.garletro.cpdashcam.x21.settings

import android.net.Network
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.ota.AzdomeOtaResponseModel
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback

internal class FwDetailsNetworkCallback(private val activity: X21SettingsActivity, private val DEV_UUID: String, private val DEV_MAC: String, private val DEV_DevID: String, private val data: AzdomeOtaResponseModel, private val DEV_Lang: String) : NetworkCallback {
    /**
     * Only logs; the screen does not change when the request starts.
     */
    public override fun onNetworkStart() {
        activity.logStatus.info("Network start on X21 FW Upgrade")
    }

    public override fun onNetworkAvailable(network: Network?) {
        activity.logStatus.info("X21 FW Upgrade internet is switched to mobile network successfully")
        UITools.alertForUpdateVersion(context = activity, btnOkName = activity.getString(R.string.download_now), btnCancelName = activity.getString(R.string.remind_me_later), msg = activity.getString(R.string.new_update_is_available), alertHandlerClickListener = object : AlertHandlerClickListener {
            public override fun onClick(value: Boolean) {
                // When value is false nothing happens: no download starts and progress stays off.
                if (value) {
                    Progress.start(activity)
                    activity.downloadLatestFirmWare(DEV_UUID, DEV_MAC, DEV_DevID, data.buildDateTime, data.fileName, DEV_Lang)
                }
            }
        })
    }

    public override fun onNetworkUnavailable() {
        activity.logStatus.error("F12F32 FW Upgrade internet is not switched to mobile network")
        UITools.displayToast(context = activity, activity = activity, msg = activity.getString(R.string.something_went_wrong), msgType = "failure")
    }
}
