/*
 * Runs the More tab: it sends taps on its menu rows to other screens, logs the user out, and
 * starts the in-app review flow. Each resume can also start a background chain that submits an
 * automatic feedback entry, fetches storage credentials and uploads the local log file. onResume
 * reads the user data from DataStoreManager into userId and logFilename and calls applyFeedback.
 * The observer set up in observedFeedbackResponse then calls getKeyFromServer, stores the key and
 * folder in GlobalConstants, and calls sendLogFileToAzureServer.
 * GlobalConstants.FEEDBACK_SUBMITTED controls whether a later resume repeats the chain, and the
 * Progress dialog started in onResume is stopped at each branch where the chain ends.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import android.content.Intent
import android.net.Network
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.account_key_server_response.AccountkeyResponse
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.datastore.dataStore
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import tortenia.com.common.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.FragmentMoreBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.MapsActivity
import com.garletro.cpdashcam.presentation.view.activity.about.AboutActivity
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.model.AllDeviceListResponse
import com.garletro.cpdashcam.presentation.view.activity.feedback.FeedbackActivity
import com.garletro.cpdashcam.presentation.view.activity.feedback.request.FeedbackRequest
import com.garletro.cpdashcam.presentation.view.activity.feedback.response.FeedbackResponse
import com.garletro.cpdashcam.presentation.view.activity.help.HelpActivity
import com.garletro.cpdashcam.presentation.view.activity.login.LoginActivity
import com.garletro.cpdashcam.presentation.view.activity.webview_activity.WebViewActivity
import com.garletro.cpdashcam.presentation.view.fragment.more.MoreFragmentViewModel
import com.garletro.cpdashcam.presentation.view.fragment.more.ProfileActivity
import com.garletro.cpdashcam.presentation.view.fragment.more.change_password.ChangePasswordActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback
import com.microsoft.azure.storage.CloudStorageAccount
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

/**
 * Hilt injects logHelper and dataStoreManager into this fragment, so both are ready before
 * onCreateView builds the logger from logHelper.
 */
@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment(), View.OnClickListener {

    /**
     * Nullable backing field for the view binding. It is set in onCreateView and cleared in
     * onDestroyView, and code that may run after the view is gone reads this field with null-aware
     * calls.
     */
    private var _fragmentMoreBinding: FragmentMoreBinding? = null
    /**
     * Non-null accessor used by the synchronous UI code; it throws if read before onCreateView or
     * after onDestroyView.
     */
    private val fragmentMoreBinding get() = _fragmentMoreBinding!!

    /**
     * Assigned in onCreateView before initReview runs, because initReview's catch block and every
     * later handler log through it.
     */
    lateinit var logStatus: Logger

    @Inject
    lateinit var logHelper: LogHelper

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private lateinit var otpBottomSheetDialog: BottomSheetDialog

    /**
     * Login user name from DataStoreManager; it is shown in the header and used to build
     * logFilename.
     */
    var user: String = ""

    private var completeOTP: String = ""
    /**
     * Set inside the onResume coroutine and read later by the feedback observer when it calls
     * getKeyFromServer. It is also converted with toInt() for the feedback request.
     */
    private lateinit var userId: String
    private var userName: String = ""
    /**
     * Blob name for the uploaded log, built in onResume; for user "abc" it becomes
     * "Android_abc_carKamLog.txt".
     */
    private lateinit var logFilename: String
    private val moreFragmentViewModel: MoreFragmentViewModel by viewModels()

    private lateinit var manager: ReviewManager
    private lateinit var reviewInfo: ReviewInfo


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment returns the root itself and the
        // FragmentManager attaches it.
        _fragmentMoreBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false)
        // Must come before initReview, because initReview's catch writes to logStatus.
        logStatus = logHelper.getLogger("More Fragment")
        initReview()
        otpBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)

        initListener()
        // The observer is bound to viewLifecycleOwner, so it is removed with the view and
        // registered again each time the view is recreated.
        observedFeedbackResponse()

        return fragmentMoreBinding.root
    }

    private fun initListener() {

        fragmentMoreBinding.btnProfile.setOnClickListener(this)
        fragmentMoreBinding.changePassword.setOnClickListener(this)
        fragmentMoreBinding.about.setOnClickListener(this)
        fragmentMoreBinding.help.setOnClickListener(this)
        fragmentMoreBinding.loggedInDevice.setOnClickListener(this)
        fragmentMoreBinding.faq.setOnClickListener(this)
        fragmentMoreBinding.feedBack.setOnClickListener(this)
        fragmentMoreBinding.btnLogOut.setOnClickListener(this)
        fragmentMoreBinding.btnFeedback.setOnClickListener(this)

        // The test map row gets a listener but is hidden on the next line, so its click branch
        // runs only if that visibility is changed.
        fragmentMoreBinding.mapForTesting.setOnClickListener(this)
        fragmentMoreBinding.mapForTesting.setVisibility(View.GONE)

    }


    /**
     * Creates the ReviewManager and asks for a ReviewInfo in advance, so the btnFeedback tap can
     * launch the review without waiting.
     */
    private fun initReview() {
        try {
            /** Requests the in-app review flow and keeps the resulting ReviewInfo so that the
             * review flow can be launched later. */
            manager = ReviewManagerFactory.create(requireContext())
            // The request is asynchronous; reviewInfo is set only later, when the completion
            // listener sees success.
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    reviewInfo = task.result
                } else {
                    // There was some problem, log or handle the error code.
                    (task.exception as ReviewException).errorCode
                    // On failure the error is only printed and reviewInfo stays unset.
                    println("Exception in MoreFragment with Error Code : "+task.exception)
                }
            }
        }catch (exceptionForReviewFactory: Exception){
            // This catch covers only synchronous failures of create or requestReviewFlow, not
            // errors reported later to the listener.
            logStatus.error("Exception in MoreFragment with review factory initialisation : "+exceptionForReviewFactory.message)
        }
    }

    /**
     * Runs on every return to this tab, so the feedback and log-upload chain can start again on
     * each resume until FEEDBACK_SUBMITTED becomes true.
     */
    override fun onResume() {
        super.onResume()
        println("More Fragment Lifecycle Callback : onResume()")
        try {
            // The application context is taken before switching threads, so the DataStore reads
            // inside the coroutine do not call requireContext.
            val appContext = requireContext().applicationContext
            // Work runs in lifecycleScope on IO, so it is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                user = dataStoreManager.getLoginUserName(appContext)

                if (user.isNotEmpty()) {
                    // The nested launch uses lifecycleScope's main dispatcher to touch the view,
                    // and it goes through the nullable binding because the view may already be
                    // destroyed.
                    lifecycleScope.launch {
                        _fragmentMoreBinding?.userName?.text = user
                    }
                }

                userName = dataStoreManager.getUserName(appContext)
                logStatus.info("User id -> " + dataStoreManager.getUserId(appContext))
                userId = dataStoreManager.getUserId(appContext)

                // Built from user, the login user name, not from userName.
                logFilename = "Android_" + user + "_carKamLog.txt"
                logStatus.info("Complete File Name : " + logFilename)


                logStatus.info("User Name in onResume() of More Fragment")
                // The chain starts only when no devices are mapped and feedback has not yet been
                // submitted. With an empty list and the flag false, the request is sent; a mapped
                // device or an earlier upload skips it.
                if (GlobalConstants.mappedDeviceList.isEmpty() && !GlobalConstants.FEEDBACK_SUBMITTED) {
                    lifecycleScope.launch {
                        // The dialog is started on the main thread. It is stopped by the observer
                        // branches or by the upload callbacks.
                        Progress.start(requireContext())
                    }
                    // Called from the IO coroutine; the result comes back through
                    // moreFragmentViewModel.response as an EventTask tagged Task.APPLY_FEED_BACK.
                    moreFragmentViewModel.applyFeedback(FeedbackRequest(userId.toInt(), 1, userName, "Your feedback has been registered successfully.", 7))

                }

            }
        } catch (e: Exception) {
            logStatus.error("Exception in MoreFragment with onResume() : " + e.message)
        }
    }

    /**
     * Each row is matched by comparing the clicked view with the binding's views, so this must
     * only run while the view exists.
     */
    override fun onClick(clickedView: View?) {
        if (clickedView == fragmentMoreBinding.btnProfile) {
            logStatus.info("Profile Button Pressed.")
            UITools.switchActivity(requireActivity(), ProfileActivity::class.java, false)
        } else if (clickedView == fragmentMoreBinding.changePassword) {
            logStatus.info("Change Password Button Pressed.")
            UITools.switchActivity(requireActivity(), ChangePasswordActivity::class.java, false)
        } else if (clickedView == fragmentMoreBinding.about) {
            logStatus.info("About Button Pressed.")
            UITools.switchActivity(requireActivity(), AboutActivity::class.java, false)
        } else if (clickedView == fragmentMoreBinding.help) {
            logStatus.info("Help Button Pressed.")
            UITools.switchActivity(requireActivity(), HelpActivity::class.java, false)
        } else if (clickedView == fragmentMoreBinding.loggedInDevice) {
            // This row only logs the tap and opens nothing.
            logStatus.info("Logged In Device Button Pressed.")
        } else if (clickedView == fragmentMoreBinding.faq) {
            // The FAQ opens only when the check returns exactly true; any other result shows the
            // warning toast.
            if (CheckInternetConnection.isMobileDataConnected(requireContext()) == true) {
                val webViewTitle = getString(R.string.faq)
                // The title is passed to WebViewActivity through a shared static field, not
                // through intent extras.
                DataStoreConstants.webViewActivityTitle = webViewTitle
                UITools.switchActivity(requireActivity(), WebViewActivity::class.java, false)
            } else {
                UITools.displayToast(requireContext(), requireActivity(), getString(R.string.check_your_internet_connection), "warning")

            }
        } else if (clickedView == fragmentMoreBinding.feedBack) {
            try {
                UITools.switchActivity(requireActivity(), FeedbackActivity::class.java, false)
            } catch (e: Exception) {
                logStatus.error("Exception on Feedback Button : " + e.message)
            }
        } else if (clickedView == fragmentMoreBinding.btnLogOut) {
            logStatus.info("Log out button pressed.")
            UITools.displayAlert(requireActivity(), getString(R.string.are_you_sure_want_to_logout), object : AlertHandlerClickListener {
                override fun onClick(value: Boolean) {
                    // The logout runs only when the alert callback reports true; any other value
                    // leaves the user signed in.
                    if (value == true) {
                        UITools.displayToast(requireContext(), requireActivity(), getString(R.string.logout_successfully), "warning")
                        val appContext = requireContext().applicationContext
                        // Preferences are cleared in a new scope on Dispatchers.Default that is
                        // not tied to the fragment, so clearing can finish after the activity
                        // closes. The login screen is started without waiting for it.
                        CoroutineScope(Dispatchers.Default).launch {
                            appContext.dataStore.edit { preferences ->
                                preferences.clear()
                                logStatus.info(appContext.getString(R.string.logout_successfully))
                            }
                        }
                        val loginIntent = Intent(activity, LoginActivity::class.java)
                        // CLEAR_TOP together with finish and finishAffinity below closes this
                        // activity and the activities under it in the task, leaving the login
                        // screen.
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        requireActivity().startActivity(loginIntent)
                        requireActivity().finish()
                        requireActivity().finishAffinity()
                    }
                }
            })
        } else if (clickedView == fragmentMoreBinding.btnFeedback) {
            try {
                // initReview() sets manager; reviewInfo is set only once the review request has
                // succeeded, otherwise this access throws and the catch below only prints it.
                val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                // The toast shown depends only on whether the review flow task succeeded.
                flow.addOnCompleteListener { _ ->
                    if (flow.isSuccessful){
                        UITools.displayToast(requireContext(), requireActivity(), "Review submitted Successfully, Thank you!", "success")
                    }else {
                        UITools.displayToast(requireContext(), requireActivity(), "Something went wrong", "warning")
                    }
                }
            }catch (exception: Exception){
                println("Exception in MoreFragment ${exception.message}")
            }
        } else if (clickedView == fragmentMoreBinding.mapForTesting) {
            // MapsActivity is opened from inside the callback given to
            // NetworkUtil.forceCellularNet, not immediately.
            NetworkUtil.forceCellularNet {

                UITools.switchActivity(requireActivity(), MapsActivity::class.java, false)
            }
        }
    }

    /**
     * Handles each result of the feedback chain, choosing the branch by the EventTask subtype and
     * then by the Task tag.
     */
    private fun observedFeedbackResponse() {
        try {
            moreFragmentViewModel.response.observe(viewLifecycleOwner) {
                when (it) {
                    is EventTask.Success -> {
                        when(it.task) {
                            Task.APPLY_FEED_BACK -> {
                                // send logs to server.
                                try {
                                    // If data has a different type, the cast throws; the catch
                                    // then stops the dialog and the chain ends.
                                    val feedbackResponse = it.data as FeedbackResponse
                                    logStatus.info("Feedback Service Response is : " + feedbackResponse)

                                    if (feedbackResponse.success) {
                                        logStatus.info("Mobile Data is available while sending logs to server.")
                                        // Second step of the chain. It relies on userId set in
                                        // onResume, and the progress dialog stays open.
                                        moreFragmentViewModel.getKeyFromServer(userId)
                                    } else {
                                        logStatus.error("Feedback Failure to Submit.")
                                        UITools.displayToast(requireContext(), requireActivity(),"Feedback Failure to Submit.","failure")
                                        Progress.stop()
                                    }
                                } catch (exception: Exception) {
                                    Progress.stop()
                                    logStatus.error("Exception in Success block of Feedback Screen " + exception.cause)
                                }
                            }

                            Task.GET_STORAGE_KEY -> {
                                try {
                                    val storageKeyResponse = it.data as AccountkeyResponse
                                    if (storageKeyResponse.success) {
                                        // STORAGE_KEY is later parsed as a storage connection
                                        // string, and FOLDER_NAME is used as the blob container
                                        // name.
                                        GlobalConstants.STORAGE_KEY = storageKeyResponse.dUrl
                                        GlobalConstants.FOLDER_NAME = storageKeyResponse.folder
                                        logStatus.info("Folder Name is ========> "+GlobalConstants.FOLDER_NAME)

                                        // Third step: upload the log using the values just stored.
                                        sendLogFileToAzureServer("Feedback submitted Successfully.")
                                    } else {
                                        Progress.stop()
                                        logStatus.info("Error in getting Account Storage key " + storageKeyResponse.errorMessage)
                                    }
                                } catch (exception: Exception) {
                                    Progress.stop()
                                    logStatus.error("Exception in Get Storage Key block of Feedback Screen " + exception.cause)
                                }
                            }

                            // The device-list result only stops the dialog and logs. If success is
                            // null, the !! throws and the catch stops the dialog again.
                            Task.ALL_DEVICE_LIST -> {
                                // all device list service
                                try {
                                    Progress.stop()
                                    logStatus.info("All Device List Service Response Status is : "+it.status )
                                    val allDeviceListResponse = it.data as AllDeviceListResponse
                                    if (allDeviceListResponse.success!!) {
                                        logStatus.info("All Device List Response inside Success Status.")
                                        logStatus.info("Device List Bind Successfully.")
                                    }else{
                                        Progress.stop()
                                    }
                                }catch (exception: Exception) {
                                    Progress.stop()
                                    logStatus.error("Exception in Success block of Feedback Screen for All Device List Response " + exception.cause)
                                }
                            }

                            else -> {
                                Progress.stop()
                            }
                        }
                    }

                    is EventTask.Error -> {
                        try {
                            // Any error resets the flag, so the next onResume can run the chain
                            // again.
                            GlobalConstants.FEEDBACK_SUBMITTED = false
                            Progress.stop()
                            logStatus.error("Error in Feedback Screen in observedFeedbackResponse() "+it.message)
                            it.message
                        } catch (exception: Exception) {
                            logStatus.error("Exception in Error block of Feedback Screen " + exception.cause)
                        }
                    }

                    else -> {
                        // Any other event type only stops the progress dialog.
                        Progress.stop()
                    }
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in observedFeedbackResponse() of Feedback Activity is : " + e.cause)
        }
    }

    /**
     * Final step of the chain. It uploads the app's local log file to blob storage, using the key
     * and folder from GlobalConstants, over a network chosen by NetWorkBindUtils.
     */
    private fun sendLogFileToAzureServer(fromActivity: String) {
        try {
            // A fixed local file is read, but it is stored remotely under logFilename, not under
            // its local name.
            val filePath = requireActivity().getFilesDir().getPath() + "/CP_DASH_CAM.log"
            val uploadFile = File(filePath)
            logStatus.info("Folder Name : "+GlobalConstants.FOLDER_NAME)

            // A malformed STORAGE_KEY makes parse throw here, which reaches the outer catch and
            // stops the dialog.
            val cloudBlobContainer = CloudStorageAccount.parse(GlobalConstants.STORAGE_KEY).createCloudBlobClient().getContainerReference(GlobalConstants.FOLDER_NAME)
            val blob = cloudBlobContainer.getBlockBlobReference("$logFilename")
            // The file's existence is checked before any network binding; if it is missing, the
            // chain ends and the dialog stops.
            if (uploadFile.exists()) {
                logStatus.info("Log file exists in Feedback Screen.")
                logStatus.info("Uploading Log file to Server.")
                // The upload happens only in onNetworkAvailable; the other callbacks only log or
                // reset state.
                NetWorkBindUtils.useMobileNetWork(requireContext(), object : NetworkCallback {

                    override fun onNetworkStart() {
                        logStatus.info("Network Started.")
                    }

                    override fun onNetworkAvailable(network: Network) {
                        // The blocking upload runs on IO, and use closes the stream whether the
                        // upload succeeds or fails.
                        lifecycleScope.launch(Dispatchers.IO) {
                            logStatus.info("Network Available.")
                            try {
                                FileInputStream(uploadFile).use { blob.upload(it, uploadFile.length()) }
                                logStatus.info("Log file uploaded successfully form Feedback Page.")
                                // Set only after upload returns, so later resumes skip the chain
                                // from here on.
                                GlobalConstants.FEEDBACK_SUBMITTED = true
                            } catch (exception: Exception) {
                                logStatus.error("Error to sending log to Server : " + exception.message)
                            }
                        }
                        // Runs alongside the upload, not after it, so the dialog can close before
                        // the upload finishes.
                        lifecycleScope.launch {
                            // Auto stop progress dialog after 5 seconds.
                            delay(5000)
                            Progress.stop()
                        }
                    }

                    override fun onNetworkUnavailable() {
                        // Resetting the flag lets the next onResume try the whole chain again.
                        GlobalConstants.FEEDBACK_SUBMITTED = false
                        logStatus.info("Network Unavailable.")
                        lifecycleScope.launch {
                            Progress.stop()
                        }
                    }
                })
            } else {
                Progress.stop()
                logStatus.info("File Does not exist.")
            }
        } catch (exception: Exception) {
            // Catches synchronous failures here, such as parsing the key, resolving the container
            // or requireActivity, and closes the dialog.
            Progress.stop()
            logStatus.error("Error to sending log to Server : " + exception.cause)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view be released. Afterwards only the null-aware
        // accesses to _fragmentMoreBinding are valid.
        _fragmentMoreBinding = null
    }
}
