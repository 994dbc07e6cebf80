package com.garletro.cpdashcam.presentation.view.fragment

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.SettingCallback
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.PermissionUtils
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), View.OnClickListener, OnMapReadyCallback {

    /**
     * When true, the map may be opened with no time-scale selection. Closing the map resets it to
     * false.
     */
    private var watchLocation: Boolean = false
    /**
     * An empty string means no file has been picked on the time scale yet.
     */
    private var selectedFileNameByTimeScaler: String = ""

    private var filteredFileType: String = ""
    /**
     * latLongList, commonLatLongList and uniqueLatLongSet are always cleared together when the map
     * closes or the calendar opens.
     */
    private var latLongList: ArrayList<LatLng> = ArrayList()
    private var commonLatLongList: ArrayList<LatLng> = ArrayList()
    /**
     * This stays null until a file is chosen. The map paths dereference it with !!, and the camera
     * switch path skips its work when it is null.
     */
    private var currentFileNode: FileNode? = null
    private var uniqueLatLongSet: MutableSet<LatLng> = mutableSetOf()

    /**
     * All three lateinit fields must be set before clickListener runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var logStatus: Logger
    private lateinit var manager: NovaManager

    /**
     * This is compared to the literal "Yes" to decide whether GPS is supported.
     */
    private var gpsStatus: String = ""
    /**
     * Holds GPS text for the DVR path. When it is empty, a download is triggered instead of
     * drawing on the map.
     */
    private var gpsValue: String = ""

    // Sets up the click listeners of the map view, calendar, camera switch and file type filters.
    private fun clickListener() {
        try {
            fragmentPlayBackBinding.apply {

                mapViewListener.setOnClickListener {
                    // Map toggling needs at least one of the four camera types connected.
                    // Otherwise only the not-connected toast is shown.
                    if (Utility.getDVRConnectionStatus(requireContext())
                        || Utility.getNovaTekConnectionStatus(requireContext())
                        || Utility.getJeliConnectionStatus(requireContext())
                        || Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        // Closing the map restores the scale and filter layouts and clears
                        // watchLocation. It also empties all three location collections, so the
                        // next opening starts with no points.
                        if (mapView == true) {
                            mapView = false
                            scaleLayout = true
                            filterLayout = true
                            watchLocation = false
                            uniqueLatLongSet.clear()
                            commonLatLongList.clear()
                            latLongList.clear()
                            mapIcon.setImageResource(R.drawable.location_icon)
                        } else {
                            // Only the exact text "Yes" counts. The empty default, or any other
                            // value, shows gps_not_support instead.
                            if (gpsStatus == "Yes") {
                                // The map can be opened when a file was picked on the time scale,
                                // or when watchLocation is true.
                                if (selectedFileNameByTimeScaler.isNotEmpty() || watchLocation) {
                                    // The host must be a DashboardActivity, or this cast throws
                                    // inside the click handler.
                                    if (PermissionUtils.isAccessFineLocationGranted(activity as DashboardActivity)) {
                                        if (PermissionUtils.isLocationEnabled(activity as DashboardActivity)) {
                                            // A null currentFileNode makes the !! below throw.
                                            // This catch then only logs it, so no download starts
                                            // and no toast is shown.
                                            try {
                                                // GPS data is only fetched while mobile data is
                                                // connected. Without it, a warning toast is the only
                                                // result.
                                                if (CheckInternetConnection.isMobileDataConnected(
                                                        requireContext()
                                                    )
                                                ) {
                                                    // gpsValue is refreshed for every camera type, but
                                                    // only the DVR branch below reads it.
                                                    gpsValue =
                                                        gpsDataObject.getGlobalGPSData()
                                                    if (Utility.getNovaTekConnectionStatus(
                                                            requireContext()
                                                        )
                                                    ) {
                                                        // The process is bound to Wi-Fi before the NovaTek
                                                        // GPS download starts.
                                                        NetworkUtil.bindProcess2Wifi()
                                                        downloadNovaTekFileGPSData(
                                                            currentFileNode!!
                                                        )
                                                    } else if (Utility.getDVRConnectionStatus(
                                                            requireContext()
                                                        )
                                                    ) {
                                                        // An empty gpsValue means nothing is cached yet, so
                                                        // the data is requested from the view model and
                                                        // progress is shown. Otherwise the cached text is
                                                        // drawn straight away after switching the process
                                                        // binding to cellular.
                                                        if (gpsValue.isNullOrEmpty()) {
                                                            playBackViewModel.downloadGPSData()
                                                            Progress.start(requireContext())
                                                        } else {
                                                            NetworkUtil.bindProcess2Cellular()
                                                            renderGPSDataOnGoogleMap(gpsValue)
                                                        }
                                                    } else if (Utility.getF12F32ConnectionStatus(
                                                            requireContext()
                                                        )
                                                    ) {
                                                        // This inner catch keeps an F12F32 failure, such as
                                                        // a null currentFileNode, from reaching the outer
                                                        // handler. Progress may already have started when it
                                                        // fires.
                                                        try {
                                                            logStatus.info(
                                                                "F12F32 GPS Data for file : " +
                                                                        currentFileNode!!.name

                                                            )
                                                            Progress.start(requireContext())
                                                            playBackViewModel.getF12F32GPSData(
                                                                currentFileNode!!.name
                                                            )
                                                        } catch (e: Exception) {
                                                            logStatus.error(
                                                                "Error is in GPS Request of F12F32 : " +
                                                                        e.message
                                                            )

                                                        }
                                                    }
                                                } else {
                                                    UITools.displayToast(
                                                        requireContext(),
                                                        requireActivity() as Activity,
                                                        getString(R.string.check_your_internet_connection),
                                                        "warning"
                                                    )
                                                }
                                            } catch (e: Exception) {
                                                logStatus.error(
                                                    "Exception in GPS data service is : " + e.message
                                                )
                                            }
                                        } else {
                                            PermissionUtils.showGPSNotEnabledDialog(activity as DashboardActivity)
                                        }
                                    } else {
                                        // If permission is granted, only a time-scale selection
                                        // lets the request go on; watchLocation alone does nothing
                                        // on this path. The mobile data check is also not repeated
                                        // here.
                                        PermissionUtils.requestPermissions(
                                            activity as DashboardActivity,
                                            object : SettingCallback {
                                                override fun onSettingCallback(isOkay: Boolean) {

                                                    // A refused permission ends here silently, with no
                                                    // toast.
                                                    if (isOkay) {
                                                        if (selectedFileNameByTimeScaler.isNotEmpty()) {
                                                            if (PermissionUtils.isLocationEnabled(activity as DashboardActivity)) {
                                                                try {
                                                                    if (Utility.getNovaTekConnectionStatus(
                                                                            requireContext()
                                                                        )
                                                                    ) {
                                                                        NetworkUtil.bindProcess2Wifi()
                                                                        // This block is posted to the UI thread, so gpsValue
                                                                        // is set after the current callback returns. Fine
                                                                        // location is checked again first, and gpsValue is
                                                                        // only overwritten when it is still granted.
                                                                        requireActivity().runOnUiThread {
                                                                            if (PermissionUtils.isAccessFineLocationGranted(
                                                                                    requireActivity()
                                                                                )
                                                                            ) {
                                                                                // longLatUrl runs before the stored value under
                                                                                // gpsNovaTekKey is read into gpsValue.
                                                                                longLatUrl()
                                                                                gpsValue =
                                                                                    Utility.getString(
                                                                                        requireContext(),
                                                                                        requireContext().getString(
                                                                                            R.string.gpsNovaTekKey
                                                                                        )
                                                                                    )
                                                                            }
                                                                        }
                                                                    } else if (Utility.getDVRConnectionStatus(
                                                                            requireContext()
                                                                        )
                                                                    ) {
                                                                        // gpsValue is not reloaded from gpsDataObject on
                                                                        // this path, so it holds whatever was last assigned
                                                                        // to it.
                                                                        if (gpsValue.isNullOrEmpty()) {
                                                                            playBackViewModel.downloadGPSData()
                                                                            Progress.start(requireContext())
                                                                        } else {
                                                                            NetworkUtil.bindProcess2Cellular()
                                                                            renderGPSDataOnGoogleMap(
                                                                                gpsValue
                                                                            )
                                                                        }
                                                                    } else if (Utility.getF12F32ConnectionStatus(
                                                                            requireContext()
                                                                        )
                                                                    ) {
                                                                        try {
                                                                            logStatus.info(
                                                                                "F12F32 GPS Data for file : " +
                                                                                        currentFileNode!!.name

                                                                            )
                                                                            Progress.start(requireContext())
                                                                            playBackViewModel.getF12F32GPSData(
                                                                                currentFileNode!!.name
                                                                            )
                                                                        } catch (e: Exception) {
                                                                            logStatus.error(
                                                                                "Error is in GPS Request of F12F32 : " +
                                                                                        e.message
                                                                            )

                                                                        }
                                                                    }
                                                                } catch (e: Exception) {
                                                                    logStatus.error("Exception in Call function is : " + e.message)
                                                                }
                                                            } else {
                                                                PermissionUtils.showGPSNotEnabledDialog(
                                                                    activity as DashboardActivity
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            })
                                    }
                                } else {
                                    UITools.displayToast(
                                        requireActivity(),
                                        requireActivity() as Activity,
                                        "Please First Choose video from Time Scale",
                                        "warning"
                                    )
                                }
                            } else {
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity() as Activity,
                                    getString(R.string.gps_not_support),
                                    "warning"
                                )
                            }
                        }
                    } else {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                }

                // Opening the calendar hides the map and the scale layout and clears stored
                // points. It leaves filterLayout and watchLocation untouched.
                iconCalander.setOnClickListener {

                    if (Utility.getDVRConnectionStatus(requireContext())
                        || Utility.getNovaTekConnectionStatus(requireContext())
                        || Utility.getJeliConnectionStatus(requireContext())
                        || Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        mapView = false
                        scaleLayout = false
                        uniqueLatLongSet.clear()
                        commonLatLongList.clear()
                        latLongList.clear()
                        fragmentPlayBackBinding.mapIcon.setImageResource(R.drawable.location_icon)
                        fragmentPlayBackBinding.dateIcon.setImageResource(R.drawable.calendar_active_icon)
                        fragmentPlayBackBinding.cameraSwitchIcon.setImageResource(R.drawable.switch_camera)
                        openDateTimeBottomSheet()

                    } else {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }

                }

                // The Wi-Fi binding happens before any connection check, so it applies even when
                // no camera branch below matches.
                scaleWithAllCamera.setOnClickListener {
                    NetworkUtil.bindProcess2Wifi()
                    if (Utility.getNovaTekConnectionStatus(requireContext())) {
                        // Success and failure are both ignored, so this request never changes the
                        // screen.
                        manager.getNovaAllMenu(3031, TimeoutNetCallBack(object : NetCallBack {
                            override fun onSuccess(result: String?) {
                            }

                            override fun onFailure(e: Throwable?) {
                            }
                        }))
                    } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                        // This runs on Dispatchers.IO, so onCheckedChwhipButton is called off the
                        // main thread. A null currentFileNode skips the call and leaves
                        // selectedFileNameByTimeScaler unchanged.
                        lifecycleScope.launch(Dispatchers.IO) {
                            currentFileNode?.let {
                                selectedFileNameByTimeScaler = it.name
                                onCheckedChwhipButton()
                            }
                        }
                    }
                }

                btnAll.setOnClickListener {
                    if (Utility.getDVRConnectionStatus(requireContext())
                        || Utility.getNovaTekConnectionStatus(requireContext())
                        || Utility.getJeliConnectionStatus(requireContext())
                        || Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        // filteredFileType is set only here. The other filter buttons pass their
                        // type to filterFileType without storing it.
                        filteredFileType = "All"
                        filterFileType("All")

                    } else {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                }

                btnRegular.setOnClickListener {
                    if (Utility.getDVRConnectionStatus(requireContext())
                        || Utility.getNovaTekConnectionStatus(requireContext())
                        || Utility.getJeliConnectionStatus(requireContext())
                        || Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        filterFileType("Normal")
                    } else {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                }

                btnEvents.setOnClickListener {
                    if (Utility.getDVRConnectionStatus(requireContext())
                        || Utility.getNovaTekConnectionStatus(requireContext())
                        || Utility.getJeliConnectionStatus(requireContext())
                        || Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        println("Filter Category : Event")
                        filterFileType("Event")
                    } else {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                }

                btnTimeLapse.setOnClickListener {

                    if (Utility.getDVRConnectionStatus(requireContext())
                        || Utility.getNovaTekConnectionStatus(requireContext())
                        || Utility.getJeliConnectionStatus(requireContext())
                        || Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        filterFileType("Lapse")
                    } else {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                }

                btnParking.setOnClickListener {
                    if (Utility.getDVRConnectionStatus(requireContext())
                        || Utility.getNovaTekConnectionStatus(requireContext())
                        || Utility.getJeliConnectionStatus(requireContext())
                        || Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        filterFileType("Parking")
                    } else {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // This catch only guards the registration of the listeners. Exceptions thrown later
            // inside a click lambda happen after this block has returned and are not caught here.
            logStatus.error("Exception at Click Listener " + e.message)
        }
    }
}
