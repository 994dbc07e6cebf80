package com.garletro.cpdashcam.presentation.view.fragment.live

import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.interf.NetCallBack

class RecordingStartCallBack(private val fragment: LiveFragment):NetCallBack {
    override fun onResponseSuccess(recordingStatus: Any?) {
        val recordingStartCmdBean = recordingStatus as CamListCmdBean
        // Only status 0 is logged as started. A success with any other status logs nothing.
        if (recordingStartCmdBean.status == 0) {
            fragment.logStatus.info("Recording Started.")
        }
    }

    override fun onResponseError(recordingStatus: Any?) {
        fragment.logStatus.info("Recording not started.")
    }

}
