package com.garletro.cpdashcam.presentation.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import androidx.annotation.Nullable
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.recording_response.RecordingStatusResponse
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.Gson
import com.jieli.lib.dv.control.json.bean.SettingCmd
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.bean.nova.NovaCamGetBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.ClientManager
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.json.JSONObject

// This file holds part of the PlayBackFragment class: the selected-time check,
// date parsing, exiting playback and restarting recording, the camera channel
// list, the Wi-Fi receiver, the firmware version lookup and the enter-playback
// request. Members used here but declared in other parts of the class:
//   fun getDevicesAllFiles(context: Context, type: Int, startTime: String?, endTime: String?, callBack: TimeoutNetCallBack)
@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), View.OnClickListener, OnMapReadyCallback
{
    internal lateinit var activity: AppCompatActivity

    @Nullable
    private var startDate: LocalDate? = null

    @Nullable
    private var startTime: LocalTime? = null

    @Nullable
    private var endDate: LocalDate? = null

    @Nullable
    private var endTime: LocalTime? = null
    internal var indexValue: Int = 0
    internal var channelListSize: Int = 0
    @Nullable
    private var wifiReceiver: BroadcastReceiver? = null
    private lateinit var jlManager: JlManager
    internal var jellyStartTime: String?=null
    internal var jellyEndTime: String?=null
    @Nullable
    internal var jellyFWVersion: String?=null
    internal lateinit var logStatus : Logger

    private lateinit var manager: NovaManager

    // Filtering needs all four values. Any one of them unset means no range is chosen.
    private fun allTimeSelected(): Boolean
    {
        return startDate != null && startTime != null && endDate != null && endTime != null
    }

    // Input must match the yyyy-MM-dd pattern. Bad input is logged and gives null instead of
    // throwing, so callers must handle null.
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

    private fun recordingStartWhileExit()
    {
        try
        {
            if (Utility.getNovaTekConnectionStatus(requireContext()))
            {
                // getCameraChanelList uses this same lateinit field and throws if it runs before
                // manager has been assigned.
                manager = DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
                manager.startNovaServices(activity)

                // Recording is requested from inside this reply, and only when its status is 0.
                // The mode change and the recording start therefore always run in this order.
                manager.setNovaMode(3001, 1, TimeoutNetCallBack(object : NetCallBack
                {
                    override fun onResponseSuccess(params: Any?)
                    {
                        val bean = params as CamListCmdBean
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

                    // This guard stops the exit sequence from running twice. Both flags are set
                    // before any command is sent, so a repeat call is skipped whatever the device
                    // replies.
                    if (!GlobalConstants.EXIT_PLAYBACK_STATUS)
                    {
                        // Only this exact firmware string skips the EXIT_PLAYBACK command and
                        // starts recording at once. Any other value, including null when the
                        // version was never read, sends EXIT_PLAYBACK first.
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

                            // A positive result from tryToPut counts as accepted. Recording is
                            // started only then, so it never runs before the exit command is
                            // taken.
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

    // Starting recording is reached from both exit orders, after EXIT_PLAYBACK_STATUS has already
    // been set.
    private fun jellyRecording()
    {
        try
        {
            println("Start Recording Invoked : =========================> ")
            jlManager.startRecord(requireContext(), true, TimeoutNetCallBack(object : NetCallBack
            {
                override fun onResponseSuccess(p0: Any?)
                {
                    // The reply is read through toString() as JSON, and status is compared as the
                    // string "1". A numeric or missing status falls into the failure toast.
                    val response = Gson().fromJson(p0.toString(), RecordingStatusResponse::class.java)

                    if (response.status == "1")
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

    internal fun getCameraChanelList()
    {
        Progress.start(requireContext())

        manager.getNovaCurrentValue(3014, TimeoutNetCallBack(object : NetCallBack
        {
            override fun onResponseSuccess(params: Any?)
            {
                // The progress indicator is stopped first on both the success and the error path,
                // so it never stays on screen whatever the reply holds.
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

                        // A reply without a "cmd" array does nothing and shows no message.
                        commandArray?.let()
                        {
                            for (i in 0 until it.length())
                            {
                                // The switch dialog opens once for every 3028 entry in the cmd
                                // array, so duplicate entries open it more than once.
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

    private fun initializeWiFiReceiverListener()
    {
        try
        {
            // This only builds the receiver. It reacts to nothing until it is registered.
            wifiReceiver = object : BroadcastReceiver()
            {
                override fun onReceive(context: Context?, intent: Intent?)
                {
                    // This literal is the platform's network state change action, also known as
                    // WifiManager.NETWORK_STATE_CHANGED_ACTION.
                    if (intent?.action == "android.net.wifi.STATE_CHANGE")
                    {
                        val networkInfo: NetworkInfo? = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)

                        // Null network info counts as disconnected.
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
                                // Clearing the task drops playback from the back stack, so Back
                                // cannot return to a screen whose camera link is gone.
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
                            // The version is read only while playback has not been entered. A
                            // reply that arrives after ENTER_PLAYBACK succeeded is dropped.
                            if (!GlobalConstants.ENTER_PLAYBACK_STATUS)
                            {
                                println("FW Generic Response : $p0")

                                // Turn the "{ver=...}" response into JSON to read the firmware version
                                val fwStatus = p0.toString()

                                // The lazy group stops at the first closing brace, so a reply such
                                // as {ver=abc} becomes {"ver":"abc"}. A version holding a double
                                // quote makes invalid JSON, which the catch below logs.
                                val pattern = "\\{ver=(.*?)\\}".toRegex()
                                val replacement = "{\"ver\":\"$1\"}"
                                val fwUpdated = fwStatus.replace(pattern, replacement)
                                val fwJsonObj = JSONObject(fwUpdated)
                                // A missing "ver" key gives an empty string rather than null. An
                                // empty version never equals the firmware string checked in
                                // recordingStartWhileExit, so that path sends EXIT_PLAYBACK.
                                val fw_version = fwJsonObj.optString("ver", "")

                                jellyFWVersion = fw_version.toString()

                                logStatus.info("VERSION Number from service of M_200 : $jellyFWVersion")

                                lifecycleScope.launch(Dispatchers.IO)
                                { jellyFwVersionUpdate() }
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

    internal fun changeLEDGetPlaybackData()
    {
        try
        {
            val setCMD = SettingCmd()

            setCMD.topic = "ENTER_PLAYBACK"
            setCMD.operation = "PUT"
            setCMD.params = ArrayMap<String, String>()

            // ENTER_PLAYBACK_STATUS becomes true only once the device accepts the command. From
            // then on it blocks the firmware lookup, and recordingStartWhileExit resets it.
            ClientManager.getClient(requireContext()).tryToPut(setCMD)
            { p0 ->

                if (p0 > 0)
                {
                    GlobalConstants.ENTER_PLAYBACK_STATUS = true

                    logStatus.info("Jelly Start Time : " + jellyStartTime)
                    logStatus.info("Jelly End Time : " + jellyEndTime)

                    // Type 0 is passed with the stored Jelly start and end times, and either time
                    // may still be null here.
                    getDevicesAllFiles(requireContext(), 0, jellyStartTime, jellyEndTime, TimeoutNetCallBack(PlaybackFilesCallBack(this@PlayBackFragment)))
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
}

/**
 * A success reply is only logged, and its contents are not checked.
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
