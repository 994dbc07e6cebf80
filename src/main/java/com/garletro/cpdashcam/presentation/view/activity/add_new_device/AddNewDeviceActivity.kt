/*
 * Drives the add-device flow around one AddDeviceViewModel. Each request starts the Progress
 * spinner, and the view model's response LiveData brings the result back to observeResponse, which
 * hands successes to onSuccess by Task and stops the spinner on errors. The page shown is the
 * ViewFlipper's child index, 0 to 2, set by the buttons in initView and by getDevice. The chosen
 * model's fields are shared state that the MAC replies read and may overwrite before
 * addDeviceToUserAccount sends them. Before each kind of call, the process network is bound to
 * cellular for the server or to Wi-Fi for the camera.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.add_device.AddDeviceRequest
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.data.f12f32_response_model.sysInfo.F12F32SysInfoResponse
import com.garletro.cpdashcam.data.f12f32_response_model.version_model.F12F32VersionModalResponse
import com.garletro.cpdashcam.data.mapped_device.MappedDeviceResponse
import tortenia.com.common.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivityAddNewDeviceBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.adapter.AllDeviceAdapter
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.model.AllDeviceListResponse
import com.garletro.cpdashcam.presentation.view.activity.help_guide.F12F32HelpGuideActivity
import com.garletro.cpdashcam.presentation.view.activity.help_guide.HelpGuideActivity
import com.garletro.cpdashcam.presentation.view.activity.help_guide.M200HelpGuideActivity
import com.garletro.cpdashcam.presentation.view.activity.help_guide.M580HelpGuideActivity
import com.garletro.cpdashcam.presentation.view.fragment.parseDvrProperties
import com.google.gson.Gson
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import com.ld.dashsdk.utils.MyJsonParser.Companion.getObjectFromJson
import dagger.hilt.android.AndroidEntryPoint
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.log4j.Logger
import retrofit2.Response
import tortenia.com.GPCamLib.CamWrapper
import tortenia.com.bean.CamStatusListenerModel

/**
 * Adds a dash cam to the user's account in three pages: the model catalogue, the power-on guide of
 * the chosen model, and the connect page. Connect reads the MAC of the camera whose Wi-Fi the phone
 * is on (by its family), then addDeviceToUserAccount maps it to the user over mobile data.
 */
@AndroidEntryPoint
class AddNewDeviceActivity : Hilt_AddNewDeviceActivity(), AllDeviceAdapter.ItemClick {

    private lateinit var binding: ActivityAddNewDeviceBinding
    /**
     * Built by the default view-model factory, which the Hilt base class wraps, and kept for the
     * life of this activity.
     */
    private val addDeviceViewModel: AddDeviceViewModel by viewModels()

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    @Inject
    lateinit var logHelper: LogHelper

    @Inject
    lateinit var dataStoreManager: DataStoreManager
    /**
     * Set in onCreate from the injected logHelper, so any logging before that point throws for an
     * uninitialised lateinit.
     */
    lateinit var logStatus: Logger
    /**
     * Assigned only in the Jelly branch of connectToDashCam; reading it before that branch has run
     * throws.
     */
    lateinit var jlManager: JlManager

    /**
     * The catalogue entry chosen on the first page. The MAC lookups of each family fill in
     * macAddress and may replace deviceId and vendorCode with the entry that matches the camera.
     */
    var modelNumber = ""
    /**
     * Exposed as a plain Java field, with no getter or setter.
     */
    @JvmField
    var deviceId = 0
    var vendorCode = ""
    /**
     * Stays empty until a MAC reply from the camera has been parsed.
     */
    var macAddress = ""
    var deviceName = ""

    /**
     * Channel letter of a NovaTek model: "B" for CP-F83B(2CH), "C" for CP-F83C(3CH).
     */
    var deviceType = ""
    var novaTekDeviceModelNumber = ""
    var novaTekDeviceModelName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_device)
        logStatus = logHelper.getLogger("Add New Device")
        logStatus.info("Add New Device Screen Lifecycle Callback : onCreate()")
        initView()
        observeResponse()
        // The catalogue comes from the server, so the request goes over mobile data.
        NetworkUtil.bindProcess2Cellular()
        // Stopped by the ALL_DEVICE_LIST success branch, by the Error branch of the observer, or
        // by onPause.
        Progress.start(this)
        addDeviceViewModel.getDeviceList()
    }

    private fun initView() {
        binding.apply {
            // Pages: 0 is the catalogue, 1 is power-on and 2 is connect. Each back button steps
            // one page back, and the first one closes the screen.
            backFromFirst.setOnClickListener { finish() }
            backFromSecond.setOnClickListener { viewFlipper.displayedChild = 0 }
            backFromThird.setOnClickListener { viewFlipper.displayedChild = 1 }
            userLogin.setOnClickListener { viewFlipper.displayedChild = 2 }
            helpButton.setOnClickListener { openHelpGuide() }
            goToConnect.setOnClickListener { connectToDashCam() }
        }
    }

    /**
     * A model was tapped in the catalogue: remember it, show its pictures and go to the power-on
     * page.
     */
    override fun getDevice(dataItem: AllDeviceListResponse.Device) {
        // toString() on a null model number gives the text "null", which matches no model below. A
        // null id becomes 0.
        modelNumber = dataItem.modelNumber.toString()
        deviceName = dataItem.modelName.toString()
        deviceId = dataItem.id ?: 0
        vendorCode = dataItem.vendorCode.toString()
        // For example, "CP-F83C(3CH)" gives "C", which makes showModelPictures pick the
        // three-channel M-580 picture. Any other model gives "".
        deviceType = when (modelNumber) {
            "CP-F83B(2CH)" -> "B"
            "CP-F83C(3CH)" -> "C"
            else -> ""
        }
        logStatus.info("Model selected on Add Device Screen : $modelNumber ($vendorCode)")
        // The help guides read the chosen model from these.
        if (vendorCode == "M-580") {
            GlobalConstants.CHANNEL_CATEGORY_M580 = modelNumber
        }
        if (isF12F32Model()) {
            GlobalConstants.CHANNEL_CATEGORY_F12F32 = modelNumber
        }
        showModelPictures()
        binding.viewFlipper.displayedChild = 1
    }

    private fun isF12F32Model() =
        modelNumber == GlobalConstants.SMOON_F12_MODEL || modelNumber == GlobalConstants.SMOON_F32_MODEL

    private fun showModelPictures() {
        binding.apply {
            // The first match wins, so the M-580 3-channel case must come before the general M-580
            // case. For example, vendor "M-580" with deviceType "" gets the two-channel picture.
            // Anything unmatched gets the default pair.
            val (powerOn, passHint) = when {
                vendorCode == "M-580" && deviceType == "C" -> addDeviceM580Icon3ch to m580PassHintIcon
                vendorCode == "M-580" -> addDeviceM580Icon2ch to m580PassHintIcon
                vendorCode == "M-200" -> addDeviceM200Icon to m200PassHintIcon
                modelNumber == GlobalConstants.SMOON_F12_MODEL -> addDeviceF12Icon to f12PassHintIcon
                modelNumber == GlobalConstants.SMOON_F32_MODEL -> addDeviceF32Icon to f32PassHintIcon
                else -> addDeviceIcon to ld0102PassHintIcon
            }
            // Every picture is hidden first, so going back and picking another model never leaves
            // the previous model's pictures showing.
            listOf(
                addDeviceIcon, addDeviceM580Icon3ch, addDeviceM580Icon2ch, addDeviceM200Icon,
                addDeviceF12Icon, addDeviceF32Icon, ld0102PassHintIcon, m580PassHintIcon,
                m200PassHintIcon, f12PassHintIcon, f32PassHintIcon
            ).forEach { it.visibility = View.GONE }
            powerOn.visibility = View.VISIBLE
            passHint.visibility = View.VISIBLE
        }
    }

    private fun openHelpGuide() {
        // Uses the same family order as the pictures. Both M-580 channel variants share one guide.
        val guide = when {
            vendorCode == "M-580" -> M580HelpGuideActivity::class.java
            vendorCode == "M-200" -> M200HelpGuideActivity::class.java
            isF12F32Model() -> F12F32HelpGuideActivity::class.java
            else -> HelpGuideActivity::class.java
        }
        UITools.switchActivity(this, guide, false)
    }

    /**
     * Reads the MAC of the dash cam on Wi-Fi, by its family (told apart by the Wi-Fi gateway, in the
     * device list's order). Without a dash cam on Wi-Fi, it opens the system Wi-Fi settings.
     */
    private fun connectToDashCam() {
        try {
            // The checks run in this order and the first family found wins, so only one branch
            // ever starts a request.
            if (Utility.getDVRConnectionStatus(this)) {
                logStatus.info("Lingdu(LD01, LD02) Dash Cam found on Add Device Screen.")
                Progress.start(this)
                // Bound to Wi-Fi so the camera request leaves over the camera's network instead of
                // the cellular binding set in onCreate.
                NetworkUtil.bindProcess2Wifi()
                addDeviceViewModel.getAllProperty()
            } else if (Utility.getNovaTekConnectionStatus(this)) {
                logStatus.info("Novatek M580 Dash Cam found on Add Device Screen.")
                Progress.start(this)
                NetworkUtil.bindProcess2Wifi()
                val novaManager =
                    DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
                novaManager.startNovaServices(applicationContext)
                // The MAC arrives asynchronously in NovaTekMacAddressCallback, wrapped for
                // timeout. This branch starts the spinner but does not stop it.
                novaManager.getDashCamInfo(6857, TimeoutNetCallBack(NovaTekMacAddressCallback(this)))
            } else if (Utility.getJeliConnectionStatus(this)) {
                logStatus.info("Jelly M200 Dash Cam found on Add Device Screen.")
                Progress.start(this)
                // The Jelly manager starts its services before the Wi-Fi binding, unlike the other
                // branches.
                jlManager = DashCamManagerUtil.getInstance().createManager("dashcam_type_jl") as JlManager
                jlManager.startJLServices(applicationContext)
                NetworkUtil.bindProcess2Wifi()
                // Runs on the IO dispatcher inside lifecycleScope, so it stays off the main thread
                // and is cancelled when the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    DelayedTopicInfoCoroutine(this@AddNewDeviceActivity).run()
                }
            } else if (Utility.getF12F32ConnectionStatus(this)) {
                logStatus.info("F12F32 Dash Cam found on Add Device Screen.")
                Progress.start(this)
                NetworkUtil.bindProcess2Wifi()
                addDeviceViewModel.getF12F32SystemInfo()
            } else if (Utility.getX21ConnectionStatus(this)) {
                logStatus.info("Smoon X21 Dash Cam found on Add Device Screen.")
                Progress.start(this)
                // The X21 branch binds no network here: it asks the view model to connect, then
                // waits for the status in listenX21Status.
                addDeviceViewModel.getX21Connect()
                listenX21Status()
            } else {
                logStatus.info("No Dash Cam on Wi-Fi, Wi-Fi settings opened from Add Device Screen.")
                // No spinner is started on this path, so nothing needs stopping when the user
                // returns.
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        } catch (e: Exception) {
            // Any exception only stops the spinner and is logged; the user sees no toast.
            Progress.stop()
            logStatus.error("Exception in connectToDashCam() : ${e.message}")
        }
    }

    /**
     * Ensures that only the first status-200 report runs the device setup while reports keep
     * arriving. listenX21Status resets it so a later connect attempt can be handled.
     */
    private var x21StatusHandled = false
    /**
     * Records that a listener was set, so onDestroy knows to replace it.
     */
    private var x21ListenerSet = false

    /**
     * Waits up to 30 s for the view model's poll to connect the X21, then takes the MAC from the
     * first status report with status 200.
     */
    private fun listenX21Status() {
        x21StatusHandled = false
        lifecycleScope.launch(Dispatchers.IO) {
            // The loop ends either by break or after the 60th wait, so isConnected is checked
            // again below to tell the two apart.
            for (attempt in 1..60) {
                if (addDeviceViewModel.isConnected) break
                delay(500)
            }
            if (!addDeviceViewModel.isConnected) {
                // This coroutine runs on IO, so the spinner and toast are switched to the main
                // thread.
                withContext(Dispatchers.Main) {
                    Progress.stop()
                    UITools.displayToast(
                        this@AddNewDeviceActivity, this@AddNewDeviceActivity,
                        getString(R.string.device_is_not_responding_please_try_again), "failure"
                    )
                }
                return@launch
            }
            x21ListenerSet = true
            // Each status report is JSON that Gson turns into a CamStatusListenerModel. The setup
            // is posted with runOnUiThread because it touches the UI.
            CamWrapper.getInstance().SMSetCamStatusListener { status: String ->
                val statusModel = Gson().fromJson(status, CamStatusListenerModel::class.java)
                // Reports with any status other than 200 are ignored. The first 200 sets the flag,
                // so every later 200 is skipped.
                if (statusModel.status == 200 && !x21StatusHandled) {
                    x21StatusHandled = true
                    runOnUiThread { X21DeviceSetupCoroutine(this@AddNewDeviceActivity, statusModel).run() }
                }
            }
        }
    }

    /**
     * Maps the camera to the user's account. The chosen details are stored first, then the request
     * goes out over mobile data, since the camera's Wi-Fi has no internet.
     */
    fun addDeviceToUserAccount(deviceId: Int, mac: String, vendorCode: String) {
        logStatus.info("Add device request : device id $deviceId, vendor $vendorCode, mac $mac")
        // lifecycleScope runs on the main thread by default and stops with the activity's
        // lifecycle.
        lifecycleScope.launch {
            SaveDeviceDetailsCoroutine(this@AddNewDeviceActivity).run()
            val userId = dataStoreManager.getUserId(this@AddNewDeviceActivity)
            NetworkUtil.forceCellularNet {
                // runOnUiThread keeps the spinner and the view-model call on the main thread,
                // whatever thread forceCellularNet calls back on.
                runOnUiThread {
                    Progress.start(this@AddNewDeviceActivity)
                    addDeviceViewModel.addMappedDevice(
                        AddDeviceRequest(userId.toInt(), deviceId, mac, deviceName)
                    )
                }
            }
        }
    }

    private fun observeResponse() {
        // Bound to this activity's lifecycle, so replies are delivered only while it is started
        // and the observer is removed on destroy.
        addDeviceViewModel.response.observe(this) { task ->
            when (task) {
                is EventTask.Success -> {
                    try {
                        // Any failed cast, null dereference or parse error inside onSuccess lands
                        // here and shows the generic failure toast.
                        onSuccess(task)
                    } catch (e: Exception) {
                        Progress.stop()
                        logStatus.error("Exception in ${task.task} response on Add Device Screen : ${e.message}")
                        UITools.displayToast(this, this, getString(R.string.something_went_wrong), "failure")
                    }
                }

                is EventTask.Error -> {
                    Progress.stop()
                    logStatus.error("Error in ${task.task} on Add Device Screen : ${task.message}")
                    // A null or empty server message falls back to the generic text.
                    UITools.displayToast(
                        this, this,
                        if (task.message.isNullOrEmpty()) getString(R.string.something_went_wrong) else task.message!!,
                        "failure"
                    )
                }

                else -> Progress.stop()
            }
        }
    }

    private fun onSuccess(task: EventTask<*>) {
        when (task.task) {
            Task.ALL_DEVICE_LIST -> {
                Progress.stop()
                val response = task.data as AllDeviceListResponse
                if (response.success == true) {
                    // Clearing before adding replaces the shared global list rather than appending
                    // to it, so a reload does not duplicate entries. GET_VERSION_MODAL later
                    // searches this same list.
                    GlobalConstants.deviceCategoryList.clear()
                    GlobalConstants.deviceCategoryList.addAll(response.response.orEmpty())
                    binding.rcvDeviceList.adapter = AllDeviceAdapter(GlobalConstants.deviceCategoryList, this)
                } else {
                    UITools.displayToast(this, this, getString(R.string.something_went_wrong), "failure")
                }
            }

            // DVR: the MAC is the Camera.Menu.MACAddr property.
            Task.GET_ALL_PROPERTY -> {
                Progress.stop()
                val body = (task.data as Response<*>).body().toString()
                // The body must contain the "0\nOK\n" marker, which is stripped before parsing. A
                // body without it, or a null body (which reads as "null"), gets the MAC error
                // toast.
                if (body.contains("0\nOK\n")) {
                    macAddress = parseDvrProperties(body.replace("0\nOK\n", "")).macAddress.toString()
                    addDeviceToUserAccount(deviceId, macAddress, vendorCode)
                } else {
                    UITools.displayToast(this, this, getString(R.string.mac_address_error_message), "failure")
                }
            }

            // F12/F32: the MAC comes with the system info, then the model reply picks the entry.
            Task.GET_SYS_INFO -> {
                // The spinner keeps running here because the version request continues the chain.
                // GET_VERSION_MODAL stops it.
                val sysInfo = getObjectFromJson(
                    xmlBodyToJson(task), F12F32SysInfoResponse::class
                )
                macAddress = sysInfo.lIST.macAddress
                addDeviceViewModel.getF12F32VersionModal()
            }

            Task.GET_VERSION_MODAL -> {
                Progress.stop()
                val version = getObjectFromJson(
                    xmlBodyToJson(task), F12F32VersionModalResponse::class
                )
                // The loop does not break, so with duplicate model numbers the last match wins.
                // With no match, the values from the catalogue tap remain.
                for (device in GlobalConstants.deviceCategoryList) {
                    if (device.modelNumber == version.lIST.modelNumber) {
                        // A null id throws here, and the observer's catch turns that into the
                        // generic toast.
                        deviceId = device.id!!
                        vendorCode = device.vendorCode.toString()
                        deviceName = device.modelName.toString()
                    }
                }
                addDeviceToUserAccount(deviceId, macAddress, vendorCode)
            }

            Task.ADD_MAPPED_DEVICE -> {
                Progress.stop()
                val response = task.data as MappedDeviceResponse
                // On failure the server's errorMessage is shown and the page stays open, so the
                // user can retry.
                if (response.success) {
                    UITools.displayToast(this, this, getString(R.string.device_has_been_successfully_addedd), "success")
                    // The device list reloads in its onResume.
                    finish()
                } else {
                    UITools.displayToast(this, this, response.errorMessage, "failure")
                }
            }

            else -> Progress.stop()
        }
    }

    private fun xmlBodyToJson(task: EventTask<*>): String =
        XmlToJson.Builder((task.data as Response<*>).body().toString()).build().toJson().toString()

    override fun onPause() {
        super.onPause()
        // Stops any spinner still running, so it does not stay over the next screen.
        Progress.stop()
    }

    override fun onDestroy() {
        if (x21ListenerSet) {
            // Replaces the camera's listener with a no-op, so CamWrapper no longer holds a lambda
            // that refers to this destroyed activity.
            CamWrapper.getInstance().SMSetCamStatusListener { _: String -> }
            x21ListenerSet = false
        }
        super.onDestroy()
    }
}
