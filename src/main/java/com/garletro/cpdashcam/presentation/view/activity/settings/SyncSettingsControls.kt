/*
 * Copies values cached on the activity into the settings controls: the GPS switch, the audio
 * switch and the speaker volume label. Each value is matched against known constants, and a value
 * that matches none leaves its control unchanged.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants

internal fun SettingsActivity.syncSettingsControls() {
    // GPS status is compared as the plain strings "ON" and "OFF". Any other string, including an
    // empty one, keeps the switch's current state.
    if (gpsToggleStatus == "ON") {
        activitySettingsBinding.gpsEnableDisable.isChecked = true
    } else if (gpsToggleStatus == "OFF") {
        activitySettingsBinding.gpsEnableDisable.isChecked = false
    }
    if (micStatusValue == GlobalConstants.MIC_OFF) {
        activitySettingsBinding.toggleAudio.isChecked = false
    } else if (micStatusValue == GlobalConstants.MIC_ON) {
        activitySettingsBinding.toggleAudio.isChecked = true
    }
    // Only the four volume constants set a label. A value outside them leaves the previous label
    // text in place.
    if (deviceVolume == DataStoreConstants.VOLUME_OFF_VALUE) {
        activitySettingsBinding.speakerVolumeLbl.text = getString(R.string.off_label)
    } else if (deviceVolume == DataStoreConstants.VOLUME_LOW_VALUE) {
        activitySettingsBinding.speakerVolumeLbl.text = getString(R.string.low_lebel)
    } else if (deviceVolume == DataStoreConstants.VOLUME_MID_VALUE) {
        activitySettingsBinding.speakerVolumeLbl.text = getString(R.string.medium_lebel)
    } else if (deviceVolume == DataStoreConstants.VOLUME_HIGH_VALUE) {
        activitySettingsBinding.speakerVolumeLbl.text = getString(R.string.high_lebel)
    }
}
