package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.interf.NetCallBack

class PlayBackPopulateFilesCallback(private val fragment : PlayBackFragment) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        // Progress is stopped only on success; onResponseError just logs.
        Progress.stop()
        // A null response reaches the parser as the text "null".
        fragment.populateJellyFilteredNodeList(response.toString())
    }

    override fun onResponseError(error: Any?) {
        fragment.logStatus.error("Exception in getDevicesAllFiles() is : $error")
    }
}
