package com.garletro.cpdashcam.data.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.SettingCallback

/**
 * Location permission and GPS checks used before GPS data is fetched from a camera.
 */
object PermissionUtils {

    private const val LOCATION_PERMISSION_REQUEST_CODE = 123

    fun isAccessFineLocationGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    fun requestAccessFineLocationPermission(activity: Activity, requestId: Int) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            requestId
        )
    }

    /** True when the GPS provider is switched on. */
    fun getGPSStatus(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /** True when GPS or network location is switched on. */
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** Asks the user to switch location on; "Settings" opens the system's location settings. */
    fun showGPSNotEnabledDialog(context: Context) {
        AlertDialog.Builder(context)
            .setMessage("Please Enable GPS.")
            .setCancelable(false)
            .setPositiveButton(R.string.settings) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Set once the request has been shown in this run; a later refusal may be for good. */
    private var fineLocationRequested = false

    /**
     * Asks for fine location. Once the user has refused it, the system may show no request again:
     * the callback then opens the caller's way to the settings.
     */
    fun requestPermissions(activity: Activity, callback: SettingCallback) {
        if (fineLocationRequested || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            callback.openSettingDialog()
        } else {
            fineLocationRequested = true
            requestAccessFineLocationPermission(activity, LOCATION_PERMISSION_REQUEST_CODE)
        }
    }
}
