/*
 * Shows a generic something-went-wrong failure toast through the wrapped gallery fragment, which
 * must be attached when show is called.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

internal class NovatekErrorToast(private val gfn: GalleryFragmentNew) {
    fun show(){
        UITools.displayToast(gfn.requireContext(), gfn.requireActivity(), gfn.getString(R.string.something_went_wrong), "failure")
    }
}
