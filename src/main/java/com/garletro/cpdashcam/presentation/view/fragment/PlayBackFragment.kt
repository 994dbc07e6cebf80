package com.garletro.cpdashcam.presentation.view.fragment

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.location.Location
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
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
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.databinding.FragmentPlayBackBinding
import com.garletro.cpdashcam.presentation.view.fragment.playback.ExoPlayerFragment
import com.garletro.cpdashcam.presentation.view.fragment.playback.PlayBackViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.kdownloader.KDownloader
import com.ld.dashcam.library.bean.nova.CamFileALLFileBean
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager

import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.time.LocalDate
import java.time.LocalTime
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Timer

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.apache.log4j.Logger

// Playback screen: sets up its views, map, player, download helper and wifi receiver.
@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), OnMapReadyCallback, View.OnClickListener {

    private var _fragmentPlayBackBinding: FragmentPlayBackBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _fragmentPlayBackBinding.
     */
    internal val fragmentPlayBackBinding get() = _fragmentPlayBackBinding!!

    @Inject
    lateinit var dataStoreManager:DataStoreManager

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    internal var gpsStatus = ""
    private var macAddress: String = ""


    @Inject
    lateinit var gpsDataObject: GPSData



    private var jlManager: JlManager? = null

    /**
     * Scoped to this fragment, so the view model lasts across configuration changes but not past
     * the fragment's removal.
     */
    internal val playBackViewModel by viewModels<PlayBackViewModel>()
    lateinit var list: List<FileNode>
    private var manager: NovaManager? = null
    internal var mCamFile: List<CamFileALLFileBean> = ArrayList()

    internal var f12F32CamFile: List<FileNode> = ArrayList()

    internal var fileNodeList: ArrayList<FileNode> = ArrayList()
    internal var filteredFileNodes: ArrayList<FileNode> = ArrayList()

    private var isDataAvailable = true
    internal var player: ExoPlayer? = null
    private var playerListener: Player.Listener? = null

    private var exoPlayerFragment :ExoPlayerFragment?= null

    private var analyticsListener : AnalyticsListener ?= null

    internal var activity: AppCompatActivity? = null
    private var blockerView: View? = null

    internal var latLongList: ArrayList<LatLng> = ArrayList()
    private var commonLatLongList: ArrayList<LatLng> = ArrayList()
    /**
     * LinkedHashSet drops repeated coordinates but keeps the order they were added in.
     */
    private var uniqueLatLongSet: MutableSet<LatLng> = LinkedHashSet()
    /**
     * Bound to the main looper, so posted runnables may touch views directly.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var lastMillis: Long = 0
    private var currentMarker: Marker? = null
    private var endMarker: Marker? = null
    private var markerIndex = 0
    private lateinit var mapFragment:SupportMapFragment
    private var googleMap: GoogleMap? = null
    private val DELAY_MS = 500
    private val LOCATION_PERMISSION_REQUEST_CODE = 123
    private var isMapLoaded: Boolean = false
    private var currentPosition: Int = 0
    private lateinit var anim: Animation
    private lateinit var startTime: LocalTime
    private lateinit var endTime: LocalTime
    private lateinit var startDate: LocalDate
    private lateinit var endDate: LocalDate
    private var lastSec: Long = 0
    private var location: Location = Location("")
    private var lastLocation: Location? = null
    internal var watchLocation = false
    private var mTimer: Timer? = null


    private var filterDate:Boolean=false
    private var filterSelectedDate = ""
    private var filterStartDate = ""
    private var filterEndDate = ""
    private var isCalDateSelected = false
    lateinit var downloadDialog: ProgressDialog
    private var count: Int = 0
    internal lateinit var kotlinDownloader: KDownloader
    internal lateinit var logStatus: Logger
    private var formattedDate = ""
    private var progressTask: Runnable? = null

    internal var indexValue: Int = 0

    private var isPlaying = false
    private var isF12F32PlaybackDataAvailable = false
    internal var gpsValue = ""

    @Inject
    lateinit var logHelper: LogHelper

    private var formattedEndTime: String? = null
    private var formattedStartTime: String? = null
    private var parkingMonitor: Int = 0
    internal var channelListSize = 0


    internal var currentFileNode: FileNode? = null
    internal var currentFileNo = ""
    private var playBackDataItem: FileNode? = null
    internal var nowDate: LocalDate? = null
    internal var mCamFileInLocal: List<CamFileALLFileBean> = ArrayList()
    private var globalStartPointDraw: Boolean = false
    private var globalCategoryName = "All"
    private var tmpTime: Int = 0
    internal var macAddresses: String = ""
    private var zoomAfterDefaultAnimation: Boolean = false
    private var isScaledScrolled = false
    private var disposableUpdateTimeLine: Disposable? = null
    private var fileNameData: String? = null
    internal var selectedCamera = 0

    private var novaStartTime = ""
    private var novaEndTime = ""
    private var f12F32StartTime = ""
    private var f12F32EndTime = ""
    internal var jellyStartTime = ""
    internal var jellyEndTime = ""
    internal var jellyFWVersion = ""
    private var x21StartTime = ""
    private var x21EndTime = ""

    private var isInitPlay = false
    internal var isDeviceAdded = false
    private val disposable = CompositeDisposable()
    private var x21TimerLiner = 0
    private var x21IsVideoStopped = false
    private var dateConfirmed = false
    private var endMarkerTag = "_F"

    private lateinit var wifiReceiver: BroadcastReceiver

    internal var thumbUrl: String? = null
    private var videoFileLength: Long = 0
    private var downloadReceiver: BroadcastReceiver? = null
    private var progressListener: PlayerProgressListener? = null
    lateinit var downloadFileArrayList: List<String>
    internal var downloadFileSuccessCount = 0
    var downloadFileStartIndex = 0

    private var filteredFileType: String = "All"
    internal var f12F32RearCamStatus: String = ""
    internal var fullScreenFileName = ""

    private var filteredItemFlow: Flow<List<FileNode>>? = null


    private var event = 0

    private var fleet = false
    private var normal = 0
    private var timeLapse = 0
    private var from = 0


    internal var selectedFileNameByTimeScaler: String = ""

    /**
     * This callback only writes a debug log.
     */
    private val cameraIdleListener = ChangeNetCallback { LogUtils.d("success") }

    /**
     * Reports playback progress with the current position and the total duration.
     */
    interface PlayerProgressListener {
        fun onProgress(progress: Long, duration: Long)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreateView, which registers wifiReceiver; the property is lateinit, so
        // registering it first would throw UninitializedPropertyAccessException.
        initializeWiFiReceiverListener()
        Utility.setLocationUploadServiceRunning(false)
        Log.d("DataStore", "File Exists After Restart Line No. 363: ${isDataStoreFileExists()}")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
           // Assigned first so the catch block can log failures from the later steps; it is
           // lateinit and unusable until this line succeeds.
           logStatus = logHelper.getLogger("Play back Fragment")
            // The receiver hears only WifiManager.NETWORK_STATE_CHANGED_ACTION and is registered
            // on the hosting activity, not on this fragment.
            val intentFilter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            requireActivity().registerReceiver(wifiReceiver, intentFilter)

            observeResponse()
            _fragmentPlayBackBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_play_back, container, false)
            mapFragment =
                (childFragmentManager.findFragmentById(R.id.mapPlayback) as? SupportMapFragment)!!
            // onMapReady on this fragment is called later, so googleMap stays null until then.
            mapFragment.getMapAsync(this)

            // Main.immediate runs the block at once on the main thread until its first suspension,
            // so gpsStatus and macAddress can still be "" when initView() and the lines after it
            // run.
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                gpsStatus = deviceDetailStoreManager.getGPSSupportStatus(requireContext())
                macAddress = deviceDetailStoreManager.getDashCamMacAddress(requireContext())
            }

            kotlinDownloader = KDownloader.create(requireActivity())
            setPlayerListener()
            NetworkUtil.bindProcess2Wifi()
            // Fades from transparent to opaque over 600 ms after a 40 ms offset, then reverses
            // without end, so one full blink takes 1200 ms.
            anim = AlphaAnimation(0.0f, 1.0f)
            anim.duration = 600
            anim.startOffset = 40
            anim.repeatMode = Animation.REVERSE
            anim.repeatCount = Animation.INFINITE
            initView()
            initDate()
            // lateinit; any download code that reads this list before this line would throw.
            downloadFileArrayList = ArrayList()
        } catch (e : Exception) {
            logStatus.error("Exception in onCreateView() of Playback : ${e.message}")
        }
        return fragmentPlayBackBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // filteredNodeList lives outside this fragment, so it is cleared here to drop entries
            // left by an earlier instance.
            DataStoreConstants.filteredNodeList.clear()
            downloadDialog = ProgressDialog(requireContext())
        } catch (e: Exception) {
            logStatus.error("Exception in onCreate() of Playback : ${e.message}")
        }

    }



}
