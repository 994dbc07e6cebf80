/*
 * Shows a camera's settings and changes them, and also runs the device's firmware update, factory
 * reset, clock sync, rename and removal. On create it asks F12F32SettingsViewModel for the menu,
 * parking-kit state, device identifiers and serial number; each reply arrives as an EventTask in
 * onResponse, which dispatches on its task and often sends the next request, so the menu reply
 * leads to the status request and the build-date reply leads to the firmware check. settingsMenu
 * and currentStatus are the shared state: menuItem finds a row by a key substring, status reads
 * that row's command in currentStatus, and labels and bottom-sheet options come from both. Cloud
 * rename and removal replies come through DeviceFragmentViewModel into onCloudResponse, while
 * checkFirmware, downloadLatestFirmWare and pushFirmwareToDevice call the OTA server and the
 * camera through the OkHttp and Retrofit clients at the end.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import android.app.AlertDialog
import android.content.Context
import android.net.Network
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.ota.AzdomeOtaResponseModel
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.settings_model.FirmWareCheckRequest
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.settings_model.FirmwareDownloadRequest
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.data.f12F32_hardwire_kit_detection_response.HardwireKitResponse
import com.garletro.cpdashcam.data.f12f32_response_model.f12F32_serial_number_response.SerialNumberResponse
import com.garletro.cpdashcam.data.f12f32_response_model.f12F32_setting_model.F12F32SettingMenuResponseModel
import com.garletro.cpdashcam.data.f12f32_response_model.response_and_value_model.CommonResponseModelValue
import com.garletro.cpdashcam.data.f12f32_response_model.sysInfo.F12F32SysInfoResponse
import com.garletro.cpdashcam.data.f12f32_response_model.version_model.F12F32VersionModalResponse
import com.garletro.cpdashcam.data.remove_device.RemoveDeviceRequest
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.F12F32SettingsActivityBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.storage.StorageActivity
import com.garletro.cpdashcam.presentation.view.activity.wifi_setting.WifiSettingActivity
import com.garletro.cpdashcam.presentation.view.f12_f32.settings_model.F12F32OptionsMenu
import com.garletro.cpdashcam.presentation.view.f12_f32.settings_model.F12F32OptionsMenuAdapter
import com.garletro.cpdashcam.presentation.view.f12_f32.settings_model.F12F32OptionsSubMenu
import com.garletro.cpdashcam.presentation.view.f12_f32.view_model.F12F32SettingsViewModel
import com.garletro.cpdashcam.presentation.view.fragment.DeviceFragmentViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.apache.log4j.Logger
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

/** Settings of the F12/F32 cameras: every request is a /?custom=1&cmd=N command of F12F32SettingsRepository. */
@AndroidEntryPoint
class F12F32SettingsActivity : Hilt_F12F32SettingsActivity() {

    @Inject
    lateinit var logHelper: LogHelper

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    /**
     * Built in onCreate from logHelper; every error and info log of the screen goes through it, so
     * nothing may log before onCreate sets it.
     */
    lateinit var logStatus: Logger
    lateinit var context: Context
    lateinit var f12F32SettingsActivityBinding: F12F32SettingsActivityBinding
    /**
     * Created on first access through ViewModelLazy; its response stream carries the camera
     * replies to onResponse.
     */
    internal val viewModel: F12F32SettingsViewModel by ViewModelLazy(
        F12F32SettingsViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this),
        ViewModelExtrasProvider(null, this)
    )
    /**
     * Carries the cloud rename and remove replies to onCloudResponse.
     */
    internal val deviceFragmentViewModel: DeviceFragmentViewModel by ViewModelLazy(
        DeviceFragmentViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this),
        ViewModelExtrasProvider(null, this)
    )
    /**
     * Built by ApiServiceFactory on first use, which happens inside checkFirmware or
     * downloadLatestFirmWare on an IO thread.
     */
    private val apiService: ApiService by lazy(ApiServiceFactory)

    /**
     * These four are filled from DeviceDetailStoreManager by a coroutine started in onCreate;
     * until it finishes they keep these defaults, so a removal sent that early would carry map id
     * 0 and customer id 0.
     */
    var deviceMappedId: String = ""
    var mapId: Int = 0
    var customerId: Int = 0
    var devicefriendlyName: String = ""
    /**
     * Set from the speed setting's current status each time a status reply is processed.
     */
    var speedLimitAlertDefaultValue: String = ""
    /**
     * Set only when checkFirmware gets a non-empty file name; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fileData: AzdomeOtaResponseModel
    /**
     * Copied from the sysinfo reply by parseDeviceInfo and sent as is in the OTA check; they stay
     * empty until that reply arrives.
     */
    private var devUuid = ""
    private var devMac = ""
    private var devDevId = ""
    /**
     * Function value of the build-date reply, sent with the OTA check.
     */
    private var buildDateTime = ""
    private var firmwareVersion = ""
    /**
     * Becomes true only when the parking-kit reply's Function value is exactly "1"; while false
     * the parking button shows a toast instead of its menu.
     */
    private var hardwireKitConnected = false
    /**
     * Last bottom sheet shown, kept so a setting reply can dismiss it; each sheet that opens
     * replaces the reference.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /** cmd → current status (3014), and the device's menu (3031) in its order. */
    internal val currentStatus = LinkedHashMap<String, String>()
    /**
     * Empty until the menu reply is parsed, so every key lookup yields null and every status and
     * label is empty before then.
     */
    internal var settingsMenu: List<F12F32OptionsMenu> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        logStatus = logHelper.getLogger("F12F32 SettingsActivity")
        f12F32SettingsActivityBinding = F12F32SettingsActivityBinding.inflate(layoutInflater)
        setContentView(f12F32SettingsActivityBinding.root)
        // Runs asynchronously: initClicks and the requests below do not wait for these store
        // reads.
        lifecycleScope.launch {
            devicefriendlyName = deviceDetailStoreManager.getDeviceFriendlyName(context)
            deviceMappedId = deviceDetailStoreManager.getDeviceMappedId(context)
            mapId = deviceDetailStoreManager.getMapId(context)
            customerId = deviceDetailStoreManager.getCustomerId(context)
        }
        initClicks()
        viewModel.response.observe(this, ObserverFunctionAdapter { event -> event?.let { onResponse(it) } })
        deviceFragmentViewModel.response.observe(this, ObserverFunctionAdapter { event -> event?.let { onCloudResponse(it) } })
        Progress.start(this)
        // The current-status request is not sent here; it follows this menu reply in onResponse.
        viewModel.getF12F32SettingsMenu()
        viewModel.parkingMonitoringKitStatus()
        viewModel.getMacSerialDevId()
        viewModel.getSNNumber()
    }

    private fun initClicks() = with(f12F32SettingsActivityBinding) {
        // Rows of the shared settings layout that the F12/F32 menu has no setting for.
        listOf(gpsLayout, layoutVideoStamp, adZomeSpeedLimitAlert, adZomeParkingMode, sadZomeSoftwareUupgrade)
            .forEach { it.visibility = android.view.View.GONE }
        backF12F32.setOnClickListener { finish() }
        btnVideoResolution.setOnClickListener { openMenu(KEY_RESOLUTION) }
        loopRecordingButton.setOnClickListener { openMenu(KEY_LOOP) }
        btngSensor.setOnClickListener { openMenu(KEY_GSENSOR) }
        btnSpeedLimitAlert.setOnClickListener { openMenu(KEY_SPEED) }
        btnAdasMode.setOnClickListener { openMenu(KEY_ADAS) }
        btnParkingMode.setOnClickListener {
            // Before the kit reply arrives the flag is still false, so the parking menu stays
            // closed until the camera reports a kit.
            if (hardwireKitConnected) openMenu(KEY_PARKING)
            else UITools.displayToast(context, this@F12F32SettingsActivity, getString(R.string.parking_record_validation), "failure")
        }
        speakerVolume.setOnClickListener { openMenu(KEY_VOLUME) }
        btnFrequency.setOnClickListener { openMenu(KEY_FREQUENCY) }
        syncDateTime.setOnClickListener {
            Progress.start(context)
            // Locale.US keeps ASCII digits in the yyyy-MM-dd text whatever the phone's locale; the
            // time is sent only after the date reply, in onResponse.
            viewModel.syncDate(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
        }
        // The storage row and the SD-format row both open StorageActivity.
        btnStorage.setOnClickListener { UITools.switchActivity(this@F12F32SettingsActivity, StorageActivity::class.java, false) }
        azdomeFormatSDCard.setOnClickListener { UITools.switchActivity(this@F12F32SettingsActivity, StorageActivity::class.java, false) }
        // One listener shared by the three Wi-Fi rows.
        val wifi = android.view.View.OnClickListener { UITools.switchActivity(this@F12F32SettingsActivity, WifiSettingActivity::class.java, false) }
        listOf(wiFiSettingButton, wifiSSDID, btnWifiPass).forEach { it.setOnClickListener(wifi) }
        factoryReset.setOnClickListener {
            UITools.displayAlertForFactoryReset(context, getString(R.string.this_action_will_reset_all_system_setting), object : AlertHandlerClickListener {
                // The reset is sent only when the confirm dialog reports true.
                override fun onClick(value: Boolean) { if (value) { Progress.start(context); viewModel.factoryReset() } }
            })
        }
        // Starts the upgrade chain: build-date reply, then checkFirmware on the mobile network;
        // Progress keeps running until checkFirmware's result.
        softwareUpgradeBtn.setOnClickListener { Progress.start(context); viewModel.getFWBuildDateTime() }
        // The about sheet opens only after the version reply, so it shows the version just read.
        aboutDevice.setOnClickListener { Progress.start(context); viewModel.getFirmwareVersion() }
        renameDeviceButton.setOnClickListener { showRenameDialog() }
        removeDevice.setOnClickListener { removeDevice() }
    }

    private fun onResponse(event: EventTask<*>) {
        // Any error stops Progress and shows the same generic toast, whichever request failed.
        if (event is EventTask.Error<*>) {
            Progress.stop()
            logStatus.error("F12F32 settings error ${event.task}: ${event.message}")
            UITools.displayToast(this, this, getString(R.string.something_went_wrong), "failure")
            return
        }
        // Events that are neither Error nor Success are ignored here, leaving Progress as it is.
        if (event !is EventTask.Success) return
        // Every success payload here is taken to be a Retrofit Response; any other type throws
        // ClassCastException.
        val response = event.data as Response<*>
        // Handling runs in a lifecycle coroutine, so it is cancelled once the activity is
        // destroyed.
        lifecycleScope.launch {
            when (event.task) {
                // Menu first, then status: status lookups go through the menu's commands, so a
                // status read with no menu would leave every label empty.
                Task.GET_ALL_F12F32_MENU -> { handleSettingsMenuResponse(response); viewModel.getCurrentStatusSettingsData() }
                Task.GET_F12F32_SETTINGS -> handleCurrentSettingsResponse(event)
                // After a change the sheet is closed and the status re-read, which refreshes every
                // label from the camera's own values.
                Task.F12F32_UPDATE_VOLUME -> {
                    Progress.stop()
                    bottomSheetDialog?.dismiss()
                    UITools.displayToast(context, this@F12F32SettingsActivity, getString(R.string.set_success), "success")
                    viewModel.getCurrentStatusSettingsData()
                }
                Task.F12F32_MAC_SERIAL_DEV_ID -> handleDeviceInfoResponse(response)
                Task.F12F32_FIRMWARE_VERSION_NAME -> { Progress.stop(); handleFirmwareVersionResponse(response); showAboutDevice() }
                // Date and time are two commands; the date reply sends the time with the clock
                // read at that moment, and Progress stops only at the time reply.
                Task.F12F32_SYNC_DATE -> { handleSyncDateResponse(response); viewModel.syncTime(SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())) }
                Task.F12F32_SYNC_TIME -> { Progress.stop(); handleSyncTimeResponse(response) }
                Task.F12F32_FW_BUILD_DATE_TIME -> {
                    // A missing Function value becomes an empty build date, which is still sent to
                    // the OTA check.
                    buildDateTime = functionValue(xmlToJson(response)) ?: ""
                    checkFirmware()
                }
                Task.F12F32_FW_UPGRADE -> {
                    Progress.stop()
                    UITools.displayToast(context, this@F12F32SettingsActivity, getString(R.string.firmware_updated_success), "success")
                    finish()
                }
                Task.F12F32_FACTORY_RESET -> {
                    Progress.stop()
                    UITools.displayToast(context, this@F12F32SettingsActivity, getString(R.string.factory_reset_successfully), "success")
                    // After a reset the whole task is cleared and the dashboard opened.
                    UITools.switchActivityWithFinishAll(this@F12F32SettingsActivity, DashboardActivity::class.java)
                }
                Task.F12F32_PARKING_KIT_STATUS -> {
                    val kit = Gson().fromJson(xmlToJson(response), HardwireKitResponse::class.java)
                    // Any other value, or a reply without Function, counts as no kit.
                    hardwireKitConnected = kit?.Function?.Value == "1"
                }
                Task.F12F32_SERIAL_NUMBER -> {
                    // Kept for the about sheet; empty when the reply lacks the string.
                    snNumber = Gson().fromJson(xmlToJson(response), SerialNumberResponse::class.java)?.function?.string ?: ""
                }
                else -> Progress.stop()
            }
        }
    }

    private var snNumber = ""

    /**
     * Turns the camera's XML body, taken through its toString, into JSON text so Gson can map it
     * onto the response models.
     */
    private fun xmlToJson(response: Response<*>): String =
        fr.arnaudguyon.xmltojsonlib.XmlToJson.Builder(response.body().toString()).build().toJson().toString()

    /**
     * Value of the Function object, or null when the JSON lacks it.
     */
    private fun functionValue(json: String): String? =
        Gson().fromJson(json, CommonResponseModelValue::class.java)?.function?.value

    /** Reads the 3014 reply: Cmd and Status lists paired by position. */
    fun processCurrentStatusData(json: String) {
        // Cleared first so commands absent from this reply do not keep values from an earlier one.
        currentStatus.clear()
        currentStatus.putAll(parseF12F32Status(json))
        with(f12F32SettingsActivityBinding) {
            // Each Utility call turns a raw status code into display text; a key with no menu row
            // passes an empty string.
            tvVideoResolution.text = Utility.getF12F32VideoResolutionValue(status(KEY_RESOLUTION), context)
            tvLoopRecording.text = Utility.getF12F32RegularRecordingValue(status(KEY_LOOP), context)
            tvGsensorRecording.text = Utility.getF12F32GSensorValue(status(KEY_GSENSOR), context)
            tvParkingModeValue.text = Utility.getF12F32ParkingModeValue(status(KEY_PARKING), context)
            speakerVolumeLbl.text = Utility.getF12F32VolumeValue(status(KEY_VOLUME), context)
            tvFrequency.text = Utility.getF12F32FrequencyValue(status(KEY_FREQUENCY), context)
            // ADAS shows the name of the sub-option whose index equals the current status, not a
            // Utility mapping.
            adasValue.text = label(KEY_ADAS)
        }
        speedLimitAlertDefaultValue = status(KEY_SPEED)
        // showSpeedLimitAlert runs in a coroutine after the value above has been set.
        lifecycleScope.launch { showSpeedLimitAlert() }
    }

    /** Reads the 3031 reply into one row per setting, each with its options. */
    fun processSettingsMenu(json: String) {
        // Replaces the whole list, so rows from an earlier reply are dropped.
        settingsMenu = parseF12F32Menu(json)
    }

    /**
     * First row whose optionId contains the key in any case; for key "Record", an optionId holding
     * "RECORD" or "record" matches, and when two rows match the earlier one wins.
     */
    private fun menuItem(key: String) = settingsMenu.firstOrNull { it.optionId.contains(key, ignoreCase = true) }
    /**
     * Key to row, row to its command, command to the value in currentStatus; empty when any link
     * is missing.
     */
    private fun status(key: String) = menuItem(key)?.let { currentStatus[it.optionCommand] } ?: ""
    /**
     * Name of the row's sub-option whose index equals the status; with status "2" it returns the
     * name of the sub-option indexed "2", or empty if there is none.
     */
    private fun label(key: String) = menuItem(key)?.dataList?.firstOrNull { it.subMenuOptionIndex == status(key) }?.subMenuOptionId ?: ""

    private fun openMenu(key: String) {
        val item = menuItem(key)
        // A missing row, or a row with no options, shows a toast instead of an empty sheet.
        if (item == null || item.dataList.isEmpty()) {
            UITools.displayToast(this, this, getString(R.string.sorry_options_is_not_available), "failure")
            return
        }
        // Each option carries its own command or, when it has none, the row's command; a missing
        // index or name becomes an empty string.
        val options = item.dataList.map { F12F32OptionsMenu(it.subMenuOptionCommand ?: item.optionCommand, it.subMenuOptionIndex ?: "", it.subMenuOptionId ?: "", emptyList()) }
        val view = layoutInflater.inflate(R.layout.x21_common_settings_bottom_sheet_layout, null)
        view.findViewById<TextView>(R.id.tvSheetTitle).text = item.optionId
        val recyclerView = view.findViewById<RecyclerView>(R.id.rcvX21CategoryList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets the current status alongside the options.
        recyclerView.adapter = F12F32OptionsMenuAdapter(status(key), options, object : F12F32OptionsMenuAdapter.ItemClicked {
            override fun getClickedItemData(data: F12F32OptionsMenu, isMainMenuSelected: Boolean) {
                // Clicks flagged as main-menu selections are ignored; only a sub-option sends an
                // update with its index and command.
                if (isMainMenuSelected) return
                Progress.start(context)
                viewModel.updateF12F32Settings(data.optionIndex, data.optionCommand)
            }
        })
        // Stored so the update reply can dismiss this sheet.
        bottomSheetDialog = BottomSheetDialog(this).apply { setContentView(view); show() }
    }

    fun parseDeviceInfo(json: String) {
        // A reply without the LIST object leaves all three ids unchanged.
        val list = Gson().fromJson(json, F12F32SysInfoResponse::class.java)?.lIST ?: return
        devDevId = list.deviceId
        devMac = list.macAddress
        // devUuid takes the serial number; these three values go into the OTA check request.
        devUuid = list.serialNumber
    }

    fun parseFirmWareVersion(json: String) {
        // Also shown on the settings screen; a missing version gives an empty label.
        firmwareVersion = Gson().fromJson(json, F12F32VersionModalResponse::class.java)?.lIST?.versionNumber ?: ""
        f12F32SettingsActivityBinding.tvFirmwareVersion.text = firmwareVersion
    }

    /** Status "0" of a Function reply is success. */
    fun successToast(json: String) {
        // optString gives an empty string for a missing Status, so anything but "0" counts as
        // failure; JSONObject throws JSONException on text that is not JSON.
        val ok = JSONObject(json).optJSONObject("Function")?.optString("Status") == "0"
        UITools.displayToast(this, this, getString(if (ok) R.string.time_sync_completed else R.string.something_went_wrong), if (ok) "success" else "failure")
    }

    private fun showAboutDevice() {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_about_device, null)
        // Reads values gathered earlier; any whose reply has not arrived shows as empty text.
        view.findViewById<TextView>(R.id.snNumberInfo).text = snNumber
        view.findViewById<TextView>(R.id.deviceName).text = devicefriendlyName
        view.findViewById<TextView>(R.id.macAddress).text = devMac
        view.findViewById<TextView>(R.id.softwareVersion).text = firmwareVersion
        // The version is already known when this sheet opens, so its loader is hidden.
        view.findViewById<android.view.View>(R.id.fwVersionLoader).visibility = android.view.View.GONE
        bottomSheetDialog = BottomSheetDialog(this).apply { setContentView(view); show() }
    }

    private fun showRenameDialog() {
        val editText = EditText(this).apply { setText(devicefriendlyName) }
        AlertDialog.Builder(this).setTitle(R.string.rename_device).setView(editText)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                lifecycleScope.launch {
                    // updateDeviceName runs first with the edit text, then the trimmed text
                    // becomes the friendly name and is saved before the cloud update is started on
                    // the mobile network.
                    updateDeviceName(editText)
                    devicefriendlyName = editText.text.toString().trim()
                    saveFriendlyName()
                    NetWorkBindUtils.useMobileNetWork(context, RenameDeviceNetworkCallback(this@F12F32SettingsActivity, editText))
                }
            }.setNegativeButton(android.R.string.cancel, null).show()
    }

    private fun removeDevice() {
        UITools.displayAlert(this, getString(R.string.are_you_sure_you_want_to_remove_device), object : AlertHandlerClickListener {
            override fun onClick(value: Boolean) {
                if (!value) return
                // The cloud removal is sent only when the mobile network is reported available;
                // otherwise a warning toast shows and nothing is removed.
                NetWorkBindUtils.useMobileNetWork(context, object : NetworkCallback {
                    override fun onNetworkStart() {}
                    override fun onNetworkAvailable(network: Network?) {
                        Progress.start(context)
                        deviceFragmentViewModel.removeMappedDevice(RemoveDeviceRequest(mapId, customerId))
                    }
                    override fun onNetworkUnavailable() {
                        UITools.displayToast(context, this@F12F32SettingsActivity, "Cellular Traffic Connection Failed.", "warning")
                    }
                })
            }
        })
    }

    private fun onCloudResponse(event: EventTask<*>) {
        // Every cloud reply stops Progress first, whatever its outcome.
        Progress.stop()
        if (event is EventTask.Error<*>) {
            UITools.displayToast(this, this, event.message.toString(), "failure")
            return
        }
        when (event.task) {
            Task.UPDATE_MAPPED_DEVICE -> UITools.displayToast(this, this, getString(R.string.device_renamed_successfully), "success")
            // The device store is cleared before the dashboard opens with the task cleared.
            Task.REMOVE_MAPPED_DEVICE -> lifecycleScope.launch {
                clearDeviceDetailStore()
                UITools.switchActivityWithFinishAll(this@F12F32SettingsActivity, DashboardActivity::class.java)
            }
            else -> {}
        }
    }

    private fun checkFirmware() {
        // The OTA check is made only after useMobileNetWork reports a network.
        NetWorkBindUtils.useMobileNetWork(this, object : NetworkCallback {
            override fun onNetworkStart() {}
            override fun onNetworkAvailable(network: Network) {
                lifecycleScope.launch(Dispatchers.IO) {
                    // execute() blocks, so the call runs on the IO dispatcher; any exception is
                    // logged and treated as no answer.
                    val model = try {
                        apiService.checkFirmware(FirmWareCheckRequest(devUuid, devMac, devDevId, buildDateTime, DEV_LANG)).execute().body()
                    } catch (e: Exception) {
                        logStatus.error("F12F32 OTA check failed ${e.message}"); null
                    }
                    withContext(Dispatchers.Main) {
                        Progress.stop()
                        // Three outcomes: a non-empty file name is stored in fileData and handed
                        // to FwUpgradeNetworkCallback with the same network, no model shows the
                        // failure toast, and a model with an empty name shows the already-updated
                        // toast.
                        if (model != null && !model.fileName.isNullOrEmpty()) {
                            fileData = model
                            FwUpgradeNetworkCallback(this@F12F32SettingsActivity, devUuid, devMac, devDevId, DEV_LANG).onNetworkAvailable(network)
                        } else if (model == null) {
                            UITools.displayToast(context, this@F12F32SettingsActivity, getString(R.string.unable_to_get_latest_firmware_details), "failure")
                        } else {
                            UITools.displayToast(context, this@F12F32SettingsActivity, getString(R.string.firmware_already_updated), "success")
                        }
                    }
                }
            }
            // A missing mobile network is reported through FwUpgradeNetworkCallback's own
            // unavailable handler.
            override fun onNetworkUnavailable() = FwUpgradeNetworkCallback(this@F12F32SettingsActivity, devUuid, devMac, devDevId, DEV_LANG).onNetworkUnavailable()
        })
    }

    fun downloadLatestFirmWare(uuid: String, mac: String, devId: String, buildDateTime: String, fileName: String, lang: String) {
        logStatus.info("F12F32 download firmware $fileName ($lang)")
        Progress.start(this)
        val listener = FirmwareDownloadCallback(this)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A null body becomes an exception, so it reaches onError like any network
                // failure.
                val body = apiService.downloadFirmware(FirmwareDownloadRequest(uuid, mac, devId, buildDateTime, fileName)).execute().body()
                    ?: throw IllegalStateException("empty firmware body")
                // Saved under the app's external files directory with the server's file name;
                // opening the output stream truncates any file of that name.
                val file = File(getExternalFilesDir(null), fileName)
                // Both streams are closed by use even if the copy throws.
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                // The listener is called on the main thread, with the absolute path on success or
                // the exception message on failure.
                withContext(Dispatchers.Main) { listener.onComplete(file.absolutePath) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { listener.onError(e.message) }
            }
        }
    }

    /**
     * Last path segment; for a path ending in /fw/app.bin it returns app.bin.
     */
    fun getFwFileName(path: String): String = File(path).name

    /** PUTs the firmware file to the camera's FW folder; once stored, FirmwareUploadNetworkCallback applies it (3013). */
    fun pushFirmwareToDevice(url: String, fileName: String, path: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val ok = try {
                // The URL is plain concatenation, so url must end in a slash: a url ending in /FW/
                // and fileName app.bin give a url ending in /FW/app.bin.
                val request = Request.Builder().url(url + fileName)
                    .put(File(path).asRequestBody("application/octet-stream".toMediaType())).build()
                // Uses the shared client and its 120-second read timeout; use closes the response,
                // and only a 2xx code counts as stored.
                RetrofitClient.httpClient.newCall(request).execute().use { it.isSuccessful }
            } catch (e: Exception) {
                logStatus.error("F12F32 firmware push failed ${e.message}"); false
            }
            withContext(Dispatchers.Main) {
                // On success the Wi-Fi network is bound for the apply step; on failure Progress
                // stops and the Wi-Fi error is shown.
                if (ok) NetWorkBindUtils.useWifiNetWork(context, FirmwareUploadNetworkCallback(this@F12F32SettingsActivity))
                else { Progress.stop(); showUnableToSwitchWifi() }
            }
        }
    }

    /** The OTA server. The code names only its base URL (RetrofitProvider), so both calls post there. */
    interface ApiService {
        /**
         * Retrofit resolves "." against the base URL, so the request goes to the base URL's own
         * directory.
         */
        @POST(".")
        fun checkFirmware(@Body request: FirmWareCheckRequest): Call<AzdomeOtaResponseModel>

        /**
         * Streaming keeps the firmware body out of memory until downloadLatestFirmWare copies it
         * to a file.
         */
        @Streaming
        @POST(".")
        fun downloadFirmware(@Body request: FirmwareDownloadRequest): Call<ResponseBody>
    }

    /**
     * Results of a firmware download: a file path on completion, a progress value, or an error
     * message.
     */
    interface FWDownloadListener {
        fun onComplete(filePaths: String?)
        fun onProgress(progress: Float)
        fun onError(message: String?)
    }

    object RetrofitClient {
        /**
         * Used by pushFirmwareToDevice; the 120-second read timeout applies to every firmware PUT.
         */
        val httpClient: OkHttpClient = OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).build()
        /**
         * Built by RetrofitProvider on first access.
         */
        val retrofit by lazy(RetrofitProvider)
    }

    companion object {
        /**
         * Language code sent with the OTA check.
         */
        const val DEV_LANG = "en"
        /**
         * These keys are substrings that menuItem matches against menu row names in any case; they
         * are not commands themselves.
         */
        const val KEY_RESOLUTION = "Resolution"
        const val KEY_LOOP = "Record"
        const val KEY_GSENSOR = "Sensor"
        const val KEY_SPEED = "Speed"
        const val KEY_ADAS = "ADAS"
        const val KEY_PARKING = "Parking"
        const val KEY_VOLUME = "Volume"
        const val KEY_FREQUENCY = "Frequency"
    }
}
