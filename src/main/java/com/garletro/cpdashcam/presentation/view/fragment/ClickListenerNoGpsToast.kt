/*
 * Switches the playback screen to the map view with the filter panel hidden, sets the fragment's
 * location-watching flag, then warns that no GPS data was found.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.databinding.FragmentX21PlaybackBinding
import com.garletro.cpdashcam.presentation.UITools

internal fun clickListenerNoGpsToast(
    binding: FragmentX21PlaybackBinding,
    fragment: X21PlaybackFragment,
) {
    binding.mapView = true
    binding.filterLayout = false
    fragment.watchLocation = true

    UITools.displayToast(
        fragment.requireContext(),
        fragment.requireActivity(),
        "No GPS Data Found.",
        "warning"
    )
}
