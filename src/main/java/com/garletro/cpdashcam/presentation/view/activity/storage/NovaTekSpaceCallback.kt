/*
 * Handles the camera's reply to a free-space query by turning the byte count into a GiB value
 * rounded to two decimals, showing it, and passing it on to the total-capacity step. Errors log
 * and show a failure toast.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage

import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.bean.nova.NovaCamSDBean
import com.ld.dashcam.library.interf.NetCallBack
import kotlin.jvm.internal.Ref

/**
 * remainingCapacity is a shared mutable holder, so other code holding it sees the value written
 * here.
 */
class NovaTekSpaceCallback(private val remainingCapacity: Ref.DoubleRef,
    private val activity: StorageActivity
) : NetCallBack {
    override fun onResponseSuccess(response: Any) {
        Progress.stop()
        val data = response as NovaCamSDBean
        val bytes = data.value.toLong()
        remainingCapacity.element = activity.bytesToGibibytes(bytes)
        remainingCapacity.element = activity.roundOffToTwoDecimalPlaces(remainingCapacity.element)
        activity.storageBinding.tvFreeSpace.setText("${remainingCapacity.element} GB")
        activity.getNovaTekTotalCapacity(remainingCapacity.element)
    }
    override fun onResponseError(e: Any) {
        Progress.stop()
        activity.logStatus.info("Unable to get remaining sd card space for nova tek.")
        UITools.displayToast(activity, activity, "Unable to get remaining sd card space", "failure")
    }
}
