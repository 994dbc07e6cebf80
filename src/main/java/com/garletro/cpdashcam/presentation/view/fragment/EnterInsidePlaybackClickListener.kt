package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener

/**
 * An alert click listener whose onClick ignores its Boolean value.
 */
class EnterInsidePlaybackClickListener : AlertHandlerClickListener {
    override fun onClick(value: Boolean) {

    }

}
