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
import com.garletro.cpdashcam.data.x21_response_model.x21_playback_response.X21PlaybackResponse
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
import android.os.Message
import android.widget.SeekBar
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingsActivity
import com.tortenia.ffmpegLib.ffmpegWrapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.garletro.cpdashcam.common.callback.SettingCallback
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.PermissionUtils
import java.net.HttpURLConnection
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import java.io.File
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.garletro.cpdashcam.presentation.view.activity.X21PlaybackFullScreenActivity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.databinding.TimeBottomSheetLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Locale
import android.os.Build
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ContentValues
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import java.io.FileInputStream
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import androidx.core.content.ContextCompat
import com.garletro.cpdashcam.common.callback.X21PlaybackItemListener
import com.garletro.cpdashcam.presentation.view.adapters.X21PlaybackAdapter
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.garletro.cpdashcam.data.x21_response_model.current_time_model.X21VideoCurrentTimeResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.TimerTask
import java.util.TimeZone

@AndroidEntryPoint
class X21PlaybackFragment : Hilt_X21PlaybackFragment(), View.OnClickListener, OnMapReadyCallback {

    /**
     * Built in onAttach by initializeWiFiReceiverListener, registered with the activity in
     * onCreateView and unregistered in onDestroyView. Because it is lateinit, registering it
     * before onAttach has run would throw.
     */
    private lateinit var wifiReceiver: BroadcastReceiver
    // Data-Binding
    lateinit var x21PlaybackBinding: FragmentX21PlaybackBinding
    /**
     * Created in onCreate. The download progress callback writes its progress, and
     * continueToDownloadNew dismisses it once the index reaches the end of the queue.
     */
    lateinit var downloadDialog: ProgressDialog
    lateinit var list: List<FileNode>
    /**
     * Holds the camera file names queued for download. It is created in onCreateView, emptied on
     * each download click and filled by the time sheet's confirm handler, and
     * continueToDownloadNew reads it at downloadFileStartIndex.
     */
    lateinit var downloadFileArrayList: MutableList<String>
    /**
     * Looked up in the child fragment manager and forced non-null, so a layout without mapPlayback
     * throws inside onCreateView's try. getMapAsync later delivers the map to onMapReady.
     */
    private lateinit var mapFragment: SupportMapFragment

    /**
     * Assigned at the start of onCreateView from logHelper. Most catch blocks and camera callbacks
     * log through it.
     */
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

    // Watch Location
    internal var watchLocation: Boolean = false

    // Initialize a nullable variable that will hold the reference to AppCompatActivity
    private lateinit var activity: AppCompatActivity

    /**
     * Index into latLongList for the car marker. showLocationTracking draws the point at the
     * stored index and then stores the new second count as the index for its next call.
     */
    private var markerIndex: Int = 0

    private var filterDate: Boolean = false

    private var isScaledScrolled: Boolean = false

    /**
     * Gate checked by validateFilterDateTime. openDateTimeBottomSheet resets it to false each time
     * the sheet opens, and only a date chosen in the date picker sets it back to true.
     */
    private var isCalDateSelected: Boolean = false

    /**
     * This field and the three below hold resolved color ints set by initColor in onViewCreated.
     * They stay 0 until then.
     */
    private var indexValue: Int = 0
    private var event: Int = 0
    private var parkingMonitor = 0
    private var timeLapse = 0
    private var normal = 0

    private var dateConfirmed: Boolean = false
    /**
     * Read from deviceDetailStoreManager by a coroutine in onCreateView. The map toggle compares
     * it with "Yes", so while the read has not finished it is empty and a tap shows the
     * gps_not_support toast.
     */
    private var gpsStatus: String = ""
    /**
     * Picked day as yyyyMMdd, used as the prefix of the time-range strings. If it is still empty
     * when the download sheet confirms, that handler fills it with today's date.
     */
    private var formattedDate: String = ""
    /**
     * Request code passed to ActivityCompat.startActivityForResult when
     * showLocationPermissionsDialog opens the app's settings page.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 123

    private val DELAY_MS = 500 // Adjust the delay time as needed

    /**
     * Taken from gpsDataObject when the map toggle asks the camera for GPS data. The map-loaded
     * callback passes it to renderGPSDataOnGoogleMap.
     */
    private var gpsValue: String = ""

    private var globalCategoryName: String = "All"

    /**
     * yyyy-MM-dd text of the picked day, written into both date labels of the filter sheet.
     */
    private var filterSelectedDate: String = ""
    /**
     * This field and the next join formattedDate with the picked HHmmss times as
     * "yyyyMMdd-HHmmss", the same layout getActualMinutesOfDate parses.
     */
    private var filterStartDate: String = ""
    private var filterEndDate: String = ""
    /**
     * Name of the file currently chosen for playback. The map toggle refuses to open while this is
     * empty and watchLocation is false.
     */
    private var selectedFileNameByTimeScaler: String = ""

    /**
     * The car marker. addMarker removes it before adding the next one, so at most one car marker
     * is on the map.
     */
    private var currentMarker: Marker? = null

    /**
     * Six-digit HHmmss strings written by showTimePikerDialog. For example, 9:05 picked while the
     * clock shows second 7 gives "090507". They stay null until a time is picked.
     */
    private var formattedStartTime: String? = null
    private var formattedEndTime: String? = null

    /**
     * These four values form the optional range that getFilteredFile applies only when
     * allTimeSelected finds all four non-null.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    private var startTime: LocalTime? = null
    private var endTime: LocalTime? = null

    /**
     * The file being played or about to be played. play, full screen, the GPS request and the
     * timer all read it with !!, so it must be set before any of them runs.
     */
    var currentFileNode: FileNode? = null
    private var currentFileNo: String = ""

    // Google Map
    private var isMapLoaded: Boolean = false
    /**
     * Set by the player's handler messages and by the play button, and read by the timer so it
     * polls only while playback is running.
     */
    var isPlaying: Boolean = false
    /**
     * Only ever set to true, so addPolyLine draws the start pin at most once per fragment
     * instance.
     */
    private var globalStartPointDraw: Boolean = false

    private var macAddress: String = ""


    /**
     * Main-looper handler. The timer thread posts seek bar and label updates through it, and
     * onDestroyView drops any posts still pending.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set in onMapReady. onDestroyView checks isInitialized before clearing it, because the map
     * may never have loaded.
     */
    private lateinit var googleMap: GoogleMap
    private var lastLocation: Location? = null
    /**
     * Reused Location whose latitude and longitude showLocationTracking overwrites. It is never
     * recreated.
     */
    private var location: Location = Location("")

    // LatLongList
    private var latLongList = ArrayList<LatLng>()
    /**
     * Route built up across addPolyLine calls. It is cleared together with latLongList and
     * uniqueLatLongSet whenever the map view is closed, the calendar opens or a download starts.
     */
    private var commonLatLongList = ArrayList<LatLng>()

    // Filter
    var fileNodeList: ArrayList<FileNode> = ArrayList()
    /**
     * Files of the day in nowDate that passed the type and range filters, sorted. The download
     * sheet searches this list, and its first entry becomes currentFileNode.
     */
    var filteredFileNodes: ArrayList<FileNode> = ArrayList()
    /**
     * A LinkedHashSet keeps points in insertion order and drops duplicates. It is cleared at the
     * same points as the route lists.
     */
    private var uniqueLatLongSet: MutableSet<LatLng> = LinkedHashSet()

    // Download Dialog
    lateinit var kotlinDownloader: KDownloader
    var downloadFileSuccessCount = 0
    /**
     * Position of the next queued file. continueToDownloadNew reads it: below the list size it
     * fetches that file, and equal to the size it reports completion.
     */
    var downloadFileStartIndex: Int = 0

    /**
     * Current type filter: "All", "Normal", "Event", "Lapse" or "ParkModel". getFilteredFile
     * compares it with FileNode.type.
     */
    private var filteredFileType: String = "All"

    /**
     * Passed to the full-screen screen through GlobalConstants.playbackVideoFileUrl. Setting it to
     * an empty string means no file is chosen.
     */
    private var fullScreenFileName: String = ""

    /**
     * Passed to Utility.getSplitedFormatOfTimeStampNovaTek when a file name is turned into a
     * timestamp for the download range.
     */
    private var endMarkerTag: String = "_F"

    /**
     * The end pin. Each addPolyLine call removes it before adding the new one at the last route
     * point.
     */
    private var endMarker: Marker? = null

    // X21 Playback
    internal lateinit var nowDate: LocalDate
    var isInitPlay = false
    /**
     * Range strings for the camera's file list. The date sheet builds them from startDate with its
     * hyphens removed plus startTime or endTime with the colon removed, so 09:30 appends "0930" to
     * the eight date digits. initDate fills them from Utility.getCurrentDateWithTimes.
     */
    var x21StartTime: String = ""
    var x21EndTime: String = ""

    /**
     * Becomes true once the camera comes to rest at exactly GlobalConstants.APP_MAP_ZOOM.
     */
    private var zoomAfterDefaultAnimation = false

    /**
     * Polling timer, null whenever it is stopped. stopTimer always resets it to null, because a
     * cancelled java.util.Timer cannot schedule again.
     */
    var mTimer: Timer? = null

    private val cameraIdleListener = ChangeNetCallback {
        LogUtils.d("success")
    }

    private var x21IsVideoStopped = false

    private var timerJob: Job? = null

    /**
     * Builds wifiReceiver here, because onCreateView registers it and the lateinit field must
     * already be set. The DataStore check below is only logged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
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
            logStatus = logHelper.getLogger("Play back Fragment")

            // The action string is the value of WifiManager.NETWORK_STATE_CHANGED_ACTION, which
            // the receiver tests. That broadcast is sticky, so onReceive runs right after
            // registration with the current Wi-Fi state.
            val filter = IntentFilter("android.net.wifi.STATE_CHANGE")
            requireActivity().registerReceiver(wifiReceiver, filter)

            observeResponse()

            x21PlaybackBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_x21_playback,
                container,
                false
            )

            // The map is a child fragment of the inflated layout, so this lookup comes after
            // inflation. onMapReady is called once the map is ready.
            mapFragment = (childFragmentManager.findFragmentById(R.id.mapPlayback) as? SupportMapFragment)!!
            mapFragment.getMapAsync(this)

            // Reads the stored GPS support flag and MAC address without blocking view creation.
            // Code that runs before this finishes sees empty strings.
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                gpsStatus = deviceDetailStoreManager.getGPSSupportStatus(requireContext())
                macAddress = deviceDetailStoreManager.getDashCamMacAddress(requireContext())
            }

            kotlinDownloader = KDownloader.create(requireActivity())

            NetworkUtil.bindProcess2Wifi()

            // initView needs the binding inflated above. initDate sets nowDate and, when the
            // camera is connected, today's range strings.
            initView()

            initDate()

            // Must exist before any download click, because that handler clears it.
            downloadFileArrayList = ArrayList()

        } catch (e: Exception) {
            logStatus.error("Exception in onCreateView() of Playback : ${e.message}")
        }
        return x21PlaybackBinding.root
    }

    /**
     * Empties the shared DataStoreConstants.filteredNodeList so this screen does not start with a
     * list left from an earlier visit, and creates the download dialog that the download callbacks
     * use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            DataStoreConstants.filteredNodeList.clear()
            downloadDialog = ProgressDialog(requireContext())
        } catch (e: Exception) {
            logStatus.error("Exception in onCreate() of Playback : ${e.message}")
        }
    }

    /**
     * Resolves the type colors once the view exists and runs initDate again, which resets nowDate
     * to today.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initColor()
            initDate()
        } catch (e: Exception) {
            logStatus.error("Exception in onViewCreated() of Playback : ${e.message}")
        }
    }

    /**
     * Asks the camera to stop recording before files are browsed. The spinner starts here and is
     * stopped in the reply callback. The status read from the reply's JSON "status" field goes to
     * handleRecordingStop on the lifecycle scope. Connectivity is checked again on the IO
     * coroutine before the command is sent.
     */
    override fun onStart() {
        super.onStart()
        if (Utility.getX21ConnectionStatus(requireContext())) {
            try {
                Progress.start(requireContext())
                lifecycleScope.launch(Dispatchers.IO) {
                    if (Utility.getX21ConnectionStatus(requireContext())) {
                        try {
                            CamWrapper.getInstance().SMCamStopRecord {
                                Progress.stop()
                                val jsonObject = Gson().fromJson(it, JsonObject::class.java)
                                val deviceStatus = jsonObject["status"].asInt

                                lifecycleScope.launch {
                                    logStatus.info("X21 stop record status: $deviceStatus")
                                    handleRecordingStop(deviceStatus)
                                }
                            }
                        } catch (e: Exception) {
                            logStatus.error("Playback SMCamConnectToDevice service exception: ${e.message}")
                        }
                    }
                }
            } catch (e: Exception) {
                Progress.stop()
                logStatus.error("Exception in onStart() of Playback for X21 : ${e.message}")
            }
        }
    }

    /**
     * Clears both full-screen flags. When this is not a return from full screen, it also resets
     * the type filter and the check marks to "All" and warns if the camera is not connected.
     */
    override fun onResume() {
        super.onResume()
        try {
            GlobalConstants.goToFullScreen = false
            GlobalConstants.EXIT_PLAYBACK_STATUS = false
            if (!GlobalConstants.isPlaybackFullScreen) {
                refreshFilterButton()
                globalCategoryName = "All"
                filteredFileType = "All"
                if (!Utility.getX21ConnectionStatus(requireContext())) {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        getString(R.string.dash_cam_not_connected),
                        "warning"
                    )
                }
            }
        } catch (ex: Exception) {
            Progress.stop()
            logStatus.error("Exception in onResume() of Playback : ${ex.message}")
        }

    }

    /**
     * Wires the buttons, then prepares playback. The host activity must be a DashboardActivity or
     * the cast throws, which the outer catch logs. When the camera is connected, the GL surface
     * gets an OpenGL ES 2 context and ffmpegWrapper as its renderer. setEGLContextClientVersion
     * has to come before setRenderer on a GLSurfaceView.
     */
    fun initView() {
        try {
            clickListener()
            activity = requireActivity() as DashboardActivity
            x21PlaybackBinding.setFilterLayout(true)
            x21PlaybackBinding.setMapView(false)
            x21PlaybackBinding.goToSettings.setOnClickListener {
                UITools.switchActivity(
                    activity, com.garletro.cpdashcam.x21.settings.X21SettingsActivity::class.java,
                    false
                )
            }
            x21PlaybackBinding.downloadVideoFile.setOnClickListener(this)
            x21PlaybackBinding.goToLive.setOnClickListener(this)
            x21PlaybackBinding.minScreen.setOnClickListener(this)
            if (Utility.getX21ConnectionStatus(requireContext())) {
                try {
                    x21PlaybackBinding.mpegSurfacePlayer.setEGLContextClientVersion(2)
                    x21PlaybackBinding.mpegSurfacePlayer.setRenderer(ffmpegWrapper.getInstance())
                    // Each player message updates isPlaying and x21IsVideoStopped. Only code 0
                    // changes the button image, to the pause icon, and any other code is ignored.
                    ffmpegWrapper.getInstance().SetViewHandler(object : Handler() {
                        // Player state messages: 0 playing, 1 stopped, 4 buffering
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            if (msg.what == 0) {
                                isPlaying = true
                                x21IsVideoStopped = false
                                logStatus.info("X21 Playing")
                                x21PlaybackBinding.mpegPlay.setImageResource(R.drawable.pause_icon)
                            } else if (msg.what == 1) {
                                x21IsVideoStopped = true
                                isPlaying = false
                                logStatus.info("X21 Stopped")
                            } else if (msg.what == 4) {
                                isPlaying = false
                                x21IsVideoStopped = true
                                logStatus.info("X21 Buffering")
                            }
                        }
                    })
                } catch (e: Exception) {
                    System.out.println("Exception in loadData() is " + e.message)
                }
            }

            x21PlaybackBinding.fullScreen.setOnClickListener(this)
            x21PlaybackBinding.x21SeekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    try {
                        // Only drags made by the user seek, and only while ffmpegWrapper.IsPlaying
                        // returns 0. When the timer sets progress in code, fromUser is false, so
                        // that does not echo a seek back to the camera.
                        if (fromUser && ffmpegWrapper.getInstance().IsPlaying() == 0) {
                            x21PlaybackBinding.mpegPlay.setImageResource(R.drawable.play_icon)

                            // Progress is in seconds. For example, 3725 becomes 3725000 ms, which
                            // is shown as a clock time; the camera seeks to the second.
                            val time = Date(progress.toLong() * 1000.toLong())
                            // Formatting in UTC makes the millisecond value read as elapsed time,
                            // so 3725 seconds shows "01:02:05". With the device time zone the hour
                            // would move by the local offset.
                            val formattedTime = SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time)
                            x21PlaybackBinding.x21currentPosition.text = formattedTime // Set the new time in TextView

                            // The camera plays the file and seeks it; the GL surface only shows the stream.
                            CamWrapper.getInstance().SMPlaySeek(progress, null)
                        }
                    } catch (ex: java.lang.Exception) {
                        logStatus.error("Exception in onProgressChanged() of Playback : ${ex.message}")
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })
            x21PlaybackBinding.mpegPlay.setOnClickListener(this)

        } catch (ex: Exception) {
            logStatus.error("Exception in initView() of Playback : ${ex.message}")
        }

    }

    /**
     * Converts the position from milliseconds to whole seconds. It moves the car marker and the
     * shared location to the point at the current markerIndex, then stores the seconds as the next
     * index. An index at or beyond the list size draws nothing.
     */
    private fun showLocationTracking(progress: Long) {
        try {
            val i = TimeUnit.MILLISECONDS.toSeconds(progress).toInt()
            if (markerIndex < latLongList.size) {
                location.latitude = latLongList[markerIndex].latitude
                location.longitude = latLongList[markerIndex].longitude
                addMarker(latLongList[markerIndex])
                markerIndex = i
            }
        } catch (ex: java.lang.Exception) {
            logStatus.error("Exception in showLocationTracking() of Playback : ${ex.message}")
        }
    }

    /**
     * Sets the click listeners of the map toggle, the calendar and the file type filter buttons.
     */
    private fun clickListener() = try {

        with(x21PlaybackBinding){
            // If the map is open, this hides it, shows the filter row and drops the route.
            // Otherwise it opens the map only after every check passes in turn: the camera
            // supports GPS, a file is chosen, fine location is granted, location is on, mobile
            // data is connected and the camera is still connected. Then it asks the camera for the
            // GPS track of currentFileNode.
            mapViewListener.setOnClickListener {


                if(Utility.getX21ConnectionStatus(requireContext())){
                    if(mapView == true){
                        mapView = false
                        filterLayout = true

                        watchLocation = false
                        uniqueLatLongSet.clear()
                        commonLatLongList.clear()
                        latLongList.clear()
                        mapIcon.setImageResource(R.drawable.location_icon)
                    }
                    else
                    {
                        if(gpsStatus == "Yes"){
                            // Opening the map needs a chosen file. While watchLocation is true the
                            // check is skipped.
                            if(selectedFileNameByTimeScaler.isEmpty() && !watchLocation) {
                                UITools.displayToast(requireActivity(),requireActivity(),"Please First Choose video from Time Scale","warning")
                            }
                            else {
                                if (PermissionUtils.isAccessFineLocationGranted(activity as DashboardActivity)) {
                                    if (PermissionUtils.isLocationEnabled(activity as DashboardActivity)) {
                                        try {
                                            if(CheckInternetConnection.isMobileDataConnected(requireContext())){
                                                gpsValue = gpsDataObject.getGlobalGPSData()
                                                if (Utility.getX21ConnectionStatus(requireContext())) {
                                                    NetworkUtil.bindProcess2Wifi()
                                                    // currentFileNode!! throws when no file is current,
                                                    // and the try around this block logs it.
                                                    CamWrapper.getInstance().SMCamGetGpsData(
                                                        currentFileNode!!.name
                                                    ) {
                                                        logStatus.info("File Name to get GPS Data : " + currentFileNode!!.name)
                                                        val outputJSON: JsonObject  = Gson().fromJson(it, JsonObject::class.java)
                                                        val statusForCheckCapabilityX21 = outputJSON.get("status").asInt
                                                        val messageForCheckCapabilityX21 = outputJSON.get("message")

                                                        logStatus.info("Status for get gps data :" + statusForCheckCapabilityX21)
                                                        logStatus.info("Message for get gps data :" + messageForCheckCapabilityX21)
                                                        // The reply reuses HTTP codes. 200 switches the
                                                        // binding to map mode and sets watchLocation. 202
                                                        // means the camera is still preparing the data, so
                                                        // the map stays closed and a retry toast shows. Any
                                                        // other status only shows the not-available toast.
                                                        // Both toasts are posted to the main dispatcher.
                                                        when(statusForCheckCapabilityX21) {
                                                            HttpURLConnection.HTTP_OK -> {
                                                                mapView = true
                                                                filterLayout = false
                                                                watchLocation = true
                                                            }
                                                            HttpURLConnection.HTTP_ACCEPTED -> {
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
                                            logStatus.error("Exception in GPS data service is : " + e.message)
                                        }
                                    } else {
                                        PermissionUtils.showGPSNotEnabledDialog(activity as DashboardActivity)
                                    }
                                } else {
                                    // With permission missing, PermissionUtils asks for it. Its
                                    // settings callback opens this app's details page in system
                                    // settings.
                                    PermissionUtils.requestPermissions(activity as DashboardActivity, object : SettingCallback {
                                        override fun openSettingDialog() {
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

            // Leaves map mode, drops the route points, lights the calendar icon and opens the date
            // and time filter sheet.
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


            // Presetting "All" before calling filterFileType("All") makes the toggle in
            // filterFileType land on "All" whatever filter was active, so this button always
            // clears the filter.
            btnAll.setOnClickListener {
                if(Utility.getX21ConnectionStatus(requireContext())){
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
            // filterFileType toggles. Pressing Regular while "Normal" is active switches back to
            // "All". The other type buttons behave the same way.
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
        logStatus.error("Exception at Click Listener " + e.message)
    }

    /**
     * Handle on Map Ready Callback and fetch data to set onto Google map.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        try {

            this.googleMap = googleMap

            this.googleMap.uiSettings.isCompassEnabled = true

            this.googleMap.setOnCameraChangeListener {
                if (it.zoom != GlobalConstants.APP_MAP_ZOOM && zoomAfterDefaultAnimation) {
                    // After Zoom to Marker in one direction, user trying to change zoom level manually, though still
                    // can reset this to default position.
                }
            }

            this.googleMap.setOnCameraIdleListener {
                // This compares floats exactly, so the flag is set only when the camera settles
                // exactly at APP_MAP_ZOOM, as after addMarker's animation.
                if (googleMap.cameraPosition.zoom == GlobalConstants.APP_MAP_ZOOM) {
                    zoomAfterDefaultAnimation = true
                }
            }

            this.googleMap.setOnMapLoadedCallback {
                x21PlaybackBinding.setMapLoader(false)
                isMapLoaded = true
                lifecycleScope.launch(Dispatchers.Main) {
                    renderGPSDataOnGoogleMap(gpsValue)
                }
            }

        } catch (exception: Exception) {
            logStatus.error("Exception in onMapReady Callback is : ".plus(exception.message))
        }

    }

    /*
    Check if data store file is exits or not
     */
    fun isDataStoreFileExists(): Boolean {
        val dataStorePath = requireContext().applicationContext.filesDir?.parent
            ?.let { it + "/datastore/Device_Detail_Data_Store.preferences_pb" }
        val datastoreFile = dataStorePath?.let { File(it) }!! // Adjust filename to match what you use
        Log.d("DataStore", "DataStore File Exists: ${datastoreFile.exists()}")
        return datastoreFile.exists()
    }

    /**
     * Function to Rendering GPS Data on Google Map
     */
    private fun renderGPSDataOnGoogleMap(originXml: String) {

        try {

            println("GPS Data for CarKam : ".plus(originXml))

            latLongList.clear()

            if (latLongList.isEmpty()) {
                Progress.stop()
                watchLocation = false
                UITools.displayToast(requireActivity(), requireActivity(), getString(R.string.gps_data_not_found), "warning")
            }

            if (latLongList.isNotEmpty()) {

                watchLocation = true

                val localWatchLocation = watchLocation

                if (localWatchLocation) {

                    try {
                        Progress.stop()
                        // The loader stays visible until onMapLoaded has set isMapLoaded. The
                        // icons then switch to map mode and the filter row is hidden before the
                        // route is drawn.
                        x21PlaybackBinding.setMapLoader(!isMapLoaded)
                        x21PlaybackBinding.mapIcon.setImageResource(R.drawable.location_active_icon)
                        x21PlaybackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                        x21PlaybackBinding.setFilterLayout(false)
                        x21PlaybackBinding.setMapView(true)
                        lifecycleScope.launch(Dispatchers.Main) { addPolyLine(latLongList) }
                    } catch (exception: Exception) {
                        logStatus.error("Exception at Rotating Google Map Camera : ".plus(exception.message))
                    }
                }
            }

            println("Lat Long List size at last of renderGoogleMapData function : ".plus(latLongList.size))

        } catch (exception: Exception) {
            logStatus.error("Exception at Render GPS data : ".plus(exception.message))
        }
    }

    /**
     * Draw Route on maps using Lat Long
     * @param latLngs List<LatLng>
     */
    private fun addPolyLine(latLngs: List<LatLng>) {

        try {

            commonLatLongList.addAll(latLngs)

            val option = PolylineOptions().apply {
                width(15f)
                color(Color.BLUE)
                geodesic(true)
                // A z-index of -1 puts the route below overlays with a higher z-index.
                // geodesic(true) makes each segment follow the Earth's curvature.
                zIndex(-1f)
                startCap(RoundCap())
                endCap(RoundCap())
                jointType(JointType.ROUND)
                addAll(commonLatLongList)
            }
            googleMap.addPolyline(option)

            val start = commonLatLongList[0]
            val end = commonLatLongList[commonLatLongList.size - 1]

            // The start pin goes on the first route point only once. The end pin is removed and
            // added again at the last point, so it follows the growing route.
            if (!globalStartPointDraw){
                globalStartPointDraw = true
                googleMap.addMarker(
                    MarkerOptions().position(start).title("start").icon(Utility.bitmapFromVector(requireContext(), R.mipmap.start_point_pin))
                )!!
            }
            val endMarkerOptions = MarkerOptions().position(end).title("end").icon(Utility.bitmapFromVector(requireContext(), R.mipmap.end_point_pin))
            endMarker?.remove()
            endMarker = googleMap.addMarker(endMarkerOptions)!!

        } catch (exception: Exception) {
            logStatus.info("Exception at PolyLine code ".plus(exception).plus("."))
        }
    }

    /*
    Animate google maps
    */
    private fun addMarker(latLong: LatLng) {
        try {

            val markerOptions = MarkerOptions()
                .position(latLong)
                .icon(Utility.bitmapFromVector(requireContext(), R.mipmap.location_car_icon))

            currentMarker?.remove()

            currentMarker = googleMap.addMarker(markerOptions)!!
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLong, GlobalConstants.APP_MAP_ZOOM))

        } catch (exception: Exception) {
            println("Exception at Add Marker Function ".plus(exception))
        }
    }


    override fun onClick(view: View) {

        // The when compares the clicked view against the binding's views, so only these four
        // buttons get a branch.
        when (view) {
            x21PlaybackBinding.mpegPlay -> {
                try {
                    if (!Utility.getX21ConnectionStatus(requireContext())) {
                        UITools.displayToast(requireContext(), requireActivity(), getString(R.string.dash_cam_not_connected), "failure")
                        return
                    }
                    // Both branches send the same SMCamSendPausePlayback command. Which state
                    // results is tracked only by isPlaying, which must stay in step with the
                    // camera. Pausing stops the position timer, and resuming starts it again.
                    if (isPlaying) {
                        logStatus.info("Previously was playing, Now it is Paused.")
                        CamWrapper.getInstance().SMCamSendPausePlayback { s: String -> }
                        stopTimer()
                        x21PlaybackBinding.mpegPlay.setImageResource(R.drawable.new_play_icon)
                        isPlaying = false
                    } else {
                        logStatus.info("Previously was Pause, Now it is Played.")
                        CamWrapper.getInstance().SMCamSendPausePlayback { s: String -> }
                        startTimer()
                        x21PlaybackBinding.mpegPlay.setImageResource(R.drawable.pause_icon)
                        isPlaying = true
                    }
                } catch (e: Exception) {
                    logStatus.error("Exception at play button click of player : ${e.message}")
                }
            }

            // A download always starts outside map mode. The route and the previous queue are
            // dropped before the time window sheet opens.
            x21PlaybackBinding.downloadVideoFile -> {
                try {
                    // Check Dash Cam connectivity before proceeding
                    if (!Utility.getX21ConnectionStatus(requireContext())) {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                        return
                    }
                    // Proceed if Dash Cam is connected
                    x21PlaybackBinding.setMapView(false)
                    watchLocation = false
                    uniqueLatLongSet.clear()
                    commonLatLongList.clear()
                    latLongList.clear()
                    x21PlaybackBinding.setFilterLayout(true)
                    x21PlaybackBinding.mapIcon.setImageResource(R.drawable.location_icon)
                    downloadFileArrayList.clear()
                    openTimeBottomSheet()
                } catch (e: Exception) {
                    logStatus.error("Exception on download video file click : ${e.message}")
                }
            }

            x21PlaybackBinding.goToLive -> {
                try {
                    logStatus.info("Go To Live Clicked.")
                    if (Utility.getX21ConnectionStatus(requireContext())) {
                        goToLiveFromPlayback()
                    } else {
                        logStatus.info("Dash cam not connected while click on Go To Live.")
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                } catch (e: Exception) {
                    logStatus.error("Go To Live Click Error : ${e.message}")
                }
            }

            // goToFullScreen tells onStop to keep the camera stream running while the full-screen
            // activity takes over, and onResume clears it on return. The pause command runs on IO,
            // and the intent carries currentFileNode's name and duration, which throws if no file
            // is current.
            x21PlaybackBinding.fullScreen -> {
                try {
                    if (Utility.getX21ConnectionStatus(requireContext())) {
                        GlobalConstants.goToFullScreen = true
                        GlobalConstants.playbackVideoFileUrl = fullScreenFileName.ifEmpty { "" }
                        lifecycleScope.launch(Dispatchers.IO) {
                            CamWrapper.getInstance().SMCamSendPausePlayback { s: String -> }
                            stopTimer()
                            isPlaying = false
                        }
                        x21PlaybackBinding.mpegPlay.setImageResource(R.drawable.new_play_icon)
                        val intent =
                            Intent(
                                requireActivity() as DashboardActivity,
                                X21PlaybackFullScreenActivity::class.java
                            ).apply {
                                println("Playback File name is ${currentFileNode!!.name}")
                                putExtra("fileName", currentFileNode!!.name)
                                putExtra("duration", currentFileNode!!.duration)
                            }
                        ActivityUtils.startActivity(intent)
                    } else {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                    }
                } catch (e: Exception) {
                    logStatus.error("Switching to full screen error: ${e.message}")
                }
            }
        }
    }

    /**
     * Clears the shared live route list before the generated navigation action opens the live
     * screen, so the live map starts empty.
     */
    private fun goToLiveFromPlayback() {
        try {
            GlobalConstants.liveLatLongList.clear()
            if (Utility.getX21ConnectionStatus(requireContext())) {
                logStatus.info("Device added true on Go To Live Tap")
                val action =
                    X21PlaybackFragmentDirections.actionX21PlaybackFragmentToLiveFragment()
                findNavController().navigate(action)

            }
        } catch (e: Exception) {
            logStatus.error("Exception at Go To Live Click : ${e.message}")
        }
    }

    /**
     * Parses "yyyyMMdd-HHmmss" and returns the minutes since midnight, dropping the seconds, so
     * "...-093045" gives 9 × 60 + 30 = 570. Any exception returns 0, which matches only a window
     * that starts at 00:00.
     */
    fun getActualMinutesOfDate(dateString: String): Int {
        try {
            lateinit var pattern: DateTimeFormatter
            if (Utility.getX21ConnectionStatus(requireContext())) {
                pattern = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss")
            } else {
                UITools.displayToast(requireContext(), requireActivity(), getString(R.string.dash_cam_not_connected), "warning")
            }
            val dateTime = LocalDateTime.parse(dateString, pattern)
            val minutes = dateTime.hour * 60 + dateTime.minute
            return minutes
        } catch (e: Exception) {
            logStatus.error("Exception in getActualMinutesOfDate  is : ${e.message}")
        }
        return 0
    }

    /**
     * Stops the timer first so no new polls start. Removing the handler's pending posts keeps
     * already queued timer updates from touching the destroyed binding. The receiver registered in
     * onCreateView is unregistered here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopTimer()
        try {
            if (this::googleMap.isInitialized) googleMap.clear()  // Clear the map when the view is destroyed
            requireActivity().unregisterReceiver(wifiReceiver)
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            logStatus.error("Exception at onDestroyView : ${e.message}")
        }

    }

    /**
     * Stops any spinner left open and clears the flag that says full screen is active.
     */
    override fun onPause() {
        super.onPause()
        try {
            Progress.stop()
            GlobalConstants.isPlaybackFullScreen = false
        } catch (e: Exception) {
            logStatus.error("Exception in onPause() of Play Back ${e.message}")
        }
    }

    /**
     * Unless full screen is taking over, the surface is paused, the camera is told to stop
     * playback, buffering is set to zero, queued camera commands are dropped and the decoder is
     * stopped, in that order. The position timer is stopped last.
     */
    override fun onStop() {
        super.onStop()

        if (!GlobalConstants.goToFullScreen) {
            if (Utility.getX21ConnectionStatus(requireContext())) {
                x21PlaybackBinding.mpegSurfacePlayer.onPause()
                CamWrapper.getInstance().SMCamSendStopPlayback { s: Int ->
                    logStatus.info("stop file respond on playback:$s")
                }
                ffmpegWrapper.naSetBufferingTime(0L)
                CamWrapper.getInstance().SMCamClearCommandQueue()
                ffmpegWrapper.naStop()
                if (mTimer != null) {
                    stopTimer()
                }
            }
        }
        Log.d("DataStore", "File Exists After Restart Line No. 2137: ${isDataStoreFileExists()}")
    }

    /**
     * An empty name returns before anything changes, so play("") does nothing. The seek bar
     * maximum and duration label come from currentFileNode.duration in seconds, the same unit
     * SMPlaySeek and the timer use. The start itself runs in X21PlaybackStartCoroutine on IO once
     * forceWifiNet reports the network.
     */
    fun play(url:String){

        try {

            if (Utility.getX21ConnectionStatus(requireContext())) {

                if (url.isEmpty()) return
                try {

                    lifecycleScope.launch {

                        x21PlaybackBinding.x21SeekBar.max = currentFileNode!!.duration
                        x21PlaybackBinding.x21FileDuration.text=currentFileNode!!.duration.toString()

                    }

                    // Route the playback request over the dash cam's Wi-Fi network
                    NetworkUtil.forceWifiNet { network ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            X21PlaybackStartCoroutine(this@X21PlaybackFragment, url)()
                        }
                    }
                } catch (e: Exception) {
                    logStatus.info("Error in x21 mpeg playing video $e")
                }
            }
        }  catch (e: Exception) {
            logStatus.error("Exception in play() of Playback : ${e.message}")

        }
    }

    /**
     * Bottom sheet for choosing a download time window on the current day. Confirm turns both
     * times into minutes since midnight and queues every file in filteredFileNodes whose
     * name-derived time falls in the window. A confirmation alert then hands the queue to
     * DownloadConfirmClickListener.
     */
    fun openTimeBottomSheet() {

        try {
            val timeBottomSheetDialog = BottomSheetDialog(requireActivity())
            val projectSheetView =
                TimeBottomSheetLayoutBinding.inflate(getLayoutInflater())
            timeBottomSheetDialog.setContentView(projectSheetView.root)

            projectSheetView.tvCancel.setOnClickListener {

                NetworkUtil.bindProcess2Wifi()
                x21PlaybackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                x21PlaybackBinding.setFilterLayout(true)

                timeBottomSheetDialog.dismiss()

            }
            // Shared by both time buttons. Each button sets it before opening the picker, so the
            // picker knows which label and field to fill.
            var startTimeDialog: Boolean = false
            projectSheetView.btnStartTime.setOnClickListener {
                startTimeDialog = true
                showTimePikerDialog(
                    projectSheetView.tvStartTime,
                    projectSheetView.tvEndTime,
                    startTimeDialog
                )
            }


            projectSheetView.btnEndTime.setOnClickListener {
                startTimeDialog = false
                showTimePikerDialog(
                    projectSheetView.tvStartTime,
                    projectSheetView.tvEndTime,
                    startTimeDialog
                )
            }


            projectSheetView.tvConfirm.setOnClickListener {

                // The labels still show the placeholder strings until a time is picked, so
                // comparing against them detects a missing start or end time.
                if (projectSheetView.tvStartTime.text.toString() == getString(R.string.start_time)) {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Please select start time",
                        "failure"
                    )

                    return@setOnClickListener
                }else if (projectSheetView.tvEndTime.text.toString() == getString(R.string.end_time)) {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Please select end time",
                        "failure"
                    )

               return@setOnClickListener
                }
                else {
                    dateConfirmed = true
                    NetworkUtil.bindProcess2Wifi()
                    NetworkUtil.forceWifiNet {
                        println("Connected WiFi Network Status is ${CheckInternetConnection.isConnectedToWiFi(requireContext())}")

                    }

                    val startTimeAfterConfirm: String
                    val endTimeAfterConfirm: String
                    // With no day picked, today's yyyyMMdd is used and kept in formattedDate, so
                    // later sheets reuse it until the date picker changes it.
                    if (formattedDate.isEmpty()) {
                        // Get the current date
                        val currentDate = Calendar.getInstance().time

                        // Format the date in a specific pattern
                        val dateFormat =
                            SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                        formattedDate = dateFormat.format(currentDate)
                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            startTimeAfterConfirm = "$formattedDate-$formattedStartTime"
                            endTimeAfterConfirm = "$formattedDate-$formattedEndTime"

                            println("Start Time After Confirm $startTimeAfterConfirm")
                            println("End Time After Confirm $endTimeAfterConfirm")
                        } else {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.dash_cam_not_connected),
                                "warning"

                            )
                            return@setOnClickListener


                        }

                    } else {
                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            startTimeAfterConfirm = "$formattedDate-$formattedStartTime"
                            endTimeAfterConfirm = "$formattedDate-$formattedEndTime"
                        } else {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.dash_cam_not_connected),
                                "warning"

                            )
                            return@setOnClickListener
                        }
                    }


                    val orgStartMinute = getActualMinutesOfDate(startTimeAfterConfirm)

                    val orgEndMinute = getActualMinutesOfDate(endTimeAfterConfirm)


                    logStatus.info("Starting Minute after confirm: $orgStartMinute")
                    logStatus.info("Ending Minute after confirm: $orgEndMinute")


                    // Collect the files whose timestamp falls within the selected range
                    for (node in filteredFileNodes) {

                        logStatus.info("Filter File Node Name : ${node.name}")

                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            // The derived timestamp must have the form "yyyyMMdd-HHmmss".
                            // Otherwise getActualMinutesOfDate returns 0 for that file.
                            val splitedFileTime = Utility.getSplitedFormatOfTimeStampNovaTek(node.name, endMarkerTag)
                            logStatus.info("Split Time of X21 File : $splitedFileTime")
                            val splitedFormattedFileTime = getActualMinutesOfDate(splitedFileTime)
                            logStatus.info("Total Minutes of File in X21 : $splitedFormattedFileTime")

                            // The bounds are inclusive at minute precision. A window from 09:00 to
                            // 09:30 gives 540 to 570, so a file at 09:15:20 (555) and one at
                            // 09:30:59 (570) are both queued. If the start is later than the end,
                            // no file matches.
                            if (orgStartMinute <= splitedFormattedFileTime && splitedFormattedFileTime <= orgEndMinute) {
                                downloadFileArrayList.add(node.name)
                            }

                        }
                    }


                    timeBottomSheetDialog.dismiss()

                    // Only a non-empty queue reaches the confirmation alert. The alert text shows
                    // the queue size.
                    if (downloadFileArrayList.size > 0) {
                        UITools.displayAlert(
                            requireContext(),
                            "${getString(R.string.are_you_sure_download)} : ${downloadFileArrayList.size} files",
                            DownloadConfirmClickListener(this@X21PlaybackFragment))
                        x21PlaybackBinding.setFilterLayout(true)

                    } else {

                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.record_not_found), "failure"
                        )

                    }


                }

            }

            timeBottomSheetDialog.setCancelable(false)
            timeBottomSheetDialog.show()
        } catch (e: Exception) {
            logStatus.error("Exception at openTimeBottomSheet() ${e.message}")
        }
    }

    /**
     * Handles one queued file per call. The name after the last "/" picks the target folder by
     * case-insensitive substring, tested in the order NO, EV, LA, PA, with the video folder as
     * fallback. A name containing both "EV" and "NO" therefore lands in the video folder. When the
     * index equals the queue size, it shows success and closes the dialog.
     */
    internal fun continueToDownloadNew() {
        try {
            if (downloadFileStartIndex < downloadFileArrayList.size) {
                val downloadFilename = downloadFileArrayList[downloadFileStartIndex]
                val fileName = downloadFileArrayList[downloadFileStartIndex].substring(
                    downloadFileArrayList[downloadFileStartIndex].lastIndexOf("/") + 1
                )
                logStatus.info("Valid Image Name : $fileName")
                if (Utility.getX21ConnectionStatus(requireContext())) {
                    try {
                        val saveDir =
                            when {
                                fileName.contains("NO", true) -> {
                                    DataStoreConstants.getLocalVideoDir()
                                }

                                fileName.contains("EV", true) -> DataStoreConstants.getLocalEventsDir()
                                fileName.contains("LA", true) -> DataStoreConstants.getLocalTimeLapseDir()
                                fileName.contains("PA", true) -> DataStoreConstants.getLocalParkingDir()
                                else -> DataStoreConstants.getLocalVideoDir()
                            }
                        logStatus.info("X21 playback files are ready to download : ${downloadFileArrayList.size}")
                        // The camera client's download path is set to the chosen folder before the
                        // transfer starts, so the file lands in the folder chosen for its type.
                        CamWrapper.getInstance().SetGPCamSetDownloadPath(saveDir.toString())
                        downloadX21File(downloadFilename, saveDir.toString(), fileName)
                    } catch (e: Exception) {
                        logStatus.error("Exception in X21 in downloadDir File : " + e.message)
                    }
                }

            } else if (downloadFileStartIndex == downloadFileArrayList.size) {
                lifecycleScope.launch(Dispatchers.Main) {
                    UITools.displayToast(
                        requireActivity(),
                        requireActivity(),
                        getString(R.string.video_download_successfully),
                        "success"
                    )
                    downloadDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception at continueToDownload() " + e.message)
        }
    }

    /**
     * Downloads one file through SMDownloadFile. The percent callback drives downloadDialog. On
     * status 200 with a message, the file is copied to the gallery and downloadX21FileUpdate runs
     * on Main. Any other status runs downloadX21FileFailure on Main.
     */
    private fun downloadX21File(
        downloadFilename: String,
        pathWhereToSave: String,
        fileName: String
    ) {
        try {
            var temp = ""
            CamWrapper.getInstance().SMDownloadFile(downloadFilename, { message ->

                val json = Gson().fromJson(message, JsonObject::class.java)
                val status = (json as JsonObject)["status"].asInt
                val downloadMessage = (json)["message"]
                println("Message Response of Download Service : $downloadMessage")
                if (status == 200) {
                    if (downloadMessage != null) {
                        logStatus.info("X21 file download successful response:->$downloadMessage")

                        // toString on a Gson string element keeps its JSON quotes, so they are
                        // stripped. A message of "/dir/a.MP4" in quotes becomes the path
                        // /dir/a.MP4 and the gallery name a.MP4.
                        temp =
                            downloadMessage.toString().substringAfterLast("/")

                        saveVideoToPhoneGallery(
                            requireContext(),
                            downloadMessage.toString()
                                .removePrefix("\"").removeSuffix("\""),
                            temp.trim('"')
                        )
                        lifecycleScope.launch(Dispatchers.Main) {
                            downloadX21FileUpdate(this@X21PlaybackFragment)
                        }
                    }
                } else {
                    println("Response failure:$downloadMessage")
                    lifecycleScope.launch(Dispatchers.Main) {
                        downloadX21FileFailure(this@X21PlaybackFragment)
                    }
                    logStatus.error("X21 download failed file name $fileName")
                }

            }, { percentage ->
                downloadDialog.progress = percentage.toInt()
            })
        } catch (e: Exception) {
            logStatus.error("Exception in downloadX21File() " + e.message)
        }
    }

    /**
     * Date and time filter sheet. The date picker fills both date labels with one day, and the
     * time pickers fill the range times. Confirm sets the range fields, rebuilds x21StartTime and
     * x21EndTime, resets the type filter, starts the spinner and calls loadX21PlaybackForRange on
     * IO. java.time needs API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun openDateTimeBottomSheet() {
        try {
            isCalDateSelected = false
            val dialog = BottomSheetDialog(requireActivity())
            val view = layoutInflater.inflate(R.layout.bottom_sheet_time_lapse_layout, null)
            val btnStartDate = view.findViewById<LinearLayout>(R.id.btnStartDate)
            val btnEndDate = view.findViewById<LinearLayout>(R.id.btnEndDate)
            val btnStartTime = view.findViewById<LinearLayout>(R.id.btnStartTime)
            val btnEndTime = view.findViewById<LinearLayout>(R.id.btnEndTime)
            val btnCancel = view.findViewById<TextView>(R.id.tvCancel)
            val btnConfirm = view.findViewById<TextView>(R.id.tvConfirm)
            val tvStartDate = view.findViewById<TextView>(R.id.tvStartDate)
            val tvEndDate = view.findViewById<TextView>(R.id.tvEndDate)
            val tvStartTime = view.findViewById<TextView>(R.id.tvStartTime)
            val tvEndTime = view.findViewById<TextView>(R.id.tvEndTime)

            btnCancel.setOnClickListener {
                NetworkUtil.bindProcess2Wifi()
                x21PlaybackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                x21PlaybackBinding.filterLayout = true

                dialog.dismiss()
            }
            btnStartDate.setOnClickListener {
                showDatePikerDialog(tvStartDate, tvEndDate)
            }
            btnStartTime.setOnClickListener {
                showTimePikerDialog(tvStartTime, tvEndTime, true)
            }

            btnEndTime.setOnClickListener {
                showTimePikerDialog(tvStartTime, tvEndTime, false)
            }
            btnConfirm.setOnClickListener {
                // validateFilterDateTime shows its own toast and returns false when no date was
                // picked since the sheet opened.
                if (validateFilterDateTime()) {

                    if (tvStartTime.text.isEmpty())
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.please_select_date_and_time),
                            "failure"
                        )
                    else if (tvEndTime.text.isEmpty())
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.please_select_date_and_time),
                            "failure"
                        )
                    else {
                        dateConfirmed = true
                        NetworkUtil.bindProcess2Wifi()
                        filterDate = true
                        filterStartDate = "$formattedDate-$formattedStartTime"
                        filterEndDate = "$formattedDate-$formattedEndTime"

                        startDate = convertStringToLocalDate(tvStartDate.text.toString())
                        // Both ends are parsed from the start date label. The date picker writes
                        // the same day into both labels.
                        endDate = convertStringToLocalDate(tvStartDate.text.toString())
                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            try {
                                // startDate!! throws if the label could not be parsed, and the
                                // inner catch logs it without dismissing the sheet.
                                nowDate = startDate!!
                                x21StartTime = startDate.toString().replace("-", "") +
                                        startTime.toString().replace(":", "")
                                x21EndTime = startDate.toString().replace("-", "") +
                                        endTime.toString().replace(":", "")
                                refreshFilterButton()
                                logStatus.info("X21 Start Date : $startDate")
                                logStatus.info("X21 End Date : $endDate")
                                globalCategoryName = "All"
                                filteredFileType = "All"
                                fullScreenFileName = ""
                                play("")
                                isScaledScrolled = false
                                x21PlaybackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                                x21PlaybackBinding.filterLayout = true
                                logStatus.info("Time Slot for X21 Playback from Calender: $startTime , $endTime")
                                Progress.start(requireContext())
                                lifecycleScope.launch(Dispatchers.IO) {
                                    loadX21PlaybackForRange(this@X21PlaybackFragment)
                                }
                                dialog.dismiss()

                            } catch (e: Exception) {
                                logStatus.error("Exception in filter date submission of X21 : " + e.message)
                            }
                        }

                    }
                }
            }
            dialog.setCancelable(false)
            dialog.setContentView(view)
            dialog.show()
        } catch (e: Exception) {
            logStatus.error("Exception in openDateTimeBottomSheet() is " + e.message)
        }

    }

    /**
     * Succeeds only after a date has been picked in the current sheet, because opening the sheet
     * resets isCalDateSelected.
     */
    private fun validateFilterDateTime(): Boolean {

        if (isCalDateSelected == false) {
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.please_select_date_and_time),
                "failure"
            )
            return false
        }
        return true
    }

    /**
     * Opens on today and blocks future days through maxDate. The picker's month is zero-based,
     * like Calendar's, so the indexed set call stores the chosen day directly. The day is written
     * twice: as yyyyMMdd into formattedDate and as yyyy-MM-dd into both labels.
     */
    private fun showDatePikerDialog(
        tvStartDate: TextView,
        tvEndDate: TextView
    ) {
        try {
            val mcurrentTime = Calendar.getInstance()
            val year = mcurrentTime[Calendar.YEAR]
            val month = mcurrentTime[Calendar.MONTH]
            val day = mcurrentTime[Calendar.DAY_OF_MONTH]
            val mDatePicker = DatePickerDialog(
                requireActivity(),
                { view, selectedYear, selectedMonth, selectedDay ->
                    val calendar = Calendar.getInstance()
                    calendar[selectedYear, selectedMonth] = selectedDay
                    val formatter =
                        SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    val formatter2 =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    formattedDate = formatter.format(calendar.time)
                    filterSelectedDate = formatter2.format(calendar.time)
                    tvStartDate.text = filterSelectedDate
                    tvEndDate.text = filterSelectedDate
                    isCalDateSelected = true
                }, year, month, day
            )
            mDatePicker.datePicker.maxDate = System.currentTimeMillis()

            mDatePicker.show()
        } catch (e: Exception) {
            logStatus.error("Exception in showDatePikerDialog() is " + e.message)
        }
    }

    /**
     * Opens on the current time with a 12-hour layout, but the callback still receives hours 0 to
     * 23. Hour and minute are padded to two digits, and the seconds come from the moment the
     * dialog opened. LocalTime values drop the seconds, so 9:05 becomes 32700 seconds of day in
     * the range filter.
     */
    private fun showTimePikerDialog(
        startTimeLabel: TextView,
        endTimeLabel: TextView,
        isStartTime: Boolean
    ) {

        try {
            var formattedHour = ""
            var formattedMinute = ""
            var formattedSecond = ""
            val mcurrentTime = Calendar.getInstance()
            val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
            val minute = mcurrentTime[Calendar.MINUTE]
            val second = mcurrentTime[Calendar.SECOND]
            val mTimePicker = TimePickerDialog(
                requireActivity(),
                { timePicker, selectedHour, selectedMinute ->
                    formattedHour = if (selectedHour < 10) {
                        "0$selectedHour"
                    } else {
                        selectedHour.toString()
                    }
                    formattedMinute = if (selectedMinute < 10) {
                        "0$selectedMinute"
                    } else {
                        selectedMinute.toString()
                    }
                    // Seconds come from the time the dialog was opened
                    formattedSecond = if (second < 10) {
                        "0$second"
                    } else {
                        Integer.toString(second)
                    }
                    if (isStartTime) {
                        formattedStartTime = formattedHour + formattedMinute + formattedSecond
                        startTimeLabel.text = "$formattedHour:$formattedMinute:$formattedSecond"
                        startTime = LocalTime.of(selectedHour, selectedMinute)
                    } else {
                        formattedEndTime = formattedHour + formattedMinute + formattedSecond
                        endTimeLabel.text = "$formattedHour:$formattedMinute:$formattedSecond"
                        endTime = LocalTime.of(formattedHour.toInt(), formattedMinute.toInt())
                    }
                }, hour, minute, false
            )
            mTimePicker.show()
        } catch (e: Exception) {
            logStatus.error("Exception in showTimePikerDialog() is " + e.message)
        }
    }


    /**
     * Offers to open this app's settings page. The result comes back to DashboardActivity under
     * LOCATION_PERMISSION_REQUEST_CODE.
     */
    fun showLocationPermissionsDialog(context: Context) {
        try {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Need Permissions")
            builder.setMessage("This app needs Location Permission to use this feature. You can also grant Location Permission in app settings.")
            builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
                dialog.cancel()
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                ActivityCompat.startActivityForResult(
                    activity as DashboardActivity,
                    intent,
                    LOCATION_PERMISSION_REQUEST_CODE,
                    arguments
                )
            }
            builder.setNegativeButton(
                "Cancel"
            ) { dialog, which -> dialog.cancel() }
            builder.show()
        } catch (e: Exception) {
            logStatus.error("Exception in showLocationPermissionsDialog() : " + e.message)
        }
    }

    /**
     * Shows only the "All" check mark, matching the reset of filteredFileType that callers make
     * alongside it.
     */
    private fun refreshFilterButton() {
        try {
            logStatus.info("refreshFilterButton")
            x21PlaybackBinding.checkAll.visibility = View.VISIBLE
            x21PlaybackBinding.checkRegular.visibility = View.INVISIBLE
            x21PlaybackBinding.checkEvents.visibility = View.INVISIBLE
            x21PlaybackBinding.checkTimeLapse.visibility = View.INVISIBLE
            x21PlaybackBinding.checkParking.visibility = View.INVISIBLE
        } catch (e: Exception) {
            logStatus.error("Exception in refreshFilterButton() : " + e.message)
        }
    }


    /**
     * The call inside resolves to the two-argument bindDataToTimeScale that takes this fragment,
     * not to this one-argument member, and it runs on the main dispatcher.
     */
    fun bindDataToTimeScale(filteredNodeList: List<FileNode>) {
        try {
            lifecycleScope.launch(Dispatchers.Main) {

                bindDataToTimeScale(this@X21PlaybackFragment, filteredNodeList)

            }

        } catch (e: Exception) {
            logStatus.error("Exception in bindDataToTimeScale() : " + e.message)

        }

    }


    /**
     * Inserts a video/mp4 entry with the given display name into the external video collection,
     * then streams the local file's bytes into the new URI. Both streams are closed by use. A null
     * URI or output stream skips the copy without error. The local file stays where it is.
     */
    private fun saveVideoToPhoneGallery(context: Context, imagePath: String, imageName: String) {
        try {
            logStatus.info("Copy file to phone gallery start $imagePath")

            val imageFile = File(imagePath)

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            }

            val contentResolver = context.contentResolver
            val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)

            uri?.let {
                contentResolver.openOutputStream(it)?.use { outputStream ->
                    FileInputStream(imageFile).use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            }
            logStatus.info("Copy file to phone gallery completed")
        } catch (e: Exception) {
            logStatus.error("Exception in saveVideoToPhoneGallery() : " + e.message)
        }
    }


    /**
     * Cold flow, so the body runs again on each collect. When the camera is connected, it resets
     * the current file and both lists, starts loadAllFiles on the lifecycle scope and emits
     * fileNodeList. When fileList is not empty, the first entry of fileNodeList becomes current
     * and is played. A disconnected camera ends the flow without emitting.
     */
    fun getAllFiles(fileList: List<FileNode>): Flow<List<FileNode>> = flow {
        try {

            println("GetAllFile has Invoked======>")
            if (Utility.getX21ConnectionStatus(requireContext())) {
                currentFileNode = null
                fileNodeList.clear()
                filteredFileNodes.clear()
                lifecycleScope.launch {
                    loadAllFiles(fileList, this@X21PlaybackFragment)
                }
                emit(fileNodeList)
            } else {
                return@flow
            }

        } catch (e: Exception) {
            logStatus.error("Exception in getAllFiles() : " + e.message)
            return@flow
        }

        try {
            if (fileList.isEmpty()) {
                logStatus.info(getString(R.string.no_record_available))


            } else {
                if (Utility.getX21ConnectionStatus(requireContext())) {
                    currentFileNode = fileNodeList[0]
                    selectedFileNameByTimeScaler = currentFileNode!!.name
                    fullScreenFileName =
                        currentFileNode!!.fileDownloadUrl
                    logStatus.info("File Download and Play URL for X21 : $fullScreenFileName")
                    x21PlaybackBinding.isProgressBarEnable = true
                    play(currentFileNode!!.name)
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in getAllFiles() : " + e.message)
        }
    }



    /**
     * Each call installs a new adapter. A tapped item becomes currentFileNode before play runs,
     * because play reads its duration. The timer for the previous file is stopped first.
     */
    internal fun bindDataToAdapter(x21PlaybackList: List<FileNode>) {
        try {
            x21PlaybackBinding.x21Rcv.adapter =
                X21PlaybackAdapter(x21PlaybackList, object : X21PlaybackItemListener {
                    override fun onItemClick(
                        videoUrl: String,
                        itemPosition: Int,
                        fileNode: FileNode,
                    ) {
                        if (!Utility.getX21ConnectionStatus(requireContext())) {
                            logStatus.info("Dash Cam not connected when try to play event video files")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.dash_cam_not_connected),
                                "warning"
                            )
                            return
                        }
                        println("Selected File Video Name : $videoUrl")
                        currentFileNode = fileNode
                        x21PlaybackBinding.isProgressBarEnable = true
                        stopTimer()
                        play(videoUrl)

                    }
                })

        } catch (e: Exception) {
            logStatus.error("Error in invokeEventsAdapter() : $e")
        }
    }

    /**
     * Needs an attached context, so it runs from onViewCreated. The four values stay 0 before
     * that.
     */
    private fun initColor() {
        normal = ContextCompat.getColor(requireContext(), R.color.type_normal_color)
        event = ContextCompat.getColor(requireContext(), R.color.type_event_color)
        timeLapse = ContextCompat.getColor(requireContext(), R.color.type_time_lapse_color)
        parkingMonitor = ContextCompat.getColor(requireContext(), R.color.type_parking_color)
    }

    private fun initDate() {
        initDate(LocalDate.now())
    }

    /**
     * A null day changes nothing. Otherwise nowDate takes the day, and when the camera is
     * connected, the range strings come from Utility.getCurrentDateWithTimes.
     */
    private fun initDate(ld: LocalDate?) {
        try {
            ld?.let {
                nowDate = ld
                if (Utility.getX21ConnectionStatus(requireContext())) {
                    val (startTimeString, endTimeString) = Utility.getCurrentDateWithTimes()
                    x21StartTime = startTimeString
                    x21EndTime = endTimeString
                    logStatus.info("Playback start time  : $x21StartTime")
                    logStatus.info("Playback end time  : $x21EndTime")
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in initDate() : ${e.message}")
        }
    }

    private fun filterFileType(selectType: String) {
        try {
            // Picking the type that is already active switches back to "All". "Event" then "Event"
            // gives "All", and "Event" then "Lapse" gives "Lapse".
            this.filteredFileType = if (selectType == this.filteredFileType) "All" else selectType
            when (this.filteredFileType) {
                "All" -> {
                    x21PlaybackBinding.checkAll.visibility = View.VISIBLE
                    x21PlaybackBinding.checkRegular.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkEvents.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkTimeLapse.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkParking.visibility = View.INVISIBLE
                }
                "Normal" -> {
                    x21PlaybackBinding.checkAll.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkRegular.visibility = View.VISIBLE
                    x21PlaybackBinding.checkEvents.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkTimeLapse.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkParking.visibility = View.INVISIBLE
                }
                "Event" -> {
                    x21PlaybackBinding.checkAll.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkRegular.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkEvents.visibility = View.VISIBLE
                    x21PlaybackBinding.checkTimeLapse.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkParking.visibility = View.INVISIBLE
                }
                "Lapse" -> {
                    x21PlaybackBinding.checkAll.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkRegular.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkEvents.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkTimeLapse.visibility = View.VISIBLE
                    x21PlaybackBinding.checkParking.visibility = View.INVISIBLE
                }
                "ParkModel" -> {
                    x21PlaybackBinding.checkAll.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkRegular.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkEvents.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkParking.visibility = View.VISIBLE
                    x21PlaybackBinding.checkTimeLapse.visibility = View.INVISIBLE
                }
                else -> {

                }
            }
            // Refilters the cached fileNodeList for the picked date range's start day, or for
            // nowDate when no range is set, without asking the camera again.
            Progress.start(requireContext())
            getFilteredFile(startDate ?: nowDate, false)
        } catch (e: Exception) {
            logStatus.error("Exception in filterFileType() : ${e.message}")
        }
    }


    /**
     * Rx pipeline. The filter runs on the computation scheduler, then the survivors are sorted and
     * limited to one day, and the result is delivered on the main thread. With isSlideOverDay
     * true, the range test is skipped and only the type filter applies.
     */
    private fun getFilteredFile(ld: LocalDate?, isSlideOverDay: Boolean) {
        try {
            if (Utility.getX21ConnectionStatus(requireContext())) {
                logStatus.info("Dash cam connected on getFilteredFile...")
                Progress.stop()
                println("File node list size in getFilteredFile() : ${fileNodeList.size}")
                Observable.fromIterable(fileNodeList).subscribeOn(Schedulers.computation())
                    .filter { fileNode: FileNode ->
                        if (filteredFileType != "All" && fileNode.type != filteredFileType) {
                            return@filter false
                        } else if (!isSlideOverDay && allTimeSelected()) {
                            val date = fileNode.date!!
                            val fileNodeTimeToInt = fileNode.startTime
                            return@filter (!date.isBefore(startDate) && !date.isAfter(endDate)) && (!date.isEqual(
                                startDate
                            ) || startTime!!.toSecondOfDay() <= fileNodeTimeToInt) && (!date.isEqual(
                                endDate
                            ) || endTime!!.toSecondOfDay() >= fileNodeTimeToInt)
                        }
                        true
                    }
                    .toList()
                    .flatMap { it: MutableList<FileNode> ->
                        currentFileNode = null
                        filteredFileNodes.clear()
                        // No node passed the filter. bindFilteredNodes still runs, and an empty
                        // list goes downstream, so the subscriber shows the no-record toast.
                        if (it.isEmpty()) {
                            lifecycleScope.launch { bindFilteredNodes(this@X21PlaybackFragment) }
                            return@flatMap Single.just(emptyList<FileNode>())
                        }
                        // Sorting in place needs FileNode to be Comparable, and it fixes which
                        // node comes first.
                        it.sort()
                        // The local nowDate shadows the property. initDate copies it into the
                        // property, and the loop below reads the property through this.nowDate.
                        val nowDate = ld ?: nowDate
                        initDate(nowDate)


                        for (fileNode in it) {
                            val date = fileNode.date
                            if (date != null && this.nowDate.isEqual(date)) {
                                filteredFileNodes.add(fileNode)
                            }
                        }
                        lifecycleScope.launch { bindFilteredNodes(this@X21PlaybackFragment) }
                        println("size of filteredFileNodes ${filteredFileNodes.size}")
                        if (filteredFileNodes.isEmpty()) {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.no_record_available),
                                "failure"
                            )
                        } else {
                            currentFileNode = filteredFileNodes[0]

                            println("File Name after filter : " + currentFileNode!!.name)
                        }
                        Single.just<List<FileNode>>(filteredFileNodes)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ colorTimeParts: List<FileNode> ->

                        // No file of the selected type exists at all
                        if (colorTimeParts.isEmpty()) {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.no_record_available),
                                "failure"
                            )
                        }
                        println("colorTimeParts list size in getFilteredFile() : ${colorTimeParts.size}")

                        Progress.stop()
                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            try {
                                // With files on the chosen day, the decoder is reset for streaming
                                // with 40 buffering, the camera restarts its stream and the first
                                // file plays. Otherwise playback is torn down in the same order as
                                // onStop.
                                if (!filteredFileNodes.isEmpty()) {
                                    ffmpegWrapper.naSetStreaming(true)
                                    ffmpegWrapper.naSetBufferingTime(40)
                                    ffmpegWrapper.naSetDebugMessage(true)
                                    ffmpegWrapper.naStop()
                                    ffmpegWrapper.naResume()
                                    CamWrapper.getInstance()
                                        .SMCamSendRestartStreaming(CamWrapper.CallBack { i: Int -> })
                                    if (currentFileNode!!.name != null && currentFileNode!!.name!!.length > 0) {
                                        fullScreenFileName = currentFileNode!!.name
                                        selectedFileNameByTimeScaler =
                                            currentFileNode!!.name
                                        play(fullScreenFileName!!)
                                    }
                                } else {
                                    x21PlaybackBinding.mpegSurfacePlayer.onPause()
                                    CamWrapper.getInstance()
                                        .SMCamSendStopPlayback(CamWrapper.CallBack { playbackRespond: Int ->
                                            logStatus.info(
                                                "stop file respond on playback:$playbackRespond"
                                            )
                                        })
                                    ffmpegWrapper.naSetBufferingTime(0)
                                    CamWrapper.getInstance().SMCamClearCommandQueue()
                                    ffmpegWrapper.naStop()
                                    if (mTimer != null) stopTimer()
                                }
                            } catch (e: Exception) {
                                logStatus.error("Error due to File Not Found in X21 : " + e.message)
                            }
                        }
                    }) { throwable: Throwable ->
                        logStatus.error("GetFilteredFile function Error " + throwable.message)
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.no_record_available),
                            "failure"
                        )
                    }
                if (fileNodeList.isEmpty()) {
                }
            } else {
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.dash_cam_not_connected),
                    "warning"
                )
            }
        } catch (e: Exception) {
            logStatus.error("GetFilteredFile function Error " + e.message)
        }
    }

    /**
     * True only when both dates and both times are set. Without all four, getFilteredFile applies
     * no range.
     */
    private fun allTimeSelected(): Boolean {
        return startDate != null && startTime != null && endDate != null && endTime != null
    }

    /**
     * Expects yyyy-MM-dd. Text such as a placeholder label fails to parse and gives null.
     */
    private fun convertStringToLocalDate(dateString: String?): LocalDate? {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return try {
            LocalDate.parse(dateString, formatter)
        } catch (e: Exception) {
            e.printStackTrace()
            null // Return null if parsing fails
        }
    }


    /**
     * Reacts to Wi-Fi state broadcasts. A connected network only logs. A disconnect, or a
     * broadcast without network info, restarts DashboardActivity in a cleared task and shows the
     * not-connected toast. The NetworkInfo extra is what this broadcast carries.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun initializeWiFiReceiverListener() {
        try {
            wifiReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent?.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                        val networkInfo = intent?.getParcelableExtra<NetworkInfo>(
                            WifiManager.EXTRA_NETWORK_INFO
                        )
                        if (networkInfo != null && networkInfo.isConnected) {
                            // Wi-Fi is connected
                            println("Device is Connected on Playback Screen.")
                        } else {
                            // Wi-Fi is disconnected
                            println("Device is Disconnected on Playback Screen.")
                            try {
                                val intent = Intent(requireContext(), DashboardActivity::class.java)
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    resources.getString(R.string.dash_cam_not_connected),
                                    "warning"
                                )
                            } catch (e: Exception) {
                                println("Error on Back from Live Screen to Device list screen " + e.message)
                            }

                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            println("Exception in initializeWiFiReceiverListener() in Playback : " + e.message)
        }
    }

    /**
     * The camera's file-list reply (X21PlaybackResponse JSON) as FileNodes: only names ending in
     * ".MP4", in reply order.
     */
    private fun createFileNodeList(listResponse: String): ArrayList<FileNode> {
        val nodes = ArrayList<FileNode>()
        for (item in Gson().fromJson(listResponse, X21PlaybackResponse::class.java).message) {
            // The suffix test is case-sensitive, so ".mp4" names are skipped. The camera's start
            // time becomes seconds of day, the same unit as LocalTime.toSecondOfDay in the range
            // filter, and the duration is passed twice.
            if (item.name.endsWith(".MP4")) nodes.add(
                FileNode(item.name, item.duration, item.type, item.thumbnail, Utility.stringToLocalDate(item.date),
                    Utility.getX21SecondsOfDay(item.startTime), item.duration, 1, item.fileDownloadUrl, "")
            )
        }
        return nodes
    }

    /**
     * Requests the camera's file list for the given range. The reply is handled on the main
     * dispatcher. A non-empty reply replaces fileNodeList and is filtered for nowDate, because a
     * null day falls back to it. An empty reply shows the no-record toast.
     */
    internal fun getX21PlaybackData(x21StartTime: String, x21EndTime: String) {
        try {
            println("getPlaybackData() invoked")
            CamWrapper.getInstance().SMFileList(x21StartTime, x21EndTime, "") { xmlResponse: String ->
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        if (!xmlResponse.isNullOrEmpty()) {
                            // Clearing before the reassignment also empties the old list object
                            // for anything still holding that reference.
                            fileNodeList.clear()
                            fileNodeList = createFileNodeList(xmlResponse)

                            getFilteredFile(null, false)
                        } else {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                resources.getString(R.string.no_record_available),
                                "failure"
                            )
                        }
                    } catch (e: Exception) {
                        Progress.stop()
                        println("Exception in CamWrapper getX21PlaybackData() of Playback : " + e.message)
                    }
                }

            }
        } catch (e: Exception) {
            Progress.stop()
            println("Exception in getX21PlaybackData() of Playback : " + e.message)
        }
    }

    private fun observeResponse() {

    }

    /**
     * Cancels and drops the timer. A cancelled java.util.Timer cannot schedule again, so
     * startTimer has to build a new one.
     */
    internal fun stopTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    /**
     * Polls SMCamBrowseCurrTime every 1.2 s. With status 200 and a position within the duration,
     * the position is posted to the label as raw seconds and to the seek bar. Setting progress in
     * code reaches onProgressChanged with fromUser false, so it does not seek. With duration 60,
     * position 60 updates the UI and stops the timer, and 61 stops it without an update.
     */
    internal fun startTimer() {
        if (mTimer == null) {
            mTimer = Timer()
        }
        // After a 1 second delay, the timer polls the playback position every 1.2 seconds.
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                Log.d("Timer", "Timer executed")
                if (isPlaying) {
                    CamWrapper.getInstance()
                        .SMCamBrowseCurrTime(CamWrapper.CallBack { respond: String? ->
                            try {
                                val x21VideoCurrentTimeResponse = Gson().fromJson(respond, X21VideoCurrentTimeResponse::class.java)
                                logStatus.info("Browser current time status : " + x21VideoCurrentTimeResponse.status)
                                if (x21VideoCurrentTimeResponse.status == 200) {
                                    logStatus.info("x21 player position : " + x21VideoCurrentTimeResponse.message.position)
                                    if (x21VideoCurrentTimeResponse.message.position <= currentFileNode!!.duration) {
                                        handler
                                            .post(object : Runnable {
                                                @RequiresApi(Build.VERSION_CODES.O)
                                                override fun run() {
                                                    x21PlaybackBinding.x21currentPosition.setText(
                                                        x21VideoCurrentTimeResponse.message.position.toString()
                                                    )
                                                    x21PlaybackBinding.x21SeekBar.progress = (x21VideoCurrentTimeResponse.message.position)
                                                }
                                            })
                                        if (x21VideoCurrentTimeResponse.message.position == currentFileNode!!.duration) {
                                            stopTimer()
                                            isPlaying = false
                                        }
                                    } else {
                                        logStatus.info("Timer Stopped @ line 2516")
                                        if (mTimer != null) {
                                            stopTimer()
                                            isPlaying = false
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                logStatus.error("Error on SMCamBrowserCurrTime  is " + e.message)
                            }
                        })
                }
            }
        }, 1000, 1200)
    }



}
