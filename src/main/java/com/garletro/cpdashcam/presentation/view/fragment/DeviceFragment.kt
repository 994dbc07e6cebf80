package com.garletro.cpdashcam.presentation.view.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.IntentSender
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.data.f12f32_response_model.common_model.CommonResponseModel
import com.garletro.cpdashcam.data.f12f32_response_model.response_and_value_model.CommonResponseModelValue
import com.garletro.cpdashcam.data.f12f32_response_model.sysInfo.F12F32SysInfoResponse
import com.garletro.cpdashcam.data.mapped_device.MappedDeviceResponse
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.models.setting.Settings
import com.garletro.cpdashcam.data.recording_response.RecordingStatusResponse
import com.garletro.cpdashcam.data.update_device.UpdateDeviceRequest
import com.garletro.cpdashcam.data.utils.CheckInternetConnection.Companion.isConnectedToWiFi
import com.garletro.cpdashcam.data.utils.CheckInternetConnection.Companion.isConnectedToWifiAndMobileData
import com.garletro.cpdashcam.data.utils.CheckInternetConnection.Companion.isMobileDataConnected
import tortenia.com.common.NetworkUtil
import com.garletro.cpdashcam.data.utils.PermissionUtils.isAccessFineLocationGranted
import com.garletro.cpdashcam.data.utils.PermissionUtils.requestAccessFineLocationPermission
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility.Companion.getCurrentDateWithTimes
import com.garletro.cpdashcam.data.utils.Utility.Companion.getDVRConnectionStatus
import com.garletro.cpdashcam.data.utils.Utility.Companion.getF12F32ConnectionStatus
import com.garletro.cpdashcam.data.utils.Utility.Companion.getJeliConnectionStatus
import com.garletro.cpdashcam.data.utils.Utility.Companion.getNovaTekConnectionStatus
import com.garletro.cpdashcam.data.utils.Utility.Companion.getX21ConnectionStatus
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants.Companion.mappedDeviceList
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants.Companion.isSDCardFormatted
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.data.x21_response_model.X21ResponseStatus
import com.garletro.cpdashcam.databinding.FragmentDeviceBinding
import com.garletro.cpdashcam.presentation.UITools.displayAlert
import com.garletro.cpdashcam.presentation.UITools.displayAlertForWrongDeviceConnection
import com.garletro.cpdashcam.presentation.UITools.displayToast
import com.garletro.cpdashcam.presentation.UITools.switchActivity
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.AddNewDeviceActivity
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.fragment.device.MappedDeviceAdapter
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.libraries.places.api.model.LocalDate
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import com.ld.dashsdk.utils.MyJsonParser.Companion.getObjectFromJson
import dagger.hilt.android.AndroidEntryPoint
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import tortenia.com.GPCamLib.CamWrapper
import tortenia.com.bean.CamStatusListenerModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.json.JSONObject
import retrofit2.Response

@AndroidEntryPoint
class DeviceFragment : Hilt_DeviceFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; the non-null getter below
     * throws a NullPointerException if it is read outside that window.
     */
    private var _fragmentDeviceBinding: FragmentDeviceBinding? = null
    private val fragmentDeviceBinding: FragmentDeviceBinding
        get() = _fragmentDeviceBinding!!
    /**
     * Created once in onCreateView and reused by openMoreDialog, which sets a freshly inflated
     * sheet as its content every time it opens.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Backs openEditDialog; the UPDATE_MAPPED_DEVICE reply dismisses it if it is still showing.
     */
    private lateinit var bottomSheetEditDialog: BottomSheetDialog

    /**
     * Scoped to this fragment by viewModels(); its response LiveData is the channel through which
     * server replies and the ViewModel's camera replies reach observeAllProperty.
     */
    internal val deviceFragmentViewModel: DeviceFragmentViewModel by viewModels()
    /**
     * Filled asynchronously from DataStore in onCreateView and again in onResume. The retry,
     * remove and rename paths convert it with toInt(), so it must already hold a numeric id when
     * they run.
     */
    private lateinit var userId: String
    private lateinit var userName: String

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    @Inject
    lateinit var logHelper: LogHelper
    /**
     * Assigned only in the Jeli branch of the MAPPED_DEVICE_LIST handler; startJellyRecording
     * calls through it, so that method depends on the branch having run first.
     */
    lateinit var jlManager: JlManager
    /**
     * Polls that may still see status 0, 1, 3 or 10 in checkAndConnectX21Status. It is reset to 20 at
     * the start of each call.
     */
    private var i32RetryCount: Int = 0
    /**
     * Loop flag for checkAndConnectX21Status; it is set back to false at the start of each call
     * and becomes true only when a poll reports status 2.
     */
    private var isConnect = false
    private var logFilename: String? = null
    internal var thumbUrl = ""
    private var user = ""
    private val LOCATION_PERMISSION_REQUEST_CODE = 123
    /**
     * Created in onCreateView before initView. Every later lifecycle callback and listener logs
     * through it, so they rely on onCreateView having reached that line.
     */
    lateinit var logStatus: Logger
    /**
     * Assigned in onViewCreated and passed into requestEnableGPS, which launches the location
     * settings resolution through it.
     */
    lateinit var resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>


    /**
     * Set true whenever a camera's MAC equals a mapped entry's mac. The NovaTek handler and
     * checkDeviceStatusAndUpdateUI reset it to false before their matching loops, and a false
     * value after a loop brings up deviceTypeWarning.
     */
    var connectWithRightDevice = false
    /**
     * Holds the latest MAC read from a DVR or NovaTek camera, and the host name failure branch of
     * the error handler reuses it. Reading it before either has been assigned throws
     * UninitializedPropertyAccessException, which that branch's catch logs.
     */
    lateinit var macAddresses: String
    /**
     * Starts false. When true, onCreateView adds the touch blocker view and the receiver, and
     * checkDeviceStatusAndUpdateUI skips the F12F32 mode query.
     */
    private var fleet = false
    private var downloadReceiver: BroadcastReceiver? = null
    private var currentDate: LocalDate? = null

    val onNetworkStatusChangedListener: NetworkUtils.OnNetworkStatusChangedListener =
        object : NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            }
        }

    /**
     * Inflates the binding, binds to cellular, starts the DataStore reads, builds both bottom
     * sheets, creates the logger, wires the buttons and checks location permission, in that order.
     * Any exception is logged and the root view is still returned, so the screen appears even if
     * setup stops part way.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _fragmentDeviceBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_device, container, false)
        try {
            NetworkUtil.bindProcess2Cellular()
            // Runs on the main dispatcher but suspends on DataStore, so the lines after it carry
            // on before userId and userName are set.
            lifecycleScope.launch {
                userId = dataStoreManager.getUserId(requireContext())
                userName = dataStoreManager.getUserName(requireContext())
                // For a stored name "demo" this builds "Android_demo_carKamLog.txt".
                logFilename = "Android_" + userName + "_carKamLog.txt"
            }
            // The first and second values of the returned pair are only printed to standard
            // output; nothing else here uses them.
            getCurrentDateWithTimes().apply {
                println("Start Time : " + this.first)
                println("End Time : " + this.second)
            }
            // initiate the Bottom Sheet dialog
            bottomSheetDialog = BottomSheetDialog(activity as DashboardActivity, R.style.AppBottomSheetDialogTheme)
            bottomSheetEditDialog = BottomSheetDialog(activity as DashboardActivity, R.style.AppBottomSheetDialogTheme)

            if (fleet) {
                // A full-size transparent view that is clickable and focusable absorbs the touches
                // meant for any views it is placed over.
                blockerView = View(requireContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    isClickable = true // Consume touch events
                    isFocusable = true
                    setBackgroundColor(Color.TRANSPARENT)
                }
            }

            if (fleet) {
                downloadReceiver = DeviceFragmentHideBlockerReceiver()
            }
            // Must come before initView, whose first line logs through logStatus.
            logStatus = logHelper.getLogger("Device Fragment")
            logStatus.info("Device Fragment Lifecycle Callback : onCreateView()")
            initView()
            // A missing permission is requested with code 123, and the screen goes on loading
            // either way.
            if (isAccessFineLocationGranted(activity as DashboardActivity)) {
                logStatus.info("Location Permission is already granted")
            } else {
                requestAccessFineLocationPermission(
                    activity as DashboardActivity,
                    LOCATION_PERMISSION_REQUEST_CODE
                )
                logStatus.info("Request for Location Permission is invoked on Device List Screen")
            }

        } catch (e: Exception) {
            logStatus.error("Exception in onCreateView() of Device Fragment is : " + e.message)
        }
        return fragmentDeviceBinding.root
    }

    /**
     * Wires the buttons and loads the display name. It runs inside the binding's apply, so bare
     * names such as userName resolve to binding views before fragment members.
     */
    private fun initView() {
        val mActivity = requireActivity() as DashboardActivity
        logStatus.info("Device Fragment initView() invoked.")
        fragmentDeviceBinding.apply {
            // Runs off the main thread, so the TextView update below is posted with runOnUiThread.
            lifecycleScope.launch (Dispatchers.Default){
                user = dataStoreManager.getLoginUserName(requireContext())
                if (user.isNotEmpty()) {
                    logStatus.info("User Name is : $user")
                    // Here userName is the binding's TextView, because the apply receiver is
                    // searched before the fragment's String property of the same name.
                    ThreadUtils.runOnUiThread { userName.text = user }
                }
            }

            // refreshPage recreates the whole host activity rather than reloading only this list.
            refreshDeviceList.setOnClickListener {
                logStatus.info("Refresh Device List Button Clicked.")
                refreshPage()
            }

            // Opening the add screen needs mobile data; without it, only a warning toast appears.
            addNewDevice.setOnClickListener {
                logStatus.info("Add New Device Button Clicked. from Device Screen")
                if (isMobileDataConnected(requireContext())) {
                    logStatus.info("Internet Connection is Available at Add New Device")
                    switchActivity(mActivity, AddNewDeviceActivity::class.java, false)
                    logStatus.info("Switch Activity Function Invoked Successfully.")
                } else {
                    logStatus.info(getString(R.string.network_connection_lost))
                    displayToast(
                        requireContext(),
                        requireActivity(),
                        getString(R.string.check_your_internet_connection),
                        "warning"
                    )
                }
            }

            // Uses the same gate and target as addNewDevice, from the button shown when devices
            // already exist.
            addMoreDevice.setOnClickListener {
                logStatus.info("Add More Device Button Clicked.")
                if (isMobileDataConnected(requireContext())) {
                    logStatus.info("Add More Device Button Clicked. and Mobile Data is connected.")
                    switchActivity(mActivity, AddNewDeviceActivity::class.java, false)
                } else {
                    logStatus.error("Add More Device button clicked but no internet connection.")
                    displayToast(
                        requireContext(),
                        requireActivity(),
                        getString(R.string.check_your_internet_connection),
                        "warning"
                    )
                }
            }

            // The connectivity test passes when mobile data alone is reported, or Wi-Fi together
            // with mobile data. Otherwise it warns and returns before anything is requested.
            retryButton.setOnClickListener() {
                logStatus.info("Retry Button Clicked.")
                //check device is connected with mobile data or not
                NetworkUtil.bindProcess2Cellular()

                if(!isMobileDataConnected(requireContext())){
                    if (!isConnectedToWifiAndMobileData(requireContext())) {
                        logStatus.error("Retry Button Clicked but no internet connection.")
                        displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.check_your_internet_connection),
                            "warning"
                        )
                        return@setOnClickListener
                    }
                }

                // The same test runs again once forceCellularNet calls back, and the list request
                // is sent only from inside that callback.
                NetworkUtil.forceCellularNet {
                    if (!isMobileDataConnected(requireContext())) {
                        if (!isConnectedToWifiAndMobileData(requireContext())) {
                            logStatus.error("Retry Button Clicked but no internet connection.")
                            displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.check_your_internet_connection),
                                "warning"
                            )
                            return@forceCellularNet
                        }
                    }

                    fragmentDeviceBinding.apply {
                        // The observer stops this spinner when the MAPPED_DEVICE_LIST reply or an
                        // error arrives.
                        Progress.start(requireContext())
                        // toInt() needs userId to hold digits only; any other text throws
                        // NumberFormatException inside this callback.
                        deviceFragmentViewModel.getAllMappedDevice(userId.toInt())
                    }
                }
            }
        }
    }


    /**
     * registerForActivityResult is called here, before the fragment is started, as the Activity
     * Result API requires. observeAllProperty needs viewLifecycleOwner, which exists from this
     * point on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logStatus.info("Device Fragment Lifecycle Callback : onViewCreated()")
        // The GPS dialog outcome is only logged, whether the user accepted or declined.
        resolutionLauncher =
            registerForActivityResult(StartIntentSenderForResult()) { result: ActivityResult ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        logStatus.info("User Enabled the GPS via internal pop up.")
                    }

                    else -> {
                        logStatus.info("User Reject to Enable GPS , Tapped on No Thanks.")
                    }
                }
            }

        //check time according to it show the messaging
        wishAccordingToTime()
        observeAllProperty()
    }

    /**
     * Hours 0 to 12 pick morning, 13 to 15 afternoon, 16 to 20 evening and 21 to 23 night, because
     * the first range also contains 12 and is tested first. For example, hour 12 shows the morning
     * text and hour 21 the night text.
     */
    private fun wishAccordingToTime() {
        logStatus.info("Wish According to Time function invoked.")
        try {
            val calendar = Calendar.getInstance()
            val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
            fragmentDeviceBinding.apply {
                if (hourOfDay in 0..12) {
                    goodMorningWish.text =
                        resources.getString(R.string.good_morning_message)
                    sunIcon.setImageResource(R.drawable.morning_icon)
                } else if (hourOfDay in 12..15) {
                    goodMorningWish.text =
                        resources.getString(R.string.good_afternoon_message)
                    sunIcon.setImageResource(R.drawable.after_noon_icon)
                } else if (hourOfDay in 16..20) {
                    goodMorningWish.text =
                        resources.getString(R.string.good_evening_message)
                    sunIcon.setImageResource(R.drawable.evening_icon)
                } else {
                    goodMorningWish.text =
                        resources.getString(R.string.good_night_message)
                    sunIcon.setImageResource(R.drawable.night_icon)
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in wishAccordingToTime() : ${e.message}")
        }
    }

    var isGPSRequired = false

    /**
     * Every resume starts the spinner and uses the two connectivity tests to choose between the
     * no-internet panel and a mapped list request. The labelled run block lets each path leave
     * early with return@the.
     */
    override fun onResume() {
        super.onResume()
        try {
            NetworkUtil.bindProcess2Cellular()
            Progress.start(requireContext())
            logStatus.info("Device Fragment Lifecycle Callback : onResume()")
            // Clears the shared SD card formatted flag each time the screen comes back.
            isSDCardFormatted = false
            run the@{
                // Also copies the id into GlobalConstants.USER_ID once DataStore returns it.
                lifecycleScope.launch {
                    userId = dataStoreManager.getUserId(requireContext())
                    logStatus.info("User Id in onResume() of Device Screen is : $userId")
                    GlobalConstants.USER_ID = userId
                }
                // This branch is taken when neither the mobile-only test nor the Wi-Fi plus mobile
                // test passes; the else branch below handles the connected case.
                if (!isConnectedToWifiAndMobileData(requireContext()) &&
                    !isMobileDataConnected(requireContext())
                ) {
                    if (isMobileDataConnected(requireContext())) {
                        if (!isConnectedToWiFi(requireContext())) {
                            if (mappedDeviceList.isEmpty()) {
                                fragmentDeviceBinding.addDeviceView = true
                            }
                            fragmentDeviceBinding.noInternetView = false
                            NetworkUtil.forceCellularNet {
                                logStatus.info("Device List service invoked when connected with mobile data. validation")
                                if (userId.isNotEmpty()) {
                                    deviceFragmentViewModel.getAllMappedDevice(userId.toInt())
                                } else {
                                    logStatus.info("User Id is empty in onResume() of Device List Screen.")
                                    Progress.stop()
                                }
                            }
                            return@the
                        }
                    }
                    // With no usable connection no request is sent, so the spinner is stopped here
                    // and only noInternetView stays visible.
                    if (!isMobileDataConnected(requireContext())) {
                        Progress.stop()
                        fragmentDeviceBinding.deviceAddedView = false
                        fragmentDeviceBinding.goodMorningWidget = false
                        fragmentDeviceBinding.addDeviceView = false
                        fragmentDeviceBinding.noInternetView = true
                        logStatus.info("No internet View is Visible on Device List Screen.")
                        return@the
                    }
                    Progress.stop()
                    fragmentDeviceBinding.deviceAddedView = false
                    fragmentDeviceBinding.goodMorningWidget = false
                    fragmentDeviceBinding.addDeviceView = false
                    fragmentDeviceBinding.noInternetView = true
                    logStatus.info("No internet View is Visible on Device List Screen.")
                    logStatus.info("Device List service invoked when no internet connection. validation")
                    return@the
                } else {
                    // With a connection, the add-device panel shows while the shared list is still
                    // empty, as on the first load, and the MAPPED_DEVICE_LIST reply settles the
                    // panels later.
                    if (mappedDeviceList.isEmpty()) {
                        fragmentDeviceBinding.addDeviceView = true
                    }
                    fragmentDeviceBinding.noInternetView = false
                    NetworkUtil.forceCellularNet {
                        logStatus.info("Device List service invoked when connected with wifi and mobile data. validation")
                        // If userId is still empty no request goes out, so Progress.stop runs here
                        // because no reply will arrive to stop it.
                        if (userId.isNotEmpty()) {
                            deviceFragmentViewModel.getAllMappedDevice(userId.toInt())
                        } else {
                            logStatus.info("User Id is empty in onResume() of Device List Screen.")
                            Progress.stop()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Progress.stop()
            logStatus.error("Exception while getting mapped device list in onResume() : ${e.message}")
        }
    }

    /**
     * Registers one observer on the ViewModel's response. Success results are dispatched by task
     * type after the spinner stops, and several branches restart it for a follow-up request. Every
     * Error becomes a toast chosen by matching text in its message.
     */
    private fun observeAllProperty() {
        try {
            logStatus.info("Observe all service response function invoked")
            deviceFragmentViewModel.response.observe(viewLifecycleOwner) { task ->
                when (task) {

                    is EventTask.Success -> {
                        Progress.stop()
                        when (task.task) {
                            Task.MAPPED_DEVICE_LIST -> {
                                try {
                                    // The server reply has arrived, so traffic is bound back to
                                    // Wi-Fi before the camera requests below.
                                    NetworkUtil.bindProcess2Wifi()
                                    logStatus.info("Mapped Device List Response is : $task")
                                    val response = task.data as MappedDeviceResponse
                                    if (response.success) {
                                        // The shared list is cleared even when the reply holds no
                                        // devices, so an empty reply leaves mappedDeviceList empty
                                        // and shows the add-device panel.
                                        mappedDeviceList.clear()
                                        if (response.response != null && response.response.isNotEmpty()) {
                                            mappedDeviceList.addAll(response.response)
                                            fragmentDeviceBinding.mappedDeviceRcv.visibility = View.VISIBLE
                                            // The new adapter is built over mappedDeviceList
                                            // itself, so later status changes on its entries only
                                            // need notifyDataSetChanged to appear.
                                            fragmentDeviceBinding.mappedDeviceRcv.adapter =
                                                MappedDeviceAdapter(
                                                    mappedDeviceList,
                                                    DeviceItemClickListener(this@DeviceFragment),
                                                    DeviceRemoveListener(this@DeviceFragment)
                                                )
                                            fragmentDeviceBinding.mappedDeviceRcv.adapter?.notifyDataSetChanged()

                                            //check device connection status and run its api
                                            if (getDVRConnectionStatus(requireContext())) {
                                                logStatus.info("Lingdu(LD01, LD02) Dash Cam Connected Now...")
                                                logStatus.info("DVR connection enable and its property service invoked.")
                                                // The observer stopped the spinner at the top of
                                                // this Success branch, so it is started again for
                                                // the DVR property request.
                                                Progress.start(requireContext())
                                                deviceFragmentViewModel.getAllProperty()
                                            } else if (getNovaTekConnectionStatus(requireContext())) {
                                                logStatus.info("Novatek M580 Dash Cam Connected Now...")
                                                try {
                                                    logStatus.info("NovaTek connection enable and its property & mac service invoked.")
                                                    fragmentDeviceBinding.mappedDeviceRcv.visibility = View.VISIBLE
                                                    NetworkUtil.bindProcess2Wifi()
                                                    deviceFragmentViewModel.getNovaTekDashCamInfo()
                                                } catch (e: Exception) {
                                                    Progress.stop()
                                                    logStatus.error("Exception in novaTek : ${e.message}")
                                                }
                                            } else if (getJeliConnectionStatus(requireContext())) {
                                                try {
                                                    logStatus.info("Jelly Dash Cam Connected Now...")
                                                    // The binding is read now, on the main thread, and
                                                    // the captured reference goes to the IO coroutine
                                                    // instead of that coroutine calling the throwing
                                                    // getter itself.
                                                    val binding = fragmentDeviceBinding
                                                    binding.mappedDeviceRcv.visibility = View.VISIBLE
                                                    // The manager comes from the shared factory under
                                                    // the key "dashcam_type_jl", and its services are
                                                    // started before any request is made through it.
                                                    jlManager =
                                                        DashCamManagerUtil.getInstance()
                                                            .createManager("dashcam_type_jl") as JlManager
                                                    jlManager.startJLServices(requireContext())
                                                    NetworkUtil.bindProcess2Wifi()
                                                    NetworkUtil.forceWifiNet {
                                                        lifecycleScope.launch(Dispatchers.IO) {
                                                            requestDeviceTopicInfo(binding)
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    Progress.stop()
                                                    logStatus.error("Exception in jeli Mac Address function: ${e.message}")
                                                }
                                            } else if (getF12F32ConnectionStatus(requireContext())) {
                                                logStatus.info("F12F32 Dash Cam Connected Now...")
                                                // Restarts the spinner that this Success branch
                                                // stopped, for the F12F32 system info request.
                                                Progress.start(requireContext())
                                                deviceFragmentViewModel.getF12F32SystemInfo()
                                            } else if (getX21ConnectionStatus(requireContext())) {
                                                try {
                                                    logStatus.info("Smoon X21 Dash Cam Connected Now...")
                                                    // A camera whose status is already 2 goes straight
                                                    // to getDeviceOnlineStatus. Otherwise the
                                                    // connect-and-poll loop runs on the IO dispatcher,
                                                    // because it suspends between polls.
                                                    if (CamWrapper.getInstance().SMCamGetStatus() == 2) {
                                                        logStatus.info("Smoon connection status = 2")
                                                        getDeviceOnlineStatus()
                                                    } else {
                                                        logStatus.info("X21 is not connected.")
                                                        lifecycleScope.launch(Dispatchers.IO) {
                                                            checkAndConnectX21Status()
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    logStatus.error("Exception in X21 Connection Status : ${e.message}")
                                                }

                                            } else {
                                                // No camera family matched, so no follow-up request
                                                // will stop the spinner.
                                                logStatus.info("Dash cam not connected on Device List Screen.")
                                                Progress.stop()
                                            }
                                            // These panels are set for any non-empty list, whether
                                            // or not a camera was found.
                                            fragmentDeviceBinding.addDeviceView = false
                                            fragmentDeviceBinding.deviceAddedView = true
                                            fragmentDeviceBinding.goodMorningWidget = true
                                            fragmentDeviceBinding.noInternetView = false
                                        } else {
                                            fragmentDeviceBinding.mappedDeviceRcv.visibility = View.GONE
                                            fragmentDeviceBinding.addDeviceView = true
                                            fragmentDeviceBinding.deviceAddedView = false
                                            fragmentDeviceBinding.goodMorningWidget = false
                                            fragmentDeviceBinding.noInternetView = false
                                            Progress.stop()
                                        }
                                    } else {
                                        // A reply with success false leaves the list and panels as
                                        // they were and only shows the server's errorMessage.
                                        displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            response.errorMessage,
                                            "failure"
                                        )
                                    }
                                } catch (e: Exception) {
                                    Progress.stop()
                                    logStatus.error("Exception in mapped device list response block : ${e.message}")
                                }
                            }

                            // Handles the DVR property reply. The body is processed only when it
                            // contains "0\nOK\n", and every occurrence of that text is removed
                            // before parsing, so "0\nOK\nrest" becomes "rest". A body without it
                            // is ignored with no message.
                            Task.GET_ALL_PROPERTY -> {
                                Progress.stop()
                                val responses = task.data as Response<*>
                                if (responses.isSuccessful) {
                                    val rawResponse = responses.raw().body.toString()
                                    val responseBody = responses.body().toString()
                                    var s1 = responseBody.toString()
                                    if (s1.contains("0\nOK\n")) {
                                        s1 = s1.replace("0\nOK\n", "")
                                        try {
                                            val s: Settings = parseDvrProperties(s1)
                                            val ssids = s.SSID
                                            val FWversion = s.FWversion
                                            val gpsEnable = s.gpsEnable
                                            val apkGet = s.apkGetVol
                                            val proj = s.proj
                                            val passwd = s.passWD
                                            // A null macAddress becomes the text "null" here and
                                            // goes into the MAC match as that string.
                                            macAddresses = s.macAddress.toString()
                                            // saveDeviceSettings runs on the Default dispatcher
                                            // independently of the status check on the next line,
                                            // so the two can finish in either order.
                                            lifecycleScope.launch(Dispatchers.Default) {
                                                saveDeviceSettings(
                                                    ssids,
                                                    s,
                                                    proj,
                                                    passwd,
                                                    apkGet,
                                                    FWversion
                                                )
                                            }
                                            // The GPS flag travels through
                                            // checkDeviceStatusAndUpdateUI to
                                            // checkGpsSupportAndUpdateDevice for each matched
                                            // entry.
                                            checkDeviceStatusAndUpdateUI(macAddresses, gpsEnable)
                                        } catch (e: Exception) {
                                            logStatus.error("Exception while parsing DVR properties : ${e.message}")
                                            displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                "Unable to get MAC Details",
                                                "failure"
                                            )
                                        }
                                    }
                                }
                            }

                            // For NovaTek, the whole body converted with toString is taken as the
                            // MAC. Every entry with an equal mac is marked and set up, so
                            // duplicate entries are all marked, and recording starts only after at
                            // least one match.
                            Task.NOVA_TEK_MAC_DETAILS -> {
                                val responses = task.data as Response<*>
                                if (responses.isSuccessful) {
                                    macAddresses = responses.body().toString()
                                    logStatus.info("Nova Mac Address from ViewModel : $macAddresses")
                                    if (mappedDeviceList.isNotEmpty()) {
                                        connectWithRightDevice = false
                                        mappedDeviceList.forEach {
                                            if (macAddresses == it.mac) {
                                                it.status = true
                                                connectWithRightDevice = true
                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    setUpConnectedDevice(it)
                                                }
                                            }
                                        }
                                        // Shows the wrong-device alert when no mapped entry
                                        // carries this MAC.
                                        if (!connectWithRightDevice) {
                                            deviceTypeWarning()
                                        }

                                        fragmentDeviceBinding.mappedDeviceRcv.adapter?.notifyDataSetChanged()

                                        if (connectWithRightDevice) {
                                            logStatus.info("Start Nova Recording Service Invoked.")
                                            startNovaRecording()
                                        }
                                    }
                                } else {
                                    logStatus.error("Unable to get MAC Details.")
                                    displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        "Unable to get MAC Details",
                                        "failure"
                                    )
                                }
                            }

                            // F12F32 replies are XML. The body is turned into JSON with XmlToJson
                            // and mapped onto F12F32SysInfoResponse, whose LIST node supplies the
                            // MAC.
                            Task.GET_SYS_INFO -> {
                                Progress.stop()
                                try {
                                    val responses = task.data as Response<*>
                                    if (responses.isSuccessful) {
                                        val responseBody = responses.body().toString()
                                        val xmlToJson: String =
                                            XmlToJson.Builder(responseBody).build().toJson().toString()
                                        val camModel =
                                            getObjectFromJson(
                                                xmlToJson,
                                                F12F32SysInfoResponse::class
                                            ) as F12F32SysInfoResponse

                                        logStatus.info("F12F32 Mac Address on Device List Screen is : " + camModel.lIST.macAddress)
                                        val macAddress = camModel.lIST.macAddress
                                        // The GPS flag for this family is the fixed text "Yes",
                                        // since no GPS value is read from the reply.
                                        checkDeviceStatusAndUpdateUI(macAddress, "Yes")
                                    }
                                } catch (e: Exception) {
                                    logStatus.error("Error While getting System info of F12F32 : ${e.message}")
                                }
                            }

                            // Status "0" is logged as recording started, and "-7" as a full SD
                            // card, which is the only case shown to the user; any other status is
                            // only logged. An unsuccessful HTTP reply is ignored.
                            Task.F12F32_START_RECORDING -> {
                                try {
                                    val response = task.data as Response<*>
                                    if (response.isSuccessful) {
                                        val responseBody = response.body().toString()
                                        val xmlToJson: String =
                                            XmlToJson.Builder(responseBody).build().toJson().toString()
                                        val camModel =
                                            getObjectFromJson(
                                                xmlToJson,
                                                CommonResponseModel::class
                                            ) as CommonResponseModel

                                        if (camModel.function.status == "0") {
                                            logStatus.info("Recording For F12 & F32 started successfully")
                                        } else if (camModel.function.status == "-7") {
                                            logStatus.info("SD Card is Full for F12F32 while trying to start recording.")
                                            displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                "SD Card is Full.",
                                                "warning"
                                            )
                                        } else {
                                            logStatus.info("Recording For F12 & F32 not started successfully")
                                        }
                                    }
                                } catch (e: Exception) {
                                    Progress.stop()
                                    logStatus.error("Exception at F12F32 Start Recording is ${e.message}")
                                }
                            }

                            // Only status "0" is acted on. Value "1" or "0" leads straight to
                            // f12F32StartRecording, while value "3" calls exitF12F32Playback
                            // instead, so status "0" with value "3" never starts recording from
                            // this branch. Other combinations are only logged.
                            Task.F12F32_CURRENT_MODE_STATUS -> {
                                try {
                                    val response = task.data as Response<*>
                                    if (response.isSuccessful) {
                                        val responseBody = response.body().toString()
                                        val xmlToJson: String =
                                            XmlToJson.Builder(responseBody).build().toJson().toString()
                                        val camModel =
                                            getObjectFromJson(
                                                xmlToJson,
                                                CommonResponseModelValue::class
                                            ) as CommonResponseModelValue

                                        if (camModel.function.status == "0" && camModel.function.value == "1") {
                                            logStatus.info("Recording Started found on Device List Screen.")
                                            deviceFragmentViewModel.f12F32StartRecording()
                                        } else if (camModel.function.status == "0" && camModel.function.value == "0") {
                                            logStatus.info("Recording Started not found , Recording Start Service Invoked on Device List Screen.")
                                            deviceFragmentViewModel.f12F32StartRecording()
                                        } else if (camModel.function.status == "0" && camModel.function.value == "3") {
                                            logStatus.info("Found in Playback Mode on Device List Screen, invoke service to change in Movie Mode & Start Recording.")
                                            deviceFragmentViewModel.exitF12F32Playback()
                                        } else {
                                            logStatus.info("Something went wrong in current status service of F12F32.")
                                        }
                                        logStatus.info("json response of mode status service on DeviceList Screen for F12, F32 : $xmlToJson")
                                    }
                                } catch (e: Exception) {
                                    logStatus.error("Exception in F12F32 Current Mode Status : ${e.message}")
                                }
                            }

                            // After leaving playback, status "0" starts recording; any other
                            // status shows a retry toast, called without a type argument.
                            Task.EXIT_F12F32_PLAYBACK -> {
                                try {
                                    val response = task.data as Response<*>
                                    if (response.isSuccessful) {
                                        val responseBody = response.body().toString()
                                        val xmlToJson: String =
                                            XmlToJson.Builder(responseBody).build().toJson().toString()
                                        val camModel =
                                            getObjectFromJson(
                                                xmlToJson,
                                                CommonResponseModel::class
                                            ) as CommonResponseModel

                                        logStatus.info("F12F32 exit playback status: ${camModel.function.status}")
                                        if (camModel.function.status == "0") {
                                            deviceFragmentViewModel.f12F32StartRecording()
                                            logStatus.info("Exit Success from F12F32 Playback on Device List Screen ...")
                                        } else {
                                            logStatus.error("Exit Failed from F12F32 Playback status : ${camModel.function.status}")
                                            displayToast(
                                                requireContext(),
                                                requireActivity(),
                                                "Exit Failed from Playback or Gallery, Please Try Again."
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    logStatus.error("Exception at F12F32 Enter/Exit Playback API response of Playback ${e.message}.")
                                }
                            }

                            // Only a failed entry into playback is reported to the user; a "0"
                            // status is just logged.
                            Task.ENTER_F12F32_PLAYBACK -> {
                                try {
                                    Progress.stop()
                                    val response = task.data as Response<*>
                                    if (response.isSuccessful) {
                                        val responseBody = response.body().toString()
                                        val xmlToJson: String =
                                            XmlToJson.Builder(responseBody).build().toJson().toString()
                                        val camModel =
                                            getObjectFromJson(
                                                xmlToJson,
                                                CommonResponseModel::class
                                            ) as CommonResponseModel

                                        logStatus.info("F12F32 enter playback status: ${camModel.function.status}")
                                        if (camModel.function.status != "0") {
                                            displayToast(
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

                            // The file list is parsed in a coroutine on the IO dispatcher rather
                            // than inside the observer.
                            Task.GET_F12F32_PLAYBACK_FILE -> {
                                Progress.stop()
                                try {
                                    val response = task.data as Response<*>
                                    logStatus.info("F12 F32 Playback Data Response Status : ${response.isSuccessful}")
                                    if (response.isSuccessful) {
                                        lifecycleScope.launch(Dispatchers.IO) {
                                            parseF12F32PlaybackFiles(response)
                                        }
                                    } else {
                                        Progress.stop()
                                        displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            "Some thing went wrong while getting Playback Files."
                                        )
                                    }
                                } catch (e: Exception) {
                                    logStatus.error("Exception at F12F32 Playback File API response of Playback ${e.message}.")
                                }
                            }

                            // After a removal succeeds, the list is requested again, so the
                            // adapter is rebuilt from the server's copy.
                            Task.REMOVE_MAPPED_DEVICE -> {
                                val response = task.data as MappedDeviceResponse
                                if (response.success) {
                                    deviceFragmentViewModel.getAllMappedDevice(userId.toInt())
                                    Progress.start(requireContext())
                                    displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        getString(R.string.the_device_has_been_removed_successfully),
                                        "success"
                                    )
                                } else {
                                    displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        response.errorMessage,
                                        "failure"
                                    )
                                    logStatus.error("Device not removed because : ${response.message}")
                                }
                            }

                            // Any reply of this task closes the edit sheet and reloads the list;
                            // no success field is read here.
                            Task.UPDATE_MAPPED_DEVICE -> {
                                if (bottomSheetEditDialog.isShowing) {
                                    bottomSheetEditDialog.dismiss()
                                }
                                deviceFragmentViewModel.getAllMappedDevice(userId.toInt())
                                Progress.start(requireContext())
                                displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    getString(R.string.device_renamed_successfully),
                                    "success"
                                )
                            }

                            else -> {}
                        }
                    }

                    is EventTask.Error -> {
                        Progress.stop()
                        // The error text is matched by substring. A null message fails every
                        // check, because null == true is false, and falls through to the generic
                        // toast at the end.
                        try {
                            if (task.message?.contains("SocketTimeoutException") == true) {
                                displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Please Try in Stable Network Area or Use another network data.",
                                    "failure"
                                )
                                logStatus.error("Error in Device Fragment ${task.message}")
                            } else if (task.message?.contains("SocketException") == true) {
                                displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Please Try in Stable Network Area or Use another network data.",
                                    "failure"
                                )
                                logStatus.error("Error in Device Fragment ${task.message}")
                            } else if (task.message?.contains("No address associated with hostname") == true) {
                                displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Please Try in Stable Network Area or Use another network data.",
                                    "failure"
                                )
                                logStatus.error("Error in Device Fragment ${task.message}")
                                // When the host name cannot be resolved, entries whose mac equals
                                // the last camera MAC are still marked connected and set up.
                                if (mappedDeviceList.isNotEmpty()) {
                                    mappedDeviceList.forEach {
                                        if (it.mac == macAddresses) {
                                            it.status = true
                                            connectWithRightDevice = true
                                            lifecycleScope.launch(Dispatchers.Main) {
                                                setUpConnectedDevice(it)
                                            }
                                        }
                                    }
                                    if (!connectWithRightDevice) {
                                        deviceTypeWarning()
                                    }

                                    fragmentDeviceBinding.mappedDeviceRcv.adapter?.notifyDataSetChanged()
                                }
                            } else if (task.message?.contains("ConnectException") == true) {
                                displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Please try again, service not responding.",
                                    "failure"
                                )
                                logStatus.error("Error in Device Fragment ${task.message}")
                            } else {
                                // Any other message, including a null one, gets the generic
                                // network toast.
                                displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Please Try in Stable Network Area or Use another network data.",
                                    "failure"
                                )
                                logStatus.error("Error in Device Fragment ${task.message}")
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                            logStatus.error("Error in Device Fragment ${task.message}")
                            println("Exception in Error Block in Device Fragment: ${e.message}")
                        }
                    }

                    else -> {
                        // Any other EventTask state only stops the spinner.
                        Progress.stop()
                    }
                }
            }
        } catch (e: Exception) {
            // A failure while registering the observer is dropped after the spinner is stopped.
            Progress.stop()
            e.message
        }
    }

    /**
     * Shared by the DVR and F12F32 replies. It marks every entry whose mac equals macAddress, runs
     * the GPS check for each on the IO dispatcher and warns when none matched. It then sends the
     * family's follow-up: a time sync for DVR, or the current mode query for F12F32 unless fleet
     * is set.
     */
    private fun checkDeviceStatusAndUpdateUI(macAddress: String?, gpsStatus: String?) {
        try {
            val deviceRecyclerView = fragmentDeviceBinding.mappedDeviceRcv
            deviceRecyclerView.visibility = View.VISIBLE
            if (mappedDeviceList.isNotEmpty()) {
                connectWithRightDevice = false
                mappedDeviceList.forEach {
                    // With a null macAddress, only entries whose mac is also null would match.
                    if (it.mac == macAddress) {
                        it.status = true
                        connectWithRightDevice = true
                        lifecycleScope.launch(Dispatchers.IO) {
                            checkGpsSupportAndUpdateDevice(gpsStatus, it)
                        }
                    }
                }
                if (!connectWithRightDevice) {
                    deviceTypeWarning()
                }
                fragmentDeviceBinding.mappedDeviceRcv.adapter?.notifyDataSetChanged()
            }
            if (getDVRConnectionStatus(requireContext())) {
                callTimeSyncAPI()
            } else if (getF12F32ConnectionStatus(requireContext())) {
                if (!fleet)
                    lifecycleScope.launch(Dispatchers.IO) {
                        deviceFragmentViewModel.getF12F32CurrentModeStatus()
                    }
            }
        } catch (e: Exception) {
            logStatus.error("Error While Checking device status on DeviceList Screen: ${e.message}")
        }
    }

    /**
     * Shows the wrong-device alert with a new DeviceTypeWarningListener each time it is called.
     */
    internal fun deviceTypeWarning() {
        displayAlertForWrongDeviceConnection(
            requireContext(),
            DeviceTypeWarningListener()
        )
    }

    /**
     * Formats the phone's current time with the default locale and time zone. The pattern joins
     * the fields with dollar signs, escaped as \$ in the Kotlin string, so a time of 9:05:07 in
     * the morning ends the text with 09$05$07.
     */
    private fun callTimeSyncAPI() {
        try {
            logStatus.info("Sync Time Service Invoked...")
            val currentDate: Date = Calendar.getInstance().time
            val dateFormat: DateFormat =
                SimpleDateFormat("yyyy\$MM\$dd\$HH\$mm\$ss")
            val date: String = dateFormat.format(currentDate)
            deviceFragmentViewModel.syncTime(date)
        } catch (e: Exception) {
            logStatus.error("Call time sync api exception${e.message}")
        }
    }

    private var blockerView: View? = null
    /**
     * Each call inflates a new sheet layout into the shared bottomSheetDialog. Remove asks for
     * confirmation through an alert whose listener holds mappedDevice, and Edit opens the rename
     * sheet and dismisses this one.
     */
    fun openMoreDialog(view: View, mappedDevice: com.garletro.cpdashcam.data.mapped_device.Response) {
        logStatus.info("Open More options bottom sheet.")
        val sheetView = layoutInflater.inflate(R.layout.remove_device_more, null)
        bottomSheetDialog.apply {
            setCancelable(true)
            setContentView(sheetView)
            val btnEdit = sheetView.findViewById<LinearLayout>(R.id.btnEdit)
            val btnRemove = sheetView.findViewById<LinearLayout>(R.id.btnRemove)
            btnRemove.setOnClickListener {
                displayAlert(
                    requireContext(),
                    getString(R.string.are_you_sure_you_want_to_remove_device),
                    DeviceFragmentMoreDialogClickListener(this@DeviceFragment, mappedDevice)
                )
            }
            btnEdit.setOnClickListener {
                // An empty friendlyName falls back to modelName, so a device that was never
                // renamed is prefilled with its model name.
                friendlyName =
                    if (mappedDevice.friendlyName.isNotEmpty()) mappedDevice.friendlyName else mappedDevice.modelName
                openEditDialog(friendlyName, mappedDevice.mapId, mappedDevice.customerId)
                bottomSheetDialog.dismiss()
                mappedDevice.mapId
                mappedDevice.customerId
            }
        }.show()
    }

    /**
     * Cleared by parsePlaybackData before each rebuild.
     */
    internal var f12F32CamFile: MutableList<FileNode> = mutableListOf()
    var friendlyName = ""
    /**
     * The first parameter is the text placed in the field, which openMoreDialog fills with the
     * friendly or model name. mappedId and customerId go unchanged into the update request.
     */
    private fun openEditDialog(modelName: String, mappedId: Int, customerId: Int) {
        try {
            val editBottomSheetView =
                layoutInflater.inflate(R.layout.layout_edit_model_name, null)
            bottomSheetEditDialog.apply {
                setCancelable(true)
                setContentView(editBottomSheetView)

                val editModelName = editBottomSheetView.findViewById<EditText>(R.id.edtModelName)
                val submit = editBottomSheetView.findViewById<Button>(R.id.submit)
                val cancelButton = editBottomSheetView.findViewById<Button>(R.id.cancelButton)
                editModelName.setText(modelName)
                editModelName.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?, p1: Int, p2: Int, p3: Int
                    ) {
                    }

                    // Warns on every change while the text is longer than 40 characters, so typing
                    // a 41st and then a 42nd character shows the toast twice; input is not
                    // blocked.
                    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        if (s != null) {
                            if (s.length > 40) {
                                displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    "Maximum 40 characters allowed.",
                                    "failure"
                                )
                            }
                        }
                    }

                    override fun afterTextChanged(p0: Editable?) {
                    }
                })

                submit.setOnClickListener {
                    NetworkUtil.bindProcess2Cellular()
                    // Trimmed lengths from 2 to 40 are accepted. For example, "  A  " trims to
                    // length 1 and gets the two-character toast, while 41 characters get the
                    // 40-character toast. The request itself carries the text as typed, untrimmed.
                    if (editModelName.text.toString().trim().isNotEmpty() && editModelName.text.toString()
                            .trim().length > 1 && editModelName.text.toString().trim().length <= 40
                    ) {
                        Progress.start(requireContext())
                        deviceFragmentViewModel.updateMappedDevice(
                            UpdateDeviceRequest(
                                mappedId, customerId, editModelName.text.toString()
                            )
                        )
                    } else if (editModelName.text.toString().trim().length > 40) {
                        displayToast(
                            requireContext(),
                            requireActivity(),
                            "Maximum 40 characters allowed.",
                            "failure"
                        )
                    } else if (editModelName.text.toString().trim().length < 2) {
                        displayToast(
                            requireContext(),
                            requireActivity(),
                            "Name should be at least two character.",
                            "failure"
                        )
                    } else {
                        displayToast(
                            requireActivity(),
                            requireActivity(),
                            "Please enter new model name.",
                            "failure"
                        )
                    }
                }

                // SOFT_INPUT_ADJUST_RESIZE makes the keyboard shrink the sheet's window rather
                // than cover the field and buttons.
                window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

                show()
                cancelButton.setOnClickListener {
                    bottomSheetEditDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in openEditDialog() is :  ${e.message}")
        }
    }

    /**
     * The manager comes from the shared factory under "dashcam_type_nova", and its services are
     * started before the record command. Both callbacks stop the spinner, and only a result status
     * of 0 is logged as started.
     */
    private fun startNovaRecording() {
        try {
            val novaManager: NovaManager =
                DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
            novaManager.startNovaServices(requireContext())
            novaManager.startRecord(
                2001, TimeoutNetCallBack(object : NetCallBack {
                    override fun onResponseSuccess(`object`: Any) {
                        Progress.stop()
                        val result = `object` as CamListCmdBean
                        if (result.status == 0) {
                            logStatus.info("NovaTek Recording Started.")
                        }
                    }

                    override fun onResponseError(`object`: Any) {
                        Progress.stop()
                        logStatus.info("NovaTek Recording not started.")
                    }
                })
            )
        } catch (e: Exception) {
            Progress.stop()
            logStatus.error("Exception in startNovaRecording() is :  ${e.message}")
        }
    }

    /**
     * Needs jlManager from the Jeli branch. The callback object is read as JSON through toString
     * into RecordingStatusResponse, and status "1" is logged as started.
     */
    internal fun startJellyRecording() {
        try {
            jlManager.startRecord(requireContext(), true,
                TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(`object`: Any) {
                    val res = Gson().fromJson(
                        `object`.toString(),
                        RecordingStatusResponse::class.java
                    )
                    if (res.status == "1") {
                        logStatus.info("Jelly Recording Started.")
                    } else {
                        logStatus.info("Recording Started Failure of Jelly in Device List Fragment.")
                    }
                }

                override fun onResponseError(`object`: Any) {
                    logStatus.info("Recording Started Failure of Jelly in onResume of Device List Fragment.")
                }
            })
            )
        } catch (e: Exception) {
            logStatus.info("Exception  in Recording Started Jelly in onResume of Device List Fragment.")
        }
    }

    /**
     * Stops any spinner still running when the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        Progress.stop()
    }

    /**
     * The host activity is finished and started again with its own intent, so this fragment is
     * rebuilt and onResume loads the list from scratch.
     */
    internal fun refreshPage() {
        try {
            // Finish the current activity
            requireActivity().finish()
            // Disable the transition animation
            requireActivity().overridePendingTransition(0, 0)
            // Start the same activity again
            startActivity(requireActivity().intent)
            // Disable the transition animation
            requireActivity().overridePendingTransition(0, 0)
        } catch (e: Exception) {
            logStatus.error("Exception in refreshPage() is :  ${e.message}")
        }
    }

    /**
     * Asks CamWrapper to connect to COMMAND_URL with 8081 and polls the status every 500 ms, but
     * only if that call returns 0. A status of 2 calls getDeviceOnlineStatus and ends the loop.
     * Statuses outside the five listed leave the counter unchanged, so they do not count toward
     * the limit.
     */
    internal suspend fun checkAndConnectX21Status() {
        try {
            // Up to 20 polls may see status 0, 1, 3 or 10 before the link is dropped, which is at
            // least 10 s of failures.
            i32RetryCount = 20
            isConnect = false
            if (CamWrapper.getInstance()
                    .SMCamConnectToDevice(CamWrapper.COMMAND_URL, 8081) == 0
            ) {
                while (!isConnect && i32RetryCount > 0) {
                    delay(500L)
                    val status = CamWrapper.getInstance().SMCamGetStatus()

                    // 0 idle, 1 connecting, 2 connected, 3 disconnected, 10 socket closed
                    when (status) {
                        0 -> {
                            logStatus.info("Connection status for X21 is idle.")
                            isConnect = false
                            // If the first 19 polls report 1 and the 20th reports 0, the counter
                            // reaches 0 here, SMCamDisconnect runs and the loop ends.
                            i32RetryCount--
                            if (i32RetryCount == 0) {
                                CamWrapper.getInstance().SMCamDisconnect()
                            }
                        }

                        1 -> {
                            logStatus.info("Device X21 is trying to connect.")
                            isConnect = false
                            i32RetryCount--
                            if (i32RetryCount == 0) {
                                CamWrapper.getInstance().SMCamDisconnect()
                            }
                        }

                        // isConnect is set first, so the loop exits once getDeviceOnlineStatus
                        // returns.
                        2 -> {
                            isConnect = true
                            logStatus.info("X21 Status is : Connected")
                            getDeviceOnlineStatus()
                        }

                        3 -> {
                            logStatus.info("X21 Status is : Disconnected")
                            isConnect = false
                            i32RetryCount--
                            if (i32RetryCount == 0) {
                                CamWrapper.getInstance().SMCamDisconnect()
                            }
                        }

                        10 -> {
                            logStatus.info("X21 Status is : Socket Closed")
                            i32RetryCount--
                            isConnect = false
                            // Only running out of polls on a socket-closed status tells the user;
                            // the other failing statuses disconnect without a message.
                            if (i32RetryCount == 0) {
                                CamWrapper.getInstance().SMCamDisconnect()
                                // This loop runs on the IO dispatcher, so the toast is posted to
                                // the UI thread.
                                ThreadUtils.runOnUiThread {
                                    displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        "Connection Closed , please try again."
                                    )
                                }
                            }
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in checkAndConnectX21Status() on Device List Screen  ${e.message}")
        }
    }

    /**
     * For X21 only, clearCamCommandQueue runs on the IO dispatcher each time the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        if (getX21ConnectionStatus(requireContext())) {
            lifecycleScope.launch(Dispatchers.IO) {
                clearCamCommandQueue()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, fragmentDeviceBinding throws while _fragmentDeviceBinding reads as null.
        _fragmentDeviceBinding = null
    }

    /**
     * The last record state reported by the X21 status listener.
     */
    private var isX21Record = false
    /**
     * Sends set-mode 0 and, if that reply's status is 200, registers a status listener that reads
     * the camera's MAC and record state. When the camera is not recording, the listener sends the
     * record command, then sets up each mapped entry with that MAC. UI work inside the callbacks
     * is posted with runOnUiThread or launched on Dispatchers.Main.
     */
    private fun getDeviceOnlineStatus() {
        try {
            println("Status Service Invoked on Device Screen.")
            lifecycleScope.launch(Dispatchers.IO) {
                CamWrapper.getInstance().SMCamSendSetMode(0) {
                    val recordModeResponse = Gson().fromJson(it, X21ResponseStatus::class.java)
                    logStatus.info("X21 Status Record Mode : " + recordModeResponse.status)
                    if (recordModeResponse.status == 200) {
                        CamWrapper.getInstance().SMSetCamStatusListener {
                            // requireContext and requireActivity below need the fragment to be
                            // attached, so events arriving after it is detached are dropped.
                            if (!isAdded) return@SMSetCamStatusListener

                            Progress.stop()
                            val responseModel = Gson().fromJson(it, JsonObject::class.java)
                            // The reply is first read as a plain JsonObject to check its status;
                            // only a 200 reply is mapped onto CamStatusListenerModel.
                            val r = responseModel["status"].asInt
                            val m = responseModel["message"]
                            if (r == 200) {
                                val statusModel =
                                    Gson().fromJson(it, CamStatusListenerModel::class.java)
                                logStatus.info("X21 Mac Address : $statusModel")

                                val macAddress = statusModel.message.macAddress
                                isX21Record = statusModel.message.recordStatus
                                logStatus.info("X21 Record Status on Device List Screen : $isX21Record")

                                // A camera that is already recording is left alone. Otherwise the
                                // record command is sent, and only a non-200 reply is shown to the
                                // user.
                                if (!isX21Record) {
                                    CamWrapper.getInstance().SMCamSendRecordCmd {
                                        try {
                                            val responseModelErrorCase = Gson().fromJson(
                                                it,
                                                JsonObject::class.java
                                            )
                                            val rErrorCase = responseModelErrorCase["status"].asInt
                                            val mErrorCase = responseModelErrorCase["message"]
                                            if (rErrorCase == 200) {
                                                logStatus.error("X21 Recording Response status:$mErrorCase")
                                            } else {
                                                logStatus.error("X21 Recording Response status:$mErrorCase")
                                                ThreadUtils.runOnUiThread {
                                                    displayToast(
                                                        requireContext(),
                                                        requireActivity(),
                                                        "Recording Not Started, Please try again."
                                                    )
                                                }
                                            }
                                        } catch (e: Exception) {
                                            logStatus.error("Exception in start recording of X21 is : ${e.message}")
                                        }
                                    }
                                }

                                if (mappedDeviceList.isNotEmpty()) {
                                    mappedDeviceList.forEach {
                                        if (it.mac == macAddress) {
                                            lifecycleScope.launch(Dispatchers.Main) {
                                                setUpConnectedDevice(it)
                                            }
                                        }
                                    }
                                    ThreadUtils.runOnUiThread {
                                        if (!connectWithRightDevice) {
                                            deviceTypeWarning()
                                        }
                                        // The camera keeps calling this listener after the list is
                                        // left (e.g. for X21 Playback), when the view is gone.
                                        _fragmentDeviceBinding?.mappedDeviceRcv?.adapter?.notifyDataSetChanged()
                                    }
                                }
                            } else {
                                logStatus.info("Error Response from SMSetCamStatusListener is : $m")
                            }
                        }
                    }
                }
                // Runs once SMCamSendSetMode returns plus a further 500 ms, whatever its reply
                // was, and sends the time sync with no callback.
                delay(500)
                CamWrapper.getInstance().SMCamSendSynTime(null)
            }
        } catch (e: Exception) {
            Progress.stop()
            logStatus.error("Exception in getDeviceOnlineStatus for X21 : ${e.message}")
        }
    }

    /**
     * Builds a settings request around a default LocationRequest with setAlwaysShow(true) and
     * checks it through the Activity passed in. On success, DeviceFragmentEnableGpsListener
     * receives the response; a ResolvableApiException becomes an IntentSenderRequest launched
     * through resolutionLauncher, whose result onViewCreated logs. Other failures are ignored.
     */
    internal fun requestEnableGPS(
        mDeviceFragment: Activity,
        resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        val priority = LocationRequest.create()

        val locationSettingsRequest =
            LocationSettingsRequest.Builder().addLocationRequest(priority)
                .setAlwaysShow(true) // To show dialog pop-up if GPS Off
                .build()

        val settingsClient = LocationServices.getSettingsClient(mDeviceFragment)
        val result = settingsClient.checkLocationSettings(locationSettingsRequest)
        result.addOnSuccessListener { response: LocationSettingsResponse ->
            DeviceFragmentEnableGpsListener()(response)
        }

        result.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    val resolution = exception.resolution
                    val request =
                        IntentSenderRequest.Builder(resolution).build()
                    resolutionLauncher.launch(request)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * f12F32CamFile is emptied at once, and buildPlaybackList then runs in a main-thread
     * coroutine. The try covers only the clearing and the launch, so an exception thrown inside
     * buildPlaybackList surfaces in that coroutine, not in this catch.
     */
    internal fun parsePlaybackData(jsonDataResponse: JSONObject) {
        try {
            f12F32CamFile.clear()
            lifecycleScope.launch(Dispatchers.Main) {
                buildPlaybackList(jsonDataResponse)
            }
        } catch (e: Exception) {
            logStatus.error("Getting Exception in processing F12F32 file on Playback ${e.message}")
        }
    }
}
