/*
 * Shows the generic something-went-wrong text as a failure toast, the same message and style as
 * the Novatek error toast.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

internal class NovatekSuccessToast(private val gfn: GalleryFragmentNew) {
    fun show(){
        UITools.displayToast(gfn.requireContext(), gfn.requireActivity(), gfn.getString(R.string.something_went_wrong), "failure")
    }
}
