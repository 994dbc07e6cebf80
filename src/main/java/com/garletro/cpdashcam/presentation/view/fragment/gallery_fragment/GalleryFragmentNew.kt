/*
 * Shows dash cam files in date groups, taken either from the connected camera's SD card or from
 * local folders on the phone, and downloads or deletes the files the user ticks. Utility's
 * connection checks route each load to one of four mechanisms: paged Retrofit calls for the DVR,
 * GalleryViewModel tasks answered in observeResponse for F12F32, NovaManager or JlManager
 * callbacks, or CamWrapper for X21. Every route fills the shared
 * DataStoreConstants.galleryFileListList and ends in inflateDataToRcv, while
 * DataStoreConstants.getFileType carries the chosen category into requests, filters and download
 * folders. onResume starts the load chain for the connected camera; onPause and onStop leave
 * playback or restart recording.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.data.di.NetworkModule
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.f12f32_response_model.common_model.CommonResponseModel
import com.garletro.cpdashcam.data.f12f32_response_model.f12f32_sd_status_model.sd_status_model.SDStatusResponse
import com.garletro.cpdashcam.data.models.setting.Settings
import com.garletro.cpdashcam.data.recording_response.RecordingStatusResponse
import tortenia.com.common.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypeEvents
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypeF12F32Events
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypeF12F32Photo
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypeNormal
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypeParking
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypePicture
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypeTimeLapse
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.getFileType
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.FragmentGalleryNewBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.video_player.VideoPlayerActivity
import com.garletro.cpdashcam.presentation.view.fragment.galery_adapter.LocalFileAdapter
import com.garletro.cpdashcam.presentation.view.fragment.galery_adapter.LocalFileCategoryAdapter
import com.garletro.cpdashcam.presentation.view.fragment.galery_adapter.LocalVideoAdapter
import com.garletro.cpdashcam.presentation.view.fragment.galery_adapter.SDCardCategoryAdapter
import com.garletro.cpdashcam.presentation.view.fragment.galery_model.LocalFileCategoryModel
import com.garletro.cpdashcam.presentation.view.fragment.galery_model.LocalFileModel
import com.garletro.cpdashcam.presentation.view.fragment.galery_model.LocalVideoModel
import com.garletro.cpdashcam.presentation.view.fragment.galery_model.SDCardCategoryModel
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.XmlUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.kdownloader.KDownloader
import com.kdownloader.internal.DownloadRequest
import com.ld.dashcam.library.bean.nova.CamCmdBean
import com.ld.dashcam.library.bean.nova.CamFileALLFileBean
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.constant.Constant
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import com.ld.dashsdk.utils.MyJsonParser
import dagger.hilt.android.AndroidEntryPoint
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import java.io.File
import java.io.FileInputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.apache.log4j.Logger
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import tortenia.com.GPCamLib.CamWrapper

@AndroidEntryPoint
class GalleryFragmentNew : Hilt_GalleryFragmentNew() {



    /**
     * Labels of the SD card category strip. bindSdCardCategoryData passes each label's index as
     * its catId, and the click handler's branches 0 to 4 are Pictures, Videos, Events, Parking and
     * Time-Lapse in that order, so reordering this array changes which loader each label runs.
     */
    private lateinit var sdCardCategoryName: Array<String>
    /**
     * Labels of the local category strip. As with the SD card strip, each index becomes
     * localFileCatId and picks the folder that readGalleryDataLocally reads, so the order must
     * stay aligned with the branches in bindLocalCategoryData.
     */
    private lateinit var localCategoryName: Array<String>
    /**
     * Created in onCreateView only when a JL camera is connected, and created again by
     * getPictureDataFromJelie and recordingStartWhileExit. getJeliVideo uses it without creating
     * it, so a JL video category can load only after one of those has run; otherwise the lateinit
     * read throws.
     */
    private lateinit var jlManager: JlManager



    @Inject
    lateinit var logHelper : LogHelper
    private var _hasLoadedOnce = false
    /**
     * Set only by getNovaTekSDCArdStatus from the camera's SD status reply. While the Nova
     * connection check is true and this flag is false, every SD card category click and the SD
     * card switch stop with an insert-card toast, so no category can load before the first reply
     * arrives.
     */
    private var isNovaTekSDCardAvailable = false
    /**
     * Set from the F12F32_SD_STATUS reply in observeResponse, and true only when status is "0" and
     * value is "1". It gates the SD card category clicks and the SD card switch for F12F32 cameras
     * in the same way as the Nova flag.
     */
    private var isF12F32SdCardAvailable = false
    /**
     * MAC address of the connected camera, taken from the DVR settings reply or the JL MAC_ADDRESS
     * topic and compared with each entry of GlobalConstants.mappedDeviceList. Because it is
     * lateinit, reading it before either reply has arrived throws.
     */
    lateinit var macAddresses: String
    /**
     * Paging flag of callSDCardFileAPI. A non-empty page sets it to true and requests the next
     * page, and an empty page sets it to false; the collected list reaches the screen only while
     * it is false. A reply without the "0\nOK\n" prefix leaves it unchanged.
     */
    private var isDataAvailable = false
    /**
     * Start offset sent as the from query parameter of the DVR listing. Every fresh listing resets
     * it to 0, and each non-empty page adds 16, the same number that COUNT sends, so the offsets
     * 0, 16, 32 and so on request consecutive pages.
     */
    var FROM = 0
    var PAGE_SIZE = 0
    /**
     * Nova camera manager. onCreateView, getPictureDataFromNovaTek, getNovatekVideo and
     * recordingStartWhileExit each replace it with a new instance from DashCamManagerUtil and
     * start its services. getNovaTekSDCArdStatus and requestVideoFileType use whichever instance
     * is current.
     */
    lateinit var manager: NovaManager
    var _totalRecordsCount = 0
    /**
     * Date groups built by formattingDataByDate. getSDCardData resets it to an empty list before
     * each DVR reload. The list on screen is built separately by inflateDataToRcv.
     */
    lateinit var galleryDatArrayList: List<GalleryParentModel>
    /**
     * Adapter of the SD card list, created only by inflateDataToRcv when it receives a non-empty
     * list. Until then the lateinit is unset, which is why the edit icon and clear handlers touch
     * it inside try blocks. Every download and delete finish calls setEditAble(false) on it.
     */
    lateinit var parentAdapter: GalleryParentAdapter
    /**
     * Grid adapter for local pictures. readImageLocally builds a new one on each read, so edit
     * mode ends whenever the folder is reread.
     */
    lateinit var localFileAdapter : LocalFileAdapter
    /**
     * Grid adapter shared by every local video category (normal, events, parking and time-lapse).
     * Each readVideoLocally call rebuilds it.
     */
    lateinit var localVideoAdapter : LocalVideoAdapter
    lateinit var sdCardCategoryAdapter : SDCardCategoryAdapter
    lateinit var localFileCategoryAdapter : LocalFileCategoryAdapter
    /**
     * Vertical layout manager for the date-grouped SD card list; the two category strips get their
     * own horizontal managers.
     */
    var linearLayoutManagerManager : LinearLayoutManager? = null
    var isEndReached = false
    /**
     * Absolute paths of ticked local files, pictures and videos alike. The grid check listeners
     * add and remove entries, and the delete button rebuilds the list from the adapter's checked
     * items before callDeleteFileLocally deletes each path.
     */
    lateinit var localImageArrayList: MutableList<String>
    /**
     * log4j logger obtained in onCreateView. observeResponse is registered before this is set,
     * which works because a LiveData observer receives values only once its lifecycle owner is
     * started, and that happens after onCreateView returns.
     */
    lateinit var logStatus : Logger
    /**
     * True once the connected camera's MAC matches an entry in GlobalConstants.mappedDeviceList.
     * Each check resets it to false first, so a camera that is no longer mapped is refused even if
     * an earlier check passed.
     */
    var isDeviceAdded = false
    /**
     * Set to true by getPaginationData when a DVR page request begins; inflateDataToRcvOld clears
     * it one second after a page is shown.
     */
    var mIsLoading  = false


    var page = 0

    // Progress Dialog
    var progressDialog: Dialog? = null

    /**
     * Names of ticked SD card files, kept by the check callback of GalleryParentAdapter. Downloads
     * walk this list by index through downloadFileStartIndex, so it must not change while a
     * sequential download is running. Every category click clears it.
     */
    lateinit var downFileNameArrayList: MutableList<String>
    /**
     * Assigned the same list object in onCreateView. A tick, a clear or a download finish through
     * either name therefore affects both, and the delete count always equals the number of ticked
     * names.
     */
    lateinit var downLoadDeleteFileArrayList: MutableList<String>
    /**
     * One ProgressDialog reused for every sequential download. Its title shows the running file
     * number over the total, and its negative button cancels the batch.
     */
    lateinit var downloadDialog: ProgressDialog
    /**
     * Full X21 listing from the last successful getX21FileData call, with all types mixed.
     * Category clicks refilter it locally by the type field instead of asking the camera again. It
     * stays null until that first listing succeeds, and until then the clicks show a failure
     * toast.
     */
    var x21FileListJsonArray: JSONArray? = null
    /**
     * Whole F12F32 playback list, converted from the device's XML reply to JSON. Each category
     * click passes it to processF12F32GalleryData with a different TYPE filter, so the camera is
     * asked for its files only once per visit.
     */
    var f12F32JsonObjcet: JSONObject? = null
    var totalRecords: Int = 0
    private var downloadItemCount: Int = 0
    /**
     * Index into downFileNameArrayList of the file the sequential download is working on. Each
     * start sets it to 0, and every completion or error adds one and calls continueToDownload.
     * When it reaches the list size, continueToDownload runs its finish branch.
     */
    var downloadFileStartIndex = 0
    /**
     * Set once the F12F32 playback file list has been parsed. After that, the SD status handler no
     * longer sends enter-playback when the fragment resumes.
     */
    var isF12F32FileListApiExecute = false
    /**
     * Set after a successful X21 listing, so getGalleryData does not list the camera again on
     * later resumes; category clicks reuse x21FileListJsonArray instead.
     */
    var isX21FileListApiExecute = false
    /**
     * Records that onPause has already sent the F12F32 exit-playback request, so onStop does not
     * send a second one. onResume clears it for the next pause and stop.
     */
    private var isF12F32ExitSent = false




    /**
     * Backing binding, non-null only between onCreateView and onDestroyView.
     * fragmentGalleryNewBinding unwraps it with !!, so any callback that arrives after the view is
     * destroyed throws unless it checks this field first, as callSDCardFileAPI does.
     */
    private var _fragmentGalleryNewBinding: FragmentGalleryNewBinding? = null
    val fragmentGalleryNewBinding get() = _fragmentGalleryNewBinding!!

    /**
     * Which source tab is active, SD card or local. The edit icon, the delete button and
     * showEditSection branch on it to pick the adapter and the buttons to show.
     */
    var switchSelectedValue = DataStoreConstants.gallerySwitchSDCard
    /**
     * Selected local category. Pictures use localFileAdapter and every other value uses
     * localVideoAdapter. The local switch resets it to pictures, and callDeleteFileLocally reads
     * it to choose which folder to reread.
     */
    var switchLocalSelectedValue = DataStoreConstants.galleryFileTypeNormal


    /**
     * Source of DVR property and F12F32 requests. Its calls return nothing directly; each reply
     * arrives as an EventTask on galleryViewModel.response, and observeResponse handles it by
     * task.
     */
    private val galleryViewModel: GalleryViewModel by viewModels()



    /**
     * Downloader of the sequential download chain. Each Nova, JL, X21 or F12F32 download start
     * replaces it, downloadNTKFile enqueues on it, and the cancel buttons call cancelAll on it.
     */
    private lateinit var kotlinDownloader: KDownloader



    /**
     * Whether callSDCardFileAPI starts the Progress spinner. Callers set it to true for a fresh
     * listing. After the first non-empty page it is false, so later page requests in the same
     * chain do not start the spinner again.
     */
    var isShowLoading: Boolean = true


    /**
     * Downloader used only by downloadFileFromSDCARD for DVR files, which are all enqueued at once
     * instead of one after another.
     */
    lateinit var kDownloader: KDownloader
    /**
     * Host activity, set to the DashboardActivity in onCreateView. hideBottomNavigation and
     * showBottomNavigation cast it back, and the Nova code passes it to startNovaServices.
     */
    @JvmField
    var activity: Activity? = null
    /**
     * Fixed query values of the DVR listing request: action, format, page size and backward flag.
     * COUNT has to stay "16" while callSDCardFileAPI and getPaginationData advance FROM by 16;
     * with any other value the pages would overlap or skip files.
     */
    var DIR: String = "dir"
    var FORMAT: String = "all"
    var COUNT: String = "16"
    var BACKWORD: String = "1"
    /**
     * Number shown as the current file in the download dialog title. It starts at 1, so the first
     * title reads 1 / n, and downloadNTKFile adds one after each completed file.
     */
    var downloadFileSuccessCount: Int = 1
    /**
     * Type value compared with each entry's type field in the X21 listing: "Pic", "Normal",
     * "Event", or the parking and time-lapse constants. getGalleryData's first listing uses "Pic"
     * unless a category has already been picked.
     */
    var x21FileType: String = "Pic"
    var todayDate: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated first because the layout managers, dialogs and click handlers below all reach
        // their views through the binding.
        _fragmentGalleryNewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_gallery_new, container, false
        )
        linearLayoutManagerManager = LinearLayoutManager(requireActivity())
        fragmentGalleryNewBinding.rcvGalleryData.layoutManager = linearLayoutManagerManager


        // The cast throws ClassCastException if any other activity hosts the fragment; the
        // navigation helpers rely on this type.
        activity = requireActivity() as DashboardActivity
        // Two downloader instances: kDownloader serves only the DVR path, and kotlinDownloader is
        // replaced at every sequential download start anyway.
        kDownloader = KDownloader.create(requireActivity())
        kotlinDownloader = KDownloader.create(requireActivity())
        todayDate = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        // F12/F32 cameras have no time-lapse category
        if (Utility.getF12F32ConnectionStatus(requireContext())) {
            // With four labels here, the SD card and local strips never produce index 4, so only
            // the other camera types can reach the time-lapse branches.
            sdCardCategoryName = arrayOf("Pictures", "Videos", "Events", "Parking")
            localCategoryName = arrayOf("Pictures", "Videos", "Events", "Parking")
        } else {
            sdCardCategoryName = arrayOf("Pictures", "Videos", "Events", "Parking", "Time-Lapse")
            localCategoryName = arrayOf("Pictures", "Videos", "Events", "Parking", "Time-Lapse")

        }

        // Built once per view and reused. The X21 and F12F32 paths show it, and the !! uses
        // elsewhere depend on this having run.
        progressDialog = Dialog(requireContext())
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.progress_dialog, null, false)

        progressDialog!!.setContentView(view)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)
        // The transparent window background leaves only the layout's own content visible. Back and
        // outside taps cannot close the dialog, so only code dismisses it.
        progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        // Registered before onResume sends any request, so the replies to the galleryViewModel
        // calls made by getGalleryData always find an observer.
        observeResponse()

        // Cleared because several loaders run only while this shared list is empty: the DVR
        // property handler, the F12F32 SD status handler, the Nova SD status reply and the JL
        // resume path. Entries left over from an earlier screen would otherwise make them skip the
        // first load.
        DataStoreConstants.galleryFileListList.clear()
        downFileNameArrayList = arrayListOf()
        // The SD card delete sends the same ticked names as the download.
        downLoadDeleteFileArrayList = downFileNameArrayList
        localImageArrayList = arrayListOf()
        logStatus = logHelper.getLogger("Gallery Fragment")
        // Marks the SD card tab as active; getGalleryData reads it to decide whether to show the
        // not-connected toast.
        DataStoreConstants.galleryDataTabSelected = DataStoreConstants.gallerySwitchSDCard

        // Initial category filter for the first listing. F12F32 listings use their own photo type,
        // X21 entries are typed "Pic", and every other camera uses the shared picture constant.
        DataStoreConstants.getFileType = if (Utility.getF12F32ConnectionStatus(requireContext())) {
            DataStoreConstants.galleryFileTypeF12F32Photo
        } else if (Utility.getX21ConnectionStatus(requireContext())) {
            "Pic"
        } else {
            DataStoreConstants.galleryFileTypePicture
        }

        logStatus.info("First time file type : " + DataStoreConstants.getFileType)


        // Created once here; downLoadFileFromSDCard only reconfigures its title, style and cancel
        // button before each batch.
        downloadDialog = ProgressDialog(requireContext())
        NetworkUtil.bindProcess2Wifi()
        if (!Utility.getDVRConnectionStatus(requireContext())) {
            logStatus.info(getString(com.garletro.cpdashcam.R.string.dash_cam_not_connected))


        }

        // Both strips are built up front. Only one is visible at a time, and the source switches
        // toggle which.
        bindSdCardCategoryData()
        bindLocalCategoryData()

        handelClickEvent()
        // Only the Nova and JL paths need a manager object here; DVR, X21 and F12F32 work through
        // Retrofit, GalleryViewModel or CamWrapper.
        if (Utility.getNovaTekConnectionStatus(requireContext())) {
            manager = DashCamManagerUtil.getInstance().createManager(
                "dashcam_type_nova"
            ) as NovaManager
            manager.startNovaServices(requireContext())
        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            jlManager = DashCamManagerUtil.getInstance().createManager(
                "dashcam_type_jl"
            ) as JlManager
            jlManager.startJLServices(requireContext())
        }



        return fragmentGalleryNewBinding.root
    }


    override fun onResume() {
        super.onResume()
        // Cleared so that the next onPause can send the F12F32 exit again; getGalleryData then
        // starts the load chain for whichever camera is connected.
        isF12F32ExitSent = false
        getGalleryData()
    }

    // Reacts to gallery task results: parses the device, SD card, playback and recording responses and logs their outcome.
    private fun observeResponse(){
        try {
            // The surrounding try covers only registration. An exception thrown later inside this
            // lambda is not caught there, so the branches that parse replies carry their own try
            // blocks.
            galleryViewModel.response.observe(viewLifecycleOwner) {
                when (it) {
                    is EventTask.Success -> {
                        // Every successful task stops the Progress spinner first. This includes
                        // the enter-playback reply, which then starts the spinner again for the
                        // file list request.
                        Progress.stop()
                        when(it.task) {
                            Task.GET_ALL_PROPERTY -> {
                                // DVR settings reply: a text body that begins with "0\nOK\n" and
                                // continues with one key=value pair per line. Without that prefix
                                // nothing below runs and no listing starts.
                                val response = it.data as Response<*>
                                if (response.isSuccessful) {
                                    response.raw().body?.toString()
                                    val str: String = response.body().toString()
                                    if (str.contains("0\nOK\n")) {
                                        val temp = str.replace("0\nOK\n", "")
                                        try {
                                            // The text after the prefix is trimmed before
                                            // splitting, so a trailing newline does not add an
                                            // empty last line.
                                            val value: Array<String> =
                                                temp.trim().split("\n").toTypedArray()
                                            val obj = JsonObject()
                                            for (aValue in value) {
                                                // Each line is split on "=", and trailing empty
                                                // pieces are dropped, so only lines with one
                                                // separator and a value become properties. "a=b"
                                                // gives [a, b] and is kept; "a=" gives [a] and
                                                // "a=b=c" gives three pieces, and both are skipped.
                                                val key: Array<String> =
                                                    aValue.split("=".toRegex())
                                                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                                                if (key.size == 2) {
                                                    // This one key is stored under its shorter name;
                                                    // every other key keeps its full name in the JSON
                                                    // object handed to Gson.
                                                    if (key[0] == "Camera.Menu.sys.info.proj") {
                                                        key[0] = "sys.info.proj"
                                                    }
                                                    obj.addProperty(key[0], key[1])
                                                }
                                            }
                                            // Gson maps the flat object onto Settings by property
                                            // name and ignores keys that have no matching field.
                                            val settingResponse: Settings =
                                                Gson().fromJson<Settings>(
                                                    obj.toString(),
                                                    Settings::class.java
                                                )

                                            // Reset before the scan so that only a match in this
                                            // reply counts. The loop does not stop at the first
                                            // match, but one match is enough to set the flag.
                                            isDeviceAdded = false

                                            macAddresses = settingResponse.macAddress.toString()
                                            GlobalConstants.mappedDeviceList.forEachIndexed { _, response ->
                                                if (response.mac == macAddresses) {
                                                    isDeviceAdded = true
                                                }
                                            }

                                            // A mapped camera loads its SD card list only while
                                            // the shared list is empty, so returning to the
                                            // fragment with files already collected does not page
                                            // through the card again.
                                            if (isDeviceAdded) {
                                                if (DataStoreConstants.galleryFileListList.size == 0) {
                                                    getSDCardData()
                                                }
                                            } else {
                                                UITools.displayAlertForWrongDeviceConnection(
                                                    requireContext(),
                                                    ObserveResponseAlertListener()
                                                )
                                            }
                                        } catch (e: Exception) {
                                            logStatus.error("Exception at DVR property response in Gallery ${e.message}")
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                getString(R.string.something_went_wrong),
                                                "failure"
                                            )
                                        }
                                    }

                                }
                            }
                            // F12F32 SD status reply: the XML is converted with XmlToJson and
                            // mapped onto SDStatusResponse. The card counts as present only for
                            // status "0" with value "1"; any other pair marks it missing and shows
                            // the insert-card toast.
                            Task.F12F32_SD_STATUS -> {
                                try {
                                    val response = it.data as Response<*>
                                    if (response.isSuccessful) {
                                        val str: String = response.body().toString()
                                        val xmlHandler = XmlToJson.Builder(str).build()
                                        val data = xmlHandler.toJson().toString()
                                        val sdCardStatusResponse =
                                            MyJsonParser.getObjectFromJson(
                                                data,
                                                SDStatusResponse::class
                                            ) as SDStatusResponse
                                        if (sdCardStatusResponse.function.status == "0" && sdCardStatusResponse.function.value == "1") {
                                            isF12F32SdCardAvailable = true
                                            GlobalConstants.goToGalleryFullScreen = false
                                            logStatus.info("F12F32 Device connected on gallery onResume")
                                            // Playback is entered only on the first visit, before
                                            // the file list has been fetched and while the shared
                                            // list is empty. The reply comes back as
                                            // ENTER_F12F32_PLAYBACK.
                                            if (!isF12F32FileListApiExecute && DataStoreConstants.galleryFileListList.size == 0) {
                                                galleryViewModel.enterF12F32Playback()
                                            }
                                        } else {
                                            logStatus.info("No SD Card Detected in F12F32 while tap on Playback")
                                            UITools.displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                "Please Insert SD Card.",
                                                "warning"
                                            )
                                            isF12F32SdCardAvailable = false
                                        }
                                    }

                                } catch (e: Exception) {
                                    logStatus.error("Exception at F12F32 SD Status API response of Playback in Gallery ${e.message}.")
                                }
                            }
                            // Enter-playback reply. On status "0" the spinner restarts and the
                            // playback file list is requested. The start and end times go only to
                            // the log, since the request takes no argument here.
                            Task.ENTER_F12F32_PLAYBACK -> {
                                try {
                                    val response = it.data as Response<*>
                                    if (response.isSuccessful) {
                                            val (startDate, endDate) = Utility.getCurrentDateWithTimes()
                                            logStatus.info("Start Time Format for F12, F32: ${startDate}")
                                            logStatus.info("End Time Format for F12, F32: : ${endDate}")

                                            val str: String = response.body().toString()
                                            val xmlHandler = XmlToJson.Builder(str).build()
                                            val data = xmlHandler.toJson().toString()
                                            val commonResponse =
                                                MyJsonParser.getObjectFromJson(
                                                    data,
                                                    CommonResponseModel::class
                                                ) as CommonResponseModel
                                            logStatus.info("F12F32 enter playback status: ${commonResponse.function.status}")
                                            if (commonResponse.function.status == "0") {
                                                Progress.start(requireContext())
                                                val timeSlotF12F32 = "$startDate-$endDate"
                                                logStatus.info("Time Slot for F12F32 Playback is : $timeSlotF12F32")
                                                galleryViewModel.getF12F32PlaybackFiles()
                                            }

                                    }
                                } catch (e: Exception) {
                                    logStatus.error("Exception at F12F32 Enter/Exit Playback API response of Playback ${e.message}.")
                                }
                            }
                            // Playback file list reply. The whole converted list is kept in
                            // f12F32JsonObjcet for later category clicks, and the fetch is marked
                            // done. The list is then filtered by the current getFileType without
                            // showing the progress dialog.
                            Task.GET_F12F32_PLAYBACK_FILE -> {
                                try {
                                    Progress.stop()
                                    val response = it.data as Response<*>
                                    UITools.displayToast(requireContext(), requireActivity(), "Recording Stopped.")
                                    logStatus.info("F12 F32 Playback Data Response is : ${response.isSuccessful}")
                                    if (response.isSuccessful) {
                                        val str: String = response.body().toString()
                                        val xmlHandler = XmlToJson.Builder(str).build()
                                        val data = xmlHandler.toJson().toString()
                                        f12F32JsonObjcet = JSONObject(data)
                                        isF12F32FileListApiExecute = true
                                        processF12F32GalleryData(f12F32JsonObjcet!!,DataStoreConstants.getFileType,false)
                                    }
                                } catch (e: Exception) {
                                    logStatus.error("Exception at F12F32 Playback File API response of Playback ${e.message}.")
                                }

                            }

                            Task.EXIT_F12F32_PLAYBACK -> {
                                try {
                                    logStatus.info("F12F32 exit playback mode from Gallery receive in observer")
                                    val response = it.data as Response<*>
                                    if (response.isSuccessful) {
                                        val str: String = response.body().toString()
                                        val xmlHandler = XmlToJson.Builder(str).build()
                                        val data = xmlHandler.toJson().toString()
                                        val commonResponse =
                                            MyJsonParser.getObjectFromJson(
                                                data,
                                                CommonResponseModel::class
                                            ) as CommonResponseModel
                                        logStatus.info("F12F32 exit playback status on Gallery: ${commonResponse.function.status}")
                                        // GalleryViewModel.exitF12F32Playback restarts recording
                                        // once the device confirms the exit with status "0".
                                        if (commonResponse.function.status == "0") {
                                            logStatus.info("Exit Success from F12F32  Gallery...")
                                        }
                                    }
                                } catch (e: Exception) {
                                    logStatus.error("Exception at F12F32 Enter/Exit Playback API response of Playback ${e.message}.")
                                }
                            }

                            // Start-recording reply, sent after leaving playback. Status "0" and
                            // any other value are only logged, and nothing on screen changes.
                            Task.F12F32_START_RECORDING -> {
                               try {
                                   val response = it.data as Response<*>
                                   if (response.isSuccessful) {
                                       val str: String = response.body().toString()
                                       val xmlHandler = XmlToJson.Builder(str).build()
                                       val data = xmlHandler.toJson().toString()
                                       val commonResponse =
                                           MyJsonParser.getObjectFromJson(
                                               data,
                                               CommonResponseModel::class
                                           ) as CommonResponseModel

                                       if (commonResponse.function.status == "0") {
                                           logStatus.info("Recording For F12 & F32 started successfully while exit from Gallery.")
                                       } else {
                                           logStatus.info("Recording For F12 & F32 not started successfully while exit from Gallery.")
                                       }
                                   }
                               } catch (e: Exception) {
                                  logStatus.error("Exception in F12F32 Recording Start while exit from Gallery : ${e.message}")
                               }
                            }
                            else -> {}
                        }
                    }
                    is EventTask.Error -> {
                        // Failures stop the spinner and only print the message. Socket failures
                        // differ from other failures only in the printed text, and the user sees
                        // no toast.
                        Progress.stop()
                        if(it.message?.contains("HTTP FAILED: java.net.SocketException") == true) {
                            try {
                                println("Time out Exception. . . .")
                            } catch (e: Exception) {
                                println(e.message)
                            }
                        } else {
                            println("Error Response at Gallery Fragment : ${it.message}")
                        }
                    }
                    else -> {
                        println("something went wrong.")
                    }
                }
            }
        }catch (e : Exception){
            logStatus.error("observeResponse Gallery fragment.${e.message}")
        }
    }

  // Builds the horizontal SD card category list; each category loads its files from the connected camera.
  private fun bindSdCardCategoryData() {
    val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
    fragmentGalleryNewBinding.rcvSdCardDataCategory.setLayoutManager(layoutManager)

    val categoryArraylist = ArrayList<SDCardCategoryModel>()
    // Each label's index becomes its catId, the value the click handler below switches on.
    for (i in sdCardCategoryName.indices) {
      categoryArraylist.add(SDCardCategoryModel(sdCardCategoryName[i], i))
    }
    sdCardCategoryAdapter = SDCardCategoryAdapter(
      categoryArraylist,
      object : SDCardCategoryAdapter.CategoryClick {
        // Every branch first refuses to load when a Nova or F12F32 camera reports no SD card. It
        // then clears the ticked names, leaves selection mode, empties the shared list and sets
        // the category before calling its loader.
        override fun getCategoryClick(categoryName: String, catId: Int) {
          when (catId) {
            0 -> {
              if (Utility.getNovaTekConnectionStatus(requireContext()) && !isNovaTekSDCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              if (Utility.getF12F32ConnectionStatus(requireContext()) && !isF12F32SdCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }

              downFileNameArrayList.clear()
              showBottomNavigation()
              DataStoreConstants.galleryFileListList.clear()
              // The shared picture constant is the default. The X21 and F12F32 branches below
              // overwrite it with their own type strings, because their cached listings are
              // filtered locally by those values.
              DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypePicture

              // DVR: paging restarts at offset 0 with the spinner, so the first page of the
              // category is requested again.
              if (Utility.getDVRConnectionStatus(requireContext())) {
                FROM = 0
                isShowLoading = true
                callSDCardFileAPI()
              } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                getPictureDataFromNovaTek()
              } else if (Utility.getJeliConnectionStatus(requireContext())) {
                getPictureDataFromJelie()
              } else if (Utility.getX21ConnectionStatus(requireContext())) {
                x21FileType = "Pic"
                DataStoreConstants.getFileType = "Pic"
                // X21: no request is sent. The cached listing is refiltered for "Pic", and a
                // missing or empty cache shows a failure toast instead.
                if (x21FileListJsonArray != null && x21FileListJsonArray!!.length() > 0) {
                  processX21GalleryData(x21FileListJsonArray!!, x21FileType, false)
                } else {
                  UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.something_went_wrong),
                    "failure"
                  )
                }
              } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                // F12F32: the cached playback list is refiltered for the photo type, with the
                // progress dialog shown while it runs.
                if (f12F32JsonObjcet != null) {
                  DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeF12F32Photo
                  processF12F32GalleryData(
                    f12F32JsonObjcet!!,
                    DataStoreConstants.getFileType, true
                  )
                } else {
                  UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.something_went_wrong),
                    "failure"
                  )
                }
              }
            }

            // Videos: getNormalVideo routes by camera type. For X21 it replaces getFileType with
            // "Normal"; for F12F32 it filters by the normal constant set here.
            1 -> {
              if (Utility.getNovaTekConnectionStatus(requireContext()) && !isNovaTekSDCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              if (Utility.getF12F32ConnectionStatus(requireContext()) && !isF12F32SdCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeNormal
              downFileNameArrayList.clear()
              showBottomNavigation()
              DataStoreConstants.galleryFileListList.clear()
              getNormalVideo()
            }

            // Events: getEventsVideo replaces the type with "Event" for X21 and with the F12F32
            // events constant for F12F32 before filtering.
            2 -> {
              if (Utility.getNovaTekConnectionStatus(requireContext()) && !isNovaTekSDCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              if (Utility.getF12F32ConnectionStatus(requireContext()) && !isF12F32SdCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeEvents
              downFileNameArrayList.clear()
              showBottomNavigation()
              DataStoreConstants.galleryFileListList.clear()
              getEventsVideo()
            }

            // Parking: the parking constant stored here is the filter for both F12F32 and X21.
            3 -> {
              if (Utility.getNovaTekConnectionStatus(requireContext()) && !isNovaTekSDCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              if (Utility.getF12F32ConnectionStatus(requireContext()) && !isF12F32SdCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeParking
              downFileNameArrayList.clear()
              showBottomNavigation()
              DataStoreConstants.galleryFileListList.clear()
              getParkingVideo()
            }

            // Time-lapse: reachable only when the strip has five labels, which onCreateView gives
            // every camera type except F12F32.
            4 -> {
              if (Utility.getNovaTekConnectionStatus(requireContext()) && !isNovaTekSDCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              if (Utility.getF12F32ConnectionStatus(requireContext()) && !isF12F32SdCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeTimeLapse
              downFileNameArrayList.clear()
              showBottomNavigation()
              DataStoreConstants.galleryFileListList.clear()
              getTimeLapseVideo()
            }
          }
        }
      })
    fragmentGalleryNewBinding.rcvSdCardDataCategory.setAdapter(sdCardCategoryAdapter)
  }

  // Builds the horizontal local file category list; each category reads the files saved on the phone.
  private fun bindLocalCategoryData() {
    val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
    fragmentGalleryNewBinding.rcvLocalCategory.setLayoutManager(layoutManager)

    val categoryArraylist = ArrayList<LocalFileCategoryModel>()
    for (i in localCategoryName.indices) {
      categoryArraylist.add(LocalFileCategoryModel(localCategoryName[i], i))
    }

    localFileCategoryAdapter = LocalFileCategoryAdapter(
      categoryArraylist,
      object : LocalFileCategoryAdapter.LocalFileCategoryClick {
        // The index selects the local type. switchLocalSelectedValue is stored before the read, so
        // the edit icon and callDeleteFileLocally later use the matching adapter and folder.
        override fun getLocalCategoryClick(categoryName: String, localFileCatId: Int) {
          when (localFileCatId) {
            0 -> {
              switchLocalSelectedValue = DataStoreConstants.galleryFileTypePicture
              showBottomNavigation()
              readGalleryDataLocally(DataStoreConstants.galleryFileTypePicture)
            }

            1 -> {
              switchLocalSelectedValue = DataStoreConstants.galleryFileTypeNormal
              showBottomNavigation()
              readGalleryDataLocally(DataStoreConstants.galleryFileTypeNormal)
            }

            2 -> {
              switchLocalSelectedValue = DataStoreConstants.galleryFileTypeEvents
              showBottomNavigation()
              readGalleryDataLocally(DataStoreConstants.galleryFileTypeEvents)
            }

            3 -> {
              switchLocalSelectedValue = DataStoreConstants.galleryFileTypeParking
              showBottomNavigation()
              readGalleryDataLocally(DataStoreConstants.galleryFileTypeParking)
            }

            4 -> {
              switchLocalSelectedValue = DataStoreConstants.galleryFileTypeTimeLapse
              showBottomNavigation()
              readGalleryDataLocally(DataStoreConstants.galleryFileTypeTimeLapse)
            }
          }
        }
      })
    fragmentGalleryNewBinding.rcvLocalCategory.setAdapter(localFileCategoryAdapter)
  }

    //----------------------------------------------------------------------------------------------
    //--------------------------------- Click listener event ---------------------------------------
    //----------------------------------------------------------------------------------------------

    private fun handelClickEvent() {

        // Local switch: drops any SD card selection, rebuilds the local strip, selects pictures
        // and reads that folder. It then swaps the tab colours and shows the local strip in place
        // of the SD card strip.
        fragmentGalleryNewBinding.switchLocal.setOnClickListener {

            downFileNameArrayList.clear()
            showBottomNavigation()
            bindLocalCategoryData()

            switchSelectedValue             = DataStoreConstants.gallerySwitcLocal
            switchLocalSelectedValue        = DataStoreConstants.galleryFileTypePicture
            DataStoreConstants.galleryDataTabSelected     = DataStoreConstants.gallerySwitcLocal
            // readGalleryDataLocally itself shows rcvLocalData and hides the SD card list, so this
            // handler does not toggle those views.
            readGalleryDataLocally(switchLocalSelectedValue)

            fragmentGalleryNewBinding.switchLocal.setBackgroundResource(R.drawable.gallery_switch_selected_bg)
            fragmentGalleryNewBinding.switchSdCard.setBackgroundResource(R.drawable.local_sdcard_switch_bg)

            fragmentGalleryNewBinding.switchLocal.setTextColor(Color.parseColor("#FF0000"))
            fragmentGalleryNewBinding.switchSdCard.setTextColor(Color.parseColor("#000000"))

            fragmentGalleryNewBinding.localDataCategory.visibility = View.VISIBLE
            fragmentGalleryNewBinding.rcvSdCardDataCategory.visibility = View.GONE

            fragmentGalleryNewBinding.videoBottomLine.visibility = View.INVISIBLE
            fragmentGalleryNewBinding.pictureBottomLine.visibility = View.VISIBLE

            fragmentGalleryNewBinding.lblLocalPicture.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.app_theme_red__color
                )
            )
            fragmentGalleryNewBinding.lblLocalVideo.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
        }

        fragmentGalleryNewBinding.switchSdCard.setOnClickListener {

            // The SD card tab opens only while one of the five camera types reports a connection;
            // otherwise the current tab stays and a warning toast is shown.
            if (Utility.getDVRConnectionStatus(requireContext()) || Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                    requireContext()
                )
                || Utility.getX21ConnectionStatus(requireContext()) || Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                //----------------------- CarKam connected -----------------------------------------
                logStatus.info("CarKam connected on Gallery fragment on switch sd card click")
                bindSdCardCategoryData()
                downFileNameArrayList.clear()
                showBottomNavigation()
                switchSelectedValue                     = DataStoreConstants.gallerySwitchSDCard
                DataStoreConstants.galleryDataTabSelected     = DataStoreConstants.gallerySwitchSDCard

                fragmentGalleryNewBinding.switchSdCard.setBackgroundResource(R.drawable.gallery_switch_selected_bg)
                fragmentGalleryNewBinding.switchLocal.setBackgroundResource(R.drawable.local_sdcard_switch_bg)

                fragmentGalleryNewBinding.switchLocal.setTextColor(Color.parseColor("#000000"))
                fragmentGalleryNewBinding.switchSdCard.setTextColor(Color.parseColor("#FF0000"))

                fragmentGalleryNewBinding.localDataCategory.visibility         = View.GONE
                fragmentGalleryNewBinding.rcvSdCardDataCategory.visibility     = View.VISIBLE
                // The local grid is hidden and the SD card list shown before any loader runs, and
                // each loader then sets the list's visibility from its own result.
                fragmentGalleryNewBinding.rcvLocalData.visibility              = View.GONE
                fragmentGalleryNewBinding.rcvGalleryData.visibility            = View.VISIBLE

                DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypePicture

                if (Utility.getDVRConnectionStatus(requireContext())) {
                    // ---------------------------------- DVR gallery data ---------------------------------- //
                    bindSdCardCategoryData()

                    FROM = 0
                    isShowLoading = true
                    DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypePicture
                    DataStoreConstants.galleryFileListList.clear()
                    callSDCardFileAPI()
                } else if (Utility.getNovaTekConnectionStatus(requireContext())) {

                    // Nova: pictures load only after the SD status reply has marked a card
                    // present.
                    if (!isNovaTekSDCardAvailable) {
                        UITools.displayToast(requireContext(), requireActivity() as Activity, "Please insert SD Card." , "warning")
                        return@setOnClickListener
                    }

                    DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypePicture
                    DataStoreConstants.galleryFileListList.clear()
                    getPictureDataFromNovaTek()
                } else if (Utility.getJeliConnectionStatus(requireContext())) {

                    DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypePicture
                    DataStoreConstants.galleryFileListList.clear()
                    getPictureDataFromJelie()
                } else if (Utility.getX21ConnectionStatus(requireContext())) {
                    val fileType = DataStoreConstants.galleryFileTypePicture
                    DataStoreConstants.getFileType = fileType
                    x21FileType = "Pic"
                    DataStoreConstants.galleryFileListList.clear()

                    // X21: the cached listing is reused if it has entries. With no listing yet,
                    // the tab still switches but shows a failure toast.
                    if (x21FileListJsonArray != null) {
                        if (x21FileListJsonArray!!.length() > 0) {
                            processX21GalleryData(x21FileListJsonArray!!,this.x21FileType,false)
                            return@setOnClickListener
                        }
                    }
                    UITools.displayToast(requireContext(), requireActivity() as Activity, getString(R.string.something_went_wrong) , "failure")

                } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                    // F12F32: both the SD status flag and the cached playback list are required,
                    // and neither request is sent again from here.
                    if (!isF12F32SdCardAvailable) {
                        UITools.displayToast(requireContext(), requireActivity() as Activity, "Please insert SD Card." , "warning")
                        return@setOnClickListener
                    }

                    val fileType = DataStoreConstants.galleryFileTypeF12F32Photo
                    DataStoreConstants.getFileType = fileType
                    DataStoreConstants.galleryFileListList.clear()
                    if (f12F32JsonObjcet != null) {
                        processF12F32GalleryData(f12F32JsonObjcet!!,DataStoreConstants.getFileType,false)
                    } else {
                        UITools.displayToast(requireContext(), requireActivity() as Activity, getString(R.string.something_went_wrong) , "failure")
                    }
                } else {
                    UITools.displayToast(requireContext(), requireActivity() as Activity, getString(R.string.dash_cam_not_connected) , "warning")
                }
            } else {
                UITools.displayToast(requireContext(), requireActivity() as Activity, getString(R.string.dash_cam_not_connected) , "warning")
            }
        }

        // Edit icon: enters selection mode on whichever list is showing, hiding the icon and
        // showing the clear control.
        fragmentGalleryNewBinding.editIcon.setOnClickListener{

            // On the SD card tab a camera must be connected and the list must have entries.
            // parentAdapter is touched inside try because it exists only after a non-empty list
            // has been shown.
            if (switchSelectedValue == DataStoreConstants.gallerySwitchSDCard) {

                if (Utility.getDVRConnectionStatus(requireContext()) || Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                        requireContext()
                    ) || Utility.getX21ConnectionStatus(
                        requireContext()
                    ) || Utility.getF12F32ConnectionStatus(requireContext())
                ) {

                } else {
                    UITools.displayToast(requireContext(), requireActivity() as Activity, getString(R.string.dash_cam_not_connected) , "failure")
                    return@setOnClickListener
                }

                try {
                    if (DataStoreConstants.galleryFileListList.size > 0) {
                        fragmentGalleryNewBinding.tvSelectAll.visibility = View.GONE
                        fragmentGalleryNewBinding.tvClearFilter.visibility = View.VISIBLE
                        fragmentGalleryNewBinding.editIcon.visibility = View.GONE
                        parentAdapter.setEditAble(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@setOnClickListener
            }

            if (switchSelectedValue == DataStoreConstants.gallerySwitcLocal) {
                // On the local tab, pictures use localFileAdapter and every other category uses
                // localVideoAdapter. An empty grid leaves the icon as it was.
                if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypePicture) {
                    println("Tab click  value $switchLocalSelectedValue")
                    try {
                        if (localFileAdapter.itemCount > 0) {
                            fragmentGalleryNewBinding.tvSelectAll.visibility = View.GONE
                            fragmentGalleryNewBinding.tvClearFilter.visibility = View.VISIBLE
                            fragmentGalleryNewBinding.editIcon.visibility = View.GONE
                            localFileAdapter.setEditAble(true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    println("Tab click  value $switchLocalSelectedValue")
                    try {
                        if (localVideoAdapter.itemCount > 0) {
                            fragmentGalleryNewBinding.tvSelectAll.visibility = View.GONE
                            fragmentGalleryNewBinding.tvClearFilter.visibility = View.VISIBLE
                            fragmentGalleryNewBinding.editIcon.visibility = View.GONE
                            localVideoAdapter.setEditAble(true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        logStatus.error("Local video tab icon click " + e.message)
                    }
                }
                return@setOnClickListener
            }
        }

        // Clear control: leaves selection mode on the active adapter and drops the ticked SD card
        // names. localImageArrayList is not cleared here, because the delete button rebuilds it
        // from the adapter before use.
        fragmentGalleryNewBinding.tvClearFilter.setOnClickListener {

            try {
                if (switchSelectedValue == DataStoreConstants.gallerySwitcLocal) {
                    if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypePicture) localFileAdapter.setEditAble(
                        false
                    ) else localVideoAdapter.setEditAble(false)
                } else parentAdapter.setEditAble(false)

                downFileNameArrayList.clear()
                fragmentGalleryNewBinding.tvClearFilter.visibility = View.GONE
                fragmentGalleryNewBinding.tvSelectAll.visibility = View.GONE
                fragmentGalleryNewBinding.editIcon.visibility = View.VISIBLE
                showBottomNavigation()
            } catch (e: Exception) {
                e.printStackTrace()
                logStatus.error("Clear icon click " + e.message)
                fragmentGalleryNewBinding.tvClearFilter.visibility = View.GONE
                fragmentGalleryNewBinding.tvSelectAll.visibility = View.GONE
                fragmentGalleryNewBinding.editIcon.visibility = View.VISIBLE
                showBottomNavigation()
            }
        }

        // Download asks for confirmation first; DownloadConfirmListener receives this fragment.
        fragmentGalleryNewBinding.btnDownload.setOnClickListener {

            UITools.displayAlert(requireContext(),getString(R.string.are_you_sure_download), DownloadConfirmListener(this))
        }

        fragmentGalleryNewBinding.btnDelete.setOnClickListener {

            var selectedFileCount = 0

            // SD card delete: the count shown is the number of ticked names, because the delete
            // list is the same object as the download list.
            if (switchSelectedValue == DataStoreConstants.gallerySwitchSDCard) {
                UITools.displayAlert(requireContext(),getString(R.string.are_you_sure_delete) + " (" + downLoadDeleteFileArrayList.size + ") " + getString(
                    R.string.file_), DeleteConfirmListener(this))
            } else if (switchSelectedValue == DataStoreConstants.gallerySwitcLocal) {

                if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypePicture) {

                    // Rebuilt from the adapter's checked items, so the count in the prompt and the
                    // paths deleted match what the grid shows as ticked.
                    localImageArrayList.clear()

                    for (i in localFileAdapter.getAllCheckedItem()) {
                        println("Selected item ----> $i")
                        localImageArrayList.add(i)
                    }

                    selectedFileCount = localImageArrayList.size

                } else {

                    localImageArrayList.clear()
                    localImageArrayList = ArrayList<String>()

                    for (i in localVideoAdapter.getAllCheckedItem()) {
                        println("Selected item ---->$i")
                        localImageArrayList.add(i)
                    }

                    selectedFileCount = localImageArrayList.size
                }

                //-------------------------------------------------------------------------------
                //-----------------------------  Click Delete Button ----------------------------
                //-------------------------------------------------------------------------------

                UITools.displayAlert(requireContext(), getString(R.string.are_you_sure_delete)+" ("+selectedFileCount+") "+getString(R.string.file_),DeleteLocalConfirmListener(this, Ref.IntRef().also { it.element = selectedFileCount }))
            }
        }
    }

    /**
     * Starts a DVR listing from scratch. It empties the date groups and requests from offset 0,
     * and getPaginationData also clears the shared list, so earlier pages are dropped.
     */
    private fun getSDCardData() {
        galleryDatArrayList = ArrayList()
        FROM = 0
        getPaginationData(true)
        _hasLoadedOnce = false
    }

    /**
     * A retry restarts at offset 0; otherwise the offset moves on by 16. Either way the shared
     * list is cleared first, so only pages fetched after this call are shown.
     */
    private fun getPaginationData(isRetry: Boolean) {

        DataStoreConstants.galleryFileListList.clear()

        mIsLoading = true
        if (isRetry) {
            FROM = 0
            callSDCardFileAPI()
        } else {
            FROM += 16
            callSDCardFileAPI()
        }
    }

    /**
     * Fetches every DVR file of the current category by chaining requests. Each non-empty page is
     * appended and triggers the next request, and the first empty page ends the chain and shows
     * the collected list. With 40 files the requests use from 0, 16, 32 and 48, the pages hold 16,
     * 16, 8 and 0 entries, and all 40 files appear after the fourth reply. A short page does not
     * end the chain by itself.
     */
    fun callSDCardFileAPI() {

        // Only the first request of a chain shows the spinner, because the chain turns
        // isShowLoading off after the first non-empty page.
        if (isShowLoading) {
            Progress.start(requireActivity())
        }

        // Sends action, property (the category from getFileType), format, count, backward and from
        // as query parameters of the Config.cgi path.
        val call = ApiClient.apiService.getGalleryData(
            DIR, DataStoreConstants.getFileType, FORMAT, COUNT, BACKWORD, FROM
        )

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // A page arriving after the view is gone ends the chain here.
                if (_fragmentGalleryNewBinding == null) return

                if (response.isSuccessful) {

                    val responseString = response.body()?.string()!!
                    // The device prefixes the XML file list with "0\nOK\n"
                    if (responseString.contains("0\nOK\n")) {
                        // The prefix is removed before parsing, and XmlUtil.xml2DvrFile turns the
                        // rest into DvrFile entries.
                        val result = XmlUtil.xml2DvrFile(responseString.replace("0\nOK\n", ""))
                        if (result.isNotEmpty()) {
                            // Keep requesting the next page of 16 until an empty page comes back
                            isDataAvailable = true
                            isShowLoading = false
                            FROM += 16
                            DataStoreConstants.galleryFileListList.addAll(result)
                            // The entries are already in the shared list, so clearing the page
                            // list here does not remove them.
                            result.clear()
                            callSDCardFileAPI()
                        } else {
                            isDataAvailable = false
                        }
                    }
                    // Reached for an empty page, or for a reply without the prefix while the flag
                    // is already false. Either way the spinner stops and whatever has been
                    // collected is shown; an empty list ends in the no-record toast.
                    if (!isDataAvailable) {
                        Progress.stop()
                        inflateDataToRcv(DataStoreConstants.galleryFileListList)
                    }
                } else {
                    // An HTTP error stops the spinner without showing the pages collected so far.
                    Progress.stop()
                }
            }

            // A network failure stops the spinner and shows any pages already collected, as long
            // as the view still exists.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.stackTrace
                Progress.stop()
                if (_fragmentGalleryNewBinding != null && DataStoreConstants.galleryFileListList.size > 0) {
                    inflateDataToRcv(DataStoreConstants.galleryFileListList)
                }
            }

        })
    }

    private fun inflateDataToRcvOld(sdCardDataList : List<DvrFile>) {
        isShowLoading = false
        if (sdCardDataList.isNotEmpty()) {
            fragmentGalleryNewBinding.rcvGalleryData.visibility = View.VISIBLE

            _totalRecordsCount = sdCardDataList.size

            if (sdCardDataList.size > totalRecords - 1) {
                isEndReached = false
            } else {
                isEndReached = true
            }

            Handler().postDelayed({
                mIsLoading = false
            }, 1000)

        } else {
            if (FROM == 0) {
                UITools.displayToast(
                    requireActivity(),
                    requireActivity(),
                    getString(R.string.no_record_found_please_check_other_folder),
                    "failure"
                )
                fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE

            }
        }
    }

    private fun formattingDataByDate(list: List<DvrFile>){

        lifecycleScope.launch(Dispatchers.Default) {
            val listSorted = ArrayList<DvrFile>()
            val respListMap = HashMap<String, List<DvrFile>>()
            val dateGroup = groupByDate(list)
            val collection =
                collectionData(
                    list,
                )
            val listOfDates = ArrayList<String>()
            var dvrFileByDateCount: Int

            val galleryList = ArrayList<GalleryParentModel>()

            for (date in dateGroup) {
                println("$date")
                val listOfTheDate = collection[date]!!
                dvrFileByDateCount = listOfTheDate.size
                println("Date $date----Date wise count -->$dvrFileByDateCount")
                galleryList.add(GalleryParentModel(date, listOfTheDate))
            }

            lifecycleScope.launch(Dispatchers.Main.immediate) {
                galleryDatArrayList = galleryList
            }
        }
    }

    /**
     * Shows a list of DvrFile entries on the SD card tab. It writes the count label, groups the
     * entries by date, builds a new GalleryParentAdapter with a tick callback and attaches it; an
     * empty list hides the list and shows the no-record toast. The X21, F12F32 and JL paths pass
     * reversed lists, and groups and entries keep the order received.
     */
    internal fun inflateDataToRcv(dvrDataList : List<DvrFile>) {
        val fileType = Utility.getSelectedFileType(DataStoreConstants.getFileType)
        // The label is the entry count, a space and the category label from
        // Utility.getSelectedFileType.
        fragmentGalleryNewBinding.tvFileCount.text = "${dvrDataList.size} $fileType"

        if (dvrDataList.isNotEmpty()) {

            try {
                val parentAdapterListData: MutableList<GalleryParentModel> = ArrayList()
                fragmentGalleryNewBinding.rcvGalleryData.visibility = View.VISIBLE
                // collectionDataNew keys each entry by the part of its time before the first space
                // and keeps keys in first-seen order. Entries timed "A 10:00", "B 09:00" and "A
                // 08:00" therefore give group A with two files, followed by group B with one.
                collectionDataNew(
                    dvrDataList,
                ).forEach { (k, v) ->
                    logStatus.info("Gallery Data Date $k ---- Date wise count --> ${v.size}")
                    parentAdapterListData.add(GalleryParentModel(k, v))
                }

                parentAdapter =
                    GalleryParentAdapter(requireContext(), parentAdapterListData, object :
                        GalleryParentAdapter.GetCheckedItem {
                        // Tick callback: a tick adds the name and an untick removes every equal
                        // entry. When the last name goes, selection mode ends and the bottom
                        // navigation returns.
                        override fun getCheckedItem(filename: String, isChecked: Boolean) {
                            if (isChecked) {
                                downFileNameArrayList.add(filename)
                            } else {
                                val iterator = downFileNameArrayList.iterator()
                                while (iterator.hasNext()) {
                                    if (iterator.next() == filename) {
                                        iterator.remove()
                                    }
                                }
                                if (downFileNameArrayList.size == 0) {
                                    fragmentGalleryNewBinding.layoutEditSection.visibility =
                                        View.GONE

                                    showBottomNavigation()

                                    downFileNameArrayList.clear()
                                    parentAdapter.setEditAble(false)
                                }
                            }

                            // While any tick remains, the edit bar stays up and the bottom
                            // navigation stays hidden, so the download and delete buttons remain
                            // reachable.
                            if (downFileNameArrayList.size > 0) {
                                showEditSection()
                                hideBottomNavigation()
                            }

                        }

                    })

                logStatus.info("Generate adapter for recycler view on gallery success 1222")

                // Closes the dialog that the X21 and F12F32 reloads show; the other paths stop the
                // Progress spinner in their own code.
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }

                fragmentGalleryNewBinding.rcvGalleryData.adapter = parentAdapter

            } catch (e: Exception) {
                val message = e.message;
                logStatus.error("Generate exception during binding data to recycler view on gallery :-$message")
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }

        } else {
            // For an empty list the dialog closes, the list is hidden and the no-record toast
            // appears, and the count label above reads 0.
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            UITools.displayToast(
                requireActivity(),
                requireActivity(),
                getString(R.string.no_record_found_please_check_other_folder),
                "failure"
            )
            fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE

        }
    }

    /**
     * Deletes each listed path that still exists. An exception stops the remaining deletions, and
     * any deletion that fails shows a failure toast instead of the success toast.
     */
    fun callDeleteFileLocally(deleteItemCount: Int) {
        // With nothing ticked the method returns silently, without a toast or a refresh.
        if (localImageArrayList.size > 0) {
            var allDeleted = true
            try {
                for (i in localImageArrayList.indices) {
                    val file = File(localImageArrayList[i])
                    if (file.exists()) {
                        if (!file.delete()) allDeleted = false
                    }
                }
            } catch (e: Exception) {
                allDeleted = false
                e.printStackTrace()
                logStatus.error("Unable to delete data locally exception found ${e.printStackTrace()}")
            }
            UITools.displayToast(
                requireActivity(), requireActivity(),
                if (allDeleted) getString(R.string.file_deleted_success_fully) else getString(R.string.something_went_wrong),
                if (allDeleted) "success" else "failure"
            )

            // After deleting, the current local folder is reread and edit mode ends: pictures
            // through readImageLocally, and each video category through readVideoLocally with its
            // own folder. A null folder throws inside the try and is only logged.
            if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypePicture) {
                try {
                    readImageLocally(File(DataStoreConstants.getLocalPictureDir()!!.toURI()))
                    localFileAdapter.setEditAble(false)
                    showBottomNavigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    logStatus.error("Read image from gallery exception found ${e.printStackTrace()}")
                }
            } else if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypeNormal) {
                try {
                    readVideoLocally(File(DataStoreConstants.getLocalVideoDir()!!.toURI()))
                    localVideoAdapter.setEditAble(false)
                    showBottomNavigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    logStatus.error("Read Video(Normal) from gallery exception found ${e.printStackTrace()}")
                }
            } else if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypeEvents) {
                try {
                    readVideoLocally(File(DataStoreConstants.getLocalEventsDir()!!.toURI()))
                    localVideoAdapter.setEditAble(false)
                    showBottomNavigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    logStatus.error("Read Video(Events) from gallery exception found ${e.printStackTrace()}")
                }
            } else if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypeParking) {
                try {
                    readVideoLocally(File(DataStoreConstants.getLocalParkingDir()!!.toURI()))
                    localVideoAdapter.setEditAble(false)
                    showBottomNavigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    logStatus.error("Read Video(Parking) from gallery exception found ${e.printStackTrace()}")
                }
            } else if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypeTimeLapse) {
                try {
                    readVideoLocally(File(DataStoreConstants.getLocalTimeLapseDir()!!.toURI()))
                    localVideoAdapter.setEditAble(false)
                    showBottomNavigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    logStatus.error("Read Video(Timelapse) from gallery exception found ${e.printStackTrace()}")
                }
            }

        }
    }

    /**
     * Each delete request is only queued here. The check below passes once the card has answered
     * every request, and a failed or rejected request shows a failure toast instead of success.
     */
    fun deleteFileFromSDCard() {
        Progress.start(requireActivity())
        var pos = 0
        var answeredCount = 0
        var failedCount = 0

        fun finishDelete() {
            // pos counts loop passes, so this holds once every request has been answered,
            // including for an empty list, where 0 == 0.
            if (answeredCount == pos) {
                Progress.stop()
                UITools.displayToast(
                    requireActivity(),
                    requireActivity(),
                    if (failedCount == 0) getString(R.string.file_deleted_success_fully) else getString(R.string.something_went_wrong),
                    if (failedCount == 0) "success" else "failure"
                )
                // Edit mode ends and the ticked names are cleared before the reload. This also
                // empties downFileNameArrayList, because both names refer to one list.
                parentAdapter.setEditAble(false)
                downLoadDeleteFileArrayList.clear()

                // The reload starts two seconds after the last answer and lists the card from
                // offset 0 with the spinner.
                Handler().postDelayed({
                    // Clear the existing list before reloading it from the SD card
                    DataStoreConstants.galleryFileListList.clear()
                    // Reload from the first entry
                    FROM = 0
                    isShowLoading = true
                    callSDCardFileAPI()
                    showBottomNavigation()
                }, 2000)
            }
        }

        // The answers are counted on the main thread, where the loop below runs.
        fun answered(failed: Boolean) = lifecycleScope.launch(Dispatchers.Main) {
            if (failed) failedCount++
            answeredCount++
            finishDelete()
        }

        // Sends one "del" request per ticked name, with the name as the property value. With three
        // names, where the card answers OK twice and rejects once, pos ends at 3, answeredCount
        // reaches 3 on the third answer, and a failedCount of 1 selects the failure toast.
        for (fileName in downLoadDeleteFileArrayList) {
            pos++

            ApiClient.apiService.deleteFile("del", fileName).enqueue(
                object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // A reply counts as success only when its body contains "0\nOK\n". An HTTP
                        // error has no body here and so counts as failed.
                        answered(response.body()?.string()?.contains("0\nOK\n") != true)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        answered(true)
                    }
                }
            )
        }

        if (pos == 0) finishDelete()
    }


    /**
     * Starts downloading the ticked SD card files. The DVR path enqueues every file at once
     * through kDownloader, each with its own dialog. The other camera types share downloadDialog
     * and fetch one file at a time through continueToDownload, starting at index 0. Each
     * shared-dialog path has a cancel button that clears the ticked names, ends edit mode and
     * shows the cancelled toast.
     */
    fun downLoadFileFromSDCard(){
        downloadFileSuccessCount = 1
        if (Utility.getDVRConnectionStatus(requireContext())) {
            // DVR files of every category are saved into the local picture folder; the later
            // gallery copy still chooses image or video by getFileType.
            val downLoadPathDir = DataStoreConstants.getLocalPictureDir()
            for (fileName in downFileNameArrayList) {
                downloadItemCount++
                val fileNameToSave = fileName.substring(fileName.lastIndexOf("/") + 1)
                val pathOFFile = downLoadPathDir.toString()
                // Each file is saved under the text after the last "/" of its name:
                // "dir/sub/f.mp4" gives "f.mp4". A name without "/" is kept whole, because
                // lastIndexOf returns -1 and the substring starts at 0.
                downloadFileFromSDCARD(fileName,pathOFFile,fileNameToSave,downFileNameArrayList.size)
            }
        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
            kotlinDownloader =
                KDownloader.create(requireActivity())

            downloadFileSuccessCount = 1
            downloadDialog.setCancelable(false)
            downloadDialog.setCanceledOnTouchOutside(false)
            // Style 1 is ProgressDialog.STYLE_HORIZONTAL, the bar that the progress callbacks
            // update; the title starts as 1 / n.
            downloadDialog.setProgressStyle(1)
            downloadDialog.setTitle("File downloading " + downloadFileSuccessCount + " / " + downFileNameArrayList.size)
            downloadDialog.setMessage("Please wait...")

            downloadDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel)
            ) { dialog, which ->

                kotlinDownloader.cancelAll()

                dialog.cancel()
                downloadDialog.dismiss()
                downFileNameArrayList.clear()         // clear download doc Name array
                showBottomNavigation()
                parentAdapter.setEditAble(false)
                showCancelledToast()

            }

            downloadDialog.show()
            // The index is reset to the first ticked file before the chain starts, and each
            // completion or error moves it on.
            downloadFileStartIndex = 0
            continueToDownload()

        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            // JL path: the same dialog setup and chain as Nova; continueToDownload picks its JL
            // branch from the connection check.
            kotlinDownloader =
                KDownloader.create(requireActivity())

            downloadFileSuccessCount = 1
            downloadDialog.setCancelable(false)
            downloadDialog.setCanceledOnTouchOutside(false)
            downloadDialog.setProgressStyle(1)
            downloadDialog.setTitle("File downloading " + downloadFileSuccessCount + " / " + downFileNameArrayList.size)
            downloadDialog.setMessage("Please wait...")

            downloadDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel)
            ) { dialog, which ->

                kotlinDownloader.cancelAll()

                dialog.cancel()
                downloadDialog.dismiss()
                downFileNameArrayList.clear()         // clear download doc Name array
                showBottomNavigation()
                parentAdapter.setEditAble(false)
                showCancelledToast()

            }
            downloadDialog.show()
            downloadFileStartIndex = 0
            continueToDownload()
        }
        else if (Utility.getX21ConnectionStatus(requireContext())) {
            // X21 path: continueToDownload fetches these files through CamWrapper rather than
            // kotlinDownloader, although a new downloader instance is still created here.
            kotlinDownloader =
                KDownloader.create(requireActivity())
            downloadFileSuccessCount = 1
            downloadDialog.setCancelable(false)
            downloadDialog.setCanceledOnTouchOutside(false)
            downloadDialog.setProgressStyle(1)
            downloadDialog.setTitle("File downloading " + downloadFileSuccessCount + " / " + downFileNameArrayList.size)
            downloadDialog.setMessage("Please wait...")

            downloadDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel)
            ) { dialog, which ->

                lifecycleScope.launch(Dispatchers.IO) {
                }

                dialog.cancel()
                downloadDialog.dismiss()
                downFileNameArrayList.clear()         // clear download doc Name array
                showBottomNavigation()
                parentAdapter.setEditAble(false)
                showCancelledToast()

            }

            downloadDialog.show()
            downloadFileStartIndex = 0
            continueToDownload()

        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            // F12F32 path: the same chain, with continueToDownload mapping the F12F32 photo and
            // events types to their folders.
            kotlinDownloader =
                KDownloader.create(requireActivity())

            downloadFileSuccessCount = 1
            downloadDialog.setCancelable(false)
            downloadDialog.setCanceledOnTouchOutside(false)
            downloadDialog.setProgressStyle(1)
            downloadDialog.setTitle("File downloading " + downloadFileSuccessCount + " / " + downFileNameArrayList.size)
            downloadDialog.setMessage("Please wait...")

            downloadDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel)
            ) { dialog, which ->

                kotlinDownloader.cancelAll()

                dialog.cancel()
                downloadDialog.dismiss()
                downFileNameArrayList.clear()         // clear download doc Name array
                showBottomNavigation()
                parentAdapter.setEditAble(false)
                showCancelledToast()

            }
            downloadDialog.show()
            downloadFileStartIndex = 0
            continueToDownload()
        }
    }

    /**
     * Runs one step of the sequential download. While the index is inside the ticked list, it
     * picks the local folder for getFileType and starts that single file; the download's
     * completion or error callback then advances the index and calls back here. When the index
     * equals the list size, it shows the success toast, closes the dialog, clears the ticked names
     * and ends edit mode. With three files the steps use indexes 0, 1 and 2, and the fourth call
     * finishes.
     */
    fun continueToDownload() {
        // Stays unset for an unknown file type, so reading it then throws
        lateinit var downloadDir: File
        if (Utility.getNovaTekConnectionStatus(requireContext())) {
            if (downloadFileStartIndex < downFileNameArrayList.size) {
                val fileName = downFileNameArrayList[downloadFileStartIndex].substring(
                    downFileNameArrayList[downloadFileStartIndex].lastIndexOf("/") + 1
                )
                // Nova and JL categories use the shared type constants, so these five branches
                // cover every category their strips offer.
                when (getFileType) {
                    galleryFileTypePicture -> {
                        DataStoreConstants.getLocalPictureDir()
                    }

                    galleryFileTypeNormal -> {
                        DataStoreConstants.getLocalVideoDir()
                    }

                    galleryFileTypeEvents -> {
                        DataStoreConstants.getLocalEventsDir()
                    }

                    galleryFileTypeTimeLapse -> {
                        DataStoreConstants.getLocalTimeLapseDir()
                    }

                    galleryFileTypeParking -> {
                        DataStoreConstants.getLocalParkingDir()
                    }

                    else -> {
                        null
                    }
                }?.let { downloadDir = it }
                downloadNTKFile(
                    downFileNameArrayList[downloadFileStartIndex],
                    downloadDir.toString(),
                    fileName
                )
            } else if (downloadFileStartIndex == downFileNameArrayList.size) {
                UITools.displayToast(
                    requireActivity(),
                    requireActivity(),
                    getString(R.string.video_download_successfully),
                    "success"
                )

                downloadDialog.dismiss()
                downFileNameArrayList.clear()
                showBottomNavigation()
                parentAdapter.setEditAble(false)
            }
        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            if (downloadFileStartIndex < downFileNameArrayList.size) {
                val fileName = downFileNameArrayList[downloadFileStartIndex].substring(
                    downFileNameArrayList[downloadFileStartIndex].lastIndexOf("/") + 1
                )
                when (getFileType) {
                    galleryFileTypePicture -> {
                        DataStoreConstants.getLocalPictureDir()
                    }

                    galleryFileTypeNormal -> {
                        DataStoreConstants.getLocalVideoDir()
                    }

                    galleryFileTypeEvents -> {
                        DataStoreConstants.getLocalEventsDir()
                    }

                    galleryFileTypeTimeLapse -> {
                        DataStoreConstants.getLocalTimeLapseDir()
                    }

                    galleryFileTypeParking -> {
                        DataStoreConstants.getLocalParkingDir()
                    }

                    else -> {
                        null
                    }
                }?.let { downloadDir = it }

                downloadNTKFile(
                    downFileNameArrayList[downloadFileStartIndex],
                    downloadDir.toString(),
                    fileName
                )
            } else if (downloadFileStartIndex == downFileNameArrayList.size) {
                UITools.displayToast(
                    requireActivity(),
                    requireActivity(),
                    getString(R.string.video_download_successfully),
                    "success"
                )

                downloadDialog.dismiss()
                downFileNameArrayList.clear()
                showBottomNavigation()
                parentAdapter.setEditAble(false)
            }
        } else if (Utility.getX21ConnectionStatus(requireContext())) {
            if (downloadFileStartIndex < downFileNameArrayList.size) {
                when (getFileType) {
                    // X21 categories store their own strings in getFileType. "Pic" and the empty
                    // string therefore map to pictures, "Normal" to videos and "Event" to events,
                    // alongside the shared constants.
                    galleryFileTypePicture, "Pic", "" -> {
                        DataStoreConstants.getLocalPictureDir()
                    }

                    galleryFileTypeNormal, "Normal" -> {
                        DataStoreConstants.getLocalVideoDir()
                    }

                    galleryFileTypeEvents, "Event" -> {
                        DataStoreConstants.getLocalEventsDir()
                    }

                    galleryFileTypeTimeLapse -> {
                        DataStoreConstants.getLocalTimeLapseDir()
                    }

                    galleryFileTypeParking -> {
                        DataStoreConstants.getLocalParkingDir()
                    }

                    else -> {
                        null
                    }
                }?.let { downloadDir = it }
                // X21 uses the listed entry unchanged, both as the source and as the file name,
                // and CamWrapper is pointed at the folder before each file.
                val fileName = downFileNameArrayList[downloadFileStartIndex]
                CamWrapper.getInstance().SetGPCamSetDownloadPath(downloadDir.toString())
                downloadX21File(
                    downFileNameArrayList[downloadFileStartIndex],
                    downloadDir.toString(),
                    fileName
                )
            } else if (downloadFileStartIndex == downFileNameArrayList.size) {
                // The finish step is posted to the main thread because it touches the dialog and
                // views.
                lifecycleScope.launch(Dispatchers.Main) {
                    UITools.displayToast(
                        requireActivity(),
                        requireActivity(),
                        getString(R.string.video_download_successfully),
                        "success"
                    )

                    downloadDialog.dismiss()
                    downFileNameArrayList.clear()
                    showBottomNavigation()
                    parentAdapter.setEditAble(false)

                }
            }
        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            if (downloadFileStartIndex < downFileNameArrayList.size) {
                val fileName = downFileNameArrayList[downloadFileStartIndex].substring(
                    downFileNameArrayList[downloadFileStartIndex].lastIndexOf("/") + 1
                )
                when (getFileType) {
                    // F12F32 photos and the shared picture constant both go to the picture folder,
                    // and the F12F32 events type goes to the events folder.
                    galleryFileTypePicture, galleryFileTypeF12F32Photo -> {
                        DataStoreConstants.getLocalPictureDir()
                    }

                    galleryFileTypeNormal -> {
                        DataStoreConstants.getLocalVideoDir()
                    }

                    galleryFileTypeF12F32Events -> {
                        DataStoreConstants.getLocalEventsDir()
                    }

                    galleryFileTypeTimeLapse -> {
                        DataStoreConstants.getLocalTimeLapseDir()
                    }

                    galleryFileTypeParking -> {
                        DataStoreConstants.getLocalParkingDir()
                    }

                    else -> {
                        null
                    }
                }?.let { downloadDir = it }

                downloadNTKFile(
                    downFileNameArrayList[downloadFileStartIndex],
                    downloadDir.toString(),
                    fileName
                )
            } else if (downloadFileStartIndex == downFileNameArrayList.size) {
                UITools.displayToast(
                    requireActivity(),
                    requireActivity(),
                    getString(R.string.video_download_successfully),
                    "success"
                )
                downloadDialog.dismiss()
                downFileNameArrayList.clear()
                showBottomNavigation()
                parentAdapter.setEditAble(false)
            }
        }
    }




    /**
     * Downloads one X21 file through CamWrapper. The result callback gets JSON with status and
     * message; on 200 the message holds the path of the saved file, which is copied into the phone
     * gallery as image or video, and the chain then moves to the next index on the main thread.
     * Any other status closes the dialog, ends edit mode and stops the chain without advancing the
     * index.
     */
    private fun downloadX21File(
        downloadFilename: String,
        pathWhereToSave: String,
        fileName: String,
    ) {
        var fileDownloadName = ""
        CamWrapper.getInstance().SMDownloadFile(
            downloadFilename,
            { response ->
                val jsonObject = Gson().fromJson(response, JsonObject::class.java)
                val status = jsonObject["status"].asInt
                val message = jsonObject["message"]
                if (status == 200) {
                    if (message != null) {
                        try {
                            logStatus.info("X21 file download successful response:->$message")
                            fileDownloadName = message.toString().substringAfterLast("/")
                            // Pictures are recognised by the shared picture constant, the empty
                            // string or "Pic"; every other type is copied as video.
                            if (getFileType == galleryFileTypePicture || getFileType == "" || getFileType == "Pic"
                            ) {
                                logStatus.info("Start to copy image to phone gallery")
                                // Gson's toString of a string element keeps the surrounding
                                // quotes, so they are stripped to get a usable file path.
                                saveImageToGallery(
                                    requireContext(),
                                    message.toString().removePrefix("\"").removeSuffix("\""),
                                    fileDownloadName.trim(*charArrayOf())
                                )
                            } else {
                                logStatus.info("Start to copy video file to phone gallery")
                                saveVideoToPhoneGallery(
                                    requireContext(),
                                    message.toString().removePrefix("\"").removeSuffix("\""),
                                    fileDownloadName.trim(*charArrayOf())
                                )
                            }
                            lifecycleScope.launch(Dispatchers.Main) {
                                downloadFileStartIndex++
                                continueToDownload()
                            }
                        } catch (e: Exception) {
                            logStatus.error("X21 download failed file name $fileName")
                            logStatus.error("X21 download failed file exception ${e.message}")
                        }
                    }
                } else {
                    logStatus.error("X21 Download api Response failure:$message")
                    lifecycleScope.launch(Dispatchers.Main) {
                        downloadDialog.dismiss()
                    }
                    showBottomNavigation()
                    parentAdapter.setEditAble(false)
                    logStatus.error("X21 download failed file name $fileName")
                }
            },
            { progress ->
                downloadDialog.setProgress(progress.toInt()) // Update the progress value
                println("Gallery Download progress count $progress")
            })
    }

    /**
     * Downloads one file for the Nova, JL and F12F32 paths through kotlinDownloader, saving it as
     * fileName inside pathWhereToSave. On completion it advances the title count and the index and
     * starts the next step, then copies the finished file into the phone gallery as image or video
     * by getFileType. The next download is therefore already queued while this copy runs.
     */
    private fun downloadNTKFile(downloadFilename: String , pathWhereToSave : String, fileName : String){
        val downloadRequest = kotlinDownloader
                .newRequestBuilder(downloadFilename, pathWhereToSave, fileName)
                        .tag("TAG").build()

        kotlinDownloader.enqueue(downloadRequest,object : DownloadRequest.Listener {
            override fun onStart() {
            }

            override fun onCompleted() {
                downloadFileSuccessCount++
                downloadDialog.setTitle("File downloading ${downloadFileSuccessCount} / ${downFileNameArrayList.size}")
                if (downloadFileStartIndex==downFileNameArrayList.size){
                    UITools.displayToast(requireActivity(), requireActivity(), getString(R.string.file_downloaded_success_fully), "success")
                    downloadDialog.dismiss()
                }
                downloadFileStartIndex=downloadFileStartIndex+1
                continueToDownload()
                if (DataStoreConstants.getFileType==DataStoreConstants.galleryFileTypePicture || DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypeF12F32Photo){
                    saveImageToGallery(requireContext(),
                            "$pathWhereToSave/$fileName",
                            fileName)
                }else{
                    saveVideoToPhoneGallery(requireContext(),
                            "$pathWhereToSave/$fileName",
                            fileName)
                }
            }

            override fun onError(error: String) {
                // A failure is logged and toasted, then the next file is started; the success
                // counter stays where it was.
                logStatus.error("Gallery Fragment ${getString(R.string.file_downloaded_failed)}")
                UITools.displayToast(requireActivity(), requireActivity(), getString(R.string.file_downloaded_failed), "failure")
                downloadFileStartIndex=downloadFileStartIndex+1
                continueToDownload()
            }

            override fun onProgress(value: Int) {
                // Progress values go straight to the shared dialog's bar.
                downloadDialog.progress = value
            }

            override fun onPause() {
            }

        })

    }

    private fun downloadFileFromSDCARD(downloadFilename: String, pathWhereToSave : String, fileName: String , downLoadSuccess : Int) {
        // The dialog cannot be cancelled by the user. Only the completion and error callbacks below
        // dismiss it.
        val dialog = ProgressDialog(context)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        dialog.setTitle("File downloading ${downFileNameArrayList.size}")
        dialog.setMessage("Please wait")
        dialog.show()

        // The request URL is the DVR base URL without its trailing slash, followed by the listed
        // name, so a base ending in "/" and a name starting with "/" join with a single slash.
        val downloadRequest = kDownloader
            .newRequestBuilder("${NetworkModule.dvrBaseUrl.trimEnd('/')}$downloadFilename", pathWhereToSave, fileName)
            .tag("TAG")
            .build()
        // Completion copies the file into the phone gallery but leaves the ticked names and edit
        // mode as they are. An error logs the message and shows a failure toast.
        kDownloader.enqueue(downloadRequest,
            onProgress = {
                dialog.progress = it
            },
            onCompleted = {
                dialog.dismiss()
                if (DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypePicture || DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypeF12F32Photo) {
                    saveImageToGallery(requireContext(), "$pathWhereToSave/$fileName", fileName)
                } else {
                    saveVideoToPhoneGallery(requireContext(), "$pathWhereToSave/$fileName", fileName)
                }
            },
            onError = {
                dialog.dismiss()
                logStatus.error("Gallery Fragment ${getString(R.string.file_downloaded_failed)} $it")
                UITools.displayToast(requireActivity(), requireActivity(), getString(R.string.file_downloaded_failed), "failure")
            })
    }

    /**
     * Shows the local grid in place of the SD card list and reads the folder that matches the
     * given type. Each folder is read inside its own try, so a missing folder or a read error is
     * only logged and the grid keeps its previous content. At most one branch matches, and an
     * unknown type reads nothing.
     */
    private fun readGalleryDataLocally(_localDataFileType: String) {
        val localDataFileType = _localDataFileType
        fragmentGalleryNewBinding.rcvLocalData.visibility = View.VISIBLE
        fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE

        if (localDataFileType == DataStoreConstants.galleryFileTypePicture) {
            try {
                val folder =
                    DataStoreConstants.getLocalPictureDir()
                readImageLocally(File(folder.toURI()))
            } catch (e: Exception) {
                logStatus.error("Exception found getting Picture Data ${e.message}")
            }
        }

        if (localDataFileType == DataStoreConstants.galleryFileTypeNormal) {
            try {
                val folder = DataStoreConstants.getLocalVideoDir()
                    readVideoLocally(File(folder!!.toURI()))
            } catch (e: Exception) {
                logStatus.error("Exception found getting video normal ${e.message}")
            }
        }
        if (localDataFileType == DataStoreConstants.galleryFileTypeEvents) {
            try {
                val folder = DataStoreConstants.getLocalEventsDir()
                readVideoLocally(File(folder!!.toURI()))
            } catch (e: Exception) {
                logStatus.error("Exception found getting video events ${e.message}")
            }
        }
        if (localDataFileType == DataStoreConstants.galleryFileTypeParking) {
            try {
                val folder = DataStoreConstants.getLocalParkingDir()
                readVideoLocally(File(folder!!.toURI()))
            } catch (e: Exception) {
                logStatus.error("Exception found getting video onParking ${e.message}")
            }
        }
        if (localDataFileType == DataStoreConstants.galleryFileTypeTimeLapse) {
            try {
                val folder =
                    DataStoreConstants.getLocalTimeLapseDir()
                readVideoLocally(File(folder!!.toURI()))
            } catch (e: Exception) {
                logStatus.error("Exception found getting video onTimelapse ${e.message}")
            }
        }
    }

    /**
     * Fills the picture grid from one folder. Files ending in .jpg, .JPG or .mp4 become unticked
     * LocalFileModel entries in a new LocalFileAdapter on a three-column grid. listFiles returns
     * null for a path that is not a readable directory; that case and an empty folder hide the
     * grid and show the no-record toast and a zero count.
     */
    private fun readImageLocally(root: File) {
        println("Local Tab selected $switchLocalSelectedValue")

        val allImageFile = ArrayList<LocalFileModel>()
        val allFile = ArrayList<File>()
        val allFiles = root.listFiles()
        if (allFiles != null && allFiles.size > 0) {
            for (f in allFiles) {
                if (f.name.endsWith(".jpg") || f.name.endsWith(".mp4") || f.name.endsWith(
                        ".JPG"
                    )
                )
                {
                    allImageFile.add(
                        LocalFileModel(
                            f.absolutePath,
                            0,
                            false
                        )
                    )
                    allFile.add(f.absoluteFile)
                }
            }
            // The count label uses allFiles.size, the number of folder entries before the
            // extension filter, followed by the category label.
            fragmentGalleryNewBinding.tvFileCount.text=allFiles.size.toString()+Utility.getLocalSelectedFileType(switchLocalSelectedValue)
            localFileAdapter =
                LocalFileAdapter(allImageFile, object : LocalFileAdapter.LocalFileCheckListener {
                    override fun checkChangeListener(
                        filename: String,
                        isChecked: Boolean,
                        localImageFileModel: LocalFileModel
                    ) {
                        // The tick callback mirrors ticks into localImageArrayList and into the
                        // model's isSelected. Unticking the last file ends edit mode, and any
                        // remaining tick shows the edit bar.
                        if (isChecked) {
                            localImageArrayList.add(filename)
                            localImageFileModel.isSelected = true
                        } else {
                            localImageFileModel.isSelected = false
                            val iterator = localImageArrayList.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next() == filename) {
                                    iterator.remove()
                                }
                            }
                            if (localImageArrayList.size == 0) {
                                localImageArrayList.clear()
                                showBottomNavigation()
                                localFileAdapter.setEditAble(false)
                            }
                        }

                        if (localImageArrayList.size > 0) {
                            showEditSection()
                            hideBottomNavigation()
                        }
                    }
                })
            fragmentGalleryNewBinding.rcvLocalData.layoutManager = GridLayoutManager(requireActivity(), 3)
            fragmentGalleryNewBinding.rcvLocalData.visibility = View.VISIBLE
            fragmentGalleryNewBinding.rcvLocalData.adapter = localFileAdapter
        } else {
            fragmentGalleryNewBinding.rcvLocalData.visibility = View.GONE
            UITools.displayToast(requireActivity(),requireActivity(),
                getString(R.string.no_record_found_please_check_other_folder),"failure")
            fragmentGalleryNewBinding.tvFileCount.text="0 "+Utility.getLocalSelectedFileType(switchLocalSelectedValue)
        }

    }

    /**
     * Fills the video grid from one folder in the same way, but matches names that contain .mp4,
     * .MP4, .MOV or .avi anywhere, so "clip.mp4.part" is listed too. Tapping an item stores its
     * path in DataStoreConstants.videoPlayPath and opens VideoPlayerActivity.
     */
    private fun readVideoLocally(rootDirectory: File) {
        println("Local Tab selected $switchLocalSelectedValue")
        val imageList = ArrayList<LocalVideoModel>()
        val videoList = ArrayList<File>()
        val allVideoFile = rootDirectory.listFiles()
        if (allVideoFile != null && allVideoFile.size > 0) {
            for (f in allVideoFile) {

                if (f.name.contains(".mp4") || f.name.contains(".MP4") || f.name.contains(
                        ".MOV"
                    ) || f.name.contains(".avi")
                ) {
                    imageList.add(
                        LocalVideoModel(
                            f.absolutePath,
                            0,
                            false
                        )
                    )
                    videoList.add(f.absoluteFile)
                }


            }

            fragmentGalleryNewBinding.tvFileCount.text=allVideoFile.size.toString()+Utility.getLocalSelectedFileType(switchLocalSelectedValue)

            localVideoAdapter = LocalVideoAdapter(
                imageList,
                object : LocalVideoAdapter.LocalVideoCheckBoxListener {
                    override fun checkBoxCheckChange(
                        filename: String,
                        isChecked: Boolean,
                        localVideoModel: LocalVideoModel
                    ) {
                        if (isChecked) {
                            localVideoModel.isSelected = true
                            localImageArrayList.add(filename)
                        } else {
                            localVideoModel.isSelected = false
                            val iterator = localImageArrayList.iterator()
                            while (iterator.hasNext()) {
                                // Unticking removes every stored path that contains the given
                                // name, not only an equal one.
                                if (iterator.next().contains(filename)) {
                                    iterator.remove()
                                }
                            }
                            if (localImageArrayList.size == 0) {
                                localImageArrayList.clear()
                                showBottomNavigation()
                                localVideoAdapter.setEditAble(false)
                            }
                        }

                        if (localImageArrayList.size > 0) {
                            showEditSection()
                            hideBottomNavigation()
                        }

                    }

                    override fun onItemClick(filename: String) {
                        DataStoreConstants.videoPlayPath = filename
                        UITools.switchActivity(
                            requireActivity(),
                            VideoPlayerActivity::class.java,
                            false
                        )
                    }
                })
            fragmentGalleryNewBinding.rcvLocalData.layoutManager = GridLayoutManager(requireActivity(), 3)
            fragmentGalleryNewBinding.rcvLocalData.visibility = View.VISIBLE
            fragmentGalleryNewBinding.rcvLocalData.adapter = localVideoAdapter
        } else {
            fragmentGalleryNewBinding.tvFileCount.text="0 "+Utility.getLocalSelectedFileType(switchLocalSelectedValue)
            UITools.displayToast(requireActivity(),requireActivity(),
                getString(R.string.no_record_found_please_check_other_folder),"failure")
            fragmentGalleryNewBinding.rcvLocalData.visibility = View.GONE
        }
    }

    private fun groupByDateNew(dateList: List<DvrFile>): List<String> {
        return dateList.map { e ->
            e.time.split(" ")[0]
        }.distinct()
    }

    /**
     * Groups entries by the text before the first space of their time. mutableMapOf keeps
     * insertion order, so groups appear in the order their first entry was seen, and a time
     * without a space is used whole as the key.
     */
    private fun collectionDataNew(dvrFileModelList: List<DvrFile>): Map<String, List<DvrFile>> {
        val map = mutableMapOf<String, MutableList<DvrFile>>()
        dvrFileModelList.forEach { video ->
            val date = video.time.split(" ")[0]
            map.getOrPut(date) { mutableListOf() }.add(video)
        }
        return map
    }

    // Distinct dates (the part of the time before the first space), in first-seen order
    private fun groupByDate(list: List<DvrFile>): List<String> {
        val dates = mutableListOf<String>()
        for (file in list) {
            val date = file.time.split(" ")[0]
            if (!dates.contains(date)) {
                dates.add(date)
            }
        }
        return dates
    }

    private fun collectionData(list: List<DvrFile>): Map<String, List<DvrFile>> {
        val map = HashMap<String, MutableList<DvrFile>>()
        for (file in list) {
            val date = file.time.split(" ")[0]
            var files: MutableList<DvrFile> = ArrayList()
            if (map[date] != null) {
                files = map[date]!!
                files.add(file)
                map[date] = files
            } else {
                files.add(file)
                map[date] = files
            }
            map[date] = files
        }
        return map
    }

    /**
     * Both navigation helpers cast the stored activity to DashboardActivity.
     */
    fun hideBottomNavigation() {
        (activity as DashboardActivity).hideNavigationBottomView()
    }

    /**
     * Besides restoring the bottom navigation, this resets the selection controls: the edit bar,
     * clear control and select-all are hidden and the edit icon is shown. Most code that leaves
     * selection mode calls it.
     */
    fun showBottomNavigation() {
        (activity as DashboardActivity).showNavigationBottomView()
        fragmentGalleryNewBinding.layoutEditSection.visibility = View.GONE
        fragmentGalleryNewBinding.tvClearFilter.visibility = View.GONE
        fragmentGalleryNewBinding.tvSelectAll.visibility = View.GONE
        fragmentGalleryNewBinding.editIcon.visibility = View.VISIBLE
    }

    fun showEditSection() {
        fragmentGalleryNewBinding.layoutEditSection.visibility = View.VISIBLE

        // Files on the SD card can be downloaded here (and deleted on the DVR), and any other
        // source can only be deleted.
        if (switchSelectedValue == DataStoreConstants.gallerySwitchSDCard) {
            fragmentGalleryNewBinding.btnDownload.visibility = View.VISIBLE
            fragmentGalleryNewBinding.btnDelete.visibility = if (Utility.getDVRConnectionStatus(requireContext())) View.VISIBLE else View.GONE
        } else {
            fragmentGalleryNewBinding.btnDownload.visibility = View.GONE
            fragmentGalleryNewBinding.btnDelete.visibility = View.VISIBLE
        }
    }

    /*Saving image to gallery*/
    fun saveImageToGallery(context: Context, imagePath: String, imageName: String) {
        // Copies an image file into MediaStore: it inserts a row with the display name and the
        // image/jpeg MIME type, then streams the file into the row's output stream. If insert
        // returns a null URI the copy is skipped, but the completion line is still logged. Any
        // exception, such as a missing file, is logged and swallowed.
        try {
            logStatus.info("Save to phone gallery image path " + imagePath)
            logStatus.info("Save to phone gallery image name " + imageName)
            val imageFile = File(imagePath)
            val values = android.content.ContentValues().apply {
                put(
                    android.provider.MediaStore.Images.Media.DISPLAY_NAME,
                    imageName
                )
                put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }

            val contentResolver = context.contentResolver
            val uri =
                contentResolver.insert(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )

            uri?.let {
                // Open an OutputStream to write the image data to the media store
                val outputStream = contentResolver.openOutputStream(it)
                outputStream?.use { stream ->
                    // Copy the image file to the output stream
                    FileInputStream(imageFile).use { input -> input.copyTo(stream) }
                }
            }
            logStatus.info("Copy Image to phone gallery completed")
        } catch (e: Exception) {
            logStatus.error("Exception getting to save image gallery " + e.message)
        }
    }

    private fun saveVideoToPhoneGallery(context: Context, imagePath: String, imageName: String) {
        // The same copy into the MediaStore video collection. The MIME type is always video/mp4,
        // whatever the file's extension.
        try {
            logStatus.info("Copy file to phone gallery start $imagePath")
            val imageFile = File(imagePath)
            val values = android.content.ContentValues().apply {
                put(
                    android.provider.MediaStore.Video.Media.DISPLAY_NAME,
                    imageName
                )
                put(android.provider.MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            }
            val contentResolver = context.contentResolver
            val uri =
                contentResolver.insert(
                    android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values
                )

            uri?.let {
                // Open an OutputStream to write the video data to the media store
                val outputStream = contentResolver.openOutputStream(it)
                outputStream?.use { stream ->
                    // Copy the video file to the output stream
                    FileInputStream(imageFile).use { input -> input.copyTo(stream) }
                }
            }
            logStatus.info("Copy file to phone gallery completed")
        }catch (e: Exception) {
            logStatus.error("Exception in saveVideoToPhoneGallery() : " + e.message)
        }

    }

    /**
     * Starts the Nova picture load: the spinner goes on, a list holder is created for the
     * callbacks, and the camera query runs through NetworkUtil.forceWifiNet.
     * NovaPictureDataCallback continues from there, so this method returns before any data
     * arrives.
     */
    fun getPictureDataFromNovaTek() {
        try {
            Progress.start(requireContext())
            // The list is filled inside the callbacks, so it must outlive this call.
            val collectionData = Ref.ObjectRef<MutableList<CamFileALLFileBean>>()
            collectionData.element = mutableListOf()
            NetworkUtil.bindProcess2Wifi()
            NetworkUtil.forceWifiNet {
                manager = DashCamManagerUtil.getInstance()
                    .createManager("dashcam_type_nova") as NovaManager
                manager.startNovaServices(activity)
                // Cleared before the query so that only the MAC in this reply can mark the camera
                // as mapped.
                isDeviceAdded = false
                // The reply is the camera's MAC address: NovaPictureDataCallback checks it against
                // the mapped devices and then asks for the picture list.
                manager.getDashCamInfo(6857, TimeoutNetCallBack(NovaPictureDataCallback(this@GalleryFragmentNew, collectionData)))
            }
        } catch (e: Exception) {
            // Only exceptions thrown while starting the request land here; failures reported later
            // go to the callback.
            logStatus.error("getPictureDataFromNovaTek exception " + e + " ")
            e.printStackTrace()
            lifecycleScope.launch(Dispatchers.Main) {
                UITools.displayToast(requireContext(), requireActivity(), getString(R.string.unable_to_get_picture_file), "failure")
            }
        }
    }

    /**
     * Loads JL pictures after a device check. It asks the camera for its MAC_ADDRESS topic and
     * compares it with the mapped devices; only a match starts the spinner and requests the file
     * list with type 3, handled by JelieFileListCallback, while the video getters pass 1, 2, 4 and
     * 5 to the same call. An unmapped camera gets the wrong-device alert.
     */
    fun getPictureDataFromJelie() {
        logStatus.info("getPictureDataFromJelie function enter")
        try {
            jlManager = DashCamManagerUtil.getInstance()
                .createManager("dashcam_type_jl") as JlManager
            jlManager.startJLServices(requireContext())
            isDeviceAdded = false
            jlManager.getDeviceTopicInfo(requireContext(), "MAC_ADDRESS", TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    macAddresses = response.toString()
                    logStatus.info("Device Topic Info service successfully $response")
                    if(!GlobalConstants.mappedDeviceList.isNullOrEmpty()) {
                        GlobalConstants.mappedDeviceList.forEachIndexed { _, deviceItem ->
                            if (deviceItem.mac == macAddresses) {
                                isDeviceAdded = true
                                // A match also clears DataStoreConstants.filteredNodeList.
                                DataStoreConstants.filteredNodeList.clear()
                            }
                        }
                    }

                    if(isDeviceAdded) {
                        Progress.start(requireContext())
                        jlManager.getAllFileList(requireContext(), 3, TimeoutNetCallBack(JelieFileListCallback(this@GalleryFragmentNew)))
                    }else{
                        UITools.displayAlertForWrongDeviceConnection(requireContext(), ProgressStopClickListener())
                    }
                }

                override fun onResponseError(response: Any?) {
                    // A failed MAC query stops the spinner and is only logged; no list or toast
                    // follows.
                    Progress.stop()
                    logStatus.error("Error on getting MAC Address from Jelly Service in PlayBack. $response")
                }

            }))
        } catch (e: Exception) {
            Progress.stop()
            logStatus.info("getPictureDataFromJelie api exception found " + e.message)
            UITools.displayToast(requireContext(), requireActivity(), e.toString(), "failure")
        }
    }

    /**
     * Loads the normal videos of the connected camera. Nova and JL ask the camera, while X21 and
     * F12F32 refilter the listing cached from the first load. For X21 the type becomes "Normal",
     * and an empty or missing cache shows a failure toast.
     */
    fun getNormalVideo() {

        if (Utility.getNovaTekConnectionStatus(
                requireContext()
            )
        ) {

            getNovatekVideo(Constant.FileType.Normal)

        } else if (Utility.getJeliConnectionStatus(
                requireContext()
            )
        ) {
            getJeliVideo(1)
        } else if (Utility.getX21ConnectionStatus(
                requireContext()
            )
        ) {

            x21FileType = "Normal"

            DataStoreConstants.getFileType = "Normal"

            x21FileListJsonArray?.let {
                if (it.length() > 0) {
                    processX21GalleryData(it, x21FileType, true)
                    return
                }
            }
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else if (Utility.getF12F32ConnectionStatus(
                requireContext()
            )
        ) {

            // F12F32 filters by whatever getFileType holds, which the videos click has just set to
            // the normal constant.
            f12F32JsonObjcet?.let {

                processF12F32GalleryData(it, DataStoreConstants.getFileType, true)
            } ?: UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else UITools.displayToast(
            requireContext(),
            requireActivity(),
            getString(R.string.dash_cam_not_connected),
            "warning"
        )
    }


    /**
     * Loads event videos with the same routing as getNormalVideo, using "Event" as the X21 type
     * and the F12F32 events constant as the F12F32 filter.
     */
    fun getEventsVideo() {

        if (Utility.getNovaTekConnectionStatus(
                requireContext()
            )
        ) {
            getNovatekVideo(Constant.FileType.Event)
        } else if (Utility.getJeliConnectionStatus(
                requireContext()
            )
        ) {
            getJeliVideo(2)
        } else if (Utility.getX21ConnectionStatus(
                requireContext()
            )
        ) {

            x21FileType = "Event"

            DataStoreConstants.getFileType = "Event"

            x21FileListJsonArray?.let {
                if (it.length() > 0) {
                    processX21GalleryData(it, x21FileType, true)
                    return
                }
            }
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else if (Utility.getF12F32ConnectionStatus(
                requireContext()
            )
        ) {

            DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeF12F32Events

            f12F32JsonObjcet?.let {

                processF12F32GalleryData(it, DataStoreConstants.getFileType, true)
            } ?: UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else {

            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.dash_cam_not_connected),
                "warning"
            )
        }

    }


    /**
     * Loads parking videos. X21 and F12F32 both filter by the shared parking constant, which the
     * category click has already stored in getFileType.
     */
    fun getParkingVideo() {

        if (Utility.getNovaTekConnectionStatus(
                requireContext()
            )
        ) {
            getNovatekVideo(Constant.FileType.Parking)
        } else if (Utility.getJeliConnectionStatus(
                requireContext()
            )
        ) {
            getJeliVideo(4)
        } else if (Utility.getF12F32ConnectionStatus(
                requireContext()
            )
        ) {
            f12F32JsonObjcet?.let {

                processF12F32GalleryData(it, DataStoreConstants.getFileType, true)
            } ?: UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else if (Utility.getX21ConnectionStatus(
                requireContext()
            )
        ) {

            x21FileType = DataStoreConstants.galleryFileTypeParking

            DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeParking

            x21FileListJsonArray?.let {
                if (it.length() > 0) {
                    processX21GalleryData(it, x21FileType, true)
                    return
                }
            }
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else UITools.displayToast(
            requireContext(),
            requireActivity(),
            getString(R.string.dash_cam_not_connected),
            "warning"
        )
    }

    /**
     * Loads time-lapse videos. The X21 filter is the shared time-lapse constant; the F12F32 branch
     * filters by getFileType, although the F12F32 strip has no time-lapse label.
     */
    fun getTimeLapseVideo() {
        if (Utility.getNovaTekConnectionStatus(
                requireContext()
            )
        ) {
            getNovatekVideo(Constant.FileType.Lapse)
        } else if (Utility.getJeliConnectionStatus(
                requireContext()
            )
        ) {
            getJeliVideo(5)
        } else if (Utility.getX21ConnectionStatus(
                requireContext()
            )
        ) {

            x21FileType = DataStoreConstants.galleryFileTypeTimeLapse

            DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeTimeLapse

            x21FileListJsonArray?.let {
                if (it.length() > 0) {
                    processX21GalleryData(it, x21FileType, true)
                    return
                }
            }
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else if (Utility.getF12F32ConnectionStatus(
                requireContext()
            )
        ) {

            f12F32JsonObjcet?.let {

                processF12F32GalleryData(it, DataStoreConstants.getFileType, true)
            } ?: UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else UITools.displayToast(
            requireContext(),
            requireActivity(),
            getString(R.string.dash_cam_not_connected),
            "warning"
        )

    }

    /**
     * Second step of the Nova video load, reached once recording is known to be off. setNovaMode
     * is sent first, and on success getAllFileList fills a new list through VideoFileListCallback.
     * A mode error stops the spinner and hands recovery to handleSetNovaModeError on the main
     * thread.
     */
    fun requestVideoFileType(fileType: Constant.FileType) {
        val azDomeVideoGalleryFileList = ArrayList<CamFileALLFileBean>()
        // Switch the camera mode first, then request the file list of the given type
        manager.setNovaMode(
            3001,
            2,
            TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    manager.getAllFileList(
                        fileType, TimeoutNetCallBack(VideoFileListCallback(
                            azDomeVideoGalleryFileList,
                            this@GalleryFragmentNew,
                            fileType
                        ))
                    )
                }

                override fun onResponseError(error: Any?) {
                    Progress.stop()
                    logStatus.error("Set nova mode onresponse error $error")
                    lifecycleScope.launch(Dispatchers.Main) {
                        handleSetNovaModeError(this@GalleryFragmentNew)
                    }

                }

            })
        )

    }

    /**
     * First step of the Nova video load: a new manager, the spinner, then a record-state query. A
     * true reply stops recording before requestVideoFileType runs, and false goes straight there.
     * A reply that is not a Boolean throws inside the try, which stops the spinner and hides the
     * list.
     */
    fun getNovatekVideo(fileType: Constant.FileType) {
        manager = DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
        manager.startNovaServices(requireContext())

        Progress.start(requireContext())

        manager.getNovaRecordState(TimeoutNetCallBack(object : NetCallBack {
            override fun onResponseSuccess(response: Any) {
                try {
                    if (response as Boolean) {
                        // The camera is recording: stop it before asking for the file list
                        manager.stopRecord(
                            2001,
                            TimeoutNetCallBack(object : NetCallBack {
                                override fun onResponseSuccess(stopResponse: Any?) {
                                    requestVideoFileType(fileType)
                                }

                                override fun onResponseError(stopResponse: Any?) {
                                    Progress.stop()
                                    logStatus.error("Error in Nova Stop Record on gallery page: $stopResponse")
                                }
                            })
                        )
                    } else {
                        logStatus.info("Requesting to get Video File in Novatek")
                        requestVideoFileType(fileType)
                    }
                } catch (e: Exception) {
                    Progress.stop()
                    e.printStackTrace()
                    logStatus.error("Error in Nova Record State on gallery page: " + e.message)
                    lifecycleScope.launch(Dispatchers.Main) {
                        fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE
                    }
                }
            }

            override fun onResponseError(o: Any) {
                Progress.stop()
                logStatus.error("Error in Nova Record State gallery page: $o")
                lifecycleScope.launch(Dispatchers.Main) {
                    fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE
                }
            }
        }))
    }

    /**
     * Loads one JL video category and appends it to the shared list, which the category click has
     * already cleared. Each file_list entry becomes a DvrFile whose name and attr are both the
     * camera's HTTP root plus the entry's f path, with size from s and time from FDate through
     * provideFormattedDate. The list is shown reversed, and a missing or empty file_list hides the
     * list and shows the no-record toast.
     */
    private fun getJeliVideo(videoType: Int) {
        Progress.start(requireContext())
        jlManager.getAllFileList(
            requireContext(),
            videoType,
            TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    Progress.stop()
                    try {
                        println("Jeli Events video Response :---> $response")
                        Progress.stop()
                        if (response != null) {
                            val responseString = response.toString()
                            val jsonObject = JSONObject(responseString)
                            val fileList = jsonObject.optJSONArray("file_list")
                            if (fileList != null) {
                                if (fileList.length() > 0) {
                                    try {
                                        for (i in 0 until fileList.length()) {
                                            val obj = fileList.optJSONObject(i)
                                            val list = DvrFile()
                                            val fullUrl: String = "http://192.168.1.1:8080/" + obj.optString("f")
                                            val waterMarkUrl: String = "http://192.168.1.1:8080/" + obj.optString("f")
                                            list.name = fullUrl
                                            list.format = "VIDEO"
                                            list.size = obj.optString("s")
                                            list.attr = waterMarkUrl
                                            // The provideFormattedDate output contains no space,
                                            // so collectionDataNew uses the whole formatted
                                            // timestamp as the group key.
                                            list.time = provideFormattedDate(obj.optString("FDate"))
                                            list.keyEvent = "0"
                                            DataStoreConstants.galleryFileListList.add(list)
                                        }
                                        println("Jelie ${DataStoreConstants.galleryFileListList.size}")
                                        inflateDataToRcv(DataStoreConstants.galleryFileListList.reversed())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        logStatus.error("Jeli file list parse error:---> ${e.message}")
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            getString(R.string.something_went_wrong),
                                            "failure"
                                        )
                                    }
                                } else {
                                    Progress.stop()
                                    logStatus.info("No Data Found in Events")
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        getString(R.string.no_record_found_please_check_other_folder),
                                        "failure"
                                    )
                                    fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE
                                }
                            } else {
                                Progress.stop()
                                logStatus.info("No Data Found in Events")
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    getString(R.string.no_record_found_please_check_other_folder),
                                    "failure"
                                )
                                fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE
                            }
                        } else {
                            // A null reply is only logged; the spinner has already been stopped
                            // above.
                            logStatus.error("Jeli  video Response null on gallery fragment:---> ")
                        }
                    } catch (e: Exception) {
                        Progress.stop()
                        logStatus.error("Jeli  video Response Error:---> ${e.message}")
                        lifecycleScope.launch(Dispatchers.Main) {
                            fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE
                        }
                    }
                }

                override fun onResponseError(response: Any?) {
                    Progress.stop()
                    logStatus.error("Jeli  video Response Error:---> $response")
                    lifecycleScope.launch(Dispatchers.Main) {
                        fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE
                    }
                }
            })
        )
    }

    /**
     * Splits a timestamp into dash-separated parts: the first four characters, then pairs.
     * "abcdefgh" gives "abcd-ef-gh", an odd tail ends in a single character ("abcdefg" gives
     * "abcd-ef-g"), and exactly four characters come back unchanged. Input shorter than four
     * throws IllegalArgumentException from require, which getJeliVideo's parse try turns into a
     * failure toast.
     */
    fun provideFormattedDate(input: String): String {
        require(input.length >= 4) { "Input string must be at least 4 characters long" }

        val yearPart = input.substring(0, 4)     // First 4 characters -> 2000
        val remainingPart = input.substring(4)   // Rest of the string -> 112523191922

        // Add '-' after every 2 characters in remainingPart
        val formatted = remainingPart.chunked(2).joinToString("-")

        val safeFormatted = if (formatted.isEmpty()) yearPart else "$yearPart-$formatted"

        return safeFormatted // Output: 2000-11-25-23-19-19-22
    }


    override fun onStop() {
        // Every stop hands the camera back to recording through recordingStartWhileExit.
        super.onStop()
        recordingStartWhileExit()
    }

    /**
     * Returns the connected camera to normal operation when the gallery stops. Nova gets a mode
     * change and, on status 0, a start-record command; JL gets a start-record request whose reply
     * counts as started only for status "1"; F12F32 leaves playback through the view model. DVR
     * and X21 get nothing here, and all replies are only logged.
     */
    private fun recordingStartWhileExit() {
        try {
            if (Utility.getNovaTekConnectionStatus(requireContext())) {

                manager = DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
                manager.startNovaServices(activity)
                manager.setNovaMode(
                    3001, 1, TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(outOfPlaybackMode: Any?) {
                            val response: CamListCmdBean = outOfPlaybackMode as CamListCmdBean
                            if (response.status == 0) {
                                logStatus.info("Exit PlayBack Success")
                                manager.startRecord(
                                    2001,
                                    TimeoutNetCallBack(object : NetCallBack {
                                        override fun onResponseSuccess(startResponse: Any?) {
                                            logStatus.info("Nova Recording Started.")
                                        }

                                        override fun onResponseError(startResponse: Any?) {
                                            logStatus.error("Nova Recording Start Failure: $startResponse")
                                        }
                                    })
                                )
                            } else {
                                logStatus.error("Exit PlayBack Failure...")
                            }
                        }

                        override fun onResponseError(outOfPlaybackMode: Any?) {
                            Progress.stop()
                            logStatus.error("Exit PlayBack Failure...")
                        }
                    })
                )

            } else if (Utility.getJeliConnectionStatus(requireContext())) {

                try {
                    jlManager =
                        DashCamManagerUtil.getInstance().createManager("dashcam_type_jl") as JlManager
                    jlManager.startJLServices(requireContext())

                    jlManager.startRecord(
                        requireContext(),
                        true,
                        TimeoutNetCallBack(object : NetCallBack {
                            override fun onResponseSuccess(response: Any?) {
                                val started =
                                    Gson().fromJson(
                                        "$response",
                                        RecordingStatusResponse::class.java
                                    ).status == "1"
                                if (started) {
                                    logStatus.info("Jelly Recording Started.")
                                } else {
                                    logStatus.info("Recording Started Failure of Jelly onStop of Playback Fragment.")
                                }
                            }

                            override fun onResponseError(response: Any?) {
                                logStatus.info("Recording Started Failure of Jelly in onStop of Playback Fragment.")
                            }
                        })
                    )
                } catch (e: Exception) {
                    logStatus.info("Exception  in Recording Started Jelly in onStop of Playback Fragment.")
                }
            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                // When the flag is set the user is going to the full-screen gallery, so playback
                // mode is left on. onPause makes the same check, so the exit is sent here only
                // when onPause has not already sent it.
                if (!GlobalConstants.goToGalleryFullScreen && !isF12F32ExitSent) {
                    logStatus.info("F12F32 Exit From Gallery recordingStartWhileExit() . . . ")
                    galleryViewModel.exitF12F32Playback()
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in onStop() of Play Back " + e.message)
        }
    }

    /**
     * Stops the spinner and halts camera work tied to this screen. X21 thumbnail loading stops and
     * queued commands are cleared; F12F32 leaves playback unless the user is heading to the
     * full-screen gallery, and the exit is flagged so that onStop does not repeat it.
     */
    override fun onPause() {
        super.onPause()
        Progress.stop()
        if (Utility.getX21ConnectionStatus(requireContext())) {
            CamWrapper.getInstance().SMStopThumbnail()
            CamWrapper.getInstance().SMCamClearCommandQueue()
        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            if (!GlobalConstants.goToGalleryFullScreen) {
                logStatus.info("F12F32 Exit From Gallery Invoked. . .")
                isF12F32ExitSent = true
                galleryViewModel.exitF12F32Playback()
            }
        }

    }

    /**
     * Lists X21 files for the range from Utility.getCurrentDateWithTimes through
     * CamWrapper.SMFileList. A reply with status 200 carries the file array under message, which
     * is cached, marked as fetched and filtered by fileType. Any other status, a null reply or a
     * parse failure closes the progress dialog and posts a failure toast to the main thread.
     */
    fun getX21FileData(fileType: String) {
        try {
            val (startTime, endTime) = Utility.getCurrentDateWithTimes()
            logStatus.info("Start Time Format for X21: $startTime")
            logStatus.info("End Time Format for X21 : $endTime")
            CamWrapper.getInstance()
                .SMFileList(startTime, endTime, "") { returnValue ->
                    if (returnValue != null) {
                        try {
                            val jsonObject = Gson().fromJson(returnValue, JsonObject::class.java)
                            val status = jsonObject["status"].asInt
                            val msg = jsonObject["message"]
                            if (status == 200) {
                                val obj = JSONObject(returnValue)
                                // optJSONArray returns null when message is not an array, and the
                                // !! below then throws into the catch.
                                val fileListArray = obj.optJSONArray("message")
                                x21FileListJsonArray = fileListArray
                                isX21FileListApiExecute = true
                                // isProgressLoading is false because getGalleryData shows the
                                // dialog before this listing starts.
                                processX21GalleryData(
                                    fileListJsonArray = fileListArray!!,
                                    requestedFileType = fileType, isProgressLoading = false
                                )
                                logStatus.info("Data bind 3023")
                            } else {
                                logStatus.error("Not able to get data from X21 device")
                                if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                                lifecycleScope.launch(Dispatchers.Main) {
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        getString(R.string.unable_to_get_picture_file),
                                        "failure"
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                            logStatus.error("Exception to parse x21 data on gallery fragment :- ${e.message}")
                            lifecycleScope.launch(Dispatchers.Main) {
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    getString(R.string.unable_to_get_picture_file),
                                    "failure"
                                )
                            }
                        }
                    } else {
                        logStatus.error("Not able to get data from X21 device")
                        if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                        lifecycleScope.launch(Dispatchers.Main) {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.unable_to_get_picture_file),
                                "failure"
                            )
                        }
                    }
                }

        } catch (e: Exception) {
            progressDialog!!.dismiss()
            logStatus.error("SMFileList api getting exception " + e.message)
            lifecycleScope.launch(Dispatchers.Main) {
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.unable_to_get_picture_file),
                    "failure"
                )
            }
        }
    }

    /**
     * Filters the cached F12F32 list by TYPE and shows the matches. XmlToJson turns several File
     * elements into a JSON array and a single one into an object, so both shapes of ALLFile are
     * handled, and an empty LIST string means no files at all. Each match keeps NAME, SIZE and
     * THUMB-URL, and its time is the date part with "/" replaced by "-", so "aaaa/bb/cc 10:00"
     * becomes "aaaa-bb-cc".
     */
    private fun processF12F32GalleryData(
        jsonDataResponse: JSONObject,
        requestedFileType: String,
        isProgressLoading: Boolean
    ) {
        try {
            // The progress dialog is shown only when the caller asks for it: category clicks do,
            // the first load does not.
            if (isProgressLoading) progressDialog!!.show()
            try {
                DataStoreConstants.galleryFileListList.clear()

                if (jsonDataResponse.has("LIST")) {
                    // org.json's getString also returns non-string values as text, so a LIST that
                    // is an object passes this check and is read as an object below.
                    val listJsonLength = jsonDataResponse.getString("LIST")
                    if (listJsonLength.isEmpty()) {
                        logStatus.info("No Playback Files Found.")
                        if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.no_record_available)
                        )
                        return
                    }
                }
                val list = jsonDataResponse.getJSONObject("LIST")
                val allFileTag = list.opt("ALLFile")

                if (allFileTag is JSONArray) {
                    logStatus.info("All File Tag is JSON array gallery in F12F32 case ->")
                    val listArray = list.getJSONArray("ALLFile")
                    if (listArray.length() > 0) {
                        try {
                            DataStoreConstants.galleryFileListList.addAll(
                                (0 until listArray.length())
                                    .asSequence()
                                    .mapNotNull { i ->
                                        val file = listArray.getJSONObject(i).getJSONObject("File")
                                        if (file.getString("TYPE") == requestedFileType) {
                                            DvrFile().apply {
                                                name = file.getString("NAME")
                                                format = requestedFileType
                                                size = file.getString("SIZE")
                                                attr = file.getString("THUMB-URL")
                                                time = file.getString("TIME").split(" ")[0].replace("/", "-")
                                                keyEvent = "0"
                                            }
                                        } else null
                                    }
                                    .toList()
                            )
                            // With no matches the dialog closes here, and inflateDataToRcv still
                            // runs with the empty list to show the no-record toast.
                            if(DataStoreConstants.galleryFileListList.isEmpty()){
                                if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                            }
                            // The list is shown from the main thread as a reversed copy, so the
                            // device's order is inverted on screen.
                            lifecycleScope.launch(Dispatchers.Main) {
                                println("F12F32 File Size-> ${DataStoreConstants.galleryFileListList.size}")
                                inflateDataToRcv(DataStoreConstants.galleryFileListList.reversed())
                            }
                        } catch (e: Exception) {
                            logStatus.error("Extracting F12F32 JSON ARRAY  File Exception ${e.message}")
                            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                        }
                    }
                } else if (allFileTag is JSONObject) {
                    logStatus.info("All File Tag is JSON OBJECT gallery in F12F32 case ->")
                    val file = list.getJSONObject("ALLFile").getJSONObject("File")
                    try {
                        if (file.getString("TYPE") == requestedFileType) {
                            val fileSizeTag = file.getString("SIZE")
                            val fileTimeTag = file.getString("TIME")
                            val fileNameTag = file.getString("NAME")
                            val fileAttr = file.getString("THUMB-URL")
                            val updatedDate = fileTimeTag.split(" ")[0].replace("/", "-")
                            val fileObj = DvrFile().apply {
                                name = fileNameTag
                                format = requestedFileType
                                size = fileSizeTag
                                attr = fileAttr
                                time = updatedDate
                                keyEvent = "0"
                            }
                            DataStoreConstants.galleryFileListList.add(fileObj)
                        }

                        if (DataStoreConstants.galleryFileListList.isEmpty()) {
                            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                        }
                        lifecycleScope.launch(Dispatchers.Main) {
                            println("F12F32 File Size-> ${DataStoreConstants.galleryFileListList.size}")
                            inflateDataToRcv(DataStoreConstants.galleryFileListList.reversed())
                        }
                    } catch (e: Exception) {
                        logStatus.error("Getting Exception in parsing json F12F32 file on Gallery Fragment ${e.message}")
                    }
                } else {
                    if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                    logStatus.error("File format error not json array not json object")
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        getString(R.string.something_went_wrong),
                        "failure"
                    )
                }
            } catch (e: Exception) {
                if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                logStatus.error("Getting Exception in parsing json F12F32 file on Gallery Fragment ${e.message}")
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.something_went_wrong),
                    "failure"
                )
            }
        } catch (e: Exception) {
            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
            logStatus.error("Getting Exception in processing F12F32 file on Gallery Fragment ${e.message}")
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )
        }
    }

    /**
     * Filters the cached X21 listing by its type field and shows the matches reversed. Each match
     * takes name from thumbnail, size from startTime, attr from name and time from date, and every
     * entry gets format JPG. The dialog and the inflation go through the main dispatcher, since
     * getX21FileData calls this from its CamWrapper callback.
     */
    private fun processX21GalleryData(fileListJsonArray: JSONArray, requestedFileType: String, isProgressLoading: Boolean) {

        try {
            if (isProgressLoading) {
                lifecycleScope.launch(Dispatchers.Main) {
                        progressDialog!!.show()
                }
            }
            try {
                DataStoreConstants.galleryFileListList.clear()
                val length = fileListJsonArray.length()
                for (i in 0 until length) {
                    val jsonObject = fileListJsonArray.optJSONObject(i)
                    // optJSONObject returns null for an element that is not an object; the call
                    // below then throws, and the catch handles it.
                    if (jsonObject.optString("type") == requestedFileType) {
                        val file = DvrFile()
                        file.name = jsonObject.optString("thumbnail")
                        file.format = "JPG"
                        file.size = jsonObject.optString("startTime")
                        file.attr = jsonObject.optString("name")
                        file.time = jsonObject.optString("date")
                        file.keyEvent = "0"
                        DataStoreConstants.galleryFileListList.add(file)
                    }
                }

                lifecycleScope.launch(Dispatchers.Main) {
                    logStatus.info("X21 File Size-> ${DataStoreConstants.galleryFileListList.size}")
                    inflateDataToRcv(DataStoreConstants.galleryFileListList.reversed())
                }
            }catch (ex: Exception){
                logStatus.error("Getting Exception in processing X21 file on Gallery Fragment "+ex.message)
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    private fun showCancelledToast() {
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.downloading_has_been_cancelled),
                "failure"
            )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        println("onDestroyView Invoked in Gallery Fragment")
        // The adapter is detached before the binding is dropped, so the RecyclerView no longer
        // holds it. After this, fragmentGalleryNewBinding throws, and only callSDCardFileAPI's
        // callbacks check for that.
        fragmentGalleryNewBinding.rcvGalleryData.adapter = null
        _fragmentGalleryNewBinding = null
    }

    /**
     * Process-wide Retrofit setup for the DVR. BASE_URL is read from NetworkModule.dvrBaseUrl when
     * the object is first used and kept afterwards. The client logs full request and response
     * bodies and waits 3 seconds to connect, 20 to read and 25 to write, and the Retrofit instance
     * is built lazily on first use.
     */
    object RetrofitClient {
        private val BASE_URL = NetworkModule.dvrBaseUrl
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)
            .build()

        val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }

    /**
     * Lazily created service, shared by every fragment instance; all DVR list and delete calls go
     * through it.
     */
    object ApiClient {
        private val apiServiceLazy: Lazy<ApiService> = lazy {
            RetrofitClient.retrofit.create(ApiService::class.java)
        }

        val apiService: ApiService by apiServiceLazy
    }

    /**
     * DVR endpoints. The paths start with "/", so Retrofit resolves them against the host of the
     * base URL and drops any path the base URL carries.
     */
    interface ApiService {
        @GET("/cgi-bin/Config.cgi")
        fun deleteFile(
            @Query("action") action: String,
            @Query("property") property: String
        ): Call<ResponseBody>

        /**
         * Streaming leaves the response body unbuffered, so it is read as it arrives.
         */
        @GET
        @Streaming
        fun downloadFile(@Url url: String): Call<ResponseBody>

        /**
         * Listing request used by callSDCardFileAPI; from is the only numeric parameter and
         * carries the paging offset.
         */
        @GET("/cgi-bin/Config.cgi")
        fun getGalleryData(
            @Query("action") action: String,
            @Query("property") property: String,
            @Query("format") format: String,
            @Query("count") count: String,
            @Query("backward") backward: String,
            @Query("from") from: Int
        ): Call<ResponseBody>
    }


    /**
     * Asks the Nova camera for its SD card status. Status 0 with value 0 marks the card missing;
     * status 0 with any other value marks it present and loads pictures if the shared list is
     * empty. A non-zero status or an error reply marks it missing, each missing case shows a
     * toast, and the resulting flag gates every SD category click.
     */
    private fun getNovaTekSDCArdStatus() {
        manager.getNovaSdStatus(3024, TimeoutNetCallBack(object : NetCallBack {
            override fun onResponseSuccess(obj: Any?) {
                val bean = obj as CamCmdBean
                val status = bean.status
                if (status == 0) {
                    val tmpValue = bean.value
                    if (tmpValue.toInt() == 0) {
                        isNovaTekSDCardAvailable = false
                        logStatus.info("No SD Card Detected in NovaTek while tap on Playback")
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            "Please Insert SD Card.",
                            "warning"
                        )
                    } else {
                        isNovaTekSDCardAvailable = true
                        UITools.displayToast(requireContext(), requireActivity(), "Recording Stopped.")
                        if (!isNovaTekSDCardAvailable) {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                "Please Insert SD Card",
                                "warning"
                            )
                        } else {
                            logStatus.info("NovaTek Device connected on gallery onResume")
                            if (DataStoreConstants.galleryFileListList.size == 0) {
                                getPictureDataFromNovaTek()
                            }
                        }
                    }
                } else {
                    isNovaTekSDCardAvailable = false
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Please Insert SD Card.",
                        "warning"
                    )
                    logStatus.info("Something went wrong while getting SD Card Status.")
                }
            }

            override fun onResponseError(obj: Any?) {
                isNovaTekSDCardAvailable = false
                UITools.displayToast(
                    requireContext(),
                    requireActivity(), "Something went wrong on getting sd card status.", "warning"
                )
                logStatus.info("Something went wrong while getting SD Card Status.")
            }
        }))
    }

    /**
     * The X21 listing of today, started from onResume on the IO dispatcher. The reply fills the
     * grid with the selected X21 type ("Pic" until a category is picked).
     */
    private fun loadGalleryDataInBackground() {
        getX21FileData(x21FileType)
    }

    /**
     * The camera did not answer the MAC query: the spinner started by getPictureDataFromNovaTek
     * is stopped and the list hidden until the gallery is opened again.
     */
    fun novaErrorRecovery() {
        Progress.stop()
        fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE
    }

    private fun getF12F32SDCardStatus() {

        if (!isF12F32SdCardAvailable) {
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                "Please Insert SD Card",
                "warning"
            )
        }
    }

    /**
     * Starts the load chain for the connected camera on each resume. DVR asks for its properties,
     * and the reply checks the MAC and then pages the card; Nova checks the SD card first; JL
     * loads pictures if nothing is loaded yet. X21 lists until a listing has succeeded, with the
     * dialog on the main thread and the listing on IO; F12F32 starts the SD status, enter-playback
     * and file list chain in the view model.
     */
    private fun getGalleryData() {
        DataStoreConstants.eventPlayFromLive = false
        if (Utility.getDVRConnectionStatus(requireContext())) {
            logStatus.info("API Cal Device connected on gallery onResume")
            galleryViewModel.getAllProperty()
        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
            getNovaTekSDCArdStatus()
        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            logStatus.info("Jeli Device connected on gallery onResume")
            if (DataStoreConstants.galleryFileListList.size == 0) {
                getPictureDataFromJelie()
            }
        } else if (Utility.getX21ConnectionStatus(requireContext())) {
            logStatus.info("X21 Device connected on gallery onResume")
            // The dialog is shown on the main thread, and the listing then runs on the IO
            // dispatcher so that the CamWrapper call does not hold up the main thread.
            if (!isX21FileListApiExecute)
                lifecycleScope.launch(Dispatchers.Main) {
                   if(progressDialog != null){
                       progressDialog!!.show()
                   }

                    lifecycleScope.launch(Dispatchers.IO) {
                        loadGalleryDataInBackground()
                    }
                }

        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            galleryViewModel.getF12F32SDStatus()
        } else {
            logStatus.info("Dash Cam is not connected.")
            // With no camera connected, the not-connected toast is skipped while the local tab is
            // selected, because that tab needs no camera.
            if (!DataStoreConstants.galleryDataTabSelected.equals(DataStoreConstants.gallerySwitcLocal, ignoreCase = true)) {
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.dash_cam_not_connected),
                    "warning"
                )
            }
        }
    }
}
