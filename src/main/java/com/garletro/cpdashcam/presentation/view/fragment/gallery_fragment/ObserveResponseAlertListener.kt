/*
 * An alert click listener that takes no action for either button choice.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener

class ObserveResponseAlertListener:AlertHandlerClickListener{
    override fun onClick(value: Boolean) {
    }
}
