/*
 * Handles the camera's reply to a list command: status 0 leads on to fetching files of the chosen
 * type, while any other status or a transport error stops the progress indicator and reports the
 * problem.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.constant.Constant
import com.ld.dashcam.library.interf.NetCallBack

internal class NovatekVideoListCallback(private val gfn: GalleryFragmentNew, private val fileType: Constant.FileType): NetCallBack {
    override fun onResponseSuccess(response: Any) {
        // The cast is unchecked, so a response of any other type throws ClassCastException.
        val bean = response as CamListCmdBean
        // Progress is left running on status 0, where requestVideoFileType takes over the flow.
        if (bean.status != 0) Progress.stop()
        if (bean.status == 0) {
            gfn.logStatus.info("Requesting to get Video File in Novatek")
            gfn.requestVideoFileType(fileType)
        } else if (bean.status == -13) {
            UITools.displayToast(gfn.requireContext(), gfn.requireActivity(), gfn.getString(R.string.operating_too_fast), "failure")
        } else if (bean.status == -11 || bean.status == -12 || bean.status == -7) {
            UITools.displayToast(gfn.requireContext(), gfn.requireActivity(), gfn.getString(R.string.insufficient_sd_card_capacity), "failure")
        } else {
            UITools.displayToast(gfn.requireContext(), gfn.requireActivity(), gfn.getString(R.string.failed), "failure")
        }
    }

    override fun onResponseError(o: Any) {
        Progress.stop()
        gfn.logStatus.error("Error While go to setting form live : $o")
    }

}
