/*
 * Answers a download confirmation alert: a yes hands control to the fragment, which downloads the
 * selected files from the SD card.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener

class DownloadConfirmListener(private val fragment:GalleryFragmentNew) : AlertHandlerClickListener {
    override fun onClick(isClickedValue: Boolean) {
        if (isClickedValue) {
            fragment.downLoadFileFromSDCard()
        } else {
            if (fragment.downFileNameArrayList.size == 0) fragment.downFileNameArrayList.clear()
        }
    }
}
