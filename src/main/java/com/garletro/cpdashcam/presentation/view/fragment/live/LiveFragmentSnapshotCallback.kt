/*
 * Handles the snapshot command's result: both outcomes stop the Progress indicator, success shows
 * a toast chosen by status, and an error is only logged.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.interf.NetCallBack

internal class LiveFragmentSnapshotCallback(private val outer: LiveFragment) : NetCallBack {

    override fun onResponseSuccess(response: Any) {
        val resultData = response as CamListCmdBean
        Progress.stop()
        // Only status 0 counts as captured; any other status shows the failure toast.
        if (resultData.getStatus() == 0) {
            UITools.displayToast(outer.requireContext(), outer.requireActivity(), outer.getString(R.string.snapshot_captured_successfully), "success")
        } else {
            UITools.displayToast(outer.requireContext(), outer.requireActivity(), outer.getString(R.string.failure_message), "failure")
        }
    }

    override fun onResponseError(o: Any) {
        Progress.stop()
        // The cast runs after Progress.stop, so a non-Throwable payload throws ClassCastException
        // with the indicator already stopped.
        val e = o as Throwable
        outer.logStatus.error("Capture in Recording of Novatek Error ${e.message}")
    }
}
