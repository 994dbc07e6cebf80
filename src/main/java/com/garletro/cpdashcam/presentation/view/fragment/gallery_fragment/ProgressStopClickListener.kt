/*
 * Alert click listener that stops the shared progress indicator on any click, whatever the clicked
 * flag.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.data.utils.Progress

class ProgressStopClickListener : AlertHandlerClickListener {
    override fun onClick(clicked: Boolean) {
        Progress.stop()
    }

}
