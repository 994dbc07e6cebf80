/*
 * Shows a failure toast saying the video file could not be fetched, using the attached gallery
 * fragment's context and activity.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

internal class JeliVideoErrorToast(private val gfn: GalleryFragmentNew) {
    fun show(){
        UITools.displayToast(gfn.requireContext(), gfn.requireActivity(), gfn.getString(R.string.unable_to_get_video_file), "failure")
    }
}
