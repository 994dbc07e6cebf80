/*
 * Shows a failure toast with the something_went_wrong string. The fragment must be attached, since
 * requireContext and requireActivity throw otherwise.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

class SomethingWentWrongToast(private val fragment:GalleryFragmentNew) {
    fun show(){
        UITools.displayToast(
            fragment.requireContext(),
            fragment.requireActivity(),
            fragment.getString(R.string.something_went_wrong),
            "failure"
        )
    }
}
