/*
 * Shows a failure-styled toast saying the picture file could not be fetched, through the gallery
 * fragment it wraps.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

internal class JeliPictureErrorRetryToast(private val gfn: GalleryFragmentNew) {
    fun show(){
        UITools.displayToast(gfn.requireContext(), gfn.requireActivity(), gfn.getString(R.string.unable_to_get_picture_file), "failure")
    }
}
