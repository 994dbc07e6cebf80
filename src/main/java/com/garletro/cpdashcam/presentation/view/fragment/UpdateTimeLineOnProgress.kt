/*
 * Private extension on PlayBackFragment that simply delegates to updateTimeLine.
 */
package com.garletro.cpdashcam.presentation.view.fragment

private fun PlayBackFragment.updateTimeLineOnProgress() {
    updateTimeLine()
}
