/*
 * Lets the user view and change the Wi-Fi name and password of a connected dash cam, choosing one
 * of five paths by which connection kind Utility reports: DVR, NovaTek, Jeli, X21 or F12F32.
 * onCreate sets up the views, fills both fields through setSsidData, and subscribes to two view
 * models whose LiveData events carry the DVR and F12F32 replies. On the update button,
 * validateField gates the request, then the same connection checks, in the same order, pick the
 * path. DVR and F12F32 go through view-model calls; the other three use callbacks from
 * NovaManager, JlManager or CamWrapper. Progress is one shared spinner, started before a request
 * and stopped by whichever callback or event ends it. The Nova and Jeli update paths reuse the
 * manager and jlManager fields that setSsidData created, so setSsidData must run first.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import tortenia.com.common.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivityWifiSettingBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.f12_f32.view_model.F12F32SettingsViewModel
import com.ld.dashcam.library.bean.jl.DeviceSettingInfo
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.bean.nova.CamWiFiCmdBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.log4j.Logger
import org.json.JSONObject
import retrofit2.Response

@AndroidEntryPoint
class WifiSettingActivity : Hilt_WifiSettingActivity() {

    /**
     * Set in onCreate before any other method runs; every view read and write goes through it.
     */
    lateinit var bindingWifiSettingBinding: ActivityWifiSettingBinding

    private val wiFiSettingViewModel: WiFiSettingViewModel by viewModels()
    /**
     * Assigned only in the NovaTek branch of setSsidData. setNovaWiFiName and setNovaWiFiPassWord
     * read it later, and their catch blocks catch the exception thrown if it was never assigned.
     */
    lateinit var manager: NovaManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager
    /**
     * Filled only in the DVR branch of setSsidData, from DataStore, before being copied into the
     * fields.
     */
    var ssidName = ""
    var ssidPassword = ""
    /**
     * Assigned only in the Jeli branch of setSsidData and read again by setJelieWiFiName when the
     * update is sent.
     */
    private lateinit var jlManager: JlManager

    @Inject
    lateinit var logHelper: LogHelper
    /**
     * Built in onCreate after super.onCreate, so the injected logHelper is ready; every later
     * method logs through it.
     */
    internal lateinit var logStatus: Logger


    /**
     * Toggle state for the eye icon: false means the password is masked and the show icon is
     * displayed.
     */
    private var isShowOldPassword = false

    /**
     * Carries the F12F32 read and update requests; observedF12F32Response reacts to its events.
     */
    internal val f32SettingsViewModel: F12F32SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingWifiSettingBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_wifi_setting)
        // Must come before initView and setSsidData, which both log through logStatus.
        logStatus = logHelper.getLogger("Wifi SettingsActivity Helper");
        initView()
        hideShowPassword()
        // Reads the current name and password from whichever connection is active; for NovaTek and
        // Jeli it also creates the manager that the update button uses later.
        setSsidData()
        observedResponse()
        observedF12F32Response()
    }

    private fun observedF12F32Response() {
        // Observed with the activity as lifecycle owner, so events reach this block only while the
        // activity is at least started.
        f32SettingsViewModel.response.observe(this) { event ->
            when (event) {
                is EventTask.Error -> {
                    // Any error from the F12F32 chain, at either the name or password step, ends
                    // the spinner here.
                    Progress.stop()
                    try {
                        val errorMessage = event.message
                        UITools.displayToast(this, this, errorMessage.toString(), "failure")
                        logStatus.error("Error in F1232 Settings Activity is : " + errorMessage)
                    } catch (e: Exception) {
                        logStatus.error("Exception in F1232 Settings Activity is : " + e.message)
                    }
                }

                is EventTask.Success -> {
                    when (event.task) {
                        // The replies are XML: each handler turns the body into JSON before reading it.
                        Task.F12F32_GET_SSID_PASSWORD -> handleUpdateSsidResponse(event, this)

                        // Progress keeps running on success, because parseSSIDJsonResponse goes on
                        // to send the password. F12F32_UPDATE_PASSWORD or an error event stops it.
                        Task.F12F32_UPDATE_SSID -> handleUpdateSsidJson(event, this)

                        // The password reply is the final step of the F12F32 update.
                        Task.F12F32_UPDATE_PASSWORD -> handleSsidPasswordResponse(event, this)

                        else -> {
                            // A success for a task this screen doesn't handle still stops the
                            // spinner, so it isn't left running.
                            Progress.stop()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun initView() {
        val activity = this
        bindingWifiSettingBinding.back.setOnClickListener {
            activity.finish()
        }

        // Checks run in the same order as in setSsidData, and the first true one wins; if DVR and
        // NovaTek both report connected, only the DVR request is sent.
        bindingWifiSettingBinding.updateWifiSetting.setOnClickListener {
            if (activity.validateField()) {
                if (Utility.getDVRConnectionStatus(this)) {
                    // Stopped in observedResponse when the view model posts an error or a result.
                    Progress.start(this)
                    activity.wiFiSettingViewModel.updateWiFiSetting(
                        bindingWifiSettingBinding.edtSSid.text.toString(),
                        bindingWifiSettingBinding.edtPassword.text.toString()
                    )
                } else if (Utility.getNovaTekConnectionStatus(this)) {
                    // Name and password are sent as two separate calls, one right after the other,
                    // without waiting for the first reply. Only the name reply shows the result to
                    // the user.
                    setNovaWiFiName(bindingWifiSettingBinding.edtSSid.text.toString())
                    setNovaWiFiPassWord(bindingWifiSettingBinding.edtPassword.text.toString())
                } else if (Utility.getJeliConnectionStatus(this)) {
                    // The Jeli request is sent only inside forceWifiNet's callback, after
                    // bindProcess2Wifi has run.
                    NetworkUtil.bindProcess2Wifi()
                    NetworkUtil.forceWifiNet {
                        setJelieWiFiName(
                            bindingWifiSettingBinding.edtSSid.text.toString(),
                            bindingWifiSettingBinding.edtPassword.text.toString()
                        )
                    }
                } else if (Utility.getX21ConnectionStatus(this)) {
                    // The name and password calls are separate; each one writes its own value into
                    // GlobalConstants only when its reply reports success.
                    updateX21WiFiName(bindingWifiSettingBinding.edtSSid.text.toString())
                    updateX21WiFiPassWord(bindingWifiSettingBinding.edtPassword.text.toString())
                } else if (Utility.getF12F32ConnectionStatus(this)) {
                    Progress.start(this)
                    // Only the name is sent here. The password follows from parseSSIDJsonResponse
                    // once the name reply reports success.
                    f32SettingsViewModel.updateSSID(bindingWifiSettingBinding.edtSSid.text.toString())
                }
            }
        }
        bindingWifiSettingBinding.edtSSid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every change while the text is 32 characters or longer, so typing the
                // 32nd character already shows the toast. The hard limit is applied in
                // validateField, which rejects only lengths above 32.
                if (s != null && s.length >= 32) {
                    UITools.displayToast(
                        this@WifiSettingActivity,
                        this@WifiSettingActivity,
                        "Maximum 32 characters allowed",
                        "failure"
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun observedResponse() {
        // Handles replies for the DVR path: a successful UPDATE_SSID leads to a RESET_WIFI
        // request, and its success runs ResetWifiSuccessAction.
        wiFiSettingViewModel._response.observe(this, Observer { eventTask ->
            when (eventTask) {
                is EventTask.Error -> {
                    Progress.stop()
                    logStatus.info("Update SSID & Reset Wifi response Error :" + eventTask.message)
                }

                is EventTask.Success -> {
                    Progress.stop()
                    when (eventTask.task) {
                        Task.UPDATE_SSID -> {
                            Progress.stop()
                            val response = eventTask.data as Response<*>
                            // message() is the HTTP status reason phrase of the Retrofit Response.
                            // Any phrase other than "OK" ends the chain quietly, with only the
                            // spinner stopped.
                            if (response.message() == "OK") {
                                logStatus.info("Update SSID response success :" + response.message())
                                // The reset is sent only after the name update succeeds; its reply
                                // arrives as Task.RESET_WIFI below.
                                wiFiSettingViewModel.resetWiFi("Net", "reset")
                            }
                        }

                        Task.RESET_WIFI -> {
                            Progress.stop()
                            val response = eventTask.data as Response<*>
                            if (response.message() == "OK") {
                                logStatus.info("Reset Wifi response success :" + response.message())
                                // Runs only when both the update and the reset replies came back
                                // "OK".
                                ResetWifiSuccessAction(this@WifiSettingActivity).execute()
                            }
                        }

                        else -> {

                        }
                    }
                }

                else -> {
                    Progress.stop()
                }
            }

        })
    }

    private fun setSsidData() {
        if (Utility.getDVRConnectionStatus(this)) {
            // The DataStore reads run on the IO dispatcher, and the fields are written back on
            // Main, because views can only be changed on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                ssidName = dataStoreManager.getSSIdName(this@WifiSettingActivity)
                ssidPassword = dataStoreManager.getSSIdPassword(this@WifiSettingActivity)
                withContext(Dispatchers.Main) {
                    bindingWifiSettingBinding.edtSSid.setText(ssidName)
                    bindingWifiSettingBinding.edtPassword.setText(ssidPassword)
                }
            }
        } else if (Utility.getNovaTekConnectionStatus(this)) {
            Progress.start(this)
            // The manager created here is kept in the field and used again when the update button
            // sends the new name and password.
            manager =
                DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
            // The Nova services are started before the first request is made through this manager.
            manager.startNovaServices(applicationContext)
            manager.getWifiInfo(
                TimeoutNetCallBack(object : NetCallBack {
                    override fun onResponseError(p0: Any?) {
                        Progress.stop()
                        UITools.displayToast(
                            this@WifiSettingActivity,
                            this@WifiSettingActivity,
                            getString(R.string.something_went_wrong), "failure"
                        )
                    }

                    override fun onResponseSuccess(p0: Any?) {
                        Progress.stop()
                        try {
                            val wiFiCmdBean: CamWiFiCmdBean = p0 as CamWiFiCmdBean
                            logStatus.info("Wifi Details : $wiFiCmdBean")
                            logStatus.info("Wifi Details : ${wiFiCmdBean.ssid}")
                            logStatus.info("Wifi Details : password received")
                            // Launching on IO and switching straight to Main means the two setText
                            // calls run on the main thread, whatever thread delivered this
                            // callback.
                            lifecycleScope.launch(Dispatchers.IO) {
                                withContext(Dispatchers.Main) {
                                    bindingWifiSettingBinding.edtSSid.setText(wiFiCmdBean.ssid)
                                    bindingWifiSettingBinding.edtPassword.setText(wiFiCmdBean.pass)
                                }
                            }
                        } catch (e: Exception) {
                            logStatus.info("Exception at Eifi Info : " + e.message)
                        }
                    }
                })
            )
        } else if (Utility.getJeliConnectionStatus(this)) {
            jlManager =
                DashCamManagerUtil.getInstance().createManager("dashcam_type_jl") as JlManager
            // The JL services are started before the first request is made through this manager.
            jlManager.startJLServices(applicationContext)
            Progress.start(this)
            jlManager.getCurrentSetting(TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(p0: Any?) {
                    Progress.stop()
                    try {
                        // Fields are set directly in this callback. If the reply isn't a
                        // DeviceSettingInfo, the cast throws and the fields stay empty.
                        val response = p0 as DeviceSettingInfo
                        bindingWifiSettingBinding.edtSSid.setText(response.wifiName)
                        bindingWifiSettingBinding.edtPassword.setText(response.wifiPwd)
                    } catch (e: Exception) {
                        e.message
                    }
                }

                override fun onResponseError(p0: Any?) {
                    Progress.stop()
                    UITools.displayToast(
                        this@WifiSettingActivity,
                        this@WifiSettingActivity,
                        getString(R.string.something_went_wrong), "failure"
                    )
                }
            }))
        } else if (Utility.getX21ConnectionStatus(this)) {
            try {
                // These values are changed only by updateX21WiFiName and updateX21WiFiPassWord
                // after a successful reply, so the form shows the last values set within the
                // running process.
                bindingWifiSettingBinding.edtSSid.setText(GlobalConstants.x21WiFiName)
                bindingWifiSettingBinding.edtPassword.setText(GlobalConstants.x21WiFiPassword)
            } catch (e: Exception) {
                logStatus.error("Setting wifi name and its password exception " + e.message)
            }
        } else if (Utility.getF12F32ConnectionStatus(this)) {
            Progress.start(this)
           val activity = this
            // The F12F32 reply arrives later as Task.F12F32_GET_SSID_PASSWORD in
            // observedF12F32Response, which also stops the spinner.
            NetworkUtil.forceWifiNet {
                try {
                    f32SettingsViewModel.getSSIDPassword()
                } catch (e: Exception) {
                    activity.logStatus.error("Exception in Wifi Setting Activity : " + e.message)
                }
            }
        } else {
            // No connection matched, so the fields stay empty; the update button then sends
            // nothing even if validation passes.
            UITools.displayToast(
                this,
                this,
                getString(R.string.dash_cam_not_connected),
                "warning"
            )
        }
    }

    /**
     * Makes the eye icon at the end of the password field switch between masked and plain text.
     */
    fun hideShowPassword() {
        val activity = this
        bindingWifiSettingBinding.edtPassword.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand (end) drawable, in left, top,
                // right, bottom order.
                val drawableEnd = 2
                // A tap counts as on the icon when its x is at or past right minus the icon width.
                // For example, with right 1000 and an icon 60 wide, a tap at x 950 toggles, while
                // one at 900 does not.
                if (event.rawX >= (bindingWifiSettingBinding.edtPassword.right - bindingWifiSettingBinding.edtPassword.compoundDrawables[drawableEnd].bounds.width())) {
                    if (activity.isShowOldPassword) {
                        activity.bindingWifiSettingBinding.edtPassword.transformationMethod =
                            PasswordTransformationMethod()
                        bindingWifiSettingBinding.edtPassword.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.show_eye_icon,
                            0
                        )
                        activity.isShowOldPassword = false
                    } else {
                        bindingWifiSettingBinding.edtPassword.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.hide_eye_icon,
                            0
                        )
                        // A null transformation method shows the text in plain characters; the eye
                        // icon then offers hiding it again.
                        activity.bindingWifiSettingBinding.edtPassword.transformationMethod = null
                        activity.isShowOldPassword = true
                    }
                }
            }
            // Returning false lets the EditText go on handling the touch, so focus and cursor
            // placement still work.
            false
        }
    }

    /**
     * Sends the new name through the manager created in setSsidData. A status of 0 in the reply
     * shows the success alert, any other status shows a failure toast, and a thrown error is only
     * logged.
     */
    private fun setNovaWiFiName(wifiNewName: String) {
        try {
            Progress.start(this)
            manager.setNovaWiFiName(3003, wifiNewName,
                TimeoutNetCallBack(object : NetCallBack {
                    override fun onResponseSuccess(p0: Any) {
                        logStatus.info("Nova setNovaWiFiName api response success")
                        Progress.stop()
                        val listCmdBean: CamListCmdBean = p0 as CamListCmdBean
                        // Status 0 is the only value treated as success; for example, a reply with
                        // status 1 takes the failure branch.
                        if (listCmdBean.status == 0) {
                            UITools.displayAlert(
                                this@WifiSettingActivity,
                                getString(R.string.reset_wifi_success),
                                NovaFinishAllAlertListener(this@WifiSettingActivity)
                            )
                        } else {
                            logStatus.info("Nova setNovaWiFiName api response status not equal to 0")
                            Progress.stop()
                            UITools.displayToast(
                                this@WifiSettingActivity, this@WifiSettingActivity,
                                getString(R.string.something_went_wrong), "failure"
                            )
                        }

                    }

                    override fun onResponseError(p0: Any) {
                        Progress.stop()
                        // The error payload is cast to Throwable to log its message; another
                        // payload type would throw inside this callback.
                        val throwable = p0 as Throwable
                        logStatus.error("Nova setNovaWiFiName api onResponseError " + throwable.message);
                    }
                }))
        } catch (e: Exception) {
            Progress.stop()
            e.printStackTrace()
            logStatus.error("setNovaWiFiName api calling exception " + e.printStackTrace());
        }
    }

    /**
     * Starts and stops no spinner and shows nothing to the user; both the success and failure
     * replies are only logged.
     */
    private fun setNovaWiFiPassWord(wifiPassWord: String) {
        try {
            manager.setNovaWiFiPassWord(3004, wifiPassWord,
                TimeoutNetCallBack(object : NetCallBack {
                    override fun onResponseSuccess(p0: Any) {
                        val listCmdBean: CamListCmdBean = p0 as CamListCmdBean
                        if (listCmdBean.status == 0) {
                            logStatus.info("setNovaWiFiPassWord api success status :  " + listCmdBean.status);
                            logStatus.info("setNovaWiFiPassWord api success command:  " + listCmdBean.cmd);
                        } else {
                            logStatus.info("setNovaWiFiPassWord api Not success status " + listCmdBean.status);
                            logStatus.info("setNovaWiFiPassWord api Not success command " + listCmdBean.cmd);
                        }

                    }

                    override fun onResponseError(p0: Any) {
                        logStatus.error("setNovaWiFiPassWord api onResponseError " + p0);
                        val throwable = p0 as Throwable
                        logStatus.error("setNovaWiFiPassWord api onResponseError " + throwable.message);
                    }
                }))
        } catch (e: Exception) {
            logStatus.error("setNovaWiFiPassWord api exception " + e.printStackTrace());
        }
    }

    /**
     * Sends the name and password in one setApAccount call. The reply's text is searched for
     * status=<digits>, and only "1" counts as success.
     */
    private fun setJelieWiFiName(wifiNewName: String, wifiPassword: String) {
        try {
            Progress.start(this)
            jlManager.setApAccount(this, wifiNewName, wifiPassword,
                TimeoutNetCallBack(object : NetCallBack {
                    override fun onResponseSuccess(p0: Any?) {
                        logStatus.info("setJelieWiFiName api response " + p0);
                        Progress.stop()
                        if (p0 != null) {
                            // For example, a reply whose text contains "status=1" yields "1" and
                            // shows the success alert, while "status=0" or no status at all takes
                            // the failure toast.
                            val response = getValueFromKeyword(p0.toString(), "status")
                            if (response == "1") {
                                UITools.displayAlert(
                                    this@WifiSettingActivity,
                                    getString(R.string.reset_wifi_success),
                                    JelieFinishAllAlertListener(this@WifiSettingActivity)
                                )
                            } else {
                                logStatus.info("setJelieWiFiName api response " + p0);
                                Progress.stop()
                                UITools.displayToast(
                                    this@WifiSettingActivity, this@WifiSettingActivity,
                                    getString(R.string.something_went_wrong), "failure"
                                )
                            }

                        } else {
                            logStatus.info("setJelieWiFiName api response " + p0);
                            Progress.stop()
                            UITools.displayToast(
                                this@WifiSettingActivity, this@WifiSettingActivity,
                                "Getting setJelieWiFiName api response null", "failure"
                            )
                        }

                    }

                    override fun onResponseError(p0: Any?) {
                        logStatus.error("setJelieWiFiName api onResponseError " + p0)
                        Progress.stop()
                        UITools.displayToast(
                            this@WifiSettingActivity,
                            this@WifiSettingActivity,
                            getString(R.string.something_went_wrong),
                            "failure"
                        )
                    }
                }))
        } catch (e: Exception) {
            Progress.stop()
            e.printStackTrace()
            logStatus.error("setJelieWiFiName api exception " + e.printStackTrace())
        }
    }

    /**
     * Starts the spinner for both X21 calls. The reply is a JSON string, and on success the new
     * name is stored in GlobalConstants so setSsidData shows it next time.
     */
    private fun updateX21WiFiName(wIFiName: String) {
        logStatus.info("Updating wi-fi name $wIFiName")
        Progress.start(this@WifiSettingActivity)
        try {
            val activity = this
            // The callback can run on a thread other than main, so each toast is posted through
            // lifecycleScope on Dispatchers.Main.
            CamWrapper.getInstance().SMModifyWiFiName(wIFiName) { i: String ->
                activity.logStatus.info("modify wifi name respond:$i")
                try {
                    val jsonObject = JSONObject(i)
                    val message = jsonObject.getString("message")
                    val status = jsonObject.getInt("status")
                    // Success needs both message "Successful" and status 200. Any other reply, or
                    // JSON that fails to parse, stops progress and shows a failure toast.
                    if (message == "Successful" && status == 200) {
                        Progress.stop()
                        GlobalConstants.x21WiFiName = wIFiName
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            UITools.displayToast(activity, activity, activity.getString(R.string.set_success), "success")
                        }
                    } else {
                        Progress.stop()
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            UITools.displayToast(activity, activity, activity.getString(R.string.something_went_wrong), "failure")
                        }
                    }
                } catch (e: Exception) {
                    activity.logStatus.error("SMModifyWiFiName service response parsing exception " + e.message)
                    Progress.stop()
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        UITools.displayToast(activity, activity, activity.getString(R.string.something_went_wrong), "failure")
                    }
                }
            }
        } catch (e: Exception) {
            logStatus.error("SMModifyWiFiName service exception " + e.message)
            Progress.stop()
        }

    }

    /**
     * Sends no spinner start of its own; it relies on the one started by updateX21WiFiName, which
     * it stops only on a successful reply.
     */
    private fun updateX21WiFiPassWord(wIFiPassword: String) {
        logStatus.info("Updating wi-fi password")
        val activity = this
        CamWrapper.getInstance().SMModifyWiFiPwd(wIFiPassword) { i: String ->
            try {
                activity.logStatus.info("SMModifyWiFiPwd api response:$i")
                val reader = JSONObject(i)
                val message = reader.getString("message")
                val status = reader.getInt("status")
                // For example, {"message":"Successful","status":200} stores the password and shows
                // a success toast; any other reply is ignored without a toast, and a parse failure
                // is only logged.
                if (message == "Successful" && status == 200) {
                    Progress.stop()
                    GlobalConstants.x21WiFiPassword = wIFiPassword
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        UITools.displayToast(activity, activity, activity.getString(R.string.set_success), "success")
                    }
                }
            } catch (e: Exception) {
                activity.logStatus.error("Parsing SMModifyWiFiPwd api response exception " + e.message)
            }
        }
    }

    /**
     * Expects a reply shaped like {"Function":{"Cmd":"3003","Status":"0"}}. Only that exact pair
     * sends the password as the second step. A missing key throws, is logged and stops progress.
     */
    fun parseSSIDJsonResponse(response: String) {
        try {
            val jsonObject = JSONObject(response)
            val functionObject = jsonObject.getJSONObject("Function")
            val status = functionObject.getString("Status")
            val tag = functionObject.getString("Cmd")
            if ((tag == "3003") && status == "0") {
                // The password is read from the field when the name reply arrives, not when the
                // button was pressed, so any edit made in between is what gets sent.
                f32SettingsViewModel.updateSSIDPassword(bindingWifiSettingBinding.edtPassword.text.toString())
            } else {
                Progress.stop()
                UITools.displayToast(
                    this,
                    this,
                    getString(R.string.something_went_wrong),
                    "failure"
                )
            }

        } catch (e: Exception) {
            Progress.stop()
            logStatus.error("Exception at parseSSIDJsonResponse " + e.message)
        }
    }

    /**
     * Expects {"LIST":{"SSID":...,"PASSPHRASE":...}}. For example,
     * {"LIST":{"SSID":"Cam","PASSPHRASE":"12345678"}} fills the fields with Cam and 12345678. A
     * missing key or bad JSON is caught and logged, leaving the fields unchanged.
     */
    internal fun parseJsonAndSetValue(jsonResponse: String?) {
        try {
            val root = JSONObject(jsonResponse)
            val list = root.getJSONObject("LIST")
            // Get the PASSPHRASE value
            val pass = list.getString("PASSPHRASE")
            // Get the SSID value
            val ssid = list.getString("SSID")
            logStatus.info("Parsing for Wifi & Password is Success.")
            logStatus.info("Parsing for Wifi Name : " + ssid)
            logStatus.info("Parsing for Wifi Password : received")
            bindingWifiSettingBinding.edtSSid.setText(ssid)
            bindingWifiSettingBinding.edtPassword.setText(pass)
        } catch (e: Exception) {
            logStatus.error("Parsing F12F32 ssid-pass response json exception " + e.message)
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. For example,
     * name "Cam" with password "abc12345" passes; "abc123" fails on length; "abc-1234" fails on
     * the special-character check.
     */
    private fun validateField(): Boolean {
        logStatus.info("Validate field invoked.");
        // Only an empty name is rejected here; a name of only spaces passes this check.
        if (bindingWifiSettingBinding.edtSSid.text.toString().isEmpty()) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.please_enter_valid_wifi_name),
                "failure"
            )
            return false
        }
        // A 32-character name passes, and 33 characters are rejected.
        if (bindingWifiSettingBinding.edtSSid.text.toString().length > 32) {
            UITools.displayToast(
                this,
                this,
                "Maximum 32 characters allowed.",
                "failure"
            )
            return false
        } else if (bindingWifiSettingBinding.edtPassword.text.toString().isEmpty()) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.wifi_password_should_contain_at_least_8_character),
                "failure"
            )
            return false
        } else if (bindingWifiSettingBinding.edtPassword.text.toString().length < 8) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.wifi_password_should_contain_at_least_8_character),
                "failure"
            )
            return false
        } else if (!pwdDoesNotContainsSplCharacter(bindingWifiSettingBinding.edtPassword.text.toString())) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.wifi_password_should_not_contain_special_character),
                "failure"
            )
            return false
        }
        return true
    }

    /**
     * Returns the first run of digits after keyword=, or null when there is no match. For example,
     * "status=12,x=3" with keyword "status" gives "12", and "status=ok" gives null. The keyword is
     * put into the pattern unescaped, so regex characters in it change what matches.
     */
    fun getValueFromKeyword(input: String, keyword: String): String? {
        val regex = Regex("$keyword=(\\d+)")
        val matchResult = regex.find(input)
        return matchResult?.groupValues?.get(1)
    }

    private fun pwdDoesNotContainsSplCharacter(input: String): Boolean {
        // The + needs at least one character, so an empty string fails. Only ASCII letters, digits
        // and spaces pass: "my pass 1" passes, while "pässwort" and "pass_word" fail.
        val regex = Regex("^[a-zA-Z0-9 ]+\$")  // Only letters, digits and spaces
        return regex.matches(input)
    }


}
