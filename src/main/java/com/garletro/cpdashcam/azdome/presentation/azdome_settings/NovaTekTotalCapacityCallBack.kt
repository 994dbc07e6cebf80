/*
 * Completes the SD card capacity line once the caller already knows the remaining space: the
 * reply's byte count is converted to gibibytes, rounded to two decimals, written into the shared
 * DoubleRef so the caller can read it, and shown beside remainingCapacity. A null reply and any
 * exception during the cast or formatting are only logged, while an error reply logs and shows a
 * failure toast.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.bean.nova.NovaCamSDBean
import com.ld.dashcam.library.interf.NetCallBack
import kotlin.jvm.internal.Ref

internal class NovaTekTotalCapacityCallBack(
    private val totalCapacity: Ref.DoubleRef,
    private val activity: AzdomeSettingsActivity,
    private val remainingCapacity: Double
): NetCallBack {

    override fun onResponseSuccess(pObject: Any?) {
        try {
            if (pObject != null) {
                val resp = pObject as NovaCamSDBean
                //This is required to show Total Capacity on Settings UI.
                totalCapacity.element = activity.bytesToGibibytes(resp.value.toLong())
                totalCapacity.element = activity.roundOffToTwoDecimalPlaces(totalCapacity.element)
                // The text takes the form remaining GB/total GB, e.g. 12.5 and 29.72 give "12.5
                // GB/29.72 GB".
                activity.settingsActivityBinding.tvTotalCapacity.text = "${remainingCapacity}".toString() + " GB" + "/" + totalCapacity.element.toString() + " GB"
            } else {
                activity.logStatus.error("NTK getSdCardTotalCapacity api response getting null")
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            activity.logStatus.error("NTK getSdCardTotalCapacity api response success exception $exception")
        }
    }

    override fun onResponseError(pObject: Any?) {
        activity.logStatus.error("NTK getSdCardTotalCapacity api onResponseError $pObject")
        UITools.displayToast(activity, activity, "Unable to get SdCard Total Capacity", "failure")
    }

}
