/*
 * Answers a delete confirmation alert: a yes runs the fragment's SD card deletion, while a no
 * empties the pending delete list so nothing stays queued.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener

class DeleteConfirmListener(private val fragment: GalleryFragmentNew): AlertHandlerClickListener {
    override fun onClick(isClickedValue: Boolean) {
         if (isClickedValue) {
             fragment.deleteFileFromSDCard()
         } else {
             fragment.downLoadDeleteFileArrayList.clear()
         }
    }
}
