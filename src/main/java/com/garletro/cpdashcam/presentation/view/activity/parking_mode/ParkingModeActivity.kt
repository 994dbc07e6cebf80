/*
 * Shows and changes a dashcam's parking monitoring and time-lapse recording, and lets the user
 * pick the time-lapse speed. Cached "ON"/"OFF" strings are read from DeviceDetailStoreManager into
 * fields, and those fields set the two toggles. A tap checks the stored acc-line value and the DVR
 * connection, shows progress and asks ParkingModeViewModel to send the change.
 * observedParkingModeResponse handles every reply; a successful change calls getAllProperty, whose
 * reply is parsed into Settings, written back to the stores and then re-applied to the toggles
 * through updateToggleValue. doParkingOffManually links the parking-off request to a later
 * time-lapse-off request.
 */
package com.garletro.cpdashcam.presentation.view.activity.parking_mode

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.data.models.setting.Settings
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivityParkingModeBinding
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import retrofit2.Response
import javax.inject.Inject

/**
 * Hilt injects logHelper and both store managers during super.onCreate, so none of them may be
 * touched before that call.
 */
@AndroidEntryPoint
class ParkingModeActivity : Hilt_ParkingModeActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate by DataBindingUtil; every view access in this class goes through it.
     */
    lateinit var activityParkingModeBinding: ActivityParkingModeBinding
    private val parkingModeViewModel: ParkingModeViewModel by viewModels()
    /**
     * One dialog is reused for each speed picker; the TIME_LAPSE_SPEED success branch dismisses
     * it.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Assigned in onCreate from logHelper; click handlers and the observer log through it, so they
     * must not run before onCreate.
     */
    private lateinit var logStatus: Logger
    @Inject
    lateinit var logHelper: LogHelper

    /**
     * Value sent in the last parking request, derived from the cached status: cached "OFF" gives
     * "ON", anything else gives "OFF".
     */
    var parkingMonitoring: String = " "
    /**
     * Value sent in the last time-lapse request, flipped from timeLapseOnOffValue the same way as
     * parkingMonitoring.
     */
    var timeLapseRecording: String = " "
    /**
     * Cached time-lapse status read from DeviceDetailStoreManager; it stays empty until a loading
     * coroutine has run.
     */
    var timeLapseOnOffValue: String = ""
    /**
     * Cached parking status; onClick decides which value to send from it. An empty or unknown
     * value counts as not "OFF", so a tap then requests "OFF".
     */
    var parkingMonitoringOnOffValue: String = ""
    /**
     * Cached speed text; it decides which tick the speed sheet shows.
     */
    var timeLapseSpeedValue: String = ""
    /**
     * Set to true only when the user asks to turn parking off; the GET_ALL_PROPERTY handler reads
     * it and clears it.
     */
    private var doParkingOffManually = false

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityParkingModeBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_parking_mode)
        // Created once here because timeLapseSpeedDialog and the observer both use this instance.
        bottomSheetDialog = BottomSheetDialog(this)
        logStatus = logHelper.getLogger("ParkingModeActivity Helper")

        // Loads the three cached values on the main dispatcher, because the store getters are
        // called from a coroutine. The log lines run before the loads, so they print the earlier
        // values, which are empty on first start.
        lifecycleScope.launch(Dispatchers.Main) {
            logStatus.info("parkingMonitoringOnOffValue : ${parkingMonitoringOnOffValue}")
            logStatus.info("timeLapseOnOffValue : ${timeLapseOnOffValue}")
            logStatus.info("timeLapseSpeedValue : ${timeLapseSpeedValue}")
            parkingMonitoringOnOffValue =
                deviceDetailStoreManager.getParkingMonitorStatus(this@ParkingModeActivity)
            timeLapseOnOffValue =
                deviceDetailStoreManager.getTimeLapseValue(this@ParkingModeActivity)
            timeLapseSpeedValue =
                deviceDetailStoreManager.getTimeLapseSpeed(this@ParkingModeActivity)
            // Shows the stored speed string as it is; the value is read a second time rather than
            // taken from timeLapseSpeedValue.
            activityParkingModeBinding.tvLapseSpeed.text =
                deviceDetailStoreManager.getTimeLapseSpeed(this@ParkingModeActivity)
        }

        // initView then starts updateToggleValue, which loads the same values again and also sets
        // the toggles.
        initView()
    }

    /**
     * Routes all four clickable views to onClick. It also registers the observer once, so replies
     * to later requests are handled.
     */
    private fun initView() {
        activityParkingModeBinding.back.setOnClickListener(this)
        activityParkingModeBinding.toggleParkingMode.setOnClickListener(this)
        activityParkingModeBinding.toggleTimeLapse.setOnClickListener(this)
        activityParkingModeBinding.timeLapseSpeed.setOnClickListener(this)
        updateToggleValue()
        observedParkingModeResponse()
    }

    /**
     * Reloads the cached statuses and then moves the toggles to match them. It is called at start
     * and after each property refresh, so the toggles follow what the device last reported.
     */
    private fun updateToggleValue() {
        lifecycleScope.launch(Dispatchers.Main) {
            logStatus.info("parkingMonitoringOnOffValue : ${parkingMonitoringOnOffValue}")
            logStatus.info("timeLapseOnOffValue : ${timeLapseOnOffValue}")
            logStatus.info("timeLapseSpeedValue : ${timeLapseSpeedValue}")
            parkingMonitoringOnOffValue =
                deviceDetailStoreManager.getParkingMonitorStatus(this@ParkingModeActivity)
            timeLapseOnOffValue =
                deviceDetailStoreManager.getTimeLapseValue(this@ParkingModeActivity)
            timeLapseSpeedValue =
                deviceDetailStoreManager.getTimeLapseSpeed(this@ParkingModeActivity)
            activityParkingModeBinding.tvLapseSpeed.text =
                deviceDetailStoreManager.getTimeLapseSpeed(this@ParkingModeActivity)
            //Parking Mode
            if (parkingMonitoringOnOffValue == "OFF") {
                // Only exact "ON" or "OFF" changes a toggle; any other value leaves its checked
                // state as it was.
                activityParkingModeBinding.toggleParkingMode.isChecked = false
            } else if (parkingMonitoringOnOffValue == "ON") {
                activityParkingModeBinding.toggleParkingMode.isChecked = true
            }
            //Time Lapse
            if (timeLapseOnOffValue == "OFF") {
                activityParkingModeBinding.toggleTimeLapse.isChecked = false
            } else if (timeLapseOnOffValue == "ON") {
                activityParkingModeBinding.toggleTimeLapse.isChecked = true
            }
        }

    }


    /**
     * Identity comparison against the bound views picks the action; a view not listed here is
     * ignored.
     */
    override fun onClick(clickId: View) {
        logStatus.info("Onclick function calling")
        if (clickId === activityParkingModeBinding.back) {
            logStatus.info("ParkingMode back button click")
            finish()
        } else if (clickId === activityParkingModeBinding.toggleParkingMode) {

            // A coroutine is needed because the acc-line value comes from a suspending store read.
            lifecycleScope.launch {
                println("ApkGetAccLine value ${dataStoreManager.getApkGetAccLine(this@ParkingModeActivity)}")
                val accLine: String =
                    dataStoreManager.getApkGetAccLine(this@ParkingModeActivity)
                // A stored "NO" blocks the change. The toggle has already flipped on tap, so it is
                // forced back to unchecked and an alert explains the reason.
                if (accLine == "NO") {
                    logStatus.info("getApkGetAccLine : $accLine")
                    activityParkingModeBinding.toggleParkingMode.isChecked = false
                    val message: String = getString(R.string.parking_record_validation)
                    UITools.displayAlertForTimeLapse(
                        this@ParkingModeActivity,
                        message,
                        object : AlertHandlerClickListener {
                            // The alert only informs; its button result is not used.
                            override fun onClick(value: Boolean) {

                            }
                        })
                } else {
                    // When the DVR is reported as not connected nothing is sent, and the toggle
                    // keeps the user's flip until the next updateToggleValue.
                    if (Utility.getDVRConnectionStatus(this@ParkingModeActivity)) {
                        // Example: cached "OFF" sends "ON" and clears doParkingOffManually; cached
                        // "ON" sends "OFF" and sets the flag, so a later refresh also turns
                        // time-lapse off.
                        if (parkingMonitoringOnOffValue == "OFF") {
                            parkingMonitoring = "ON"
                            doParkingOffManually = false
                        } else {
                            doParkingOffManually = true
                            parkingMonitoring = "OFF"
                        }
                        // The progress indicator stays up until a branch in
                        // observedParkingModeResponse calls Progress.stop.
                        Progress.start(this@ParkingModeActivity)
                        parkingModeViewModel.parkingModeRecording("ParkMonitoring", parkingMonitoring)
                        logStatus.info("Api calling value : NOParkMonitoring$parkingMonitoring")
                    }
                }
            }
        } else if (clickId === activityParkingModeBinding.toggleTimeLapse) {
            lifecycleScope.launch() {
                logStatus.info("toggleTimeLapse")
                // Time-lapse can only be turned on while parking monitoring is on. When time-lapse
                // is already "ON" the check passes, so the user can still switch it off with
                // parking off.
                if (parkingMonitoringOnOffValue == "OFF" && timeLapseOnOffValue == "OFF") {
                    logStatus.info("parkingMonitoringOnOffValue is off")
                    activityParkingModeBinding.toggleTimeLapse.isChecked = false
                    val message: String = getString(R.string.please_enable_parking_first)
                    UITools.displayAlertForTimeLapse(
                        this@ParkingModeActivity,
                        message,
                        object : AlertHandlerClickListener {
                            override fun onClick(value: Boolean) {

                            }
                        })
                    // Returns only from the coroutine, so the acc-line and connection checks below
                    // are skipped.
                    return@launch
                }
                val timeLapseRecordEnableOnDisable: String =
                    dataStoreManager.getApkGetAccLine(this@ParkingModeActivity)
                // Same acc-line gate as the parking toggle, with a message specific to time-lapse.
                if (timeLapseRecordEnableOnDisable == "NO") {
                    logStatus.info("Hard ware kit not connected")
                    activityParkingModeBinding.toggleTimeLapse.isChecked = false
                    val message: String = getString(R.string.time_lapse_validation)
                    UITools.displayAlertForTimeLapse(
                        this@ParkingModeActivity,
                        message,
                        object : AlertHandlerClickListener {
                            override fun onClick(value: Boolean) {

                            }
                        })
                } else {
                    if (Utility.getDVRConnectionStatus(this@ParkingModeActivity)) {
                        // Flips the cached status: "OFF" sends "ON", and any other value sends
                        // "OFF".
                        if (timeLapseOnOffValue == "OFF") {
                            timeLapseRecording = "ON"
                        } else {
                            timeLapseRecording = "OFF"
                        }
                        Progress.start(this@ParkingModeActivity)
                        parkingModeViewModel.timeLapseRecording("Timelapse", timeLapseRecording)
                        logStatus.info("timeLapseRecording api calling Timelapse, $timeLapseRecording")
                    }
                }
            }
        } else if (clickId === activityParkingModeBinding.timeLapseSpeed) {
            // Passes the cached speed so the sheet can pre-tick the current choice.
            timeLapseSpeedDialog(timeLapseSpeedValue)
        }
    }

    /**
     * A single observer handles the replies for all four request types; each request must have
     * posted a retrofit Response as data, or the casts below fail.
     */
    private fun observedParkingModeResponse() {
        parkingModeViewModel.response.observe(this) {
            when (it) {
                is EventTask.Success -> {
                    when (it.task) {
                        Task.PARKING_MONITORING -> {
                            logStatus.info("PARKING_MONITORING api response -${it}")
                            Progress.stop()
                            val parkingResponse: Response<*> = it.data as Response<*>
                            if (parkingResponse.isSuccessful) {
                                // The body is read as text lines: the first line is an integer
                                // status and the second is a message. Example: "0\nOK" splits into
                                // ["0","OK"], so the status is 0 and a success toast is shown;
                                // "-1\n<reason>" shows the reason as a failure toast.
                                var data =
                                    parkingResponse.body().toString().trim().split("\n").toTypedArray()
                                val jsonObject = JsonObject()
                                jsonObject.addProperty("integer_key", data[0])
                                jsonObject.addProperty("string_key", data[1])
                                logStatus.info("PARKING_MONITORING api response -" + data[0])
                                logStatus.info("PARKING_MONITORING api response -" + data[1])
                                val responseInteger = data[0].toInt()
                                if (responseInteger == -1) {
                                    UITools.displayToast(
                                        this@ParkingModeActivity,
                                        this@ParkingModeActivity,
                                        data[1],
                                        "failure"
                                    )
                                } else {
                                    val succes = getString(R.string.set_success)
                                    UITools.displayToast(
                                        this@ParkingModeActivity,
                                        this@ParkingModeActivity,
                                        succes,
                                        "success"
                                    )
                                    logStatus.info("Refreshing property data")
                                    // Refreshes all device properties. The GET_ALL_PROPERTY branch
                                    // then updates the stores and the toggles, so the cached
                                    // status flips only once the device confirms it.
                                    parkingModeViewModel.getAllProperty()
                                }
                            } else {
                                // For an unsuccessful response the prefixed reply is only parsed
                                // and logged; no toast is shown and no refresh starts, so the
                                // toggle keeps its flipped state.
                                val strData = parkingResponse.body().toString()
                                if (strData.contains("0\nOK\n")) {
                                    var stringValue = strData.replace("0\nOK\n", "").trim();
                                    var data =
                                        stringValue.split("\n").toTypedArray()
                                    val jsonObject = JsonObject()
                                    jsonObject.addProperty("integer_key", data[0])
                                    jsonObject.addProperty("string_key", data[1])
                                    logStatus.info("PARKING_MONITORING api response else part -" + data[0])
                                    logStatus.info("PARKING_MONITORING api response else part-" + data[1])
                                }
                            }
                        }

                        // Handled the same way as PARKING_MONITORING; this success also triggers
                        // the automatic time-lapse-off request made after parking is switched off.
                        Task.TIME_LAPSE -> {
                            logStatus.info("api resp TIME_LAPSE-${it}")
                            Progress.stop()
                            val timeLapseResponse: Response<*> = it.data as Response<*>
                            if (timeLapseResponse.isSuccessful) {
                                var data =
                                    timeLapseResponse.body().toString().trim().split("\n").toTypedArray()
                                val jsonObject = JsonObject()
                                jsonObject.addProperty("integer_key", data[0])
                                jsonObject.addProperty("string_key", data[1])
                                logStatus.info("api resp TIME_LAPSE api response if part-" + data[0])
                                logStatus.info("api resp TIME_LAPSE api response if part-" + data[1])
                                val responseInteger = data[0].toInt()
                                if (responseInteger == -1) {
                                    UITools.displayToast(
                                        this@ParkingModeActivity,
                                        this@ParkingModeActivity,
                                        data[1],
                                        "failure"
                                    )
                                } else {
                                    val succes = getString(R.string.set_success)
                                    UITools.displayToast(
                                        this@ParkingModeActivity,
                                        this@ParkingModeActivity,
                                        succes,
                                        "success"
                                    )
                                    // Its reply comes back through GET_ALL_PROPERTY, where
                                    // doParkingOffManually has already been cleared, so the
                                    // automatic time-lapse-off is not sent twice.
                                    parkingModeViewModel.getAllProperty()
                                    logStatus.info("Refreshing all prperty data")
                                }
                            } else {
                                val strData = timeLapseResponse.body().toString()
                                if (strData.contains("0\nOK\n")) {
                                    var stringValue = strData.replace("0\nOK\n", "").trim();
                                    var data =
                                        stringValue.split("\n").toTypedArray()
                                    val jsonObject = JsonObject()
                                    jsonObject.addProperty("integer_key", data[0])
                                    jsonObject.addProperty("string_key", data[1])
                                    logStatus.info("api resp TIME_LAPSE api response integer_key else-" + data[0])
                                    logStatus.info("api resp TIME_LAPSE api response integer_key else-" + data[1])
                                }
                            }
                        }

                        // Success is judged by the HTTP status message being "OK", not by the
                        // body. On success the speed sheet closes and the properties are refreshed
                        // so the stored speed updates.
                        Task.TIME_LAPSE_SPEED -> {
                            logStatus.info("api resp TIME_LAPSE-${it}")
                            Progress.stop()
                            val timeLapseResponse: Response<*> = it.data as Response<*>
                            if (timeLapseResponse.message().equals("OK")) {
                                val succes = getString(R.string.set_success)
                                UITools.displayToast(
                                    this@ParkingModeActivity,
                                    this@ParkingModeActivity,
                                    succes,
                                    "success"
                                )
                                if (bottomSheetDialog.isShowing) {
                                    bottomSheetDialog.dismiss()
                                }
                                parkingModeViewModel.getAllProperty()
                            }
                        }

                        // Converts the device's full property dump into a Settings object and
                        // saves the relevant fields.
                        Task.GET_ALL_PROPERTY -> {
                            Progress.stop()
                            val parkingResponse: Response<*> = it.data as Response<*>
                            if (parkingResponse.isSuccessful) {
                                val objResp = parkingResponse.raw().body.toString()
                                var strData = parkingResponse.body().toString()
                                // The reply is only used when it contains the "0\nOK\n" prefix;
                                // every occurrence of that text is removed before the rest is
                                // split into lines.
                                if (strData.contains("0\nOK\n")) {
                                    strData = strData.replace("0\nOK\n", "")
                                    try {
                                        val stringValue = strData.trim();
                                        var data =
                                            stringValue.split("\n").toTypedArray()
                                        val jsonObject = JsonObject()
                                        // Each line is expected to be "name=value". Example: "a=b"
                                        // gives ["a","b"] and is kept; "a=" becomes ["a"] once the
                                        // trailing empty part is dropped, and "a=b=c" gives three
                                        // parts, so both are skipped.
                                        for (i in data.indices) {
                                            val strTemp = data[i]
                                            val strRegExp = "="
                                            // Split "name=value", dropping trailing empty parts
                                            val strLR = strTemp.split(strRegExp.toRegex())
                                                .dropLastWhile { part -> part.isEmpty() }
                                                .toTypedArray()
                                            if (strLR.size == 2) {
                                                // This one key is renamed before it is added to the
                                                // JSON, so Settings sees it under the shorter name.
                                                if (strLR[0] == "Camera.Menu.sys.info.proj") {
                                                    strLR[0] = "sys.info.proj"
                                                }
                                                jsonObject.addProperty(
                                                    strLR[0],
                                                    strLR[1]
                                                )
                                            }
                                        }

                                        // Gson maps the collected name/value pairs onto Settings,
                                        // going by how Settings declares its fields.
                                        val settings: Settings =
                                            Gson().fromJson(
                                                jsonObject.toString(),
                                                Settings::class.java
                                            )
                                        // The store writes suspend, so they run in a coroutine
                                        // launched after parsing has finished.
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            var tempGetApkLine =
                                                settings.apkGetAccLine
                                            // The acc-line value is stored only when present, so a
                                            // reply without it keeps the earlier stored value.
                                            if (!tempGetApkLine.isNullOrEmpty()) {
                                                dataStoreManager.saveApkGetAccLine(tempGetApkLine)
                                            }
                                            val tempParkMonitoring =
                                                settings.parkMonitoring.toString()
                                            val tempTimelapse = settings.timelapse.toString()
                                            val tempTimeLapseSpeed =
                                                settings.timeLapseSpeed.toString()
                                            // Each status is saved only when its text is
                                            // non-empty; updateToggleValue reads these stored
                                            // values afterwards.
                                            if (tempParkMonitoring.isNotEmpty()) {
                                                deviceDetailStoreManager.saveParkingMonitorStatus(
                                                    tempParkMonitoring
                                                )
                                            }
                                            if (tempTimelapse.isNotEmpty()) {
                                                deviceDetailStoreManager.saveTimeLapseValue(
                                                    tempTimelapse
                                                )
                                            }
                                            if (tempTimeLapseSpeed.isNotEmpty()) {
                                                deviceDetailStoreManager.saveTimeLapseSpeed(
                                                    tempTimeLapseSpeed
                                                )
                                            }
                                            println("Parking Monitoring Value: $parkingMonitoring")
                                            println("Time Lapse Value : $parkingMonitoring")
                                            // Reads back the parking status that was just saved,
                                            // so the check below uses the device's reported state.
                                            val timeLap = deviceDetailStoreManager.getParkingMonitorStatus(this@ParkingModeActivity)
                                            //Camera Timelapse must be disabled when parking mode is disable
                                            if (timeLap == "OFF" && doParkingOffManually) {
                                                Progress.start(this@ParkingModeActivity)
                                                doParkingOffManually = false
                                                parkingModeViewModel.timeLapseRecording("Timelapse", "OFF")
                                            }
                                            // Re-reads the stores and re-applies the toggles. It
                                            // launches its own coroutine, so it runs after this
                                            // one's writes.
                                            updateToggleValue()
                                        }
                                    } catch (e: Exception) {
                                        // Exceptions thrown while splitting or by Gson are caught
                                        // here, so nothing is saved and the toggles are not
                                        // refreshed. The launched store update runs later and is
                                        // outside this try.
                                        e.message
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                }

                is EventTask.Error -> {
                    // Errors only hide the progress indicator; the toggle keeps whatever state the
                    // tap left.
                    Progress.stop()
                }

                else -> {
                    // Any other event state also just stops the progress indicator.
                    Progress.stop()
                }
            }
        }
    }

    /**
     * A new sheet view is inflated on each call. message is the current speed text and is used
     * only to choose which tick to show.
     */
    private fun timeLapseSpeedDialog(message: String) {
        logStatus.info("timeLapseSpeedDialog enter")
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet_time_lapse_speed, null)
        val btn5 = view.findViewById<RelativeLayout>(R.id.btn5)
        val btn10 = view.findViewById<RelativeLayout>(R.id.btn10)
        val btn15 = view.findViewById<RelativeLayout>(R.id.btn15)
        val btn30 = view.findViewById<RelativeLayout>(R.id.btn30)
        val tik5 = view.findViewById<ImageView>(R.id.check5)
        val tik10 = view.findViewById<ImageView>(R.id.check10)
        val tik15 = view.findViewById<ImageView>(R.id.check15)
        val tik30 = view.findViewById<ImageView>(R.id.check30)
        // The substring checks run in order and the last match wins. Example: "15x" matches both
        // "5" and "15", so the "15" block runs last and only the 15 tick stays visible. If nothing
        // matches, the ticks keep their layout defaults.
        if (message.contains("5")) {
            tik5.visibility = View.VISIBLE
            tik10.visibility = View.INVISIBLE
            tik15.visibility = View.INVISIBLE
            tik30.visibility = View.INVISIBLE
        }
        if (message.contains("10")) {
            tik5.visibility = View.INVISIBLE
            tik10.visibility = View.VISIBLE
            tik15.visibility = View.INVISIBLE
            tik30.visibility = View.INVISIBLE
        }
        if (message.contains("15")) {
            tik5.visibility = View.INVISIBLE
            tik10.visibility = View.INVISIBLE
            tik15.visibility = View.VISIBLE
            tik30.visibility = View.INVISIBLE
        }
        if (message.contains("30")) {
            tik5.visibility = View.INVISIBLE
            tik10.visibility = View.INVISIBLE
            tik15.visibility = View.INVISIBLE
            tik30.visibility = View.VISIBLE
        }
        //speed
        btn5.setOnClickListener {
            // Each button sends its own speed; the sheet stays open until the TIME_LAPSE_SPEED
            // success branch dismisses it.
            Progress.start(this)
            logStatus.info("changeTimeLapseSpeed api calling with value -> TimelapseSpeed 5X")
            parkingModeViewModel.changeTimeLapseSpeed("TimelapseSpeed", "5x")
        }

        btn10.setOnClickListener {
            Progress.start(this)
            logStatus.info("changeTimeLapseSpeed api calling with value ->TimelapseSpeed 10X")
            parkingModeViewModel.changeTimeLapseSpeed("TimelapseSpeed", "10x")
        }

        btn15.setOnClickListener {
            Progress.start(this)
            logStatus.info("changeTimeLapseSpeed api calling with value ->TimelapseSpeed 15X")
            parkingModeViewModel.changeTimeLapseSpeed("TimelapseSpeed", "15x")
        }

        btn30.setOnClickListener {
            Progress.start(this)
            logStatus.info("changeTimeLapseSpeed api calling with value ->TimelapseSpeed 30X")
            parkingModeViewModel.changeTimeLapseSpeed("TimelapseSpeed", "30x")
        }

        // Touching outside the sheet or pressing back closes it without sending anything.
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        // The reused dialog gets the newly inflated view on each call, replacing the previous one.
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()

    }

}
