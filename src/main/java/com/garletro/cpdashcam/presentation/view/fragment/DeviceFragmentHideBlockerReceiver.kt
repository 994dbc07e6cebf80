/*
 * Receives a broadcast, logs its boolean extra hideBlocker (false when the extra is absent) and
 * clears Utility.isLocationUploadServiceRunning.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.garletro.cpdashcam.data.utils.Utility

class DeviceFragmentHideBlockerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        println("Get Notified in onReceive of BroadcastReceiver.")
        val status = intent?.getBooleanExtra("hideBlocker", false)
        println("Hide Blocker Status : $status")

        // The flag is cleared whatever the extra's value, so any broadcast that reaches this
        // receiver marks the location upload service as not running.
        Utility.isLocationUploadServiceRunning = false
        status!!
    }
}
