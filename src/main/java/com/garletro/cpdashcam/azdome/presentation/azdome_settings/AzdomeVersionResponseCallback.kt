/*
 * Turns the device's FW_VERSION reply into the displayed software version. The reply's text form
 * is rewritten as JSON and parsed. Its ver value is stored in the shared holder and shown in the
 * text view. Every path, including null replies, errors and parse exceptions, shows the text view
 * and hides the loader, and a null reply also shows a warning toast.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.interf.NetCallBack
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class AzdomeVersionResponseCallback(
    private val activity: AzdomeSettingsActivity,
    private val versionNumber: Ref.ObjectRef<String>,
    private val tvSoftwareVersion: TextView,
    private val versionLoader: ProgressBar
) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        try {
            if (response != null) {
                var fwVersionArray = response.toString()
                // A map-style string such as {ver=1.2.3} becomes {"ver":"1.2.3"} through the
                // non-greedy group, so JSONObject can parse it.
                val regex = Regex("\\{ver=(.*?)\\}")
                fwVersionArray =
                    regex.replace(fwVersionArray, "{\"ver\":\"$1\"}")
                val responseObj = JSONObject(fwVersionArray)
                activity.logStatus.info("VERSION Number $fwVersionArray")
                // optString with a null fallback leaves the holder null when ver is missing.
                versionNumber.element = responseObj.optString("ver", null)
                tvSoftwareVersion.visibility = View.VISIBLE
                versionLoader.visibility = View.GONE
                tvSoftwareVersion.text = versionNumber.element
            } else {
                tvSoftwareVersion.visibility = View.VISIBLE
                versionLoader.visibility = View.GONE
                UITools.displayToast(
                    activity,
                    activity,
                    "Not able to get firmware version, try again",
                    "warning"
                )
                activity.logStatus.info("Getting FW_VERSION on response null")
            }

        } catch (e: Exception) {
            tvSoftwareVersion.visibility = View.VISIBLE
            versionLoader.visibility = View.GONE
            activity.logStatus.error("Error getting FW_VERSION ${e.message}")
        }
    }

    override fun onResponseError(error: Any?) {
        tvSoftwareVersion.visibility = View.VISIBLE
        versionLoader.visibility = View.GONE
        activity.logStatus.error("Getting FW_VERSION on response error $error")
    }
}
