/*
 * Shows the connected dash cam's SD card total, free and used space and offers a format action.
 * The connection type is chosen by Utility checks, made once in onCreate and again on each format
 * click. DVR and F12/F32 data arrive as observed view model events, NovaTek and Jieli data arrive
 * through manager callbacks, and X21 data arrives after onResume connects CamWrapper and polls its
 * status on a worker thread before getX21SDCardDetails runs. Each path turns raw sizes into GB
 * text for the three text views and a used percentage for the seekbar. A successful format on the
 * DVR, NovaTek and Jieli paths sets GlobalConstants.isSDCardFormatted and clears
 * GlobalConstants.eventList.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage

import android.app.ProgressDialog
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.heart_beat.HeartBeatData
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.data.x21_response_model.X21ResponseStatus
import com.garletro.cpdashcam.databinding.ActivityStorageBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.f12_f32.view_model.F12F32SettingsViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ld.dashcam.library.bean.jl.DeviceSettingInfo
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.bean.nova.NovaCamSDBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import tortenia.com.GPCamLib.CamWrapper
import tortenia.com.GPCamLib.GPINIReader
import tortenia.com.bean.CamStatus
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.nio.ByteOrder
import java.util.Locale
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.json.JSONObject
import retrofit2.Response

/**
 * Hilt fills logHelper during super.onCreate, so logHelper may only be read after that call. Both
 * view models come from viewModels(), so they are created on first access and tied to this
 * activity.
 */
@AndroidEntryPoint
class StorageActivity : Hilt_StorageActivity(), View.OnClickListener {
    lateinit var storageBinding: ActivityStorageBinding
    internal val storageViewModel: StorageViewModel by viewModels()
    private val f12F32SettingsModel: F12F32SettingsViewModel by viewModels()
    /**
     * Holds the formatted total, such as "29.81 GB". Only the DVR capacity response writes it.
     */
    private var totalSpace: String = ""
    /**
     * Assigned only when the NovaTek check passes in onCreate. getNTkSDCardSpace,
     * getNovaTekTotalCapacity and the NovaTek branch of doFormatSdCard all depend on that, and
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var manager: NovaManager
    /**
     * Assigned only when the Jieli check passes in onCreate. getJeliStorageInfo and the Jieli
     * branch of doFormatSdCard read it.
     */
    private lateinit var jlManager: JlManager
    private var TAG = "SplashActivity"

    private var m_inputSelection: Int = 0
    private val i32RetryCheckWifiStatusCount = 100
    private val i32CheckWifiStatusDelayTime = 200
    private var mContext: Context? = null
    /**
     * Shared retry budget for poll statuses 3 and 10, lowered by one on each such poll. Because it
     * is a field, it is shared by every poll thread this activity starts and keeps its value
     * between them.
     */
    private var i32RetryCount = 20
    private var m_Dialog: ProgressDialog? = null
    private var m_connectGPWifiDeviceThread: Thread? = null
    /**
     * Set true in onCreate once the camera address is built. It gates the connect in onResume and
     * keeps the poll loop running, and the loop clears it when it ends. A later onResume therefore
     * reconnects only if something sets it again.
     */
    private var bCheckWifiStatus = false
    /**
     * Last status read by the poll loop.
     */
    private var i32Status = 0
    private var m_iSetTime = 0
    private var m_CamWrapper: CamWrapper? = null
    private var m_GPINIReader: GPINIReader? = null
    internal lateinit var logStatus: Logger

    @Inject
    lateinit var logHelper: LogHelper
    /**
     * Becomes true only when a poll returns 2. The poll thread reads it after the loop to decide
     * whether to request storage details.
     */
    private var bCheckConnectStatus = false
    private lateinit var wifiManager: WifiManager
    private var strSaveDirectory: String? = null
    /**
     * Used-space percentage last computed by updateSDCardDetails.
     */
    private var f12F32PercentageData: Int = 0
    /**
     * getX21SDCardDetails sets it to true just before its worker thread checks it.
     */
    private var isRuning: Boolean = true
    private var imgbtn_connect: ImageButton? = null


    /**
     * Creates the vendor manager first, then starts one storage request. The first check that
     * matches wins, in the order DVR, NovaTek, Jieli, X21, F12/F32. If no check matches, the text
     * views and seekbar keep their layout defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storageBinding = DataBindingUtil.setContentView(this, R.layout.activity_storage)
        storageBinding.back.setOnClickListener(this)
        storageBinding.formatSDCard.setOnClickListener(this)
        // Built before any branch below runs, because every branch and callback logs through
        // logStatus.
        logStatus = logHelper.getLogger("StorageActivity Helper")
        // The manager is created and its services are started before the storage branch, so
        // getNTkSDCardSpace and a later format click find the manager ready.
        if (Utility.getNovaTekConnectionStatus(this)) {
            manager = DashCamManagerUtil.getInstance()
                .createManager("dashcam_type_nova") as NovaManager
            manager.startNovaServices(applicationContext)
        } else if (Utility.getJeliConnectionStatus(this)) {
            jlManager = DashCamManagerUtil.getInstance()
                .createManager("dashcam_type_jl") as JlManager
            jlManager.startJLServices(applicationContext)
        }

        // The DVR observers registered here also handle the heartbeat and format events that
        // onClick triggers later, so they must be in place before the user can tap format.
        if (Utility.getDVRConnectionStatus(this))
        {
            Progress.start(this@StorageActivity)
            logStatus.info("Getting Storage Capacity Function Invoked.")
            storageViewModel.getStorageCapacity()
            observeResponse()
        }
        else if (Utility.getNovaTekConnectionStatus(this)) {
            Progress.start(this@StorageActivity)
            getNTkSDCardSpace()
        }

        else if (Utility.getJeliConnectionStatus(this)) {
            getJeliStorageInfo()
        }
        else if (Utility.getX21ConnectionStatus(this)) {
            // Only the camera address is worked out here. Connecting and loading storage wait for
            // onResume, which runs after onCreate.
            wifiManager =
                applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            mContext = this
            try {
                var i32Gateway = 0
                if (wifiManager.connectionInfo != null) {
                    // An ipAddress of 0 means no IPv4 address on Wi-Fi. It leaves bCheckWifiStatus
                    // false, so onResume skips the camera entirely.
                    i32Gateway = wifiManager.connectionInfo.ipAddress
                    logStatus.info("Connected IP Address : $i32Gateway")
                }
                if (i32Gateway == 0) {
                    bCheckWifiStatus = false
                } else {
                    try {
                        // The camera is reached at the .1 address of the connected subnet
                        val i32ByteInetAddr = if (ByteOrder.nativeOrder()
                                .equals(ByteOrder.LITTLE_ENDIAN)
                        ) Integer.reverseBytes(i32Gateway) else i32Gateway
                        // Example on a little-endian device: ipAddress 0x0501A8C0 is reversed to
                        // 0xC0A80105. That int is negative, so toByteArray returns exactly the
                        // four bytes C0 A8 01 05, and the URL becomes 192.168.1.1. The masks with
                        // 0xFF turn the signed bytes back into 0 to 255.
                        val bInetAddress = BigInteger.valueOf(i32ByteInetAddr.toLong()).toByteArray()
                        val ipAddr = bInetAddress[0].toInt() and 0xFF
                        val ip = ipAddr.toString() + "." +
                                (bInetAddress[1].toInt() and 0xFF) + "." +
                                (bInetAddress[2].toInt() and 0xFF) + ".1"
                        // COMMAND_URL is a static field on CamWrapper, so the address is shared
                        // with every other CamWrapper user in the process. onResume connects to
                        // it.
                        CamWrapper.COMMAND_URL = ip
                        bCheckWifiStatus = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        logStatus.error("Exception "+e.message)
                    }
                }
            }catch (e:java.lang.Exception)
            {
                logStatus.error("Exception is "+e.message)
            }
        }
        else if (Utility.getF12F32ConnectionStatus(this))
        {
            Progress.start(this@StorageActivity)
            logStatus.info("F12 , F32 Card info service Invoked.")
            f12F32SettingsModel.getSDCardInfo()
            observedF12F32Response()
        }
    }


    /**
     * Runs after onCreate and again whenever the activity returns to the foreground. Only the X21
     * path does work here, and only while bCheckWifiStatus is set.
     */
    override fun onResume() {
        super.onResume()
        if (Utility.getX21ConnectionStatus(this) && bCheckWifiStatus) {
            try {
                // Opens the camera connection on port 8081 at the address onCreate stored. A
                // failure is only logged, and the poll below still starts and sees whatever status
                // the wrapper reports.
                CamWrapper.getInstance().SMCamConnectToDevice(CamWrapper.COMMAND_URL, 8081)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                logStatus.error("Exception is at SMCamConnectToDevice "+e.message)
            }
            // Polls the camera status every 500 ms until bCheckWifiStatus turns false. Status 2 is
            // the only value that clears it with bCheckConnectStatus set, and only then is storage
            // requested. Statuses 0 and 1 keep waiting without using up a retry. Polling runs on
            // a worker thread and gives up after i32RetryCheckWifiStatusCount polls.
            Thread {
            // With 100 polls at 500 ms each, the loop waits about 50 seconds before it
            // disconnects. The post-decrement check lets exactly 100 status reads happen before
            // the 101st check breaks out.
            var i32PollCount = i32RetryCheckWifiStatusCount
            while (bCheckWifiStatus) {
                if (i32PollCount-- == 0) {
                    bCheckConnectStatus = false
                    bCheckWifiStatus = false
                    CamWrapper.getInstance().SMCamDisconnect()
                    break
                }
                try {
                    logStatus.info("Sleep for 500 ms")
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    logStatus.error("Sleep for 500 ms exception"+e.message)
                }
                // A status outside 0 to 3 and 10 matches no branch, so it just loops again and
                // uses up one poll.
                i32Status = CamWrapper.getInstance().SMCamGetStatus()
                if (i32Status == 0) {
                    bCheckConnectStatus = false
                    bCheckWifiStatus = true
                    logStatus.info("GPTYPE_ConnectionStatus_Idle 0")
                    continue
                } else if (i32Status == 1) {
                    bCheckConnectStatus = false
                    bCheckWifiStatus = true
                    logStatus.info("GPTYPE_ConnectionStatus_Connecting 1")
                    continue
                } else if (i32Status == 2) {
                    bCheckConnectStatus = true
                    bCheckWifiStatus = false
                    logStatus.info("GPTYPE_ConnectionStatus_Connected 2")
                    CamWrapper.getInstance().SMCamGetStatus()
                    continue
                } else if (i32Status == 3) {
                    // Pre-decrement on the initial 20: the twentieth poll that returns 3 or 10,
                    // counting both statuses together, brings the budget to 0 and disconnects.
                    if (--i32RetryCount != 0) continue
                    bCheckConnectStatus = false
                    bCheckWifiStatus = false
                    CamWrapper.getInstance().SMCamDisconnect()
                    break
                } else if (i32Status == 10) {
                    if (--i32RetryCount != 0) continue
                    bCheckConnectStatus = false
                    bCheckWifiStatus = false
                    CamWrapper.getInstance().SMCamDisconnect()
                    break
                }
            }
            // Stays false after a timeout or an exhausted retry budget, so storage is requested
            // only after a connected status.
            if (bCheckConnectStatus) {
                logStatus.info("Calling Settings Data api")
                runOnUiThread {
                    // The activity may have been destroyed while this thread slept, so views are
                    // touched only if it still exists.
                    if (!isDestroyed) getX21SDCardDetails()
                }
            }
            }.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Utility.getX21ConnectionStatus(this)) {
            // Replaces the status listener that getX21SDCardDetails installed with a no-op, so
            // later status messages no longer write to this activity's views.
            CamWrapper.getInstance().SMSetCamStatusListener { _: String? -> }
        }
    }

    /**
     * Back closes the screen. Format first confirms with the user, except on DVR, where the
     * heartbeat check comes first.
     */
    override fun onClick(viwId: View?) {
        if (viwId == storageBinding.back) {
            finish()
        }
        else if(viwId == storageBinding.formatSDCard)
        {
            if (Utility.getDVRConnectionStatus(this)) {
                // On DVR no dialog is shown here. The heartbeat result reaches observeResponse,
                // which shows the confirmation only if the camera reports an SD card.
                storageViewModel.getHeartBeat()
            } else if (Utility.getNovaTekConnectionStatus(this)) {
                UITools.displayAlert(
                    this,
                    getString(R.string.are_you_sure_you_want_to_format_sd_card),
                    object : AlertHandlerClickListener {
                        override fun onClick(isClickedValue: Boolean) {
                            if (isClickedValue) {
                                doFormatSdCard()
                            }
                        }
                    })
            } else if (Utility.getJeliConnectionStatus(this)) {
                UITools.displayAlert(
                    this,
                    getString(R.string.are_you_sure_you_want_to_format_sd_card),
                    object : AlertHandlerClickListener {
                        override fun onClick(isClickedValue: Boolean) {
                            if (isClickedValue) {
                                doFormatSdCard()
                            }
                        }
                    })
            }else if (Utility.getX21ConnectionStatus(this)) {
                UITools.displayAlert(
                    this,
                    getString(R.string.are_you_sure_you_want_to_format_sd_card),
                    object : AlertHandlerClickListener {
                        override fun onClick(isClickedValue: Boolean) {
                            if (isClickedValue) {
                                doFormatX21SdCard()
                            }
                        }
                    })
            }
            else if (Utility.getF12F32ConnectionStatus(this)) {
                UITools.displayAlert(
                    this,
                    getString(R.string.are_you_sure_you_want_to_format_sd_card),
                    object : AlertHandlerClickListener {
                        override fun onClick(isClickedValue: Boolean) {
                            if (isClickedValue) {
                                Progress.start(this@StorageActivity)
                                // The result arrives in observedF12F32Response as an
                                // F12F32_SD_CARD_FORMAT event, and that handler stops the progress
                                // indicator.
                                f12F32SettingsModel.formatF12F32SdCard()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Registers two observers with this activity as owner. The first handles the capacity and
     * heartbeat events and the second handles the format event. Each event type stops the progress
     * indicator, so a request never leaves it spinning.
     */
    private fun observeResponse() {
        storageViewModel.response.observe(this){
            when (it) {
                is EventTask.Success -> {
                    Progress.stop()
                    val task=it.task
                    when(task)
                    {
                        Task.SDCARD_CAPACITY ->{
                            val response = it.data as Response<*>
                            if (response.isSuccessful){
                                logStatus.info("SD Card Capacity response : "+response.body())
                                var str = response.body().toString()
                                // The body must carry a "0", then "OK", then key=value lines, such
                                // as "0\nOK\ntotal=…\nfree=…\nused=…". A body without that prefix
                                // is ignored and leaves the views untouched.
                                if (str.contains("0\nOK\n")) {
                                    try {
                                        str = str.replace("0\nOK\n","")
                                        str = str.trim()
                                        val tempArray = str.split("\n")
                                        logStatus.info("SD Card Capacity api response complete--")
                                        val totalCapacity = tempArray[0].split("=")
                                        val cardFreeSpace = tempArray[1].split("=")
                                        val cardFreeUsed = tempArray[2].split("=")
                                        totalSpace = roundOffTo2DecPlaces(
                                            UITools.getGBbyByte(
                                                totalCapacity[1].toLong()
                                            )
                                        ) + " GB"
                                        storageBinding.tvTotalSpace.text = totalSpace
                                        storageBinding.tvFreeSpace.text = roundOffTo2DecPlaces(
                                            UITools.getGBbyByte(
                                                cardFreeSpace[1].toLong()
                                            )
                                        ) + " GB"
                                        storageBinding.tvUsed.text = roundOffTo2DecPlaces(
                                            UITools.getGBbyByte(
                                                cardFreeUsed[1].toLong()
                                            )
                                        ) + " GB"
                                        // The used fraction comes from total minus free, not from
                                        // the used line. If the converted values are 30 and 12, p2
                                        // is 0.6 and the seekbar shows 60.
                                        val p1 =
                                            UITools.getGBbyByte(totalCapacity[1].toLong())
                                        val p2 = ((p1 - UITools.getGBbyByte(
                                            cardFreeSpace[1].toLong()
                                        ))) / p1
                                        storageBinding.seekbar.progress = (p2 * 100).toInt()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        logStatus.error("sdCardCapacityResponse " + e.message)
                                    }

                                }
                            } else
                                logStatus.info("SD Card Capacity response not Successful: "+response.body())
                        }

                        Task.HEART_BEAT_SERVICE->{
                            try {
                                // A null payload throws here and is caught by the handler at the
                                // end of this branch.
                                val response: Response<String> = it.data!!
                                if (response.isSuccessful) {
                                    val heartBeatServiceResp = response.body().toString()
                                    logStatus.info("Heart Beat Service Response : $heartBeatServiceResp.")
                                    if (heartBeatServiceResp.contains("0\nOK\n")) {
                                        var strData = heartBeatServiceResp.replace("0\nOK\n", "")
                                        strData = strData.trim()
                                        val tempArray = strData.split("\n")
                                        val jsonObject = JsonObject()
                                        // Builds a flat JSON object from the key=value lines.
                                        // "sdCard=1" adds sdCard with the value "1". A line with
                                        // no "=", a line with two "=", or a line like "key=" (its
                                        // empty last part is dropped) does not give two parts and
                                        // is skipped.
                                        for (i in tempArray.indices) {
                                            val temp: List<String> =
                                                tempArray[i].split("=".toRegex()).dropLastWhile { it.isEmpty() }
                                            if (temp.size == 2) {
                                                jsonObject.addProperty(temp[0], temp[1])
                                            }
                                        }
                                        val heartBeatData: HeartBeatData =
                                            Gson().fromJson(jsonObject.toString(), HeartBeatData::class.java)
                                        // Only 0 means no card. Any other value goes on to the
                                        // confirmation.
                                        val isSdCard = heartBeatData.sdCard
                                        if (isSdCard == 0){
                                            logStatus.info("No SD Card Detected.")
                                            UITools.displayToast(this,this,"No SD Card Detected.","warning")
                                        } else {
                                            // The DVR status is checked again when the heartbeat
                                            // arrives, because the connection can change between
                                            // the tap and the response.
                                            if (Utility.getDVRConnectionStatus(this)) {
                                                logStatus.info("SD Card Available.")
                                                UITools.displayAlert(
                                                    this,
                                                    getString(R.string.are_you_sure_you_want_to_format_sd_card),
                                                    StorageActivityAlertCallback(this)
                                                )
                                            } else {
                                                logStatus.info("Dash Cam Not Connected.")
                                            }
                                        }
                                    }
                                }
                            }catch (e:Exception){
                                logStatus.error("Exception at Response of Heart Beat Service is : ${e.message}")
                            }
                        }

                        else -> Progress.stop()
                    }
                }
                is EventTask.Error -> {
                    // The same log text covers both the capacity and the heartbeat tasks, because
                    // this observer cannot tell which one failed.
                    logStatus.info("Heart Beat & SD Card Service Response Error : " + it.message)
                    Progress.stop()
                }
                else -> {
                    logStatus.info("Heart Beat & SD Card Service Response Error : " + it.message)
                    Progress.stop()
                }
            }
        }

        storageViewModel.responseFormatSDCard.observe(this){
            when (it) {
                is EventTask.Success -> {
                    Progress.stop()
                    val task=it.task
                    when(task)
                    {
                        Task.SDCARD_FORMAT -> {
                            val response = it.data as Response<*>
                            if (response.isSuccessful)
                            {
                                val sdCardFormat = response.body().toString()
                                logStatus.info("Format sd Card->$sdCardFormat")
                                // The same "0\nOK\n" marker as the other DVR responses. On success
                                // the shared flags are updated and the screen closes.
                                if (sdCardFormat.contains("0\nOK\n")) {
                                    GlobalConstants.isSDCardFormatted = true
                                    GlobalConstants.eventList.clear()
                                    UITools.displayToast(
                                        this,
                                        this,
                                        getString(R.string.format_sd_card_formated_success),
                                        "success"
                                    )
                                    finish()
                                } else  {
                                    UITools.displayToast(
                                        this,
                                        this,
                                        getString(R.string.format_sd_card_formated_falure),
                                        "failure"
                                    )
                                }
                            } else
                                UITools.displayToast(
                                    this,
                                    this,
                                    getString(R.string.format_sd_card_formated_falure),
                                    "failure"
                                )
                        }
                        else -> Progress.stop()
                    }
                }
                is EventTask.Error -> {
                    Progress.stop()
                }
                else -> {
                    Progress.stop()
                }
            }
        }
    }



    /**
     * Listens to the F12/F32 view model. The info task is handed off to a coroutine, and the
     * format result is handled inline on the main thread.
     */
    private fun observedF12F32Response(){
        f12F32SettingsModel.response.observe(this) { it ->
            when (it) {
                is EventTask.Success->{
                    when (it.task) {
                        Task.F12F32_SD_CARD_INFO, ->{
                            try {
                                // Hands the whole event to the one-argument overload on the IO
                                // dispatcher. The surrounding try covers only starting the
                                // coroutine, so an exception thrown inside it is not caught here.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    observedF12F32Response(it)
                                }
                            }catch (e:Exception){
                                logStatus.error("Error While getting Current Settings status  of F12F32 : "+e.message)
                                Progress.stop()
                            }
                        }

                        Task.F12F32_SD_CARD_FORMAT->{
                            try {
                                Progress.stop()
                                val response = it.data as Response<*>
                                if (response.isSuccessful)
                                {
                                    val sdCardFormat = response.body().toString()
                                    // The body is XML and is turned into a JSON string. Success
                                    // needs a top-level Function object whose Cmd is "3010" and
                                    // whose Status is "0"; 3010 is also the number doFormatSdCard
                                    // sends to the NovaTek manager.
                                    val result = XmlToJson.Builder(sdCardFormat).build().toJson().toString()
                                    logStatus.info("SD Card format response "+ result)
                                    // A missing Function, Status or Cmd throws a JSON exception,
                                    // and the inner catch turns it into the generic failure toast.
                                    if (result.isNotEmpty()){
                                        try {
                                            val jsonAdv = JSONObject(result)
                                            val jsonObjectAdv = jsonAdv.getJSONObject("Function")
                                            val status = jsonObjectAdv.getString("Status")
                                            val cmd = jsonObjectAdv.getString("Cmd")

                                            logStatus.info("Status: " + status)
                                            logStatus.info("Cmd: " + cmd)
                                            if (cmd == "3010" && status == "0") {
                                                UITools.displayToast(
                                                    this,
                                                    this,
                                                    getString(R.string.sd_card_format_successfully),
                                                    "success"
                                                )
                                                finish()
                                            } else {
                                                UITools.displayToast(
                                                    this,
                                                    this,
                                                    getString(R.string.something_went_wrong),
                                                    "failure"
                                                )
                                            }
                                        } catch (e: java.lang.Exception) {
                                            UITools.displayToast(
                                                this,
                                                this,
                                                getString(R.string.something_went_wrong),
                                                "failure"
                                            )
                                            logStatus.error("Formatting F12F32 Sdcard exception "+e.message)
                                        }
                                    }
                                }else{
                                    // An unsuccessful HTTP response is only logged, with no toast,
                                    // although the progress indicator was already stopped above.
                                    logStatus.info("SD Card format response "+ response.body())
                                }
                            }catch (e:Exception){
                                Progress.stop()
                            }
                        }

                        else -> {
                            Progress.stop()
                        }
                    }
                }

                is EventTask.Error -> {
                    Progress.stop()
                    try {
                        // A failed format shows a generic message. Any other failed task shows the
                        // error message text itself.
                        if (it.task == Task.F12F32_SD_CARD_FORMAT) {
                            UITools.displayToast(
                                this,
                                this,
                                getString(R.string.something_went_wrong),
                                "failure"
                            )
                        } else {
                            val response = it.message
                            logStatus.error("Error in F1232 Settings Activity is : "+response)
                            UITools.displayToast(
                                this,
                                this,
                                response.toString(),
                                "failure"
                            )
                        }
                    }catch (e:Exception){
                        logStatus.error("Exception in F1232 Settings Activity is : "+e.message)
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Expects JSON shaped like {"LIST":{"CardDiskSize":"…","CardFreeSpace":"…"}} with byte counts.
     * CardDiskSize is treated as the total, despite the variable name. Parsing runs on the calling
     * thread, and only the view updates move to the main dispatcher, so any thread may call this.
     */
    internal fun updateSDCardDetails(jsonString:String){
        try {
            val jsonObj = JSONObject(jsonString)
            val list = jsonObj.getJSONObject("LIST")
            val cardSpaceUsed = list.getString("CardDiskSize")
            val cardSpaceAvailable = list.getString("CardFreeSpace")
            val cardFreeSpace = bytesToGB(BigDecimal(cardSpaceAvailable))
            // Example: a CardDiskSize of 64424509440 gives 60.00 and a CardFreeSpace of
            // 48318382080 gives 45.00, so 15.00 GB is used and the percentage is 25.
            val cardTotalSpace = bytesToGB(BigDecimal(cardSpaceUsed))
            lifecycleScope.launch(Dispatchers.Main) {
                storageBinding.tvFreeSpace.text = cardFreeSpace.toString()+" GB"
                storageBinding.tvTotalSpace.text = cardTotalSpace.toString()+" GB"
                storageBinding.tvUsed.text = (cardTotalSpace.subtract(cardFreeSpace)).toString()+" GB"
                f12F32PercentageData = calculatePercentage(((cardTotalSpace.subtract(cardFreeSpace) )).toDouble(),
                    cardTotalSpace.toDouble()
                )
                if (f12F32PercentageData == 0) {
                    storageBinding.seekbar.progress = 0
                } else {
                    storageBinding.seekbar.progress = f12F32PercentageData


                }
            }
        }catch (e:java.lang.Exception)
        {
            // Bad JSON, a missing key or a non-numeric size ends here, and the views keep their
            // previous values.
            logStatus.error("Parsing Json error in F12F32 "+e.message)

        }
    }

    /**
     * Divides by 1024³ = 1073741824 and keeps two decimals with HALF_UP rounding. For example,
     * 64424509440 bytes gives 60.00.
     */
    fun bytesToGB(bytes: BigDecimal): BigDecimal {
        return bytes.divide(BigDecimal(1024).pow(3), 2, RoundingMode.HALF_UP)
    }

    /**
     * remainingCapacity is a mutable box, so the callback can store the value and pass it on.
     */
    private fun getNTkSDCardSpace() {
        val remainingCapacity = Ref.DoubleRef()
        // The remaining-space request is sent first. Its callback fills remainingCapacity and then
        // asks for the total capacity.
        manager.getSdCardRemainingAvailable(TimeoutNetCallBack(NovaTekSpaceCallback(remainingCapacity,this)))
    }

    /**
     * Called with the remaining space already known. It fills the total and used text and the
     * seekbar but not the free-space text. Both values must be in the same GB unit, because they
     * are subtracted directly.
     */
    fun getNovaTekTotalCapacity(remainingCapacity: Double) {
        var totalCapacity = 0.0
        manager.getSdCardTotalCapacity(TimeoutNetCallBack(object:NetCallBack{
            override fun onResponseSuccess(result: Any?) {
                val novaCamSDBean = result as NovaCamSDBean
                logStatus.info("Nova tek sd card total capacity : "+novaCamSDBean.value)
                totalCapacity =
                    bytesToGibibytes(novaCamSDBean.value.toLong())
                totalCapacity = roundOffToTwoDecimalPlaces(totalCapacity)
                storageBinding.tvTotalSpace.text = "$totalCapacity GB"
                val percentUsedOfMemory: Double = (totalCapacity - remainingCapacity) / totalCapacity
                val spaceUsed: Double = totalCapacity - remainingCapacity
                storageBinding.tvUsed.text =
                    roundOffToTwoDecimalPlaces(spaceUsed).toString() + " GB"
                storageBinding.seekbar.progress = (percentUsedOfMemory * 100).toInt()
            }

            override fun onResponseError(result: Any?) {
                logStatus.info("Unable to get total sd card space of Nova tek : $result")
                UITools.displayToast(
                    this@StorageActivity,
                    this@StorageActivity,
                    "Unable to get total sd card space",
                    "failure"
                )
            }
        }))
    }

    /**
     * Storage comes from the device's current settings object rather than from a dedicated storage
     * call. Both callbacks stop the progress indicator.
     */
    private fun getJeliStorageInfo() {
        jlManager.getCurrentSetting(TimeoutNetCallBack(object :NetCallBack{
            override fun onResponseSuccess(result: Any?) {
                Progress.stop()
                val deviceSettingInfo = result as DeviceSettingInfo
                logStatus.info("Total sd card info of Jelly: "+deviceSettingInfo)
                updateJieliStorage(deviceSettingInfo)
            }

            override fun onResponseError(result: Any?) {
                Progress.stop()

                UITools.displayToast(
                    this@StorageActivity,
                    this@StorageActivity,
                    getString(R.string.unable_to_get_jelie_setting_data),
                    "failure"
                )
            }
        }))
    }

    /**
     * Sizes arrive in MB and are divided by 1024. Example: totalStorage 30720 and leftStorage
     * 10240 give 30.0 and 10.0, so 20.0 is used and the seekbar shows 66. The percentage is cut
     * down to a whole number, not rounded. The percentage uses the already rounded values.
     */
    fun updateJieliStorage(deviceSettingInfo: DeviceSettingInfo) {
        try {
            var totalCapacity = megabytesToGigabytes(deviceSettingInfo.totalStorage.toDouble())
            totalCapacity = roundOffToTwoDecimalPlaces(totalCapacity)
            var remainingCapacity = megabytesToGigabytes(deviceSettingInfo.leftStorage.toDouble())
            remainingCapacity = roundOffToTwoDecimalPlaces(remainingCapacity)
            storageBinding.tvTotalSpace.text = "$totalCapacity GB"
            storageBinding.tvFreeSpace.text = "$remainingCapacity GB"
            val spaceUsed = totalCapacity - remainingCapacity
            val usedOfMemory = roundOffToTwoDecimalPlaces(spaceUsed)
            storageBinding.tvUsed.text = "$usedOfMemory GB"
            val percentUsedOfMemory: Double = spaceUsed / totalCapacity
            storageBinding.seekbar.progress = (percentUsedOfMemory * 100).toInt()
        } catch (e: Exception) {
            // Failures are logged at info level and leave the views as they were.
            logStatus.info("Jelly Storage  Calculation : "+e.message)
        }
    }

    /**
     * Covers only NovaTek and Jieli. With neither connection active, nothing happens and no
     * progress indicator is started.
     */
    fun doFormatSdCard(){
        if (Utility.getNovaTekConnectionStatus(this)) {
            Progress.start(this@StorageActivity)
            manager.setNovaFormatSDCard(3010, TimeoutNetCallBack(object :NetCallBack{
                override fun onResponseSuccess(`object`: Any) {
                    val ctlCmdBean = `object` as CamListCmdBean
                    logStatus.info("Nova tek Sd Card Format Successfully done")
                    // Only status 0 counts as success. On success the bar and used text are
                    // cleared at once, and getNTkSDCardSpace reloads the real figures.
                    if (ctlCmdBean.status == 0) {
                        storageBinding.seekbar.progress = 0
                        storageBinding.tvUsed.text = "0.0"
                        getNTkSDCardSpace()
                        GlobalConstants.isSDCardFormatted = true
                        GlobalConstants.eventList.clear()
                        Progress.stop()
                        UITools.displayToast(
                            this@StorageActivity,
                            this@StorageActivity,
                            "Format successfully",
                            "success"
                        )
                    } else {
                        Progress.stop()
                        logStatus.info("Nova tek Sd Card Format Failed.")
                        UITools.displayToast(
                            this@StorageActivity,
                            this@StorageActivity,
                            getString(R.string.something_went_wrong),
                            "failure"
                        )
                    }
                }
                override fun onResponseError(`object`: Any) {
                    Progress.stop()
                    logStatus.info("Nova tek Sd Card Format in onResponseError.")
                    UITools.displayToast(
                        this@StorageActivity,
                        this@StorageActivity,
                        getString(R.string.something_went_wrong),
                        "failure"
                    )
                }
            }))
        } else if (Utility.getJeliConnectionStatus(this)) {
            Progress.start(this@StorageActivity)
            jlManager.formatSDcard(this , TimeoutNetCallBack(object :NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    // Success only when the payload prints as "1". A null payload prints as "null"
                    // and so counts as failure.
                    val isSdCardFormatted = response.toString() == "1"
                    if (isSdCardFormatted) {
                        storageBinding.seekbar.progress = 0
                        storageBinding.tvUsed.text = "0.0"
                        GlobalConstants.isSDCardFormatted = true
                        GlobalConstants.eventList.clear()
                        Progress.stop()
                        logStatus.info("Jelly Sd Card Format Successfully done")
                        UITools.displayToast(
                            this@StorageActivity,
                            this@StorageActivity,
                            getString(R.string.format_sd_card_formated_success),
                            "success"
                        )
                    } else {
                        Progress.stop()
                        logStatus.info("Jelly Sd Card Format Failed.")
                        UITools.displayToast(
                            this@StorageActivity,
                            this@StorageActivity,
                            getString(R.string.something_went_wrong),
                            "failure"
                        )
                    }
                }

                override fun onResponseError(result: Any?) {
                    Progress.stop()
                    logStatus.info("Jelly Sd Card Format Failed.")
                    UITools.displayToast(
                        this@StorageActivity,
                        this@StorageActivity,
                        getString(R.string.something_went_wrong),
                        "failure"
                    )
                }
            }))
        }

    }


    /**
     * The callback's argument is not read, so any callback shows the success toast and closes the
     * screen. The catch covers only an exception thrown while the call is being made.
     */
    fun doFormatX21SdCard(){
        try {
            Progress.start(this@StorageActivity)
            CamWrapper.getInstance().SMFormatSDCard { s ->
                runOnUiThread{
                    logStatus.info("X21 SD card formatted successfully")
                    Progress.stop()
                    UITools.displayToast(
                        this@StorageActivity,
                        this@StorageActivity,
                        getString(R.string.format_sd_card_formated_success),
                        "success"
                    )
                    finish()
                }
            }
        }catch (e:Exception){
            Progress.stop()
            logStatus.error("Formatting x21 SD card exception "+e.message)
        }
    }

    /**
     * Runs the X21 request off the main thread. It first sets the camera mode, then installs a
     * status listener that keeps receiving storage updates until onDestroy replaces it.
     */
    private fun getX21SDCardDetails(){
        Progress.start(this@StorageActivity)
        isRuning = true
        val thread = Thread {
            if (isRuning) {
                // The reply is JSON read into X21ResponseStatus, and only status 200 goes on to
                // install the listener.
                CamWrapper.getInstance().SMCamSendSetMode(0) { s ->
                    val gson = Gson()
                    val statusClass: X21ResponseStatus = gson.fromJson(s, X21ResponseStatus::class.java)
                    val status1 = statusClass.status
                    logStatus.info("X21 Status Record Mode : "+status1)
                    if (status1 == 200) {
                        CamWrapper.getInstance().SMSetCamStatusListener{ string: String? ->
                            try {
                                Progress.stop()
                                val gson1 = Gson()
                                // Each status message must be a JSON object with an int "status"
                                // and a "message" object. A missing status key throws and is only
                                // logged.
                                val jsonObject:JsonObject  = gson1.fromJson(string, JsonObject::class.java)
                                val status = jsonObject["status"].asInt
                                val message = jsonObject["message"]
                                if (status == 200) {
                                    val camStatus: CamStatus = gson1.fromJson(message, CamStatus::class.java)
                                    val totalSpace = camStatus.sdCardCapacity
                                    val freeSpace = camStatus.sdCardRemainingCapacity
                                    // Capacities are treated as MB. For example, 30720 becomes
                                    // 30.0 GB.
                                    val totalCapacityGB = megabytesToGigabytes(totalSpace.toDouble())
                                    val used = totalSpace - freeSpace
                                    runOnUiThread {
                                        val freeCapGb = megabytesToGigabytes(freeSpace.toDouble())
                                        val usedCapGb = megabytesToGigabytes(used.toDouble())
                                        storageBinding.tvFreeSpace.text = roundOffToTwoDecimalPlaces(freeCapGb).toString() + " GB"
                                        storageBinding.tvUsed.text = roundOffToTwoDecimalPlaces(usedCapGb).toString() + " GB"
                                        storageBinding.tvTotalSpace.text = roundOffToTwoDecimalPlaces(totalCapacityGB).toString() + " GB"
                                        storageBinding.seekbar.progress =
                                            calculatePercentage(used, totalSpace)
                                    }
                                } else {
                                    UITools.displayToast(
                                        this,
                                        this,
                                        getString(R.string.unable_to_get_storage_details),
                                        "failure"
                                    )
                                    logStatus.error("Getting X21 Storage details Response failure:"+message)
                                    Progress.stop()
                                }
                            } catch (e: java.lang.Exception) {
                                logStatus.error("Exception in getting X21 Storage details " + e.message)
                            }
                        }
                    } else {
                        UITools.displayToast(
                            this,
                            this,
                            getString(R.string.unable_to_get_storage_details),
                            "failure"
                        )
                        Progress.stop()
                    }
                }
            }
        }
        thread.start()
    }

    fun roundOffToTwoDecimalPlaces(value: Double): Double {
        return String.format(Locale.US, "%.2f", value).toDouble()
    }

    /**
     * Uses the default locale, so the decimal separator follows the device. The result is only
     * displayed and never parsed.
     */
    private fun roundOffTo2DecPlaces(value: Float): String {
        return String.format("%.2f", value)
    }

    /**
     * Divides by 1024, so 10240 MB becomes 10.0 GB.
     */
    private fun megabytesToGigabytes(megabytes: Double): Double {
        return megabytes / (1024)
    }

    /**
     * Returns an unrounded Double. For example, 1610612736 bytes gives 1.5.
     */
    fun bytesToGibibytes(bytes: Long): Double {
        return bytes / (1024.0 * 1024.0 * 1024.0)
    }

    /**
     * Cuts the result down to a whole number, so 2 out of 3 gives 66. A whole of 0.0 returns 0.
     */
    fun calculatePercentage(part: Double, whole: Double): Int {
        if (whole == 0.0) {
            return 0
        }
        return ((part / whole) * 100).toInt()
    }

    /**
     * Same rule as the Double overload. The division is done in Double so that integer division
     * does not turn every partial value into 0.
     */
    fun calculatePercentage(obtained: Int, total: Int): Int {
        if (total == 0)
            return 0

        return ((obtained.toDouble() / total.toDouble()) * 100).toInt()
    }
}
