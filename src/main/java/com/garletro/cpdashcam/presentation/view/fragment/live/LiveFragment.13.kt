package com.garletro.cpdashcam.presentation.view.fragment.live

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.AzdomeSettingsActivity
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.data.recording_response.RecordingStatusResponse
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.ld.dashcam.library.constant.Constant
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.videolan.libvlc.IVLCVout

@AndroidEntryPoint
class LiveFragment : Fragment(), IVLCVout.Callback, View.OnClickListener, OnMapReadyCallback, BackPressedListener {

    private val LOCATION_PERMISSION_REQUEST_CODE: Int
    /**
     * One shared instance so that stopLocationUpdate() removes exactly the callback that
     * requestLocation() registered; a new instance would leave updates running.
     */
    private val locationCallback = LiveFragmentLocationCallback()
    var connectWithRightDevice = false
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    var option: String? = null

    /**
     * The caller must already hold location permission; without it the request throws
     * SecurityException, which is caught and logged.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        try {
            // Updates aim for every 1000 ms but may come as often as every 500 ms, and only after
            // the device has moved at least 5 m.
            val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1 * 1000L)
                .setMinUpdateDistanceMeters(5f)
                .setMinUpdateIntervalMillis(500L)
                .build()

            fusedLocationClient
                .requestLocationUpdates(
                    request,
                    locationCallback,
                    Looper.getMainLooper()
                )
                .addOnSuccessListener {
                    logStatus.info("Location updates request SUCCESS.")
                }
                .addOnFailureListener { exception ->
                    logStatus.error("Location updates FAILED: ${exception.message}")
                }
        } catch (e: Exception) {
            logStatus.error("Exception at requestLocation() is ${e.message}")
        }
    }

    private fun addPolyLine(newLatLng: LatLng) {
        try {
            logStatus.info("addPolyline function is invoked")
            // The coroutine is tied to the fragment lifecycle and is cancelled when it is
            // destroyed. The surrounding catch only covers launching, not failures inside
            // addPolyLineBlock.
            lifecycleScope.launch(Dispatchers.Main) {
                addPolyLineBlock(newLatLng, this@LiveFragment)
            }
        } catch (e: Exception) {
            logStatus.error("exception at Live poly line draw ${e.message}")
        }
    }

    lateinit var manager: NovaManager
    var jellySD: String? = null
    lateinit var jlManager: JlManager
    lateinit var logStatus: Logger

    /* Asks the user to grant location permission from the app settings screen */
    fun showLocationPermissionsDialog(context: Context) {
        try {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Need Permissions")
            builder.setMessage("This app needs Location Permission to use this feature. You can also grant Location Permission in app settings.")
            builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
                dialog.cancel()
                logStatus.info("user goes to GPS enable setting.")
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The "package:<packageName>" URI makes the settings screen open this app's
                // details page.
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                // The result is delivered to the hosting activity under
                // LOCATION_PERMISSION_REQUEST_CODE, not to this fragment.
                ActivityCompat.startActivityForResult(
                    activity as DashboardActivity,
                    intent,
                    LOCATION_PERMISSION_REQUEST_CODE,
                    arguments
                )
            }

            builder.setNegativeButton("Cancel") { dialog, which ->
                logStatus.info("GPS enable setting cancelled by user in live screen")
                dialog.cancel()
            }
            builder.show()
        } catch (e: Exception) {
            logStatus.error("exception at showLocationPermissionsDialog() is : ${e.message}")
        }
    }

    // check connected device MAC with paired MAC List
    fun getPairedDeviceMacStatus(macAddresses: String): Boolean {
        // The flag is only ever set to true here and never cleared. A no-match or an empty list
        // returns whatever the field already held, and duplicate MACs change nothing.
        for (i in GlobalConstants.mappedDeviceList) {
            if (i.mac == macAddresses) {
                connectWithRightDevice = true
            }
        }
        return connectWithRightDevice
    }

    fun deviceTypeWarning() {
        UITools.displayAlertForWrongDeviceConnection(
            requireContext(),
            DeviceTypeWarningListener()
        )
    }

    private fun stopLocationUpdate() {
        try {
            logStatus.info("stopLocationUpdate() invoked")
            //remove location call back
            fusedLocationClient.removeLocationUpdates(locationCallback)
        } catch (e: Exception) {
            logStatus.error("exception at stopLocationUpdate() is : ${e.message}")
        }
    }


    /*time sync api will request , to make in sync time of NOVA and mobile*/
    private fun callTimeSyncAPI() {
        logStatus.info("Time Sync API Invoked...")
        val currentDate: Date =
            Calendar.getInstance().time //getting Current system date & time for time syncing
        // Fields are joined with '$' in the order year, month, day, hour, minute, second, using
        // the default locale and the phone's time zone.
        val sdf = SimpleDateFormat("yyyy\$MM\$dd\$HH\$mm\$ss")
        val strDate: String = sdf.format(currentDate)
        getSettingViewModel().syncTime(strDate)
    }

    private fun doRecordingOff() {
        // Nova is checked first; if neither camera type reports a connection, nothing happens and
        // no progress dialog is shown.
        if (Utility.getNovaTekConnectionStatus(requireContext())) {
            logStatus.info("Go to Settings while connected with M580.")
            Progress.start(requireContext())
            manager!!.getNovaRecordState(
                TimeoutNetCallBack(
                    object : NetCallBack {
                        override fun onResponseSuccess(response: Any) {
                            // A non-Boolean response throws ClassCastException here.
                            val isRecording: Boolean = response as Boolean
                            logStatus.info("Recording Status while go to Settings connected with M580 is $isRecording.")
                            // While recording, the hand-off to settings is left to
                            // StopRecordNetCallBack; this method stops Progress only on the
                            // already-stopped and error paths.
                            if (isRecording) {
                                manager!!.stopRecord(
                                    2001,
                                    TimeoutNetCallBack(
                                        StopRecordNetCallBack(this@LiveFragment)
                                    )
                                )
                            } else {
                                logStatus.info("Recording Already Stopped while go to Settings for M580")
                                Progress.stop()
                                UITools.switchActivity(
                                    requireActivity(),
                                    AzdomeSettingsActivity::class.java,
                                    false
                                )
                            }
                        }

                        override fun onResponseError(o: Any) {
                            Progress.stop()
                            logStatus.error("Error in Nova Record State : $o")
                        }
                    })
            )
        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            Progress.start(requireContext())
            logStatus.info("Go to Settings while connected with M200 or W22.")
            jlManager!!.startRecord(requireContext(), false, TimeoutNetCallBack(
                object : NetCallBack {
                    override fun onResponseSuccess(p0: Any?) {
                        Progress.stop()
                        val response =
                            Gson().fromJson(p0.toString(), RecordingStatusResponse::class.java)
                        logStatus.info("Recording Status While Go to Settings connected with M200 or W22. ${response.status}")
                        // Only status "0" counts as stopped and opens settings. Any other value
                        // keeps the user on this screen with a retry message.
                        if (response.status == "0") {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                "Recording Stopped."
                            )
                            UITools.switchActivity(
                                requireActivity(),
                                AzdomeSettingsActivity::class.java,
                                false
                            )
                        } else {
                            logStatus.info("Recording not stopped while go to settings for W22 or M200.")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.recording_is_not_stopped_please_try_again),
                                "failure"
                            )
                        }

                    }

                    override fun onResponseError(o: Any) {
                        Progress.stop()
                        // With jellySD equal to "0", an error still opens settings; otherwise the
                        // user stays here.
                        if (jellySD == "0") {
                            UITools.switchActivity(
                                requireActivity(),
                                AzdomeSettingsActivity::class.java,
                                false
                            )
                        } else {
                            logStatus.error("Error in Stop Recording of Jelly : $o")
                        }
                    }
                }))

        }
    }

    /*1)Call Ntk Events */
    private fun getNtkEventsVideo() {
        val dateList: ArrayList<String> = ArrayList()
        // Set before the request so the file-list callback sees the "Event" option.
        option = "Event"
        val fileList = arrayListOf<CommonFileItem>()
        manager!!.getAllFileList(
            Constant.FileType.Event,
            TimeoutNetCallBack(
                NtkEventsNetCallBack(fileList, this@LiveFragment, dateList)
            )
        )

        // Time sync starts right after the file-list request is queued, not after its response
        // arrives.
        syncNovaTime()
    }

    /*2) Cal JellyEvent*/
    private fun getJelieEventsVideo() {
        try {
            val dateList: ArrayList<String> = ArrayList()
            option = "Event"
            // A fresh manager is created on every call, and its services must start before the
            // file list is requested.
            jlManager = DashCamManagerUtil.getInstance()
                .createManager("dashcam_type_jl") as JlManager
            jlManager!!.startJLServices(requireContext())
            // The inner catch logs file-list failures separately from failures in creating or
            // starting the manager.
            try {
                jlManager!!.getAllFileList(
                    requireContext(),
                    2,
                    TimeoutNetCallBack(
                        JelieEventsNetCallBack(dateList, this@LiveFragment)
                    )
                )
            } catch (e: Exception) {
                logStatus.error("Call Jelly event  api exception generated ${e.message}")
            }
        } catch (e: Exception) {
            logStatus.error("Getting Jelly Events video exception generated ${e.message}")
        }
    }
}
