/*
 * Implements the location settings success callback as a function object whose body does nothing.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.google.android.gms.location.LocationSettingsResponse

class DeviceFragmentEnableGpsListener : (LocationSettingsResponse) -> Unit {
    override fun invoke(locationSettingsResponse: LocationSettingsResponse) {
        // Not handled
    }
}
