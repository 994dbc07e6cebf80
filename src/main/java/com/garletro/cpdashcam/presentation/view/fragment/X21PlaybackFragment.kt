package com.garletro.cpdashcam.presentation.view.fragment

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.ChangeNetCallback
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.data.gps_data.GPSData
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.databinding.FragmentX21PlaybackBinding
import com.garletro.cpdashcam.presentation.view.fragment.playback.X21PlaybackViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.kdownloader.KDownloader
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import java.time.LocalDate
import java.time.LocalTime
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

/**
 * Playback screen for an X21 dash camera, showing a Google Map through OnMapReadyCallback and
 * handling its own view clicks.
 */
@AndroidEntryPoint
class X21PlaybackFragment : Hilt_X21PlaybackFragment(), View.OnClickListener, OnMapReadyCallback {

    private lateinit var wifiReceiver: BroadcastReceiver
    lateinit var x21PlaybackBinding: FragmentX21PlaybackBinding
    lateinit var downloadDialog: ProgressDialog
    lateinit var list: List<FileNode>
    lateinit var downloadFileArrayList: List<String>
    private lateinit var mapFragment: SupportMapFragment

    lateinit var logStatus: Logger

    @Inject
    lateinit var gpsDataObject: GPSData

    @Inject
    lateinit var logHelper: LogHelper
    private val playBackViewModel: X21PlaybackViewModel by viewModels()

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    private var watchLocation: Boolean = false

    private var activity: AppCompatActivity? = null

    private var markerIndex: Int = 0

    private var filterDate: Boolean = false

    private var isScaledScrolled: Boolean = false

    private var isCalDateSelected: Boolean = false

    private var indexValue: Int = 0
    private var event: Int = 0
    private var parkingMonitor = 0
    private var timeLapse = 0
    private var normal = 0

    private var dateConfirmed: Boolean = false
    private var gpsStatus: String = ""
    private var formattedDate: String = ""
    private val LOCATION_PERMISSION_REQUEST_CODE = 123

    private val DELAY_MS = 500 // Adjust the delay time as needed

    private var gpsValue: String = ""

    private var globalCategoryName: String = "All"

    private var filterSelectedDate: String = ""
    private var filterStartDate: String = ""
    private var filterEndDate: String = ""
    private var selectedFileNameByTimeScaler: String = ""

    private var currentMarker: Marker? = null

    private var formattedStartTime: String? = null
    private var formattedEndTime: String? = null

    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    private var startTime: LocalTime? = null
    private var endTime: LocalTime? = null

    var currentFileNode: FileNode? = null
    private var currentFileNo: String = ""

    private var isMapLoaded: Boolean = false
    var isPlaying: Boolean = false
    private var globalStartPointDraw: Boolean = false

    private var macAddress: String = ""


    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    private var googleMap: GoogleMap? = null
    private var lastLocation: Location? = null
    private var location: Location = Location("")

    private var latLongList = ArrayList<LatLng>()
    private var commonLatLongList = ArrayList<LatLng>()

    // Filter
    var fileNodeList: ArrayList<FileNode> = ArrayList()
    var filteredFileNodes: ArrayList<FileNode> = ArrayList()
    /**
     * LinkedHashSet drops repeated points but keeps insertion order, so a path built from it
     * follows the recorded sequence.
     */
    private var uniqueLatLongSet: MutableSet<LatLng> = LinkedHashSet()

    // Download Dialog
    var kotlinDownloader: KDownloader? = null
    var downloadFileSuccessCount = 0
    var downloadFileStartIndex: Int = 0

    private var filteredFileType: String = "All"

    private var fullScreenFileName: String = ""

    private var endMarkerTag: String = "_F"

    private var endMarker: Marker? = null

    // X21 Playback
    var nowDate: LocalDate? = null
    var isInitPlay = false
    var x21StartTime: String = ""
    var x21EndTime: String = ""

    private var zoomAfterDefaultAnimation = false

    var mTimer: Timer? = null

    private val cameraIdleListener = ChangeNetCallback {
        LogUtils.d("success")
    }

    private var x21IsVideoStopped = false

    private var timerJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate and onCreateView, so this completes before onCreateView
        // registers wifiReceiver.
        initializeWiFiReceiverListener()
        Log.d("DataStore", "File Exists After Restart Line No. 363: ${isDataStoreFileExists()}")
    }

    // region StartupMethod
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // Assigned first because the catch below logs through logStatus.
            logStatus = logHelper.getLogger("Play back Fragment")

            val filter = IntentFilter("android.net.wifi.STATE_CHANGE")
            requireActivity().registerReceiver(wifiReceiver, filter)

            observeResponse()

            // The return reads x21PlaybackBinding, so this inflation must succeed on every path
            // through the method.
            x21PlaybackBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_x21_playback,
                container,
                false
            )

            // Must come after inflation, because the map fragment is found by its id in the
            // inflated layout. If the id does not resolve to a SupportMapFragment, the !! throws
            // and the catch logs it.
            mapFragment = (childFragmentManager.findFragmentById(R.id.mapPlayback) as? SupportMapFragment)!!
            mapFragment.getMapAsync(this)

            // Main.immediate starts on the main thread without waiting for a new dispatch.
            // gpsStatus and macAddress stay empty until both store reads finish.
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                gpsStatus = deviceDetailStoreManager.getGPSSupportStatus(requireContext())
                macAddress = deviceDetailStoreManager.getDashCamMacAddress(requireContext())
            }

            kotlinDownloader = KDownloader.create(requireActivity())

            NetworkUtil.bindProcess2Wifi()

            initView()

            initDate()

            // Starts empty so later reads of this lateinit list do not throw.
            downloadFileArrayList = ArrayList()

        } catch (e: Exception) {
            logStatus.error("Exception in onCreateView() of Playback : ${e.message}")
        }
        return x21PlaybackBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The list lives in DataStoreConstants, not this instance, so it is emptied each time
            // the fragment is created.
            DataStoreConstants.filteredNodeList.clear()
            downloadDialog = ProgressDialog(requireContext())
        } catch (e: Exception) {
            logStatus.error("Exception in onCreate() of Playback : ${e.message}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initColor()
            initDate()
        } catch (e: Exception) {
            logStatus.error("Exception in onViewCreated() of Playback : ${e.message}")
        }
    }

    override fun onStart() {
        super.onStart()
        if (Utility.getX21ConnectionStatus(requireContext())) {
            try {
                Progress.start(requireContext())
                // Exceptions thrown inside this coroutine do not reach the outer catch, which only
                // covers Progress.start and the launch call.
                lifecycleScope.launch(Dispatchers.IO) {
                    // Checked again on the IO thread, because the connection can change between
                    // the main-thread check and the start of this coroutine.
                    if (Utility.getX21ConnectionStatus(requireContext())) {
                        try {
                            // Sends a stop-record request each time the fragment starts while an
                            // X21 is connected. The progress indicator shown above is closed when
                            // the reply arrives.
                            CamWrapper.getInstance().SMCamStopRecord {
                                Progress.stop()
                                val jsonObject = Gson().fromJson(it, JsonObject::class.java)
                                val deviceStatus = jsonObject["status"].asInt

                                // Logging is handed to lifecycleScope, which runs on the main
                                // thread and stops once the fragment is destroyed.
                                lifecycleScope.launch {
                                    logStatus.info("X21 stop record status: $deviceStatus")
                                }
                            }
                        } catch (e: Exception) {
                            logStatus.error("Playback SMCamConnectToDevice service exception: ${e.message}")
                        }
                    }
                }
            } catch (e: Exception) {
                // Closes the progress indicator if starting it or launching the coroutine fails,
                // since no reply will come to close it.
                Progress.stop()
                logStatus.error("Exception in onStart() of Playback for X21 : ${e.message}")
            }
        }
    }
}
