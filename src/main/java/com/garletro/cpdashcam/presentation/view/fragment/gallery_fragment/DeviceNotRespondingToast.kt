/*
 * Shows a failure-styled toast from the gallery fragment telling the user the device is not
 * responding and to try again.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

internal fun showDeviceNotRespondingToast(fragment: GalleryFragmentNew) {
    UITools.displayToast(
        fragment.requireContext(),
        fragment.requireActivity(),
        fragment.getString(R.string.device_is_not_responding_please_try_again),
        "failure"
    )
}
