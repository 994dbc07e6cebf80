/*
 * Receives the jelly file-list result. Both outcomes stop the progress indicator; a success passes
 * the response as text to populateJellyFilteredNodeList, and an error is only printed.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.interf.NetCallBack

class JellyNetCallback(private val fragment:PlayBackFragment) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        Progress.stop()
        fragment.populateJellyFilteredNodeList(response.toString())
    }

    override fun onResponseError(error: Any?) {
        Progress.stop()
        println("in error : $error")
    }
}
