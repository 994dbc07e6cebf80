/*
 * Stops the progress indicator and hands the response, as a string, to the owner to build its
 * filtered file list.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.interf.NetCallBack

class LedPlaybackCallback(private val owner: PlayBackFragment) : NetCallBack {

    override fun onResponseSuccess(response: Any?) {
        Progress.stop()
        // A null response becomes the string "null", because toString on a nullable receiver does
        // not throw.
        owner.populateJellyFilteredNodeList(response.toString())
    }

    /**
     * Errors stop the progress indicator and are only logged.
     */
    override fun onResponseError(p0: Any?) {
        Progress.stop()
        owner.logStatus.error("Exception in getDevicesAllFiles() is : $p0")
    }
}
