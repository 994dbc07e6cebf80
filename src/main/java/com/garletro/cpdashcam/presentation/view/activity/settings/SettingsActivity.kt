/*
 * Runs the dash cam's settings screen. A tap on a row either opens another screen, shows a bottom
 * sheet of choices, or sends one command through SettingViewModel, and the replies arrive through
 * LiveData observers registered in onCreate. Camera and cloud requests call Progress.start, and
 * the handlers of their replies call Progress.stop. A successful setting reply triggers
 * DeviceFragmentViewModel.getAllProperty, whose parsed reply updates the state fields and is
 * passed to observeAllProperty. Renaming and removing the device go to the cloud over mobile data
 * through onMobileNetwork. A firmware update runs as a check, then a download into
 * externalFilesDir, then a confirmed upload handed to SettingsActivityUploadClickListener.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.ota.AzdomeOtaResponseModel
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.settings_model.FirmWareCheckRequest
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.settings_model.FirmwareDownloadRequest
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.data.datastore.deviceDetailDataStore
import com.garletro.cpdashcam.data.firmware_update.UploadUtil
import com.garletro.cpdashcam.data.models.setting.Settings
import com.garletro.cpdashcam.data.remove_device.RemoveDeviceRequest
import com.garletro.cpdashcam.data.update_device.UpdateDeviceRequest
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivitySettingsBinding
import com.garletro.cpdashcam.databinding.BottomSheetGSensorBinding
import com.garletro.cpdashcam.databinding.BottomSheetLoopRecordingBinding
import com.garletro.cpdashcam.databinding.BottomSheetRenameDeviceBinding
import com.garletro.cpdashcam.databinding.BottomSheetSpeakerVolumeBinding
import com.garletro.cpdashcam.databinding.BottomSheetSpeedLimitAlertBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.parking_mode.ParkingModeActivity
import com.garletro.cpdashcam.presentation.view.activity.storage.StorageActivity
import com.garletro.cpdashcam.presentation.view.activity.wifi_setting.WifiSettingActivity
import com.garletro.cpdashcam.presentation.view.activity.settings.adapter.SpeedLimitAlertAdapter
import com.garletro.cpdashcam.presentation.view.activity.settings.model.SpeedLimitModel
import com.garletro.cpdashcam.presentation.view.fragment.DeviceFragmentViewModel
import com.garletro.cpdashcam.presentation.view.fragment.parseDvrProperties
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.util.concurrent.MoreExecutors
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.apache.log4j.Logger
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

/**
 * Settings of the LD01/LD02 ("DVR") dash cam. The camera's properties are read once on entry and
 * stored (observeAllProperty); each row sends one property through SettingViewModel and the reply
 * refreshes the stored values and labels.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(), View.OnClickListener {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    @Inject
    lateinit var logHelper: LogHelper

    /**
     * Assigned in onCreate from logHelper; the firmware methods log through it.
     */
    lateinit var logStatus: Logger
    lateinit var context: Context
    lateinit var activitySettingsBinding: ActivitySettingsBinding
    /**
     * Resolved through the Hilt base's default factory; the companion's onImageOptionClick reaches
     * it through the activity it is given.
     */
    val settingViewModel: SettingViewModel by viewModels()
    private val deviceFragmentViewModel: DeviceFragmentViewModel by viewModels()
    /**
     * One dialog serves every sheet: showSheet swaps its content, so opening a sheet replaces the
     * one shown, and onSettingResult and the rename buttons dismiss it.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /** Stored codes of the camera, shown by updateSettingDataLabels. */
    var gpsToggleStatus: String = ""
    var micStatusValue: String = ""
    var deviceVolume: String = ""
    var gSensorValue: String = ""
    var speedAlertValue: String = ""
    /**
     * Nullable because it takes settings.LoopingVideo as parsed; a null value matches no loop
     * recording row, so no tick shows.
     */
    var loopRecordingValue: String? = ""
    var globalMicStatusValues: String = ""

    var devMacAddress: String = ""
    /**
     * Text form of the cloud mapping id; toIntOrNull turns it into the request id, so an empty or
     * non-numeric value makes rename skip its cloud call.
     */
    var deviceMappedId: String = ""
    var devicefriendlyName: String = ""
    /**
     * Filled from settings.snNumber each time a property read succeeds.
     */
    var snNumber: String = ""

    /** Identity of the camera sent to the firmware server (only DEV_MAC has a named source). */
    var DEV_UUID: String = ""
    var DEV_MAC: String = ""
    var DEV_DevID: String = ""
    var DEV_Lang: String = ""
    var DEV_BuildDateTime: String = ""
    /**
     * Name of the firmware file last requested by downloadLatestFirmWare.
     */
    var downloadFilename: String = ""
    var uploadLastFilename: String = ""
    /**
     * Download target; getExternalFilesDir returns null when shared storage is not available.
     */
    var externalFilesDir: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first: the Hilt base injects there, and logHelper is read a few
        // lines below.
        super.onCreate(savedInstanceState)
        activitySettingsBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        context = this
        logStatus = logHelper.getLogger("SettingsActivity Helper")
        externalFilesDir = getExternalFilesDir(null)
        // Built before any row can be tapped, since every sheet and every result handler uses it.
        bottomSheetDialog = BottomSheetDialog(this)
        initView()
        // The observers are tied to this activity's lifecycle, so replies reach the handlers only
        // while it is at least started.
        observeSettingResponse()
        // Stored values first; the camera's own values replace them when its reply arrives.
        lifecycleScope.launch { updateSettingData() }
        // With no camera connection only the stored values show; otherwise the Progress started
        // here is stopped by the GET_ALL_PROPERTY branch of onDeviceResult.
        if (Utility.getDVRConnectionStatus(this)) {
            Progress.start(this)
            deviceFragmentViewModel.getAllProperty()
        }
    }

    /**
     * Every row shares one listener; onClick tells them apart by reference.
     */
    private fun initView() {
        with(activitySettingsBinding) {
            listOf(
                back, gpsEnableDisable, speakerVolume, btngSensor, btngSpeedLimitAlert,
                loopRecordingButton, btngParkingMode, syncDateTime, renameDevice, aboutDevice,
                softwareUpgradeBtn, factoryReset, removeDevice, wifiSetting, formatSDCard
            ).forEach { it.setOnClickListener(this@SettingsActivity) }
        }
    }

    /** Reads the stored codes into the state fields and shows them. */
    suspend fun updateSettingData() {
        // Each getter suspends on its DataStore. GPS comes from the device-detail store and the
        // rest from dataStoreManager, and the labels update only after all six are read.
        gpsToggleStatus = deviceDetailStoreManager.getGPSStatus(this)
        micStatusValue = dataStoreManager.getMikeStatus(this)
        deviceVolume = dataStoreManager.getDeviceVolume(this)
        gSensorValue = dataStoreManager.getGSensorValue(this)
        speedAlertValue = dataStoreManager.getSpeedAlertValue(this)
        loopRecordingValue = dataStoreManager.getLoopRecording(this)
        updateSettingDataLabels()
    }

    override fun onClick(view: View) {
        val binding = activitySettingsBinding
        // The rows up to the upgrade button return early and need no camera connection.
        if (view === binding.back) {
            finish()
            return
        }
        if (view === binding.aboutDevice) {
            openAboutDevice()
            return
        }
        if (view === binding.btngParkingMode) {
            startActivity(Intent(this, ParkingModeActivity::class.java))
            return
        }
        if (view === binding.wifiSetting) {
            startActivity(Intent(this, WifiSettingActivity::class.java))
            return
        }
        if (view === binding.formatSDCard) {
            startActivity(Intent(this, StorageActivity::class.java))
            return
        }
        if (view === binding.renameDevice) {
            openRenameDevice()
            return
        }
        if (view === binding.removeDevice) {
            confirmRemoveDevice()
            return
        }
        if (view === binding.softwareUpgradeBtn) {
            // The upgrade first asks for confirmation with the cellular-connection message; the
            // answer goes to UnbindAndDownloadClickListener.
            UITools.alertForUpdateVersion(
                this, getString(R.string.yes_lbl), getString(R.string.no_lbl),
                getString(R.string.cellular_network_connection), UnbindAndDownloadClickListener(this)
            )
            return
        }
        // The remaining rows talk to the camera, so they need its Wi-Fi.
        if (!Utility.getDVRConnectionStatus(this)) {
            // A switch flips its checked state before onClick runs, so when no command can be sent
            // the controls are resynced.
            syncSettingsControls()
            UITools.displayToast(this, this, getString(R.string.dash_cam_not_connected), "warning")
            return
        }
        when (view) {
            binding.gpsEnableDisable -> {
                Progress.start(this)
                // The switch has already moved, so its new state is sent: checked sends ON.
                settingViewModel.setGpsStatus(if (binding.gpsEnableDisable.isChecked) "ON" else "OFF")
            }
            binding.speakerVolume -> openSpeakerVolume()
            binding.btngSensor -> openGSensor()
            binding.btngSpeedLimitAlert -> openSpeedLimitAlert()
            binding.loopRecordingButton -> openLoopRecording()
            binding.syncDateTime -> {
                Progress.start(this)
                // The \$ escapes give literal dollar signs, so the time goes out as
                // year$month$day$hour$minute$second, with two-digit fields after the four-digit
                // year.
                settingViewModel.syncTime(SimpleDateFormat("yyyy\$MM\$dd\$HH\$mm\$ss").format(Calendar.getInstance().time))
            }
            // The reset is sent only when the user confirms; its reply is shown by the
            // FACTORY_RESET branch of onSettingResult.
            binding.factoryReset -> UITools.displayAlert(
                this, getString(R.string.this_action_will_reset_all_system_setting),
                object : AlertHandlerClickListener {
                    override fun onClick(value: Boolean) {
                        if (value) {
                            Progress.start(this@SettingsActivity)
                            settingViewModel.startFactoryReset()
                        }
                    }
                })
        }
    }

    private fun showSheet(view: View) {
        // Replaces the content of the shared dialog; calling show on a dialog that is already
        // visible keeps it up with the new view.
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    private fun openSpeakerVolume() {
        val sheet = BottomSheetSpeakerVolumeBinding.inflate(layoutInflater)
        val rows = listOf(sheet.btnOff to sheet.checkOff, sheet.btnLow to sheet.checkLow,
            sheet.btnMedium to sheet.checkMedium, sheet.btnHigh to sheet.checkHigh)
        val codes = listOf(DataStoreConstants.VOLUME_OFF_VALUE, DataStoreConstants.VOLUME_LOW_VALUE, DataStoreConstants.VOLUME_MID_VALUE, DataStoreConstants.VOLUME_HIGH_VALUE)
        // rows[i] pairs with codes[i]. Only the tick whose code equals deviceVolume shows, and
        // INVISIBLE keeps the space of the hidden ticks.
        rows.forEachIndexed { i, (row, tick) ->
            tick.visibility = if (codes[i] == deviceVolume) View.VISIBLE else View.INVISIBLE
            // The three other ticks in row order, e.g. for Medium: checkOff, checkLow, checkHigh.
            // Four distinct ticks always leave exactly three.
            val others = rows.map { it.second }.filter { it !== tick }
            row.setOnClickListener(SpeakerVolumeOptionClickListener(tick, others[0], others[1], others[2], this))
        }
        showSheet(sheet.root)
    }

    private fun openGSensor() {
        val sheet = BottomSheetGSensorBinding.inflate(layoutInflater)
        // The codes are string resources, with High sending level0 and Low sending level4;
        // gSensorValue must equal one of them for a tick to show.
        openCodeSheet(sheet.root, listOf(
            Triple(sheet.btnHigh, sheet.checkHigh, getString(R.string.g_sensor_value_level0)),
            Triple(sheet.btnMid, sheet.checkMid, getString(R.string.g_sensor_value_level2)),
            Triple(sheet.btnLow, sheet.checkLow, getString(R.string.g_sensor_value_level4)),
            Triple(sheet.btnOff, sheet.checkOff, getString(R.string.g_sensor_value_off))
        ), gSensorValue) { settingViewModel.setGSensorValue(it) }
    }

    private fun openLoopRecording() {
        val sheet = BottomSheetLoopRecordingBinding.inflate(layoutInflater)
        // The rows send the 1, 2, 3 and 5 minute codes from string resources.
        openCodeSheet(sheet.root, listOf(
            Triple(sheet.btn1Min, sheet.check1Min, getString(R.string._1_min)),
            Triple(sheet.btn2Min, sheet.check2Min, getString(R.string._2_min)),
            Triple(sheet.btn3Min, sheet.check3Min, getString(R.string._3_mins)),
            Triple(sheet.btn5Min, sheet.check5Min, getString(R.string._5_mins))
        ), loopRecordingValue) { settingViewModel.setLoopRecValue(it) }
    }

    /** One row per code; the stored code is ticked and a tap sends the row's code. */
    private fun openCodeSheet(root: View, rows: List<Triple<View, ImageView, String>>, current: String?, send: (String) -> Unit) {
        // A tap does not close the sheet; onSettingResult dismisses it and stops the Progress when
        // the camera replies.
        rows.forEach { (row, tick, code) ->
            tick.visibility = if (code == current) View.VISIBLE else View.INVISIBLE
            row.setOnClickListener {
                Progress.start(this)
                send(code)
            }
        }
        showSheet(root)
    }

    private fun openSpeedLimitAlert() {
        val sheet = BottomSheetSpeedLimitAlertBinding.inflate(layoutInflater)
        // Each label is paired with its position, so Off is 0 and 80 is 3.
        val speeds = listOf("Off", "60", "70", "80", "90", "100", "110", "120")
        sheet.rcvSpeedAlert.layoutManager = LinearLayoutManager(this)
        sheet.rcvSpeedAlert.adapter = SpeedLimitAlertAdapter(
            speeds.mapIndexed { i, s -> SpeedLimitModel(s, i) }, speedAlertValue,
            object : SpeedLimitAlertAdapter.ClickedItem {
                override fun getSelectedData(modelItem: SpeedLimitModel) {
                    Progress.start(this@SettingsActivity)
                    // Sends the tapped item's data; the reply arrives as SPEED_ALERT in
                    // onSettingResult.
                    settingViewModel.setSpeedAlert(modelItem.data)
                }
            })
        showSheet(sheet.root)
    }

    private fun openAboutDevice() {
        // Inflated with no parent, so the text views are found on this view rather than on the
        // activity.
        val view = layoutInflater.inflate(R.layout.bottom_sheet_about_device, null)
        lifecycleScope.launch {
            fillAboutDeviceInfo(
                this@SettingsActivity,
                view.findViewById<TextView>(R.id.snNumberInfo), view.findViewById<TextView>(R.id.deviceName),
                view.findViewById<TextView>(R.id.manufacturerName), view.findViewById<TextView>(R.id.macAddress),
                view.findViewById<TextView>(R.id.modelNumber), view.findViewById<TextView>(R.id.softwareVersion)
            )
        }
        showSheet(view)
    }

    private fun openRenameDevice() {
        val sheet = BottomSheetRenameDeviceBinding.inflate(layoutInflater)
        val deviceName: EditText = sheet.edtDeviceName
        lifecycleScope.launch { loadDeviceFriendlyName(deviceName) }
        sheet.btnCancel.setOnClickListener { bottomSheetDialog.dismiss() }
        // Confirm saves locally first, then closes the sheet before any network step.
        sheet.btnConfirm.setOnClickListener {
            lifecycleScope.launch {
                saveRenamedDevice(deviceName)
                // The trimmed text is what the cloud request carries.
                devicefriendlyName = deviceName.text.toString().trim()
                val customerId = deviceDetailStoreManager.getCustomerId(this@SettingsActivity)
                // Uses deviceMappedId as it is held in the field; if it was never loaded or is not
                // a number, mapId is null and the cloud request is skipped.
                val mapId = deviceMappedId.toIntOrNull()
                bottomSheetDialog.dismiss()
                if (mapId != null) {
                    // The new name goes to the cloud over mobile data; the store keeps it on success.
                    onMobileNetwork {
                        Progress.start(this@SettingsActivity)
                        deviceFragmentViewModel.updateMappedDevice(UpdateDeviceRequest(mapId, customerId, devicefriendlyName))
                    }
                }
            }
        }
        showSheet(sheet.root)
    }

    private fun confirmRemoveDevice() {
        UITools.displayAlert(this, getString(R.string.are_you_sure_you_want_to_remove_device),
            object : AlertHandlerClickListener {
                override fun onClick(value: Boolean) {
                    if (!value) return
                    lifecycleScope.launch {
                        // Read fresh from the store when the user confirms; a non-numeric id ends
                        // the coroutine with no message.
                        deviceMappedId = deviceDetailStoreManager.getDeviceMappedId(this@SettingsActivity)
                        val customerId = deviceDetailStoreManager.getCustomerId(this@SettingsActivity)
                        val mapId = deviceMappedId.toIntOrNull() ?: return@launch
                        onMobileNetwork {
                            Progress.start(this@SettingsActivity)
                            settingViewModel.removeMappedDevice(RemoveDeviceRequest(mapId, customerId))
                        }
                    }
                }
            })
    }

    private fun onMobileNetwork(block: () -> Unit) {
        // runOnUiThread runs the block and the failure toast on the main thread, whichever thread
        // the callback uses; onNetworkStart is ignored.
        NetWorkBindUtils.useMobileNetWork(this, object : NetworkCallback {
            override fun onNetworkStart() {}
            override fun onNetworkAvailable(network: Network) {
                runOnUiThread(block)
            }

            override fun onNetworkUnavailable() {
                runOnUiThread {
                    UITools.displayToast(this@SettingsActivity, this@SettingsActivity, getString(R.string.something_went_wrong), "failure")
                }
            }
        })
    }

    private fun observeSettingResponse() {
        // Each stream's value is cast with as, so anything other than an EventTask or null would
        // throw; format-SD replies share onSettingResult.
        settingViewModel.response.observe(this, SettingsActivityObserverAdapter { onSettingResult(it as EventTask<*>?) })
        settingViewModel.responseFormatSDCard.observe(this, SettingsActivityObserverAdapter { onSettingResult(it as EventTask<*>?) })
        settingViewModel.responseRemoveDevice.observe(this, SettingsActivityObserverAdapter { onRemoveDeviceResult(it as EventTask<*>?) })
        deviceFragmentViewModel.response.observe(this, SettingsActivityObserverAdapter { onDeviceResult(it as EventTask<*>?) })
    }

    /** Replies of the camera settings: "0\nOK" (or any code but -1) is success. */
    private fun onSettingResult(task: EventTask<*>?) {
        // A null value is ignored and leaves any Progress running.
        if (task == null) return
        Progress.stop()
        val ok = task is EventTask.Success && (task.data as? Response<*>)?.let {
            it.isSuccessful && it.body().toString().trim().split("\n").first().trim() != "-1"
        } == true
        when (task.task) {
            Task.FACTORY_RESET -> UITools.displayToast(this, this,
                getString(if (ok) R.string.factory_reset_successfully else R.string.factory_reset_failure),
                if (ok) "success" else "failure")
            Task.GPS_ENABLE, Task.DEVICE_VOLUME, Task.SPEED_ALERT, Task.LOOP_RECORDING, Task.GSENSOR, Task.SYNC_TIME_ZONE -> {
                // These tasks come from the sheets, the GPS switch and time sync; the sheet is
                // closed whatever the result.
                if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()
                if (ok) {
                    UITools.displayToast(this, this, getString(
                        if (task.task == Task.SYNC_TIME_ZONE) R.string.time_synchronized_successfully else R.string.set_success), "success")
                    // The camera's new values are read back and stored.
                    Progress.start(this)
                    // The Progress restarted here is stopped when GET_ALL_PROPERTY returns in
                    // onDeviceResult.
                    deviceFragmentViewModel.getAllProperty()
                } else {
                    syncSettingsControls()
                    UITools.displayToast(this, this, getString(R.string.something_went_wrong), "failure")
                }
            }
            else -> {}
        }
    }

    private fun onRemoveDeviceResult(task: EventTask<*>?) {
        if (task == null) return
        Progress.stop()
        if (task is EventTask.Success) {
            // On success the stored device details are removed: the reset runs first, then the
            // whole deviceDetailDataStore is cleared. edit suspends until the data is written, so
            // finishAffinity, which closes this activity and those below it in the task with the
            // same affinity, runs only after the data is gone.
            lifecycleScope.launch {
                resetRemovedDeviceDetails()
                deviceDetailDataStore.edit { ClearPreferencesAction()(it) }
                UITools.displayToast(this@SettingsActivity, this@SettingsActivity,
                    getString(R.string.the_device_has_been_removed_successfully), "success")
                finishAffinity()
            }
        } else {
            // The view model's message is shown when present.
            UITools.displayToast(this, this, task.message ?: getString(R.string.something_went_wrong), "failure")
        }
    }

    private fun onDeviceResult(task: EventTask<*>?) {
        if (task == null) return
        when (task.task) {
            // Handles the property reads started in onCreate and by onSettingResult.
            Task.GET_ALL_PROPERTY -> {
                Progress.stop()
                // A failed read, or a reply without the 0/OK header, returns here, so the fields
                // keep their earlier values.
                val settings = (task as? EventTask.Success)?.let { parseSettings(it.data as Response<*>) } ?: return
                loopRecordingValue = settings.LoopingVideo
                snNumber = settings.snNumber
                // The code names no DVR property for DEV_UUID, DEV_DevID, DEV_Lang, DEV_BuildDateTime: they stay empty.
                DEV_MAC = settings.macAddress.orEmpty()
                // Most values reach observeAllProperty through orEmpty, so null becomes empty;
                // speedLimitAlert, gpsEnable, apkGetVol and the second proj and passWD are passed
                // as they are.
                lifecycleScope.launch {
                    observeAllProperty(
                        settings, settings.parkMonitoring.orEmpty(), settings.timelapse.orEmpty(),
                        settings.timeLapseSpeed.orEmpty(), settings.proj.orEmpty(), settings.SSID.orEmpty(),
                        settings.passWD.orEmpty(), settings.GSensor.orEmpty(), settings.speedLimitAlert,
                        settings.apkGetMic.orEmpty(), settings.FWversion.orEmpty(), settings.cust.orEmpty(),
                        settings.gpsEnable, settings.proj, settings.passWD, settings.apkGetVol
                    )
                }
            }
            Task.UPDATE_MAPPED_DEVICE -> {
                Progress.stop()
                // Only a successful cloud reply reaches SaveDeviceFriendlyNameAction; otherwise
                // the view model's message, or a generic one, is shown.
                if (task is EventTask.Success) {
                    lifecycleScope.launch {
                        SaveDeviceFriendlyNameAction(this@SettingsActivity)()
                        UITools.displayToast(this@SettingsActivity, this@SettingsActivity,
                            getString(R.string.device_renamed_successfully), "success")
                    }
                } else {
                    UITools.displayToast(this, this, task.message ?: getString(R.string.something_went_wrong), "failure")
                }
            }
            else -> {}
        }
    }

    /** "0\nOK\nname=value…" → Settings; null when the reply lacks the header. */
    private fun parseSettings(response: Response<*>): Settings? {
        val body = response.body().toString()
        if (!response.isSuccessful || !body.contains("0\nOK\n")) return null
        // replace drops every copy of the header, not only the leading one: 0\nOK\nA=1\n becomes
        // A=1\n before it reaches parseDvrProperties.
        return parseDvrProperties(body.replace("0\nOK\n", ""))
    }

    /** Asks the firmware server for the camera's latest build. */
    fun startDownloadFirmWare() {
        // Progress starts on the main thread before the switch to IO; both the reply path and the
        // failure path stop it back on Main.
        Progress.start(this)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Sent with the DEV_* fields as they stand when the call runs; they stay blank
                // until they are set.
                val latest = ApiClient.apiService.checkFirmware(
                    FirmWareCheckRequest(DEV_UUID, DEV_MAC, DEV_DevID, DEV_BuildDateTime, DEV_Lang)
                )
                withContext(Dispatchers.Main) {
                    Progress.stop()
                    // A null or empty fileName means the server offers nothing newer.
                    if (latest.fileName.isNullOrEmpty()) {
                        UITools.displayToast(this@SettingsActivity, this@SettingsActivity, getString(R.string.firmware_already_updated), "success")
                    } else {
                        // The offer goes, together with the server's reply, to
                        // SettingsActivityCheckNewFWareResponseListener, which gets the user's
                        // answer.
                        UITools.alertForUpdateVersion(
                            this@SettingsActivity, getString(R.string.download_now), getString(R.string.remind_me_later),
                            getString(R.string.new_update_is_available), SettingsActivityCheckNewFWareResponseListener(this@SettingsActivity, latest)
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call lands here, including an HTTP error status, which
                // Retrofit's suspend functions throw as HttpException.
                logStatus.error("Firmware check failed ${e.message}")
                withContext(Dispatchers.Main) {
                    Progress.stop()
                    UITools.displayToast(this@SettingsActivity, this@SettingsActivity, getString(R.string.unable_to_get_latest_firmware_details), "failure")
                }
            }
        }
    }

    /** Downloads the firmware file into externalFilesDir and hands it to the upload. */
    fun downloadLatestFirmWare(uuid: String, mac: String, devId: String, buildDateTime: String, fileName: String, lang: String) {
        logStatus.info("downloadLatestFirmWare $fileName ($lang)")
        // Kept in the field before the download begins.
        downloadFilename = fileName
        val listener: ApicalDownloadListener = SettingsActivityDownloadFirmwareListener(this)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val body = ApiClient.apiService.downloadFirmware(FirmwareDownloadRequest(uuid, mac, devId, buildDateTime, fileName))
                val file = File(externalFilesDir, fileName)
                // contentLength is -1 when the server sends no length; size then stays below one
                // and no progress is reported.
                val size = body.contentLength().toFloat()
                var done = 0L
                // use closes both streams even when a read or write throws, and the catch below
                // then reports the failure.
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // Reports a percentage as a Float, called on the IO thread: 500000 of
                            // 2000000 bytes gives 25.0.
                            if (size > 0) listener.onProgress(done / size * 100)
                        }
                    }
                }
                // Completion and errors are reported on the main thread, unlike progress.
                withContext(Dispatchers.Main) { listener.onComplete(file.path) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { listener.onError(e.message) }
            }
        }
    }

    /** Asks before sending the downloaded firmware to the camera in chunks. */
    fun uploadNewVersion(path: String) {
        logStatus.info("uploadNewVersion $path")
        // Wrapped in runOnUiThread so the dialogs are built on the main thread even when a
        // background listener calls this.
        runOnUiThread {
            @Suppress("DEPRECATION")
            val progressDialog = ProgressDialog(this)
            @Suppress("DEPRECATION")
            progressDialog.setMessage(getString(R.string.push_ota_packge))
            // Cannot be cancelled by a back press or an outside touch.
            progressDialog.setCancelable(false)
            // One thread: the camera takes the chunks in order.
            val executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor())
            // The progress dialog, the executor and a new UploadUtil are handed to
            // SettingsActivityUploadClickListener, which gets the user's answer.
            UITools.alertForUpdateVersion(
                this, getString(R.string.update_now), getString(R.string.not_now),
                getString(R.string.are_you_sure_you_want_to_update_now),
                SettingsActivityUploadClickListener(progressDialog, executor, this, UploadUtil())
            )
        }
    }

    /**
     * Passing null to bindProcessToNetwork removes any process-wide network binding, so new
     * sockets use the default network again.
     */
    fun unbindProcessToNetwork() {
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).bindProcessToNetwork(null)
    }

    /**
     * onProgress gets a percentage and, when called from downloadLatestFirmWare, arrives on an IO
     * thread; onComplete and onError arrive on the main thread.
     */
    interface ApicalDownloadListener {
        fun onProgress(progress: Float)
        fun onComplete(filePath: String?)
        fun onError(error: String?)
    }

    /** The firmware server (OTA). The code names no paths for it: "check" and "download" stand in. */
    interface ApiService {
        @POST("check")
        suspend fun checkFirmware(@Body request: FirmWareCheckRequest): AzdomeOtaResponseModel

        @Streaming
        @POST("download")
        suspend fun downloadFirmware(@Body request: FirmwareDownloadRequest): ResponseBody
    }

    object RetrofitClient {
        /**
         * One OkHttp client shared with Retrofit, so showCountDialog counts the firmware calls on
         * its dispatcher.
         */
        val httpClient: OkHttpClient = OkHttpClient.Builder().build()
        /**
         * Built by RetrofitFactory on first access; Kotlin's lazy synchronizes by default, so it
         * is built once.
         */
        val retrofit: Retrofit by lazy(RetrofitFactory)

        /** Logs how many calls to the firmware server are under way before a download starts. */
        fun showCountDialog() {
            // println goes to standard output, which Android forwards to logcat.
            println("Firmware server calls running: ${httpClient.dispatcher.runningCallsCount()}")
        }
    }

    object ApiClient {
        /**
         * First access also builds RetrofitClient.retrofit through ApiServiceFactory.
         */
        val apiService: ApiService by lazy(ApiServiceFactory)
    }

    companion object {
        /** Speaker volume row tap: iv1 is the row's tick, iv2..iv4 the others'. */
        @SuppressLint("NonConstantResourceId")
        fun onImageOptionClick(iv1: ImageView, iv2: ImageView, iv3: ImageView, iv4: ImageView, activity: SettingsActivity, view: View) {
            // iv1 is shown and the other three are hidden before the camera answers.
            iv1.visibility = View.VISIBLE
            iv2.visibility = View.INVISIBLE
            iv3.visibility = View.INVISIBLE
            iv4.visibility = View.INVISIBLE
            // The code is chosen by the tapped row's id; btnOff, or any other id, sends the off
            // code. The reply arrives as DEVICE_VOLUME in onSettingResult.
            val code = when (view.id) {
                R.id.btnLow -> DataStoreConstants.VOLUME_LOW_VALUE
                R.id.btnMedium -> DataStoreConstants.VOLUME_MID_VALUE
                R.id.btnHigh -> DataStoreConstants.VOLUME_HIGH_VALUE
                else -> DataStoreConstants.VOLUME_OFF_VALUE
            }
            Progress.start(activity)
            activity.settingViewModel.setVolume(code)
        }
    }
}
