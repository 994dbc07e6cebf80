/*
 * Shows a failure toast with the unable_to_get_picture_file string. The fragment must be attached,
 * or requireContext and requireActivity throw.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

class UnableToGetPictureFileToast1(private val fragment:GalleryFragmentNew) {
    fun show() {
        UITools.displayToast(
            fragment.requireContext(),
            fragment.requireActivity(),
            fragment.getString(R.string.unable_to_get_picture_file),
            "failure"
        )
    }
}
