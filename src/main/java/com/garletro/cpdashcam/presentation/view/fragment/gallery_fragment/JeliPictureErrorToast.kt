/*
 * Shows the gallery fragment's unable-to-get-picture failure toast; the fragment must be attached,
 * as requireContext and requireActivity throw otherwise.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

internal class JeliPictureErrorToast(private val gfn: GalleryFragmentNew) {
    fun show(){
        UITools.displayToast(gfn.requireContext(), gfn.requireActivity(), gfn.getString(R.string.unable_to_get_picture_file), "failure")
    }
}
