/*
 * Runs a live-view screen for several dash cam types and picks each behaviour from whichever
 * Utility connection check is true: DVR, Nova, Jeli, F12F32 or X21. Setup in onCreateView,
 * onResume and the map-loaded callback reads the camera's MAC address and matches it against
 * GlobalConstants.mappedDeviceList with getPairedDeviceMacStatus; the stream and the event list
 * start only after a match. Requests go through LiveFragmentViewModel, whose answers arrive in
 * observeResponse and observe12F32ChannelsList, or through the vendor managers and CamWrapper with
 * callbacks. Shared flags such as connectWithRightDevice and gpsStatus gate the buttons, and a
 * Handler loop polls status until onPause.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.AzdomeSettingsActivity
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.common.callback.CameraSwitchListener
import com.garletro.cpdashcam.common.callback.EventsTripsClickListener
import com.garletro.cpdashcam.common.callback.SettingCallback
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.data.f12f32_response_model.capture_image_model.CaptureImageResponse
import com.garletro.cpdashcam.data.f12f32_response_model.common_model.CommonResponseModel
import com.garletro.cpdashcam.data.f12f32_response_model.f12f32_sd_status_model.sd_status_model.SDStatusResponse
import com.garletro.cpdashcam.data.f12f32_response_model.response_and_value_model.CommonResponseModelValue
import com.garletro.cpdashcam.data.f12f32_response_model.sysInfo.F12F32SysInfoResponse
import com.garletro.cpdashcam.data.heart_beat.HeartBeatData
import com.garletro.cpdashcam.data.managers.DeviceManager
import com.garletro.cpdashcam.data.models.setting.Settings
import com.garletro.cpdashcam.data.recording_response.RecordingStatusResponse
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.PermissionUtils
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.data.x21_response_model.X21ResponseStatus
import com.garletro.cpdashcam.data.x21_response_model.x21_playback_response.X21PlaybackResponse
import com.garletro.cpdashcam.databinding.FragmentLiveBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.X21EventPlayerActivity
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingViewModel
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingsActivity
import com.garletro.cpdashcam.presentation.view.activity.video_player.VideoPlayerActivity
import com.garletro.cpdashcam.presentation.view.f12_f32.activity.F12F32SettingsActivity
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.XmlUtil
import com.garletro.cpdashcam.x21.settings.X21SettingsActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ld.dashcam.library.bean.jl.DeviceSettingInfo
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.bean.nova.CamFileALLFileBean
import com.ld.dashcam.library.bean.nova.NovaCamBean
import com.ld.dashcam.library.constant.Constant
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import com.ld.dashsdk.utils.MyJsonParser
import com.tortenia.ffmpegLib.ffmpegWrapper
import dagger.hilt.android.AndroidEntryPoint
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.json.JSONArray
import org.json.JSONObject
import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer
import retrofit2.Response
import tortenia.com.GPCamLib.CamWrapper
import tortenia.com.bean.CamStatusListenerModel
import tortenia.com.common.NetworkUtil

@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment(), IVLCVout.Callback, View.OnClickListener,
    OnMapReadyCallback, BackPressedListener {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared at the end of
     * onDestroyView. Any read of fragmentLiveBinding after that, for example from a camera
     * callback that arrives late, hits the !! in the getter and throws a NullPointerException.
     */
    private var _fragmentLiveBinding: FragmentLiveBinding? = null
    /**
     * Every UI touch in this class goes through this getter, so each use is only valid between
     * onCreateView and onDestroyView.
     */
    internal val fragmentLiveBinding get() = _fragmentLiveBinding!!

    var iPlay = 0
    /**
     * Last X21 microphone state reported by the status listener in getStatusData. The mute button
     * sends its negation, and a successful reply stores the new state here.
     */
    var x21audioStatus = false
    /**
     * Requested X21 microphone state. It is set to !x21audioStatus before SMCamSendAudioOnOff, and
     * the reply handler reads it to choose the toast, the icon and the new x21audioStatus.
     */
    var x21mic = false
    /**
     * Jeli microphone flag. initView seeds it from DeviceSettingInfo.isVideoMic. The mute button
     * sends it as is to setVideoMic and flips it after a successful reply.
     */
    var jeliMicStatus = false
    /**
     * Read only when typeON is computed for the Nova setNovaMic call. false gives typeON 1 and
     * true gives 0.
     */
    var novaMicStatus = false
    /**
     * libVLC and mediaPlayer are created only in the else branch of initVideoPlayer, which means
     * none of the DVR, X21, Jeli or F12F32 checks was true at view creation. onResume and
     * observeMapLastLocation touch them only on the Nova path, and onDestroyView checks
     * isInitialized before it releases them.
     */
    lateinit var libVLC: LibVLC
    lateinit var mediaPlayer: MediaPlayer
    private lateinit var ivlcVout: IVLCVout
    /**
     * Re-created with createManager("dashcam_type_nova") in initView, allDashCamServices,
     * observeMapLastLocation and on every Nova heart-beat tick. Reading it before the first
     * assignment throws UninitializedPropertyAccessException, which the surrounding try blocks
     * catch and log.
     */
    lateinit var manager: NovaManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    /**
     * Both view models are scoped to this fragment through viewModels(). onResume can clear the
     * fragment's viewModelStore after an SD card format, which calls their onCleared.
     */
    internal val liveFragmentViewModel: LiveFragmentViewModel by viewModels()
    private val settingViewModel: SettingViewModel by viewModels()

    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var logHelper: LogHelper

    /**
     * Assigned at the start of onCreateView. Every other method and callback logs through it, so
     * it has to be set before initView or any listener runs.
     */
    lateinit var logStatus: Logger

    /**
     * Created in initView for a Jeli connection and replaced again in allDashCamServices and
     * getJelieEventsVideo. The SD, mic, recording and event calls all go through whichever
     * instance was assigned last.
     */
    lateinit var jlManager: JlManager
    /**
     * Set to an empty list only in initView's X21 branch. getX21EventsVideo clears and refills it
     * on each successful reply before calling showX21Events.
     */
    lateinit var x21EventsList: MutableList<DvrFile>
    var jellySDCardStatus = false
    /**
     * True once the camera's MAC address matches an entry of GlobalConstants.mappedDeviceList.
     * Capture, mic, play/pause, events and settings all check it before acting, and otherwise they
     * call deviceTypeWarning. onPause resets it to false, so every resume has to match the device
     * again.
     */
    var connectWithRightDevice = false
    /**
     * Toggled by the play/pause button. true calls viewIcon and false calls hideIcon. Only the
     * overlay changes and the stream keeps running.
     */
    private var isPlayVideo = true
    /**
     * jellyEventCounter and novaEventCounter go from 0 to 1 the first time events are fetched for
     * those connections. The VLC time/position handlers test them for 0, so that route loads
     * events at most once per fragment instance.
     */
    private var jellyEventCounter = 0
    private var f12F32EventCounter = 0
    private var x21EventCounter = 0
    private var novaEventCounter = 0
    /**
     * Counts re-requests after an empty EVENTS_TRIPS reply. With the <= 2 test the values 0, 1 and
     * 2 each allow a retry, so there are at most three retries before noDataFound shows.
     * GET_ALL_PROPERTY reads the same counter, and onPause resets it to 0.
     */
    private var eventApiCounter = 0
    /**
     * handler posts the polling Runnable that onResume and observeMapLastLocation store in
     * runnable. delay is the period in milliseconds: each run re-posts itself 10 000 ms later
     * until onPause calls removeCallbacks.
     */
    private var handler: Handler = Handler()
    private var runnable: Runnable? = null
    private var delay: Long = 10000 // 10 seconds
    /**
     * false while hideIcon has covered the preview. The fullscreen button then shows "Please
     * Resume Preview" instead of opening the activity, and the VLC progress events do not bring
     * topRelativeLayout back.
     */
    private var liveRecordingVisibility = true
    /**
     * Set from DVR heart-beat replies and F12F32_SD_STATUS replies. It starts true, so a capture
     * is allowed before the first SD report arrives. getScreenCapture shows the insert-card toast
     * while it is false.
     */
    private var sdCardStatus = true
    /**
     * Built in onAttach and registered in onCreateView, so it must exist before registration.
     * onDetach unregisters it from the same activity.
     */
    private lateinit var wifiReceiver: BroadcastReceiver

    /**
     * Becomes true once the map's loaded callback has fired. The flag that gates the one-time
     * device setup and the marker updates is isMapLoaded.
     */
    var isMapTrue = false
    /**
     * Null until onMapReady stores the map. Every use goes through ?. so marker, camera and clear
     * calls do nothing before that.
     */
    var googleMap: GoogleMap? = null
    lateinit var mapFragment: SupportMapFragment

    /**
     * true only between a settings tap on an F12F32 connection and the replies that follow.
     * F12F32_CURRENT_MODE_STATUS, F12F32_STOP_RECORDING and EXIT_F12F32_PLAYBACK read it to choose
     * between opening F12F32SettingsActivity and restarting recording. allDashCamServices resets
     * it.
     */
    private var f12F32Settings = false
    /**
     * Set when an F12F32 event row is tapped. F12F32_STOP_RECORDING then opens VideoPlayerActivity
     * instead of the settings screen. allDashCamServices resets it.
     */
    private var f12F32EventPlay = false
    var lastLocation: Location? = null
    /**
     * Passed to EventTripsAdapter. getEvents and onResume set it to "events", and the Nova and
     * Jeli event fetches set it to "Event".
     */
    var option: String = ""
    /**
     * A "Yes"/"No" string, empty until a device path or the data store sets it. Every check
     * compares it with ==. mapEventVisibility treats any value other than "Yes" like "No", while
     * onResume's combined test skips its setup block for an empty value.
     */
    var gpsStatus: String = ""
    var macAddresses: String = ""
    /**
     * Text after "online=" in the Jeli SD_STATUS reply. Capture handles "0" and "1", and
     * doRecordingOff opens settings on a stop error only when it holds "0".
     */
    var jellySD: String = ""
    /**
     * Status content of the F12F32 Cmd 2133 entry, stored by processCurrentStatusData.
     */
    var f12F32ChannelIndex: String = ""
    var f12F32RearCamStatus: String = ""
    /**
     * Set true at the end of observeMapLastLocation. The first map load runs the device setup
     * there, and later loads skip it. locationCallback draws markers only after it is true, and
     * onResume tests it together with gpsStatus.
     */
    private var isMapLoaded: Boolean = false

    /**
     * Number of options in the Nova menu entry whose cmd is 3028. cameraSwitchingFeature resets it
     * to 0 before each scan, and invokeCameraSwitchingFunction receives it as the sheet size.
     */
    var channelListSize: Int = 0
    /**
     * Latest fix from locationCallback. observeMapLastLocation centres the map on it, and onPause
     * copies GlobalConstants.UserLocation back into it when gpsStatus is "Yes".
     */
    var lastKnownLatLong: LatLng? = null

    /**
     * Value sent with Nova command 2007. It is 1 when novaMicStatus is false and 0 when it is
     * true.
     */
    private var typeON = 0
    /**
     * Alpha animation that makes the recording label blink. initView starts it.
     */
    lateinit var anim: Animation
    /**
     * Holds the BottomSheetDialog from the last Nova camera-switch tap, so it can be reached after
     * the switch command answers.
     */
    private var f12F32CameraDialog: BottomSheetDialog? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Both margin params are captured in initView from the live view and the logo. The casts throw
     * if the layout gives those views other params, and initView's catch then logs the error.
     */
    private var liveViewLayoutParams: ViewGroup.MarginLayoutParams? = null
    private var logoImageLayoutParams: ViewGroup.MarginLayoutParams? = null

    /**
     * Tracks the DVR and F12F32 mic icon: true means the icon shows the mic as on. setAudioOnOff
     * sends the opposite state, true sending false, and a successful reply flips this flag and the
     * icon together.
     */
    var isMuteButtonClick = false

    private val isFrontCam = true
    /**
     * Only one position marker is kept. locationCallback removes this marker before adding the
     * next one.
     */
    var currentMarker: Marker? = null

    private var isMic = false

    /**
     * Request code passed both to the fine-location permission request and to the app-settings
     * activity started from showLocationPermissionsDialog.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 123

    /**
     * wifiReceiver is built here so it already exists when onCreateView registers it with the
     * activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeWiFiReceiverListener()
    }

    /**
     * Inflates the binding and then sets up, in order, the logger, location client, map, Wi-Fi
     * receiver, views, observers and player, and finally asks for location permission. A single
     * try wraps all of it, so an exception skips the remaining steps but the root view is still
     * returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _fragmentLiveBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_live, container, false
        )

        try {
            logStatus = logHelper.getLogger("Live Screen")
            //Location
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
            // The map fragment is looked up in the child fragment manager. The as? cast followed
            // by !! turns a missing or wrongly typed fragment into a NullPointerException, which
            // the catch below logs, and the rest of onCreateView is skipped.
            mapFragment =
                (childFragmentManager.findFragmentById(R.id.mapLive) as? SupportMapFragment)!!
            // getMapAsync is requested only after forceCellularNet invokes its callback. It is
            // launched on Dispatchers.Main because the Maps SDK requires that call on the main
            // thread.
            NetworkUtil.forceCellularNet {
                logStatus.info("Map Fragment Found.")
                lifecycleScope.launch(Dispatchers.Main) {
                    mapFragment.getMapAsync(this@LiveFragment)
                }
            }

            // Register the BroadcastReceiver for WiFi state changes
            val intentFilter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            // Registered on the activity rather than the fragment, so onDetach has to unregister
            // from that same activity.
            requireActivity().registerReceiver(wifiReceiver, intentFilter)

            // The order matters. initView sets gpsStatus for Nova, Jeli and F12F32 synchronously
            // before mapEventVisibility reads it. observeResponse has to be attached before any
            // view-model request answers. initVideoPlayer then picks the player type from the same
            // connection checks.
            initView()

            observeResponse()

            initVideoPlayer()

            // The spinner stays visible until a player event, startPlayFromUrl or a failed check
            // hides it.
            fragmentLiveBinding.progressBar.visibility = View.VISIBLE
            // When isAccessFineLocationGranted returns true, requestAccessFineLocationPermission
            // is called with LOCATION_PERMISSION_REQUEST_CODE. Otherwise requestPermissions is
            // given a SettingCallback whose openSettingDialog shows showLocationPermissionsDialog.
            if (PermissionUtils.isAccessFineLocationGranted(activity as DashboardActivity)) {
                PermissionUtils.requestAccessFineLocationPermission(
                    activity as DashboardActivity,
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            } else {
                PermissionUtils.requestPermissions(
                    activity as DashboardActivity,
                    object : SettingCallback {
                        override fun openSettingDialog() {
                            showLocationPermissionsDialog(activity as DashboardActivity)
                        }
                    })
            }

        } catch (e: Exception) {
            logStatus.info("Exception on changing network request in Live Fragment : $e")
        }
        return fragmentLiveBinding.root
    }

    /**
     * Receives fused location updates that requestLocation asks for on the main looper. Each
     * result updates lastKnownLatLong and GlobalConstants.UserLocation and extends the route
     * through addPolyLine. When isMapLoaded and lastLocation are both set, it also replaces the
     * marker and moves the camera. A null lastLocation throws at !! and is only logged.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            try {
                val location = locationResult.lastLocation
                // get the latitude and longitude from the location object
                val latitude: Double = location!!.latitude
                val longitude: Double = location.longitude

                lastKnownLatLong = LatLng(latitude, longitude)
                // onPause reads GlobalConstants.UserLocation back into lastKnownLatLong when
                // gpsStatus is "Yes".
                GlobalConstants.UserLocation = lastKnownLatLong!!

                logStatus.info("onLocationResult() invoked.")
                // The polyline is extended for every fix, even before the map has loaded. The
                // drawing itself happens in addPolyLineBlock on the main thread.
                addPolyLine(LatLng(latitude, longitude))

                // The marker work is launched on Main so it touches the map on the UI thread
                // whatever thread delivered the fix.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (isMapLoaded && lastLocation != null) {
                        // Removing the previous marker first keeps one marker on screen.
                        currentMarker?.remove()
                        val markerOptions = MarkerOptions().position(
                            LatLng(
                                lastKnownLatLong!!.latitude,
                                lastKnownLatLong!!.longitude
                            )
                        ) // set the marker position
                            .title("Current Location").icon(
                                Utility.bitmapFromVector(
                                    requireContext(),
                                    R.drawable.blue_marker
                                )
                            )
                        // googleMap?. turns the marker and camera move into nothing before
                        // onMapReady. The camera is set to zoom 25 with bearing 0 and tilt 0,
                        // centred on the same fix as the marker.
                        googleMap?.apply {
                            currentMarker = addMarker(markerOptions)
                            moveCamera(
                                CameraUpdateFactory.newCameraPosition(
                                    CameraPosition.Builder()
                                        .target(
                                            LatLng(
                                                lastKnownLatLong!!.latitude,
                                                lastKnownLatLong!!.longitude
                                            )
                                        ).zoom(25f).bearing(0f) // Set the desired zoom level here
                                        .tilt(0f) // Maintain a flat (2D) view
                                        .build()
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                logStatus.error("onLocationChanged Exception is ==========> " + e.message)
            }
        }
    }

    /**
     * Prepares the controls and starts vendor services for the active connection. Each branch sets
     * gpsStatus and mapView: Nova and F12F32 "Yes", Jeli "No", X21 by model number. Click
     * listeners are attached last, so a failure earlier in the try leaves the buttons without
     * them.
     */
    private fun initView() {
        try {
            // Hidden by default. The Nova and F12F32 branches below show it again, and onResume
            // hides it once more.
            fragmentLiveBinding.llCameraSwitchLayout.visibility = View.GONE
            logoImageLayoutParams = fragmentLiveBinding.logoIcon.layoutParams as ViewGroup.MarginLayoutParams
            liveViewLayoutParams =
                fragmentLiveBinding.liveViewLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Dispatchers.Main dispatches after initView returns, so the stored GPS flag is
            // assigned after the branch values below and after mapEventVisibility has already used
            // them. requestLocation starts only when the stored value is "Yes".
            lifecycleScope.launch(Dispatchers.Main) {
                gpsStatus = deviceDetailStoreManager.getGPSSupportStatus(requireContext())
                if (gpsStatus == "Yes") {
                    requestLocation()
                }
                println("GPS Status in initView() : $gpsStatus")

            }
            // Nova connection: camera switching is allowed, GPS is treated as present and the Nova
            // services are started with the hosting activity.
            if (Utility.getNovaTekConnectionStatus(requireContext())) {
                try {
                    fragmentLiveBinding.llCameraSwitchLayout.visibility = View.VISIBLE
                    gpsStatus = "Yes"
                    fragmentLiveBinding.mapView = true
                    // The cast to NovaManager throws if the factory returns another type, and the
                    // catch only prints the message.
                    manager =
                        DashCamManagerUtil.getInstance()
                            .createManager("dashcam_type_nova") as NovaManager
                    manager.startNovaServices(activity)
                } catch (novaException: Exception) {
                    println("NovaTek Exception --> ${novaException.message}")
                }

            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                try {
                    gpsStatus = "No"
                    fragmentLiveBinding.mapView = false
                    jlManager =
                        DashCamManagerUtil.getInstance()
                            .createManager("dashcam_type_jl") as JlManager
                    jlManager.startJLServices(requireContext())
                    // The reply is cast to DeviceSettingInfo. isVideoMic true gives jeliMicStatus
                    // true with mic_icon, and false gives mic_off_icon.
                    jlManager.getCurrentSetting(TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(response: Any?) {
                            // Both outcomes stop Progress, which closes any progress dialog open
                            // at that moment.
                            Progress.stop()
                            if ((response as DeviceSettingInfo).isVideoMic) {
                                jeliMicStatus = true
                                fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
                            } else {
                                jeliMicStatus = false
                                fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
                            }

                        }

                        override fun onResponseError(error: Any?) {
                            Progress.stop()
                            logStatus.error("Error while getting current setting data of Jieli. $error")
                        }
                    }))
                } catch (jieLiException: Exception) {
                    Progress.stop()
                    println("Jieli Exception --> ${jieLiException.message}")
                }

            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                fragmentLiveBinding.llCameraSwitchLayout.visibility = View.VISIBLE
                gpsStatus = "Yes"
                fragmentLiveBinding.mapView = true
                observe12F32ChannelsList()


            } else if (Utility.getX21ConnectionStatus(requireContext())) {

                try {
                    fragmentLiveBinding.logoIcon.visibility = View.GONE
                    x21EventsList = arrayListOf()
                    // Launched on the view lifecycle scope, so the work is cancelled if the view
                    // is destroyed before the model number has been read.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        if (deviceDetailStoreManager.getDevModelNumber(requireContext()) == "CP-F24") {
                            gpsStatus = "Yes"

                        } else if (deviceDetailStoreManager.getDevModelNumber(requireContext()) == "CP-W24") {
                            gpsStatus = "No"

                        }
                        // The map panel is shown only for "Yes". Any other value hides it.
                        fragmentLiveBinding.mapView = gpsStatus == "Yes"
                    }
                } catch (e: Exception) {
                    logStatus.error("Exception in getting model number in x21 on live screen : ${e.message}")
                }
            }


            // Fades from 0 to 1 over 400 ms after a 40 ms offset and reverses forever, which gives
            // the recording label a steady blink.
            fragmentLiveBinding.apply {
                anim = AlphaAnimation(0.0f, 1.0f)
                anim.duration = 400
                anim.startOffset = 40
                anim.repeatMode = Animation.REVERSE
                anim.repeatCount = Animation.INFINITE
                recordingStatus.startAnimation(anim)
                // Both panels start hidden. mapEventVisibility then decides between the map and
                // the event list from liveEventPlay and the current gpsStatus.
                noDataFound = false
                relativeRecyclerViewLayout = false
                mapEventVisibility(gpsStatus)
            }

            // All of these views share one listener, and onClick tells them apart by comparing the
            // clicked view with each binding field.
            fragmentLiveBinding.back.setOnClickListener(this)
            fragmentLiveBinding.goToSettings.setOnClickListener(this)
            fragmentLiveBinding.fullScreen.setOnClickListener(this)
            fragmentLiveBinding.minScreen.setOnClickListener(this)
            fragmentLiveBinding.captureImage.setOnClickListener(this)
            fragmentLiveBinding.muteAudio.setOnClickListener(this)
            fragmentLiveBinding.llEvents.setOnClickListener(this)
            fragmentLiveBinding.tryAgain.setOnClickListener(this)
            fragmentLiveBinding.trips.setOnClickListener(this)

            fragmentLiveBinding.playPause.setOnClickListener(this)

            fragmentLiveBinding.llOnDemand.setOnClickListener(this)
            fragmentLiveBinding.llDashCam.setOnClickListener(this)
        } catch (e: Exception) {
            // Closes any progress dialog left open if setup fails partway.
            Progress.stop()
            logStatus.error("initView() error on Live Screen : " + e.message)
        }
    }

    /**
     * Compares the clicked view with binding views and re-checks the active connection at tap
     * time, so behaviour follows the current connection even if it changed after initView. Inner
     * try blocks handle per-button errors, and the outer one logs anything they miss.
     */
    override fun onClick(view: View) {
        try {
            when (view) {
                // Uses the generated navigation action to the device list.
                fragmentLiveBinding.back -> {
                    try {
                        val action =
                            LiveFragmentDirections.actionLiveFragmentToDeviceFragment()
                        findNavController().navigate(action)
                    } catch (ex: Exception) {
                        logStatus.error("Error on Back from Live Screen to Device list screen " + ex.message)
                    }
                }
                // Binds the process to Wi-Fi first so the commands reach the camera. DVR opens
                // SettingsActivity only for a matched device. Nova and Jeli must stop recording
                // first through doRecordingOff. X21 opens settings and then clears CamWrapper's
                // command queue. F12F32 asks for the current mode and leaves the decision to
                // observeResponse.
                fragmentLiveBinding.goToSettings -> {
                    NetworkUtil.bindProcess2Wifi()
                    if (Utility.getDVRConnectionStatus(requireContext())) {
                        if (connectWithRightDevice) {
                            logStatus.info("Go to Settings while connected with LD01/LD02.")
                            UITools.switchActivity(requireActivity() as Activity, SettingsActivity::class.java, false)
                        } else {
                            deviceTypeWarning()
                        }
                    } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                        doRecordingOff()
                    } else if (Utility.getJeliConnectionStatus(requireContext())) {
                        doRecordingOff()
                    } else if (Utility.getX21ConnectionStatus(requireContext())) {
                        logStatus.info("Dash Cam Is connected while go to setting")
                        GlobalConstants.isInitPlay = false
                        UITools.switchActivity(requireActivity() as Activity, X21SettingsActivity::class.java, false)
                        CamWrapper.getInstance().SMCamClearCommandQueue();
                    } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                        logStatus.info("Dash cam Is connected with F12-32 while go to setting")
                        Progress.start(requireContext())
                        // Set before the request so that the F12F32_CURRENT_MODE_STATUS reply
                        // takes the settings branch and does not restart recording.
                        f12F32Settings = true
                        liveFragmentViewModel.getF12F32CurrentModeStatus()
                    } else {
                        logStatus.info("Dash Cam not connected while go to setting")
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                }
                // Needs any active connection. X21 also clears isInitPlay before leaving.
                // LiveViewFullscreenActivity opens only while the preview is showing, that is
                // while liveRecordingVisibility is true.
                fragmentLiveBinding.fullScreen -> {
                    if (Utility.getDVRConnectionStatus(requireContext()) || Utility.getNovaTekConnectionStatus(
                            requireContext()
                        ) || Utility.getF12F32ConnectionStatus(requireContext()) || Utility.getX21ConnectionStatus(
                            requireContext()
                        ) || Utility.getJeliConnectionStatus(requireContext())
                    ) {
                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            GlobalConstants.isInitPlay = false
                        }
                        logStatus.info("full screen button clicked.")
                        if (liveRecordingVisibility) {
                            UITools.switchActivity(
                                requireActivity() as Activity,
                                LiveViewFullscreenActivity::class.java,
                                false
                            )
                        } else {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity() as Activity, "Please Resume Preview",
                                "warning"
                            )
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
                // Takes a snapshot on the camera. DVR and F12F32 share getScreenCapture, which
                // checks the device match and the SD flag. Nova, Jeli and X21 first check
                // recording or SD state through their own APIs.
                fragmentLiveBinding.captureImage -> {
                    try {
                        NetworkUtil.bindProcess2Wifi()
                        if (Utility.getDVRConnectionStatus(requireContext())) {
                            getScreenCapture()
                        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            getScreenCapture()
                        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                            // Nova: the recording state decides the action. While recording, a
                            // capture is sent with 2017 and LiveFragmentSnapshotCallback gets the
                            // result. Otherwise Progress stops and recording is started with 2001
                            // through RecordingStartCallBack, and no picture is taken on that tap.
                            Progress.start(requireContext())
                            manager.getNovaRecordState(TimeoutNetCallBack(object : NetCallBack {
                                override fun onResponseSuccess(recordStatus: Any?) {
                                    if (recordStatus as Boolean) {
                                        manager.captureInRecording(
                                            2017, TimeoutNetCallBack(LiveFragmentSnapshotCallback(this@LiveFragment))
                                        )
                                    } else {
                                        Progress.stop()
                                        manager.startRecord(
                                            2001, TimeoutNetCallBack(RecordingStartCallBack(this@LiveFragment))
                                        )
                                    }
                                }
                                override fun onResponseError(recordStatus: Any?) {
                                    Progress.stop()
                                    logStatus.error("Something went wrong in getting Recording Status of Novatek.")
                                }
                            }))
                        } else if (Utility.getJeliConnectionStatus(requireContext())) {
                            // Jeli: services are restarted before the SD_STATUS topic is read, and
                            // the reply decides whether takePhoto is sent.
                            Progress.start(requireContext())
                            jlManager.startJLServices(requireContext())
                            jlManager.getDeviceTopicInfo(requireContext(),
                                "SD_STATUS", TimeoutNetCallBack(object : NetCallBack {
                                    override fun onResponseSuccess(t: Any?) {
                                        try {
                                            // A null reply only logs and returns, so no photo is
                                            // attempted.
                                            if (t == null) {
                                                logStatus.info("SD status response of Jelly : " + t)
                                                return
                                            } else {
                                                // The SD card flag is the value after "online=" up to the closing brace
                                                jellySD =
                                                    t.toString().substringAfter("online=").substringBefore("}")
                                                // Example: a reply whose text is "{online=1}" gives
                                                // jellySD "1", so takePhoto runs and CaptureCallback
                                                // gets the result, while "{online=0}" shows the
                                                // insert-card toast. Any other text stops Progress
                                                // and only logs.
                                                if (jellySD == "0") {
                                                    logStatus.info("SD status response of Jelly : " + jellySD)
                                                    UITools.displayToast(
                                                        requireContext(),
                                                        requireActivity() as Activity,
                                                        "Please Insert SD Card.", "warning"
                                                    )
                                                } else if (jellySD == "1") {
                                                    logStatus.info("SD status response of Jelly : " + jellySD)
                                                    jlManager.takePhoto(
                                                        requireContext(),
                                                        TimeoutNetCallBack(CaptureCallback(this@LiveFragment))
                                                    )
                                                } else {
                                                    Progress.stop()
                                                    logStatus.info("Undefined SD status value is : " + jellySD)
                                                    logStatus.info("SD Status not detected")
                                                }
                                            }
                                            logStatus.info("Jelly SD Status info response " + t)
                                        } catch (ex: Exception) {
                                            Progress.stop()
                                            logStatus.error("Getting Null Value for sd status service " + ex.message)
                                        }
                                    }
                                    override fun onResponseError(t: Any?) {
                                        Progress.stop()
                                        logStatus.error("Jelly SD Status info response on Error " + t)
                                    }
                                }))
                        } else if (Utility.getX21ConnectionStatus(requireContext())) {
                            println("Capture Clicked")
                            Progress.start(requireContext())
                            lifecycleScope.launch(Dispatchers.IO) {
                                var captureSent = false
                                // Capture is driven from the camera status listener. Only the
                                // first status reported after the tap is used, and it decides
                                // whether to take the picture at once or to start recording first.
                                CamWrapper.getInstance().SMSetCamStatusListener { status: String ->
                                    if (captureSent) return@SMSetCamStatusListener
                                    captureSent = true
                                    println("X21 Recording Status: $status")
                                    // The status JSON is mapped to CamStatusListenerModel, and
                                    // message.recordStatus chooses between capturing at once and
                                    // starting recording first.
                                    val model = Gson().fromJson(status, CamStatusListenerModel::class.java)
                                    if (model.message.recordStatus) {
                                        println("X21 Recording Started.")
                                        // Already recording: the picture is requested directly. A
                                        // reply status of 200 gives the success toast and any
                                        // other status the failure toast, both on Main.
                                        CamWrapper.getInstance()
                                            .SMCamSendCapturePicture { cameraControlCallback: String ->
                                                Progress.stop()
                                                val resultModel: JsonObject =
                                                    Gson().fromJson(cameraControlCallback, JsonObject::class.java)
                                                val status = resultModel.get("status").asInt
                                                // The UI work is launched on Dispatchers.Main, away
                                                // from whatever thread delivers the CamWrapper
                                                // callback.
                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    if (status == 200) {
                                                        logStatus.info("X21 Saving Image to SD Card")
                                                        UITools.displayToast(
                                                            requireContext(),
                                                            requireActivity() as Activity,
                                                            "Saving Image to SD Card.",
                                                            "success"
                                                        )
                                                    } else {
                                                        logStatus.error("X21 X21 Image Capture Failure")
                                                        UITools.displayToast(
                                                            requireContext(),
                                                            requireActivity() as Activity,
                                                            "Image Capture Failure.",
                                                            "failure"
                                                        )
                                                    }
                                                }
                                            }
                                    } else {
                                        // Not recording: a record command is sent first, and only
                                        // a 200 reply to it leads to the capture request, so the
                                        // picture is taken only after recording has started.
                                        CamWrapper.getInstance().SMCamSendRecordCmd { cameraControlCallback: String? ->
                                            try {
                                                val gson = Gson()
                                                gson
                                                    .fromJson(cameraControlCallback, JsonObject::class.java).also {
                                                        // status decides the next step, and message is kept
                                                        // only to be logged when the record command fails.
                                                        val status = it["status"].asInt
                                                        val message = it["message"]
                                                        if (status == 200) {
                                                            CamWrapper.getInstance().SMCamSendCapturePicture { cameraControlCallback: String? ->
                                                                Progress.stop()
                                                                gson.fromJson(
                                                                    cameraControlCallback, JsonObject::class.java
                                                                ).also {
                                                                    val status = it["status"].asInt
                                                                    lifecycleScope.launch(Dispatchers.Main) {
                                                                        if (status == 200) {
                                                                            logStatus.info("X21 Saving Image to SD Card when recording start.")
                                                                            logStatus.info("X21 Saving Image to SD Card")
                                                                            UITools.displayToast(
                                                                                requireContext(),
                                                                                requireActivity() as Activity,
                                                                                "Saving Image to SD Card.",
                                                                                "success"
                                                                            )
                                                                        } else {
                                                                            logStatus.error("X21 Image Capture Failure")
                                                                            UITools.displayToast(
                                                                                requireContext(),
                                                                                requireActivity() as Activity,
                                                                                "Image Capture Failure.",
                                                                                "failure"
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            // A failed record command logs the message and shows
                                                            // a toast that capture needs recording. No picture
                                                            // is requested.
                                                            logStatus.error("X21 Recording Response status:$message")
                                                            UITools.displayToast(
                                                                requireContext(),
                                                                requireActivity() as Activity,
                                                                "For Capture Recording should be started."
                                                            )
                                                        }
                                                    }
                                            } catch (e: Exception) {
                                                logStatus.error("Exception in start recording of X21 is : " + e.message)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            logStatus.info("Dash Cam not connected while Capture Image")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity() as Activity,
                                getString(R.string.dash_cam_not_connected),
                                "warning"
                            )
                        }
                    } catch (ex: Exception) {
                        logStatus.error("Error on Capture Image from Live Screen : " + ex.message)
                    }
                }
                // Toggles the camera microphone. DVR and F12F32 go through setAudioOnOff and the
                // view model. Nova, Jeli and X21 call their own APIs with callbacks.
                fragmentLiveBinding.muteAudio -> {
                    try {
                        NetworkUtil.bindProcess2Wifi()
                        if (Utility.getDVRConnectionStatus(requireContext())) {
                            logStatus.info("mic button clicked for LD01, Ld02 in live screen")
                            setAudioOnOff()
                        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            logStatus.info("mic button clicked for F12, F32 in live screen")
                            setAudioOnOff()
                        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                            // Nova: the mic is changed only while recording. Example:
                            // novaMicStatus false gives typeON 1 sent with command 2007, and
                            // MicSettingCallback handles the reply. When not recording, recording
                            // is started with 2001 instead.
                            try {
                                if (connectWithRightDevice) {
                                    Progress.start(requireContext())
                                    manager.getNovaRecordState(TimeoutNetCallBack(object : NetCallBack {
                                        override fun onResponseSuccess(recordStatus: Any?) {
                                            val isRecording = recordStatus as Boolean
                                            logStatus.info("recording response for M580 in live screen :$isRecording")
                                            if (isRecording) {
                                                typeON = if (!novaMicStatus) 1 else 0
                                                manager.setNovaMic(
                                                    2007, typeON,
                                                    TimeoutNetCallBack(MicSettingCallback(this@LiveFragment, fragmentLiveBinding))
                                                )
                                            } else {
                                                Progress.stop()
                                                manager.startRecord(
                                                    2001, TimeoutNetCallBack(RecordingStartCallBack(this@LiveFragment))
                                                )
                                            }
                                        }
                                        override fun onResponseError(recordStatus: Any?) {
                                            Progress.stop()
                                            // The error value is cast to Throwable so its cause
                                            // can be logged.
                                            logStatus.error(
                                                "Something went wrong while getting recording status of Nova Tek " + (recordStatus as Throwable).cause
                                            )
                                        }
                                    }))
                                } else {
                                    deviceTypeWarning()
                                }
                            } catch (ex: Exception) {
                                logStatus.error("Something went wrong while getting recording status of Nova Tek " + ex.cause)
                            }
                        } else if (Utility.getJeliConnectionStatus(requireContext())) {
                            try {
                                Progress.start(requireContext())
                                // The current jeliMicStatus is sent as is. On success a true flag
                                // becomes false with mic_icon and the "on" message, and a false
                                // flag becomes true with mic_off_icon and the "off" message.
                                jlManager.setVideoMic(requireContext(), jeliMicStatus, TimeoutNetCallBack(object : NetCallBack {
                                    override fun onResponseSuccess(info: Any) {
                                        Progress.stop()
                                        logStatus.error("Jeli Mic Status : $info")
                                        if (jeliMicStatus) {
                                            jeliMicStatus = false
                                            fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity() as Activity,
                                                getString(R.string.audio_recording_on_message),
                                                "success"
                                            )
                                        } else {
                                            jeliMicStatus = true
                                            fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity() as Activity,
                                                getString(R.string.audio_recording_off_message),
                                                "success"
                                            )
                                        }
                                    }
                                    override fun onResponseError(info: Any) {
                                        Progress.stop()
                                        // The error toast is posted through lifecycleScope onto
                                        // the main thread.
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            UITools.displayToast(requireContext(), requireActivity() as Activity, "Command not responding.")
                                        }
                                        logStatus.error("Jeli Mic Status : $info")
                                        logStatus.error("Jelli Mic Service not responding.")
                                    }
                                }))
                            } catch (ex: Exception) {
                                logStatus.info("Exception in Jelli Mic Service")
                            }
                        } else if (Utility.getX21ConnectionStatus(requireContext())) {
                            // X21: x21mic holds the requested state. Example: x21audioStatus false
                            // sends true. On a 200 reply the "on" toast shows, then after 500 ms
                            // the icon becomes mic_icon and x21audioStatus becomes true. Any other
                            // status logs the message and shows the failure toast.
                            Progress.start(requireContext())
                            logStatus.info("input value for mac $x21audioStatus")
                            lifecycleScope.launch(Dispatchers.IO) {
                                x21mic = (!x21audioStatus)
                                CamWrapper.getInstance().SMCamSendAudioOnOff(
                                    !x21audioStatus
                                ) { cameraControlCallback: String? ->
                                    Progress.stop()
                                    val resultModel: JsonObject =
                                        Gson().fromJson(cameraControlCallback, JsonObject::class.java)
                                    val status: Int = resultModel.get("status").asInt
                                    val message = resultModel.get("message")
                                    if (status == 200) {
                                        // lifecycleScope.launch without a dispatcher runs on the
                                        // main thread, so delay(500) suspends without blocking and
                                        // the icon changes half a second after the toast.
                                        lifecycleScope.launch {
                                            if (!x21mic) {
                                                UITools.displayToast(
                                                    requireContext(), requireActivity() as Activity, "Audio Recording off",
                                                    "success"
                                                )
                                                delay(500)
                                                fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
                                                x21audioStatus = false
                                                logStatus.info("Audio Recording of MAC Device is ${x21audioStatus}")
                                            } else {
                                                UITools.displayToast(
                                                    requireContext(), requireActivity() as Activity, "Audio Recording on",
                                                    "success"
                                                )
                                                delay(500)
                                                fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
                                                x21audioStatus = true
                                                logStatus.info("Audio Recording of MAC Device is ${x21audioStatus}")
                                            }
                                        }
                                    } else {
                                        logStatus.error("X21 Audio Service error message: $message")
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity() as Activity,
                                            "Something went wrong on audio control.",
                                            "failure"
                                        )
                                    }
                                }
                            }
                        } else {
                            logStatus.info("Dash Cam not connected while Mute UnMute Audio.")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity() as Activity,
                                getString(R.string.dash_cam_not_connected),
                                "warning"
                            )
                        }
                    } catch (ex: Exception) {
                        logStatus.error("Error on Mute UnMute Audio from Live Screen : " + ex.message)
                    }
                }
                // Needs an active connection and a matched device. The button flips isPlayVideo
                // and shows or covers the preview. The stream itself is not paused.
                fragmentLiveBinding.playPause -> {
                    try {
                        if (Utility.getDVRConnectionStatus(requireContext())
                            || Utility.getNovaTekConnectionStatus(requireContext())
                            || Utility.getJeliConnectionStatus(requireContext())
                            || Utility.getX21ConnectionStatus(requireContext())
                            || Utility.getF12F32ConnectionStatus(requireContext())
                        ) {
                            if (connectWithRightDevice) {
                                isPlayVideo = !isPlayVideo
                                if (isPlayVideo) {
                                    viewIcon()
                                } else {
                                    hideIcon()
                                }
                            } else {
                                deviceTypeWarning()
                            }
                        } else {
                            logStatus.info("Dash Cam not connected while Do Play Pause.")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity() as Activity,
                                getString(R.string.dash_cam_not_connected),
                                "warning"
                            )
                        }
                    } catch (e: Exception) {
                        logStatus.error("Error on Play Pause from Live Screen : " + e.message)
                    }
                }
                // Shows the event list instead of the map. For DVR, Nova, Jeli and X21 the switch
                // runs inside forceWifiNet's callback. Events are fetched only when
                // GlobalConstants.eventList is empty, so an existing list is reused.
                fragmentLiveBinding.llEvents -> {
                    try {
                        if (Utility.getDVRConnectionStatus(requireContext())
                            || Utility.getNovaTekConnectionStatus(requireContext())
                            || Utility.getJeliConnectionStatus(requireContext())
                            || Utility.getX21ConnectionStatus(requireContext())
                        ) {
                            // The panel switch waits for forceWifiNet to invoke its callback, so
                            // nothing changes on screen if that callback is never called.
                            NetworkUtil.forceWifiNet { network ->
                                if (connectWithRightDevice) {
                                    fragmentLiveBinding.mapLoader = false
                                    fragmentLiveBinding.mapView = false
                                    fragmentLiveBinding.relativeRecyclerViewLayout = true
                                    fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
                                    fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                    fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
                                    // getEvents chooses the fetch for the active connection when
                                    // it runs.
                                    if (GlobalConstants.eventList.isEmpty()) {
                                        getEvents()
                                    }
                                } else {
                                    lifecycleScope.launch {
                                        deviceTypeWarning()
                                    }
                                }
                            }
                        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            // F12F32 uses the view model's recent-events request. The reply is
                            // handled in GET_F12F32_RECENT_EVENTS_LIST.
                            try {
                                NetworkUtil.forceWifiNet { network ->
                                    if (connectWithRightDevice) {
                                        fragmentLiveBinding.mapLoader = false
                                        fragmentLiveBinding.mapView = false
                                        fragmentLiveBinding.relativeRecyclerViewLayout = true
                                        fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
                                        fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                        fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
                                        if (GlobalConstants.eventList.isEmpty()) {
                                            liveFragmentViewModel.getF12F32RecentEventsList()
                                        }
                                    } else {
                                        deviceTypeWarning()
                                    }
                                }
                            } catch (ex: Exception) {
                                logStatus.error("Exception on click of Events for F12/F32 : $ex")
                            }
                        } else {
                            logStatus.info("Dash Cam not connected while clicking of Events.")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity() as Activity,
                                getString(R.string.dash_cam_not_connected),
                                "warning"
                            )
                        }
                    } catch (ex: Exception) {
                        logStatus.error("Exception on click of Events : $ex")
                    }
                }
                // Camera switching is only offered for Nova and F12F32. Nova opens Progress here,
                // and cameraSwitchingFeature stops it when the menu reply arrives.
                fragmentLiveBinding.llOnDemand -> {
                    if (Utility.getNovaTekConnectionStatus(requireContext())) {
                        Progress.start(requireContext())
                        NetworkUtil.bindProcess2Wifi()
                        cameraSwitchingFeature()
                    } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                        // The active icon stays until the PIP reply or the sheet's selection sets
                        // switch_camera again.
                        fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera_active)
                        NetworkUtil.bindProcess2Wifi()
                        cameraSwitchingFeature()
                    } else {
                        fragmentLiveBinding.llOnDemand.isClickable = true
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                }
                // Shows the map, which requires a supported connection, gpsStatus "Yes", location
                // services on, mobile data on and fine location granted, each checked in turn. The
                // process is first bound to cellular. useMobileNetWork reports to
                // NetworkSwitchCallback. Each failing check shows its own dialog or toast.
                fragmentLiveBinding.llDashCam -> {
                    if (Utility.getDVRConnectionStatus(requireContext())
                        || Utility.getNovaTekConnectionStatus(requireContext())
                        || Utility.getF12F32ConnectionStatus(requireContext())
                        || Utility.getX21ConnectionStatus(requireContext())
                    ) {
                        NetworkUtil.bindProcess2Cellular()
                        if (gpsStatus == "Yes") {
                            if (PermissionUtils.isLocationEnabled(activity as DashboardActivity)) {
                                NetworkUtil.forceCellularNet { network ->
                                    if (CheckInternetConnection.isMobileDataConnected(requireContext())) {
                                        if (PermissionUtils.isAccessFineLocationGranted(activity as DashboardActivity)) {
                                            NetWorkBindUtils.useMobileNetWork(requireContext(), NetworkSwitchCallback(this@LiveFragment))
                                            fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_active_icon)
                                            fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                            fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_icon)
                                            fragmentLiveBinding.relativeRecyclerViewLayout = false
                                            fragmentLiveBinding.mapView = true
                                            // Clearing liveEventPlay lets mapEventVisibility and
                                            // onResume keep the map, not the list, on later
                                            // passes.
                                            GlobalConstants.liveEventPlay = false
                                        } else {
                                            // Missing permission goes through requestPermissions
                                            // with SettingDialogCallback, and the map is not shown
                                            // on this tap.
                                            PermissionUtils.requestPermissions(activity as DashboardActivity, SettingDialogCallback(this@LiveFragment)
                                            )
                                        }
                                    } else {
                                        logStatus.info("Cellular Mobile Data is Off when clicking of Map Icon in Live Screen")
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity() as Activity,
                                            getString(R.string.check_your_internet_connection),
                                            "warning"
                                        )
                                    }
                                }
                            } else {
                                PermissionUtils.showGPSNotEnabledDialog(activity as DashboardActivity)
                            }
                        } else {
                            logStatus.info("This Device Does not support GPS.")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity() as Activity,
                                getString(R.string.gps_not_support),
                                "warning"
                            )
                        }
                    } else if (Utility.getJeliConnectionStatus(requireContext())) {
                        gpsStatus = "No"
                        logStatus.info("This Device Does not support GPS.")
                        UITools.displayToast(
                            requireContext(),
                            requireActivity() as Activity,
                            getString(R.string.gps_not_support),
                            "warning"
                        )
                    } else {
                        logStatus.info("Dash Cam not connected while Clicking of Map Icon")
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
            logStatus.info("onClick() exception : ${e.message}")
        }
    }

    /* --------------------------------- Ui Handlers functionalities -------------------------------*/
    private fun cameraSwitchingFeature() {

        if (Utility.getNovaTekConnectionStatus(requireContext())) {
            logStatus.info("Enter into Camera Switching function for M580.")

            manager.getNovaAllMenu(3031, TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    try {

                        // Stops the progress dialog that onClick opened before calling this
                        // method.
                        Progress.stop()

                        // A reply that is not a NovaCamBean throws ClassCastException here, and
                        // the catch below logs it.
                        val resp = (response as NovaCamBean)

                        logStatus.info("getNovaAllMenu Response List : " + resp.item)

                        // The camera channels are the options of the menu entry with command 3028
                        channelListSize = 0
                        for (items in resp.item) {
                            if (items.cmd == 3028) {

                                // A missing first menu or a null or empty option list gives a
                                // count of 0.
                                if (items.menu.getOrNull(0)?.option.isNullOrEmpty()) {
                                    channelListSize = 0
                                } else {
                                    // Example: a first menu with three options gives
                                    // channelListSize 3. If several items have cmd 3028, each one
                                    // overwrites the count and may send its own 3014 request.
                                    channelListSize = items.menu.getOrNull(0)?.option?.size!!

                                    logStatus.info("Size of Channel List from GET_ALL_SETTINGS service : " + channelListSize)

                                    logStatus.info("Channel list size is : " + channelListSize)

                                    if (channelListSize != 0) {

                                        // A second progress spell begins for the 3014
                                        // current-value request. The result goes to
                                        // CameraSwitchingCallBack with this fragment.
                                        Progress.start(requireContext())
                                        manager.getNovaCurrentValue(
                                            3014, TimeoutNetCallBack(
                                                CameraSwitchingCallBack(
                                                    this@LiveFragment
                                                )
                                            )
                                        )
                                    } else {
                                        fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            getString(R.string.no_data_found_for_camera_switching),
                                            "failure"
                                        )
                                    }
                                }
                            }
                        }
                        // Shows the no-data toast when no item had cmd 3028 or its options were
                        // missing or empty.
                        if (channelListSize == 0) {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.no_data_found_for_camera_switching),
                                "failure"
                            )
                        }

                    } catch (ex: Exception) {
                        logStatus.error("Exception while getting Nova Menu in onResponseSuccess" + ex.message)
                    }
                }

                override fun onResponseError(p0: Any?) {
                    try {
                        Progress.stop()
                        logStatus.error("Error while getting Nova Menu " + p0)

                    } catch (ex: Exception) {
                        logStatus.error("Exception while getting Nova Menu in onResponseError" + ex.message)
                    }
                }

            }))

        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {

            // For F12F32 this value is only logged. invokeCameraSwitchingFunction receives the
            // size from the caller when the sheet is built.
            logStatus.info("Channel for F12F32 is : " + channelListSize)

            // The progress dialog opened here is stopped when the REAR_CAM_CONNECT_STATUS reply or
            // an error reaches observe12F32ChannelsList.
            Progress.start(requireContext())
            liveFragmentViewModel.getF12F32PIPStyle()
        }
    }

    /**
     * Observes responseChannel with viewLifecycleOwner, so the observer ends at onDestroyView.
     * GET_PIP_STYLE goes to applyPipStyle on IO. REAR_CAM_CONNECT_STATUS goes to
     * handlePipStyleResponse. F12F32_PIP_CAMERA_RESPONSE only converts the XML to JSON for the log
     * and resets the switch icon.
     */
    private fun observe12F32ChannelsList() {

        liveFragmentViewModel.responseChannel.observe(viewLifecycleOwner) { response ->
            when (response) {
                is EventTask.Success -> {

                    when (response.task) {

                        Task.GET_PIP_STYLE -> {
                            try {
                                // The payload is treated as a Retrofit Response. Any other type
                                // throws, and the catch stops Progress.
                                val pipStyleResp = (response.data) as Response<*>

                                if (pipStyleResp.isSuccessful == true) {
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        // Launched on IO, so applyPipStyle runs off the main
                                        // thread with the whole Response.
                                        applyPipStyle(pipStyleResp)

                                    }
                                }
                            } catch (ex: Exception) {
                                Progress.stop()
                                logStatus.error("Exception at Response of Heart Beat Service is : " + ex.message)
                            }
                        }


                        Task.REAR_CAM_CONNECT_STATUS -> {
                            try {
                                val rearCamResponse = (response.data) as Response<*>
                                logStatus.info("Response for Rear Cam Connection : " + rearCamResponse.body())

                                // Progress stops before the success check, so both outcomes close
                                // the dialog.
                                Progress.stop()

                                if (rearCamResponse.isSuccessful == true) {
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        // handlePipStyleResponse receives this fragment and the
                                        // Response and runs on an IO coroutine.
                                        handlePipStyleResponse(
                                            this@LiveFragment, rearCamResponse
                                        )
                                    }
                                } else {
                                    logStatus.error("Some thing went wrong, while getting PIP style.")
                                    UITools.displayToast(
                                        requireContext(), requireActivity(),
                                        "Went wrong in getting PIP style.", "failure"
                                    )
                                }
                            } catch (ex: Exception) {
                                Progress.stop()
                                logStatus.error("Exception at Response of Heart Beat Service is : " + ex.message)
                            }


                        }


                        Task.F12F32_PIP_CAMERA_RESPONSE -> {
                            try {
                                val pipResponse = (response.data) as Response<*>

                                if (pipResponse.isSuccessful == true) {
                                    // The body is turned into a string and converted from XML to
                                    // JSON. The JSON is used only for the log line below.
                                    val bodyData = "${pipResponse.body()}"
                                    val jsondata = XmlToJson.Builder(bodyData)
                                        .build().toJson()

                                    val jsonPIPResponse = "${jsondata}"
                                    Progress.stop()

                                    fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                    logStatus.info("PIP Camera Response is : " + jsonPIPResponse)
                                }
                            } catch (ex: Exception) {
                                logStatus.error("Exception at PIP Camera Switching Response Service is : " + ex.message)
                            }
                        }
                        else -> {

                        }

                    }
                }
                is EventTask.Error -> {
                    // Error results stop Progress and go to liveScreenErrorHandler, which picks a
                    // message from the error text.
                    Progress.stop()
                    liveScreenErrorHandler(response)

                }
                else -> {}
            }
        }
    }

    /**
     * Builds a CameraSwitchListener for the active connection and hands it to a UITools sheet. It
     * acts only when value is true, and selectedCamera -1 only closes the sheet. Nova sends the
     * index with 3028 and keeps the sheet open for CameraSwitchCallback. F12F32 sends it through
     * the view model, closes the sheet and shows a progress dialog.
     */
    internal fun invokeCameraSwitchingFunction(
        context: Context, channelListSize: Int, indexValue: Int, rearCamAvailable: String
    ) {

        if (Utility.getNovaTekConnectionStatus(requireContext())) {
            val onclick = object : CameraSwitchListener {
                override fun onClick(
                    value: Boolean, selectedCamera: Int, dialog: BottomSheetDialog
                ) {
                    try {

                        logStatus.info("channel List Size is : " + channelListSize)
                        logStatus.info("channel index value : " + indexValue)
                        logStatus.info("selected camera index : " + selectedCamera)

                        // The dialog is stored so it can be reached after this call returns.
                        f12F32CameraDialog = dialog

                        if (value) {
                            try {
                                // The on-demand row is made clickable again whatever the selection
                                // is.
                                fragmentLiveBinding.llOnDemand.isClickable = true

                                // -1 means no camera was picked, so the sheet closes and the
                                // switch icon is reset.
                                if (selectedCamera == -1) {
                                    dialog.dismiss()
                                    fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                } else {
                                    // The switch uses the same command 3028 whose menu options
                                    // gave the channel list. The dialog stays open and is passed
                                    // to CameraSwitchCallback.
                                    manager.switchNovaCamera(
                                        3028, selectedCamera, TimeoutNetCallBack(
                                            CameraSwitchCallback(
                                                this@LiveFragment, dialog
                                            )
                                        )
                                    )
                                }

                            } catch (ex: Exception) {
                                // A failure while sending the switch closes both the progress
                                // dialog and the sheet.
                                Progress.stop()
                                dialog.dismiss()
                                logStatus.error("Error in switch Camera " + ex.message)
                            }
                        }


                    } catch (ex: Exception) {
                        logStatus.error("Error on Camera Switching : " + ex.message)
                    }


                }
            }
            // Shows the Nova sheet with channelListSize entries and indexValue marking the current
            // camera.
            UITools.cameraSwitchingFunction(context, channelListSize, indexValue, onclick)

        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            val onclick = object : CameraSwitchListener {
                override fun onClick(
                    value: Boolean, selectedCamera: Int, dialog: BottomSheetDialog
                ) {
                    try {

                        logStatus.info("channel List Size is F12, F32 : " + channelListSize)
                        logStatus.info("channel index value F12, F32 : " + indexValue)
                        logStatus.info("selected camera index F12, F32 : " + selectedCamera)
                        logStatus.info("is rear cam available for F12, F32 : " + rearCamAvailable)

                        if (value) {
                            try {
                                // The switch icon is reset before the selection is handled,
                                // whatever it is.
                                fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                if (selectedCamera == -1) {
                                    dialog.dismiss()
                                } else {
                                    logStatus.info("Index for Camera Change : " + selectedCamera)
                                    // Order: the view model request goes out, the sheet closes,
                                    // and then Progress opens until the reply is handled.
                                    liveFragmentViewModel.f12F32setPIPStyle(selectedCamera)
                                    dialog.dismiss()

                                    Progress.start(requireContext())
                                }
                            } catch (ex: Exception) {
                                dialog.dismiss()

                                logStatus.error("Error in switch Camera " + ex.message)
                            }
                        }

                    } catch (ex: Exception) {
                        logStatus.error("Error on Camera Switching : " + ex.message)
                    }

                }

            }

            // The F12F32 sheet also receives rearCamAvailable along with the size, index and
            // listener.
            UITools.cameraSwitchingFunctionForF12F32(
                context, channelListSize, indexValue, rearCamAvailable, onclick
            )


        }

    }

    // Loads events by checking which camera connection is active and dispatching to the matching fetch.
    private fun getEvents() {
        logStatus.info("getEvents() invoked")
        // Binds the process to Wi-Fi and then works inside forceWifiNet's callback. Icon changes
        // and the fetch happen only once that callback runs.
        NetworkUtil.bindProcess2Wifi()
        try {
            NetworkUtil.forceWifiNet {
                // Map-mode icons are used only when GPS is "Yes" and the map panel is visible.
                // Otherwise the event icon is marked active.
                if (gpsStatus == "Yes" && fragmentLiveBinding.mapView != false) {
                    // reset icons unless a live event is playing
                    if (!GlobalConstants.liveEventPlay) {
                        fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_icon)
                        fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                        fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_active_icon)
                    }
                } else {
                    fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
                    fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                    fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
                }

                // DVR: the list panel is shown, option becomes "events", and the view model's
                // Event request is answered in EVENTS_TRIPS. callTimeSyncAPI sends the phone's
                // time right after.
                if (Utility.getDVRConnectionStatus(requireContext())) {
                    fragmentLiveBinding.setRelativeRecyclerViewLayout(true)
                    fragmentLiveBinding.setMapView(false)
                    option = "events"

                    fragmentLiveBinding.setIsProgressBarEnable(true)
                    liveFragmentViewModel.getEventsTrips("Event")
                    callTimeSyncAPI()
                } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                    // Nova, Jeli and X21 each use their own fetch helper.
                    getNtkEventsVideo()
                } else if (Utility.getJeliConnectionStatus(requireContext())) {
                    getJelieEventsVideo()
                } else if ((Utility.getX21ConnectionStatus(requireContext()))) {
                    getX21EventsVideo()
                } else {
                    logStatus.info("Dash Cam not connected while get Events called")
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        getString(R.string.dash_cam_not_connected),
                        "warning"
                    )
                }
            }
        } catch (e: Exception) {
            logStatus.error("getEvents() exception on Live Fragment : ${e.message}")
        }
    }

    // Reacts to the view model's responses for both LD01/LD02 and F12/F32 dash cams.
    private fun observeResponse() {
        // Progress.stop runs first for every emission, so any open progress dialog closes as soon
        // as any answer arrives, whether or not it matches the request that opened it.
        liveFragmentViewModel.response.observe(viewLifecycleOwner) { response ->
            Progress.stop()
            when (response) {
                is EventTask.Success -> {
                    when (response.task) {
                        // The body text "-1" is the only case treated as a missing SD card, and
                        // its toast shows only on a DVR connection. Any other body text counts as
                        // a successful snapshot.
                        Task.SCREEN_SHOT -> {
                            try {
                                Progress.stop()
                                val screenShotResult = (response.data as Response<*>).body().toString()
                                logStatus.error("Screen Shot Response Exception : $screenShotResult")
                                if (screenShotResult != "-1") {
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        getString(R.string.snapshot_captured_successfully),
                                        "success"
                                    )
                                } else {
                                    logStatus.info("SD card not available while Screen Shot")
                                    if (Utility.getDVRConnectionStatus(requireContext())) {
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            getString(R.string.please_insert_sd_card),
                                            "warning"
                                        )
                                    }
                                }
                            } catch (ex: Exception) {
                                logStatus.error("Screen Shot Response Exception : " + ex.message)
                            }
                        }

                        // Success is judged by the HTTP reason phrase from message(), not by the
                        // body. "OK" flips isMuteButtonClick and the icon: true becomes mic_off
                        // with the "off" toast, and false becomes mic_icon with the "on" toast.
                        Task.AUDIO_MUTE -> {
                            try {
                                Progress.stop()
                                val audioResponse = response.data as Response<*>
                                logStatus.info("Mute/Unmute response of LD01LD02 :" + audioResponse.message())
                                if (audioResponse.message() == "OK") {
                                    if (isMuteButtonClick) {
                                        fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
                                        isMuteButtonClick = false
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            getString(R.string.audio_recording_off_message),
                                            "success"
                                        )
                                    } else {
                                        fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
                                        isMuteButtonClick = true
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            getString(R.string.audio_recording_on_message),
                                            "success"
                                        )
                                    }
                                } else {
                                    logStatus.info("Mute UnMute not successfully done.")
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        response.message.toString(),
                                        "failure"
                                    )
                                }
                            } catch (exception: Exception) {
                                logStatus.error("Event data list detail is : " + exception.message)
                            }

                        }

                        // The body text has any "0\nOK\n" prefix removed and is then parsed by
                        // XmlUtil.xml2DvrFile into DvrFile entries. A non-empty list replaces
                        // GlobalConstants.eventList and is bound to a new EventTripsAdapter.
                        Task.EVENTS_TRIPS -> {
                            val eventsResponse = response.data as Response<*>
                            logStatus.info("Event Raw response of LD01/LD02 :" + eventsResponse.body())
                            try {
                                if (eventsResponse.isSuccessful) {
                                    var apiRawResponse =
                                        eventsResponse.raw().body.toString()
                                    apiRawResponse = eventsResponse.body().toString()
                                    if (apiRawResponse.contains("0\nOK\n")) {
                                        apiRawResponse = apiRawResponse.replace("0\nOK\n", "")
                                    }
                                    // Panel visibility is set from liveEventPlay and gpsStatus
                                    // before the list is parsed, so it changes even if parsing
                                    // fails.
                                    manageMapEventListVisibilityWithLD0102()
                                    val list = XmlUtil.xml2DvrFile(apiRawResponse)
                                    // A null result from xml2DvrFile throws at !! and is logged by
                                    // the catch.
                                    if (list!!.isNotEmpty()) {
                                        GlobalConstants.eventList.clear()
                                        logStatus.info("Event data list size is : " + XmlUtil.xml2DvrFile(
                                                apiRawResponse
                                            ).size
                                        )
                                        fragmentLiveBinding.noDataFound = false
                                        fragmentLiveBinding.setIsProgressBarEnable(false)
                                        fragmentLiveBinding.eventsRcv.visibility = View.VISIBLE
                                        // The text is parsed once more, and this result is the
                                        // list that is stored and shown.
                                        val xml2DvrFile = XmlUtil.xml2DvrFile(apiRawResponse)
                                        GlobalConstants.eventList = xml2DvrFile
                                        // The adapter gets the shared list, the current option and
                                        // a LiveFragmentTripsClickListener for row taps.
                                        val eventsAdapter = EventTripsAdapter(
                                            GlobalConstants.eventList,
                                            option,
                                            LiveFragmentTripsClickListener(this),
                                        )
                                        fragmentLiveBinding.eventsRcv.adapter = eventsAdapter
                                        fragmentLiveBinding.noDataFound = false
                                    } else {
                                        logStatus.info("Event data list detail is : " + apiRawResponse)
                                        // Example: empty replies with the counter at 0, 1 and 2
                                        // each send a new request, and the fourth empty reply,
                                        // with the counter at 3, hides the spinner and shows
                                        // noDataFound.
                                        if (eventApiCounter <= 2) {
                                            liveFragmentViewModel.getEventsTrips("Event")
                                            eventApiCounter++
                                        } else {
                                            logStatus.info("Event data not Found ")
                                            logStatus.info("Event data list detail is : " + apiRawResponse + " ")
                                            fragmentLiveBinding.setIsProgressBarEnable(false)
                                            fragmentLiveBinding.noDataFound = true
                                        }
                                    }
                                }
                            } catch (ex: Exception) {
                                logStatus.error("Event Response Exception is : " + ex.message)
                            }

                        }

                        Task.DEMAND_VIDEO_RECORDING -> {
                            val rawResponse = response.data as Response<*>
                        }

                        // Parses the DVR property text after its "0\nOK\n" prefix. Each line
                        // becomes one JSON property, and Gson maps the object to Settings. Lines
                        // are kept only when they split into exactly two parts. Example: "a=b=c"
                        // has three parts and is dropped, and "a=" has one part after
                        // dropLastWhile and is dropped too.
                        Task.GET_ALL_PROPERTY -> {
                            fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
                            val rawResponse = response.data as Response<*>
                            if (rawResponse.isSuccessful) {
                                rawResponse.raw().body.toString()
                                val apiRawResponse = rawResponse.body().toString()
                                logStatus.error("Property Successfull Response Original xml is ==> $apiRawResponse")
                                if (apiRawResponse.contains("0\nOK\n")) {
                                    val filterResponse = apiRawResponse.replace("0\nOK\n", "")
                                    try {
                                        val keyValuePairs =
                                            filterResponse.trim().split("\n")
                                                .toTypedArray()
                                        val jsonObject = JsonObject()
                                        for (pair in keyValuePairs) {
                                            val entry =
                                                pair.split("=").dropLastWhile { it.isEmpty() }
                                                    .toTypedArray()
                                            if (entry.size == 2) {
                                                // This key is renamed before mapping so that
                                                // Settings reads the project value under
                                                // "sys.info.proj".
                                                if ("Camera.Menu.sys.info.proj" == entry[0]) entry[0] =
                                                    "sys.info.proj"
                                                jsonObject.addProperty(entry[0], entry[1])
                                            }
                                        }
                                        val settings = Gson().fromJson(
                                            jsonObject.toString(),
                                            Settings::class.java
                                        )
                                        val gpsStatus = settings.gpsEnable
                                        macAddresses = settings.macAddress.toString()
                                        val fWversion = settings.FWversion
                                        val cust = settings.cust
                                        val proj = settings.proj
                                        // Reset before the check because getPairedDeviceMacStatus
                                        // can only set the flag to true.
                                        connectWithRightDevice = false
                                        getPairedDeviceMacStatus(macAddresses)
                                        // updateDeviceInfo runs later on Main. The match result
                                        // below does not wait for it.
                                        lifecycleScope.launch(
                                            context = Dispatchers.Main,
                                            block = {
                                                updateDeviceInfo(gpsStatus, proj, fWversion, cust, settings)
                                            }
                                        )
                                        // A matched device shows the MPEG view and starts the
                                        // stream. Events load while eventApiCounter is still at
                                        // most 2. An unmatched device covers the preview and shows
                                        // the warning.
                                        if (connectWithRightDevice) {
                                            logStatus.info("Live with right Device")
                                            fragmentLiveBinding.mpegView = true
                                            startPlayFromUrl()
                                            logStatus.info("Event API Counter : " + eventApiCounter)
                                            if (eventApiCounter <= 2) {
                                                fragmentLiveBinding.setIsProgressBarEnable(true)
                                                logStatus.info("Call Events Api after connected with right device.")
                                                getEvents()
                                            }
                                        } else {
                                            logStatus.info("Try to Opening Live Screen with UnMapped Device.")
                                            hideIcon()
                                            deviceTypeWarning()
                                        }
                                    } catch (ex: Exception) {
                                        logStatus.error("Exception at Property response Service is : " + ex.message)
                                    }
                                } else {
                                    logStatus.error("Property Response Original xml is ==> $apiRawResponse")
                                }
                            }
                        }

                        // The DVR heart-beat reply uses the same key=value parsing as the property
                        // reply and maps to HeartBeatData. sdCard 0 sets sdCardStatus false and
                        // shows the no-SD text. Any other value sets the recording text while DVR
                        // is connected and hides the label otherwise.
                        Task.HEART_BEAT_SERVICE -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    logStatus.error("Heart Beat Service Response ==> $apiRawResponse")
                                    if (apiRawResponse.contains("0\nOK\n")) {
                                        val filterResponse =
                                            apiRawResponse.replace("0\nOK\n", "").trim()
                                        val keyValuePairs =
                                            filterResponse.split("\n").toTypedArray()
                                        val jsonObject = JsonObject()
                                        for (pair in keyValuePairs) {
                                            val entry =
                                                pair.split("=").dropLastWhile { it.isEmpty() }
                                                    .toTypedArray()
                                            if (entry.size == 2) {
                                                jsonObject.addProperty(entry[0], entry[1])
                                            }
                                        }
                                        val heartBeatData = Gson().fromJson(
                                            jsonObject.toString(),
                                            HeartBeatData::class.java
                                        )
                                        if (!(heartBeatData.sdCard == 0)) {
                                            if (Utility.getDVRConnectionStatus(requireContext())) {
                                                sdCardStatus = true
                                                logStatus.info("SD Card Available.")
                                                fragmentLiveBinding.recordingStatus.text =
                                                    getString(R.string.recording_text)
                                            } else {
                                                logStatus.info("Dash Cam Not Connected.")
                                                fragmentLiveBinding.recordingStatus.visibility =
                                                    View.GONE
                                            }
                                        } else {
                                            sdCardStatus = false
                                            logStatus.info("No SD Card Detected.")
                                            fragmentLiveBinding.recordingStatus.text =
                                                getString(R.string.no_sd_card)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception at Response of Heart Beat Service is : " + e.message)
                            }
                        }

                        // F12F32 system info arrives as XML and is converted to JSON and then to
                        // F12F32SysInfoResponse. The MAC address under LIST is matched, and
                        // gpsStatus is forced to "Yes". A match asks for the current settings,
                        // which set the mic icon and then the mode, and starts the stream.
                        Task.GET_SYS_INFO -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                logStatus.error("Get System Info Response  : " + rawResponse.body())
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val f12F32SysInfoResponse =
                                        MyJsonParser.getObjectFromJson(
                                                jsonStringData,
                                                F12F32SysInfoResponse::class
                                            ) as F12F32SysInfoResponse
                                    logStatus.info("F12F32 Mac Address on Live Screen is : " + f12F32SysInfoResponse.lIST.macAddress)
                                    val macAddress = f12F32SysInfoResponse.lIST.macAddress
                                    connectWithRightDevice = false
                                    getPairedDeviceMacStatus(macAddress)
                                    gpsStatus = "Yes"
                                    if (connectWithRightDevice) {
                                        logStatus.info("Live with right Device for F12, F32")
                                        liveFragmentViewModel.getCurrentStatusSettingsData()
                                        fragmentLiveBinding.mpegView = true
                                        startPlayFromUrl()
                                    } else {
                                        logStatus.info("Try to Opening Live Screen with UnMapped Device.")
                                        hideIcon()
                                        deviceTypeWarning()
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception at Response of Heart Beat Service is : " + e.message)
                            }
                        }

                        // XmlToJson output is mapped to CaptureImageResponse. Only function.status
                        // "0" shows the success toast, and any other status shows nothing.
                        Task.F12F32_CAPTURE_IMAGE -> {
                            try {
                                Progress.stop()
                                val rawResponse = response.data as Response<*>
                                logStatus.error("Screen Shot Response  : " + rawResponse.body())
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val commonResponseModel =
                                        MyJsonParser.getObjectFromJson(
                                                jsonStringData,
                                                CaptureImageResponse::class
                                            ) as CaptureImageResponse
                                    if (commonResponseModel.function.status == "0") {
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            getString(R.string.snapshot_captured_successfully),
                                            "success"
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception at Response of F12F32 Capture is : " + e.message)
                            }
                        }

                        // Same mic toggle as AUDIO_MUTE, but success is function.status "0" in the
                        // parsed XML rather than the HTTP reason phrase.
                        Task.SET_FF12F32_MIC_STATUS -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                logStatus.error("Mic Status Response  : " + rawResponse.body())
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val commonResponseModel =
                                        MyJsonParser.getObjectFromJson(
                                                jsonStringData,
                                                CommonResponseModel::class
                                            ) as CommonResponseModel
                                    if (commonResponseModel.function.status == "0") {
                                        if (isMuteButtonClick) {
                                            fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
                                            isMuteButtonClick = false
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                getString(R.string.audio_recording_off_message),
                                                "success"
                                            )
                                        } else {
                                            fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
                                            isMuteButtonClick = true
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                getString(R.string.audio_recording_on_message),
                                                "success"
                                            )
                                        }
                                    } else {
                                        logStatus.info("Mute UnMute not successfully done.")
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            response.message.toString(),
                                            "failure"
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception at Response of F12F32 Audio is : " + e.message)
                            }
                        }

                        // The card counts as present only when function.status is "0" and
                        // function.value is "1". Every other combination sets sdCardStatus false
                        // and shows the no-SD text.
                        Task.F12F32_SD_STATUS -> {
                            val rawResponse = response.data as Response<*>
                            logStatus.error("F12 F32 SD Card Status Response  : " + rawResponse.body())
                            if (rawResponse.isSuccessful) {
                                val apiRawResponse = rawResponse.body().toString()
                                val json = XmlToJson.Builder(apiRawResponse).build()
                                val jsonStringData = json.toJson().toString()
                                val sDStatusResponse = MyJsonParser.getObjectFromJson(
                                        jsonStringData,
                                        SDStatusResponse::class
                                    ) as SDStatusResponse
                                if (sDStatusResponse.function.status == "0" && sDStatusResponse.function.value == "1") {
                                    if (Utility.getF12F32ConnectionStatus(requireContext())) {
                                        sdCardStatus = true
                                        logStatus.info("SD Card Available.")
                                        fragmentLiveBinding.recordingStatus.text =
                                            getString(R.string.recording_text)
                                    } else {
                                        logStatus.info("Dash Cam Not Connected.")
                                        fragmentLiveBinding.recordingStatus.visibility = View.GONE
                                    }
                                } else {
                                    sdCardStatus = false
                                    logStatus.info("No SD Card Detected.")
                                    fragmentLiveBinding.recordingStatus.text =
                                        getString(R.string.no_sd_card)
                                }
                            }
                        }

                        // A successful body goes to processCurrentStatusData, which sets the mic
                        // icon and channel index and then asks for the current mode.
                        Task.GET_F12F32_SETTINGS -> {
                            val rawResponse = response.data as Response<*>
                            logStatus.error("F12 F32 Setting Response  : " + rawResponse.body())
                            if (rawResponse.isSuccessful) {
                                try {
                                    Progress.stop()
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    processCurrentStatusData(jsonStringData)
                                } catch (e: Exception) {
                                    logStatus.error("Exception while parsing current settings status  of F12F32 : " + e.message)
                                }
                            } else {
                                logStatus.error("Error while getting current settings status of F12F32 : " + response.message)
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Error while getting current settings of F12,F32",
                                    "failure"
                                )
                            }
                        }

                        // The parsed status is only logged. function.status "0" means recording
                        // started.
                        Task.F12F32_START_RECORDING -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                logStatus.error("F12 F32 Recording Response  : " + rawResponse.body())
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val commonResponseModel =
                                        MyJsonParser.getObjectFromJson(
                                                jsonStringData,
                                                CommonResponseModel::class
                                            ) as CommonResponseModel
                                    if (commonResponseModel.function.status != "0") {
                                        logStatus.info("Recording For F12 & F32 not started successfully")
                                    } else {
                                        logStatus.info("Recording For F12 & F32 started successfully")
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                logStatus.error("Exception in F12F32 Recording Start : " + e.message)
                            }
                        }

                        Task.F12F32_CURRENT_MODE_STATUS -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                logStatus.error("F12 F32 Current Mode Status Response  : " + rawResponse.body())
                                Progress.stop()
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val commonResponseModel =
                                        MyJsonParser.getObjectFromJson(
                                                jsonStringData,
                                                CommonResponseModelValue::class
                                            ) as CommonResponseModelValue

                                    // Settings path. value "0" means recording is already stopped,
                                    // so settings open at once. "3" exits playback, and
                                    // EXIT_F12F32_PLAYBACK opens settings. Any other value stops
                                    // recording, and F12F32_STOP_RECORDING opens settings.
                                    if (f12F32Settings) {
                                        if (commonResponseModel.function.status == "0" && commonResponseModel.function.value == "0") {
                                            logStatus.info("Recording Already Stopped F12-32 while go to setting")
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                "Recording Stopped."
                                            )
                                            UITools.switchActivity(
                                                requireActivity(),
                                                F12F32SettingsActivity::class.java,
                                                false
                                            )
                                        } else if (commonResponseModel.function.status == "0" && commonResponseModel.function.value == "3") {
                                            logStatus.info("Still in Playback Mode while go to Settings, Exit from Playback Mode Service invoked.")
                                            liveFragmentViewModel.exitF12F32Playback()
                                        } else {
                                            // Progress reopens here because this handler stopped
                                            // it above, and the stop reply stops it again.
                                            Progress.start(requireContext())
                                            logStatus.info("Recording Stopped Invoked for F12-F32 while go to setting")
                                            liveFragmentViewModel.f12F32topRecording()
                                        }

                                    } else {
                                        // When status is "0", every value other than "1" and
                                        // "3" (playback mode, exited below) starts recording.
                                        if (commonResponseModel.function.status == "0" && commonResponseModel.function.value != "1" && commonResponseModel.function.value != "3") {
                                            logStatus.info("Recording Started not found , Recording Start Service Invoked.")
                                            liveFragmentViewModel.f12F32StartRecording()
                                        }  else if (commonResponseModel.function.status == "0" && commonResponseModel.function.value == "3") {
                                            logStatus.info("Still in Playback Mode, Exit Playback invoked in LiveFragment.")
                                            liveFragmentViewModel.exitF12F32Playback()
                                        }
                                        else {
                                            // status "0" with value "1" reaches this branch, as
                                            // does any status other than "0".
                                            logStatus.info("F12F32 Recording Already Started Found in Live Screen.")
                                        }
                                    }

                                    System.out.println("json response of mode status : $jsonStringData")
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception in F12F32 Current Mode Status : " + e.message)
                            }
                        }

                        // Replies to the stop request sent before settings or before playing an
                        // event. f12F32EventPlay decides which screen opens after a successful
                        // stop.
                        Task.F12F32_STOP_RECORDING -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                logStatus.error("F12 F32 Stop Recording Response  : " + rawResponse.body())
                                Progress.stop()
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val commonResponseModel =
                                        MyJsonParser.getObjectFromJson(
                                            jsonStringData,
                                            CommonResponseModel::class
                                        ) as CommonResponseModel
                                    // 0 means success
                                    if (commonResponseModel.function.status == "0") {
                                        // Event tap: the flags that make the player and this
                                        // screen treat playback as started from live view are set,
                                        // and VideoPlayerActivity opens with the path stored in
                                        // invokeEventsAdapter.
                                        if (f12F32EventPlay) {
                                            logStatus.info("Recording Stopped While Playing Events File on F12F32.")
                                            DataStoreConstants.eventPlayFromLive = true
                                            GlobalConstants.liveEventPlay = true
                                            val dashboardActivity = activity as DashboardActivity
                                            UITools.switchActivity(
                                                dashboardActivity,
                                                VideoPlayerActivity::class.java,
                                                false
                                            )
                                        } else {
                                            logStatus.info("Dash cam Is connected with F12-32 while go to setting")
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                "Recording Stopped."
                                            )
                                            UITools.switchActivity(
                                                requireActivity(),
                                                F12F32SettingsActivity::class.java,
                                                false
                                            )
                                        }
                                    } else {
                                        logStatus.error(
                                            "Recording For F12 & F32 stopped failed Status : " + commonResponseModel.function.status
                                        )
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            "Recording not stopped, Please try again",
                                            "warning"
                                        )
                                    }
                                } else {
                                    logStatus.error("Recording For F12 & F32 stopped failed onLive Screen, please try again")
                                    UITools.displayToast(
                                        requireContext(), requireActivity(), "Recording not stopped, Please try again", "warning"
                                    )
                                }
                            } catch (e: java.lang.Exception) {
                                logStatus.error("Exception at F12F32 System Info API in onResume of Playback " + e.message + ".")
                            }
                        }

                        // On the settings path settings open whatever the exit status is.
                        // Otherwise status "0" restarts recording, and any other status shows the
                        // exit-failed toast.
                        Task.EXIT_F12F32_PLAYBACK -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                logStatus.error("F12 F32 Exit Playback Response  : " + rawResponse.body())
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonStringData = json.toJson().toString()
                                    val commonResponseModel =
                                        MyJsonParser.getObjectFromJson(
                                            jsonStringData,
                                            CommonResponseModel::class
                                        ) as CommonResponseModel
                                    logStatus.info("F12F32 exit playback status on LiveFragment: " + commonResponseModel.function.status)
                                    if (f12F32Settings) {
                                        logStatus.info("While GoTo Setting First Exit from Playback then Go to Settings.")
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            "Recording Stopped."
                                        )
                                        UITools.switchActivity(
                                            requireActivity(),
                                            F12F32SettingsActivity::class.java,
                                            false
                                        )
                                    } else {
                                        if (commonResponseModel.function.status == "0") {
                                            liveFragmentViewModel.f12F32StartRecording()
                                            logStatus.info("Exit Success from F12F32 on Live Screen")
                                        } else {
                                            logStatus.error("Exit Failed from F12F32 Playback status : " + commonResponseModel.function.status)
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                "Exit Failed from Carkam."
                                            )
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error(
                                    "Exception at F12F32 Enter/Exit Playback API response of Playback " + e.message + "."
                                )
                            }
                        }

                        // The F12F32 events XML is converted to a JSONObject. The shared list is
                        // cleared first, so each reply replaces the previous events. ALLFile can
                        // be a JSONArray holding several files or a JSONObject holding one File,
                        // and each form is handled on its own.
                        Task.GET_F12F32_RECENT_EVENTS_LIST -> {
                            try {
                                val rawResponse = response.data as Response<*>
                                if (rawResponse.isSuccessful) {
                                    val apiRawResponse = rawResponse.body().toString()
                                    val json = XmlToJson.Builder(apiRawResponse).build()
                                    val jsonObj = JSONObject(json.toJson().toString())
                                    GlobalConstants.f12F32EventsList.clear()
                                    logStatus.info("F12 F32 Events List Response : $jsonObj")
                                    if (jsonObj.has("LIST")) {
                                        if (jsonObj.getString("LIST").isEmpty()) {
                                            logStatus.info("No Events Found for F12F32.")
                                            // An empty LIST string returns from this observer call
                                            // only, leaving the shared list cleared and the
                                            // adapter unchanged.
                                            return@observe
                                        }
                                    }
                                    val jsonList = jsonObj.getJSONObject("LIST")
                                    when (val opt = jsonList.opt("ALLFile")) {
                                        is JSONArray -> {
                                            try {
                                                val allFile = jsonList.getJSONArray("ALLFile")
                                                if (allFile.length() > 0) {
                                                    // Indices are mapped through
                                                    // LiveFragmentEventFileMapper. mapNotNull drops any
                                                    // index the mapper returns null for, so fileList can
                                                    // be shorter than ALLFile.
                                                    val fileList = (0 until allFile.length())
                                                        .asSequence()
                                                        .mapNotNull(LiveFragmentEventFileMapper(allFile))
                                                        .toList()
                                                    GlobalConstants.f12F32EventsList
                                                        .addAll(fileList)
                                                    invokeEventsAdapter(GlobalConstants.f12F32EventsList)
                                                } else {
                                                    UITools.displayToast(
                                                        requireContext(),
                                                        requireActivity(),
                                                        "No Events Data Found",
                                                        "warning"
                                                    )
                                                }
                                            } catch (e: java.lang.Exception) {
                                                logStatus.info("Error in getting Events List " + e.message)
                                            }
                                        }

                                        is JSONObject -> {
                                            // The single-file form fills a DvrFile by hand with an
                                            // empty format, THUMB-URL in attr and keyEvent "0".
                                            val jsonFile =
                                                jsonList.getJSONObject("ALLFile").getJSONObject("File")
                                            try {
                                                val time = jsonFile.getString("TIME")
                                                val dvrFile = DvrFile()
                                                dvrFile.name = jsonFile.getString("NAME")
                                                dvrFile.format = ""
                                                dvrFile.size = jsonFile.getString("SIZE")
                                                dvrFile.attr = jsonFile.getString("THUMB-URL")
                                                dvrFile.time = time
                                                dvrFile.keyEvent = "0"
                                                GlobalConstants.f12F32EventsList
                                                    .add(dvrFile)
                                                invokeEventsAdapter(GlobalConstants.f12F32EventsList)
                                            } catch (e: Exception) {
                                                logStatus.error(
                                                    "Exception at Response of F12F32 Recent Events List is : " + e.message
                                                )
                                            }
                                        }

                                        else -> {
                                            logStatus.error("Getting Exception in parsing json F12F32 file on Live Events.")
                                            logStatus.info("No Events Found for F12F32.")
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception in F12F32 Recent Events List : " + e.message)
                            }
                        }
                        else -> {}
                    }
                }

                is EventTask.Error -> {
                    Progress.stop()
                    liveScreenErrorHandler(response)
                }
                else -> Unit
            }
        }
    }

    /**
     * Binds the given list to a new adapter. An F12F32 tap stores the URL and flags and stops
     * recording, and F12F32_STOP_RECORDING then opens VideoPlayerActivity because f12F32EventPlay
     * is true. An X21 tap opens X21EventPlayerActivity with the tapped item's name and duration.
     */
    fun invokeEventsAdapter(f12f32EventsList: List<DvrFile>) {
        try {
            fragmentLiveBinding.eventsRcv.adapter =
                EventTripsAdapter(f12f32EventsList,
                    option, object : EventsTripsClickListener {
                        override fun onEventTripsItemClick(videoUrl: String, itemPosition: Int) {
                            if (Utility.getF12F32ConnectionStatus(requireContext())) {
                                logStatus.info("Video file path " + DataStoreConstants.videoPlayPath)
                                // The player reads the URL from DataStoreConstants.videoPlayPath,
                                // so it is stored before recording is stopped.
                                DataStoreConstants.videoPlayPath = videoUrl
                                DataStoreConstants.eventPlayFromLive = true
                                GlobalConstants.liveEventPlay = true

                                Progress.start(requireContext())

                                // stop recording while an event is played from the live screen
                                logStatus.info("Recording Stopped When Play Events")

                                // Must be set before the stop request so that the reply opens the
                                // player and not settings.
                                f12F32EventPlay = true
                                liveFragmentViewModel.f12F32topRecording()

                            } else {
                                if (Utility.getX21ConnectionStatus(requireContext())) {

                                    GlobalConstants.isInitPlay = false
                                    val intent = Intent(context, X21EventPlayerActivity::class.java)

                                    // itemPosition indexes the same list passed to the adapter, so
                                    // the extras come from the tapped row.
                                    println("Playback File name is ${f12f32EventsList[itemPosition].name}")
                                    intent.putExtra(
                                        "fileName",
                                        f12f32EventsList[itemPosition].name
                                    )
                                    intent.putExtra(
                                        "duration",
                                        f12f32EventsList[itemPosition].duration
                                    )
                                    ActivityUtils.startActivity(intent)

                                } else {
                                    logStatus.info("Dash Cam not connected when try to play event video files")
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        getString(R.string.dash_cam_not_connected),
                                        "warning"
                                    )
                                }
                            }
                        }
                    })
        } catch (e: Exception) {
            logStatus.error("Error in invokeEventsAdapter() : $e")
        }
    }

    /*
    * method to initialize the MPEG surface player or the VLC Player
     */
    private fun initVideoPlayer() {
        logStatus.info("Video Player initialized.")
        try {
            // The first true connection check wins. The four MPEG branches are identical: a GLES 2
            // context, the ffmpegWrapper singleton as renderer and the screen kept on.
            // setEGLContextClientVersion has to precede setRenderer, as GLSurfaceView requires.
            when {
                Utility.getDVRConnectionStatus(requireContext()) -> {
                    // initialize for DVR DashCam device type
                    fragmentLiveBinding.mpegSurfacePlayer.setEGLContextClientVersion(2)
                    fragmentLiveBinding.mpegSurfacePlayer.setRenderer(ffmpegWrapper.getInstance() as GLSurfaceView.Renderer)
                    fragmentLiveBinding.mpegSurfacePlayer.keepScreenOn = true
                }
                Utility.getX21ConnectionStatus(requireContext()) -> {
                    // initialize For X21 DashCam device type
                    fragmentLiveBinding.mpegSurfacePlayer.setEGLContextClientVersion(2)
                    fragmentLiveBinding.mpegSurfacePlayer.setRenderer(ffmpegWrapper.getInstance() as GLSurfaceView.Renderer)
                    fragmentLiveBinding.mpegSurfacePlayer.keepScreenOn = true
                }
                Utility.getJeliConnectionStatus(requireContext()) -> {
                    // initialize For Jelly Fish device type
                    fragmentLiveBinding.mpegSurfacePlayer.setEGLContextClientVersion(2)
                    fragmentLiveBinding.mpegSurfacePlayer.setRenderer(ffmpegWrapper.getInstance() as GLSurfaceView.Renderer)

                    fragmentLiveBinding.mpegSurfacePlayer.keepScreenOn = true
                }
                Utility.getF12F32ConnectionStatus(requireContext()) -> {
                    // initialize For F12-F32 device type
                    fragmentLiveBinding.mpegSurfacePlayer.setEGLContextClientVersion(2)
                    fragmentLiveBinding.mpegSurfacePlayer.setRenderer(ffmpegWrapper.getInstance() as GLSurfaceView.Renderer)

                    fragmentLiveBinding.mpegSurfacePlayer.keepScreenOn = true
                }
                else -> try {
                    val args: ArrayList<String> = ArrayList()
                    args.add("-vvv")
                    args.add("--network-caching=1000")

                    // Initialize libVLC library
                    libVLC = LibVLC(args)

                    // Create Media Player object of libVLC Library
                    mediaPlayer = MediaPlayer(libVLC)

                    // Get current Video VLCOut
                    ivlcVout = mediaPlayer.vlcVout

                    ivlcVout.setVideoView(fragmentLiveBinding.videoView as SurfaceView)
                    // Registering the callback before attachViews routes surface events to
                    // onSurfacesCreated and onSurfacesDestroyed here.
                    ivlcVout.addCallback(this)
                    ivlcVout.attachViews()
                } catch (e: Exception) {
                    logStatus.error("Exception in initVideoPlayer() else block is ${e.message}")
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in initVideoPlayer() is ${e.message}")
        }
    }

    /**
     * Setup connection to rtsp and play.
     */
    fun startPlayFromUrl() {
        try {
            // VLC path: the process is forced onto Wi-Fi and PlayFromUrlTask plays on an IO
            // coroutine. The MPEG path restarts ffmpegWrapper unless it is already playing.
            if (!Utility.getJeliConnectionStatus(requireContext())
                && !Utility.getX21ConnectionStatus(requireContext())
                && !Utility.getDVRConnectionStatus(requireContext())
                && !Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                NetworkUtil.forceWifiNet { _ ->

                    logStatus.info("forcefully bind to wifi transport network.")

                    try {
                        lifecycleScope.launch(Dispatchers.IO) {
                            PlayFromUrlTask(this@LiveFragment).play()

                        }
                    } catch (e: Exception) {
                        logStatus.error("Exception in startPlayFromUrl is ${e.message}")
                    }
                }
            } else {
                try {
                    lifecycleScope.launch {
                        // Hidden through a coroutine so the change happens on the main thread.
                        fragmentLiveBinding.progressBar.visibility = View.GONE
                    }

                    println("MPEG nsStatus() : " + ffmpegWrapper.naStatus())
                    println("MPEG Player Status : " + ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal)

                    // If naStatus equals the ordinal of E_PlayerStatus_Playing, nothing else runs,
                    // including the event loads below. Otherwise the surface is paused, streaming
                    // is enabled, the old session is stopped, getRtspUrl is played and the surface
                    // resumes.
                    if (ffmpegWrapper.naStatus() == ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal) {
                        // already playing, nothing to do
                    } else {
                        fragmentLiveBinding.mpegSurfacePlayer.onPause()
                        ffmpegWrapper.naSetStreaming(true)
                        ffmpegWrapper.naStop()
                        // An empty getRtspUrl result, meaning no connection matched, is passed to
                        // naInitAndPlay as is.
                        ffmpegWrapper.naInitAndPlay(getRtspUrl(), "")
                        fragmentLiveBinding.mpegSurfacePlayer.onResume()
                        logStatus.info("MPEG Player init, Play & Resume invoked on Live Streaming.")

                        /*-----> Get Events API here and also if connection status is true and can connect with right device <-----*/
                        if (Utility.getJeliConnectionStatus(requireContext())) {
                            if (connectWithRightDevice) {
                                // Setting jellyEventCounter to 1 keeps the time/position handler
                                // from fetching Jeli events again.
                                jellyEventCounter = 1
                                getEvents()
                            }
                        }
                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            if (connectWithRightDevice) {
                                getEvents()
                            }
                        }
                        // F12F32 shows the overlay and asks for recent events on every restart,
                        // with no counter limiting it.
                        if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE

                            // make a call to get recent events
                            logStatus.info("Call Events Api after connected with right device.")
                            liveFragmentViewModel.getF12F32RecentEventsList()
                        }
                    }
                } catch (e: Exception) {
                    logStatus.error("Exception in startPlayFromUrl is ${e.message}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logStatus.error("Exception in startPlayFromUrl is ${e.message}")
        }
    }

    /**
     * Same three-way rule as mapEventVisibility: event playback or no GPS shows the list, and GPS
     * "Yes" shows the map. Unlike mapEventVisibility it leaves onDemandRecording and
     * eventTripsLayout unchanged.
     */
    private fun manageMapEventListVisibilityWithLD0102() {
        with(fragmentLiveBinding) {
            if (GlobalConstants.liveEventPlay) {
                relativeRecyclerViewLayout = true
                mapView = false
                eventIcon.setImageResource(R.drawable.event_active_icon)
                dashCamLocation.setImageResource(R.drawable.location_icon)
            } else {
                if (gpsStatus == "Yes") {
                    relativeRecyclerViewLayout = false
                    mapView = true
                    eventIcon.setImageResource(R.drawable.event_icon)
                    dashCamLocation.setImageResource(R.drawable.location_active_icon)
                } else {
                    relativeRecyclerViewLayout = true
                    mapView = false
                    eventIcon.setImageResource(R.drawable.event_active_icon)
                    dashCamLocation.setImageResource(R.drawable.location_icon)
                }
            }
        }
    }

    /**
     * Requires a matched device and sdCardStatus true. The request goes through the view model for
     * DVR or F12F32, and the progress dialog opened here closes when observeResponse receives any
     * reply.
     */
    private fun getScreenCapture() {
        try {
            if (connectWithRightDevice) {
                if (sdCardStatus) {
                    Progress.start(requireContext())
                    when {
                        Utility.getDVRConnectionStatus(requireContext()) -> {
                            liveFragmentViewModel.getScreenCapture()
                        }
                        Utility.getF12F32ConnectionStatus(requireContext()) -> {
                            liveFragmentViewModel.getF12F32ScreenCapture()
                        }
                    }
                } else {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Please Insert SD Card.",
                        "warning"
                    )
                }
            } else {
                deviceTypeWarning()
            }
        } catch (e: Exception) {
            logStatus.error("Exception in getScreenCapture() is ${e.message}")
        }
    }

    /**
     * isMuteButtonClick true means the mic is shown as on, so false is sent, and the reverse. DVR
     * replies arrive in AUDIO_MUTE and F12F32 replies in SET_FF12F32_MIC_STATUS, where the flag
     * and icon flip.
     */
    private fun setAudioOnOff() {
        try {
            if (Utility.getDVRConnectionStatus(requireContext())) {
                if (connectWithRightDevice) {
                    Progress.start(requireContext())
                    logStatus.info("isMuteButtonClick in DVR---->$isMuteButtonClick")
                    if (isMuteButtonClick) {
                        liveFragmentViewModel.setAudioMuteUnMute(false)
                    } else {
                        liveFragmentViewModel.setAudioMuteUnMute(true)
                    }
                } else {
                    deviceTypeWarning()
                }

            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                if (connectWithRightDevice) {
                    Progress.start(requireContext())
                    logStatus.info("isMuteButtonClick in F12F32 ---->$isMuteButtonClick")
                    if (isMuteButtonClick) {
                        liveFragmentViewModel.setF12F32MicStatus(false)
                    } else {
                        liveFragmentViewModel.setF12F32MicStatus(true)
                    }
                }else{
                    deviceTypeWarning()
                }
            }
        } catch (exception: Exception) {
            logStatus.error("Exception in setAudioOnOff() is " + exception.message)
        }
    }

    /**
     * Reads the F12F32 settings JSON on Main and pairs Function.Cmd with Function.Status by index.
     * Example: Cmd ["2007","2133"] with Status ["1","2"] shows the mic on and stores index "2". If
     * either element is a single object instead of an array, getJSONArray throws, only the log
     * runs and the mode request is skipped.
     */
    private fun processCurrentStatusData(jsonRawData: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            logStatus.info("F12F32 Current Audio Status --->$jsonRawData")
            try {
                val jsonObject = JSONObject(jsonRawData).getJSONObject("Function")
                val jsonArray = jsonObject.getJSONArray("Status")
                val cmdArray = jsonObject.getJSONArray("Cmd")
                val count = jsonArray.length()
                // "Cmd" and "Status" entries are paired by index
                for (index in 0 until count) {
                    val cmd = cmdArray.getJSONObject(index).optString("content")
                    val status = jsonArray.getJSONObject(index).optString("content")
                    // Status "0" shows the mic off and "1" shows it on. Any other status leaves
                    // the icon and flag unchanged.
                    if (cmd == "2007") {
                        logStatus.info("Default mic_status --->$status")
                        if (status == "0") {
                            fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_off_icon)
                            isMuteButtonClick = false
                        } else if (status == "1") {
                            fragmentLiveBinding.muteAudio.setImageResource(R.drawable.mic_icon)
                            isMuteButtonClick = true
                        }
                    }
                    if (cmd=="2133"){
                        f12F32ChannelIndex=jsonArray.getJSONObject(index).optString("content")
                        logStatus.info("F12F32 Channel Index is : $f12F32ChannelIndex")
                    }
                }
                // Asked after the loop with f12F32Settings false, so the reply starts recording or
                // exits playback.
                liveFragmentViewModel.getF12F32CurrentModeStatus()
            } catch (exception: Exception) {
                logStatus.error("Error while parsing json F1232 Settings Activity is : " + exception.message)
            }
        }
    }

    /**
     * Sets panel visibility, then device setup, the 10 s polling loop and Nova's VLC listener run
     * when GPS allows. The overlay follows the connection, and the device name is loaded. The
     * binding getter throws if the view is already gone.
     */
    override fun onResume() {
        super.onResume()
        println("OnResume Live Fragment Invoked  on Live Screen.")
        // After an SD format with no cached events, the view models are cleared and the stale list
        // is hidden.
        if (GlobalConstants.isSDCardFormatted && GlobalConstants.eventList.isEmpty()) {
            viewModelStore.clear()
            logStatus.info("View Model Store Cleared.")
            fragmentLiveBinding.eventsRcv.adapter?.notifyDataSetChanged()
            fragmentLiveBinding.eventsRcv.visibility = View.GONE
        }

        println("GPS Status is : ".plus(gpsStatus))
        mapEventVisibility(gpsStatus)
        // The MPEG view stays hidden until a matched device turns it on again.
        fragmentLiveBinding.mpegView = false
        GlobalConstants.goToLiveFullScreen = false
        logStatus.info("onResume invoked.")
        fragmentLiveBinding.llCameraSwitchLayout.visibility = View.GONE
        try {

            logStatus.info("Map Loaded Status : ".plus(isMapLoaded))
            logStatus.info("GPS Status : ".plus(gpsStatus))
            // && binds tighter than ||, so the block runs when the map has loaded with GPS "Yes",
            // or for any GPS "No". With gpsStatus empty, or "Yes" before the map loads, it is
            // skipped.
            if (isMapLoaded && gpsStatus == "Yes" || gpsStatus == "No") {
                with(fragmentLiveBinding) {
                    if (GlobalConstants.liveEventPlay) {
                        fragmentLiveBinding.mapView = false
                        fragmentLiveBinding.relativeRecyclerViewLayout = true
                        eventIcon.setImageResource(R.drawable.event_active_icon)
                        dashCamLocation.setImageResource(R.drawable.location_icon)
                    } else {
                        if (gpsStatus == "Yes") {
                            fragmentLiveBinding.mapView = true
                            eventIcon.setImageResource(R.drawable.event_icon)
                            dashCamLocation.setImageResource(R.drawable.location_active_icon)
                            fragmentLiveBinding.relativeRecyclerViewLayout = false
                        }else {
                            fragmentLiveBinding.mapView = false
                            fragmentLiveBinding.relativeRecyclerViewLayout = true
                            eventIcon.setImageResource(R.drawable.event_active_icon)
                            dashCamLocation.setImageResource(R.drawable.location_icon)
                        }
                    }
                    // Starts the connection-specific MAC check, recording and stream. The match
                    // result arrives asynchronously.
                    allDashCamServices()
                    try {
                        //Heart Beat Service
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The posted Runnable is stored in runnable through also before the
                            // post, and its first statement re-posts runnable. Each tick therefore
                            // schedules the next one delay milliseconds later even if its work
                            // throws. The coroutine only posts. The Runnable runs on the looper of
                            // the thread that built handler with the fragment.
                            handler.postDelayed(Runnable {
                                handler.postDelayed(
                                    runnable!!, delay
                                )
                                // DVR asks for the heart beat, answered in HEART_BEAT_SERVICE.
                                // F12F32 asks for SD status, answered in F12F32_SD_STATUS.
                                if (Utility.getDVRConnectionStatus(requireContext())) {
                                    liveFragmentViewModel.getHeartBeat()
                                } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                                    // Nova recreates the manager and restarts its services on
                                    // every tick before asking SD status 3024. SdStatusCallBack
                                    // receives the result.
                                    gpsStatus = "Yes"
                                    manager = DashCamManagerUtil.getInstance()
                                        .createManager("dashcam_type_nova") as NovaManager
                                    manager.startNovaServices(activity)
                                    manager.getNovaSdStatus(
                                        3024,
                                        TimeoutNetCallBack(SdStatusCallBack(this@LiveFragment))
                                    )
                                } else if (Utility.getJeliConnectionStatus(requireContext())) {
                                    gpsStatus = "No"             // Jeli connection
                                    // The Jeli SD topic result goes to JellySdStatusCallback.
                                    jlManager.getDeviceTopicInfo(
                                        requireContext(),
                                        "SD_STATUS",
                                        TimeoutNetCallBack(JellySdStatusCallback(this@LiveFragment))
                                    )
                                }else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                                    liveFragmentViewModel.getF12F32SDStatus()
                                }
                                else if (Utility.getX21ConnectionStatus(requireContext())) {
                                    try {
                                        // X21 polls through setupCamStatus on an IO coroutine.
                                        lifecycleScope.launch(Dispatchers.IO) {
                                            setupCamStatus()
                                        }
                                    }catch (exception: Exception){
                                        logStatus.error("Exception while  X21 SD Card Status is : ".plus(exception.message))
                                    }
                                }
                            }.also { runnable = it }, delay.toLong())
                        }
                    } catch (exception: java.lang.Exception) {
                        logStatus.error("Exception in HeartBeat Service is : ".plus(exception.message))
                    }

                    // Nova: the surface is re-attached if needed and a player event listener is
                    // installed. onStop removes the listener again.
                    if (Utility.getNovaTekConnectionStatus(requireContext())) {
                        ivlcVout.addCallback(this@LiveFragment)
                        if (!ivlcVout.areViewsAttached()) {
                            try {
                                ivlcVout.setVideoView(videoView)
                                ivlcVout.attachViews()
                            } catch (exception: Exception) {
                                logStatus.error("Exception in attachViews() is ".plus(exception.message))
                            }
                        }

                        // Player events drive the spinner. Playing, time or position changes and
                        // unlisted events hide it, and Buffering and PausableChanged show it. The
                        // first time or position change after a match fetches Nova events once.
                        mediaPlayer.setEventListener { event ->

                            when (event?.type) {

                                MediaPlayer.Event.Stopped -> {
                                    try {
                                        if (Utility.getJeliConnectionStatus(requireContext())) {
                                            fragmentLiveBinding.progressBar.visibility = View.GONE
                                            // The slow-stream toast shows only while the fragment
                                            // is RESUMED.
                                            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                                                logStatus.info("Video Player Stopped in Resumed State on Live View.")
                                                UITools.displayToast(requireContext(),requireActivity(),"Slow Streaming , Please try after sometime.","warning")
                                            }
                                        }
                                        logStatus.info("This Callback is Stopped.")
                                    } catch (exception: Exception) {
                                        println("Exception in Stopped is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.Paused -> {
                                    try {
                                        logStatus.info("This Callback is Paused.")
                                    } catch (exception: Exception) {
                                        println("Exception in Paused is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.Playing -> {
                                    try {
                                        fragmentLiveBinding.progressBar.visibility = View.GONE
                                        logStatus.info("This Callback is Playing.")
                                    } catch (exception: Exception) {
                                        println("Exception in Playing is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.TimeChanged, MediaPlayer.Event.PositionChanged -> {
                                    try {
                                        fragmentLiveBinding.progressBar.visibility = View.GONE
                                        // Restores the overlay when playback moves on, unless
                                        // hideIcon has hidden the preview.
                                        if(fragmentLiveBinding.topRelativeLayout.visibility == View.GONE && liveRecordingVisibility){
                                            fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
                                        }

                                        if (Utility.getJeliConnectionStatus(requireContext()) && jellyEventCounter == 0) {
                                            // Jeli connection
                                            if (connectWithRightDevice){
                                                jellyEventCounter = 1
                                                getEvents()
                                            }
                                        }

                                        else if (Utility.getNovaTekConnectionStatus(requireContext()) &&
                                            novaEventCounter == 0 && connectWithRightDevice
                                        ) {
                                            // Nova Tek  connection
                                            novaEventCounter = 1
                                            getEvents()
                                        }
                                    } catch (exception: Exception) {
                                        println("Exception in TimeChanged, PositionChanged is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.Vout -> {
                                    try {
                                        logStatus.info("This Callback is Vout.")
                                        if (Utility.getNovaTekConnectionStatus(requireContext())) {
                                            fragmentLiveBinding.progressBar.visibility = View.GONE
                                        } else {
                                            fragmentLiveBinding.progressBar.visibility = View.VISIBLE
                                        }
                                    } catch (exception: Exception) {
                                        println("Exception in Vout is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.Buffering -> {
                                    try {
                                        // Buffering with no connection at all hides the overlay,
                                        // shows the list panel and warns that the dash cam is not
                                        // connected.
                                        if (Utility.getDVRConnectionStatus(requireContext()).not() &&
                                            Utility.getNovaTekConnectionStatus(requireContext()).not() &&
                                            Utility.getJeliConnectionStatus(requireContext()).not() && Utility.getF12F32ConnectionStatus(requireContext()).not()
                                        ) {
                                            fragmentLiveBinding.topRelativeLayout.visibility = View.GONE
                                            logStatus.info("Dash cam Disconnected while buffering Video Player...")
                                            fragmentLiveBinding.relativeRecyclerViewLayout = true
                                                UITools.displayToast(requireContext(),requireActivity(),getString(R.string.dash_cam_not_connected),"warning")
                                        }
                                        logStatus.info("This Callback is Buffering.")
                                        fragmentLiveBinding.progressBar.visibility = View.VISIBLE

                                        // Progress stops on every buffering event.
                                        Progress.stop()
                                    } catch (exception: Exception) {
                                        println("Exception in Buffering is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.PausableChanged -> {
                                    try {
                                        fragmentLiveBinding.progressBar.visibility = View.VISIBLE
                                    } catch (exception: Exception) {
                                        println("Exception in PausableChanged is ${exception.message}")
                                    }
                                }

                                MediaPlayer.Event.SeekableChanged -> {
                                    try {
                                        fragmentLiveBinding.progressBar.visibility = View.GONE
                                    } catch (exception: Exception) {
                                        println("Exception in SeekableChanged is ${exception.message}")
                                    }
                                }

                                else -> fragmentLiveBinding.progressBar.visibility = View.GONE
                            }
                        }

                    }

                }
            }

            // X21, Jeli and F12F32 always show the overlay. Other connections hide it here, and
            // their own setup flows show it later.
            if (Utility.getX21ConnectionStatus(requireContext())) {
                //X21 connection
                fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            }
            else fragmentLiveBinding.topRelativeLayout.visibility = View.GONE

            lifecycleScope.launch(Dispatchers.Main) {
                // The friendly name comes from the store in a Main coroutine, so it appears after
                // onResume returns.
                fragmentLiveBinding.deviceModel.text = deviceDetailStoreManager.getDeviceFriendlyName(requireContext())
            }
            option = "events"
        }catch (exception: Exception) {
            logStatus.error("Exception in onResume is : ".plus(exception.message))
        }
    }

    /**
     * Event playback, or gpsStatus other than "Yes", shows the list with the event icon active.
     * "Yes" shows the map with the location icon active. Only the event-playback case also sets
     * eventTripsLayout.
     */
    private fun mapEventVisibility(gpsStatus: String) {
        println("GPS Status in mapEventVisibility is : $gpsStatus")
        if (GlobalConstants.liveEventPlay) {
            println("Events Played from Live View.")
            fragmentLiveBinding.mapView = false
            fragmentLiveBinding.relativeRecyclerViewLayout = true
            fragmentLiveBinding.eventTripsLayout = true
            fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
            fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
            fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
        } else {
            if (gpsStatus == "Yes") {
                fragmentLiveBinding.mapView = true
                fragmentLiveBinding.relativeRecyclerViewLayout = false
                fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_icon)
                fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_active_icon)
            } else {
                fragmentLiveBinding.mapView = false
                fragmentLiveBinding.relativeRecyclerViewLayout = true
                fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
                fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
            }
        }
    }

    // Starts the services of whichever dash cam type is currently connected.
    private fun allDashCamServices() {
        // DVR: properties are fetched under forced Wi-Fi. GET_ALL_PROPERTY matches the MAC and
        // then starts the stream and events.
        if (Utility.getDVRConnectionStatus(requireContext())) {
            fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            NetworkUtil.forceWifiNet {
                logStatus.info("GetAllProperty Invoked in Live Screen from onResume()")
                liveFragmentViewModel.getAllProperty()
            }
        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
            // Nova: two independent requests go out. Mode 3001 is set to 1, and on status 0
            // recording starts with 2001 through RecordingStartLogCallback. The MAC is read with
            // getDashCamInfo(6857) and MacAddressCallBack receives it. Nothing orders the two
            // replies.
            try {
                fragmentLiveBinding.llCameraSwitchLayout.visibility = View.VISIBLE
                manager = DashCamManagerUtil.getInstance()
                    .createManager("dashcam_type_nova") as NovaManager
                manager.startNovaServices(requireContext())
                val mode = 3001
                manager.setNovaMode(
                    mode, 1,
                    TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(response: Any?) {
                            val data = response as CamListCmdBean
                            val status = data.status
                            if (status == 0) {
                                manager.startRecord(
                                    2001,
                                    TimeoutNetCallBack(RecordingStartLogCallback(this@LiveFragment))
                                )
                            } else {
                                logStatus.error("Movie Setting Mode not in recording mode")
                            }
                        }
                        override fun onResponseError(response: Any?) {
                            logStatus.error("Change Movie Setting Mode Failure in Live Screen for Recording $response")
                        }
                    })
                )
            } catch (e: Exception) {
                logStatus.error("Exception on Nova Mode at Live Screen is : ${e.message}")
            }

            try {
                NetworkUtil.bindProcess2Wifi()
                NetworkUtil.forceWifiNet {
                    val deviceId = 6857
                    manager.getDashCamInfo(deviceId, TimeoutNetCallBack(MacAddressCallBack(this@LiveFragment)))
                }
            } catch (e: Exception) {
                logStatus.error("Exception on Getting Mac Address : ${e.message}")
            }
        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            // Jeli: the MAC topic is read. With a non-empty mapped list and a match, the overlay
            // shows, the mic state is read through JeliMicStatusCallBack and the stream starts.
            try {
                NetworkUtil.bindProcess2Wifi()
                Progress.start(requireContext())
                jlManager.startJLServices(requireContext())
                jlManager.getDeviceTopicInfo(
                    requireContext(),
                    "MAC_ADDRESS",
                    TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(response: Any?) {
                            macAddresses = response.toString()
                            logStatus.info("Device Topic Mac Address Success : $macAddresses.")
                            Progress.stop()
                            // With no mapped devices nothing further happens. Progress has already
                            // stopped and no warning shows.
                            if (GlobalConstants.mappedDeviceList.isNotEmpty()) {
                                if (getPairedDeviceMacStatus(macAddresses)) {
                                    connectWithRightDevice = true
                                    // The URL returned here is not kept. startPlayFromUrl calls
                                    // getRtspUrl again.
                                    getRtspUrl()
                                    fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
                                    Progress.start(requireContext())
                                    jlManager.getCurrentSetting(
                                        TimeoutNetCallBack(
                                            JeliMicStatusCallBack(
                                                this@LiveFragment
                                            )
                                        )
                                    )
                                    logStatus.info("StartPlayFromUrl function invoked from onResume() for M200.")
                                    startPlayFromUrl()
                                } else {
                                    logStatus.info("Try to Opening Live Screen with UnMapped Device.")
                                    deviceTypeWarning()
                                }
                            }
                        }

                        override fun onResponseError(response: Any?) {
                            logStatus.error("Device Topic Mac Address Failure : $response.")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                "Failed to get MAC Address from Jeili device.",
                                "failure"
                            )
                            Progress.stop()
                            logStatus.info("Device Topic Info service generating error on add device screen.")
                        }
                    })
                ) //Calling Jeli Device Topic Service.
            } catch (e: Exception) {
                logStatus.error("Exception on Getting Mac Address in Jelly : ${e.message}")
            }

            // Sent right after the MAC request without waiting for it. A fresh manager replaces
            // jlManager, and recording is asked to start with true.
            try {
                fragmentLiveBinding.mpegView = true
                jlManager = DashCamManagerUtil.getInstance()
                    .createManager("dashcam_type_jl") as JlManager
                jlManager.startRecord(
                    requireContext(),
                    true,
                    TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(response: Any?) {
                            // Recording Started Success
                            val data = response.toString()
                            val gson = Gson()
                            val jsonResponse: RecordingStatusResponse =
                                gson.fromJson(data, RecordingStatusResponse::class.java)
                            // A reply status of "1" means recording started, and any other value
                            // is logged as a failure.
                            val recordingStatus = jsonResponse.status == "1"
                            if (recordingStatus) {
                                logStatus.info("Recording Started of Jelly in onResume of Live Fragment.")
                            } else {
                                // Recording Failure
                                logStatus.info("Recording Started Failure of Jelly in onResume of Live Fragment.")
                            }
                        }

                        override fun onResponseError(response: Any?) {
                            logStatus.info("Recording Started Failure of Jelly in onResume of Live Fragment.")
                            // Recording Failure
                        }
                    })
                )
            } catch (e: Exception) {
                logStatus.error("Exception on Getting Mac Address : ${e.message}")
            }
        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            // F12F32: the event and settings flags are reset so later replies take their default
            // branches, then system info is requested under forced Wi-Fi and handled in
            // GET_SYS_INFO.
            try {
                f12F32EventPlay = false
                f12F32Settings = false
                fragmentLiveBinding.llCameraSwitchLayout.visibility = View.VISIBLE
                NetworkUtil.forceWifiNet {
                    liveFragmentViewModel.getF12F32SystemInfo()
                }
            } catch (e: Exception) {
                logStatus.error("Exception on Getting Mac Address in F12F32 : ${e.message}")
            }
        } else if (Utility.getX21ConnectionStatus(requireContext())) {
            try {
                fragmentLiveBinding.mpegView = true
                NetworkUtil.bindProcess2Wifi()
                // X21 proceeds only when SMCamGetStatus returns 2. Otherwise nothing else runs for
                // X21 here.
                if (CamWrapper.getInstance().SMCamGetStatus() == 2) {
                    logStatus.info("X21 Status is : Connected 2396")
                    // Status 200 carries device details. The MAC is matched, and a match runs
                    // handleX21Connected, starts the stream and runs onResumeCamSetup. Other
                    // statuses only log the message.
                    CamWrapper.getInstance().SMSetCamStatusListener { jsonBean ->
                        try {
                            val jsonElement =
                                Gson().fromJson(jsonBean, JsonObject::class.java)
                            val status = jsonElement.get("status").asInt
                            val message = jsonElement.get("message")
                            if (status == 200) {
                                // message contains device details
                                val macAddress =
                                    Gson().fromJson(
                                        jsonBean,
                                        CamStatusListenerModel::class.java
                                    )
                                logStatus.info("X21 Status on live screen : $macAddress")
                                macAddresses = macAddress.message.macAddress
                                if (getPairedDeviceMacStatus(macAddresses)) {
                                    lifecycleScope.launch {
                                        handleX21Connected(this@LiveFragment)
                                    }
                                    println("Play with right device for x21 device")
                                    startPlayFromUrl()
                                    lifecycleScope.launch(Dispatchers.Main.immediate) {
                                        onResumeCamSetup(this@LiveFragment)
                                    }
                                } else {
                                    logStatus.info("Try to Opening Live Screen with UnMapped Device.")
                                    deviceTypeWarning()
                                }
                            } else {
                                // message contains any error
                                logStatus.info("Error response of SMSetCamStatusListener : $message")
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception on SMSetCamStatusListener service for Mac Address in X21 : ${e.message}")
                        }
                    }
                    // Called right after the listener is installed. It waits one second and then
                    // sets the mode and reads the mic state.
                    getStatusData()
                }
            } catch (e: Exception) {
                logStatus.error("Exception on Getting Mac Address in X21 : ${e.message}")
            }

        } else {
            // No connection: the spinner and overlay are hidden and a warning toast shows.
            fragmentLiveBinding.progressBar.visibility = View.GONE
            fragmentLiveBinding.topRelativeLayout.visibility = View.GONE
            logStatus.info("Dash Cam Connection Status in onResume is : ${Utility.getDVRConnectionStatus(requireContext())}")
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.dash_cam_not_connected),
                "warning"
            )

        }
    }

    /**
     * Picks a reaction from the error text, and the first matching substring wins. SocketException
     * shows a timeout toast, UnknownHostException a network toast, SocketTimeoutException only
     * stops Progress, and anything else hides the progress bar. A null message matches none and
     * takes the else branch.
     */
    private fun liveScreenErrorHandler(response: EventTask<*>) {
        try {
            when {
                response.message?.contains("HTTP FAILED: java.net.SocketException") == true -> {
                    try {
                        fragmentLiveBinding.setIsProgressBarEnable(false)
                        logStatus.error("Time out Exception in try block. . . .")
                        logStatus.info("Event API Counter in Error Block : $eventApiCounter")
                        UITools.displayToast(
                            requireContext(), requireActivity(),
                            "Time Out , Please try after some time.",
                            "failure"
                        )
                    } catch (e: Exception) {
                        UITools.displayToast(
                            requireContext(), requireActivity(),
                            "Please Try in Stable Network Area or Use another network data.",
                            "failure"
                        )
                        logStatus.error("Error Response at Live Fragment in Catch Block : ${response.message}")
                        fragmentLiveBinding.setIsProgressBarEnable(false)
                    }

                }

                response.message?.contains("java.net.UnknownHostException: Unable to resolve host") == true -> {
                    logStatus.info("EventTask.Error : ${response.message}")
                    UITools.displayToast(
                        requireContext(), requireActivity(),
                        "Network Connection not stable, please try with another connection",
                        "failure"
                    )
                }

                response.message?.contains("java.net.SocketTimeoutException") == true -> {
                    logStatus.info("EventTask.Error : ${response.message}")
                    Progress.stop()
                }

                else -> {
                    logStatus.info("Event API Counter in Error else Block : $eventApiCounter")
                    logStatus.error("Error Response at Live Fragment : ${response.message}")
                    fragmentLiveBinding.setIsProgressBarEnable(false)

                }
            }
        } catch (e: Exception) {
            logStatus.error("Error in Live Screen Error Handler : ${e.message}")
        }
    }

    /**
     * Surface destruction is only logged. The player is released in onDestroyView.
     */
    override fun onSurfacesDestroyed(vlcVout: IVLCVout?) {
        logStatus.error("Exception in onSurfacesDestroyed() of Live Fragment is : $vlcVout")
    }

    override fun onHardwareAccelerationError(vlcVout: IVLCVout) {
        logStatus.error("Exception in onHardwareAccelerationError() of Live Fragment is : $vlcVout")
    }

    // Picks the live stream URL for whichever camera type is currently connected.
    fun getRtspUrl(): String {
        var rtsp = ""
        if (Utility.getDVRConnectionStatus(requireContext())) {
            // isFrontCam is a constant true, so a carkam connection always plays the front URL.
            rtsp = if (isFrontCam) {
                // getDevice() must return a device on a DVR connection, or the !! throws and the
                // caller's catch logs it.
                deviceManager.getDevice()!!.rtspFrontUrl.toString()
            } else {
                deviceManager.getDevice()!!.rtspRearUrl.toString()
            }
            logStatus.info("Video Play URL for carkam: $rtsp")
        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
            rtsp = GlobalConstants.LIVE_SCREEN_LINK
            logStatus.info("Video Play URL for novatek: $rtsp")
        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            rtsp = GlobalConstants.LIVE_SCREEN_LINK_M_200
            logStatus.info("Video Play URL for Jieli: $rtsp")
        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            // F12F32 and X21 use fixed URL literals. If no check matches, the empty string is
            // returned.
            rtsp = "rtsp://192.168.1.250/xxx.mov"
            logStatus.info("Video Play URL for F12F32: $rtsp")
        } else if (Utility.getX21ConnectionStatus(requireContext())) {
            rtsp = "rtsp://192.168.25.1:8080/?action=stream"
            logStatus.info("Video Play URL for X21: $rtsp")
        }
        return rtsp
    }

    /**
     * Covers both players with black, hides the overlay and sets the play icon. The stream keeps
     * running.
     */
    private fun hideIcon() {
        try {
            logStatus.info("Hide live screen icons")
            fragmentLiveBinding.videoView.foreground = ColorDrawable(Color.BLACK)
            fragmentLiveBinding.mpegSurfacePlayer.foreground = ColorDrawable(Color.BLACK)
            liveRecordingVisibility = false
            fragmentLiveBinding.topRelativeLayout.visibility = View.GONE
            fragmentLiveBinding.playPause.setImageResource(R.drawable.new_play_icon)
        } catch (e: Exception) {
            logStatus.error("Exception at hideIcon() is ${e.message}")
        }
    }

    /**
     * Removes the black cover, shows the overlay and sets the pause icon.
     */
    private fun viewIcon() {
        try {
            logStatus.info("View live screen icons")
            fragmentLiveBinding.videoView.foreground = null
            fragmentLiveBinding.mpegSurfacePlayer.foreground = null
            liveRecordingVisibility = true
            fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            fragmentLiveBinding.playPause.setImageResource(R.drawable.pause_icon)
        } catch (e: Exception) {
            logStatus.error("Exception at viewIcon() is ${e.message}")
        }
    }

    /**
     * Stores the map and enables the my-location layer. Without location permission that setter
     * throws SecurityException, the catch logs it, and the loaded callback below is never
     * registered, so observeMapLastLocation does not run.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            logStatus.info("Google Map Ready is called.")
            this.googleMap = googleMap
            logStatus.info("Google Map is Initialized")
            googleMap.isMyLocationEnabled = true
            GoogleMapOptions().compassEnabled(true)
            // Device setup waits for this callback, which fires once the map has finished
            // rendering.
            googleMap.setOnMapLoadedCallback {
                println("Live Fragment : setOnMapLoadedCallback invoked .")
                isMapTrue = true
                observeMapLastLocation()
            }

        } catch (e: Exception) {
            logStatus.error("Exception at on map ready ${e.message}")
        }
    }

    // Centers the map and sets up the live view for the connected dash cam type.
    private fun observeMapLastLocation() {
        // No fix yet: the camera goes to fixed fallback coordinates. Otherwise it centres on
        // lastKnownLatLong. Both use zoom 12.
        if (lastKnownLatLong == null) {
            logStatus.info("Last Known Location is null")
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(28.58119898, 77.32248111), 12f))
        } else {
            logStatus.info("Last Known Location is : $lastKnownLatLong")
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lastKnownLatLong!!.latitude, lastKnownLatLong!!.longitude), 12f))

        }
        if (GlobalConstants.liveEventPlay) {
            println("Events Played from Live View.")
            fragmentLiveBinding.setMapView(false)
            fragmentLiveBinding.setRelativeRecyclerViewLayout(true)
            fragmentLiveBinding.setEventTripsLayout(true)
            fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
            fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
            fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
        } else if (gpsStatus == "Yes") {
            println("GPS support Yes 3078")
            println("Watch Location is Enabled. inside Google Map Observer. . .")
            // The map loader shows only until the first load completes.
            fragmentLiveBinding.setMapLoader(!isMapLoaded)
            fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_active_icon)
            fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
            fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_icon)
            fragmentLiveBinding.setRelativeRecyclerViewLayout(false)
            fragmentLiveBinding.setMapView(true)
            // Location updates start only when GPS is "Yes" and no event is playing from live
            // view.
            requestLocation()
        } else {
            NetworkUtil.forceWifiNet { fragmentLiveBinding.setMapLoader(false)
                fragmentLiveBinding.dashCamLocation.setImageResource(R.drawable.location_icon)
                fragmentLiveBinding.eventIcon.setImageResource(R.drawable.event_active_icon)
                fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                fragmentLiveBinding.setRelativeRecyclerViewLayout(true)
                fragmentLiveBinding.setMapView(false) }
        }
        // The device setup below runs only on the first load. It mirrors allDashCamServices,
        // except that Nova's dash cam info is only logged here, not matched, and a Jeli connection
        // only logs.
        if (!isMapLoaded) {
            if(Utility.getDVRConnectionStatus(requireContext())){
                fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
                NetworkUtil.forceWifiNet { liveFragmentViewModel.getAllProperty() }
            }else if(Utility.getNovaTekConnectionStatus(requireContext())){
                try {
                    fragmentLiveBinding.llCameraSwitchLayout.visibility = View.VISIBLE
                    manager = DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
                    manager.startNovaServices(requireContext())
                    manager.setNovaMode(3001, 1, TimeoutNetCallBack(object :
                        NetCallBack {
                        override fun onResponseSuccess(outOfPlaybackMode: Any?) {
                            val camListCmdBean = outOfPlaybackMode as CamListCmdBean
                            // status 0 means the camera accepted the mode change, so recording is
                            // started.
                            if (camListCmdBean.status == 0) {
                                manager.startRecord(2001, TimeoutNetCallBack(object : NetCallBack {
                                    override fun onResponseSuccess(value: Any?) {
                                        logStatus.info("Recording started in Live Screen")
                                    }

                                    override fun onResponseError(value: Any?) {
                                        logStatus.error("Recording start failure in Live Screen $value")
                                    }
                                }))
                            } else {
                                logStatus.error("Movie Setting Mode not in recording mode")
                            }
                        }

                        override fun onResponseError(outOfPlaybackMode: Any?) {
                            logStatus.error("Change Movie Setting Mode Failure in Live Screen for Recording $outOfPlaybackMode")
                        }
                    }))
                } catch (e: Exception) {
                    logStatus.error("Exception on Nova Mode at Live Screen is : ${e.message}")
                }
                try {
                    NetworkUtil.bindProcess2Wifi()
                    NetworkUtil.forceWifiNet { manager.getDashCamInfo(6857, TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(value: Any?) {
                            logStatus.info("Dash Cam Info in Live Screen : $value")
                        }

                        override fun onResponseError(value: Any?) {
                            logStatus.error("Dash Cam Info Failure in Live Screen $value")
                        }
                    })) }
                } catch (e: Exception) {
                    logStatus.error("Exception on Getting Mac Address : ${e.message}")
                }
            }else if(Utility.getJeliConnectionStatus(requireContext())){
                logStatus.info("M200 connected status in onMapReady() ...")
            }else if(Utility.getF12F32ConnectionStatus(requireContext())){
                try {
                    fragmentLiveBinding.llCameraSwitchLayout.visibility = View.VISIBLE
                    NetworkUtil.forceWifiNet { liveFragmentViewModel.getF12F32SystemInfo() }
                } catch (e: Exception) {
                    logStatus.error("Exception on Getting Mac Address in F12F32 : ${e.message}")
                }
            }else if(Utility.getX21ConnectionStatus(requireContext())){
                try {
                    fragmentLiveBinding.setMpegView(true)
                    NetworkUtil.bindProcess2Wifi()
                    if (CamWrapper.getInstance().SMCamGetStatus() == 2) {
                        logStatus.info("X21 Status is : Connected 2396")
                        CamWrapper.getInstance().SMSetCamStatusListener { s: String? ->
                            try {
                                val extractedJsonObject = Gson().fromJson(s, JsonObject::class.java)
                                // Access values
                                val status = extractedJsonObject["status"].asInt
                                val message = extractedJsonObject["message"]
                                if (status == 200) {
                                    val extractedCamStatusModel = Gson().fromJson(s, CamStatusListenerModel::class.java)
                                    logStatus.info("X21 Status on live screen : $extractedCamStatusModel")
                                    macAddresses = extractedCamStatusModel.message.macAddress
                                    if (getPairedDeviceMacStatus(macAddresses)) {
                                        lifecycleScope.launch { handleX21Connected(this@LiveFragment) }
                                        println("Play with right device of X21")
                                        startPlayFromUrl()
                                        // X21 match: a progress dialog opens if none is showing
                                        // and is stopped five seconds later if the progress bar is
                                        // still visible.
                                        lifecycleScope.launch(Dispatchers.Main.immediate) {
                                            if (!Progress.isShowing) Progress.start(requireContext())
                                            val handler = Handler()
                                            handler.postDelayed({
                                                val uiThreadRunnable = Runnable {
                                                    if (fragmentLiveBinding.progressBar.isVisible) Progress.stop()
                                                }
                                                uiThreadRunnable.run()
                                            }, 5000)
                                        }
                                    } else {
                                        logStatus.info("Try to Opening Live Screen with UnMapped Device.")
                                        deviceTypeWarning()
                                    }
                                } else {
                                    logStatus.info("Error response of SMSetCamStatusListener : $message")
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception on SMSetCamStatusListener service for Mac Address in X21 : ${e.message}")
                            }
                        }
                        getStatusData()
                    }
                } catch (e: Exception) {
                    logStatus.error("Exception on Getting Mac Address in X21 : ${e.message}")
                }
            }else{
                fragmentLiveBinding.progressBar.visibility = View.GONE
                fragmentLiveBinding.topRelativeLayout.visibility = View.GONE
                logStatus.info("Dash Cam Connection Status in onResume is : ${Utility.getDVRConnectionStatus(requireContext())}")
                UITools.displayToast(requireContext(), requireActivity(), getString(R.string.dash_cam_not_connected), "warning")
                // With no connection the method returns early, leaving isMapLoaded false, so the
                // next map load runs this setup again.
                return
            }
            // The overlay shows here only for X21 and Jeli, and the other flows reveal it later.
            if(!Utility.getX21ConnectionStatus(requireContext()) && !Utility.getJeliConnectionStatus(requireContext())){
                fragmentLiveBinding.topRelativeLayout.visibility = View.GONE
            }else{
                fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
            }
            try {
                lifecycleScope.launch(Dispatchers.IO) {
                    // This Runnable is stored in the same runnable field that onResume uses and
                    // that onPause passes to removeCallbacks. It re-posts itself before doing its
                    // work.
                    runnable = Runnable {
                        handler.postDelayed(runnable!!, delay)
                        if(Utility.getDVRConnectionStatus(requireContext())){
                            //HEART BEAT
                            liveFragmentViewModel.getHeartBeat()
                        }else{
                            if(Utility.getNovaTekConnectionStatus(requireContext())){
                                gpsStatus = "Yes"
                                manager = DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
                                manager.startNovaServices(activity)
                                // Nova SD status from this loop is only logged, unlike onResume's
                                // loop, which passes it to SdStatusCallBack.
                                manager.getNovaSdStatus(3024, TimeoutNetCallBack(object : NetCallBack {
                                    override fun onResponseSuccess(value: Any?) {
                                        logStatus.info("Nova SD Card Status in Live Screen : $value")
                                    }

                                    override fun onResponseError(value: Any?) {
                                        logStatus.error("Nova SD Card Status Failure in Live Screen $value")
                                    }
                                }))
                            }else if(Utility.getJeliConnectionStatus(requireContext())){
                                logStatus.info("Connected with M200 while observeMapLastLocation() invoked.")
                            } else if(Utility.getF12F32ConnectionStatus(requireContext())){
                                liveFragmentViewModel.getF12F32SDStatus()
                            }else if(Utility.getX21ConnectionStatus(requireContext())){
                                try {
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        setupCamStatus()
                                    }
                                }catch (e:Exception){
                                    logStatus.error("Exception while  X21 SD Card Status is : ${e.message}")
                                }
                            }
                        }
                    }
                    // The first tick runs one full `delay` (10 s) after setup, not immediately.
                    handler.postDelayed(runnable!!, delay)
                }
            } catch (e: Exception) {
                logStatus.error("Exception in HeartBeat Service is : ${e.message}")
            }
            if(Utility.getNovaTekConnectionStatus(requireContext())){
                ivlcVout.addCallback(this)
                // Same spinner rules as onResume's Nova listener, except that SeekableChanged
                // shows the spinner here instead of hiding it.
                mediaPlayer.setEventListener { event: MediaPlayer.Event? ->
                    when (event?.type) {
                        MediaPlayer.Event.Buffering -> {
                            try {
                                if(!Utility.getDVRConnectionStatus(requireContext()) && !Utility.getNovaTekConnectionStatus(requireContext()) && !Utility.getJeliConnectionStatus(requireContext()) && !Utility.getF12F32ConnectionStatus(requireContext())){
                                    fragmentLiveBinding.topRelativeLayout.visibility = View.GONE
                                    logStatus.info("Dash cam Disconnected while buffering Video Player...")
                                    fragmentLiveBinding.setRelativeRecyclerViewLayout(true)
                                    UITools.displayToast(requireContext(), requireActivity(), getString(R.string.dash_cam_not_connected), "warning")
                                }
                                logStatus.info("This Callback is Buffering.")
                                fragmentLiveBinding.progressBar.visibility = View.VISIBLE
                                Progress.stop()
                            }catch (e:Exception){ println("Exception in Buffering is ${e.message}")}
                        }
                        MediaPlayer.Event.TimeChanged, MediaPlayer.Event.PositionChanged -> {
                            try {
                                fragmentLiveBinding.progressBar.visibility = View.GONE
                                if (fragmentLiveBinding.topRelativeLayout.visibility == View.GONE && liveRecordingVisibility)
                                    fragmentLiveBinding.topRelativeLayout.visibility = View.VISIBLE
                                if(Utility.getNovaTekConnectionStatus(requireContext()) && novaEventCounter == 0 && connectWithRightDevice){
                                    novaEventCounter = 1
                                    getEvents()
                                }
                            }catch (e:Exception){ println("Exception in TimeChanged, PositionChanged is ${e.message}")}
                        }
                        MediaPlayer.Event.Paused -> {
                            try {
                                logStatus.info("This Callback is Paused.")
                            }catch (e:Exception){ println("Exception in Paused is ${e.message}")}
                        }
                        MediaPlayer.Event.Stopped -> {
                            try {
                                if(Utility.getJeliConnectionStatus(requireContext())){
                                    fragmentLiveBinding.progressBar.visibility = View.GONE
                                    if(lifecycle.currentState == Lifecycle.State.RESUMED){
                                        logStatus.info("Video Player Stopped in Resumed State on Live View.")
                                        UITools.displayToast(requireContext(), requireActivity(), "Slow Streaming , Please try after sometime.", "warning")
                                    }
                                }
                                logStatus.info("This Callback is Stopped.")
                            }catch (e:Exception){ println("Exception in Stopped is ${e.message}")}
                        }
                        MediaPlayer.Event.Vout -> {
                            try {
                                if(Utility.getNovaTekConnectionStatus(requireContext())){
                                    logStatus.info("This Callback is Vout.")
                                    fragmentLiveBinding.progressBar.visibility = View.GONE
                                }else{
                                    logStatus.info("This Callback is Vout.")
                                    fragmentLiveBinding.progressBar.visibility = View.VISIBLE
                                }
                            }catch (e:Exception){ println("Exception in Vout is ${e.message}")}
                        }
                        MediaPlayer.Event.Playing -> {
                            try {
                                fragmentLiveBinding.progressBar.visibility = View.GONE
                                logStatus.info("This Callback is Playing.")
                            }catch (e:Exception){ println("Exception in Playing is ${e.message}")}
                        }
                        MediaPlayer.Event.SeekableChanged -> {
                            try {
                                fragmentLiveBinding.progressBar.visibility = View.VISIBLE
                            }catch (e:Exception){ println("Exception in SeekableChanged is ${e.message}")}
                        }
                        MediaPlayer.Event.PausableChanged -> {
                            try {
                                fragmentLiveBinding.progressBar.visibility = View.VISIBLE
                            }catch (e:Exception){ println("Exception in PausableChanged is ${e.message}")}
                        }
                        else -> {
                            fragmentLiveBinding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Marks setup done and hides the loader, so later loads only recentre the map and refresh
        // the panels.
        isMapLoaded = true
        fragmentLiveBinding.setMapLoader(false)
    }

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        try {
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

    /**
     * Hands the point to addPolyLineBlock on the main thread, so map drawing stays on the UI
     * thread whatever thread delivered the fix.
     */
    private fun addPolyLine(newLatLng: LatLng) {
        try {
            logStatus.info("addPolyline function is invoked")
            lifecycleScope.launch(Dispatchers.Main) {
                addPolyLineBlock(newLatLng)
            }
        } catch (e: Exception) {
            logStatus.error("exception at Live poly line draw ${e.message}")
        }
    }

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
                intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package: URI points the settings screen at this app's package.
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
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
        // Exact string equality on each mapped MAC. The flag is only ever set to true, never back
        // to false. Example: flag false, list [A, B], input B gives true and input C gives false.
        // If the flag was already true, input C still returns true, so callers reset it first when
        // they need a fresh answer.
        for (i in GlobalConstants.mappedDeviceList) {
            if (i.mac == macAddresses) {
                connectWithRightDevice = true
            }
        }
        return connectWithRightDevice
    }

    /**
     * Shows the wrong-device alert, and DeviceTypeWarningListener receives its button actions.
     */
    fun deviceTypeWarning() {
        UITools.displayAlertForWrongDeviceConnection(
            requireContext(),
            DeviceTypeWarningListener()
        )
    }

    /**
     * Removes the updates requested with locationCallback. onStop calls it only when gpsStatus is
     * "Yes".
     */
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
        // Called from getEvents on the DVR path. The time is sent as six fields joined by '$':
        // four-digit year, then two-digit month, day, 24-hour hour, minute and second.
        logStatus.info("Time Sync API Invoked...")
        val currentDate: Date =
            Calendar.getInstance().time //getting Current system date & time for time syncing
        val sdf = SimpleDateFormat("yyyy\$MM\$dd\$HH\$mm\$ss")
        val strDate: String = sdf.format(currentDate)
        settingViewModel.syncTime(strDate)
    }

    /**
     * Recording must stop before the settings screen opens. Nova reads the record state and either
     * stops it or opens AzdomeSettingsActivity at once. Jeli calls startRecord(false), and a reply
     * status "0" opens settings.
     */
    private fun doRecordingOff() {
        if (Utility.getNovaTekConnectionStatus(requireContext())) {
            logStatus.info("Go to Settings while connected with M580.")
            Progress.start(requireContext())
            manager!!.getNovaRecordState(
                TimeoutNetCallBack(
                    object : NetCallBack {
                        override fun onResponseSuccess(response: Any) {
                            val isRecording: Boolean = response as Boolean
                            logStatus.info("Recording Status while go to Settings connected with M580 is $isRecording.")
                            // While recording, the hand-off to settings is left to
                            // RecordingOffCallBack; this method stops Progress only on the
                            // already-stopped and error paths.
                            if (isRecording) {
                                manager!!.stopRecord(
                                    2001,
                                    TimeoutNetCallBack(
                                        RecordingOffCallBack(this@LiveFragment)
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
                        // The reply text is parsed as RecordingStatusResponse. Status "0" means
                        // stopped. Anything else keeps the user here with a retry message.
                        val response =
                            Gson().fromJson(p0.toString(), RecordingStatusResponse::class.java)
                        logStatus.info("Recording Status While Go to Settings connected with M200 or W22. ${response?.status}")
                        if (response?.status == "0") {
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
                        // On a stop error, settings still open when the last SD reply said no card
                        // ("0"). Otherwise the error is only logged.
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
        // Event files are requested with type Event. NtkEventsCallBack receives both working lists
        // and this fragment. syncNovaTime runs immediately without waiting for the file list.
        val dateList: ArrayList<DvrFile> = ArrayList()
        option = "Event"
        val fileList = arrayListOf<CamFileALLFileBean>()
        manager!!.getAllFileList(
            Constant.FileType.Event,
            TimeoutNetCallBack(
                NtkEventsCallBack(fileList, this@LiveFragment, dateList)
            )
        )

        syncNovaTime()
    }

    /*2) Cal JellyEvent*/
    private fun getJelieEventsVideo() {
        try {
            val dateList: ArrayList<DvrFile> = ArrayList()
            option = "Event"
            // A fresh manager replaces jlManager, and services are restarted before the list
            // request with type 2. JelieEventsCallBack receives the result.
            jlManager = DashCamManagerUtil.getInstance()
                .createManager("dashcam_type_jl") as JlManager
            jlManager!!.startJLServices(requireContext())
            try {
                jlManager!!.getAllFileList(
                    requireContext(),
                    2,
                    TimeoutNetCallBack(
                        JelieEventsCallBack(dateList, this@LiveFragment)
                    )
                )
            } catch (e: Exception) {
                logStatus.error("Call Jelly event  api exception generated ${e.message}")
            }
        } catch (e: Exception) {
            logStatus.error("Getting Jelly Events video exception generated ${e.message}")
        }
    }

    /**
     * Asks CamWrapper for recent events from an IO coroutine. A 200 reply refills x21EventsList
     * and shows it on Main. A null reply is only logged, and any other status logs "No Events
     * Found".
     */
    private fun getX21EventsVideo() {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                logStatus.info("X21 Events service invoked.")
                CamWrapper.getInstance().SMLatelyEventFileList { latelyEventFileList ->
                    logStatus.info("X21 Events service result. $latelyEventFileList")
                    if (latelyEventFileList != null) {
                        try {
                            val gson: Gson = Gson()
                            val element: JsonObject =
                                gson.fromJson(latelyEventFileList, JsonObject::class.java)
                            val status = element.get("status").asInt
                            val message = element.get("message")
                            if (status == 200) {
                                logStatus.info("X21 Events service result after success status. $message")
                                val gson: Gson = Gson()
                                val x21PlaybackResponse = gson.fromJson<X21PlaybackResponse>(
                                    latelyEventFileList,
                                    X21PlaybackResponse::class.java
                                )
                                val videoList = x21PlaybackResponse.message
                                // The list is cleared before refilling, so each successful
                                // response replaces the previous events instead of appending to
                                // them. An empty message leaves the list empty, and
                                // showX21Events still runs.
                                x21EventsList.clear()
                                if (videoList.isNotEmpty()) {
                                    // Each video becomes a DvrFile: fileSize as text, thumbnail in
                                    // attr, startTime as time, duration copied, empty format and
                                    // keyEvent.
                                    videoList.forEachIndexed { _, video ->
                                        val data = DvrFile()
                                        data.name = video.name
                                        data.format = ""
                                        data.size = video.fileSize.toString()
                                        data.attr = video.thumbnail
                                        data.time = video.startTime
                                        data.keyEvent = ""
                                        data.duration = video.duration
                                        x21EventsList.add(data)
                                    }
                                }
                                lifecycleScope.launch(Dispatchers.Main) {
                                    // do main thread stuff - update views etc
                                    showX21Events(this@LiveFragment)
                                }
                            } else {
                                logStatus.info("No Events Found.")
                            }
                        } catch (exception: Exception) {
                            logStatus.info("Exception at getX21EventsVideo() is : " + exception.message)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            logStatus.error("Exception at getX21EventsVideo() is : " + exception.message)
        }
    }

    /**
     * Stops Progress, ends the polling loop, resets the match flag and retry counter, saves the
     * last fix and clears CamWrapper's queue for non-Nova connections. A null runnable throws at
     * !! before the resets, and the catch skips the remaining steps.
     */
    override fun onPause() {
        logStatus.info("onPause invoked.")
        super.onPause()
        try {
            Progress.stop()
            handler.removeCallbacks(runnable!!)
            connectWithRightDevice = false
            eventApiCounter = 0
            if (gpsStatus == "Yes") {
                // GlobalConstants.UserLocation must have been set by a location result, or !!
                // throws and the catch skips the queue clearing below.
                this.lastKnownLatLong = GlobalConstants.UserLocation!!
            }
            if (Utility.getDVRConnectionStatus(requireContext())
                || Utility.getX21ConnectionStatus(requireContext())
                || Utility.getJeliConnectionStatus(requireContext())
                || Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                CamWrapper.getInstance().SMCamClearCommandQueue()
            }
        } catch (exception: Exception) {
            logStatus.info("Exception in onPause is : ${exception.message}")
        }
    }

    /**
     * Location updates stop only when they were started for GPS "Yes". Nova's player listener is
     * removed so no events reach the view while it is stopped.
     */
    override fun onStop() {
        super.onStop()

        if (gpsStatus == "Yes") {
            stopLocationUpdate()
        }
        if (Utility.getNovaTekConnectionStatus(requireContext())){
            mediaPlayer.setEventListener(null)
        }
    }

    /* --------------------------------------NOVA-TEK API's Calling -------------------------------------*/
    private fun syncNovaTime() {
        try {
            manager.syncNovaTime(TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    if (response != null) {
                        logStatus.info("Time Sync Successfully done.")
                        when (response.toString().trim()) {
                            "success" -> {
                                logStatus.info("Time Sync Successfully on Live Screen for Nova tek.")
                            }
                            else -> {
                                logStatus.info("syncNovaTime api response")
                            }
                        }
                    }
                }

                override fun onResponseError(errorResponse: Any?) {
                    logStatus.error("syncNovaTime api exception $errorResponse")
                }
            }))
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            logStatus.error("syncNovaTime api exception ${e.message}")
        }
    }

    /**
     * Unregisters from the same activity that onCreateView registered with.
     */
    override fun onDetach() {
        super.onDetach()
        requireActivity().unregisterReceiver(wifiReceiver)
    }

    //Listener for Wifi Connectivity check
    private fun initializeWiFiReceiverListener() {
        // Reacts only to NETWORK_STATE_CHANGED_ACTION. A missing NetworkInfo extra counts the same
        // as a disconnected one.
        wifiReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                    val info =
                        intent?.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                    // Wi-Fi lost: leave the live screen and go back to the dashboard
                    if (info == null || !info.isConnected) {
                        try {
                            // The current activity finishes first, then the dashboard starts as
                            // the only activity in a new task.
                            requireActivity().finish()
                            if (context != null) {
                                val dashboardIntent = Intent(context, DashboardActivity::class.java).apply {
                                    // clear all the previous activities and start only this activity
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                }
                                context.startActivity(dashboardIntent)
                            }
                        } catch (e: Exception) {
                            logStatus.info("Error on Back from Live Screen to Device list screen ${e.message}")
                        }
                    }
                }
            }
        }
    }

    /**
     * After a one-second delay the X21 is set to mode 0. A 200 reply while SMCamGetStatus is 2
     * installs a listener that copies micStatus into x21audioStatus and x21mic and updates the
     * icon on Main.immediate. Otherwise only the status is logged.
     */
    private fun getStatusData() {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(1000)
                CamWrapper.getInstance().SMCamSendSetMode(0) { value ->
                    val videoPlayer =
                        Gson().fromJson(value, X21ResponseStatus::class.java)
                    logStatus.info("X21 Status GPDEVICERecord Mode : " + videoPlayer.status)
                    if (videoPlayer.status == 200) {
                        val deviceStatus = CamWrapper.getInstance().SMCamGetStatus()
                        if (deviceStatus == 2) {
                            CamWrapper.getInstance().SMSetCamStatusListener { deviceValue ->
                                val camResponse: JsonObject =
                                    Gson().fromJson(deviceValue, JsonObject::class.java)
                                val status: Int = camResponse.get("status").asInt
                                val message: JsonElement = camResponse.get("message")

                                if (status == 200) {
                                    val model =
                                        Gson().fromJson(
                                            deviceValue,
                                            CamStatusListenerModel::class.java
                                        )
                                    logStatus.info("X21 Mac Address : $model")
                                    x21audioStatus = model.message.micStatus
                                    x21mic = x21audioStatus

                                    lifecycleScope.launch(Dispatchers.Main.immediate) {
                                        // do main thread stuff - update views etc
                                        updateMicIcon(this@LiveFragment)
                                    }
                                    logStatus.info("X21 Audio Recording Status : $x21audioStatus")
                                } else {
                                    logStatus.info("Error response of SMSetCamStatusListener : $message")
                                }

                            }

                        } else {
                            logStatus.info("X21 device Connection Status : $deviceStatus")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in getStatusData() on Live Screen is ${e.message}")
        }
    }

    /**
     * Clears liveEventPlay, stops the MPEG player for MPEG connections or releases VLC for Nova,
     * then drops the binding. The second release block covers a VLC player created while another
     * connection was active. Exceptions are logged, and the binding is not cleared if one occurs
     * before the end.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            GlobalConstants.liveEventPlay = false

            /** For DVR, Jeli, X21 and F12/F32 devices (MPEG player) */
            if (Utility.getDVRConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                    requireContext()
                ) || Utility.getX21ConnectionStatus(requireContext()) || Utility.getF12F32ConnectionStatus(
                    requireContext()
                )
            ) {
                logStatus.info("MPEG Player Pause & Stop on Live Streaming. while onDestroyView() invoked.")
                ffmpegWrapper.naPause()
                ffmpegWrapper.naStop()

                // The map is cleared only when GPS was "Yes" on MPEG connections.
                if (gpsStatus.equals("Yes")) googleMap?.clear()
            } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                try {
                    logStatus.info("Media Player Cleared on Live Streaming. while onDestroyView() invoked.")
                    connectWithRightDevice = false
                    // isReleased keeps the player from being released twice, here and in the block
                    // below.
                    if (!mediaPlayer.isReleased) {
                        releaseVlcPlayer()
                        googleMap?.clear()
                    }
                } catch (e: Exception) {
                    logStatus.info("Exception in onDestroyView is : " + e.message)
                }
            }
            // A player created for any other path is released here as well.
            if (this::mediaPlayer.isInitialized && !mediaPlayer.isReleased) {
                try {
                    releaseVlcPlayer()
                } catch (e: Exception) {
                    logStatus.info("Exception in onDestroyView is : " + e.message)
                }
            }
            _fragmentLiveBinding = null
        } catch (e: Exception) {
            logStatus.error("Exception in onDestroyView is : " + e.message)
        }
    }

    /**
     * Detaches the callback and views before stopping, so no surface callbacks arrive for a
     * stopped player, then releases the player and LibVLC, which it was created from.
     */
    private fun releaseVlcPlayer() {
        ivlcVout.removeCallback(this)
        ivlcVout.detachViews()
        mediaPlayer.stop()
        mediaPlayer.release()
        libVLC.release()
    }

    /**
     * Implements BackPressedListener with no action.
     */
    override fun onBackPressed() {
    }

    /**
     * Surface creation needs no handling, and attachViews has already bound the video view.
     */
    override fun onSurfacesCreated(vlcVout: IVLCVout?) {
    }

    /**
     * Layout changes are ignored, so the video keeps the surface size given by the layout.
     */
    override fun onNewLayout(
        vlcVout: IVLCVout?,
        width: Int,
        height: Int,
        visibleWidth: Int,
        visibleHeight: Int,
        sarNum: Int,
        sarDen: Int
    ) {
    }
}
