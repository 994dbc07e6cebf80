/*
 * Answers the confirmation for deleting locally stored files. A yes passes the fragment the item
 * count held in the shared IntRef.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import kotlin.jvm.internal.Ref

class DeleteLocalConfirmListener(private val fragment:GalleryFragmentNew,private val deletedItemCount: Ref.IntRef) :
    AlertHandlerClickListener {
    override fun onClick(isClickedValue: Boolean) {
        if (isClickedValue) {
            // The count is read when the button is clicked, so changes made to the shared ref
            // after the alert opened are still used.
            fragment.callDeleteFileLocally(deletedItemCount.element)
        } else {
            if (fragment.localImageArrayList.size == 0) fragment.localImageArrayList.clear()
        }
    }
}
