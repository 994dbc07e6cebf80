package com.garletro.cpdashcam.presentation.view.fragment.live

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.location.Location
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.common.callback.SettingCallback
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.data.managers.DeviceManager
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.PermissionUtils
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.FragmentLiveBinding
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingViewModel
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer

@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment(), IVLCVout.Callback, View.OnClickListener,
    OnMapReadyCallback, BackPressedListener {

    private var _fragmentLiveBinding: FragmentLiveBinding? = null
    /**
     * Valid only between the inflate in onCreateView and the clearing of the backing field;
     * reading it while the field is null throws.
     */
    internal val fragmentLiveBinding get() = _fragmentLiveBinding!!

    var iPlay = 0
    var x21audioStatus = false
    var x21mic = false
    var jeliMicStatus = false
    var novaMicStatus = false
    var libVLC: LibVLC? = null
    var mediaPlayer: MediaPlayer? = null
    private var ivlcVout: IVLCVout? = null
    var manager: NovaManager? = null

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    internal val liveFragmentViewModel: LiveFragmentViewModel by viewModels()
    private val settingViewModel: SettingViewModel by viewModels()

    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var logHelper: LogHelper

    lateinit var logStatus: Logger

    var jlManager: JlManager? = null
    var x21EventsList: List<DvrFile>? = null
    var jellySDCardStatus = false
    var connectWithRightDevice = false
    private var isPlayVideo = true
    private var jellyEventCounter = 0
    private var f12F32EventCounter = 0
    private var x21EventCounter = 0
    private var novaEventCounter = 0
    private var eventApiCounter = 0
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private var handler: Handler = Handler()
    private var runnable: Runnable? = null
    private var delay: Long = 10000 // 10 seconds
    private var liveRecordingVisibility = true
    private var sdCardStatus = true
    private lateinit var wifiReceiver: BroadcastReceiver

    var isMapTrue = false
    var googleMap: GoogleMap? = null
    var mapFragment: SupportMapFragment? = null

    private var f12F32Settings = false
    private var f12F32EventPlay = false
    var lastLocation: Location? = null
    var option: String = ""
    var gpsStatus: String = ""
    var macAddresses: String = ""
    var jellySD: String = ""
    var f12F32ChannelIndex: String = ""
    var f12F32RearCamStatus: String = ""
    private var isMapLoaded: Boolean = false

    var channelListSize: Int = 0
    var lastKnownLatLong: LatLng? = null

    private var typeON = 0
    var anim: Animation? = null
    private var f12F32CameraDialog: BottomSheetDialog? = null

    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var liveViewLayoutParams: ViewGroup.MarginLayoutParams? = null
    private var logoImageLayoutParams: ViewGroup.MarginLayoutParams? = null

    var isMuteButtonClick = false

    private val isFrontCam = true
    var currentMarker: Marker? = null

    private var isMic = false

    private val LOCATION_PERMISSION_REQUEST_CODE = 123

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The receiver is built here so the lateinit field is set before onCreateView registers
        // it.
        initializeWiFiReceiverListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _fragmentLiveBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_live, container, false
        )

        try {
            //Location
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
            // If mapLive is missing or not a SupportMapFragment, this throws, and the catch below
            // skips every later setup step, including receiver registration and player init.
            mapFragment =
                (childFragmentManager.findFragmentById(R.id.mapLive) as? SupportMapFragment)!!
            NetworkUtil.forceCellularNet {
                logStatus.info("Map Fragment Found.")
                // getMapAsync must be called on the main thread, so the call is hopped to Main.
                // Because it runs in lifecycleScope, it is dropped if the fragment is destroyed
                // first.
                lifecycleScope.launch(Dispatchers.Main) {
                    mapFragment?.getMapAsync(this@LiveFragment)
                }
            }

            logStatus = logHelper.getLogger("Live Screen")
            // Register the BroadcastReceiver for WiFi state changes
            val intentFilter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            // Registered on the activity rather than the fragment, so it stays active until
            // unregistered against the same activity. Each onCreateView registers it again.
            requireActivity().registerReceiver(wifiReceiver, intentFilter)

            initView()

            observeResponse()

            initVideoPlayer()

            fragmentLiveBinding.progressBar.visibility = View.VISIBLE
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
            // Any failure above lands here and is only logged; the root view is still returned.
            logStatus.info("Exception on changing network request in Live Fragment : $e")
        }
        return fragmentLiveBinding.root
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            try {
                // lastLocation can be null. The !! then throws, and the catch at the end logs it,
                // so that fix is skipped.
                val location = locationResult.lastLocation
                // get the latitude and longitude from the location object
                val latitude: Double = location!!.latitude
                val longitude: Double = location.longitude

                // Stored, and published to GlobalConstants, before the map check, so the latest
                // fix is kept even while the map is not ready.
                lastKnownLatLong = LatLng(latitude, longitude)
                GlobalConstants.setUserLocation(lastKnownLatLong!!)

                logStatus.info("onLocationResult() invoked.")
                addPolyLine(LatLng(latitude, longitude))

                // Map objects are touched only on the main thread. Using lifecycleScope drops this
                // work once the fragment is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Nothing is drawn until the map has loaded and lastLocation is non-null; this
                    // callback never sets lastLocation itself.
                    if (isMapLoaded && lastLocation != null) {
                        // Removing the previous marker keeps a single current-location marker on
                        // the map.
                        currentMarker?.remove()
                        val markerOptions = MarkerOptions().position(
                            LatLng(
                                lastKnownLatLong!!.latitude,
                                lastKnownLatLong!!.longitude
                            )
                        ) // set the marker position
                            .title("Current Location").icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    bitmapDescriptorFromVector(
                                        requireContext(),
                                        R.drawable.blue_marker
                                    )
                                )
                            )
                        googleMap?.apply {
                            // Kept so the next fix can remove it. addMarker can return null, which
                            // just leaves nothing to remove.
                            currentMarker = addMarker(markerOptions)
                            // Jumps without animation on every fix. A zoom of 25 is above what
                            // Maps supports, so it is clamped to the map's maximum zoom level, for
                            // example 21.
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
                // Failures are logged and swallowed, so later location updates keep arriving.
                logStatus.error("onLocationChanged Exception is ==========> " + e.message)
            }
        }
    }

}
