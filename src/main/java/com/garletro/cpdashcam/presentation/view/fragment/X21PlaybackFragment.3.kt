package com.garletro.cpdashcam.presentation.view.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.SettingCallback
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.PermissionUtils
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.databinding.FragmentX21PlaybackBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class X21PlaybackFragment : Hilt_X21PlaybackFragment(), View.OnClickListener, OnMapReadyCallback {
    lateinit var x21PlaybackBinding  : FragmentX21PlaybackBinding
    private var filteredFileType : String = ""
    lateinit var activity : AppCompatActivity
    lateinit var logStatus : Logger
    private var selectedFileNameByTimeScaler : String = ""
    private var gpsStatus : String = ""
    private var gpsValue : String = ""
    var currentFileNode : FileNode ?=null
    private var latLongList : ArrayList<LatLng> = ArrayList()
    private var commonLatLongList : ArrayList<LatLng> = ArrayList()
    private var uniqueLatLongSet: MutableSet<LatLng> = mutableSetOf()
    var watchLocation = false

    /**
     * Sets the click listeners of the map toggle, the calendar and the file type filter buttons.
     */
    private fun clickListener() = try {

        with(x21PlaybackBinding){
            mapViewListener.setOnClickListener {


                // The camera connection is checked at tap time, so every button is inert except
                // for a toast while the camera is disconnected.
                if(Utility.getX21ConnectionStatus(requireContext())){
                    // mapView is compared with true because the binding variable may be null, and
                    // null is treated like false, which opens the map.
                    if(mapView == true){
                        mapView = false
                        filterLayout = true

                        // Leaving map mode drops all collected points and the watch flag, so the
                        // next map view starts from an empty route.
                        watchLocation = false
                        uniqueLatLongSet.clear()
                        commonLatLongList.clear()
                        latLongList.clear()
                        mapIcon.setImageResource(R.drawable.location_icon)
                    }
                    else
                    {
                        // Only the exact string "Yes" counts as GPS support; an empty or any other
                        // value shows the not-supported toast.
                        if(gpsStatus == "Yes"){
                            // A file must be picked on the time scale before the first GPS
                            // request. The check is skipped while watchLocation is set.
                            if(selectedFileNameByTimeScaler.isEmpty() && !watchLocation) {
                                UITools.displayToast(requireActivity(),requireActivity(),"Please First Choose video from Time Scale","warning")
                            }
                            else {
                                if (PermissionUtils.isAccessFineLocationGranted(activity as DashboardActivity)) {
                                    if (PermissionUtils.isLocationEnabled(activity as DashboardActivity)) {
                                        try {
                                            // GPS data is only requested while mobile data is
                                            // connected; otherwise the user gets the
                                            // internet-connection toast and map mode is left
                                            // unchanged.
                                            if(CheckInternetConnection.isMobileDataConnected(requireContext())){
                                                // Takes a copy of the bound GPS value each time a
                                                // request is made, before the camera answers.
                                                gpsValue = gpsDataObject.globalGPSData
                                                if (Utility.getX21ConnectionStatus(requireContext())) {
                                                    // Runs right before the camera request, on every tap
                                                    // that passes the checks above.
                                                    NetworkUtil.bindProcess2Wifi()
                                                    // If currentFileNode is null, the !! in the argument
                                                    // throws before the request is sent, and the catch
                                                    // below logs it.
                                                    CamWrapper.getInstance().SMCamGetGpsData(
                                                        currentFileNode!!.name
                                                    ) {
                                                        logStatus.info("File Name to get GPS Data : " + currentFileNode!!.name)
                                                        // The callback's argument is JSON text whose
                                                        // "status" field carries HTTP-style codes. A missing
                                                        // "status" field throws here, inside the callback.
                                                        // The catch below does not cover this, because it
                                                        // only wraps the synchronous part of the tap.
                                                        val outputJSON: JsonObject  = Gson().fromJson(it, JsonObject::class.java)
                                                        val statusForCheckCapabilityX21 = outputJSON.get("status").asInt
                                                        val messageForCheckCapabilityX21 = outputJSON.get("message")

                                                        logStatus.info("Status for get gps data :" + statusForCheckCapabilityX21)
                                                        logStatus.info("Message for get gps data :" + messageForCheckCapabilityX21)
                                                        when(statusForCheckCapabilityX21) {
                                                            // 200 switches the layout to map mode. Setting
                                                            // watchLocation lets a later tap proceed even when
                                                            // no file is chosen on the time scale.
                                                            HttpURLConnection.HTTP_OK -> {
                                                                mapView = true
                                                                filterLayout = false
                                                                watchLocation = true
                                                            }
                                                            // 202 means the camera has not finished preparing
                                                            // the GPS data, so the layout stays in filter mode
                                                            // and the user is asked to retry.
                                                            HttpURLConnection.HTTP_ACCEPTED -> {
                                                                // Toasts are posted through lifecycleScope on Main,
                                                                // so they run on the UI thread and are dropped if
                                                                // the fragment's lifecycle has ended.
                                                                lifecycleScope.launch (Dispatchers.Main){
                                                                    mapView = false
                                                                    filterLayout = true
                                                                    UITools.displayToast(
                                                                        requireContext(),
                                                                        requireActivity(),
                                                                        "GPS data is being prepared, please try again",
                                                                        "warning"
                                                                    )
                                                                }

                                                            }
                                                            else -> {
                                                                // Any other status, including error codes, leaves
                                                                // mapView and filterLayout as they were.
                                                                logStatus.info("GPS data " + "service response of X21 :" + messageForCheckCapabilityX21)
                                                                lifecycleScope.launch(Dispatchers.Main) {
                                                                    UITools.displayToast(
                                                                        requireContext(),
                                                                        requireActivity(),
                                                                        "GPS data not available",
                                                                        "warning"
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            else
                                            {
                                                UITools.displayToast(
                                                    requireContext(),
                                                    requireActivity(),
                                                    getString(R.string.check_your_internet_connection),
                                                    "warning"
                                                )
                                            }
                                        } catch (e: Exception) {
                                            // Only exceptions thrown while starting the request
                                            // land here; failures inside the callback happen
                                            // later.
                                            logStatus.error("Exception in GPS data service is : " + e.message)
                                        }
                                    } else {
                                        PermissionUtils.showGPSNotEnabledDialog(activity as DashboardActivity)
                                    }
                                } else {
                                    // Without fine-location permission, the settings callback
                                    // opens this app's details page so the user can grant it
                                    // there.
                                    PermissionUtils.requestPermissions(activity as DashboardActivity, object : SettingCallback {
                                        override fun onSettingClick() {
                                            startActivity(
                                                Intent(
                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.fromParts("package", requireContext().packageName, null)
                                                )
                                            )
                                        }
                                    })
                                }
                            }
                        }
                        else
                        {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.gps_not_support),
                                "warning"
                            )
                        }
                    }

                }
                else
                {
                    UITools.displayToast(
                        requireContext(), requireActivity(),
                        getString(R.string.dash_cam_not_connected),
                        "warning"
                    )
                }
            }

            // Changing the date leaves map mode and clears the collected points before the date
            // picker opens.
            iconCalander.setOnClickListener {
                if(Utility.getX21ConnectionStatus(requireContext())){
                    mapView = false
                    uniqueLatLongSet.clear()
                    commonLatLongList.clear()
                    latLongList.clear()
                    x21PlaybackBinding.mapIcon.setImageResource(R.drawable.location_icon)
                    x21PlaybackBinding.dateIcon.setImageResource(R.drawable.calendar_active_icon)
                    openDateTimeBottomSheet()
                }
                else
                {
                    UITools.displayToast(
                        requireContext(),  requireActivity(),
                        getString(R.string.dash_cam_not_connected),
                        "warning"
                    )
                }
            }


            btnAll.setOnClickListener {
                if(Utility.getX21ConnectionStatus(requireContext())){
                    // Only the All button stores its value in filteredFileType; the other buttons
                    // just apply their filter.
                    filteredFileType = "All"
                    filterFileType("All")
                }
                else
                {
                    UITools.displayToast(
                        requireContext(),  requireActivity(),
                        getString(R.string.dash_cam_not_connected),
                        "warning"
                    )
                }
            }
            btnRegular.setOnClickListener {
                if(Utility.getX21ConnectionStatus(requireContext())){
                    filterFileType("Normal")
                }
                else
                {
                    UITools.displayToast(
                        requireContext(),  requireActivity(),
                        getString(R.string.dash_cam_not_connected),
                        "warning"
                    )
                }
            }
            btnEvents.setOnClickListener {
                if(Utility.getX21ConnectionStatus(requireContext())){
                    println("Filter Category : Event")
                    filterFileType("Event")
                }
                else
                {
                    UITools.displayToast(
                        requireContext(),  requireActivity(),
                        getString(R.string.dash_cam_not_connected),
                        "warning"
                    )
                }


            }
            btnTimeLapse.setOnClickListener {
                if(Utility.getX21ConnectionStatus(requireContext())){
                    filterFileType("Lapse")
                }
                else
                {
                    UITools.displayToast(
                        requireContext(),  requireActivity(),
                        getString(R.string.dash_cam_not_connected),
                        "warning"
                    )
                }
            }

            btnParking.setOnClickListener {
                if(Utility.getX21ConnectionStatus(requireContext())){
                    filterFileType("ParkModel")
                }
                else
                {
                    UITools.displayToast(
                        requireContext(),  requireActivity(),
                        getString(R.string.dash_cam_not_connected),
                        "warning"
                    )
                }
            }
        }
    }catch (e : Exception){
        // This catch covers only setting up the listeners. The listener bodies run later on
        // clicks, outside this try.
        logStatus.error("Exception at Click Listener " + e.message)
    }
}
