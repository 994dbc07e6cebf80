/*
 * Callback that takes an integer progress value, which ProgressInterceptor passes to each wrapped
 * response body.
 */
package com.garletro.cpdashcam.azdome.data.utils.fw_download_progress

interface ProgressListener {
    fun onProgressUpdate(progress: Int)
}
