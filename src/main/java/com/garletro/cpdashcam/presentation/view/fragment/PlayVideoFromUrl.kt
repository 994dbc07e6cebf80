/*
 * Saves the URL as the fragment's full-screen file name, then plays it from time converted to
 * Long.
 */
package com.garletro.cpdashcam.presentation.view.fragment

fun playVideoFromUrl(fragment: PlayBackFragment, fileDownloadUrl: String, time: Int) {
    fragment.logStatus.info("play() function invoked for nextVideo")
    fragment.fullScreenFileName = fileDownloadUrl
    fragment.play(fragment.fullScreenFileName, time.toLong())
}
