package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.R

/**
 * Only these exact strings change a control. Any other value, including null, leaves that switch
 * or label as it was.
 */
internal fun SettingsActivity.syncSettingsControls() {
    if (gpsToggleStatus == "ON") {
        activitySettingsBinding.gpsEnableDisable.isChecked = true
    } else if (gpsToggleStatus == "OFF") {
        activitySettingsBinding.gpsEnableDisable.isChecked = false
    }
    if (micStatusValue == "OFF") {
        activitySettingsBinding.toggleAudio.isChecked = false
    } else if (micStatusValue == "ON") {
        activitySettingsBinding.toggleAudio.isChecked = true
    }
    if (deviceVolume == "OFF") {
        activitySettingsBinding.speakerVolumeLbl.text = getString(R.string.off_label)
    } else if (deviceVolume == "VOL4") {
        activitySettingsBinding.speakerVolumeLbl.text = getString(R.string.low_lebel)
    } else if (deviceVolume == "VOL7") {
        activitySettingsBinding.speakerVolumeLbl.text = getString(R.string.medium_lebel)
    } else if (deviceVolume == "VOL10") {
        activitySettingsBinding.speakerVolumeLbl.text = getString(R.string.high_lebel)
    }
}
