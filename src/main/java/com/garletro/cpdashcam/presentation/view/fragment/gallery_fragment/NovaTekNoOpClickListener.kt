/*
 * Alert click listener that ignores the click, for alerts that need no follow-up.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener

class NovaTekNoOpClickListener : AlertHandlerClickListener {
    override fun onClick(clicked: Boolean) {}

}
