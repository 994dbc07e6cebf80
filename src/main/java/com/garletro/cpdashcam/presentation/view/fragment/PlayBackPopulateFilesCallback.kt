/*
 * Callback for the file-list request that stops the progress indicator either way. On success it
 * passes the response text to populateJellyFilteredNodeList, and on error it logs the error.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.interf.NetCallBack

class PlayBackPopulateFilesCallback(private val fragment : PlayBackFragment) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        // Progress is stopped on success and on error.
        Progress.stop()
        // A null response becomes the string "null" here.
        fragment.populateJellyFilteredNodeList(response.toString())
    }

    override fun onResponseError(error: Any?) {
        Progress.stop()
        fragment.logStatus.error("Exception in getDevicesAllFiles() is : $error")
    }
}
