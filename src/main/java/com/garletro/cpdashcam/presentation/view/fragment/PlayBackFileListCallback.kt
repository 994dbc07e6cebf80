/*
 * Handles the network reply for the playback file list. On success it copies the returned files
 * into the fragment's lists and filters them by the selected camera. On an empty result or an
 * exception it shows a no-record toast instead. The progress indicator is stopped on both the
 * success and error paths before any parsing.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.bean.nova.CamFileBean
import com.ld.dashcam.library.interf.NetCallBack

class PlayBackFileListCallback internal constructor(private val fragment: PlayBackFragment) :
    NetCallBack {
    override fun onResponseSuccess(response: Any) {
        // The old list is cleared before the response is inspected, so an empty or failing
        // response leaves mCamFile empty.
        fragment.mCamFile.clear()
        Progress.stop()

        try {

            val allFile = (response as CamFileBean).allFile
            if (allFile == null || allFile.isEmpty()) {
                UITools.displayToast(
                    fragment.requireContext(),
                    fragment.requireActivity(),
                    fragment.resources.getString(R.string.no_record_available),
                    "failure"
                )
                return
            }
            fragment.mCamFile = allFile
            // The shared filtered list and the local copy are reset before refilling, so
            // filterNodeListAccordingToSelectedCamera sees only the files from this response.
            DataStoreConstants.filteredNodeList.clear()
            fragment.mCamFileInLocal.clear()
            fragment.mCamFileInLocal.addAll(fragment.mCamFile)
            fragment.filterNodeListAccordingToSelectedCamera(
                fragment.mCamFileInLocal,
                fragment.selectedCamera
            )

        } catch (ex: Exception) {
            UITools.displayToast(
                fragment.requireContext(),
                fragment.requireActivity(),
                fragment.resources.getString(R.string.no_record_available),
                "failure"
            )
            fragment.filterFileType("All")
            fragment.logStatus.error("Exception in getting nova tek play back files is ${ex.message}")
        }
    }

    override fun onResponseError(response: Any) {

        Progress.stop()
        fragment.logStatus.error("Error to get nova tek playback list${(response as Throwable).localizedMessage}")
    }
}
