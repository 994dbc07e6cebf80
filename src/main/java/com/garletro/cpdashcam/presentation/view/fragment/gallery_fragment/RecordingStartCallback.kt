/*
 * Handles the reply to a start-recording command. Both outcomes stop the shared progress
 * indicator, then log whether recording started.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.interf.NetCallBack

class RecordingStartCallback(private val fragment:GalleryFragmentNew) : NetCallBack {
    override fun onResponseSuccess(recordingStatus: Any?) {
        Progress.stop()
        // A smart cast for the when below; a reply of any other type throws. Only status 0 is
        // logged, and other values pass silently.
        recordingStatus as CamListCmdBean
        when (recordingStatus.status) {
            0 -> fragment.logStatus.info("Recording Started.")
        }
    }

    override fun onResponseError(recordingStatus: Any?) {
        Progress.stop()
        fragment.logStatus.info("Recording did not start.")
    }
}
