/*
 * Shows the unable-to-get-video-file text as a failure toast, the same message and style as the
 * video error toast.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

internal class JeliVideoSuccessToast(private val gfn: GalleryFragmentNew) {
    fun show(){
        UITools.displayToast(gfn.requireContext(), gfn.requireActivity(), gfn.getString(R.string.unable_to_get_video_file), "failure")
    }
}
