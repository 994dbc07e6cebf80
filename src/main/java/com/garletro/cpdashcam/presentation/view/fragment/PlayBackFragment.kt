/*
 * Runs the dashcam playback screen. It checks which of four camera connection kinds Utility
 * reports, stops the camera's recording, switches it into playback and fetches its file list. The
 * files are laid out on a 24-hour TimeRuleView, and ExoPlayer plays the chosen clip. Replies come
 * either through PlayBackViewModel's response LiveData, which observeResponse dispatches by Task,
 * or through NetCallBack objects given to NovaManager, JlManager and ClientManager. The parsed
 * lists shown here go into the shared DataStoreConstants.filteredNodeList and then to
 * bindDataToTimeScale. That list also acts as a cache: onCreate clears it, and onResume only
 * reloads when it is empty. A GPS map, a type filter, a date and time filter and a batch download
 * all work from the current file. onPause and onStop give the camera back by leaving playback and
 * restarting recording, unless the full-screen player is opening.
 */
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView
import com.ld.dashcam.library.bean.nova.CamCmdBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingsActivity
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.util.EventLogger
import com.ld.dashcam.library.constant.Constant
import java.util.concurrent.TimeUnit
import android.app.Activity
import com.garletro.cpdashcam.common.callback.SettingCallback
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.PermissionUtils
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import android.text.TextUtils
import com.garletro.cpdashcam.data.f12f32_response_model.common_model.CommonResponseModel
import com.garletro.cpdashcam.data.f12f32_response_model.sysInfo.F12F32SysInfoResponse
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.XmlUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ld.dashsdk.utils.MyJsonParser
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.data.gps_data.f12_f32_gps_data.F12F32GPSResponseModel
import com.garletro.cpdashcam.data.gps_data.nova_tek_gps_data.NovaTekLatLongModel
import java.io.File
import androidx.navigation.fragment.findNavController
import com.garletro.cpdashcam.presentation.view.activity.PlaybackFullScreenActivity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import com.garletro.cpdashcam.databinding.TimeBottomSheetLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.kdownloader.internal.DownloadRequest
import tortenia.com.GPCamLib.CamWrapper
import android.app.DatePickerDialog
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.delay
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.FileInputStream
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView.ColorTimePart
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import android.net.NetworkInfo
import androidx.annotation.Nullable
import androidx.collection.ArrayMap
import com.garletro.cpdashcam.data.recording_response.RecordingStatusResponse
import com.jieli.lib.dv.control.json.bean.SettingCmd
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.bean.nova.NovaCamGetBean
import com.ld.dashcam.library.manager.jl.ClientManager
import org.json.JSONObject
import com.jieli.lib.dv.control.utils.ClientContext
import com.ld.dashcam.library.bean.jl.JlFilterFileBean
import com.ld.dashcam.library.network.helper.RetrofitCreateHelper
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

// Playback screen: sets up its views, map, player, download helper and wifi receiver.
@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), OnMapReadyCallback, View.OnClickListener {

    /**
     * Backing field for the view binding. It is set in onCreateView and set back to null in
     * onDestroyView. The non-null getter below therefore throws if it is read before the view
     * exists or after it is destroyed; the catch blocks of the calling methods log that exception.
     */
    private var _fragmentPlayBackBinding: FragmentPlayBackBinding? = null
    internal val fragmentPlayBackBinding get() = _fragmentPlayBackBinding!!

    @Inject
    lateinit var dataStoreManager:DataStoreManager

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    /**
     * The map view opens only when this is exactly "Yes". It is read from DeviceDetailStoreManager
     * in onCreateView, and enterInsidePlayback forces it to "Yes" for the F12F32 connection,
     * because that branch asks the camera itself for GPS data.
     */
    internal var gpsStatus = ""
    /**
     * MAC read from DeviceDetailStoreManager in onCreateView. The device checks in this class
     * compare the camera's reply, kept in macAddresses, against GlobalConstants.mappedDeviceList
     * instead of this value.
     */
    private var macAddress: String = ""


    @Inject
    lateinit var gpsDataObject: GPSData



    /**
     * Assigned a new manager from DashCamManagerUtil each time a Jeli flow starts: in onResume,
     * getJellyFWVersion and recordingStartWhileExit. stopJellyRecording and jellyRecording use
     * whatever was assigned last, and reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var jlManager: JlManager

    internal val playBackViewModel by viewModels<PlayBackViewModel>()
    /**
     * Holds one parsed page of DVR files inside the PLAY_BACK_FILE handler. The page is copied
     * into DataStoreConstants.filteredNodeList and then cleared, so the field is empty between
     * pages.
     */
    lateinit var list: MutableList<FileNode>
    /**
     * NovaManager built in onResume's Nova branch and rebuilt in recordingStartWhileExit.
     * doRecordingOff, requestPlayBackFileList, downloadNovaTekFileGPSData, the camera switch and
     * getCameraChanelList all call through it, so those paths need onResume's Nova branch to have
     * run first.
     */
    internal lateinit var manager: NovaManager
    /**
     * Raw list returned by the Nova file filter in requestPlayBackFileList.
     * filterNodeListAccordingToSelectedCamera picks one camera's clips out of it, so the list is
     * kept for switching cameras without asking the camera again.
     */
    internal var mCamFile: MutableList<CamFileALLFileBean> = ArrayList()

    internal var f12F32CamFile: MutableList<FileNode> = ArrayList()

    /**
     * Every node of the loaded day. getAllFiles clears it before its per-node pass and then reads
     * index 0 to choose the first file. getFilteredFile uses it as the source when the type or
     * date filter changes, so a filter change needs no new request to the camera.
     */
    internal var fileNodeList: ArrayList<FileNode> = ArrayList()
    /**
     * Nodes currently drawn on the time ruler, rebuilt by getAllFiles and getFilteredFile.
     * playVideo, playNextVideo and the download range search in openTimeBottomSheet all read this
     * list. playVideo and playNextVideo do nothing when it is empty.
     */
    internal var filteredFileNodes: ArrayList<FileNode> = ArrayList()

    /**
     * DVR paging flag. It stays true while pages keep arriving and turns false at the first empty
     * page. Only then does the PLAY_BACK_FILE handler bind the collected list to the ruler, so
     * partial lists are never drawn.
     */
    private var isDataAvailable = true
    /**
     * Built once in initView with a software-only codec selector and a custom buffer setup.
     * onDestroyView stops and releases it only while a camera connection is reported.
     */
    internal lateinit var player: ExoPlayer
    /**
     * Real handler for player events. The listener added to the player in initView forwards to it,
     * so setPlayerListener must run before the player emits anything. onCreateView calls
     * setPlayerListener before initView to meet that order.
     */
    private lateinit var playerListener: Player.Listener

    private var exoPlayerFragment :ExoPlayerFragment?= null

    private lateinit var analyticsListener: AnalyticsListener

    /**
     * Host activity, set in initView by casting requireActivity() to DashboardActivity. The
     * permission, location-settings and settings-dialog helpers cast it back to DashboardActivity,
     * so hosting this fragment elsewhere makes those casts throw.
     */
    internal lateinit var activity: AppCompatActivity
    private var blockerView: View? = null

    /**
     * Track points of the current file, rebuilt by renderGPSDataOnGoogleMap. showLocationTracking
     * indexes into it by elapsed playback seconds. It is cleared when the map is closed, when the
     * calendar opens, when the ruler is released and when a download starts, so a stale track
     * never follows a new clip.
     */
    internal var latLongList: ArrayList<LatLng> = ArrayList()
    // Video and Map utilities
    private var commonLatLongList: ArrayList<LatLng> = ArrayList()
    private var uniqueLatLongSet: MutableSet<LatLng> = LinkedHashSet()
    /**
     * Main-looper handler. progressTask reposts itself through it every DELAY_MS, so progress
     * callbacks and marker moves run on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * onTimeChangedEnd ignores a ruler release that comes less than 1000 ms after this timestamp.
     * This stops a burst of releases from starting several file lookups at once.
     */
    private var lastMillis: Long = 0
    private var currentMarker: Marker? = null
    private var endMarker: Marker? = null
    /**
     * Index into latLongList of the next point to draw. showLocationTracking sets it to the
     * elapsed playback seconds. It goes back to 0 when the ruler is released and when
     * playNextVideo starts, so a new clip's track starts from its first point.
     */
    private var markerIndex = 0
    private lateinit var mapFragment:SupportMapFragment
    //Google Map Utilities Variables
    private lateinit var googleMap: GoogleMap
    /**
     * Period of progressTask in milliseconds. With 500, playback progress, and with it the car
     * marker on the map, updates twice a second.
     */
    private val DELAY_MS = 500
    /**
     * Request code passed when the permission dialog opens the app's system settings page, so the
     * host activity can tell that result apart from others.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 123
    /**
     * Set by the map's loaded callback. renderGPSDataOnGoogleMap shows the map loader only while
     * this is false, so the spinner does not appear once tiles have been fetched once.
     */
    private var isMapLoaded: Boolean = false
    private var currentPosition: Int = 0
    private lateinit var anim: Animation
    /**
     * Start and end clock times from the time pickers, stored without seconds. When they are set
     * together with startDate and endDate, allTimeSelected becomes true and getFilteredFile
     * applies its date and time window.
     */
    private var startTime: LocalTime? = null
    private var endTime: LocalTime? = null
    /**
     * Dates read from the calendar sheet's start label on confirm. filterFileType reloads
     * startDate's day when it is set and nowDate otherwise, so a type change stays on the day
     * chosen in the calendar.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * Whole playback second last pushed to the ruler by updateTimeLine. A new ruler update is only
     * scheduled when the rounded second differs from this value.
     */
    private var lastSec: Long = 0
    /**
     * Reused Location object. showLocationTracking overwrites its coordinates with each drawn
     * point instead of allocating a new one each tick.
     */
    private var location: Location = Location("")
    private var lastLocation: Location? = null
    /**
     * True while a GPS track is shown. The progress listener then moves the car marker; while it
     * is false the listener only flags the video as playing. The map button also counts it in
     * place of a chosen file.
     */
    internal var watchLocation = false
    private var mTimer: Timer? = null


    /**
     * Set when the calendar sheet is confirmed. filterStartDate and filterEndDate join
     * formattedDate, a dash and the picked HHmmss times into range strings.
     */
    private var filterDate:Boolean=false
    private var filterSelectedDate = ""
    private var filterStartDate = ""
    private var filterEndDate = ""
    /**
     * Cleared when the calendar sheet opens and set by the date picker. validateFilterDateTime
     * refuses to confirm until a date has been picked in that same sheet, so a date from an
     * earlier sheet cannot be reused silently.
     */
    private var isCalDateSelected = false
    /**
     * Progress dialog for batch downloads, built once in onCreate. The download callbacks set its
     * progress and its "n/total" title, and it is dismissed after the last file.
     */
    lateinit var downloadDialog: ProgressDialog
    // paging offset and page counter for playback file requests
    private var count: Int = 0
    /**
     * Download engine created in onCreateView. downloadPlayBackFile queues one request on it at a
     * time, and the next one is queued only from the previous request's callback.
     */
    internal lateinit var kotlinDownloader: KDownloader
    /**
     * Logger from LogHelper. It is assigned at the start of onCreateView, before the other setup
     * steps, so failures in those steps and in later methods can be logged.
     */
    internal lateinit var logStatus: Logger
    /**
     * Selected date as yyyyMMdd, set by the date picker. The download time sheet prefixes it to
     * the picked times, and falls back to today's date when it is still empty.
     */
    private var formattedDate = ""
    /**
     * Repeating main-thread task that reports position and duration to progressListener. It
     * reposts itself and is removed in onDestroyView.
     */
    private lateinit var progressTask: Runnable

    /**
     * Channel position passed to the camera switch dialog by getCameraChanelList, together with
     * channelListSize.
     */
    internal var indexValue: Int = 0

    /**
     * Set true by the progress listener while no track is shown, and set false when playback ends.
     * Both writes go through lifecycleScope coroutines, not directly from the callback.
     */
    private var isPlaying = false
    private var isF12F32PlaybackDataAvailable = false
    /**
     * GPS text handed to the map. For the DVR connection it is the download cached in GPSData and
     * reused for any file, because renderGPSDataOnGoogleMap picks out the block that matches the
     * selected file.
     */
    internal var gpsValue = ""

    @Inject
    lateinit var logHelper: LogHelper

    private var formattedEndTime: String? = null
    private var formattedStartTime: String? = null
    private var parkingMonitor: Int = 0
    /**
     * Number of camera channels given to the switch dialog in getCameraChanelList.
     */
    internal var channelListSize = 0


    /**
     * File currently shown and played. The map, full screen, next-video, timeline and download
     * features read it. getAllFiles and getFilteredFile set it to null before choosing the first
     * file of a new list, so code that dereferences it with !! can throw during that gap.
     */
    internal var currentFileNode: FileNode? = null
    /**
     * Key of the current file, worked out by playNextVideo before NextVideoCollector looks for the
     * file that follows.
     */
    internal var currentFileNo = ""
    private var playBackDataItem: FileNode? = null
    /**
     * Day shown on the ruler, set by initDate. Releasing the ruler at either edge moves it by one
     * day.
     */
    internal lateinit var nowDate: LocalDate
    internal var mCamFileInLocal: MutableList<CamFileALLFileBean> = ArrayList()
    /**
     * The start pin is drawn only while this is false. It is reset when the ruler is released, so
     * the next drawn track gets its own start pin.
     */
    private var globalStartPointDraw: Boolean = false
    private var globalCategoryName = "All"
    private var tmpTime: Int = 0
    internal var macAddresses: String = ""
    /**
     * Becomes true once the map camera first settles at GlobalConstants.APP_MAP_ZOOM. From then
     * on, any camera change to another zoom pauses the player. It is not set back to false
     * anywhere in this class.
     */
    private var zoomAfterDefaultAnimation: Boolean = false
    private var isScaledScrolled = false
    /**
     * Subscription of the latest ruler update from updateTimeLine. It is taken out of the
     * composite container before the next one is added.
     */
    private var disposableUpdateTimeLine: Disposable? = null
    private var fileNameData: String? = null
    internal var selectedCamera = 0

    /**
     * Start and end of the requested file range for each camera family. Each holds eight date
     * digits followed by time digits. initDate fills them with today's bounds, and the calendar
     * sheet replaces the active family's pair with the picked range.
     */
    private var novaStartTime = ""
    private var novaEndTime = ""
    private var f12F32StartTime = ""
    private var f12F32EndTime = ""
    internal var jellyStartTime = ""
    internal var jellyEndTime = ""
    /**
     * Firmware version read by getJellyFWVersion. recordingStartWhileExit compares it with one
     * version string to choose how the Jeli camera leaves playback.
     */
    internal var jellyFWVersion = ""
    private var x21StartTime = ""
    private var x21EndTime = ""

    private var isInitPlay = false
    /**
     * True when the connected camera's MAC matches an entry of GlobalConstants.mappedDeviceList.
     * Each connection's check sets it to false before comparing. It gates entry into playback and
     * the move to the live screen.
     */
    internal var isDeviceAdded = false
    /**
     * Container for the ruler-update subscriptions created by updateTimeLine.
     */
    private val disposable = CompositeDisposable()
    private var x21TimerLiner = 0
    private var x21IsVideoStopped = false
    private var dateConfirmed = false
    /**
     * File-name marker of the selected camera: "_F" by default, or "_R"/"_C" after a camera
     * switch. The download sheet passes it to the Nova time-stamp helper so that helper can cut
     * the time out of names with this marker.
     */
    private var endMarkerTag = "_F"

    /**
     * Created in onAttach, registered in onCreateView and unregistered in onDestroyView. This
     * pairing keeps exactly one registration per view.
     */
    private lateinit var wifiReceiver: BroadcastReceiver

    internal var thumbUrl: String? = null
    private var videoFileLength: Long = 0
    private lateinit var downloadReceiver: BroadcastReceiver
    /**
     * Progress callback fed by progressTask, set in setPlayerListener. While it is null the task
     * skips reporting.
     */
    private var progressListener: PlayerProgressListener? = null
    /**
     * Download targets chosen in the time sheet: camera paths for the DVR connection and full URLs
     * for the others. The list is created in onCreateView and cleared on each download tap.
     */
    lateinit var downloadFileArrayList: MutableList<String>
    /**
     * Count of finished downloads, shown in the dialog title as count/total.
     */
    internal var downloadFileSuccessCount = 0
    /**
     * Index of the file being downloaded. Each finished or failed download advances it, and
     * continueToDownloadNew ends the chain when it reaches the list size.
     */
    var downloadFileStartIndex = 0

    /**
     * Active type filter. filterFileType switches it back to "All" when the same type is chosen
     * twice in a row.
     */
    private var filteredFileType: String = "All"
    internal var f12F32RearCamStatus: String = ""
    internal var fullScreenFileName = ""

    /**
     * Flow built by playVideo and playNextVideo and collected right after it is built.
     */
    private lateinit var filteredItemFlow: Flow<List<FileNode>>


    /**
     * Colour ints for the ruler parts. initColor resolves them from resources and getTimePartColor
     * returns them by file type.
     */
    private var event = 0

    /**
     * Gates both the registration of downloadReceiver in onStart and its removal in onStop. Both
     * checks read this one flag, so registration and removal stay paired.
     */
    private var fleet = false
    private var normal = 0
    private var timeLapse = 0
    /**
     * Offset of the next DVR page. Each non-empty page adds GlobalConstants.PAGE_SIZE to it.
     */
    private var from = 0


    /**
     * File name, as the last path segment, of the clip chosen on the ruler. The map button
     * requires it to be non-empty, and the DVR GPS parser matches file blocks against it.
     */
    internal var selectedFileNameByTimeScaler: String = ""

    /**
     * Callback that only logs a success message when invoked.
     */
    private val cameraIdleListener = ChangeNetCallback { LogUtils.d("success") }

    /**
     * File that isDataStoreFileExists looks for under the app's datastore folder.
     */
    private val DATASTORE_FILE_NAME = "Device_Detail_Data_Store.preferences_pb"

    /**
     * Called every DELAY_MS with position and duration in milliseconds, but only while a camera
     * connection is reported and the player is playing.
     */
    interface PlayerProgressListener {
        fun onProgress(progress: Long, duration: Long)
    }

    /**
     * Builds the Wi-Fi receiver here so it already exists when onCreateView registers it. Also
     * clears Utility's location-upload flag when the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeWiFiReceiverListener()
        Utility.isLocationUploadServiceRunning = false
        Log.d("DataStore", "File Exists After Restart Line No. 363: ${isDataStoreFileExists()}")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
           // The logger is taken first so the catch below can use it if any later step throws.
           logStatus = logHelper.getLogger("Play back Fragment")
            // Wi-Fi state changes are watched for this view's lifetime; onDestroyView unregisters
            // the same receiver object.
            val intentFilter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            requireActivity().registerReceiver(wifiReceiver, intentFilter)

            // The response observer is attached before onResume sends any request, so no reply can
            // arrive unobserved.
            observeResponse()
            _fragmentPlayBackBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_play_back, container, false)
            // The map fragment lives in the inflated layout, so this lookup must follow the
            // inflate. A missing fragment makes !! throw into the catch.
            mapFragment =
                (childFragmentManager.findFragmentById(R.id.mapPlayback) as? SupportMapFragment)!!
            mapFragment.getMapAsync(this)

            // The store reads run on the main dispatcher without blocking view creation. gpsStatus
            // and macAddress stay empty until the store replies.
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                gpsStatus = deviceDetailStoreManager.getGPSSupportStatus(requireContext())
                macAddress = deviceDetailStoreManager.getDashCamMacAddress(requireContext())
            }

            kotlinDownloader = KDownloader.create(requireActivity())
            // Must come before initView: the listener that initView adds to the player forwards
            // events to playerListener, which this call sets.
            setPlayerListener()
            // Camera traffic goes over Wi-Fi. GPS drawing later moves the process to cellular for
            // the map tiles, and the map's loaded callback binds it back to Wi-Fi.
            NetworkUtil.bindProcess2Wifi()
            // Blinking alpha animation for the recording pause icon: 0 to 1 over 600 ms after a 40
            // ms offset, reversed and repeated without end.
            anim = AlphaAnimation(0.0f, 1.0f)
            anim.duration = 600
            anim.startOffset = 40
            anim.repeatMode = Animation.REVERSE
            anim.repeatCount = Animation.INFINITE
            // initView builds the player and binds it to the view, so it needs both the binding
            // from above and playerListener from setPlayerListener.
            initView()
            initDate()
            downloadFileArrayList = ArrayList()
        } catch (e : Exception) {
            logStatus.error("Exception in onCreateView() of Playback : ${e.message}")
        }
        // The binding getter throws if the inflate above failed, because the catch only logs.
        return fragmentPlayBackBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Emptying the shared list makes onResume fetch a fresh file list for this fragment
            // instance, instead of reusing a list left from an earlier one.
            DataStoreConstants.filteredNodeList.clear()
            // The download dialog is built here once and reused by every batch download of this
            // fragment.
            downloadDialog = ProgressDialog(requireContext())
        } catch (e: Exception) {
            logStatus.error("Exception in onCreate() of Playback : ${e.message}")
        }

    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Colours must be loaded before any list is drawn on the ruler, because
            // getTimePartColor returns these fields.
            initColor()
            initDate()
            // While the ruler is dragged the player pauses. When the ruler is released, the day
            // may change or the file at the new time is looked up and played.
            fragmentPlayBackBinding.timeRuleView.setOnTimeChangedListener(object :TimeRuleView.OnTimeChangedListener{
                override fun onTimeChanged(newTimeValue: Int) {
                    try {
                        // A disabled ruler, which is the state while a list loads, ignores moves.
                        if(!fragmentPlayBackBinding.timeRuleView.isEnabled){
                            return
                        }
                        player.pause()
                    }catch (e:Exception){
                        logStatus.error("Exception at onTimeChanged : "+e.message)
                    }

                }

                // Map state is reset first, so every release drops the old track. This happens
                // even when the ruler turns out to be disabled.
                override fun onTimeChangedEnd(newTimeValue: Int) {
                    try{
                        markerIndex = 0
                        commonLatLongList.clear()
                        googleMap.clear()
                        latLongList.clear()
                        globalStartPointDraw = false
                        if(!fragmentPlayBackBinding.timeRuleView.isEnabled){
                            println("Time rule view is disable.")
                            return
                        }else{
                            println("Time rule view is enable.")
                        }
                        // Ruler values run from 0 to 86400 seconds, and reaching either edge moves
                        // one day. Example: releasing at 0 loads the previous day with
                        // isSlideOverDay true and parks the ruler at 86400, the end of that day.
                        if(newTimeValue == 0){
                            initDate(nowDate.minusDays(1))
                            getFilteredFile(nowDate, true)
                            fragmentPlayBackBinding.timeRuleView.setCurrentTime(86400)
                            return
                        }else if(newTimeValue == 86400){
                            initDate(nowDate.plusDays(1))
                            getFilteredFile(nowDate, true)
                            fragmentPlayBackBinding.timeRuleView.setCurrentTime(0)
                            return
                        }
                        // A release within one second of lastMillis is dropped.
                        if(System.currentTimeMillis() - lastMillis < 1000)return
                        // The lookup for the new time is a suspend call, so it runs in the
                        // fragment's lifecycle scope.
                        lifecycleScope.launch {
                            playBackTimeChangedEnd(newTimeValue)
                        }
                    }catch (e:Exception){
                        logStatus.error("Exception at onTimeChangedEnd : "+e.message)
                    }

                }
            })
        } catch (e: Exception) {
            logStatus.error("Exception in onViewCreated() of Playback : " + e.message)
        }
    }

    /**
     * The receiver is registered only when fleet is true, which matches the condition for
     * unregistering it in onStop.
     */
    override fun onStart() {
        super.onStart()
        if (fleet) {
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(downloadReceiver, IntentFilter("COORDINATES_RECEIVED"))
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // These flags are reset every time the screen shows. Tapping full screen sets
            // goToFullScreen again, and onPause and onStop read it to decide whether to take the
            // camera out of playback.
            GlobalConstants.goToFullScreen = false
            GlobalConstants.EXIT_PLAYBACK_STATUS = false
            fragmentPlayBackBinding.mpegView = false
            // Coming back from the full-screen player skips the whole reload and keeps the current
            // list.
            if (!GlobalConstants.isPlaybackFullScreen) {
                // An empty shared list means a fresh load, so the type filter and its checkmarks
                // go back to All.
                if(DataStoreConstants.filteredNodeList.isEmpty()){
                    refreshFilterButton()
                    globalCategoryName = "All"
                    filteredFileType = "All"
                }

                // DVR path: the GET_ALL_PROPERTY reply in observeResponse checks the MAC and
                // continues into enterInsidePlayback and then file paging.
                if (Utility.getDVRConnectionStatus(requireContext())) {
                    if(DataStoreConstants.filteredNodeList.isEmpty()){
                        Progress.start(requireContext())
                        playBackViewModel.getAllProperty()
                    }
                } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                    // Nova path: ask for the camera's MAC, compare it with the mapped devices,
                    // then stop recording and request the files through doRecordingOff.
                    fragmentPlayBackBinding.scaleWithAllCamera.visibility = View.VISIBLE
                    if(DataStoreConstants.filteredNodeList.isEmpty()){
                        manager = DashCamManagerUtil.getInstance()
                            .createManager("dashcam_type_nova") as NovaManager
                        manager.startNovaServices(activity)
                        isDeviceAdded = false
                        // 6857: query the camera's MAC address
                        manager.getDashCamInfo(
                            6857,
                            TimeoutNetCallBack(object : NetCallBack {
                                override fun onResponseSuccess(macAddressData: Any?) {
                                    val data = macAddressData as CamCmdBean
                                    macAddresses = data.string
                                    // Each mapped device with the same MAC marks the camera as
                                    // added and empties the cached list for the fresh load.
                                    if (GlobalConstants.mappedDeviceList.isNotEmpty()) {
                                        GlobalConstants.mappedDeviceList.forEachIndexed { index, response ->
                                            if (response.mac == macAddresses) {
                                                isDeviceAdded = true
                                                DataStoreConstants.filteredNodeList.clear()
                                            }
                                        }
                                    }
                                    if (isDeviceAdded) {
                                        doRecordingOff()
                                    } else {
                                        UITools.displayAlertForWrongDeviceConnection(
                                            requireContext(),
                                            PlayBackWrongDeviceAlertListener()
                                        )
                                    }
                                }

                                // A failed MAC query leaves isDeviceAdded false and only shows a
                                // message; no file request follows.
                                override fun onResponseError(error: Any?) {
                                    logStatus.error("Error on Getting Mac Address : $error")
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        "Something went wrong from Service, try again.",
                                        "failure"
                                    )
                                }

                            })
                        )
                    }
                } else if (Utility.getJeliConnectionStatus(requireContext())) {
                    // Jeli path: the manager is created inside forceWifiNet, so its requests go
                    // over the camera's Wi-Fi. The MAC reply is handled by
                    // PlayBackMacAddressCallback.
                    try {
                        if(DataStoreConstants.filteredNodeList.isEmpty()){
                            NetworkUtil.bindProcess2Wifi()
                            NetworkUtil.forceWifiNet {
                                jlManager = DashCamManagerUtil.getInstance()
                                    .createManager("dashcam_type_jl") as JlManager
                                jlManager.startJLServices(requireContext())
                                isDeviceAdded = false
                                jlManager.getDeviceTopicInfo(
                                    requireContext(),
                                    "MAC_ADDRESS",
                                    TimeoutNetCallBack(PlayBackMacAddressCallback(this@PlayBackFragment))
                                )
                            }
                        }

                    } catch (e: Exception) {
                        logStatus.error("Exception in getting play back files is " + e.message)
                    }
                } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                    // F12F32 path: the time-lapse filter is hidden. GET_SYS_INFO, stop recording,
                    // enter playback and the file request then follow one another in
                    // observeResponse.
                    fragmentPlayBackBinding.btnTimeLapse.visibility = View.GONE
                    fragmentPlayBackBinding.scaleWithAllCamera.visibility = View.VISIBLE
                    isDeviceAdded = false
                    if(DataStoreConstants.filteredNodeList.isEmpty()){
                        Progress.start(requireContext())
                        playBackViewModel.getF12F32SystemInfo()
                    }
                } else {
                    // No connection kind is reported, so nothing is loaded.
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        getString(R.string.dash_cam_not_connected), "warning"
                    )
                }
            }
        } catch (e: Exception) {
            // On any failure, a spinner that may have been started above is closed.
            Progress.stop()
            logStatus.error("Exception in onResume() of Playback : " + e.message)
        }
    }

    /**
     * Stops recording so files can be read. For Nova it asks for the record state and stops
     * recording only if it is active. The Jeli connection goes straight to stopJellyRecording.
     * Other connections do nothing here.
     */
    internal fun doRecordingOff() {
        try {
            // The spinner is closed later: by the error path here, or by the file-list and stop
            // handlers that follow.
            Progress.start(requireContext())
            if (Utility.getNovaTekConnectionStatus(requireContext())) {
                manager.getNovaRecordState(TimeoutNetCallBack(object : NetCallBack {
                    override fun onResponseSuccess(response: Any) {

                        if (response as Boolean) { // recording is active
                            // 2001: stop camera recording
                            manager.stopRecord(2001, TimeoutNetCallBack(DoRecordingOffCallback(this@PlayBackFragment)))
                        } else {
                            // recording is not active, so request the playback file list
                            requestPlayBackFileList()
                        }
                    }

                    // A failed state query closes the spinner and requests no files.
                    override fun onResponseError(error: Any) {
                        Progress.stop()
                        logStatus.error("Error in Nova Record State : $error")
                    }

                }))
            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                println("do Recording Off : =========================> ")
                stopJellyRecording()
            }
        } catch (e: Exception) {
            logStatus.error("Exception in doRecordingOff() of Playback : " + e.message)
        }
    }


    /**
     * Nova only. Switches the camera mode, then asks for files of all types between novaStartTime
     * and novaEndTime, and finally keeps the front-camera clips (index 0) for the ruler.
     */
    internal fun requestPlayBackFileList() {
        try {
            if (Utility.getNovaTekConnectionStatus(requireContext())) {
                fragmentPlayBackBinding.scaleWithAllCamera.visibility = View.VISIBLE
                manager.setNovaMode(
                    3001,
                    2,
                    TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(o: Any) {
                            // Both bounds come from initDate or the calendar sheet. If either is
                            // empty, only an error is logged and no file request is sent.
                            if (novaStartTime.isNotEmpty() && novaEndTime.isNotEmpty()) {

                                try {
                                    logStatus.info("Nova Start Time : $novaStartTime")
                                    logStatus.info("Nova End Time : $novaEndTime")

                                    manager.fileFilter(
                                        Constant.FileType.ALL,
                                        novaStartTime,
                                        novaEndTime,
                                        TimeoutNetCallBack(object : NetCallBack {
                                            @Suppress("UNCHECKED_CAST")
                                            override fun onResponseSuccess(o: Any) {
                                                // The spinner closes before filtering, so the
                                                // no-data toast below is not hidden behind it.
                                                Progress.stop()
                                                mCamFile = o as MutableList<CamFileALLFileBean>
                                                // A fresh list always starts on camera index 0, the
                                                // "_F" files. Later switches re-filter the same
                                                // mCamFile.
                                                filterNodeListAccordingToSelectedCamera(mCamFile, 0)
                                            }

                                            override fun onResponseError(response: Any) {
                                                Progress.stop()
                                                val e = response as Throwable
                                                logStatus.error("Error while fetching nova tek playback list :${e.localizedMessage}")
                                            }
                                        })
                                    )
                                } catch (e: Exception) {
                                    logStatus.error("Error to get nova tek playback list ${e.message}")
                                }
                            } else {
                                logStatus.error("Nova start time and end time is empty.")
                            }
                        }

                        // A failed mode switch closes the spinner, and no file list is requested.
                        override fun onResponseError(response: Any) {
                            Progress.stop()
                            val e = response as Throwable
                            logStatus.error("Error while nova tek switching movie setting mode in playback :${e.localizedMessage}")
                        }
                    })
                )
            }
        } catch (e: Exception) {
            logStatus.error("Exception in requestPlayBackFileList() of Playback : ${e.message}")
        }
    }

    /**
     * Rebuilds DataStoreConstants.filteredNodeList with one camera's .MP4 clips from a Nova list.
     * Index 0 keeps names containing "_F", 1 keeps "_R" and 2 keeps "_C". Any other index leaves
     * the list empty and shows No Data Available. endMarkerTag keeps the chosen tag for the
     * download sheet.
     */
    internal fun filterNodeListAccordingToSelectedCamera(
        mCamFile: List<CamFileALLFileBean>,
        selectedCamera: Int
    ) {
        try {
            // The shared list is emptied first, so clips of the previously selected camera do not
            // stay mixed in.
            DataStoreConstants.filteredNodeList.clear()
            when (selectedCamera) {
                0 -> {
                    endMarkerTag = "_F"
                    for (files in mCamFile) {
                        if (files.file.getName().contains(endMarkerTag)) {
                            val filterNode = populateFilterNodeListModel(files)
                            // The extension check is case-sensitive on the last four characters:
                            // "..._F.MP4" passes, while "..._F.mp4" and "..._F.JPG" do not. A name
                            // shorter than four characters throws, and the catch ends the rebuild
                            // with a partial list.
                            val str = filterNode.name.substring(filterNode.name.length - 4)
                            if (str == ".MP4") {
                                DataStoreConstants.filteredNodeList.add(filterNode)
                            }
                        }
                    }
                }

                1 -> {
                    endMarkerTag = "_R"
                    for (files in mCamFile) {
                        if (files.file.getName().contains(endMarkerTag)) {
                            val filterNode = populateFilterNodeListModel(files)
                            val str = filterNode.name.substring(filterNode.name.length - 4)
                            if (str == ".MP4") {
                                DataStoreConstants.filteredNodeList.add(filterNode)
                            }
                        }
                    }
                }

                2 -> {
                    endMarkerTag = "_C"
                    for (files in mCamFile) {
                        if (files.file.getName().contains(endMarkerTag)) {
                            val filterNode = populateFilterNodeListModel(files)
                            val str = filterNode.name.substring(filterNode.name.length - 4)
                            if (str == ".MP4") {
                                DataStoreConstants.filteredNodeList.add(filterNode)
                            }
                        }
                    }
                }
            }

            // A non-empty result goes to the ruler through bindDataToTimeScale, which also selects
            // and plays its first file.
            if (DataStoreConstants.filteredNodeList.isNotEmpty()) {
                bindDataToTimeScale(DataStoreConstants.filteredNodeList)
            } else {
                UITools.displayToast(
                    requireContext(), requireActivity(), "No Data Available", "warning"
                )
            }
        } catch (e: Exception) {
            logStatus.error("Exception in filterNodeListAccordingTo SelectedCamera() of Playback : ${e.message}")
        }
    }

    /**
     * Maps one Nova file bean to a FileNode. The bean's time is normalised by
     * Utility.dateFormatConverter and then split by getNovaTekDateTime into a start value and a
     * LocalDate. lapseScale is 1. A null download URL makes fileUrl!! throw, and
     * filterNodeListAccordingToSelectedCamera's catch logs it.
     */
    private fun populateFilterNodeListModel(allFile: CamFileALLFileBean): FileNode {
        val fileUrl: String? = allFile.file.fUrlStr
        val time = allFile.file.ftime
        val (hour, date) = Utility.getNovaTekDateTime(Utility.dateFormatConverter(time))
        // duration and timeLineDuration both carry the clip duration, and thumbnail is left empty.
        return FileNode(
            name = allFile.file.getName(),
            duration = allFile.file.duration.toInt(),
            type = allFile.file.ftype,
            thumbnail = "",
            date = date,startTime = hour,
            timeLineDuration = allFile.file.duration.toInt(),
            lapseScale = 1,
            fileDownloadUrl = fileUrl!!,
            fPath = allFile.file.fpath
        )
    }

    fun initView() {
        try {
            // Click handlers go on first, so they exist even if player setup below fails.
            clickListener()
            // The cast throws into the outer catch when the host is not DashboardActivity, which
            // skips the rest of the setup.
            activity = requireActivity() as DashboardActivity
            fragmentPlayBackBinding.apply {
                recordingPause.startAnimation(anim)
                filterLayout = true
                scaleLayout = true
                mapView = false
                scaleWithAllCamera.visibility = View.GONE
                goToSettings.setOnClickListener {
                    UITools.switchActivity(activity, SettingsActivity::class.java, false)
                }
                downloadVideoFile.setOnClickListener(this@PlayBackFragment)
                goToLive.setOnClickListener(this@PlayBackFragment)
                minScreen.setOnClickListener(this@PlayBackFragment)

                // The full-screen button starts hidden for the Jeli connection. onIsPlayingChanged
                // shows it once a clip actually plays.
                if(Utility.getJeliConnectionStatus(requireContext())){
                    fullScreen.visibility = View.GONE
                }
            }

            // The empty branch skips reporting when no camera connection is reported; the existing
            // repost below still keeps the loop alive.
            progressTask = object : Runnable {
                override fun run() {
                    if (!Utility.getDVRConnectionStatus(requireContext()) && !Utility.getNovaTekConnectionStatus(
                            requireContext()
                        ) && !Utility.getJeliConnectionStatus(requireContext()) && !Utility.getF12F32ConnectionStatus(
                            requireContext()
                        )
                    ) {

                    } else {
                        if (progressListener != null && player.isPlaying) {
                            progressListener?.onProgress(getCurrentPosition(), getDuration())
                        }
                    }
                    // Reposts itself every DELAY_MS (500 ms), even with no connection, until
                    // onDestroyView removes it.
                    handler.postDelayed(this, DELAY_MS.toLong())
                }
            }

            try {
                // Buffer sizes: at least 40 s and at most 150 s of media. Playback starts once 2.5
                // s is buffered, or 5 s after a rebuffer.
                val mLoadControl = DefaultLoadControl.Builder()
                    .setBufferDurationsMs(40000, 150000, 2500, 5000).build()
                val renderersFactory: DefaultRenderersFactory =
                    DefaultRenderersFactory(requireContext())
                        .setMediaCodecSelector(Utility.softwareOnlyCodecSelector) // Software decoder.
                        .setEnableDecoderFallback(true)

                logStatus.info("Software Decoding Enabled Here along with load control configuration.")

                // The player is attached to the view inside the binding, so the binding must
                // already exist.
                player = ExoPlayer.Builder(requireContext(), renderersFactory)
                    .setLoadControl(mLoadControl).build()
                fragmentPlayBackBinding.apply {
                    fullscreenContent.setPlayer(player)
                    fullscreenContent.setShowNextButton(false)
                    fullscreenContent.setShowPreviousButton(false)
                    fullscreenContent.setControllerAutoShow(true)
                    fullscreenContent.findViewById<View>(R.id.exo_settings).visibility =
                        View.GONE
                }

                // EventLogger writes player events to logcat. onDestroyView removes it before
                // releasing the player.
                analyticsListener = EventLogger()
                player.addAnalyticsListener(analyticsListener)

                // Each of these four events is passed on to playerListener, which
                // setPlayerListener has already set. Other Player.Listener events are not
                // forwarded.
                player.addListener(object : Player.Listener {
                    override fun onPlayWhenReadyChanged(
                        playWhenReady: Boolean, reason: Int
                    ) {
                        playerListener.onPlayWhenReadyChanged(playWhenReady, reason)
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        playerListener.onPlaybackStateChanged(playbackState)
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        playerListener.onIsPlayingChanged(isPlaying)
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        playerListener.onPlayerError(error)
                    }
                })
                videoFileLength = player.duration
            } catch (e: Exception) {
                logStatus.error("Exception in initView() of Playback : ${e.message}")
            }

            try {
                // The first run starts the 500 ms loop, and from then on the task keeps reposting
                // itself.
                progressTask.run()
                fragmentPlayBackBinding.fullScreen.setOnClickListener(this)
            } catch (e: Exception) {
                logStatus.error("Exception in initView() of Playback : ${e.message}")
            }
        } catch (e: Exception) {
            logStatus.error("Exception in initView() of Playback : ${e.message}")
        }
    }

    private fun setPlayerListener() {
        try {
            setListener(object : Player.Listener {

                override fun onPlaybackStateChanged(playbackState: Int) {
                    // When the clip ends, isPlaying goes false; the write happens on the IO
                    // dispatcher.
                    if (playbackState == Player.STATE_ENDED) {
                        try {
                            lifecycleScope.launch(Dispatchers.IO) {
                                isPlaying = false
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception video ended ${e.message}")
                        }
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {

                    // For the Jeli connection, the full-screen button appears only once a clip
                    // actually plays.
                    if (isPlaying) {
                        if (Utility.getJeliConnectionStatus(requireContext())) {
                            fragmentPlayBackBinding.fullScreen.visibility = View.VISIBLE
                        }
                        logStatus.info("----------> Video is Playing")
                    } else if (!isPlaying) {
                        logStatus.info("----------> Video is Paused")
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    logStatus.info("----------> Error in the Player ${error.message}")
                }
            })

            // Progress routing: with no track shown, a tick only marks the video as playing. With
            // a track present and the map open, it moves the car marker along the track.
            setProgressListener(object : PlayerProgressListener {
                override fun onProgress(progress: Long, duration: Long) {
                    if (!watchLocation) {
                        lifecycleScope.launch {
                            isPlaying = true
                        }
                    } else if (latLongList.isNotEmpty() && fragmentPlayBackBinding.mapView == true) {
                        showLocationTracking(progress)
                    }
                }
            })
        } catch (ex: Exception) {
            logStatus.error(
                "Exception in setPlayerListener() of Playback : ${ex.message}"
            )
        }
    }

    /**
     * Draws latLongList[markerIndex] and then sets markerIndex to the elapsed whole seconds, so
     * each tick draws the point reached at the previous tick. Example: at 7,100 ms with
     * markerIndex 6, it draws point 6 and sets the index to 7. Once the index reaches the list
     * size, nothing more is drawn, because the index only changes inside the check.
     */
    private fun showLocationTracking(progress: Long) {
        try {
            val millis = progress
            // TimeUnit conversion truncates: 7,999 ms gives 7.
            val updateSeconds = TimeUnit.MILLISECONDS.toSeconds(millis).toInt()
            if (markerIndex < latLongList.size) {
                location.latitude = latLongList[markerIndex].latitude
                location.longitude = latLongList[markerIndex].longitude
                addMarker(latLongList[markerIndex])
                markerIndex = updateSeconds
            }
        } catch (ex: java.lang.Exception) {
            logStatus.error("Exception in showLocationTracking() of Playback : ${ex.message}")
        }
    }

    /**
     * Throws if null is passed, because the field it fills is a non-null lateinit.
     */
    private fun setListener(listener: Player.Listener?) {
        this.playerListener = listener!!
    }

    private fun setProgressListener(progressListener: PlayerProgressListener) {
        this.progressListener = progressListener
    }


    // Sets up the click listeners of the map view, calendar, camera switch and file type filters.
    private fun clickListener() {
        // Each handler below checks the connection itself, because the camera can drop between
        // taps.
        try {
            fragmentPlayBackBinding.apply {

                // Map toggle. Closing clears every track list and brings the ruler and filters
                // back. Opening goes through the checks below in order, and each failed check
                // shows its own message.
                mapViewListener.setOnClickListener {
                    if (Utility.getDVRConnectionStatus(requireContext())
                        || Utility.getNovaTekConnectionStatus(requireContext())
                        || Utility.getJeliConnectionStatus(requireContext())
                        || Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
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
                            // Order of checks: GPS support, a chosen file, fine location
                            // permission, location services, then mobile data, which the map tiles
                            // need.
                            if (gpsStatus == "Yes") {
                                if (selectedFileNameByTimeScaler.isNotEmpty() || watchLocation) {
                                    if (PermissionUtils.isAccessFineLocationGranted(activity as DashboardActivity)) {
                                        if (PermissionUtils.isLocationEnabled(activity as DashboardActivity)) {
                                            try {
                                                if (CheckInternetConnection.isMobileDataConnected(
                                                        requireContext()
                                                    )
                                                ) {
                                                    // Cached GPS text from GPSData. Only the DVR branch
                                                    // below uses it.
                                                    gpsValue =
                                                        gpsDataObject.getGlobalGPSData()
                                                    if (Utility.getNovaTekConnectionStatus(
                                                            requireContext()
                                                        )
                                                    ) {
                                                        // Nova GPS comes from the camera, so the process
                                                        // binds to Wi-Fi first. downloadNovaTekFileGPSData
                                                        // moves it to cellular before drawing.
                                                        NetworkUtil.bindProcess2Wifi()
                                                        downloadNovaTekFileGPSData(
                                                            currentFileNode!!
                                                        )
                                                    } else if (Utility.getDVRConnectionStatus(
                                                            requireContext()
                                                        )
                                                    ) {
                                                        // DVR: with no cached text, a download starts and
                                                        // the map opens from the DOWNLOAD_GPS_DATA reply.
                                                        // Otherwise the cached text is drawn at once over
                                                        // cellular.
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
                                                        try {
                                                            logStatus.info(
                                                                "F12F32 GPS Data for file : " +
                                                                        currentFileNode!!.name

                                                            )
                                                            Progress.start(requireContext())
                                                            // F12F32: asks for the GPS of the current file by
                                                            // name. The F12F32_GPS_DATA reply draws it.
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
                                        // Without fine location the permission is requested; the
                                        // map opens on a later tap once it is granted.
                                        PermissionUtils.requestPermissions(
                                            activity as DashboardActivity,
                                            // Shown when the permission was refused before: the dialog leads to the app settings.
                                            OpenSettingCallback(this@PlayBackFragment))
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

                // Calendar: closes the map and its track, hides the ruler and opens the date and
                // time sheet. The sheet's cancel and confirm buttons bring the ruler back.
                iconCalander.setOnClickListener {

                    if (Utility.getDVRConnectionStatus(requireContext())
                        || Utility.getNovaTekConnectionStatus(requireContext())
                        || Utility.getJeliConnectionStatus(requireContext())
                        || Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        // Hiding the scale layout keeps the ruler out of use while the sheet is
                        // open.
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

                // Camera switch. Only the Nova and F12F32 connections respond; for the others the
                // tap does nothing.
                scaleWithAllCamera.setOnClickListener {
                    NetworkUtil.bindProcess2Wifi()
                    if (Utility.getNovaTekConnectionStatus(requireContext())) {
                        // The camera's channel menu opens the camera-scale sheet (NovaMenuCallback).
                        manager.getNovaAllMenu(3031, TimeoutNetCallBack(NovaMenuCallback(this@PlayBackFragment)))
                    } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                        // This runs on Dispatchers.IO, so ChannelCountResolver is called off the
                        // main thread. A null currentFileNode skips the call and leaves
                        // selectedFileNameByTimeScaler unchanged.
                        lifecycleScope.launch(Dispatchers.IO) {
                            currentFileNode?.let {
                                selectedFileNameByTimeScaler = it.name
                                ChannelCountResolver(this@PlayBackFragment).resolve()
                            }
                        }
                    }
                }

                // All filter: filteredFileType is set to "All" before the call, so the toggle
                // inside filterFileType compares "All" with "All" and keeps "All".
                btnAll.setOnClickListener {
                    if (Utility.getDVRConnectionStatus(requireContext())
                        || Utility.getNovaTekConnectionStatus(requireContext())
                        || Utility.getJeliConnectionStatus(requireContext())
                        || Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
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

                // Type filters: tapping the active type again switches back to All inside
                // filterFileType.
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
            logStatus.error("Exception at Click Listener " + e.message)
        }
    }

    /**
     * Asks the Nova camera for the GPS of the clip at fPath. A non-null reply is turned into text
     * and drawn over cellular. A null reply only closes the spinner, and an error shows GPS Data
     * Not Found.
     */
    fun downloadNovaTekFileGPSData(currentFileNode: FileNode) {
        try {
            logStatus.info("co ordinate for current video file : " + currentFileNode.fPath)

            Progress.start(requireContext())
            manager.getOnLineVideoGpsInfo(currentFileNode.fPath, TimeoutNetCallBack(object :
                NetCallBack {
                override fun onResponseSuccess(novaGPSResponse: Any?) {
                    try {
                        Progress.stop()
                        if (novaGPSResponse != null) {
                            // Map tiles need the internet, so the process moves to cellular before
                            // drawing.
                            NetworkUtil.bindProcess2Cellular()
                            logStatus.info("NovaTek GPS Data : " + novaGPSResponse)
                            renderGPSDataOnGoogleMap(novaGPSResponse.toString())
                        }
                    } catch (e: Exception) {
                        logStatus.error("Exception in getting Nova Tek GPS Data from success response callback : " + e.message)
                    }
                }

                override fun onResponseError(error: Any?) {
                    Progress.stop()
                    logStatus.error("Error in NovaTek GPS Info Service $error")

                    UITools.displayToast(requireContext(), requireActivity(), "GPS Data Not Found.", "warning")
                }
            }))
        } catch (e: Exception) {
            Progress.stop()
            logStatus.error("Exception in NovaTek GPS Info Service " + e.message)
        }
    }

    /**
     * Appends the points to commonLatLongList and draws the whole accumulated list as one new
     * rounded blue polyline, placed under the markers by zIndex -1. Earlier polylines stay until
     * googleMap.clear runs on ruler release. If both lists are empty, commonLatLongList[0] throws
     * and the exception is logged.
     */
    private fun addPolyLine(latLngs: List<LatLng>) {
        try {


            // Accumulating lets repeated calls extend one track; the start and end pins are taken
            // from this combined list.
            commonLatLongList.addAll(latLngs)

            val polyLineOptions = PolylineOptions()
            polyLineOptions.width(15f)
            polyLineOptions.color(Color.BLUE)
            polyLineOptions.geodesic(true)
            polyLineOptions.zIndex(-1f)
            polyLineOptions.startCap(RoundCap() as Cap)
            polyLineOptions.endCap(RoundCap() as Cap)
            polyLineOptions.jointType(JointType.ROUND)
            polyLineOptions.addAll(commonLatLongList)

            googleMap.addPolyline(polyLineOptions)

            // start and end code
            val startLatLng = commonLatLongList[0]   // start point
            val endLatLng = commonLatLongList[commonLatLongList.size - 1] // end point

            // globalStartPointDraw goes back to false on ruler release, so each new track gets its
            // own start pin.
            if (!globalStartPointDraw) {
                globalStartPointDraw = true
                val startPointMarker = MarkerOptions().position(startLatLng).title("start")
                googleMap.addMarker(
                    startPointMarker.icon(
                        Utility.bitmapFromVector(
                            requireContext(), R.mipmap.start_point_pin
                        )
                    )
                )!!
            }
            val endingPointMarker = MarkerOptions().position(endLatLng).title("end")
            val endMarkerOption =
                endingPointMarker.icon(Utility.bitmapFromVector(requireContext(), R.mipmap.end_point_pin))
            // The old end pin is removed so only one end pin stays on the map.
            endMarker?.remove()
            endMarker = googleMap.addMarker(endMarkerOption)!!
            // end point code ends


        } catch (e: Exception) {
            logStatus.info("Exception at PolyLine code $e.")
        }
    }

    /**
     * Replaces the car marker with one at the given point and animates the camera there at
     * GlobalConstants.APP_MAP_ZOOM. Progress ticks call this while the map is open, so the camera
     * follows playback.
     */
    private fun addMarker(latLng: LatLng) {
        try {
            val marker = MarkerOptions().position(latLng)
            marker.icon(
                Utility.bitmapFromVector(
                    requireContext(), R.mipmap.location_car_icon
                )
            )
            // Only one car marker exists at a time; the previous one is removed before the new one
            // is added.
            currentMarker?.remove()
            currentMarker = googleMap.addMarker(marker)!!
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng, GlobalConstants.APP_MAP_ZOOM
                )
            )
        } catch (e: Exception) {
            println("Exception at Add Marker Function $e")
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        try {
            // The stored map is what addPolyLine, addMarker and the clear calls use. Those calls
            // fail until this callback has run.
            this.googleMap = googleMap
            this.googleMap.uiSettings.isCompassEnabled = true

            // With zoomAfterDefaultAnimation true, a camera change to any other zoom counts as a
            // user zoom and pauses the video.
            this.googleMap.setOnCameraChangeListener { cameraPosition: CameraPosition ->
                if (cameraPosition.zoom != GlobalConstants.APP_MAP_ZOOM && zoomAfterDefaultAnimation) {
                    player.pause()
                }
            }

            // The flag is set once the camera rests at the app zoom, which is the zoom addMarker's
            // animation reaches.
            this.googleMap.setOnCameraIdleListener {
                if (googleMap.cameraPosition.zoom == GlobalConstants.APP_MAP_ZOOM) {
                    this.zoomAfterDefaultAnimation = true
                }
            }

            // Once tiles are in, the loader hides and the process goes back to Wi-Fi, so camera
            // traffic resumes.
            this.googleMap.setOnMapLoadedCallback {
                fragmentPlayBackBinding.mapLoader = false
                isMapLoaded = true
                NetworkUtil.bindProcess2Wifi()
            }

        } catch (e: Exception) {
            logStatus.error("Exception in onMapReady Callback is : " + e.message)
        }
    }



    /**
     * Single dispatcher for PlayBackViewModel replies. Each Success is matched on its Task and
     * drives the next step of the DVR or F12F32 chains. Error messages are sorted by substring
     * into user messages. It observes with viewLifecycleOwner, so replies stop arriving once the
     * view is gone.
     */
    private fun observeResponse() {
        playBackViewModel.response.observe(viewLifecycleOwner) { response ->
            if (response is EventTask.Success) {
                when (response.task) {
                    // DVR GPS download: the text is cached in GPSData for later taps and drawn
                    // over cellular if mobile data is on.
                    Task.DOWNLOAD_GPS_DATA -> {
                        val httpResponse = response.data as retrofit2.Response<*>
                        try {
                            if (httpResponse.isSuccessful) {
                                Progress.stop()

                                val res = httpResponse.raw().body

                                gpsValue = "${httpResponse.body()}"

                                if (TextUtils.isEmpty(gpsValue)) {
                                    UITools.displayToast(
                                        requireActivity(),
                                        requireActivity(),
                                        getString(R.string.gps_data_not_found),
                                        "warning"
                                    )
                                    // return@observe only leaves this one emission; the observer
                                    // stays attached.
                                    return@observe
                                }

                                gpsDataObject.saveGlobalGPSData(gpsValue)
                                if (CheckInternetConnection.isMobileDataConnected(requireContext())) {
                                    NetworkUtil.bindProcess2Cellular()
                                    renderGPSDataOnGoogleMap(originXml = gpsValue)
                                } else {
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        getString(R.string.check_your_internet_connection),
                                        "warning"
                                    )
                                }
                            } else {
                                Progress.stop()
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            logStatus.error("Error at Loading GPS Data : ${e.message}")
                        }
                    }

                    // DVR paging: each reply starts with the header "0\nOK\n" followed by XML. A
                    // non-empty page is appended, and the next page is requested at from +
                    // PAGE_SIZE. An empty page stops the loop. Example with a page size of 50:
                    // requests at 0, 50 and 100, where the empty reply at 100 binds the 100 nodes
                    // collected.
                    Task.PLAY_BACK_FILE -> {

                        try {
                            logStatus.info("Get PlayBack File API Response..")
                            val httpResponse = response.data as retrofit2.Response<*>
                            if (httpResponse.isSuccessful) {
                                val rawResponse = httpResponse.raw().body
                                val data = httpResponse.body().toString()
                                if (data.contains("0\nOK\n")) {

                                    // The header is stripped so that only the XML reaches XmlUtil.
                                    val xml = data.replace("0\nOK\n", "")
                                    list = XmlUtil.xml2FileNodes(xml)

                                    if (list.isNotEmpty()) {
                                        logStatus.info("Playback Files List is available")
                                        isDataAvailable = true
                                        from += GlobalConstants.PAGE_SIZE
                                        DataStoreConstants.filteredNodeList.addAll(list)
                                        list.clear()

                                        // hit again
                                        playBackViewModel.getPlaybackFiles(from, GlobalConstants.PAGE_SIZE)

                                        count++
                                    } else {
                                        logStatus.info("All Playback Files Fetched.")
                                        Progress.stop()
                                        isDataAvailable = false
                                    }
                                }

                                // Binding waits until the paging loop has seen an empty page.
                                if (!isDataAvailable) {

                                    println("Data of Filtered Node List : ${DataStoreConstants.filteredNodeList}")
                                    bindDataToTimeScale(filteredNodeList = DataStoreConstants.filteredNodeList)
                                }
                            } else {
                                Progress.stop()
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            println("Exception at Getting Playback Files : ${e.message}")
                        }
                    }

                    // enter into the playback mode
                    Task.ENTER_PLAY_BACK -> {
                        // A successful entry starts paging at the current from offset.
                        try {
                            val httpResponse = response.data as retrofit2.Response<*>
                            if (httpResponse.isSuccessful) {
                                val rawResponse = httpResponse.raw().body
                                val data = httpResponse.body().toString()
                                if (data.contains("0\nOK\n")) {
                                    // The spinner stays up through all the paging requests and
                                    // closes when the empty page arrives.
                                    Progress.start(requireContext())
                                    println("Enter Playback Mode Successfully.")
                                    playBackViewModel.getPlaybackFiles(from, GlobalConstants.PAGE_SIZE)
                                }
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            logStatus.error("Exception at Enter Playback Mode : ${e.message}")
                        }
                    }

                    // A delete reply closes the spinner and confirms to the user.
                    Task.DELETE_VIDEO_FILE -> {
                        Progress.stop()
                        val httpResponse = response.data as retrofit2.Response<*>
                        logStatus.info("Video Deleted Successfully.")
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            "Video File Deleted Successfully",
                            "success"
                        )
                    }

                    Task.DOWNLOAD_VIDEO_FILE -> {
                        val httpResponse = response.data as retrofit2.Response<*>
                        logStatus.info("Video Files Downloaded Successfully.")
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            "Video File Downloaded Successfully",
                            "success"
                        )
                    }

                    // DVR properties: after the header the body is key=value lines. Each line
                    // becomes a JSON property, and Gson maps the result onto Settings to read the
                    // MAC. Example: "a=b" adds a with value b. "a=" splits into one part and is
                    // skipped, and "a=b=c", with three parts, is skipped too.
                    Task.GET_ALL_PROPERTY -> {
                        Progress.stop()
                        try {
                            logStatus.info("All properties API Response.")
                            val httpResponse = response.data as retrofit2.Response<*>
                            if (httpResponse.isSuccessful) {
                                val rawResponse = httpResponse.raw().body
                                val data = "${httpResponse.body()}"
                                if (data.contains("0\nOK\n")) {

                                    val newRes = data.replace("0\nOK\n", "")
                                    try {
                                        val lines = newRes.trim().split("\n")
                                        val jsonObject = JsonObject()
                                        for (line in lines) {
                                            val parts = line.split("=".toRegex())
                                                .dropLastWhile { it.isEmpty() }
                                                .toTypedArray()
                                            if (parts.size == 2) {
                                                // This one key is stored under the shorter name
                                                // sys.info.proj before mapping.
                                                if (parts[0] == "Camera.Menu.sys.info.proj") {
                                                    parts[0] = "sys.info.proj"
                                                }
                                                jsonObject.addProperty(parts[0], parts[1])
                                            }
                                        }

                                        // Convert JsonObject to Java object using Gson
                                        val settings = Gson().fromJson(
                                            jsonObject.toString(), com.garletro.cpdashcam.data.models.setting.Settings::class.java
                                        )

                                        val macAddres = "${settings.macAddress}"

                                        // The flag is reset here so that only this reply's MAC
                                        // decides the match.
                                        isDeviceAdded = false
                                        macAddresses = "${settings.macAddress}"
                                        GlobalConstants.mappedDeviceList.forEachIndexed { index, dataItem ->
                                            if (dataItem.mac == macAddres) {
                                                isDeviceAdded = true
                                                DataStoreConstants.filteredNodeList.clear()
                                            }
                                        }

                                        // Either playback entry or the wrong-device alert follows,
                                        // depending on the match just made.
                                        enterInsidePlayback(isDeviceAdded = isDeviceAdded)

                                        lifecycleScope.launch(Dispatchers.Main) {
                                            Progress.stop()
                                        }

                                    } catch (e: Exception) {
                                        "${e.message}"
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at Property API ${e.message}.")
                        }
                    }

                    // F12F32 system info: the XML becomes JSON and then F12F32SysInfoResponse. The
                    // MAC is compared with the mapped devices, and recording is asked to stop
                    // whatever the result; the device check takes effect later, in
                    // enterInsidePlayback.
                    Task.GET_SYS_INFO -> {
                        Progress.stop()
                        try {
                            val httpResponse = response.data as retrofit2.Response<*>
                            if (httpResponse.isSuccessful) {
                                val data = "${httpResponse.body()}"
                                val xmlToJson = XmlToJson.Builder(data).build()
                                val jsonObject: String = xmlToJson.toJson().toString()
                                val dataObject: F12F32SysInfoResponse =
                                    MyJsonParser.getObjectFromJson(
                                        jsonObject, F12F32SysInfoResponse::class
                                    ) as F12F32SysInfoResponse

                                logStatus.info("F12F32 Mac Address at onResume() playback : ${dataObject.lIST.macAddress}")
                                val macAddres = dataObject.lIST.macAddress
                                macAddresses = dataObject.lIST.macAddress
                                GlobalConstants.mappedDeviceList.forEachIndexed { index, dataItem ->
                                    if (dataItem.mac == macAddres) {
                                        isDeviceAdded = true
                                        DataStoreConstants.filteredNodeList.clear()
                                    }
                                }
                                Progress.start(requireContext())
                                playBackViewModel.getRecordingStopped()
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at F12F32 System Info API in onResume() of Playback ${e.message}.")
                        }
                    }

                    // F12F32 stop recording: status "0" in the function block means success and
                    // continues into enterInsidePlayback. Any other status, or an unsuccessful
                    // reply, asks the user to retry.
                    Task.F12F32_STOP_RECORDING -> {
                        try {
                            val httpResponse = response.data as retrofit2.Response<*>
                            if (httpResponse.isSuccessful) {
                                val data = "${httpResponse.body()}"
                                val xmlToJson = XmlToJson.Builder(data).build()
                                val jsonObject: String = xmlToJson.toJson().toString()
                                val dataObject: CommonResponseModel =
                                    MyJsonParser.getObjectFromJson(
                                        jsonObject, CommonResponseModel::class
                                    ) as CommonResponseModel

                                if (dataObject.function.status == "0") {
                                    logStatus.info("Recording For F12 & F32 stopped successfully on Playback page.")
                                    enterInsidePlayback(isDeviceAdded)
                                } else {
                                    logStatus.error("Recording For F12 & F32 stopped failed Status : ${dataObject.function.status}")
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        "Recording not stopped, Please try again",
                                        "warning"
                                    )
                                }
                            } else {
                                logStatus.error("Recording For F12 & F32 stopped failed on playback Screen , please try again")
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Recording not stopped, Please try again",
                                    "warning"
                                )
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at F12F32 System Info API in onResume() of Playback ${e.message}.")
                        }
                    }

                    // F12F32 playback entry: status "0" requests the files for the slot
                    // "f12F32StartTime-f12F32EndTime".
                    Task.ENTER_F12F32_PLAYBACK -> {
                        try {
                            Progress.stop()
                            val httpResponse = response.data as retrofit2.Response<*>
                            if (httpResponse.isSuccessful) {
                                val data = "${httpResponse.body()}"
                                val xmlToJson = XmlToJson.Builder(data).build()
                                val jsonObject: String = xmlToJson.toJson().toString()
                                val dataObject: CommonResponseModel =
                                    MyJsonParser.getObjectFromJson(
                                        jsonObject, CommonResponseModel::class
                                    ) as CommonResponseModel

                                logStatus.info("F12F32 enter playback status: ${dataObject.function.status}")
                                if (dataObject.function.status == "0") {
                                    val timeSlot = "$f12F32StartTime-$f12F32EndTime"
                                    logStatus.info("Time Slot for F12F32 Playback is : $timeSlot")
                                    Progress.start(requireContext())
                                    playBackViewModel.getF12F32PlaybackFiles(timeSlot)
                                } else {
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        "Enter Playback Failed, please try again.",
                                        "failure"
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at F12F32 Enter/Exit Playback API response of Playback ${e.message}.")
                        }
                    }

                    // F12F32 file list: the JSON log runs on IO, while parsing goes to
                    // playBackParseF12F32Playback in a separate coroutine. The two do not wait for
                    // each other.
                    Task.GET_F12F32_PLAYBACK_FILE -> {
                        Progress.stop()
                        try {
                            val httpResponse = response.data as retrofit2.Response<*>
                            logStatus.info("F12 F32 Playback Data Response Status : ${httpResponse.isSuccessful}")
                            if (httpResponse.isSuccessful) {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val data = "${httpResponse.body()}"
                                    val jsonObject = XmlToJson.Builder(data).build().toJson().toString()
                                    logStatus.info("F12F32 Playback Files : $jsonObject")
                                }
                                lifecycleScope.launch { playBackParseF12F32Playback(httpResponse) }
                            } else {
                                Progress.stop()
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Some thing went wrong while getting Playback Files."
                                )
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at F12F32 Playback File API response of Playback ${e.message}.")
                        }
                    }

                    // F12F32 exit: status "0" restarts recording, and that reply arrives as
                    // F12F32_START_RECORDING.
                    Task.EXIT_F12F32_PLAYBACK -> {
                        try {
                            val httpResponse = response.data as retrofit2.Response<*>
                            if (httpResponse.isSuccessful) {
                                val data = "${httpResponse.body()}"
                                val xmlToJson = XmlToJson.Builder(data).build()
                                val jsonObject: String = xmlToJson.toJson().toString()
                                val dataObject: CommonResponseModel =
                                    MyJsonParser.getObjectFromJson(
                                        jsonObject, CommonResponseModel::class
                                    ) as CommonResponseModel

                                logStatus.info("F12F32 exit playback status: ${dataObject.function.status}")
                                if (dataObject.function.status == "0") {
                                    playBackViewModel.f12F32StartRecording()
                                    logStatus.info("Exit Success from F12F32 Playback...")
                                } else {

                                    logStatus.error("Exit Failed from F12F32 Playback status : ${dataObject.function.status}")
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        "Exit Failed from Playback, Please Try Again."
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at F12F32 Enter/Exit Playback API response of Playback ${e.message}.")
                        }
                    }

                    // F12F32 GPS: the XML is converted to JSON before drawing, because
                    // renderGPSDataOnGoogleMap parses this connection's data with Gson.
                    Task.F12F32_GPS_DATA -> {
                        try {
                            Progress.stop()
                            val httpResponse = response.data as retrofit2.Response<*>
                            if (httpResponse.isSuccessful) {

                                val gpsData = "${httpResponse.body()}"

                                val xmlToJson = XmlToJson.Builder(gpsData).build()
                                val jsonObject: String = xmlToJson.toJson().toString()

                                logStatus.info("GPS Data of F12F32 is : $gpsData")

                                // The emptiness test reads the raw text, after the conversion
                                // above has already run.
                                if (TextUtils.isEmpty(gpsData)) {
                                    UITools.displayToast(
                                        requireActivity(),
                                        requireActivity(),
                                        getString(R.string.gps_data_not_found),
                                        "warning"
                                    )
                                    return@observe
                                }
                                if (CheckInternetConnection.isMobileDataConnected(requireContext())) {
                                    logStatus.info("GPS Data of F12F32 & Connected with Mobile data is true : $gpsData")
                                    renderGPSDataOnGoogleMap(jsonObject)
                                } else {
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        getString(R.string.check_your_internet_connection),
                                        "warning"
                                    )
                                }
                            } else {
                                logStatus.error("GPS Data of F12F32 is not successful.")
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Not Getting GPS Data.",
                                    "failure"
                                )
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception at Response of F12F32 GPS Data Service is : ${e.message}")
                        }
                    }

                    // The menu reply is only logged.
                    Task.GET_ALL_F12F32_MENU -> {
                        try {
                            val httpResponse = response.data as retrofit2.Response<*>
                            if (httpResponse.isSuccessful) {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val data = "${httpResponse.body()}"
                                    val jsonObject = XmlToJson.Builder(data).build().toJson().toString()
                                    logStatus.info("F12F32 Menu : $jsonObject")
                                }
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            logStatus.error("Exception at Response of Heart Beat Service is : ${e.message}")
                        }
                    }

                    // The rear-camera status reply is only logged; a failed reply closes the
                    // spinner and warns.
                    Task.REAR_CAM_CONNECT_STATUS -> {
                        try {
                            val httpResponse = response.data as retrofit2.Response<*>
                            Progress.stop()
                            if (httpResponse.isSuccessful) {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val data = "${httpResponse.body()}"
                                    val jsonObject = XmlToJson.Builder(data).build().toJson().toString()
                                    logStatus.info("Rear Cam Connect Status : $jsonObject")
                                }
                            } else {
                                logStatus.error("Some thing went wrong, while getting PIP style.")
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Went wrong in getting PIP style.",
                                    "failure"
                                )
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            logStatus.error("Exception at Response of Heart Beat Service is : ${e.message}")
                        }
                    }

                    // The restart-recording reply is only logged, as started or not started.
                    Task.F12F32_START_RECORDING -> {
                        try {
                            val httpResponse = response.data as retrofit2.Response<*>
                            if (httpResponse.isSuccessful) {
                                val data = "${httpResponse.body()}"
                                val xmlToJson = XmlToJson.Builder(data).build()
                                val jsonObject: String = xmlToJson.toJson().toString()
                                val dataObject: CommonResponseModel =
                                    MyJsonParser.getObjectFromJson(
                                        jsonObject, CommonResponseModel::class
                                    ) as CommonResponseModel
                                if (dataObject.function.status != "0") {
                                    logStatus.info("Recording For F12 & F32 not started successfully")
                                } else if (dataObject.function.status == "0") {
                                    logStatus.info("Recording For F12 & F32 started successfully")
                                }
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            logStatus.error("Exception at F12F32 Start Recording while Exit ${e.message}")
                        }
                    }

                    else -> {
                    }
                }
            } else if (response is EventTask.Error) {
                // Error replies: the spinner closes in every case. Unknown-host, socket-timeout
                // and other errors each get a message, while a socket exception is only logged.
                Progress.stop()
                if (response.message?.contains("java.net.UnknownHostException: Unable to resolve host") == true) {
                    logStatus.info("EventTask.Error : ${response.message}")
                    UITools.displayToast(
                        requireContext(), requireActivity(),
                        "Network Connection not stable, please try with another connection",
                        "failure"
                    )
                } else if (response.message?.contains("HTTP FAILED: java.net.SocketException") == true) {
                    try {
                        Progress.stop()
                        logStatus.info("EventTask.Error : ${response.message}")
                    } catch (e: Exception) {
                        logStatus.error("EventTask.Error catch block : ${response.message}")
                    }
                } else if (response.message?.contains("java.net.SocketTimeoutException") == true) {
                    logStatus.info("EventTask.Error : ${response.message}")
                    Progress.stop()
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Time Out, Please try after some time.",
                        "failure"
                    )
                } else {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Not able to connect, Please try after sometime.",
                        "warning"
                    )
                    logStatus.info("EventTask.Error else block : ${response.message}")
                }
            } else {
                // Any other event type only closes the spinner.
                Progress.stop()
                logStatus.info("Something went wrong in playback error section.")
            }
        }
    }

    /**
     * Builds the path from the parent of filesDir, then /datastore/ and DATASTORE_FILE_NAME, and
     * reports whether that file exists. A null parent makes datastoreFile!! throw. The only
     * callers shown are the debug logs in onAttach and onStop.
     */
    fun isDataStoreFileExists(): Boolean {
        val dataDir = requireContext().applicationContext.filesDir?.parent
        val datastoreFile = dataDir?.let { File("$it/datastore/$DATASTORE_FILE_NAME") }
        Log.d("DataStore", "DataStore File Exists: ${datastoreFile!!.exists()}")
        return datastoreFile.exists()
    }

    /**
     * Puts the camera into playback mode when isDeviceAdded. DVR goes on to ENTER_PLAY_BACK, and
     * F12F32 to ENTER_F12F32_PLAYBACK after setting gpsStatus to "Yes". Otherwise it shows the
     * wrong-device alert, whose listener does nothing. For other connections only player.play()
     * runs.
     */
    private fun enterInsidePlayback(isDeviceAdded: Boolean) {
        try {
            if (isDeviceAdded) {
                player.play()
                if (Utility.getDVRConnectionStatus(requireContext())) {
                    playBackViewModel.enterPlayBack()
                } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                    gpsStatus = "Yes"
                    playBackViewModel.enterF12F32Playback()
                }
            } else {
                Progress.stop()
                UITools.displayAlertForWrongDeviceConnection(requireContext(),
                    object : AlertHandlerClickListener {
                        override fun onClick(value: Boolean) {
                        }
                    }
                )
            }
        } catch (e: Exception) {
            logStatus.error("Exception in enterInsidePlayback() of Playback : " + e.message)
        }
    }

    /**
     * Parses GPS text in the connected camera's format into latLongList. When points are found it
     * opens the map and draws them; otherwise it warns and clears watchLocation. DVR text is a
     * comma list of per-file blocks, Nova text is a JSON array read by Gson, and F12F32 text is
     * JSON from the XML converter.
     */
    internal fun renderGPSDataOnGoogleMap(originXml: String) {
        try {
            println("GPS Data for CarKam : $originXml")
            // The list is emptied first, so the track always belongs to this call's text only.
            latLongList.clear()
            if (Utility.getDVRConnectionStatus(requireContext())) {
                val data = originXml
                var fileName = ""
                // DVR: split into blocks; each block whose text contains ".mp4" carries a file
                // name.
                val filesList = data.split(",").toTypedArray()
                val filesWithData = ArrayList<String>()
                filesWithData.clear()
                // Keep only the GPS block of the file selected on the time scaler
                for (i in filesList.indices) {
                    if (filesList[i].contains(".mp4")) {
                        // The name is the text before ".mp4", trimmed, with its first two
                        // characters and its last character removed. The first block whose name
                        // occurs in selectedFileNameByTimeScaler is kept, and the search stops
                        // there.
                        fileName = filesList[i].split(".mp4")[0].trim()
                        fileName = fileName.substring(2, fileName.length - 1)
                        fileNameData = fileName
                        if (selectedFileNameByTimeScaler!!.contains(fileNameData!!)) {
                            filesWithData.add(filesList[i])
                            break
                        }
                    }
                }
                println("size of list : ${filesWithData.size}")

                // No matching block leaves the list empty, and the warning further down follows.
                if (filesWithData.isEmpty()) {
                    logStatus.info("No Any GPS data of respective Video File.")
                }

                for (i in filesWithData.indices) {
                    val firstGPSRecord = filesWithData[i]

                    // A block splits into its name and its point lines at ".mp4" followed by CRLF.
                    // A block without that line break has no points.
                    val firstData = firstGPSRecord.split(".mp4\r\n").toTypedArray()

                    if (firstData.size>1) {
                            val allGPSData = firstData[1].split("\n".toRegex()).toTypedArray()
                            for (gpsRecord in allGPSData) {
                                if (!TextUtils.isEmpty(gpsRecord)) {
                                    if (gpsRecord.contains("lon") && gpsRecord.contains("lat")) {
                                        // Point line: tokens separated by spaces, each value taken
                                        // from after its colon. Token 0 and token 1 give the two
                                        // values passed to LatLng.
                                        val latLong = gpsRecord.split(" ".toRegex()).toTypedArray()
                                        var latitude = ""
                                        latitude = latLong[0].substring(latLong[0].indexOf(":") + 1)
                                        var longitude = ""
                                        longitude = latLong[1].substring(latLong[1].indexOf(":") + 1)
                                        // A pair is dropped when either value's text contains
                                        // "0.000".
                                        if (!longitude.contains("0.000") && !latitude.contains("0.000")) {
                                            latLongList.add(LatLng(longitude.toDouble(), latitude.toDouble()))
                                        }
                                    }
                                }
                            }
                            latLongList.toMutableSet()
                    }
                }
            } else {
                if (Utility.getNovaTekConnectionStatus(requireContext())) {
                    try {
                        val gson: Gson = Gson()
                        val novaTekData: NovaTekLatLongModel =
                            gson.fromJson(originXml, NovaTekLatLongModel::class.java) ?: return
                        for (i in novaTekData.indices) {
                            // Nova: a point is dropped only when both coordinates are exactly 0.0.
                            if (novaTekData[i].latitude != 0.0 || novaTekData[i].longitude != 0.0) {
                                latLongList.add(LatLng(novaTekData[i].latitude, novaTekData[i].longitude))
                            }
                        }
                        latLongList.toMutableSet()
                    } catch (e: Exception) {
                        logStatus.error("Exception at NovaTek GPS Data While Parsing : " +  e.message)
                    }
                } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                    try {
                        val gson: Gson = Gson()
                        val f12f32Data: F12F32GPSResponseModel? =
                            gson.fromJson(originXml, F12F32GPSResponseModel::class.java)
                        // F12F32: coordinates arrive as strings in gpsData.allData.data.
                        // Non-numeric text throws into this catch, and the points read so far are
                        // kept.
                        for (i in f12f32Data!!.gpsData.allData.data.indices) {
                            val latitudeF12 = f12f32Data.gpsData.allData.data[i].latitude.toDouble()
                            val longitudeF12 = f12f32Data.gpsData.allData.data[i].longitude.toDouble()
                            if (latitudeF12 != 0.0 || longitudeF12 != 0.0) {
                                latLongList.add(LatLng(latitudeF12, longitudeF12))
                            }
                            println("lat F12 : $latitudeF12 , lon F12: $longitudeF12")
                        }
                        latLongList.toMutableSet()
                    } catch (e: Exception) {
                        logStatus.error("Exception at F12F32 GPS Data While Parsing : " +  e.message)
                    }
                }
            }
            // No usable point: close the spinner, stop tracking and warn.
            if (latLongList.isEmpty()) {
                Progress.stop()
                watchLocation = false
                val message = this.getString(R.string.gps_data_not_found)
                UITools.displayToast(
                    requireActivity(),
                    requireActivity(),
                    message,
                    "warning"
                )
            }
            // Track found: the ruler and filters hide and the map shows, with the loader until
            // tiles are in. The line is drawn on the main thread.
            if (latLongList.isNotEmpty()) {
                watchLocation = true
                val binding = fragmentPlayBackBinding
                try {
                    Progress.stop()
                    binding.mapLoader = !isMapLoaded
                    binding.mapIcon.setImageResource(R.drawable.location_active_icon)
                    binding.dateIcon.setImageResource(R.drawable.calendar_icon)
                    binding.cameraSwitchIcon.setImageResource(R.drawable.switch_camera)
                    binding.filterLayout = false
                    binding.scaleLayout = false
                    binding.mapView = true
                    lifecycleScope.launch(Dispatchers.Main) {
                        addPolyLine(latLongList)
                    }
                } catch (e: Exception) {
                    logStatus.error("Exception at Rotating Google Map Camera : " + e.message)
                }
            }
            println("Lat Long List size at last of renderGoogleMapData function : ${latLongList.size}")
        } catch (e: Exception) {
            logStatus.error("Exception at Render GPS data : " + e.message)
        }
    }

    /**
     * Handles the play, download, live and full-screen taps. Views that are not matched, such as
     * minScreen, fall through without action.
     */
    override fun onClick(view: View) {
        val fragmentPlayBackBinding = fragmentPlayBackBinding
        when (view) {
            fragmentPlayBackBinding.ivPlay -> {
                try {
                    // Each branch except live first checks that some camera connection is
                    // reported, and returns with a message if none is.
                    if (!Utility.getDVRConnectionStatus(requireContext()) && !Utility.getNovaTekConnectionStatus(
                            requireContext()
                        ) && !Utility.getJeliConnectionStatus(requireContext())
                        && !Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.dash_cam_not_connected),
                            "failure"
                        )
                        return
                    }

                    // Toggles the embedded player. When it has no media yet, the current file is
                    // loaded from the camera host and then played.
                    if (exoPlayerFragment!!.isPlaying()) {
                        exoPlayerFragment!!.pause()
                    } else {
                        if (exoPlayerFragment!!.getCurrentMediaItem() == null && currentFileNode != null) {
                            val newFileURL = currentFileNode!!.name
                            val fileName =
                                newFileURL.substring(newFileURL.lastIndexOf("/") + 1)

                            val finalUrl = "http://192.72.1.1/" + currentFileNode!!.name

                            lifecycleScope.launch(Dispatchers.Main) {
                                exoPlayerFragment!!.play(finalUrl)
                            }
                        }
                        exoPlayerFragment!!.play()
                    }
                } catch (e: Exception) {
                    logStatus.error("Exception at play button click of player : " + e.message)
                }
            }

            fragmentPlayBackBinding.downloadVideoFile -> {
                try {
                    if (!Utility.getDVRConnectionStatus(requireContext()) && !Utility.getNovaTekConnectionStatus(
                            requireContext()
                        ) && !Utility.getJeliConnectionStatus(requireContext())
                        && !Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                        return
                    }

                    // A download tap closes the map and its track, brings back the ruler and
                    // filters, and opens the time sheet with an empty target list.
                    fragmentPlayBackBinding.setMapView(false)
                    watchLocation = false
                    uniqueLatLongSet.clear()
                    commonLatLongList.clear()
                    latLongList.clear()
                    fragmentPlayBackBinding.setScaleLayout(true)
                    fragmentPlayBackBinding.setFilterLayout(true)
                    fragmentPlayBackBinding.mapIcon.setImageResource(R.drawable.location_icon)
                    downloadFileArrayList.clear()
                    openTimeBottomSheet()
                } catch (e: Exception) {
                    logStatus.error("Exception on download video file click : " + e.message)
                }
            }

            // Live: DVR leaves playback mode and navigates. F12F32 goes through
            // goToLiveFromPlayback. Nova and Jeli navigate only when the device was added.
            fragmentPlayBackBinding.goToLive -> {
                try {
                    logStatus.info("Go To Live Clicked.")
                    if (!Utility.getDVRConnectionStatus(requireContext())) {
                        if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            goToLiveFromPlayback()
                        } else if (Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                                requireContext()
                            )
                        ) {
                            try {
                                GlobalConstants.liveLatLongList.clear()
                                if (isDeviceAdded) {
                                    logStatus.info("Device added true on Go To Live click")

                                    // Navigation to live happens over Wi-Fi, because the live
                                    // screen talks to the camera.
                                    NetworkUtil.bindProcess2Wifi()

                                    val action =
                                        PlayBackFragmentDirections.actionPlaybackFragmentToLiveFragment()
                                    findNavController().navigate(action)

                                } else {
                                    logStatus.info("Device added false on Go To click")
                                    UITools.displayAlertForWrongDeviceConnection(
                                        requireContext(),
                                        object : AlertHandlerClickListener {
                                            override fun onClick(value: Boolean) {
                                            }
                                        }
                                    )
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception at Go To Live Click : " + e.message)
                            }
                        } else {
                            logStatus.info("Dash cam not connected while click on Go To Live.")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.dash_cam_not_connected),
                                "warning"
                            )
                        }
                    } else {
                        try {
                            playBackViewModel.exitPlayBack()
                            logStatus.info("Device added true on Go To click")
                            val action =
                                PlayBackFragmentDirections.actionPlaybackFragmentToLiveFragment()
                            findNavController().navigate(action)
                            GlobalConstants.liveLatLongList.clear()
                        } catch (e: Exception) {
                            logStatus.error("Exception at Go To Live Click : " + e.message)
                        }
                    }
                } catch (e: Exception) {
                    logStatus.error("Go To Live Click Error : " + e.message)
                }
            }

            fragmentPlayBackBinding.fullScreen -> {
                try {
                    if (!Utility.getDVRConnectionStatus(requireContext()) && !Utility.getNovaTekConnectionStatus(
                            requireContext()
                        ) && !Utility.getJeliConnectionStatus(requireContext())
                        && !Utility.getF12F32ConnectionStatus(requireContext())
                    ) {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.dash_cam_not_connected),
                            "warning"
                        )
                        return
                    }

                    // Set before leaving, so that onPause and onStop keep the camera in playback
                    // mode for the full-screen player.
                    GlobalConstants.goToFullScreen = true
                    logStatus.info("Playback Video Title 1977 : " + fragmentPlayBackBinding.tvVideoTitle.text)
                    logStatus.info("Playback FullScreen file Name: $fullScreenFileName")
                    // DVR uses the host-prefixed path kept in fullScreenFileName; the other
                    // connections use the file's download URL.
                    val url =
                        if (Utility.getDVRConnectionStatus(requireContext())) fullScreenFileName else currentFileNode!!.fileDownloadUrl
                    GlobalConstants.playbackVideoFileUrl = url
                    logStatus.info("Playback Url while invoking full screen : " + GlobalConstants.playbackVideoFileUrl)
                    // The current position is handed over so the full-screen player can continue
                    // from it. A missing player makes !! throw into the catch, and the activity
                    // then does not open.
                    GlobalConstants.playerCurrentPosition =
                        fragmentPlayBackBinding.fullscreenContent.player?.currentPosition?.toInt()!!
                    UITools.switchActivity(
                        requireActivity() as DashboardActivity,
                        PlaybackFullScreenActivity::class.java,
                        false
                    )
                } catch (e: Exception) {
                    logStatus.error("Switching to full screen error: " + e.message)
                }
            }

        }
    }

    /**
     * The F12F32 branch asks to exit playback and navigates at once, without waiting for the
     * EXIT_F12F32_PLAYBACK reply that restarts recording. onClick calls this method only for
     * F12F32.
     */
    private fun goToLiveFromPlayback() {
        try {
            GlobalConstants.liveLatLongList.clear()
            if (Utility.getDVRConnectionStatus(requireContext())) {
                playBackViewModel.exitPlayBack()
            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                playBackViewModel.exitF12F32Playback()
                logStatus.info("Device added true on Go To Live Tap")
                val action =
                    PlayBackFragmentDirections.actionPlaybackFragmentToLiveFragment()
                findNavController().navigate(action)
            }
        } catch (e: Exception) {
            logStatus.error("Exception at Go To Live Click : " + e.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // isInitialized guards a view that failed before initView assigned the task. Removing
            // the task first stops it from touching the released player or the dropped binding.
            if (::progressTask.isInitialized) handler.removeCallbacks(progressTask)
            if (Utility.getDVRConnectionStatus(requireContext()) ||
                Utility.getNovaTekConnectionStatus(requireContext()) ||
                Utility.getJeliConnectionStatus(requireContext()) ||
                Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                // The player is stopped and released only for DVR, NovaTek, Jeli or F12F32 connections.
                player.removeAnalyticsListener(analyticsListener)
                player.stop()
                player.release()
            }

            // The map may never have become ready, so it is cleared only if it was assigned.
            if (::googleMap.isInitialized) googleMap.clear()
            // This unregisters the receiver that onCreateView registered, keeping one registration
            // per view.
            requireActivity().unregisterReceiver(wifiReceiver)
            _fragmentPlayBackBinding = null
        }catch (e:Exception){
            logStatus.error("Exception at onDestroyView : "+e.message)
        }
    }

    /**
     * get actual minutes of the passed filename/date
     */
    fun getActualMinutesOfDate(dateString: String): Int {
        // Returns hour * 60 + minute of a date-time string, with seconds dropped, or 0 when
        // parsing fails. DVR strings use a dash between date and time, the others an underscore.
        // Example: yyyyMMdd-143005 under the DVR pattern gives 14 * 60 + 30 = 870.
        var minutes = 0
        try {
            // Stays uninitialized when no dash cam is connected, so parsing fails into the catch below
            lateinit var pattern: DateTimeFormatter
            if (Utility.getDVRConnectionStatus(requireContext())) {
                pattern = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss")

            } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                pattern = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                pattern = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                pattern = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
            } else {
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.dash_cam_not_connected),
                    "warning"
                )
            }
            val dateTime = LocalDateTime.parse(dateString, pattern)
            // Now you have the LocalDateTime object, and you can access various properties.
            val actualHours = dateTime.hour
            val actualMinutes = dateTime.minute
            // Seconds are dropped, so 14:30:00 and 14:30:59 both give 870.
            minutes = (actualHours * 60) + actualMinutes
        }catch (e:Exception){
            logStatus.error("Exception in getActualMinutesOfDate  is : "+e.message)
        }
        return minutes
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            // The map is cleared again here; the catch covers a map that never became ready.
            googleMap.clear()
        } catch (ex: Exception) {
            logStatus.error("Exception at onDestroy ====> ${ex.message}")
        }
    }

    /**
     * Pauses playback and gives the camera back. DVR always exits playback mode. F12F32 exits
     * unless the full-screen player is opening. Nova and Jeli leave playback later, in onStop.
     */
    override fun onPause() {
        super.onPause()
        try {
            Progress.stop()
            // The flag is cleared here so the next onResume reloads, unless other code sets it
            // again.
            GlobalConstants.isPlaybackFullScreen = false

            if (Utility.getDVRConnectionStatus(requireContext())) {
                player.pause()
                playBackViewModel.exitPlayBack()
            } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                player.pause()

            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                player.pause()

            }  else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                player.pause()

                    if (!GlobalConstants.goToFullScreen) {
                        playBackViewModel.exitF12F32Playback()
                    }

            }
        } catch (ex: Exception) {
            logStatus.error("Exception in onPause() of Play Back " + ex.message)
        }
    }

    /**
     * Nova and Jeli restart recording on the camera unless the user is going to full screen.
     */
    override fun onStop() {
        super.onStop()
        if (fleet) {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(downloadReceiver)
        }
        if (!GlobalConstants.goToFullScreen) {
            if (Utility.getNovaTekConnectionStatus(requireContext())) {
                recordingStartWhileExit()
            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                recordingStartWhileExit()
            }
        }
        Log.d("DataStore", "File Exists After Restart Line No. 2137: ${isDataStoreFileExists()}")
    }

    /**
     * Plays a URL over the forced Wi-Fi network: the suspend playVideo(url) runs in the lifecycle
     * scope once forceWifiNet calls back. An empty url returns at once, so the calendar confirm's
     * play("") starts nothing.
     */
    fun play(url: String) {
        try {
            if (url.isEmpty()) return

            NetworkUtil.forceWifiNet { network ->
                lifecycleScope.launch {
                    playVideo(url)
                }
            }
        }catch (e:Exception){
            logStatus.error("Exception in play() of Playback : "+e.message)
        }
    }
    /**
     * Same as play(url), but playVideoAt starts at millis. It runs only while a camera connection
     * is reported, and a null url returns at once.
     */
    fun play(url: String?, millis: Long) {
        if ((Utility.getDVRConnectionStatus(requireContext()) ||
                    Utility.getNovaTekConnectionStatus(requireContext()) ||
                    Utility.getJeliConnectionStatus(requireContext()) ||
                    Utility.getF12F32ConnectionStatus(requireContext()) == true)
        ) {
            if (url == null) return
            try {

                NetworkUtil.forceWifiNet { network ->
                    lifecycleScope.launch {
                        playVideoAt(url, millis)
                    }

                }
            }catch (e:Exception){
                logStatus.error("Exception in play(url: String?, millis: Long) of Playback : "+e.message)
            }
        }
    }

    /**
     * Download range sheet. The user picks a start and an end time. Every file on the ruler
     * (filteredFileNodes) whose start minute falls inside that inclusive range goes into
     * downloadFileArrayList. A confirm alert with DownloadConfirmListener then follows.
     */
    fun openTimeBottomSheet() {
        try {
            val bottomSheetDialog = BottomSheetDialog(this.requireActivity())
            val timeBottomSheetLayoutBinding: TimeBottomSheetLayoutBinding =
                TimeBottomSheetLayoutBinding.inflate(layoutInflater);
            bottomSheetDialog.setContentView(timeBottomSheetLayoutBinding.root)
            timeBottomSheetLayoutBinding.tvCancel.setOnClickListener {
                NetworkUtil.bindProcess2Wifi()
                fragmentPlayBackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                fragmentPlayBackBinding.setScaleLayout(true)
                fragmentPlayBackBinding.setFilterLayout(true)

                bottomSheetDialog.dismiss()
            }
            // status records which picker was opened; each button passes its own value.
            var status = false
            timeBottomSheetLayoutBinding.btnStartTime.setOnClickListener {
                status = true
                showTimePikerDialog(
                    timeBottomSheetLayoutBinding.tvStartTime,
                    timeBottomSheetLayoutBinding.tvEndTime,
                    status
                )

            }
            timeBottomSheetLayoutBinding.btnEndTime.setOnClickListener {
                status = false
                showTimePikerDialog(
                    timeBottomSheetLayoutBinding.tvStartTime,
                    timeBottomSheetLayoutBinding.tvEndTime,
                    status
                )

            }
            timeBottomSheetLayoutBinding.tvConfirm.setOnClickListener {
                // A label that still shows its placeholder string means no time was picked for it.
                if (timeBottomSheetLayoutBinding.tvStartTime.text.toString()
                        .equals(getString(R.string.start_time))
                ) {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Please select start time",
                        "failure"
                    )
                } else if (timeBottomSheetLayoutBinding.tvEndTime.text.toString()
                        .equals(getString(R.string.end_time))
                ) {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Please select end time",
                        "failure"
                    )
                } else {
                    dateConfirmed = true
                    NetworkUtil.bindProcess2Wifi()
                    NetworkUtil.forceWifiNet {
                        println("Connected WiFi Network Status is " + CheckInternetConnection.isConnectedToWiFi(
                            requireContext()
                        ))
                    }
                    val startTimeMinute: Int
                    val endTimeMinute: Int
                    // Without a calendar date the range applies to today, in the device's date
                    // format; otherwise it applies to the date picked last.
                    if (formattedDate.isEmpty()) {
                        val c = Calendar.getInstance().time

                        formattedDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(c)

                        // The separator must match getActualMinutesOfDate's pattern: a dash for
                        // DVR, an underscore for the others. Example: start 09:00:07 becomes
                        // minute 540, and end 10:15:00 becomes minute 615.
                        if (Utility.getDVRConnectionStatus(requireContext())) {
                            startTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "-" + formattedStartTime
                            )
                            endTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "-" + formattedEndTime
                            )
                        } else if (Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                                requireContext()
                            )
                        ) {
                            startTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedStartTime
                            )
                            endTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedEndTime
                            )
                        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            startTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedStartTime
                            )
                            endTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedEndTime
                            )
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

                        // Same minute conversion as above, for a date already picked in the
                        // calendar.
                        if (Utility.getDVRConnectionStatus(requireContext())) {
                            startTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "-" + formattedStartTime
                            )

                            endTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "-" + formattedEndTime
                            )

                        } else if (Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                                requireContext()
                            )
                        ) {
                            startTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedStartTime
                            )

                            endTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedEndTime
                            )

                        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            startTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedStartTime
                            )
                            endTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedEndTime
                            )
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
                    logStatus.info("Starting Minute after confirm: $startTimeMinute")
                    logStatus.info("Ending Minute after confirm: $endTimeMinute")
                    // Each file's own minute comes from its name. A name that fails to parse
                    // counts as minute 0 and is taken only when the range starts at midnight.
                    for (node in filteredFileNodes) {
                        logStatus.info("Filter File Node Name : " + node.name)
                        if (Utility.getDVRConnectionStatus(requireContext())) {
                            // The last path segment of a DVR file (its file name) carries its timestamp
                            val splitedData = node.name.split(Regex("/"))
                            // This throws if that segment is shorter than 17 characters. It
                            // passes the 15 characters at indices 2 through 16.
                            splitedData.last().substring(2, 17).also { it ->
                                val temp = getActualMinutesOfDate(
                                    it
                                )
                                logStatus.info("Total Minutes of File in DVR : $temp")
                                // The range is inclusive: a file at minute 615 is taken when the
                                // end is 615. An end earlier than the start matches nothing.
                                if (temp in startTimeMinute..endTimeMinute) {
                                    downloadFileArrayList.add(node.name)
                                }
                            }

                        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                            // The Nova helper receives endMarkerTag so it can cut the time stamp
                            // out of names that carry the selected camera's marker.
                            Utility.getSplitedFormatOfTimeStampNovaTek(node.name, endMarkerTag)
                                .also { it ->
                                    val temp = getActualMinutesOfDate(
                                        it
                                    )
                                    logStatus.info("Total Minutes of File in Nova Tek: $temp")
                                    if (temp in startTimeMinute..endTimeMinute) {
                                        // Nova, Jeli and F12F32 keep the full download URL. DVR
                                        // keeps the path, which downloadPlayBackFile prefixes with
                                        // the camera host.
                                        downloadFileArrayList.add(node.fileDownloadUrl)
                                    }
                                }
                        } else if (Utility.getJeliConnectionStatus(requireContext())) {
                            Utility.getSplitedFormatOfTimeStampJelly(node.name).also { it ->
                                val temp = getActualMinutesOfDate(
                                    it
                                )
                                logStatus.info("Total Minutes of File in Jelly: $temp")
                                if (temp in startTimeMinute..endTimeMinute) {
                                    downloadFileArrayList.add(node.fileDownloadUrl)
                                }
                            }
                        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            Utility.getSplitedFormatOfTimeStampNovaTek(node.name, endMarkerTag)
                                .also { it ->
                                    val temp = getActualMinutesOfDate(
                                        it
                                    )
                                    logStatus.info("Total Minutes of File in F12F32 : $temp")
                                    if (temp in startTimeMinute..endTimeMinute) {
                                        downloadFileArrayList.add(node.fileDownloadUrl)
                                    }
                                }
                        }
                    }


                    // The sheet closes before the result is shown, whether or not anything
                    // matched.
                    bottomSheetDialog.dismiss()
                    // Nothing matched, so a record-not-found toast is shown instead of the confirm
                    // alert.
                    if (downloadFileArrayList.size > 0) {

                        UITools.displayAlert(
                            requireContext(),
                            getString(R.string.are_you_sure_download),
                            DownloadConfirmListener(this@PlayBackFragment)
                        )

                        fragmentPlayBackBinding.setScaleLayout(true)
                        fragmentPlayBackBinding.setFilterLayout(true)
                    } else {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.record_not_found), "failure"
                        )
                    }
                }
            }
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.show()
        } catch (e: Exception) {
            logStatus.error("Exception at openTimeBottomSheet() ${e.message}")
        }
    }


    /**
     * One step of the download chain. It downloads downloadFileArrayList[downloadFileStartIndex]
     * into a folder chosen from the file name. The completion or error callback advances the index
     * and calls back here. When the index equals the list size, it shows the success toast and
     * closes the dialog.
     */
    internal fun continueToDownloadNew() {
        try {
            if (downloadFileStartIndex < downloadFileArrayList.size) {
                val downloadFileName = downloadFileArrayList[downloadFileStartIndex]
                // The file name is the text after the last slash; it becomes the saved file's
                // name.
                val fileName =
                    downloadFileArrayList[downloadFileStartIndex].substring(
                        downloadFileArrayList[downloadFileStartIndex].lastIndexOf(
                            "/"
                        ) + 1
                    )
                logStatus.info("Valid Image Name : $fileName")

                if (Utility.getDVRConnectionStatus(requireContext())) {
                    try {
                        when {
                            // DVR: folder by case-insensitive prefix. NO goes to video, EV to
                            // events, LA to time lapse, PA to parking, and anything else to video.
                            fileName.startsWith("NO", true) -> {
                                DataStoreConstants.getLocalVideoDir()
                            }

                            fileName.startsWith("EV", true) -> {
                                DataStoreConstants.getLocalEventsDir()
                            }

                            fileName.startsWith("LA", true) -> {
                                DataStoreConstants.getLocalTimeLapseDir()
                            }

                            fileName.startsWith("PA", true) -> {
                                DataStoreConstants.getLocalParkingDir()
                            }

                            else -> {
                                DataStoreConstants.getLocalVideoDir()
                            }
                        }.toString().also { fileSavePath ->
                            downloadPlayBackFile(downloadFileName, fileSavePath, fileName)
                        }
                    } catch (e: Exception) {
                        logStatus.error("Exception in Nova Tek : ${e.message}")
                    }
                } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                    try {
                        when {
                            // The other connections match anywhere in the name, in this order, so
                            // a name containing both NO and EV goes to the video folder. The Nova
                            // and F12F32 branches also send PV to parking.
                            fileName.contains("NO", true) -> {
                                DataStoreConstants.getLocalVideoDir()
                            }

                            fileName.contains("EV", true) -> {
                                DataStoreConstants.getLocalEventsDir()
                            }

                            fileName.contains("LA", true) -> {
                                DataStoreConstants.getLocalTimeLapseDir()
                            }

                            fileName.contains("PA", true) -> {
                                DataStoreConstants.getLocalParkingDir()
                            }

                            fileName.contains("PV", true) -> {
                                DataStoreConstants.getLocalParkingDir()
                            }

                            else -> {
                                DataStoreConstants.getLocalVideoDir()
                            }
                        }.toString().also { fileSavePath ->
                            downloadPlayBackFile(downloadFileName, fileSavePath, fileName)
                        }
                    } catch (e: Exception) {
                        logStatus.error("Exception in Nova Tek : ${e.message}")
                    }
                } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                    try {
                        when {
                            fileName.contains("NO", true) -> {
                                DataStoreConstants.getLocalVideoDir()
                            }

                            fileName.contains("EV", true) -> {
                                DataStoreConstants.getLocalEventsDir()
                            }

                            fileName.contains("LA", true) -> {
                                DataStoreConstants.getLocalTimeLapseDir()
                            }

                            fileName.contains("PA", true) -> {
                                DataStoreConstants.getLocalParkingDir()
                            }

                            fileName.contains("PV", true) -> {
                                DataStoreConstants.getLocalParkingDir()
                            }

                            else -> {
                                DataStoreConstants.getLocalVideoDir()
                            }
                        }.toString().also { fileSavePath ->
                            downloadPlayBackFile(downloadFileName, fileSavePath, fileName)
                        }
                    } catch (e: Exception) {
                        logStatus.error("Exception in Nova Tek : ${e.message}")
                    }
                } else if (Utility.getJeliConnectionStatus(requireContext())) {
                    try {
                        when {
                            fileName.contains("NO", true) -> {
                                DataStoreConstants.getLocalVideoDir()
                            }

                            fileName.contains("EV", true) -> {
                                DataStoreConstants.getLocalEventsDir()
                            }

                            fileName.contains("LA", true) -> {
                                DataStoreConstants.getLocalTimeLapseDir()
                            }

                            fileName.contains("PA", true) -> {
                                DataStoreConstants.getLocalParkingDir()
                            }

                            else -> {
                                DataStoreConstants.getLocalVideoDir()
                            }
                        }.toString().also { fileSavePath ->
                            downloadPlayBackFile(downloadFileName, fileSavePath, fileName)
                        }
                    } catch (e: Exception) {
                        logStatus.error("Exception in Jelly Tek : ${e.message}")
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
            logStatus.error("Exception at continueToDownload() ${e.message}")
        }
    }
    /**
     * Downloads one file through CamWrapper and reads its JSON reply. Status 200 with a message
     * copies the saved file, whose quoted path is the message, into the gallery. Any other status
     * logs a failure. Both outcomes count the file and move the chain on through
     * continueToDownloadNew on the main thread.
     */
    private fun downloadX21File(downloadFilename: String, pathWhereToSave: String, fileName: String) {
        try {
            var fileDownloadName = ""
            CamWrapper.getInstance()
                .SMDownloadFile(downloadFilename, { response ->
                    val jsonObject = Gson().fromJson(response, JsonObject::class.java)
                    val status = jsonObject.get("status").asInt
                    val message = jsonObject["message"]
                    println("Message Response of Download Service : $message")

                    if (status == 200) {
                        if (message != null) {
                            logStatus.info("X21 file download successful response:->$message")
                            // The saved name is the part after the last slash, with the quotes
                            // trimmed.
                            fileDownloadName = message.toString().substringAfterLast("/")
                            saveVideoToPhoneGallery(
                                requireContext(),
                                message.toString().removePrefix("\"").removeSuffix("\""),
                                fileDownloadName.trim('"')
                            )

                            lifecycleScope.launch(Dispatchers.Main) {
                                downloadFileSuccessCount++
                                downloadDialog.setTitle("File downloading $downloadFileSuccessCount/${downloadFileArrayList.size}")
                                downloadFileStartIndex++
                                continueToDownloadNew()
                            }
                        }
                    } else {
                        println("Response failure:$message")

                        lifecycleScope.launch(Dispatchers.Main) {
                            downloadFileSuccessCount++
                            downloadFileStartIndex++
                            continueToDownloadNew()
                        }
                        logStatus.error("X21 download failed file name $fileName")
                    }
                }, { progressValue ->
                    downloadDialog.setProgress(progressValue.toInt())
                })
        } catch (e: Exception) {
            logStatus.error("Exception in downloadX21File() ${e.message}")
        }
    }

    /**
     * Queues one KDownloader request that saves into pathWhereToSave under fileName. DVR paths get
     * the camera host prefixed; the other connections already hold full URLs. With no connection
     * reported, requests stays unset and enqueue throws into the catch.
     */
    private fun downloadPlayBackFile(
        downloadFilename: String,
        pathWhereToSave: String,
        fileName: String
    ) {
        try {
            lateinit var requests: DownloadRequest
            when {
                Utility.getDVRConnectionStatus(requireContext()) -> {
                    requests = kotlinDownloader.newRequestBuilder(
                        "http://192.72.1.1$downloadFilename",
                        pathWhereToSave,
                        fileName
                    ).tag("TAG").build()
                }
                Utility.getNovaTekConnectionStatus(requireContext()) -> {
                    requests = kotlinDownloader.newRequestBuilder(
                        downloadFilename,
                        pathWhereToSave,
                        fileName
                    ).tag("TAG").build()
                }
                Utility.getJeliConnectionStatus(requireContext()) -> {
                    requests = kotlinDownloader.newRequestBuilder(
                        downloadFilename,
                        pathWhereToSave,
                        fileName
                    ).tag("TAG").build()
                }
                Utility.getF12F32ConnectionStatus(requireContext()) -> {
                    requests = kotlinDownloader.newRequestBuilder(
                        downloadFilename,
                        pathWhereToSave,
                        fileName
                    ).tag("TAG").build()
                }
            }

            // Callbacks: progress goes to the dialog, an error skips to the next file, and
            // completion counts the file, moves on and copies it into the gallery.
            kotlinDownloader.enqueue(requests, object : DownloadRequest.Listener {
                override fun onProgress(Progress: Int) {
                    downloadDialog.setProgress(Progress)
                }

                override fun onPause() {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "File downloading Paused on playback."
                    )
                }

                // The error callback shows a message and then advances, so one failed file does
                // not stop the batch.
                override fun onError(error: String) {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Something went wrong while downloading files on playback."
                    )
                    downloadFileStartIndex++
                    continueToDownloadNew()
                }

                override fun onCompleted() {
                    downloadFileSuccessCount++
                    downloadDialog.setTitle("File downloading $downloadFileSuccessCount/${downloadFileArrayList.size}")
                    if (downloadFileStartIndex == downloadFileArrayList.size) {
                        UITools.displayToast(
                            requireActivity(),
                            requireActivity(),
                            getString(R.string.video_download_successfully),
                            "success"
                        )
                        downloadDialog.dismiss()
                    }

                    downloadFileStartIndex++
                    continueToDownloadNew()
                    // The gallery copy starts after the next download has been queued, and reads
                    // the file just written.
                    saveVideoToPhoneGallery(
                        requireContext(),
                        "$pathWhereToSave/$fileName",
                        fileName
                    )
                }

                override fun onStart() {

                }
            })
        } catch (e: Exception) {
            logStatus.error("Exception at downloadPlayBackFile() ${e.message}")
        }
    }



    /**
     * Calendar sheet: one date, then start and end times. Confirm turns them into the connected
     * camera's request range and reloads the list for that day. The end-date label mirrors the
     * start date, so the range always lies within one day.
     */
    fun openDateTimeBottomSheet() {
        try {
            isCalDateSelected = false // It will be true when user selects a date from the calendar.
            val dialog = BottomSheetDialog(requireActivity())
            val view = layoutInflater.inflate(R.layout.bottom_sheet_time_lapse_layout, null)
            val btnStartDate = view.findViewById<LinearLayout>(R.id.btnStartDate)
            val btnEndDate = view.findViewById<LinearLayout>(R.id.btnEndDate)
            val btnStartTime = view.findViewById<LinearLayout>(R.id.btnStartTime)
            val btnEndTime = view.findViewById<LinearLayout>(R.id.btnEndTime)
            val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
            val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
            val tvStartDate = view.findViewById<TextView>(R.id.tvStartDate)
            val tvEndDate = view.findViewById<TextView>(R.id.tvEndDate)
            val tvStartTime = view.findViewById<TextView>(R.id.tvStartTime)
            val tvEndTime = view.findViewById<TextView>(R.id.tvEndTime)

            // Cancel only brings the ruler and filters back; no date or time state is changed.
            tvCancel.setOnClickListener {
                NetworkUtil.bindProcess2Wifi()
                fragmentPlayBackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                fragmentPlayBackBinding.scaleLayout = true
                fragmentPlayBackBinding.filterLayout = true
                dialog.dismiss()
            }


            // Only the start-date button has a listener; the picker writes the same date into both
            // labels.
            btnStartDate.setOnClickListener {
                showDatePikerDialog(tvStartDate, tvEndDate)
            }


            btnStartTime.setOnClickListener {
                showTimePikerDialog(tvStartTime, tvEndTime, startTimeDialog = true)
            }


            btnEndTime.setOnClickListener {
                showTimePikerDialog(tvStartTime, tvEndTime, startTimeDialog = false)
            }


            tvConfirm.setOnClickListener {
                // A date must be picked in this sheet first, and then both times.
                if (validateFilterDateTime()) {
                    if (tvStartTime.text.isEmpty()) {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.please_select_date_and_time),
                            "failure"
                        )
                    } else if (tvEndTime.text.isEmpty()) {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.please_select_date_and_time),
                            "failure"
                        )
                    }else {
                        dateConfirmed = true // Tracks if the user has confirmed date selection

                        /**
                         * Binding the process to WiFi.
                         */
                        NetworkUtil.bindProcess2Wifi()
                        /*
                         * filterDate : It means filter by date is selected by the user.
                         * filterStartDate : It will be the start time for the selected date and time range.
                         * filterEndDate : It will be the end time for the selected date and time range.
                         */
                        filterDate = true
                        // Range strings: the date digits, a dash, then the HHmmss time from the
                        // picker.
                        filterStartDate = "$formattedDate-$formattedStartTime"
                        filterEndDate = "$formattedDate-$formattedEndTime"
                        // Both dates come from the start label. An unparsable label gives null,
                        // and the !! below throws into the branch's catch.
                        startDate = convertStringToLocalDate(tvStartDate.text.toString())
                        endDate = convertStringToLocalDate(tvStartDate.text.toString())



                        // If a NovaTek device is connected
                        if (Utility.getNovaTekConnectionStatus(requireContext())) {
                            try
                            {
                                    nowDate = startDate!!
                                    // Range format: dashes removed from the date and the colon
                                    // from LocalTime's text. Example: a picked 09:05 prints as
                                    // 09:05, so the result is the eight date digits followed by
                                    // 0905. Times picked here never carry seconds, so LocalTime
                                    // prints without them.
                                    novaStartTime = startDate.toString().replace("-", "") + startTime.toString().replace(":", "")
                                    novaEndTime = startDate.toString().replace("-", "") + endTime.toString().replace(":", "")
                                    println("Nova start time from calendar : $novaStartTime")
                                    println("Nova end time  from calendar : $novaEndTime")
                                    refreshFilterButton()
                                    globalCategoryName = "All"
                                    filteredFileType = "All"
                                    fullScreenFileName = ""
                                    play("")
                                    isScaledScrolled = false
                                    fragmentPlayBackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                                    fragmentPlayBackBinding.scaleLayout = true
                                    fragmentPlayBackBinding.filterLayout = true
                                    // Reloads with the new bounds; this again starts on camera
                                    // index 0.
                                    requestPlayBackFileList()
                                    dialog.dismiss()

                            } catch (ex : Exception) {
                                println("Exception in date time filter of nova tek : ${ex.message}")
                            }
                        } // If a DVR device is connected
                        else if (Utility.getDVRConnectionStatus(requireContext())) {
                            // Log the connected WiFi network status.
                          NetworkUtil.forceWifiNet {
                              System.out.println("Connected WiFi Network Status is ${CheckInternetConnection.isConnectedToWiFi(requireContext())}")
                          }
                            logStatus.info("startDate for dvr : $startDate")
                            logStatus.info("endDate for dvr: $endDate")
                            nowDate = startDate!!
                            refreshFilterButton()
                            globalCategoryName = "All"
                            filteredFileType = "All"
                            fullScreenFileName = ""
                            play("")
                            isScaledScrolled = false
                            fragmentPlayBackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                            fragmentPlayBackBinding.scaleLayout = true
                            fragmentPlayBackBinding.filterLayout = true
                            // DVR keeps the list it already downloaded and only re-filters it for
                            // the new day and time window.
                            getFilteredFile(startDate, false)
                            // isCalDateSelected is cleared 50 ms later, so the next confirm needs
                            // a new date pick.
                            lifecycleScope.launch {
                                delay(50)
                                isCalDateSelected = false
                            }
                            dialog.dismiss()
                        }else if(Utility.getF12F32ConnectionStatus(requireContext()))
                        {
                                try
                                {
                                    nowDate = startDate!!
                                    f12F32StartTime = startDate.toString().replace("-", "")+ startTime.toString().replace(":", "")
                                    f12F32EndTime = startDate.toString().replace("-", "")+ endTime.toString().replace(":", "")
                                    refreshFilterButton()
                                    logStatus.info("F12F32 Start Date : ${startDate}")
                                    logStatus.info("F12F32 End Date : ${endDate}" )
                                    globalCategoryName = "All"
                                    filteredFileType = "All"
                                    fullScreenFileName = ""
                                    play("")
                                    isScaledScrolled = false
                                    fragmentPlayBackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                                    fragmentPlayBackBinding.scaleLayout = true
                                    fragmentPlayBackBinding.filterLayout = true
                                    val timeSlotForPlay = "$f12F32StartTime-$f12F32EndTime"
                                    logStatus.info("Time Slot for F12F32 Playback from Calender: "+timeSlotForPlay)
                                    Progress.start(requireContext())
                                    // F12F32 requests files for the new slot; the reply lands in
                                    // GET_F12F32_PLAYBACK_FILE.
                                    playBackViewModel.getF12F32PlaybackFiles(timeSlotForPlay)
                                    dialog.dismiss()

                                }catch (ex : Exception)
                                {
                                    logStatus.error("Exception in filter date submission of F12F32 : ${ex.message}")
                                }
                        }
                        else if (Utility.getJeliConnectionStatus(requireContext()))
                        {
                            try
                            {
                                nowDate = startDate!!
                                jellyStartTime = startDate.toString().replace("-", "")+ startTime.toString().replace(":", "")
                                jellyEndTime = startDate.toString().replace("-", "")+ endTime.toString().replace(":", "")
                                refreshFilterButton()
                                globalCategoryName = "All"
                                filteredFileType = "All"
                                fullScreenFileName = ""
                                play("")
                                isScaledScrolled = false
                                fragmentPlayBackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                                fragmentPlayBackBinding.scaleLayout = true
                                fragmentPlayBackBinding.filterLayout = true
                                try
                                {
                                    // Jeli: the list is fetched and bound inside
                                    // getDevicesAllFiles; this callback only logs.
                                    getDevicesAllFiles(requireContext(),0,jellyStartTime,jellyEndTime,TimeoutNetCallBack(object : NetCallBack{
                                        override fun onResponseSuccess(any: Any?) {
                                            try
                                            {
                                                logStatus.info("onSuccess : ${fullScreenFileName}")
                                            }catch (e: Exception)
                                            {
                                                logStatus.info("Exception in onSuccess() of openDateTimeBottomSheet() is ${e.message}")
                                            }
                                        }

                                        override fun onResponseError(exception: Any?) {
                                        }

                                    }))
                                }catch (ex : Exception)
                                {
                                    logStatus.error("Exception in getDevicesAllFiles() is : ${ex.message}")
                                }

                                dialog.dismiss()
                            }catch (ex : Exception)
                            {
                                println("Exception in filter date of Jelly : ${ex.message}")
                            }
                        }
                    }
                }
            }

            dialog.setCancelable(false)
            dialog.setContentView(view)
            dialog.show()
        } catch (e: Exception) {
            logStatus.error("Exception in openDateTimeBottomSheet() is ${e.message}")
        }}

    /**
     * Returns true once the date picker has set isCalDateSelected; otherwise it shows a warning
     * and returns false.
     */
    private fun validateFilterDateTime(): Boolean {
        return if (!isCalDateSelected) {
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.please_select_date_and_time),
                "failure"
            )
            false
        } else {
            true
        }
    }

    /**
     * Opens on today's date and forbids future days. A pick writes formattedDate as yyyyMMdd and
     * the shown labels as yyyy-MM-dd, and marks the date as chosen.
     */
    private fun showDatePikerDialog(tvStartDate: TextView, tvEndDate: TextView) {
        try
        {
            val calendar = Calendar.getInstance()

            val datePickerDialog = DatePickerDialog(
                requireActivity(),
                { _, year, month, dayOfMonth ->
                    val selectedCalendar = Calendar.getInstance().apply {
                        set(year, month, dayOfMonth)
                    }

                    formattedDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(selectedCalendar.time)
                    filterSelectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectedCalendar.time)
                    tvStartDate.text = filterSelectedDate
                    tvEndDate.text = filterSelectedDate
                    fragmentPlayBackBinding.tvSelectedTime.text = filterSelectedDate
                    isCalDateSelected = true
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            // Restrict future dates
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }catch (ex : Exception)
        {
            logStatus.error("Exception in showDatePikerDialog() is ${ex.message}")
        }
    }

    /**
     * Opens a 12-hour picker on the current time. The picked hour and minute are zero-padded. The
     * seconds are the clock's seconds at the moment the dialog opened, not a picked value.
     * Example: 9:05 picked while the clock showed 12 seconds gives formattedStartTime 090512 and
     * label 09:05:12, while startTime holds 09:05 with no seconds.
     */
    private fun showTimePikerDialog(
        startTimeLabel: TextView,
        endTimeLabel: TextView,
        startTimeDialog: Boolean
    ) {
        try {
            var selectedHours = ""
            var selectedMinute = ""
            var selectedSeconds = ""
            val cal: Calendar = Calendar.getInstance()
            val hour: Int = cal.get(Calendar.HOUR_OF_DAY)
            val minute: Int = cal.get(Calendar.MINUTE)
            val second: Int = cal.get(Calendar.SECOND)

            // With the last argument false the dialog shows AM/PM, but hourOfDay still comes back
            // in the range 0 to 23.
            val timep = TimePickerDialog(
                requireActivity(),
                { view, hourOfDay, minute ->

                    selectedHours = if (hourOfDay < 10) {
                        "0${hourOfDay}"
                    } else {
                        "${hourOfDay}"
                    }

                    selectedMinute = if (minute < 10) {
                        "0${minute}"
                    } else {
                        "${minute}"
                    }

                    selectedSeconds = if (second < 10) {
                        "0${second}"
                    } else {
                        "${second}"
                    }

                    // startTimeDialog decides which label and which fields receive the value.
                    if (startTimeDialog) { // START TIME CASE

                        formattedStartTime = "${selectedHours}${selectedMinute}${selectedSeconds}"
                        startTimeLabel.text =
                            "${selectedHours}:${selectedMinute}" + ":" + "${selectedSeconds}"
                        startTime = LocalTime.of(hourOfDay, minute)

                    } else { //END TIME CASE

                        formattedEndTime = "${selectedHours}${selectedMinute}${selectedSeconds}"
                        endTimeLabel.text =
                            "${selectedHours}:${selectedMinute}" + ":" + "${selectedSeconds}"
                        endTime = LocalTime.of(selectedHours.toInt(), selectedMinute.toInt())
                    }


                }, hour, minute, false
            )

            timep.show()
        } catch (e: Exception) {
            logStatus.error(
                "Exception in showTimePikerDialog() is ${e.message}"
            )
        }
    }

    /**
     * Explains why location is needed and offers the app's system settings page. Cancel only
     * closes the dialog.
     */
    fun showLocationPermissionsDialog(context: Context) {
        try {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Need Permissions")
            builder.setMessage("This app needs Location Permission to use this feature. You can also grant Location Permission in app settings.")
            builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
                dialog.cancel()

                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                }
                // Started through ActivityCompat on the host with
                // LOCATION_PERMISSION_REQUEST_CODE, so the host activity receives the result.
                ActivityCompat.startActivityForResult(
                    activity as DashboardActivity,
                    intent,
                    LOCATION_PERMISSION_REQUEST_CODE,
                    arguments
                )
            }

            builder.setNegativeButton("Cancel") { a, b -> a.cancel() }
            builder.show()
        } catch (e: java.lang.Exception) {
            logStatus.error(
                "Exception in showLocationPermissionsDialog() : ${e.message}")
        }
    }

    /**
     * Stops the shared player. stopJellyRecording calls this on the main thread.
     */
    fun stop() {
        player.stop()
    }

    /**
     * Position in milliseconds, used for the progress reports.
     */
    private fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    /**
     * Duration in milliseconds. ExoPlayer reports C.TIME_UNSET while the duration is unknown.
     */
    private fun getDuration(): Long {
        return player.duration
    }

    /**
     * Shows only the All checkmark. The callers reset filteredFileType and globalCategoryName
     * themselves.
     */
    fun refreshFilterButton() {
        try {
            logStatus.info("refreshFilterButton")
            fragmentPlayBackBinding.checkAll.visibility = View.VISIBLE
            fragmentPlayBackBinding.checkRegular.visibility = View.INVISIBLE
            fragmentPlayBackBinding.checkEvents.visibility = View.INVISIBLE
            fragmentPlayBackBinding.checkTimeLapse.visibility = View.INVISIBLE
            fragmentPlayBackBinding.checkParking.visibility = View.INVISIBLE
        } catch (e: Exception) {
            logStatus.error("Exception in refreshFilterButton() : ${e.message}")
        }
    }

    /**
     * Adds an mp4 entry named imageName to the shared video collection and copies the file at
     * imagePath into it. A null insert result copies nothing but still logs completion. A missing
     * file throws into the catch.
     */
    private fun saveVideoToPhoneGallery(context: Context, imagePath: String, imageName: String) {
        try {
            logStatus.info("Copy file to phone gallery start $imagePath")
            val imageFile = File(imagePath)

            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            }

            val contentResolver = context.contentResolver
            var uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)

            uri?.let {
                val outputStream = contentResolver.openOutputStream(it)
                outputStream?.use { output ->
                    // Copy the contents of the file to the output stream
                    FileInputStream(imageFile).use { inputStream ->
                        inputStream.copyTo(output)
                    }
                }
            }

            logStatus.info("Copy file to phone gallery completed")
        } catch (e: Exception) {
            logStatus.error("Exception in saveVideoToPhoneGallery() : ${e.message}")
        }
    }

    /**
     * Moves the ruler to the time of day reached in the current file: rounded playback seconds,
     * multiplied by lapseScale for Lapse files, plus the file's start second. Example: position
     * 12,600 ms rounds to 13, and a Lapse file with lapseScale 30 starting at 3600 puts the ruler
     * at 3600 + 390 = 3990.
     */
    fun updateTimeLine() {
        try {
            val currentSecond: Int = Math.round(player.currentPosition / 1000.0).toInt()
            if (currentSecond.toLong() != lastSec) {

                val disposableTemp = disposableUpdateTimeLine
                if (disposableTemp != null) {
                    // delete takes the old subscription out of the container without disposing it.
                    disposable.delete(disposableTemp)
                }

                disposableUpdateTimeLine =
                    Observable.fromCallable {
                        var lapseFactor = 1
                        lastSec = currentSecond.toLong()
                        val fileStartTime = currentFileNode!!.startTime
                        if ("Lapse" == currentFileNode!!.type) {
                            lapseFactor = currentFileNode!!.lapseScale
                        }
                        val currentSeconds: Int = (currentSecond * lapseFactor)
                        var time = fileStartTime + currentSeconds
                        time
                    }
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<Int> {
                            // Only positions within one day fit on the time ruler
                            if (it <= (24 * 60 * 60)) {
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(it)
                            }
                        }, Consumer<Throwable> { throwable ->
                            throwable.printStackTrace()
                        })
                disposable.add(disposableUpdateTimeLine!!)
            }
        } catch (e: Exception) {
            logStatus.error("Exception in updateTimeLine() : ${e.message}")
        }
    }

    /*
     * Checks the dash cam connection, gathers the playback files for the given
     * time in parallel and hands the result to the main thread for playing.
     */
    suspend fun playVideo(time: Int, autoNearest: Boolean) {
        // Each ruler node gets its own IO coroutine, so filteredList receives matches in
        // completion order, not ruler order. joinAll makes emit wait until all of them finish, and
        // the collector checks the connection again before playing.
        try {
            logStatus.info("playVideo() invoked Time : $time")
            if (Utility.getDVRConnectionStatus(requireContext()) ||
                Utility.getNovaTekConnectionStatus(requireContext()) ||
                Utility.getJeliConnectionStatus(requireContext()) ||
                Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                // With no files on the ruler, nothing is looked up or played.
                if (filteredFileNodes.isNotEmpty()) {
                    filteredItemFlow = flow {
                        val filteredList = arrayListOf<FileNode>()
                        filteredFileNodes.map {
                            lifecycleScope.launch(Dispatchers.IO) {
                                filterFileNodeByTime(it, this@PlayBackFragment, time, filteredList)
                            }
                        }.joinAll()
                        emit(filteredList)
                    }.catch { exception ->
                        exception.printStackTrace()
                        logStatus.error("Error in playVideo() function is : ${exception.message}")
                    }
                    filteredItemFlow.collect {
                        if (Utility.getDVRConnectionStatus(requireContext()) ||
                            Utility.getNovaTekConnectionStatus(requireContext()) ||
                            Utility.getJeliConnectionStatus(requireContext()) ||
                            Utility.getF12F32ConnectionStatus(requireContext())
                        ) {
                            withContext(Dispatchers.Main) {
                                playVideoFromList(autoNearest, it, time)
                            }
                        } else {
                            requireContext().let { it1 ->
                                UITools.displayToast(
                                    it1,
                                    requireActivity(),
                                    getString(R.string.dash_cam_not_connected),
                                    "warning"
                                )
                            }
                        }
                    }
                }
            } else {
                requireContext().let { it1 ->
                    UITools.displayToast(
                        it1,
                        requireActivity(),
                        getString(R.string.dash_cam_not_connected),
                        "warning"
                    )
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in playVideo() : ${e.message}")
        }
    }


    /**
     * Works out currentFileNo from the current file's name and hands the ruler list to
     * NextVideoCollector, which picks what plays next. DVR takes the text between the last dash
     * and the first dot, so a name ending -0042.MP4 gives 0042. The other connections split with
     * no delimiters, which returns the whole name.
     */
    suspend fun playNextVideo() {
        logStatus.info("playNextVideo() invoked ")
        try {

            if (Utility.getDVRConnectionStatus(requireContext()) ||
                Utility.getNovaTekConnectionStatus(requireContext()) ||
                Utility.getJeliConnectionStatus(requireContext()) ||
                Utility.getF12F32ConnectionStatus(requireContext())

            ) {
                //Do Nothing
            } else {
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.dash_cam_not_connected),
                    "warning"
                )
                return
            }
            if(filteredFileNodes.isEmpty()){
                return
            }

            if (Utility.getDVRConnectionStatus(requireContext())) {
                val name = currentFileNode!!.name.substring(
                    currentFileNode!!.name.lastIndexOf("-") + 1,
                    currentFileNode!!.name.indexOf("."),
                )
                currentFileNo = name.replace("", "")

            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                /** get Jeli File No */
                currentFileNo = currentFileNode!!.name.split(*charArrayOf())[0]
            } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                currentFileNo = currentFileNode!!.name.split(*charArrayOf())[0]
            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                currentFileNo = currentFileNode!!.name.split(*charArrayOf())[0]
            }
            // Track drawing restarts from the first point for the next file.
            markerIndex = 0
            filteredItemFlow =
                flow {
                    emit(filteredFileNodes)
                }.catch { e ->
                    logStatus.error("Exception in Next Video Play is ${e.message}") }

            filteredItemFlow.collect(NextVideoCollector(this@PlayBackFragment))


        } catch (e: Exception) {
            logStatus.error("Exception in Play Next Video : ${e.message}")
        }
    }

    /**
     * Turns a file list into ruler parts through getAllFiles and TimeScaleCollector on the main
     * dispatcher. Because the work is launched on Main, it can be called from callback threads,
     * such as the OkHttp thread in getDevicesAllFiles.
     */
    fun bindDataToTimeScale(filteredNodeList: List<FileNode>){

        try {
            println("FilterNodeList Size : ${filteredNodeList.size}")
            lifecycleScope.launch(Dispatchers.Main) {
                var flow=getAllFiles(filteredNodeList)
                flow.collect(TimeScaleCollector(this@PlayBackFragment))
            }

        } catch (e: Exception) {
            logStatus.error("Exception in bindDataToTimeScale() : ${e.message}")
        }

    }



    /**
     * Cold flow. On collection it disables the ruler, pauses playback and clears both file lists
     * and the ruler parts. It then builds parts for every node and emits them, and finally selects
     * and plays the first node of fileNodeList. emit waits for TimeScaleCollector, so the parts
     * are handled before the first file starts.
     */
    private fun getAllFiles(filteredNodeList: List<FileNode>): Flow<List<TimeRuleView.ColorTimePart>> =
        flow {
            try {
                println("GetAllFile has Invoked======>")
                if (Utility.getDVRConnectionStatus(requireContext()) || Utility.getNovaTekConnectionStatus(
                        requireContext()
                    ) || Utility.getJeliConnectionStatus(
                        requireContext()
                    ) || Utility.getF12F32ConnectionStatus(requireContext())
                ) {
                    // The ruler stays disabled until one of the connection branches below enables
                    // it, so an empty list leaves it off.
                    fragmentPlayBackBinding.timeRuleView.setEnabled(false)
                    player.pause()
                    currentFileNode = null
                    fileNodeList.clear()
                    filteredFileNodes.clear()
                    fragmentPlayBackBinding.timeRuleView.clearTimePartList()

                    val colorTimePart: MutableList<TimeRuleView.ColorTimePart> = ArrayList()
                    // Fill the playback lists and the time parts with the nodes of the selected day
                    filteredNodeList.forEach { addFileNodeToTimeParts(it, colorTimePart) }
                    emit(colorTimePart)
                    try {
                        if (filteredNodeList.isEmpty()) {
                            logStatus.info(getString(R.string.no_record_available))
                        } else {
                            if (Utility.getDVRConnectionStatus(requireContext())) {
                                fragmentPlayBackBinding.timeRuleView.setEnabled(true)
                                currentFileNode = fileNodeList[0]
                                selectedFileNameByTimeScaler = currentFileNode!!.name.substring(
                                    currentFileNode!!.name.lastIndexOf(
                                        "/"
                                    ) + 1
                                )
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(fileNodeList[0].startTime)

                                fullScreenFileName =
                                    "http://192.72.1.1" + currentFileNode!!.name
                                logStatus.info("File Download and Play URL for LD01 & LD02 : ${fullScreenFileName}")
                                // DVR plays the host-prefixed path, which is also kept for the
                                // full-screen player.
                                play(fullScreenFileName)

                            } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                                fragmentPlayBackBinding.timeRuleView.setEnabled(true)
                                currentFileNode = fileNodeList[0]
                                selectedFileNameByTimeScaler = currentFileNode!!.name.substring(
                                    currentFileNode!!.name.lastIndexOf(
                                        "/"
                                    ) + 1
                                )
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(fileNodeList[0].startTime)
                                fullScreenFileName = currentFileNode!!.fileDownloadUrl

                                logStatus.info("File Download and Play URL for M580 : ${fullScreenFileName}")
                                logStatus.info("File According to Camera Selected M580 : ${currentFileNode!!.name}")
                                play(fullScreenFileName)

                            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                                fragmentPlayBackBinding.timeRuleView.setEnabled(true)
                                currentFileNode = fileNodeList[0]
                                selectedFileNameByTimeScaler = currentFileNode!!.name.substring(
                                    currentFileNode!!.name.lastIndexOf(
                                        "/"
                                    ) + 1
                                )
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(fileNodeList[0].startTime)

                                logStatus.info("File Download and Play URL for M200 : ${fullScreenFileName}")
                                // Jeli plays the download URL directly and leaves
                                // fullScreenFileName as it was.
                                play(currentFileNode!!.fileDownloadUrl)


                            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                                fragmentPlayBackBinding.timeRuleView.setEnabled(true)
                                currentFileNode = fileNodeList[0]
                                selectedFileNameByTimeScaler = currentFileNode!!.name.substring(
                                    currentFileNode!!.name.lastIndexOf(
                                        "/"
                                    ) + 1
                                )
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(fileNodeList[0].startTime)
                                fullScreenFileName = currentFileNode!!.fileDownloadUrl
                                logStatus.info("File Download and Play URL for F12F32 : ${fullScreenFileName}")
                                logStatus.info("File According to Camera Selected F12F32: ${currentFileNode!!.name}")
                                play(fullScreenFileName)
                            }
                        }
                    } catch (e: Exception) {
                        logStatus.error("Exception in getAllFiles() : ${e.message}")
                    }
                }
            } catch (e: Exception) {
                logStatus.error("Exception in getAllFiles() : ${e.message}")
            }
        }


    /**
     * Reads the four type colours from resources; the fragment must be attached.
     */
    private fun initColor() {
        normal = ContextCompat.getColor(requireContext(), R.color.type_normal_color)
        event = ContextCompat.getColor(requireContext(), R.color.type_event_color)
        timeLapse = ContextCompat.getColor(requireContext(), R.color.type_time_lapse_color)
        parkingMonitor = ContextCompat.getColor(requireContext(), R.color.type_parking_color)
    }

    /**
     * Shows today's date.
     */
    private fun initDate() {
        initDate(LocalDate.now())
    }

    /**
     * Sets nowDate and its label. For the non-DVR connections it also resets every family's range
     * strings to today's bounds from Utility.getCurrentDateWithTimes, which replaces any calendar
     * range. A null date is ignored.
     */
    private fun initDate(now2: LocalDate?) {
        try {
            if (now2 == null) return
            nowDate = now2

            val dateText = nowDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            fragmentPlayBackBinding.tvSelectedTime.text = dateText

            if (Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                    requireContext()
                ) || Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                val (todayStartTime, todayEndTime) = Utility.getCurrentDateWithTimes()
                novaStartTime = todayStartTime
                novaEndTime = todayEndTime
                jellyStartTime = todayStartTime
                jellyEndTime = todayEndTime
                f12F32StartTime = todayStartTime
                f12F32EndTime = todayEndTime
                x21StartTime = todayStartTime
                x21EndTime = todayEndTime

                logStatus.info("Playback start time  : ${todayStartTime}")   //Start Time
                logStatus.info("Playback end time  : ${todayEndTime}")      //End Time
            }
        } catch (e: Exception) {
            logStatus.error("Exception in initDate() : ${e.message}")
        }
    }

    /**
     * Unknown type strings, including the Unit text from getJellyFileType, get the normal colour.
     */
    internal fun getTimePartColor(type: String): Int {
        if (type == "Normal") {
            return normal
        } else if (type == "Event") {
            return event
        } else if (type == "Parking") {
            return parkingMonitor
        } else if (type == "Lapse") {
            return timeLapse
        } else return normal
    }


    // Unknown type codes give Unit instead of a type name
    private fun getJellyFileType(type: Int): Any {
        // Callers use toString(), so any other code becomes "kotlin.Unit". That name is drawn in
        // the normal colour and matches no type filter.
        return when (type) {
            1 -> "Normal"
            2 -> "Event"
            4 -> "Parking"
            5 -> "Lapse"
            else -> Unit
        }
    }

    /**
     * Toggles the type filter and updates the checkmarks, then reloads the ruler for startDate, or
     * for nowDate when no calendar date is set. Example: with Event active, tapping Event gives
     * All, and tapping Parking then gives Parking.
     */
    internal fun filterFileType(fileType: String) {
        try {
            filteredFileType = if (fileType == this.filteredFileType) "All" else fileType
            when (this.filteredFileType) {
                "All" -> {
                    fragmentPlayBackBinding.checkAll.visibility = View.VISIBLE
                    fragmentPlayBackBinding.checkRegular.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkEvents.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkTimeLapse.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkParking.visibility = View.INVISIBLE
                }

                "Normal" -> {
                    fragmentPlayBackBinding.checkAll.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkRegular.visibility = View.VISIBLE
                    fragmentPlayBackBinding.checkEvents.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkTimeLapse.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkParking.visibility = View.INVISIBLE
                }

                "Event" -> {
                    fragmentPlayBackBinding.checkAll.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkRegular.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkEvents.visibility = View.VISIBLE
                    fragmentPlayBackBinding.checkTimeLapse.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkParking.visibility = View.INVISIBLE
                }

                "Lapse" -> {
                    fragmentPlayBackBinding.checkAll.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkRegular.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkEvents.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkTimeLapse.visibility = View.VISIBLE
                    fragmentPlayBackBinding.checkParking.visibility = View.INVISIBLE
                }

                "Parking" -> {
                    fragmentPlayBackBinding.checkAll.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkRegular.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkEvents.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkParking.visibility = View.VISIBLE
                    fragmentPlayBackBinding.checkTimeLapse.visibility = View.INVISIBLE
                }
            }
            // The spinner closes inside getFilteredFile.
            Progress.start(requireContext())
            if (startDate == null) {
                getFilteredFile(nowDate, false)
            } else {
                getFilteredFile(startDate, false)
            }
        } catch (e: Exception) {
            logStatus.error("Exception in filterFileType() : " + e.message)
        }
    }

    /**
     * Rebuilds the ruler from fileNodeList for one day. It applies the type filter and, when a
     * full calendar range is set, the date and time window. It then shows and plays the first
     * remaining file unless the call is a day slide. Filtering runs on the computation scheduler;
     * list and view changes run on the main thread.
     */
    internal fun getFilteredFile(ld: LocalDate?, isSlideOverDay: Boolean) {
        try {
            if (!Utility.getDVRConnectionStatus(requireContext()) &&
                !Utility.getNovaTekConnectionStatus(requireContext()) &&
                !Utility.getJeliConnectionStatus(requireContext()) &&
                !Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                UITools.displayToast(
                    requireContext(), requireActivity(),
                    getString(R.string.dash_cam_not_connected), "warning"
                )

                return
            }

            logStatus.info("Dash cam connected on getFilteredFile...")

            // The spinner is closed here and again when the result arrives.
            Progress.stop()

            // The ruler stays disabled until parts are added.
            fragmentPlayBackBinding.timeRuleView.isEnabled = false

            if (Utility.getDVRConnectionStatus(requireContext()) || Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                    requireContext()
                ) || Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                // The current media is dropped before the new list plays.
                player.stop()
                player.clearMediaItems()
            }

            println("File node list size in getFilteredFile() : " + fileNodeList.size)

            // Window test, applied when allTimeSelected and not sliding a day. A node is dropped
            // if its date is outside startDate..endDate, if it is on startDate and starts before
            // startTime, or if it is on endDate and starts after endTime. Example: a 09:00 to
            // 10:00 window drops starts at 28800 and 36060 seconds and keeps 33000.
            Observable.fromIterable(fileNodeList)
                .subscribeOn(Schedulers.computation())
                // Keep nodes of the selected type; unless sliding over a day, a full selection also limits them to the chosen date and time range
                .filter { fileNode: FileNode ->
                    (("All" == filteredFileType) || (fileNode.type == filteredFileType)) && (isSlideOverDay || !allTimeSelected() || !(fileNode.date!!
                        .isBefore(
                            startDate
                        ) ||
                            fileNode.date!!.isAfter(
                                endDate
                            ) ||
                            fileNode.date!!.isEqual(
                                startDate
                            ) &&
                            startTime!!.toSecondOfDay() > fileNode.startTime ||
                            fileNode.date!!.isEqual(
                                endDate
                            ) &&
                            endTime!!.toSecondOfDay() < fileNode.startTime))
                }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(object : Function<MutableList<FileNode>, SingleSource<out MutableList<ColorTimePart>>> {
                    override fun apply(it: MutableList<FileNode>): SingleSource<out MutableList<ColorTimePart>> {
                        currentFileNode = null
                        filteredFileNodes.clear()
                        fragmentPlayBackBinding.timeRuleView.clearTimePartList()

                        val colorTimePartList: MutableList<ColorTimePart> = ArrayList()
                        if (it.isEmpty()) return Single.just(colorTimePartList)

                        // Nodes are put in FileNode's own order before drawing.
                        it.sort()
                        // ld sets the day; a null ld keeps nowDate.
                        initDate(ld ?: nowDate)

                        for (fileNode in it) {
                            // Only nodes of that exact day reach the ruler. Each part spans
                            // startTime to startTime + timeLineDuration seconds.
                            if ((fileNode.date != null) && nowDate.isEqual(fileNode.date)) {
                                filteredFileNodes.add(fileNode)
                                val item = ColorTimePart()
                                item.startTime = fileNode.startTime
                                item.endTime = fileNode.startTime + fileNode.timeLineDuration
                                item.color = getTimePartColor(fileNode.type)
                                colorTimePartList.add(item)
                            }
                        }

                        if (filteredFileNodes.isEmpty()) {
                            UITools.displayToast(
                                requireContext(), requireActivity(),
                                getString(R.string.no_record_available), "failure"
                            )
                        } else {
                            // The first node after sorting is the one that plays.
                            currentFileNode = filteredFileNodes[0]
                        }
                        return Single.just(colorTimePartList)
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<MutableList<ColorTimePart>> {
                    override fun accept(colorTimeParts: MutableList<ColorTimePart>) {
                        if (colorTimeParts.isEmpty()) {
                            UITools.displayToast(
                                requireContext(), requireActivity(),
                                getString(R.string.no_record_available), "failure"
                            )
                        }

                        println("colorTimeParts list size in getFilteredFile() : " + colorTimeParts.size)
                        Progress.stop()
                        if (colorTimeParts.size > 0) {
                            fragmentPlayBackBinding.timeRuleView.isEnabled = true
                            fragmentPlayBackBinding.timeRuleView.addTimePartList(colorTimeParts)
                        }

                        try {
                            // A day slide stops here, because the caller has already placed the
                            // ruler.
                            if (isSlideOverDay) return

                            // The ruler starts at the picked start time when a full range is set,
                            // and otherwise at the first part.
                            if (allTimeSelected()) {
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(startTime!!.toSecondOfDay())
                            } else {
                                println("first position of colorTimeParts list size in getFilteredFile() : " + colorTimeParts[0].toString())
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(colorTimeParts[0].startTime)
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception in getFilteredFile() in Time Rule View : " + e.message)
                        }

                        if (Utility.getDVRConnectionStatus(requireContext())) {
                            try {
                                val fileName = currentFileNode!!.name
                                    .substring(currentFileNode!!.name.lastIndexOf("/") + 1)
                                fragmentPlayBackBinding.tvVideoTitle.text = fileName
                                val videoUrl = "http://192.72.1.1" + currentFileNode!!.name
                                println("First video url $videoUrl")
                                fullScreenFileName = videoUrl
                                play(videoUrl)
                            } catch (e: Exception) {
                                logStatus.error("Error due to File Not Found LD0102: " + e.message)
                            }
                        } else if ((Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                                requireContext()
                            ) ||
                                    Utility.getF12F32ConnectionStatus(requireContext()))
                        ) {
                            try {
                                fragmentPlayBackBinding.tvVideoTitle.text = currentFileNode!!.name
                                selectedFileNameByTimeScaler = currentFileNode!!.name
                                    .substring(currentFileNode!!.name.lastIndexOf("/") + 1)
                                println("Selected File Name : " + selectedFileNameByTimeScaler)
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(fileNodeList[0].startTime)
                                fullScreenFileName = currentFileNode!!.fileDownloadUrl
                                play(fullScreenFileName)
                            } catch (e: Exception) {
                                logStatus.error("Error due to File Not Found : " + e.message)
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(error: Throwable) {
                        logStatus.error("GetFilteredFile function Error " + error.message)
                        UITools.displayToast(
                            requireContext(), requireActivity(),
                            getString(R.string.no_record_available), "failure"
                        )
                    }
                })

            if (fileNodeList.isEmpty()) return
        } catch (e: Exception) {
            logStatus.error("GetFilteredFile function Error " + e.message)
        }
    }

    /**
     * True only when all four range values have been set, which happens once a calendar date and
     * both times have been confirmed.
     */
    private fun allTimeSelected(): Boolean
    {
        return startDate != null && startTime != null && endDate != null && endTime != null
    }

    /**
     * Parses yyyy-MM-dd; any other text returns null.
     */
    private fun convertStringToLocalDate(dateString: String): LocalDate?
    {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return try
        {
            LocalDate.parse(dateString, formatter)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            null
        }
    }

    /**
     * Puts the camera back into recording when leaving. Nova switches mode with value 1 and then
     * starts recording. Jeli leaves playback and starts recording once per visit, guarded by
     * EXIT_PLAYBACK_STATUS, which onResume clears.
     */
    private fun recordingStartWhileExit()
    {
        try
        {
            if (Utility.getNovaTekConnectionStatus(requireContext()))
            {
                manager = DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
                manager.startNovaServices(activity)

                manager.setNovaMode(3001, 1, TimeoutNetCallBack(object : NetCallBack
                {
                    override fun onResponseSuccess(params: Any?)
                    {
                        val bean = params as CamListCmdBean
                        // Status 0 in the list reply means the mode switch worked, so recording
                        // can start.
                        if (bean.status == 0)
                        {
                            logStatus.info("Exit PlayBack Success")

                            manager.startRecord(2001, TimeoutNetCallBack(RecordingStartWhileExitCallBack(this@PlayBackFragment)))
                        }
                        else
                        {
                            logStatus.error("Exit PlayBack Failure...")
                        }
                    }

                    override fun onResponseError(err: Any?)
                    {
                        Progress.stop()
                        logStatus.error("Exit PlayBack Failure...")
                    }
                }))
            }
            else if (Utility.getJeliConnectionStatus(requireContext()))
            {
                try
                {
                    jlManager = DashCamManagerUtil.getInstance().createManager("dashcam_type_jl") as JlManager
                    jlManager.startJLServices(requireContext())

                    // The guard stops a second exit within the same visit.
                    if (!GlobalConstants.EXIT_PLAYBACK_STATUS)
                    {
                        // One firmware version starts recording without sending EXIT_PLAYBACK. All
                        // other versions send EXIT_PLAYBACK first and start recording when the put
                        // returns a positive result.
                        if (jellyFWVersion== "CP_DJA2311_V0.0.1_240808W22")
                        {

                            GlobalConstants.ENTER_PLAYBACK_STATUS = false
                            GlobalConstants.EXIT_PLAYBACK_STATUS = true

                            jellyRecording()
                            println("Exit Playback for First Order...")
                        }
                        else
                        {

                            GlobalConstants.ENTER_PLAYBACK_STATUS = false
                            GlobalConstants.EXIT_PLAYBACK_STATUS = true

                            val setCMD = SettingCmd()

                            setCMD.topic = "EXIT_PLAYBACK"
                            setCMD.operation = "PUT"
                            setCMD.params = ArrayMap<String, String>()

                            ClientManager.getClient(requireContext()).tryToPut(setCMD)
                            { p0 ->

                                if (p0 > 0)
                                {
                                    println("Exit Playback for Second Order...")

                                    jellyRecording()
                                }
                                else
                                {
                                    logStatus.error("Something went wrong while exit playback for M200")
                                }
                            }
                        }
                    }
                }
                catch (e: java.lang.Exception)
                {
                    logStatus.info("Exception  in Recording Started Jelly in onStop of Playback Fragment.")
                }
            }
        }
        catch (e: Exception)
        {
            logStatus.error("Exception in onStop() of Play Back ${e.message}")
        }
    }

    /**
     * Starts Jeli recording. A reply parsed to status "1" counts as started; anything else shows a
     * warning.
     */
    private fun jellyRecording()
    {
        try
        {
            println("Start Recording Invoked : =========================> ")
            jlManager.startRecord(requireContext(), true, TimeoutNetCallBack(object : NetCallBack
            {
                override fun onResponseSuccess(p0: Any?)
                {
                    val response = Gson().fromJson(p0.toString(), RecordingStatusResponse::class.java)

                    if (response?.status == "1")
                    {
                        logStatus.info("Recording Started while exit playback for M200")
                    }
                    else
                    {
                        UITools.displayToast(requireContext(),requireActivity(), "Recording Not Started", "failure")
                    }
                }

                override fun onResponseError(errCode: Any)
                {
                    Progress.stop()
                    logStatus.error("Error in Start Recording of Jelly while exit playback: $errCode")
                }
            }))
        }
        catch (e: Exception)
        {
            logStatus.info("EXIT_PLAYBACK Jelly p0 response : $e")
            UITools.displayToast(requireContext(),requireActivity(), "exit playback exception : $e", "warning")
        }
    }

    /**
     * Reads the Nova camera's current values and serialises the reply with Gson to read its cmd
     * array. It opens the camera switch dialog once for each entry equal to 3028, and
     * CameraChannelSwitchListener handles the choice.
     */
    internal fun getCameraChanelList()
    {
        Progress.start(requireContext())

        manager.getNovaCurrentValue(3014, TimeoutNetCallBack(object : NetCallBack
        {
            override fun onResponseSuccess(params: Any?)
            {
                Progress.stop()
                if (params != null)
                {
                    val novaCamGetBean = params as NovaCamGetBean
                    try
                    {
                        val jsonObject = JSONObject(Gson().toJson(novaCamGetBean))

                        println(("Status of All settings in Playback screen:->$jsonObject"))

                        val commandArray = jsonObject.optJSONArray("cmd")
                        val statusArray = jsonObject.optJSONArray("status")

                        commandArray?.let()
                        {
                            for (i in 0 until it.length())
                            {
                                if (it.getInt(i) == 3028)
                                {
                                    UITools.scaleSwitchingFunction(requireContext(), channelListSize, indexValue, "", CameraChannelSwitchListener(this@PlayBackFragment))
                                }
                            }
                        }
                    }
                    catch (e: Exception)
                    {
                        e.message
                        logStatus.error("getNovaCurrentValue api response exception getting ${e.message}")
                    }
                }
                else
                {
                    logStatus.error("getNovaCurrentValue api response getting null")
                }
            }

            override fun onResponseError(p0: Any?)
            {
                Progress.stop()
            }
        }))
    }

    /**
     * Watches the Wi-Fi network state. On any state that is not connected, it restarts
     * DashboardActivity in a cleared task and warns that the camera is not connected.
     */
    private fun initializeWiFiReceiverListener()
    {
        try
        {
            wifiReceiver = object : BroadcastReceiver()
            {
                override fun onReceive(context: Context?, intent: Intent?)
                {
                    // This action text equals WifiManager.NETWORK_STATE_CHANGED_ACTION, the filter
                    // that onCreateView registers.
                    if (intent?.action == "android.net.wifi.STATE_CHANGE")
                    {
                        val networkInfo: NetworkInfo? = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)

                        if (networkInfo != null && networkInfo.isConnected)
                        {
                            println("Device is Connected on Playback Screen.")
                        }
                        else
                        {
                            println("Device is Disconnected on Playback Screen.")

                            /**
                             * Back to Device List Screen When Lost WiFi Connection
                             */

                            try
                            {
                                val intent = Intent(requireContext(), DashboardActivity::class.java)
                                // NEW_TASK together with CLEAR_TASK drops the whole current
                                // activity stack.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                                startActivity(intent)

                                /**
                                 * Display Toast Message for Disconnection
                                 */

                                val message = resources.getString(R.string.dash_cam_not_connected)

                                UITools.displayToast(requireContext(),requireActivity(), message, "warning")
                            }
                            catch (e: Exception)
                            {
                                println("Error on Back from Live Screen to Device list screen ${e.message}")
                            }
                        }
                    }
                }
            }
        }
        catch (e: Exception)
        {
            println("Exception in initializeWiFiReceiverListener() in Playback : ${e.message}")
        }
    }

    /**
     * Reads the Jeli firmware version, but only while ENTER_PLAYBACK_STATUS is false. It stores
     * the version in jellyFWVersion and runs checkJellyFwVersion on IO.
     */
    internal fun getJellyFWVersion()
    {
        println("getJellyFWVersion Invoked : =========================> ")
        try
        {
            jlManager = DashCamManagerUtil.getInstance().createManager("dashcam_type_jl") as JlManager
            jlManager.startJLServices(requireContext())

            jlManager.getDeviceTopicInfo(requireContext(),"FW_VERSION", TimeoutNetCallBack(object : NetCallBack
            {
                override fun onResponseSuccess(p0: Any?)
                {
                    if (p0 != null)
                    {
                        try {
                            if (!GlobalConstants.ENTER_PLAYBACK_STATUS)
                            {
                                println("FW Generic Response : $p0")

                                // Turn the "{ver=...}" response into JSON to read the firmware version
                                val fwStatus = p0.toString()

                                // Example: {ver=ABC} becomes {"ver":"ABC"}, which JSONObject can
                                // read. Text without that shape is parsed unchanged and can throw
                                // into the catch.
                                val pattern = "\\{ver=(.*?)\\}".toRegex()
                                val replacement = "{\"ver\":\"$1\"}"
                                val fwUpdated = fwStatus.replace(pattern, replacement)
                                val fwJsonObj = JSONObject(fwUpdated)
                                val fw_version = fwJsonObj.optString("ver", "")

                                jellyFWVersion = fw_version.toString()

                                logStatus.info("VERSION Number from service of M_200 : $jellyFWVersion")

                                lifecycleScope.launch(Dispatchers.IO)
                                { checkJellyFwVersion() }
                            }
                        }
                        catch (e: Exception)
                        {
                            logStatus.error("Error getting FW_VERSION ${e.message}")
                        }
                    }
                }

                override fun onResponseError(p0: Any?)
                {
                    logStatus.error("Getting FW_VERSION on response error $p0")
                }
            }))
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            logStatus.info("Getting FW_VERSION exception generated $Unit")
        }
    }

    /**
     * Puts the Jeli camera into playback with an ENTER_PLAYBACK put. A positive result sets
     * ENTER_PLAYBACK_STATUS and fetches the jellyStartTime to jellyEndTime range through
     * getDevicesAllFiles with LedPlaybackCallback. Otherwise the spinner closes.
     */
    internal fun changeLEDGetPlaybackData()
    {
        try
        {
            val setCMD = SettingCmd()

            setCMD.topic = "ENTER_PLAYBACK"
            setCMD.operation = "PUT"
            setCMD.params = ArrayMap<String, String>()

            ClientManager.getClient(requireContext()).tryToPut(setCMD)
            { p0 ->

                if (p0 > 0)
                {
                    GlobalConstants.ENTER_PLAYBACK_STATUS = true

                    logStatus.info("Jelly Start Time : " + jellyStartTime)
                    logStatus.info("Jelly End Time : " + jellyEndTime)

                    getDevicesAllFiles(requireContext(), 0, jellyStartTime, jellyEndTime, TimeoutNetCallBack(LedPlaybackCallback(this@PlayBackFragment)))
                }
                else
                {
                    Progress.stop()
                    logStatus.error("Something went wrong while enter playback for M200")
                }
            }
        }
        catch (e: Exception)
        {
            Progress.stop()
            logStatus.error("Exception at changeLEDGetPlaybackData() : ${e.message}")
        }
    }

    /**
     * Stops Jeli recording by calling startRecord with false. A reply parsed to status "0" counts
     * as stopped; any other status asks the user to retry.
     */
    private fun stopJellyRecording(){
        try {
            println("Stop Recording Invoked : =========================> ")
            jlManager.startRecord(requireContext(), false, TimeoutNetCallBack(object : NetCallBack{
                override fun onResponseSuccess(p0: Any?) {
                    val response = Gson().fromJson(p0.toString(), RecordingStatusResponse::class.java)
                    if (response?.status == "0") {
                        logStatus.info("Recording Stopped while enter playback for M200")
                        // stop() runs on the main thread, where the player was built, and the
                        // spinner is closed there too.
                        lifecycleScope.launch(Dispatchers.Main) {
                            stop()
                            Progress.stop()
                        }

                    } else {
                        UITools.displayToast(requireContext(), requireActivity(), getString(R.string.recording_is_not_stopped_please_try_again), "failure")
                    }
                }

                // The error path dismisses the progress dialog here. On success, it is closed
                // after stop().
                override fun onResponseError(o: Any) {
                    Progress.stop()
                    logStatus.error("Error in Stop Recording of Jelly while enter playback: $o")
                }
            }))
        } catch (e: Exception) {
            logStatus.info("Stop Jelly Recording p0 response : $e")
            UITools.displayToast(requireContext(), requireActivity(), "Recording Stop Failure.", "warning")
        }
    }
    /**
     * Asks the Jeli camera to build a filtered list of the given type between startTime and
     * endTime. It then downloads that list file over OkHttp and passes the body both to callBack
     * and to populateJellyFilteredNodeList. A non-positive put result reports "time out", and a
     * network failure reports the exception text and fills nothing.
     */
    internal fun getDevicesAllFiles(context: Context?, type: Int, startTime: String, endTime: String, callBack: TimeoutNetCallBack) {
        try {
            val map = ArrayMap<String, String>()
            // Every caller shown here passes type 0.
            map["type"] = type.toString() + ""
            map["start"] = startTime
            map["end"] = endTime
            val cmd = SettingCmd()
            cmd.topic = "MEDIA_FILES_LIST_FILTER"
            cmd.operation = "PUT"
            cmd.params = map
            val fragment = this
            ClientManager.getClient(context).tryToPut(cmd) { p0 ->
                if (p0 > 0) {
                    // Give the device time to write the filtered list before downloading it
                    ClientContext.postDelayed({
                        val request = Request.Builder().url("http://192.168.1.1:8080/storage/sd1/C/GARLETRO/forward_filter_list.txt").get().addHeader("Content-Type", "application/x-www-form-urlencoded").addHeader("charset", "utf-8").build()
                        RetrofitCreateHelper.buildOkhttp().newCall(request).enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                callBack.onResponseError(e.toString())
                            }

                            override fun onResponse(call: Call, response: Response) {
                                // The body is read once and shared by both consumers. These calls
                                // run on OkHttp's callback thread.
                                val body = response.body?.string()
                                callBack.onResponseSuccess(body)
                                fragment.populateJellyFilteredNodeList(body)
                            }
                        })
                    }, 1000)
                } else {
                    callBack.onResponseError("time out")
                }
            }
        }catch (e : Exception){
            logStatus.error("Exception in M200 playback getDevicesAllFiles() is : ${e.message}")
        }
    }
    /**
     * Replaces DataStoreConstants.filteredNodeList with the .MOV entries of the Jeli list JSON and
     * binds it to the ruler. Each entry's relative path is appended to the camera's base URL, and
     * its time goes through formatJellyDate and getNovaTekDateTime. A null body only warns; an
     * empty file_list warns and binds the empty list.
     */
    internal fun populateJellyFilteredNodeList(response: String?){
        try {
            if (response == null) {
                logStatus.error("Jelly Playback list response inside populateJellyFilteredNodeList() is : $response")
                lifecycleScope.launch(Dispatchers.Main) {
                    UITools.displayToast(requireContext(), requireActivity(), "No Play Back File Found.", "warning")
                }

            } else {
                logStatus.info("Jelly Playback data fetched successfully.")
                DataStoreConstants.filteredNodeList.clear()
                val listOne = Gson().fromJson(response, JlFilterFileBean::class.java)
                if (listOne.file_list.isNotEmpty()) {
                    for (dd in listOne.file_list) {
                        // The extension test is case-sensitive, so .mov entries are skipped.
                        val extension = dd.f.substring(dd.f.length - 4)
                        if (extension == ".MOV") {
                            val url = "http://192.168.1.1:8080/" + dd.f
                            val dateTime = Utility.formatJellyDate(dd.t)
                            val date = Utility.getNovaTekDateTime(dateTime)
                            val startTiming = date.first
                            val localDate = date.second
                            val fileNode = FileNode(
                                name = dd.f.substringAfterLast('/'),
                                duration = dd.d.toInt(),
                                type = getJellyFileType(dd.fType).toString(),
                                thumbnail = "",
                                date = localDate,
                                startTime = startTiming,
                                timeLineDuration = dd.d.toInt(),
                                lapseScale = 1,
                                fileDownloadUrl = url
                            )
                            DataStoreConstants.filteredNodeList.add(fileNode)
                        }
                    }
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        UITools.displayToast(requireContext(), requireActivity(), "No Play Back File Found.", "warning")
                    }


                }
                bindDataToTimeScale(DataStoreConstants.filteredNodeList)
            }
        }catch (e : Exception){
            logStatus.error("Exception in populateJellyFilteredNodeList() is : ${e.message}")
        }
    }


    /**
     * F12F32 version of filterNodeListAccordingToSelectedCamera: index 0 keeps "_F", 1 keeps "_C"
     * and 3 keeps "_R" .MP4 files. Index 2 or any other value leaves the list empty. The result is
     * bound on the main thread, so the IO caller in the camera switch can use it.
     */
    internal fun f12F32ListAccordingToSelectedCamera(f12F32CamFile: List<FileNode>,selectedCamera:Int) {
        try {
            DataStoreConstants.filteredNodeList.clear()
            when (selectedCamera) {

                0 -> {
                    endMarkerTag = "_F"
                    // map is used here only as a loop; its result list is discarded.
                    f12F32CamFile.map {
                        if (it.name.contains(endMarkerTag)) {
                            val extension = it.name.substring(it.name.length - 4)
                            if (extension == ".MP4") {
                                DataStoreConstants.filteredNodeList.add(it)
                            }
                        }
                    }
                }

                1 -> {
                    endMarkerTag = "_C"
                    f12F32CamFile.map {
                        if (it.name.contains(endMarkerTag)) {
                            val extension = it.name.substring(it.name.length - 4)
                            if (extension == ".MP4") {
                                DataStoreConstants.filteredNodeList.add(it)
                            }
                        }
                    }
                }

                3 -> {
                    endMarkerTag = "_R"
                    f12F32CamFile.map {
                        if (it.name.contains(endMarkerTag)) {
                            val extension = it.name.substring(it.name.length - 4)
                            if (extension == ".MP4") {
                                DataStoreConstants.filteredNodeList.add(it)
                            }
                        }
                    }
                }
            }

            // The spinner closes and the result is shown on the main thread, whatever thread
            // filtered the list.
            lifecycleScope.launch(Dispatchers.Main) {
                Progress.stop()
                if (DataStoreConstants.filteredNodeList.isNotEmpty()) {
                    bindDataToTimeScale(DataStoreConstants.filteredNodeList)

                } else {
                    UITools.displayToast(requireContext(), requireActivity(), "No Data Available", "warning")
                }

            }



        }catch (e : Exception){
            logStatus.error("Exception in filterNodeListAccordingTo SelectedCamera() of Playback : ${e.message}")
        }

    }

}


/**
 * Reply handler for the Nova start-record call in recordingStartWhileExit. Success only logs; an
 * error closes the spinner and logs through the fragment's logger, which must already be assigned.
 */
class RecordingStartWhileExitCallBack(private val fragment: PlayBackFragment) : NetCallBack
{
    override fun onResponseSuccess(p0: Any?)
    {
        fragment.logStatus.info("Recording Started while exit playback of NOVA")
    }

    override fun onResponseError(err: Any?)
    {
        Progress.stop()
        fragment.logStatus.error("Error in Start Recording of Nova while exit playback : $err")
    }
}
