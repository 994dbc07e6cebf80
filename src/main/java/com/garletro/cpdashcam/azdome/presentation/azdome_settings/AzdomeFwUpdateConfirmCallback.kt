/*
 * Acts on the firmware-update prompt. On confirmation it requests the mobile network and hands the
 * device identifiers and OTA data to AzdomeFwDownloadNetworkCallback. Declining does nothing.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.garletro.cpdashcam.azdome.presentation.azdome_settings.ota.AzdomeOtaResponseModel
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils

internal class AzdomeFwUpdateConfirmCallback(
    private val activity: AzdomeSettingsActivity,
    private val DEV_UUID: String,
    private val DEV_MAC: String,
    private val DEV_DevID: String,
    private val data: AzdomeOtaResponseModel,
    private val DEV_Lang: String
) : AlertHandlerClickListener {
    override fun onClick(value: Boolean) {
        if (value) {
            // The download runs on the mobile network. The later upload switches to Wi-Fi in
            // AzdomeFirmwareDownloadListener.
            NetWorkBindUtils.useMobileNetWork(
                activity,
                AzdomeFwDownloadNetworkCallback(
                    activity,
                    DEV_UUID,
                    DEV_MAC,
                    DEV_DevID,
                    data,
                    DEV_Lang
                )
            )
        }
    }
}
