/*
 * Shows and changes dash-camera settings along two paths, chosen once in onCreate: NovaManager
 * command numbers when a NovaTek connection is detected, and JlManager topics otherwise.
 * loadSettings fills the rows and the cached state (novaMenu, novaStatus, jieliInfo) that
 * options() and currentValue() read when openOptions builds a bottom sheet. A picked value goes
 * through applyValue, and SetValueCallBack reloads everything after a success. checkFirmware
 * offers an update, downloadLatestFirmWare fetches it, and uploadFW sends it to a NovaTek camera,
 * with progress shown in RetrofitClient's shared dialog. Rename and removal go through
 * DeviceFragmentViewModel, whose results arrive in observeCloudResponse.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.net.Network
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.ota.AzdomeOtaResponseModel
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.settings_model.AzdomeSettingModel
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.settings_model.FirmWareCheckRequest
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.settings_model.FirmwareDownloadRequest
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.video_resolution.VideoResolutionAdapter
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.video_resolution.VideoResolutionModel
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.data.remove_device.RemoveDeviceRequest
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.AzdomeSettingsActivityBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.storage.StorageActivity
import com.garletro.cpdashcam.presentation.view.activity.wifi_setting.WifiSettingActivity
import com.garletro.cpdashcam.presentation.view.fragment.DeviceFragmentViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.ld.dashcam.library.bean.jl.DeviceSettingInfo
import com.ld.dashcam.library.bean.nova.NovaCamBean
import com.ld.dashcam.library.bean.nova.NovaCamSettingBean
import com.ld.dashcam.library.down.DownLoadBin
import com.ld.dashcam.library.down.UploadUtils
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.apache.log4j.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

/**
 * Settings of the NovaTek M580 and JieLi M200/W22 cameras. Every device request goes through the
 * SDK managers, which answer only once DashCamManagerUtil's authentication has passed.
 */
@AndroidEntryPoint
class AzdomeSettingsActivity : Hilt_AzdomeSettingsActivity() {

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    @Inject
    lateinit var logHelper: LogHelper

    /**
     * Assigned in onCreate from logHelper before any request starts, so callbacks can log; it is
     * lateinit, so touching it earlier throws.
     */
    lateinit var logStatus: Logger
    lateinit var context: Context
    lateinit var settingsActivityBinding: AzdomeSettingsActivityBinding
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Both managers are created on every onCreate, whatever the camera type; isNovaTek alone
     * decides which one a request uses.
     */
    lateinit var manager: NovaManager
    lateinit var jlManager: JlManager

    /**
     * Resolved on first access. removeDevice posts requests to it, and observeCloudResponse
     * listens to its response LiveData for the results.
     */
    internal val deviceFragmentViewModel: DeviceFragmentViewModel by ViewModelLazy(
        DeviceFragmentViewModel::class, ViewModelStoreProvider2(this), DefaultViewModelFactory1(this),
        CreationExtrasProvider3(null, this)
    )
    /**
     * Each is built on first use: downLoadBin only in the NovaTek download, uploadUtils only in
     * uploadFW, apiService for the OTA check and the JieLi download.
     */
    private val downLoadBin: DownLoadBin by lazy(AzdomeDownLoadBinProvider)
    private val uploadUtils: UploadUtils by lazy(UploadUtilsProvider)
    private val apiService: ApiService by lazy(AzdomeApiServiceProvider)

    /**
     * Filled by the coroutine in onCreate from DeviceDetailStoreManager. Until that finishes they
     * keep these defaults, and an empty deviceMappedId makes removeDevice skip the request.
     */
    var customerId: Int = 0
    var deviceMappedId: String = ""
    var devicefriendlyName: String = ""
    var snNumber: String = ""
    /**
     * This class only reads snNumber and the DEV_ fields, never assigns them. The OTA check sends
     * them as they stand, and showAboutDevice shows snNumber and DEV_MAC.
     */
    var DEV_UUID: String = ""
    var DEV_MAC: String = ""
    var DEV_DevID: String = ""
    var DEV_BuildDateTime: String = ""
    var DEV_Lang: String = "en"
    /**
     * Set once in onCreate. It picks the branch of every load, set, reset, sync and download call
     * below.
     */
    private var isNovaTek = false
    /**
     * Empty until the NovaTek menu and status replies arrive. Until then novaValue returns "" and
     * options() returns nothing, so every sheet shows the "not available" toast instead.
     */
    private var novaMenu: List<NovaCamSettingBean> = emptyList()
    private var novaStatus = AzdomeSettingModel(emptyList(), emptyList())

    /**
     * Order matters: the logger and binding must exist before initClicks and loadSettings, and the
     * count dialog before any download. The store reads in the launched coroutine may finish after
     * loadSettings has already started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        logStatus = logHelper.getLogger("Azdome SettingsActivity")
        settingsActivityBinding = AzdomeSettingsActivityBinding.inflate(layoutInflater)
        setContentView(settingsActivityBinding.root)
        bottomSheetDialog = BottomSheetDialog(this)
        // RetrofitClient keeps this dialog in a static slot so download code outside the activity
        // can drive it. Horizontal with max 100 matches the percent values passed to updateCount.
        RetrofitClient.countDialog = ProgressDialog(this).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); max = 100; setCancelable(false)
        }
        isNovaTek = Utility.getNovaTekConnectionStatus(this)
        // createManager returns a general type; a different manager for either type string would
        // fail these casts with ClassCastException.
        manager = DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
        jlManager = DashCamManagerUtil.getInstance().createManager("dashcam_type_jl") as JlManager
        lifecycleScope.launch {
            devicefriendlyName = deviceDetailStoreManager.getDeviceFriendlyName(context)
            deviceMappedId = deviceDetailStoreManager.getDeviceMappedId(context)
            customerId = deviceDetailStoreManager.getCustomerId(context)
        }
        initClicks()
        observeCloudResponse()
        loadSettings()
    }

    /**
     * Dismisses and clears the shared dialog, so no later updateCount or dismissCount touches a
     * dialog of a destroyed activity.
     */
    override fun onDestroy() {
        RetrofitClient.countDialog?.let { if (it.isShowing) it.dismiss() }
        RetrofitClient.countDialog = null
        super.onDestroy()
    }

    /**
     * Binds each row once. All eight option rows lead to openOptions with a key that SHEETS must
     * contain, while the other rows open the storage, Wi-Fi, about, rename, remove, reset or OTA
     * flows.
     */
    private fun initClicks() = with(settingsActivityBinding) {
        // Rows of the shared settings layout that no NovaTek/JieLi setting serves.
        listOf(gpsLayout, adZomeSpeedLimitAlert, adZomeParkingMode).forEach { it.visibility = View.GONE }
        back.setOnClickListener { finish() }
        adZomeVideoResolution.setOnClickListener { openOptions(KEY_RESOLUTION) }
        loopRecording.setOnClickListener { openOptions(KEY_LOOP) }
        btngSensor.setOnClickListener { openOptions(KEY_GSENSOR) }
        btngSpeedLimitAlert.setOnClickListener { openOptions(KEY_SPEED) }
        btnAdasMode.setOnClickListener { openOptions(KEY_ADAS) }
        btngParkingMode.setOnClickListener { openOptions(KEY_PARKING) }
        adZomeSpeakerVolume.setOnClickListener { openOptions(KEY_VOLUME) }
        btnFrequency.setOnClickListener { openOptions(KEY_FREQUENCY) }
        toggleVideoStamp.setOnClickListener {
            val value = if (toggleVideoStamp.isChecked) "1" else "0"
            // The code names no NovaTek command for the date stamp; only the JieLi topic is sent.
            if (!isNovaTek) {
                Progress.start(context)
                jlManager.setDeviceTopicInfo(context, "VIDEO_DATE", "dat", value, TimeoutNetCallBack(AzdomeJelieTimeStampCallback(this@AzdomeSettingsActivity)))
            } else {
                // The click has already flipped the switch, so it is flipped back to keep the
                // shown state matching the camera.
                toggleVideoStamp.isChecked = !toggleVideoStamp.isChecked
                UITools.displayToast(context, this@AzdomeSettingsActivity, getString(R.string.sorry_options_is_not_available), "failure")
            }
        }
        syncDateTime.setOnClickListener {
            Progress.start(context)
            // Both paths use the same callback class, wrapped in TimeoutNetCallBack like most
            // requests here.
            if (isNovaTek) manager.syncNovaTime(TimeoutNetCallBack(SyncDateTimeCallBack(this@AzdomeSettingsActivity)))
            else jlManager.syncDeviceTime(context, TimeoutNetCallBack(SyncDateTimeCallBack(this@AzdomeSettingsActivity)))
        }
        adZomeStorage.setOnClickListener { UITools.switchActivity(this@AzdomeSettingsActivity, StorageActivity::class.java, false) }
        azdomeFormatSDCard.setOnClickListener { UITools.switchActivity(this@AzdomeSettingsActivity, StorageActivity::class.java, false) }
        adZomeWifiSetting.setOnClickListener { UITools.switchActivity(this@AzdomeSettingsActivity, WifiSettingActivity::class.java, false) }
        wifiSSDID.setOnClickListener { UITools.switchActivity(this@AzdomeSettingsActivity, WifiSettingActivity::class.java, false) }
        btnWifiPass.setOnClickListener { UITools.switchActivity(this@AzdomeSettingsActivity, WifiSettingActivity::class.java, false) }
        adzomeFactoryReset.setOnClickListener { factoryReset() }
        softwareUpgradeBtn.setOnClickListener { checkFirmware() }
        sadZomeSoftwareUupgrade.setOnClickListener { checkFirmware() }
        aboutDevice.setOnClickListener { showAboutDevice() }
        adZomeRenameDevice.setOnClickListener { showRenameDialog() }
        removeDevice.setOnClickListener { removeDevice() }
    }

    /** NovaTek: the menu (3031) gives the options, 3014 the current values; JieLi: the cached device settings. */
    private fun loadSettings() {
        // Progress is stopped by the final success callback of each chain or by loadError.
        // Example: on NovaTek, a menu failure stops it before the status request is ever sent.
        Progress.start(this)
        if (isNovaTek) {
            manager.getNovaAllMenu(3031, TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    novaMenu = (response as? NovaCamBean)?.item ?: emptyList()
                    // Asked only after the menu arrives, so novaCmd can resolve the name-based
                    // rows before updateNovaTekSettingUI reads novaStatus.
                    manager.getNovaCurrentValue(3014, TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(response: Any?) {
                            Progress.stop()
                            // The Gson round trip turns the reply, whatever its runtime type, into
                            // AzdomeSettingModel's parallel cmd and status lists.
                            novaStatus = Gson().fromJson(Gson().toJson(response), AzdomeSettingModel::class.java)
                            updateNovaTekSettingUI()
                        }
                        override fun onResponseError(response: Any?) = loadError(response)
                    }))
                }
                override fun onResponseError(response: Any?) = loadError(response)
            }))
            // These two requests run alongside the menu chain and leave Progress alone; their
            // replies go to the MAC and capacity callbacks.
            manager.getDashCamInfo(NTK_CMD_MAC, TimeoutNetCallBack(DeviceMacCallBack(this)))
            manager.getSdCardRemainingAvailable(TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    // Reads the reply's "Value" as bytes. Example: 32212254720 bytes is 30.0 GiB
                    // and stays 30.0 after rounding, and that number is passed on with the
                    // total-capacity request.
                    val remaining = roundOffToTwoDecimalPlaces(bytesToGibibytes(Gson().toJsonTree(response).asJsonObject.get("Value").asLong))
                    manager.getSdCardTotalCapacity(TimeoutNetCallBack(NovaTekTotalCapacityCallBack(Ref.DoubleRef(), this@AzdomeSettingsActivity, remaining)))
                }
                override fun onResponseError(response: Any?) { logStatus.error("NTK remaining capacity error $response") }
            }))
        } else {
            // The ACC status is asked only after the settings arrive, and the settings travel with
            // it. updateJieliSettingUI, the only writer of jieliInfo and hardWireKitConnected, is
            // public and takes both.
            jlManager.getCurrentSetting(TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    val info = response as DeviceSettingInfo
                    jlManager.getVideoAccStatus(context, "VIDEO_ACC", TimeoutNetCallBack(AllSettingsStatusCallBack(this@AzdomeSettingsActivity, info)))
                }
                override fun onResponseError(response: Any?) = loadError(response)
            }))
            jlManager.getDeviceTopicInfo(this, "DEVICE_ID", TimeoutNetCallBack(DeviceIdCallBack(this)))
        }
    }

    /**
     * Shared by every step of both load chains; it stops Progress, logs the reply and shows one
     * generic failure toast.
     */
    private fun loadError(response: Any?) {
        Progress.stop()
        logStatus.error("Azdome settings load error $response")
        UITools.displayToast(this, this, getString(R.string.unable_to_get_jelie_setting_data), "failure")
    }

    /**
     * Looks the command up in the cmd list and takes the status at the same index. Example: cmd
     * [2002, 2003] with status ["1", "0"] gives "0" for 2003. A missing command or a shorter
     * status list gives "".
     */
    private fun novaValue(cmd: Int): String {
        val i = novaStatus.cmd.indexOf(cmd)
        return if (i >= 0) novaStatus.status.getOrElse(i) { "" } else ""
    }

    private fun updateNovaTekSettingUI() = with(settingsActivityBinding) {
        tvVideoResolution.text = Utility.getNTKVideoResolution(novaValue(NTK_CMD_RESOLUTION))
        tvLoopRecording.text = Utility.getNTKLoopRecording(novaValue(NTK_CMD_LOOP), context)
        tvGsensorRecording.text = Utility.getVideoGSensor(novaValue(novaCmd(KEY_GSENSOR)))
        tvSpeedLimit.text = Utility.getNovaTekSpeedLimit(novaValue(novaCmd(KEY_SPEED)))
        adasValue.text = Utility.getNovaTekAdasValue(novaValue(NTK_CMD_ADAS), context)
        tvParkingModeValue.text = Utility.getParkingModeValue(novaValue(NTK_CMD_PARKING))
        speakerVolumeLbl.text = Utility.getVideoVolume(novaValue(novaCmd(KEY_VOLUME)))
        tvFrequency.text = Utility.getVideoFrequency(novaValue(novaCmd(KEY_FREQUENCY)))
    }

    /**
     * Stops the progress started by loadSettings, then caches the settings and the hard-wire flag
     * that openOptions and currentValue read later.
     */
    fun updateJieliSettingUI(info: DeviceSettingInfo, isHardWireKitConnected: Boolean) {
        Progress.stop()
        hardWireKitConnected = isHardWireKitConnected
        jieliInfo = info
        with(settingsActivityBinding) {
            tvLoopRecording.text = Utility.getJelieLoopRecordingValue(info.videoLoop)
            tvGsensorRecording.text = Utility.getJelieSensorValue(info.gravitySensor)
            speakerVolumeLbl.text = Utility.getJelieSpeakerVolume(info.volume.toString())
            tvFrequency.text = Utility.getJelieFrequencyValue(info.lightFrequece)
            tvParkingModeValue.text = Utility.getJieliParkingModeValue(info.pgm.toString())
            toggleVideoStamp.isChecked = info.isVideoDate
            tvWiFiSSID.text = info.wifiName
            tvazDomeWifiPass.text = info.wifiPwd
        }
    }

    private var hardWireKitConnected = false
    private var jieliInfo: DeviceSettingInfo? = null

    /** The NovaTek command of a row: fixed ones, else the menu item the device names for it. */
    private fun novaCmd(key: String): Int = when (key) {
        KEY_RESOLUTION -> NTK_CMD_RESOLUTION
        KEY_LOOP -> NTK_CMD_LOOP
        KEY_ADAS -> NTK_CMD_ADAS
        KEY_PARKING -> NTK_CMD_PARKING
        else -> novaMenu.firstOrNull { it.name?.contains(key, ignoreCase = true) == true }?.cmd ?: -1
    }

    /** The selectable values of a row, as (value, label) pairs. */
    private fun options(key: String): List<VideoResolutionModel> {
        if (isNovaTek) {
            val item = novaMenu.firstOrNull { it.cmd == novaCmd(key) } ?: return emptyList()
            // Flattens every option of every menu group of the item. The option index becomes the
            // value that is sent, and its id becomes the label.
            return item.menu.orEmpty().flatMap { it.option.orEmpty() }
                .map { VideoResolutionModel("${it.index}", it.id, "", key) }
        }
        val values: List<Pair<String, String>> = when (key) {
            // The value strings listed here are what applyValue later sends unchanged as the JieLi
            // topic value. Resolution, speed and ADAS have no JieLi list, so their sheets stop at
            // the "not available" toast.
            KEY_LOOP -> listOf(1, 2, 3, 5).map { "$it" to Utility.getJelieLoopRecordingValue(it) }
            KEY_GSENSOR -> (0..3).map { "$it" to Utility.getJelieSensorValue(it) }
            KEY_VOLUME -> (0..3).map { "$it" to Utility.getJelieSpeakerVolume("$it") }
            KEY_FREQUENCY -> listOf(50, 60).map { "$it" to Utility.getJelieFrequencyValue(it) }
            KEY_PARKING -> (0..4).map { "$it" to Utility.getJieliParkingModeValue("$it") }
            else -> emptyList()
        }
        return values.map { VideoResolutionModel(it.first, it.second, "", key) }
    }

    /**
     * Passed to VideoResolutionAdapter as the current choice. For JieLi it is "" until
     * updateJieliSettingUI has cached a DeviceSettingInfo.
     */
    private fun currentValue(key: String): String {
        if (isNovaTek) return novaValue(novaCmd(key))
        val info = jieliInfo ?: return ""
        return when (key) {
            KEY_LOOP -> "${info.videoLoop}"
            KEY_GSENSOR -> "${info.gravitySensor}"
            KEY_VOLUME -> "${info.volume}"
            KEY_FREQUENCY -> "${info.lightFrequece}"
            KEY_PARKING -> "${info.pgm}"
            else -> ""
        }
    }

    private fun openOptions(key: String) {
        // A JieLi camera without the hard-wire kit gets no parking sheet. The flag stays false
        // until updateJieliSettingUI runs.
        if (key == KEY_PARKING && !isNovaTek && !hardWireKitConnected) {
            UITools.displayToast(this, this, getString(R.string.parking_record_validation), "failure")
            return
        }
        val list = options(key)
        if (list.isEmpty()) {
            UITools.displayToast(this, this, getString(R.string.sorry_options_is_not_available), "failure")
            return
        }
        // getValue throws for a missing key, so every key passed in from initClicks needs an entry
        // in SHEETS. The first layout of the pair is for NovaTek, the second for JieLi.
        val (layout, title) = SHEETS.getValue(key)
        // The layout must be a data-binding layout and must contain tvSheetTitle, closeDialog and
        // rcvResolutionItem; otherwise the findViewById calls below return null and throw.
        val sheet = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater,
            if (isNovaTek) layout.first else layout.second, null, false).root
        sheet.findViewById<TextView>(R.id.tvSheetTitle).setText(title)
        sheet.findViewById<View>(R.id.closeDialog).setOnClickListener { bottomSheetDialog.dismiss() }
        val recyclerView = sheet.findViewById<RecyclerView>(R.id.rcvResolutionItem)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = VideoResolutionAdapter(currentValue(key), list, object : VideoResolutionAdapter.ItemClick {
            override fun onItemClick(index: String) = applyValue(key, index)
        })
        // A fresh dialog replaces the field each time, so SetValueCallBack dismisses the sheet
        // that is showing now.
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(sheet)
        bottomSheetDialog.show()
    }

    private fun applyValue(key: String, index: String) {
        // A missing ADAS status gives "", which also differs from "0", so the confirm alert
        // appears then too.
        if (isNovaTek && key == KEY_RESOLUTION && novaValue(NTK_CMD_ADAS) != "0") {
            // A resolution change turns ADAS off first: the user confirms, then both are sent.
            pendingResolution = index
            UITools.displayAlert(this, getString(R.string.resolution_adas_string_message), VideoResolutionOnItemClick(this))
            return
        }
        Progress.start(this)
        // A non-numeric index becomes 0. NovaTek values come from option indexes, so they are
        // numeric in the normal case.
        val value = index.toIntOrNull() ?: 0
        if (isNovaTek) {
            when (key) {
                KEY_RESOLUTION -> manager.setResolution(value, TimeoutNetCallBack(SetValueCallBack()))
                KEY_LOOP -> manager.switchLoopRecord(value, TimeoutNetCallBack(SetValueCallBack()))
                KEY_PARKING -> manager.switchParking(value, TimeoutNetCallBack(SetValueCallBack()))
                KEY_ADAS -> manager.setAdas(value, SetValueCallBack())
                else -> manager.setDashCamSetting(novaCmd(key), value, TimeoutNetCallBack(SetValueCallBack()))
            }
        } else {
            // The JieLi path sends the index string itself, not the parsed number. Only keys with
            // non-empty JieLi options reach this point, and each of them has a JL_TOPICS entry.
            val (topic, param) = JL_TOPICS.getValue(key)
            jlManager.setDeviceTopicInfo(this, topic, param, index, TimeoutNetCallBack(SetValueCallBack()))
        }
    }

    /**
     * Holds the resolution chosen while ADAS was on, so setNovaTekAdasValue can send it after ADAS
     * is set. If it is still "" at that time, 0 is sent.
     */
    private var pendingResolution = ""

    /** Sends ADAS [value]; with [thenResolution] the pending resolution follows once ADAS is set. */
    fun setNovaTekAdasValue(value: Int, thenResolution: Boolean) {
        Progress.start(this)
        manager.setAdas(value, object : NetCallBack {
            override fun onResponseSuccess(response: Any?) {
                if (thenResolution) {
                    manager.setResolution(pendingResolution.toIntOrNull() ?: 0, TimeoutNetCallBack(SetValueCallBack()))
                } else SetValueCallBack().onResponseSuccess(response)
            }
            override fun onResponseError(response: Any?) = SetValueCallBack().onResponseError(response)
        })
    }

    /**
     * Shared ending of every setting change: it stops progress, closes the sheet and toasts. On
     * error it logs and keeps the sheet open so the user can pick again.
     */
    private inner class SetValueCallBack : NetCallBack {
        override fun onResponseSuccess(response: Any?) {
            Progress.stop()
            if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()
            UITools.displayToast(context, this@AzdomeSettingsActivity, getString(R.string.set_success), "success")
            // A full reload rereads every value from the camera, starting Progress again and, on
            // NovaTek, also resending the MAC and capacity requests.
            loadSettings()
        }
        override fun onResponseError(response: Any?) {
            Progress.stop()
            logStatus.error("Azdome setting update error $response")
            UITools.displayToast(context, this@AzdomeSettingsActivity, getString(R.string.something_went_wrong), "failure")
        }
    }

    /**
     * Nothing is sent unless the user confirms. After a device success, a second alert hands the
     * answer to AzdomeFactoryResetConfirm, and errors reuse SetValueCallBack's failure path.
     */
    private fun factoryReset() {
        UITools.displayAlertForFactoryReset(this, getString(R.string.this_action_will_reset_all_system_setting), object : AlertHandlerClickListener {
            override fun onClick(value: Boolean) {
                if (!value) return
                Progress.start(context)
                val done = object : NetCallBack {
                    override fun onResponseSuccess(response: Any?) {
                        Progress.stop()
                        val next = AzdomeFactoryResetConfirm(this@AzdomeSettingsActivity)
                        UITools.displayAlert(context, getString(R.string.factory_reset_successfully), next)
                    }
                    override fun onResponseError(response: Any?) = SetValueCallBack().onResponseError(response)
                }
                // NovaTek resets through resetNovaWiFi and JieLi through resetDashCam; both report
                // to the same callback.
                if (isNovaTek) manager.resetNovaWiFi(TimeoutNetCallBack(done))
                else jlManager.resetDashCam(context, TimeoutNetCallBack(done))
            }
        })
    }

    /**
     * Shows the fields known so far at once and fills the firmware version later. The loader is
     * hidden on either NovaTek outcome.
     */
    private fun showAboutDevice() {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_about_device, null)
        view.findViewById<android.widget.TextView>(R.id.snNumberInfo).text = snNumber
        view.findViewById<android.widget.TextView>(R.id.deviceName).text = devicefriendlyName
        view.findViewById<android.widget.TextView>(R.id.macAddress).text = DEV_MAC
        val tvSoftwareVersion = view.findViewById<android.widget.TextView>(R.id.softwareVersion)
        val loader = view.findViewById<android.widget.ProgressBar>(R.id.fwVersionLoader)
        loader.visibility = android.view.View.VISIBLE
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        if (isNovaTek) {
            manager.getCamVersion(TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) { loader.visibility = android.view.View.GONE; tvSoftwareVersion.text = "$response" }
                override fun onResponseError(response: Any?) { loader.visibility = android.view.View.GONE }
            }))
        } else {
            // For JieLi the version is read only after the app binds to the Wi-Fi network; the
            // callback gets the text view, the loader and an empty string holder.
            NetWorkBindUtils.useWifiNetWork(this, AzdomeAboutDeviceNetworkCallback(this, tvSoftwareVersion, loader, Ref.ObjectRef<String>()))
        }
    }

    /**
     * The dialog starts with the current name.
     */
    private fun showRenameDialog() {
        val editText = EditText(this).apply { setText(devicefriendlyName) }
        AlertDialog.Builder(this).setTitle(R.string.rename_device).setView(editText)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                lifecycleScope.launch {
                    // Runs in lifecycleScope in this order. devicefriendlyName is set to the
                    // trimmed text before saveRenamedDeviceFriendlyName runs, and only then is the
                    // mobile network bound for RenameDeviceNetworkCallBack.
                    renameDeviceFromDialog(editText)
                    devicefriendlyName = editText.text.toString().trim()
                    saveRenamedDeviceFriendlyName()
                    NetWorkBindUtils.useMobileNetWork(context, RenameDeviceNetworkCallBack(this@AzdomeSettingsActivity, editText))
                }
            }.setNegativeButton(android.R.string.cancel, null).show()
    }

    /**
     * Binds to the mobile network before any request. A failed bind shows the cellular warning,
     * and the result of a sent request arrives in observeCloudResponse.
     */
    private fun removeDevice() {
        UITools.displayAlert(this, getString(R.string.are_you_sure_you_want_to_remove_device), object : AlertHandlerClickListener {
            override fun onClick(value: Boolean) {
                if (!value) return
                NetWorkBindUtils.useMobileNetWork(context, object : NetworkCallback {
                    override fun onNetworkStart() {}
                    override fun onNetworkAvailable(network: Network?) {
                        Progress.start(context)
                        // A deviceMappedId that is not a number, such as the empty default before
                        // the store read finishes, sends nothing and just stops the spinner.
                        deviceMappedId.toIntOrNull()?.let { deviceFragmentViewModel.removeMappedDevice(RemoveDeviceRequest(it, customerId)) } ?: Progress.stop()
                    }
                    override fun onNetworkUnavailable() {
                        UITools.displayToast(context, this@AzdomeSettingsActivity, "Cellular Traffic Connection Failed.", "warning")
                    }
                })
            }
        })
    }

    /**
     * Listens for as long as this activity lives; anything other than an EventTask is ignored.
     */
    private fun observeCloudResponse() {
        deviceFragmentViewModel.response.observe(this, FunctionObserver { event ->
            if (event !is EventTask<*>) return@FunctionObserver
            // Progress stops for every EventTask, including tasks this screen does not handle.
            Progress.stop()
            if (event is EventTask.Error<*>) {
                UITools.displayToast(this, this, event.message.toString(), "failure")
                return@FunctionObserver
            }
            when (event.task) {
                Task.UPDATE_MAPPED_DEVICE -> UITools.displayToast(this, this, getString(R.string.device_renamed_successfully), "success")
                // The store is cleared before the switch, and the switch finishes every activity,
                // so nothing returns to this device's settings.
                Task.REMOVE_MAPPED_DEVICE -> lifecycleScope.launch {
                    clearRemovedDeviceStore()
                    UITools.switchActivityWithFinishAll(this@AzdomeSettingsActivity, DashboardActivity::class.java)
                }
                else -> {}
            }
        })
    }

    /** OTA check over the cellular network; a newer build is offered through AzdomeFwUpdateConfirmCallback. */
    private fun checkFirmware() {
        // The OTA request is made only once the mobile network is bound; otherwise a warning toast
        // is shown and nothing is sent.
        NetWorkBindUtils.useMobileNetWork(this, object : NetworkCallback {
            override fun onNetworkStart() {}
            override fun onNetworkAvailable(network: Network?) {
                Progress.start(context)
                apiService.checkFirmware(FirmWareCheckRequest(DEV_UUID, DEV_MAC, DEV_DevID, DEV_BuildDateTime, DEV_Lang))
                    .enqueue(object : Callback<AzdomeOtaResponseModel> {
                        override fun onResponse(call: Call<AzdomeOtaResponseModel>, response: Response<AzdomeOtaResponseModel>) {
                            Progress.stop()
                            val model = response.body()
                            // Three outcomes: a successful reply with a file name offers the
                            // download; a failed status or a missing body reports an error; a
                            // successful reply with an empty or null file name means the camera is
                            // up to date.
                            if (response.isSuccessful && model != null && !model.fileName.isNullOrEmpty()) {
                                UITools.alertForUpdateVersion(context, getString(R.string.download_now), getString(R.string.remind_me_later),
                                    getString(R.string.new_update_is_available),
                                    AzdomeFwUpdateConfirmCallback(this@AzdomeSettingsActivity, DEV_UUID, DEV_MAC, DEV_DevID, model, DEV_Lang))
                            } else if (!response.isSuccessful || model == null) {
                                UITools.displayToast(context, this@AzdomeSettingsActivity, getString(R.string.unable_to_get_latest_firmware_details), "failure")
                            } else {
                                UITools.displayToast(context, this@AzdomeSettingsActivity, getString(R.string.firmware_already_updated), "success")
                            }
                        }
                        override fun onFailure(call: Call<AzdomeOtaResponseModel>, t: Throwable) {
                            Progress.stop()
                            logStatus.error("OTA check failed ${t.message}")
                            UITools.displayToast(context, this@AzdomeSettingsActivity, getString(R.string.something_went_wrong), "failure")
                        }
                    })
            }
            override fun onNetworkUnavailable() {
                UITools.displayToast(context, this@AzdomeSettingsActivity, "Cellular Traffic Connection Failed.", "warning")
            }
        })
    }

    /** NovaTek: DownLoadBin writes bin580Path; JieLi: the body is written to the app's files and pushed by JlManager. */
    fun downloadLatestFirmWare(uuid: String, mac: String, devId: String, buildDateTime: String, fileName: String, lang: String) {
        // The request carries the file name from the OTA reply, so it names the build that
        // checkFirmware offered.
        logStatus.info("Download firmware $fileName for $devId ($lang)")
        val request = FirmwareDownloadRequest(uuid, mac, devId, buildDateTime, fileName)
        // The NovaTek path hands the JSON request to DownLoadBin and returns at once. Its listener
        // later reports the result, and uploadFW pushes the file.
        if (isNovaTek) {
            downLoadBin.downloadFile(OTA_BASE_URL, Gson().toJson(request), AzdomeFirmwareDownloadListener(this))
            return
        }
        val listener = JelieFirmwareDownloadListener(this)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // execute() blocks, which is why this runs on the IO dispatcher. A null body is
                // thrown as an exception so it takes the same error path as network failures.
                val body = apiService.downloadFirmware(request).execute().body() ?: throw IllegalStateException("empty firmware body")
                val file = File(getExternalFilesDir(null), fileName)
                // This lambda runs on the IO thread. updateCount posts to the main looper by
                // itself, but listener.onProgress is called on the IO thread.
                writeBody(body, file) { listener.onProgress(it); RetrofitClient.updateCount(it) }
                // Completion and errors switch to Main, so the listener can touch views and the
                // count dialog is dismissed in both cases.
                withContext(Dispatchers.Main) { RetrofitClient.dismissCount(); listener.onComplete(file.absolutePath) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { RetrofitClient.dismissCount(); listener.onError(e.message.toString()) }
            }
        }
    }

    /**
     * Streams in 8 KiB chunks, so the firmware is never held whole in memory. Both streams are
     * closed by use, even when a read or write throws.
     */
    private fun writeBody(body: ResponseBody, file: File, progress: (Float) -> Unit) {
        val total = body.contentLength()
        var written = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    written += read
                    // Example: 500000 of 2000000 bytes gives 25.0. An unknown length of -1 reports
                    // no progress at all.
                    if (total > 0) progress(written * 100f / total)
                }
            }
        }
    }

    /** Uploads the downloaded NovaTek firmware to the camera; UploadFirmwareListener then starts the update. */
    fun uploadFW(path: String) {
        // The download's count dialog is closed first, so only the spinner shows while UploadUtils
        // sends the file to the camera.
        RetrofitClient.dismissCount()
        Progress.start(this)
        uploadUtils.uploadFile(NTK_UPLOAD_URL, File(path), UploadFirmwareListener(this))
    }

    /**
     * These three JieLi topic reads only send the request; their callbacks receive the replies.
     */
    fun getJelieMacAddress() {
        jlManager.getDeviceTopicInfo(this, "MAC_ADDRESS", TimeoutNetCallBack(JelieMacAddressCallBack(this)))
    }

    fun getJelieFWBuildDate() {
        jlManager.getDeviceTopicInfo(this, "FIRMWARE_BUILD_DATE", TimeoutNetCallBack(JelieFwBuildDateCallBack(this)))
    }

    fun getJelieUUID() {
        jlManager.getDeviceTopicInfo(this, "DEVICE_SERIAL_NUM", TimeoutNetCallBack(JelieUuidSerialNumberCallBack(this)))
    }

    /** The number of a "{bdt=…}" reply, or null when there is none. */
    fun getBdtValue(response: String): String? = Regex("bdt=(\\d+)").find(response)?.groupValues?.get(1)

    /** Seconds since the epoch as date-time text in the JieLi SDK's form (JlManager DATE_TIME: "yyyyMMddHHmmss", local zone). */
    fun convertToDateTime(seconds: Long): String =
        SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(seconds * 1000))

    /** The number after "=" in a "{key=value}" reply, the reply itself when it is a number, else -1. */
    fun getValueFromString(response: String): Int =
        Regex("=\\s*(-?\\d+)").find(response)?.groupValues?.get(1)?.toInt() ?: response.trim().toIntOrNull() ?: -1

    /**
     * Example: 1073741824 bytes is exactly 1.0.
     */
    fun bytesToGibibytes(bytes: Long): Double = bytes / (1024.0 * 1024.0 * 1024.0)

    /**
     * Math.round gives a Long before the division. Example: 29.876 becomes 2987.6, rounds to 2988,
     * and gives 29.88.
     */
    fun roundOffToTwoDecimalPlaces(value: Double): Double = Math.round(value * 100) / 100.0

    /** The OTA server. The code names only its base URL (AzdomeRetrofitProvider), so both calls post there. */
    interface ApiService {
        /**
         * "." resolves to the base URL itself, so both calls post to that same address.
         */
        @POST(".")
        fun checkFirmware(@Body request: FirmWareCheckRequest): Call<AzdomeOtaResponseModel>

        @Streaming
        @POST(".")
        fun downloadFirmware(@Body request: FirmwareDownloadRequest): Call<ResponseBody>
    }

    /**
     * downloadLatestFirmWare calls onProgress from the IO thread, and onComplete or onError on the
     * main thread.
     */
    interface JelieDownloadListener {
        fun onProgress(progress: Float)
        fun onComplete(filePaths: String)
        fun onError(message: String)
    }

    /** The OTA server's client; the count dialog shows the download's progress in percent. */
    object RetrofitClient {
        /**
         * Reads may wait up to 120 seconds, long enough for slow firmware transfers.
         */
        val httpClient: OkHttpClient = OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).build()
        val retrofit by lazy(AzdomeRetrofitProvider)
        /**
         * onCreate sets it and onDestroy clears it. Every method below does nothing while it is
         * null.
         */
        var countDialog: ProgressDialog? = null

        /**
         * Posts to the main looper, so it can be called from any thread, and it resets the bar to
         * 0 before showing.
         */
        fun showCountDialog() {
            countDialog?.let { Handler(Looper.getMainLooper()).post { it.progress = 0; it.show() } }
        }

        fun updateCount(progress: Float) {
            countDialog?.let { Handler(Looper.getMainLooper()).post { it.progress = progress.toInt() } }
        }

        fun dismissCount() {
            countDialog?.let { Handler(Looper.getMainLooper()).post { if (it.isShowing) it.dismiss() } }
        }
    }

    companion object {
        const val OTA_BASE_URL = "http://ota.firmware.example"
        const val NTK_UPLOAD_URL = "http://192.168.1.254/"
        /**
         * Fixed NovaTek command numbers used by novaValue, novaCmd and the set calls. Rows without
         * a fixed number are resolved by name from the menu.
         */
        const val NTK_CMD_RESOLUTION = 2002
        const val NTK_CMD_LOOP = 2003
        const val NTK_CMD_PARKING = 6802
        const val NTK_CMD_ADAS = 6816
        const val NTK_CMD_MAC = 6857
        /**
         * Besides naming rows, the keys are matched as substrings of NovaTek menu names in
         * novaCmd, so changing a key changes which menu item it finds.
         */
        const val KEY_RESOLUTION = "Resolution"
        const val KEY_LOOP = "Loop"
        const val KEY_GSENSOR = "Sensor"
        const val KEY_SPEED = "Speed"
        const val KEY_ADAS = "ADAS"
        const val KEY_PARKING = "Parking"
        const val KEY_VOLUME = "Volume"
        const val KEY_FREQUENCY = "Frequency"
        /**
         * JieLi topic and parameter name for each row. Resolution, speed and ADAS have no entry
         * here, and their JieLi options are empty, so applyValue never looks them up.
         */
        val JL_TOPICS = mapOf(
            KEY_LOOP to ("VIDEO_LOOP" to "cyc"), KEY_GSENSOR to ("GRA_SEN" to "gra"),
            KEY_VOLUME to ("SPEAKER_VOLUME" to "vol"), KEY_FREQUENCY to ("LIGHT_FRE" to "fre"),
            KEY_PARKING to ("MONITOR_MODE" to "pgm")
        )
        /** Row → (NovaTek sheet, JieLi sheet) and its title. */
        val SHEETS = mapOf(
            KEY_RESOLUTION to ((R.layout.bottom_sheet_video_resolution to R.layout.bottom_sheet_video_resolution) to R.string.video_resolution),
            KEY_LOOP to ((R.layout.bottom_sheet_adzome_loop_recording to R.layout.bottom_sheet_jelie_loop_recording) to R.string.loop_recording),
            KEY_GSENSOR to ((R.layout.bottom_sheet_adzome_gsensor to R.layout.bottom_sheet_adzome_gsensor) to R.string.g_sensor_lebel),
            KEY_SPEED to ((R.layout.bottom_sheet_adzome_speed_limit to R.layout.bottom_sheet_adzome_speed_limit) to R.string.speed_limit_alert_lebel),
            KEY_ADAS to ((R.layout.bottom_sheet_adzome_adas to R.layout.bottom_sheet_adzome_adas) to R.string.adas_config),
            KEY_PARKING to ((R.layout.bottom_sheet_adzome_parking_mode_layout to R.layout.bottom_sheet_jieli_parking_mode_layout) to R.string.parking_mode),
            KEY_VOLUME to ((R.layout.bottom_sheet_adzome_speaker_volume to R.layout.bottom_sheet_adzome_speaker_volume) to R.string.speaker_volume),
            KEY_FREQUENCY to ((R.layout.bottom_sheet_adzome_frequency to R.layout.bottom_sheet_adzome_frequency) to R.string.x21_frequency)
        )
    }
}
