/*
 * Opens the parking-monitor options sheet when the hardwire-kit flag is 1 and options are loaded,
 * using the stored default and category ids. Otherwise it shows a toast for whichever condition
 * failed.
 */
package com.garletro.cpdashcam.x21.settings

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools

internal fun X21SettingsActivity.handleParkingMode(isHardWireKitConnected: Int) {
    // Any value but 1, such as 0, counts as no kit connected.
    if (isHardWireKitConnected == 1) {
        try {
            val parkingMonitoringOptionsList = parkingMonitoringOptionsList
            if (parkingMonitoringOptionsList != null && !parkingMonitoringOptionsList.isEmpty()) {
                bottomSheetDialogHeader = getString(R.string.x21_parking_monitor)
                // Returning here skips the no-options toast below.
                openBottomSheetDialog(header = bottomSheetDialogHeader, default_id = parkingMonitoringDefaultID, category_id = parkingMonitoringCategoryId, mOptions = parkingMonitoringOptionsList)
                return
            }
            UITools.displayToast(context = this, activity = this, msg = getString(R.string.sorry_options_is_not_available), msgType = "failure")
        } catch (e: Exception) {
            logStatus.error("btn ParkingMode Exception is ${e.message}")
        }
    } else {
        UITools.displayToast(context = this, activity = this, msg = getString(R.string.parking_record_validation), msgType = "failure")
    }
}
