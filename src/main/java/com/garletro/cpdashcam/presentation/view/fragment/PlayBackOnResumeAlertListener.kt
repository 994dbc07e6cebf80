/*
 * Alert click listener whose onClick ignores its value and does nothing.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener

class PlayBackOnResumeAlertListener : AlertHandlerClickListener {
    override fun onClick(value: Boolean) {}
}
