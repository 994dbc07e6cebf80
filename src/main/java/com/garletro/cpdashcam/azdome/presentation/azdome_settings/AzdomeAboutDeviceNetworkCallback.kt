/*
 * Reacts to the result of a network request. When a network is available, it asks the device
 * through jlManager for its FW_VERSION topic. The reply goes to a timeout-wrapped
 * AzdomeVersionResponseCallback, which fills the shared versionNumber holder and the version
 * views. If no network is available or the request throws, the loader is hidden and the version
 * text is shown.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import android.net.Network
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback
import kotlin.jvm.internal.Ref

/**
 * versionNumber is a mutable holder shared with the response callback, so the caller can read the
 * version once it arrives.
 */
internal class AzdomeAboutDeviceNetworkCallback(
    private val activity: AzdomeSettingsActivity,
    private val tvSoftwareVersion: TextView,
    private val versionLoader: ProgressBar,
    private val versionNumber: Ref.ObjectRef<String>
) : NetworkCallback {
    override fun onNetworkStart() {

    }

    override fun onNetworkAvailable(network: Network?) {
        activity.logStatus.info("Getting FW VERSION")

        try {
            activity.jlManager.getDeviceTopicInfo(
                activity,
                "FW_VERSION",
                TimeoutNetCallBack(
                    AzdomeVersionResponseCallback(
                        activity,
                        versionNumber,
                        tvSoftwareVersion,
                        versionLoader
                    )
                )
            )

        } catch (e: Exception) {
            tvSoftwareVersion.visibility = View.VISIBLE
            versionLoader.visibility = View.GONE
            e.printStackTrace()
            activity.logStatus.info("Getting FW_VERSION exception generated $Unit")
        }
    }

    override fun onNetworkUnavailable() {
        tvSoftwareVersion.visibility = View.VISIBLE
        versionLoader.visibility = View.GONE
    }
}
