/*
 * Settings screen for the X21 camera: it reads the camera's menu through the CamWrapper singleton,
 * shows each setting's current value, and writes a chosen value back. Renaming and removing the
 * device go through DeviceFragmentViewModel over a cellular network, and their results come back
 * in onCloudResponse. The firmware check and download reach the OTA server through Retrofit on the
 * IO dispatcher, and the file is then handed to the camera. Camera callbacks pass through
 * runOnUiThread before touching views, and the values they store are read by later clicks as they
 * stand.
 */
package com.garletro.cpdashcam.x21.settings

import android.app.AlertDialog
import android.content.Context
import android.net.Network
import android.os.Bundle
import android.view.View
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
import com.garletro.cpdashcam.data.remove_device.RemoveDeviceRequest
import com.garletro.cpdashcam.data.update_device.UpdateDeviceRequest
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.X21SettingsActivityBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.wifi_setting.WifiSettingActivity
import com.garletro.cpdashcam.presentation.view.fragment.DeviceFragmentViewModel
import com.garletro.cpdashcam.x21.adapter.X21SettingsAdapter
import com.garletro.cpdashcam.x21.bean.SettingsBeanItem
import com.garletro.cpdashcam.x21.bean.Value
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.apache.log4j.Logger
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming
import tortenia.com.GPCamLib.CamWrapper
import tortenia.com.bean.CamStatusListenerModel
import tortenia.com.bean.x21_info_model.X21SoftwareInfoResponseModel

/** Settings of the X21 camera: the menu comes from CamWrapper as a list of SettingsBeanItem. */
@AndroidEntryPoint
class X21SettingsActivity : Hilt_X21SettingsActivity() {

    @Inject
    lateinit var logHelper: LogHelper

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    lateinit var logStatus: Logger
    lateinit var context: Context
    lateinit var x21SettingsActivityBinding: X21SettingsActivityBinding
    /**
     * Built on first access, which is the observe call in onCreate, from this activity's store,
     * factory and extras.
     */
    internal val deviceFragmentViewModel: DeviceFragmentViewModel by ViewModelLazy(
        DeviceFragmentViewModel::class, ActivityStoreProvider(this), ActivityFactoryProvider(this),
        ActivityExtrasProvider(null, this)
    )
    /**
     * Built on first use, which happens inside the IO coroutines of checkFirmware or
     * downloadLatestFirmWare; Kotlin's lazy is synchronized by default.
     */
    private val apiService: ApiService by lazy(ApiServiceFactory)

    /**
     * These three are filled by the coroutine in onCreate; until it resumes they stay "" and 0,
     * and an empty mapped ID makes rename and remove skip the cloud call.
     */
    var deviceMappedId: String = ""
    var devicefriendlyName: String = ""
    var customerId: Int = 0
    /**
     * Copied from the parking-monitor entry in onSettings; null and 0 when the camera's menu has
     * no such entry.
     */
    var parkingMonitoringOptionsList: List<Value>? = null
    var bottomSheetDialogHeader: String = ""
    var parkingMonitoringDefaultID: Int = 0
    var parkingMonitoringCategoryId: Int = 0
    private var settings: List<SettingsBeanItem> = emptyList()
    /**
     * Stays 0 until the status listener reports acc; its value at click time is what
     * handleParkingMode receives.
     */
    private var hardWireKit = 0
    private var devMac = ""
    private var devDevId = ""
    private var firmwareVersion = ""
    /**
     * Holds the last sheet shown, whether the option picker or the About sheet; picking an option
     * dismisses whichever is stored here.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // Needs logHelper, which is set by injection during super.onCreate, so it must stay after
        // that call.
        logStatus = logHelper.getLogger("X21 SettingsActivity")
        x21SettingsActivityBinding = X21SettingsActivityBinding.inflate(layoutInflater)
        setContentView(x21SettingsActivityBinding.root)
        // Runs on the main dispatcher but onCreate does not wait for it, so initClicks and the
        // camera requests start while these fields still hold their defaults.
        lifecycleScope.launch {
            devicefriendlyName = deviceDetailStoreManager.getDeviceFriendlyName(context)
            deviceMappedId = deviceDetailStoreManager.getDeviceMappedId(context)
            customerId = deviceDetailStoreManager.getCustomerId(context)
        }
        initClicks()
        // Tied to this activity's lifecycle, so cloud events are delivered only while it is
        // started and the observer is dropped on destroy.
        deviceFragmentViewModel.response.observe(this, ObserverAdapter { event -> onCloudResponse(event) })
        // The status listener is set before the device-info and settings requests go out.
        CamWrapper.getInstance().SMSetCamStatusListener { json -> runOnUiThread { onCamStatus(json) } }
        CamWrapper.getInstance().SMCamGetDeviceInfo { json -> runOnUiThread { onDeviceInfo(json) } }
        refreshPage()
    }

    override fun onDestroy() {
        // The listener set in onCreate captures this activity and writes to its views, so a
        // do-nothing listener takes its place first.
        CamWrapper.getInstance().SMSetCamStatusListener { _: String -> }
        super.onDestroy()
    }

    private fun initClicks() = with(x21SettingsActivityBinding) {
        // Rows of the shared settings layout that the X21 menu has no setting for.
        listOf(adZomeVideoResolution, btngSpeedLimitAlert, btnAdasMode, adZomeSpeedLimitAlert, adZomeParkingMode,
            adzomeFactoryReset, sadZomeSoftwareUupgrade).forEach { it.visibility = View.GONE }
        back.setOnClickListener { finish() }
        // Each row opens the setting whose name matches the string resource; see setting() for the
        // matching rule.
        loopRecordingButton.setOnClickListener { openSetting(R.string.x21_loop_recording) }
        btngSensor.setOnClickListener { openSetting(R.string.x21_gsensor) }
        adSpeakerVolumeBtn.setOnClickListener { openSetting(R.string.x21_volume) }
        btnFrequency.setOnClickListener { openSetting(R.string.x21_frequency) }
        btngParkingMode.setOnClickListener { handleParkingMode(hardWireKit) }
        // The click fires after the switch has flipped, so isChecked is already the new state; a
        // failed write re-reads the menu and resets the switch.
        toggleVideoStamp.setOnClickListener { toggleSetting(R.string.x21_date_stamp, toggleVideoStamp.isChecked) }
        toggleGpsSwitch.setOnClickListener { toggleSetting(R.string.x21_gps_switch, toggleGpsSwitch.isChecked) }
        syncDateTime.setOnClickListener {
            Progress.start(context)
            // The reply is parsed on the callback's thread; "message" may be absent and becomes
            // null, while "status" is read as an int.
            CamWrapper.getInstance().SMCamSendSynTime { json ->
                val reply = Gson().fromJson(json, JsonObject::class.java)
                runOnUiThread { handleSyncDateTimeResult(reply.get("message")?.asString, reply.get("status").asInt) }
            }
        }
        x21Storage.setOnClickListener { openStorageIfSdCardAvailable() }
        azdomeFormatSDCard.setOnClickListener { openStorageIfSdCardAvailable() }
        val wifi = View.OnClickListener { UITools.switchActivity(this@X21SettingsActivity, WifiSettingActivity::class.java, false) }
        // One listener shared by all three Wi-Fi rows.
        listOf(wiFiSettingButton, wifiSSDID, btnWifiPass).forEach { it.setOnClickListener(wifi) }
        softwareUpgradeBtn.setOnClickListener { checkFirmware() }
        aboutDevice.setOnClickListener { showAboutDevice() }
        adZomeRenameDevice.setOnClickListener { showRenameDialog() }
        removeDevice.setOnClickListener { removeDevice() }
    }

    /** Reads the camera's menu again and shows each setting's current value. */
    fun refreshPage() {
        // Stopped first thing in onSettings, whatever the reply holds.
        Progress.start(this)
        CamWrapper.getInstance().SMCamGetSettings { json -> runOnUiThread { onSettings(json) } }
    }

    private fun onSettings(json: String?) {
        Progress.stop()
        val reply = json?.let { Gson().fromJson(it, JsonObject::class.java) }
        // A null reply, a missing status or any status other than 200 goes to onSettingsDataNull
        // and leaves the previous settings list in place.
        if (reply == null || reply.get("status")?.asInt != 200) {
            onSettingsDataNull()
            return
        }
        // Parses the "message" array; null entries are dropped and a null result becomes an empty
        // list, so every lookup then returns null and labels go blank.
        settings = Gson().fromJson<List<SettingsBeanItem?>?>(reply.get("message"), SettingsBeanItemsToken().type)?.filterNotNull().orEmpty()
        val parking = setting(R.string.x21_parking_monitor)
        parkingMonitoringOptionsList = parking?.Values
        parkingMonitoringDefaultID = parking?.Default ?: 0
        parkingMonitoringCategoryId = parking?.ID ?: 0
        with(x21SettingsActivityBinding) {
            tvLoopRecording.text = currentName(R.string.x21_loop_recording)
            tvGsensorRecording.text = currentName(R.string.x21_gsensor)
            speakerVolumeLbl.text = currentName(R.string.x21_volume)
            tvFrequency.text = currentName(R.string.x21_frequency)
            tvParkingModeValue.text = currentName(R.string.x21_parking_monitor)
            // A switch is checked only when its setting exists and its Default is exactly 1.
            toggleVideoStamp.isChecked = setting(R.string.x21_date_stamp)?.Default == 1
            toggleGpsSwitch.isChecked = setting(R.string.x21_gps_switch)?.Default == 1
        }
    }

    /**
     * Compares against the string resource in the current locale, ignoring case, and the first
     * match wins; a translation that differs from the camera's own name finds nothing.
     */
    private fun setting(name: Int) = settings.firstOrNull { it.Name.equals(getString(name), ignoreCase = true) }

    /**
     * Returns the label of the option whose ID equals Default: Default 2 with options
     * {1,"A"},{2,"B"} gives "B"; no match or no setting gives "".
     */
    private fun currentName(name: Int) = setting(name)?.let { item -> item.Values.firstOrNull { it.ID == item.Default }?.Name } ?: ""

    private fun openSetting(name: Int) {
        val item = setting(name)
        // A missing setting or one with no options shows a toast instead of an empty sheet.
        if (item == null || item.Values.isEmpty()) {
            UITools.displayToast(this, this, getString(R.string.sorry_options_is_not_available), "failure")
            return
        }
        bottomSheetDialogHeader = item.Name
        openBottomSheetDialog(bottomSheetDialogHeader, item.Default, item.ID, item.Values)
    }

    /** On/off settings: value 1 is on, 0 off. */
    private fun toggleSetting(name: Int, on: Boolean) {
        // A setting absent from the menu sends nothing to the camera.
        val item = setting(name) ?: return
        updateSetting(item.ID, if (on) 1 else 0)
    }

    /**
     * Each call inflates a fresh sheet and overwrites bottomSheetDialog; category_id is captured
     * so the picked option's ID is written to that setting.
     */
    fun openBottomSheetDialog(header: String, default_id: Int, category_id: Int, mOptions: List<Value>) {
        val view = layoutInflater.inflate(R.layout.x21_common_settings_bottom_sheet_layout, null)
        view.findViewById<TextView>(R.id.tvSheetTitle).text = header
        val recyclerView = view.findViewById<RecyclerView>(R.id.rcvX21CategoryList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = X21SettingsAdapter(default_id, mOptions, object : X21SettingsAdapter.ItemClicked {
            override fun onItemClicked(dataItems: Value) {
                // The sheet closes before the write starts its progress indicator.
                bottomSheetDialog?.dismiss()
                updateSetting(category_id, dataItems.ID)
            }
        })
        bottomSheetDialog = BottomSheetDialog(this).apply { setContentView(view); show() }
    }

    private fun updateSetting(categoryId: Int, valueId: Int) {
        Progress.start(this)
        CamWrapper.getInstance().SMCamSetSetting(categoryId, valueId) { json ->
            val ok = Gson().fromJson(json, JsonObject::class.java)?.get("status")?.asInt == 200
            runOnUiThread {
                if (ok) {
                    onSettingsUpdated(Ref.BooleanRef())
                } else {
                    Progress.stop()
                    logStatus.error("X21 setting $categoryId=$valueId failed $json")
                    UITools.displayToast(this, this, getString(R.string.something_went_wrong), "failure")
                    // Re-reading the menu puts the labels and switches back to what the camera
                    // actually holds.
                    refreshPage()
                }
            }
        }
    }

    /** The status listener: hardwire kit (acc), MAC and SD card capacity. */
    private fun onCamStatus(json: String) {
        // A parse error becomes null and is handled like a non-200 status; hardWireKit, devMac and
        // the capacity label then keep their earlier values.
        val model = try { Gson().fromJson(json, CamStatusListenerModel::class.java) } catch (e: Exception) { null }
        if (model?.status != 200) {
            showStorageDetailsError()
            return
        }
        hardWireKit = model.message.acc
        devMac = model.message.macAddress
        // Each capacity is divided by 1024 for the GB label: remaining 30720 and total 61440 print
        // "30.00 GB/60.00 GB"; Locale.US keeps the decimal point a dot.
        x21SettingsActivityBinding.tvTotalCapacity.text = String.format(Locale.US, "%.2f GB/%.2f GB",
            model.message.sdCardRemainingCapacity / 1024f, model.message.sdCardCapacity / 1024f)
    }

    private fun onDeviceInfo(json: String) {
        val model = try { Gson().fromJson(json, X21SoftwareInfoResponseModel::class.java) } catch (e: Exception) { null }
        // On failure only a log line is written; devDevId and firmwareVersion stay as they were,
        // "" at first, and the About sheet and the OTA request use that.
        if (model?.status != 200) {
            logStatus.error("X21 device info error $json")
            return
        }
        devDevId = model.message.deviceID
        firmwareVersion = model.message.fwVersion
        x21SettingsActivityBinding.tvFirmwareVersion.text = firmwareVersion
    }

    private fun showAboutDevice() {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_about_device, null)
        // Shows the cached values as they are at click time, with no new request to the camera.
        view.findViewById<TextView>(R.id.snNumberInfo).text = devDevId
        view.findViewById<TextView>(R.id.deviceName).text = devicefriendlyName
        view.findViewById<TextView>(R.id.macAddress).text = devMac
        view.findViewById<TextView>(R.id.softwareVersion).text = firmwareVersion
        bottomSheetDialog = BottomSheetDialog(this).apply { setContentView(view); show() }
    }

    private fun showRenameDialog() {
        val editText = EditText(this).apply { setText(devicefriendlyName) }
        AlertDialog.Builder(this).setTitle(R.string.rename_device).setView(editText)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                lifecycleScope.launch {
                    applyDeviceRename(editText)
                    devicefriendlyName = editText.text.toString().trim()
                    persistFriendlyName()
                    NetWorkBindUtils.useMobileNetWork(context, cellular { _ ->
                        deviceMappedId.toIntOrNull()?.let {
                            deviceFragmentViewModel.updateMappedDevice(UpdateDeviceRequest(mapId = it, customerId = customerId, friendlyName = devicefriendlyName))
                        }
                    })
                }
            }.setNegativeButton(android.R.string.cancel, null).show()
    }

    private fun removeDevice() {
        UITools.displayAlert(this, getString(R.string.are_you_sure_you_want_to_remove_device), object : AlertHandlerClickListener {
            override fun onClick(value: Boolean) {
                if (!value) return
                NetWorkBindUtils.useMobileNetWork(context, cellular { _ ->
                    Progress.start(context)
                    // Progress is shown only once the network is up; with a non-numeric mapped ID
                    // it is stopped at once, otherwise onCloudResponse stops it.
                    deviceMappedId.toIntOrNull()?.let { deviceFragmentViewModel.removeMappedDevice(RemoveDeviceRequest(it, customerId)) } ?: Progress.stop()
                })
            }
        })
    }

    /** A cellular-network callback that runs [onAvailable], or tells the user the switch failed. */
    private fun cellular(onAvailable: (Network?) -> Unit) = object : NetworkCallback {
        override fun onNetworkStart() {}
        override fun onNetworkAvailable(network: Network?) = onAvailable(network)
        override fun onNetworkUnavailable() {
            UITools.displayToast(context, this@X21SettingsActivity, "Cellular Traffic Connection Failed.", "warning")
        }
    }

    private fun onCloudResponse(event: Any?) {
        // Events that are not EventTask return before Progress.stop, so the indicator stays up for
        // them.
        if (event !is EventTask<*>) return
        Progress.stop()
        if (event is EventTask.Error<*>) {
            UITools.displayToast(this, this, event.message.toString(), "failure")
            return
        }
        when (event.task) {
            Task.UPDATE_MAPPED_DEVICE -> UITools.displayToast(this, this, getString(R.string.device_renamed_successfully), "success")
            // clearDeviceDetailStore finishes before the coroutine moves on to the dashboard
            // switch.
            Task.REMOVE_MAPPED_DEVICE -> lifecycleScope.launch {
                clearDeviceDetailStore()
                UITools.switchActivityWithFinishAll(this@X21SettingsActivity, DashboardActivity::class.java)
            }
            else -> {}
        }
    }

    /** OTA check over the cellular network; a newer build is offered by FwDetailsNetworkCallback. */
    private fun checkFirmware() {
        // Progress starts only after the cellular network is available, and the blocking execute()
        // runs on the IO dispatcher.
        NetWorkBindUtils.useMobileNetWork(this, cellular { network ->
            Progress.start(context)
            lifecycleScope.launch(Dispatchers.IO) {
                // The X21 reports no UUID and no build date, so both are sent empty.
                val model = try {
                    apiService.checkFirmware(FirmWareCheckRequest("", devMac, devDevId, "", DEV_LANG)).execute().body()
                } catch (e: Exception) {
                    logStatus.error("X21 OTA check failed ${e.message}"); null
                }
                withContext(Dispatchers.Main) {
                    Progress.stop()
                    // A reply with a file name goes on to FwDetailsNetworkCallback with the same
                    // network; a reply with a null or empty file name means no newer build.
                    if (model != null && !model.fileName.isNullOrEmpty()) {
                        FwDetailsNetworkCallback(this@X21SettingsActivity, "", devMac, devDevId, model, DEV_LANG).onNetworkAvailable(network)
                    } else if (model == null) {
                        UITools.displayToast(context, this@X21SettingsActivity, getString(R.string.unable_to_get_latest_firmware_details), "failure")
                    } else {
                        UITools.displayToast(context, this@X21SettingsActivity, getString(R.string.firmware_already_updated), "success")
                    }
                }
            }
        })
    }

    /**
     * Writes the body into the app's external files directory under the server's file name,
     * replacing any file with that name; listener callbacks run on the main thread.
     */
    fun downloadLatestFirmWare(uuid: String, mac: String, devId: String, buildDateTime: String, fileName: String, lang: String) {
        logStatus.info("X21 download firmware $fileName ($lang)")
        val listener: FWDownloadListener = FirmwareDownloadListener(this)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A null body raises IllegalStateException, so the listener's onError gets "empty
                // firmware body".
                val body = apiService.downloadFirmware(FirmwareDownloadRequest(uuid, mac, devId, buildDateTime, fileName)).execute().body()
                    ?: throw IllegalStateException("empty firmware body")
                val file = File(getExternalFilesDir(null), fileName)
                // Both streams are closed by use even when the copy throws.
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                withContext(Dispatchers.Main) { listener.onComplete(file.absolutePath) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { listener.onError(e.message) }
            }
        }
    }

    /** Hands the downloaded firmware to the camera; onFirmwareUpdated closes the screen. */
    fun pushFirmwareToDevice(filePaths: String) {
        // Only code 200 counts as success; any other code stops the progress indicator, logs and
        // shows a toast.
        CamWrapper.getInstance().SMCamUpgradeFirmware(filePaths) { code ->
            runOnUiThread {
                if (code == 200) {
                    onFirmwareUpdated(code)
                } else {
                    Progress.stop()
                    logStatus.error("X21 firmware push failed $code")
                    UITools.displayToast(this, this, getString(R.string.something_went_wrong), "failure")
                }
            }
        }
    }

    /** The OTA server. The code names only its base URL (RetrofitFactory), so both calls post there. */
    interface ApiService {
        @POST(".")
        fun checkFirmware(@Body request: FirmWareCheckRequest): Call<AzdomeOtaResponseModel>

        @Streaming
        @POST(".")
        fun downloadFirmware(@Body request: FirmwareDownloadRequest): Call<ResponseBody>
    }

    /**
     * downloadLatestFirmWare calls only onComplete with the file's absolute path, or onError with
     * the exception message.
     */
    interface FWDownloadListener {
        fun onProgress(progress: Float)
        fun onComplete(filePaths: String?)
        fun onError(message: String?)
    }

    object RetrofitClient {
        val httpClient: OkHttpClient = OkHttpClient.Builder().build()
        /**
         * Built on first access through RetrofitFactory, while httpClient is built as soon as the
         * object is first touched.
         */
        val retrofit: Retrofit by lazy(RetrofitFactory)
    }

    companion object {
        /**
         * Sent in the firmware check request and passed on to FwDetailsNetworkCallback.
         */
        const val DEV_LANG = "en"
    }
}
