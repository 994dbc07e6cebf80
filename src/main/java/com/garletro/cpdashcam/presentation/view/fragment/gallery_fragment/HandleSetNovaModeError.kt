package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.view.View

/**
 * The NovaTek camera did not switch to playback mode, so no file list follows: the list is hidden
 * and the user is told that the device did not respond. Runs on the main thread.
 */
internal fun handleSetNovaModeError(fragment: GalleryFragmentNew) {
    fragment.fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE
    showDeviceNotRespondingToast(fragment)
}
