/*
 * Shows the same unable_to_get_picture_file failure toast. It needs an attached fragment, because
 * requireContext and requireActivity throw when detached.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

class UnableToGetPictureFileToast2(private val fragment:GalleryFragmentNew) {
    fun show() {
        UITools.displayToast(
            fragment.requireContext(),
            fragment.requireActivity(),
            fragment.getString(R.string.unable_to_get_picture_file),
            "failure"
        )
    }
}
