/*
 * Shows and edits the signed-in user's profile: name, email, mobile number, a photo from the
 * camera, and account deletion. Taps arrive in onClick, which validates the fields and calls
 * ProfileViewModel. Every result comes back through the single observer set up in
 * observedResponse, which stops the progress indicator and branches on the Task. Email, mobile and
 * deletion changes are confirmed with a one-time code: a successful first request opens the bottom
 * sheet, and its submit button sends the verify request whose result closes the sheet. intOtpFor
 * records whether a pending code belongs to the email (0) or the mobile (1) change, and userId and
 * userName are loaded from DataStoreManager in coroutines started in onCreate.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.account_delete.DeleteAccountOTPRequest
import com.garletro.cpdashcam.data.account_delete.DeleteAccountOTPResponse
import com.garletro.cpdashcam.data.account_delete.DeleteAccountOTPVerifyRequest
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.update_profile.UpdateEmailRequest
import com.garletro.cpdashcam.data.update_profile.UpdateNameRequest
import com.garletro.cpdashcam.data.update_profile.VerifyUpdateOTPRequest
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivityProfileBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.login.LoginActivity
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.GetUserDetails
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.ProfileViewModel
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.UpdateEmailPhoneResponse
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.UpdateNameResponse
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.VerifyUpdateOTPResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.common.NetworkUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity(), View.OnClickListener {
    /**
     * All requests share this view model, and all their results arrive through its single response
     * LiveData, distinguished by Task.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Assigned inside the first coroutine in onCreate. Every request converts it with toInt(), so
     * it must hold a decimal integer string.
     */
    private lateinit var userId: String
    /**
     * Loaded on the IO dispatcher. It identifies the account in the delete and delete-verify
     * requests, and the delete confirmation sends a request only when it is non-empty.
     */
    private lateinit var userName: String
    /**
     * Filled from getUserName in initClickListener and copied into the mobile field only when
     * isNumeric accepts it.
     */
    private var mobileNo: String = ""
    /**
     * The four OTP fields joined at submit time, before the value is parsed to an Int.
     */
    private var completeOTP: String = ""
    /**
     * One dialog created in onCreate and reused. Each openOTPBottomSheetDialog call replaces its
     * content view, so only the latest code entry is active.
     */
    private lateinit var otpBottomSheetDialog: BottomSheetDialog
    /**
     * Shown in the name field once initClickListener's coroutine has read it.
     */
    private var loggedInUserName: String = ""
    private var loggedInUserEmail: String = ""
    lateinit var logStatus: Logger

    @Inject
    lateinit var logHelper: LogHelper

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Set to 0 by processToVerifyEmail and to 1 by the mobile Verify tap, each time before the
     * request is sent. The VERIFY_UPDATE_OTP branch and the sheet's resend button read it to
     * choose email or mobile.
     */
    private var intOtpFor: Int = 0
    lateinit var activityProfileBinding: ActivityProfileBinding
    /**
     * Holds the email the server returned in USER_DETAILS, or an empty string when it has none. It
     * stays uninitialized until that result arrives, which is why onClick checks isInitialized
     * before comparing it with the typed address.
     */
    lateinit var verifiedEmailAddress: String

    /**
     * Request code passed with the camera intent and matched again in onActivityResult.
     */
    private val cameraRequest = 1888

    /**
     * Order matters here: the binding and the dialog are created before anything touches them, and
     * logStatus is assigned before initClickListener, which logs as its first step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and makes it the content view. Every later view access goes through
        // activityProfileBinding.
        activityProfileBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_profile
        )
        otpBottomSheetDialog = BottomSheetDialog(
            this, R.style.AppBottomSheetDialogTheme
        )
        // getUserDetail converts userId with toInt(), so it runs in the coroutine that sets it.
        lifecycleScope.launch {
            userId = dataStoreManager.getUserId(this@ProfileActivity)
            getUserDetail()
        }
        // Must come before initClickListener, which calls logStatus.info right away.
        logStatus = logHelper.getLogger("Profile Activity Helper")
        // This coroutine is separate from the userId one, and the two have no fixed order between
        // them. userName is read only later, when the user confirms deletion.
        lifecycleScope.launch(Dispatchers.IO) {
            userName = dataStoreManager.getUserName(this@ProfileActivity)
        }
        initClickListener()
        // Registers the single observer for all results. LiveData delivers to this activity only
        // while it is at least started.
        observedResponse()
    }

    /**
     * Asks the view model for the user's details. The USER_DETAILS branch of the observer handles
     * the reply. toInt() throws NumberFormatException for a non-numeric id.
     */
    private fun getUserDetail() {
        profileViewModel.getUserDetails(userId.toInt())
    }

    /**
     * Each success branch casts event.data to the response type of its Task. The branches that
     * open or close the OTP sheet connect the two steps of the email, mobile and deletion flows.
     */
    private fun observedResponse() {
        profileViewModel.response.observe(this) { event ->
            when (event) {
                is EventTask.Success -> {
                    when (event.task) {
                        Task.UPDATE_EMAIL -> {
                            Progress.stop()
                            val response: UpdateEmailPhoneResponse =
                                event.data as UpdateEmailPhoneResponse
                            // On success, opens the code sheet with the typed email as its target
                            // and the server message as its subtitle. The empty type selects the
                            // update endpoints rather than the delete ones.
                            if (response.success!!) {
                                println("Update profile api resp ${response.message}")
                                openOTPBottomSheetDialog(
                                    activityProfileBinding.edtEmail.text.toString(),
                                    response.message.toString(),
                                    ""
                                )
                            } else {
                                UITools.displayToast(
                                    this,
                                    this,
                                    response.message!!,
                                    "failure"
                                )
                            }
                        }

                        // Mobile counterpart of UPDATE_EMAIL. The typed number becomes the sheet's
                        // target, which the sheet later sends back in VerifyUpdateOTPRequest.
                        Task.UPDATE_MOBILE -> {
                            Progress.stop()
                            val response: UpdateEmailPhoneResponse =
                                event.data as UpdateEmailPhoneResponse
                            if (response.success!!) {
                                openOTPBottomSheetDialog(
                                    activityProfileBinding.edtMobile.text.toString(),
                                    response.message.toString(),
                                    ""
                                )
                            } else {
                                UITools.displayToast(
                                    this,
                                    this,
                                    response.message!!,
                                    "failure"
                                )
                            }
                        }

                        // A verified code closes the sheet, and intOtpFor then picks which field
                        // returns to its locked state.
                        Task.VERIFY_UPDATE_OTP -> {

                            Progress.stop()
                            val response: VerifyUpdateOTPResponse =
                                event.data as VerifyUpdateOTPResponse
                            if (response.success!!) {

                                if (otpBottomSheetDialog.isShowing) {
                                    otpBottomSheetDialog.dismiss()
                                }
                                UITools.displayToast(
                                    this,
                                    this,
                                    getString(R.string.profile_has_been_update_successfully),
                                    "success"
                                )
                                // For example, a Verify tap on the email calls
                                // processToVerifyEmail, which sets intOtpFor to 0. Success then
                                // puts the email button back to the edit label and disables the
                                // field, returning the Edit/Verify toggle to its first state. The
                                // Saver call then runs on the Default dispatcher.
                                if (intOtpFor == 0) {
                                    activityProfileBinding.btnEmail.text =
                                        getString(R.string.edit_lbl)
                                    activityProfileBinding.edtEmail.isEnabled = false
                                    lifecycleScope.launch(Dispatchers.Default) {
                                        ObservedResponseEmailSaver(this@ProfileActivity)()
                                    }

                                } else if (intOtpFor == 1) {
                                    activityProfileBinding.btnMobile.text =
                                        getString(R.string.edit_lbl)
                                    activityProfileBinding.edtMobile.isEnabled = false
                                    lifecycleScope.launch(Dispatchers.Default) {
                                        ObservedResponseMobileSaver(this@ProfileActivity)()
                                    }

                                }
                            } else {
                                UITools.displayToast(
                                    this,
                                    this,
                                    response.message!!,
                                    "failure"
                                )
                            }

                        }

                        // Only a successful name update changes the screen: it leaves edit mode by
                        // hiding Save, showing Edit and disabling the name field.
                        Task.UPDATE_NAME -> {
                            Progress.stop()
                            val response: UpdateNameResponse = event.data as UpdateNameResponse
                            if (response.success!!) {
                                UITools.displayToast(
                                    this,
                                    this,
                                    getString(R.string.profile_has_been_update_successfully),
                                    "success"
                                )
                                activityProfileBinding.tvSave.visibility = View.GONE
                                activityProfileBinding.editProfile.visibility = View.VISIBLE
                                activityProfileBinding.edtName.isEnabled = false
                                lifecycleScope.launch(Dispatchers.Default) {
                                    ObservedResponseNameSaver(this@ProfileActivity)()
                                }
                            }

                        }

                        // Fills the email field from the server. When no email is present,
                        // verifiedEmailAddress becomes empty, so a later Verify tap treats any
                        // typed address as new.
                        Task.USER_DETAILS -> {
                            Progress.stop()
                            val details: GetUserDetails = event.data as GetUserDetails
                            if (details.success) {
                                println("Customer Id ${details.customer.id}")
                                println("Customer name ${details.customer.name}")
                                println("Customer Mobile ${details.customer.mobile}")
                                println("Customer Email ${details.customer.email}")

                                // Failures while filling the field are logged and not shown to the
                                // user.
                                try {
                                    if (details.customer.email != null && details.customer.email
                                            .length != 0
                                    ) {
                                        verifiedEmailAddress = details.customer.email
                                        activityProfileBinding.edtEmail.setText(details.customer.email)
                                    } else {
                                        verifiedEmailAddress = ""
                                        activityProfileBinding.edtEmail.setText(null)
                                    }
                                } catch (e: Exception) {
                                    logStatus.error("Profile fetching data from api  ${e.message}")
                                }
                            }

                        }

                        // A successful delete-code request opens the sheet with type "delete", so
                        // its submit and resend buttons use the delete endpoints with userName.
                        Task.DELETE_ACCOUNT -> {
                            Progress.stop()
                            try {
                                val response = event.data as DeleteAccountOTPResponse
                                if (response.success) {
                                    UITools.displayToast(
                                        this, this,
                                        response.message, "success"
                                    )
                                    openOTPBottomSheetDialog(userName, response.message, "delete")

                                } else {
                                    UITools.displayToast(
                                        this,
                                        this,
                                        response.message,
                                        "failure"
                                    )
                                }
                            } catch (e: Exception) {
                                logStatus.error("Exception in MoreFragment with Delete Account : ${e.message}")
                            }

                        }

                        // A verified delete clears state and sends the user to LoginActivity. The
                        // sheet is dismissed whether verification succeeded or failed.
                        Task.VERIFY_DELETE_ACCOUNT -> {
                            Progress.stop()
                            try {
                                val response = event.data as DeleteAccountOTPResponse
                                if (response.success) {
                                    UITools.displayToast(
                                        this, this,
                                        response.message, "success"
                                    )
                                    val intent = Intent(this, LoginActivity::class.java).apply {
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    }
                                    // Inside this coroutine the steps run in order: startActivity
                                    // and the finish calls run only after
                                    // ObservedResponseEditPreferences(...)() returns.
                                    // FLAG_ACTIVITY_CLEAR_TOP and finishAffinity leave
                                    // LoginActivity as the screen shown.
                                    lifecycleScope.launch {
                                        ObservedResponseEditPreferences(this@ProfileActivity)()
                                        startActivity(intent)
                                        finish()
                                        finishAffinity()
                                    }

                                } else {
                                    UITools.displayToast(
                                        this,
                                        this,
                                        response.message,
                                        "failure"
                                    )
                                }
                                if (otpBottomSheetDialog.isShowing) {
                                    otpBottomSheetDialog.dismiss()
                                }

                            } catch (e: Exception) {
                                logStatus.error("Exception in MoreFragment with Verify Delete Account : ${e.message}")
                            }

                        }

                        else -> {}
                    }

                }

                is EventTask.Error -> {
                    // Any failed task stops the progress indicator and shows the error message as
                    // a failure toast.
                    Progress.stop()
                    UITools.displayToast(this, this, event.message!!, "failure")
                }

                else -> {
                    // Any other EventTask kind only stops the progress indicator.
                    Progress.stop()
                }
            }

        }
    }

    /**
     * Starts a coroutine that fills the mobile and name fields from stored values, then wires
     * every button to onClick. All three fields start disabled, and only the Edit and Verify
     * toggles enable them.
     */
    private fun initClickListener() {
        logStatus.info("Profile Init click listener ")
        try {
            lifecycleScope.launch {
                mobileNo = dataStoreManager.getUserName(this@ProfileActivity)
                loggedInUserName = dataStoreManager.getLoginUserName(this@ProfileActivity)

                loggedInUserEmail = dataStoreManager.getLoginUserEmail(this@ProfileActivity)

                // A stored value is shown as the mobile number only if every character is a digit.
                // For example, "9876543210" is shown, while "abc12" leaves the field empty.
                if (isNumeric(mobileNo)) {
                    activityProfileBinding.edtMobile.setText(mobileNo)
                } else {
                    activityProfileBinding.edtMobile.setText(null)
                }
                activityProfileBinding.edtName.setText(loggedInUserName)
            }
        } catch (e: Exception) {
            logStatus.error("Profile fetching data from shared pref ${e.message}")
        }

        activityProfileBinding.back.setOnClickListener(this)
        activityProfileBinding.editProfile.setOnClickListener(this)
        activityProfileBinding.tvSave.setOnClickListener(this)
        activityProfileBinding.cameraIcon.setOnClickListener(this)
        activityProfileBinding.verifyEmail.setOnClickListener(this)
        activityProfileBinding.verifyPhone.setOnClickListener(this)
        activityProfileBinding.deleteUser.setOnClickListener(this)
        activityProfileBinding.edtName.isEnabled = false
        activityProfileBinding.edtEmail.isEnabled = false
        activityProfileBinding.edtMobile.isEnabled = false
    }

    /**
     * Dispatches by identity against the binding's views. Each branch moves the screen between
     * view mode and edit mode, or starts a request.
     */
    override fun onClick(viewId: View) {
        // In edit mode (Save visible), back leaves edit mode and locks the fields instead of
        // closing the screen.
        if (viewId == activityProfileBinding.back) {
            if (activityProfileBinding.tvSave.visibility == View.VISIBLE) {
                activityProfileBinding.editProfile.visibility = View.VISIBLE
                activityProfileBinding.tvSave.visibility = View.GONE
                activityProfileBinding.edtName.isEnabled = false
                activityProfileBinding.edtEmail.isEnabled = false
                activityProfileBinding.edtMobile.isEnabled = false
            } else {
                finish()
            }

        } else if (viewId == activityProfileBinding.verifyEmail) {
            // The email button is a two-state toggle keyed on its label text. "Edit" unlocks the
            // field and switches the label to "Verify"; "Verify" validates the field and sends the
            // update request.
            val btnText = activityProfileBinding.btnEmail.text
            if (btnText == getString(R.string.edit_lbl)) {
                activityProfileBinding.btnEmail.text =
                    getString(R.string.verify_lbl)
                activityProfileBinding.edtEmail.isEnabled = true
            } else if (btnText == getString(R.string.verify_lbl)) {
                if (validateEmailAddress()) {
                    // Sends a request when no verified address is known or the typed one differs
                    // from it. Typing back the same address only shows a toast.
                    if (!::verifiedEmailAddress.isInitialized || verifiedEmailAddress.length == 0) {
                        processToVerifyEmail()
                    } else if (verifiedEmailAddress == activityProfileBinding.edtEmail.text.toString()) {
                        UITools.displayToast(
                            this,
                            this,
                            "This email is already registered",
                            "success"
                        )
                    } else {
                        processToVerifyEmail()
                    }
                }

            }

        } else if (viewId == activityProfileBinding.verifyPhone) {
            // Same two-state toggle as the email button, except the number is not compared with a
            // stored one before sending.
            val btnText = activityProfileBinding.btnMobile.text
            if (btnText == getString(R.string.edit_lbl)) {
                activityProfileBinding.btnMobile.text =
                    getString(R.string.verify_lbl)
                activityProfileBinding.edtMobile.isEnabled = true
            } else if (btnText == getString(R.string.verify_lbl)) {
                if (validateMobileNo()) {

                    // Set before the request so the verify result and the resend button treat the
                    // pending code as belonging to the mobile number.
                    intOtpFor = 1
                    logStatus.info("Profile Update mobile request value $userId, ${activityProfileBinding.edtMobile.text}")
                    Progress.start(this)
                    profileViewModel.updateMobileNo(
                        UpdateEmailRequest(
                            userId.toInt(),
                            activityProfileBinding.edtMobile.text.toString()
                        )
                    )
                }

            }

        } else if (viewId == activityProfileBinding.editProfile) {
            // Enters edit mode for the name. The "N/A" placeholder is cleared so the user starts
            // from an empty field.
            activityProfileBinding.tvSave.visibility = View.VISIBLE
            activityProfileBinding.editProfile.visibility = View.GONE
            activityProfileBinding.edtName.isEnabled = true
            if (activityProfileBinding.edtName.text.toString() == "N/A") {
                activityProfileBinding.edtName.text?.clear()
            }
        } else if (viewId == activityProfileBinding.tvSave) {
            // validateName also requires an internet connection, so the progress indicator starts
            // only when a request will actually be sent.
            if (validateName()) {
                Progress.start(this)
                logStatus.info("Profile Update name request value ${userId}, ${activityProfileBinding.edtName.text}")
                profileViewModel.updateName(
                    UpdateNameRequest(
                        userId.toInt(),
                        activityProfileBinding.edtName.text.toString(),
                        ""
                    )
                )
            }

        } else if (viewId == activityProfileBinding.cameraIcon) {
            openCamera()
        } else if (viewId == activityProfileBinding.deleteUser) {
            // Asks for confirmation first. After a yes with a non-empty userName, the delete-code
            // request is sent from inside NetworkUtil.forceCellularNet's callback, but only when
            // mobile data, or Wi-Fi together with mobile data, is connected. Otherwise a warning
            // toast asks for mobile data and nothing is sent.
            UITools.displayAlert(this,
                getString(R.string.do_you_want_to_delete_your_account),
                object : AlertHandlerClickListener {
                    override fun onClick(value: Boolean) {
                        if (value) {
                            if (userName.length > 0) {
                                NetworkUtil.bindProcess2Cellular()
                                val request = DeleteAccountOTPRequest("delete", userName)
                                logStatus.info(
                                    "Get Device List Service Invoked")
                                if (CheckInternetConnection.isMobileDataConnected(
                                        this@ProfileActivity
                                    )
                                ) {
                                    NetworkUtil.forceCellularNet { network ->
                                        Progress.start(this@ProfileActivity)
                                        profileViewModel.sendDeleteAccountRequest(request)
                                    }
                                } else if (CheckInternetConnection.isConnectedToWifiAndMobileData(
                                        this@ProfileActivity
                                    )
                                ) {
                                    NetworkUtil.forceCellularNet { network ->
                                        Progress.start(this@ProfileActivity)
                                        profileViewModel.sendDeleteAccountRequest(request)
                                    }
                                } else {
                                    logStatus.info("No Mobile Cellular Data Available while get device list from service.")
                                    UITools.displayToast(
                                        this@ProfileActivity,
                                        this@ProfileActivity,
                                        "Please Connect with Mobile Data Only.",
                                        "warning"
                                    )
                                }
                            }
                        }
                    }
                })

        }
    }

    /**
     * Marks the pending code as belonging to the email (intOtpFor = 0) and sends the typed
     * address. Called from both email branches of onClick.
     */
    private fun processToVerifyEmail() {
        Progress.start(this)
        intOtpFor = 0
        logStatus.info("Profile Update email request value ${userId}, ${activityProfileBinding.edtEmail.text}")
        profileViewModel.updateEmail(
            UpdateEmailRequest(
                userId.toInt(), activityProfileBinding.edtEmail.text.toString()
            )
        )
    }

    /**
     * ACTION_IMAGE_CAPTURE with no output URI, so the camera app returns a small thumbnail Bitmap
     * in the result extras under "data".
     */
    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(cameraIntent, cameraRequest)
    }

    /**
     * Handles only a successful result for cameraRequest. The photo is shown on screen and not
     * uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cameraRequest && resultCode == RESULT_OK) {
            // A missing extra, or one that is not a Bitmap, returns without changing the image.
            val photo = data?.extras?.get("data") as? Bitmap ?: return
            activityProfileBinding.userImage.setImageBitmap(photo)
        }
    }

    /**
     * Accepts only a field of exactly 10 characters. Both failures show the same message.
     */
    private fun validateMobileNo(): Boolean {
        var valid = true
        if (activityProfileBinding.edtMobile.text.isEmpty()) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.enter_mobile_number),
                "failure"
            )
            valid = false
        } else if (activityProfileBinding.edtMobile.text.length != 10) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.enter_mobile_number),
                "failure"
            )
            valid = false
        }
        return valid
    }

    /**
     * The field must be non-empty and pass UITools.isValidEmail. Both failures show the same
     * message.
     */
    private fun validateEmailAddress(): Boolean {
        var valid = true
        if (activityProfileBinding.edtEmail.text.isEmpty()) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.enter_email_address),
                "failure"
            )
            valid = false
        } else if (!UITools.isValidEmail(activityProfileBinding.edtEmail.text.toString())) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.enter_email_address),
                "failure"
            )
            valid = false
        }
        return valid
    }

    /**
     * Requires a non-empty name and an internet connection, each with its own toast.
     */
    private fun validateName(): Boolean {
        var valid = true
        if (activityProfileBinding.edtName.text.isEmpty()) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.please_enter_profile_name),
                "failure"
            )
            valid = false
        } else if (!CheckInternetConnection.isInternetConnected(this)) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.internet_not_available),
                "failure"
            )
            valid = false
        }
        return valid
    }

    /**
     * Inflates a fresh sheet layout on every call. emailPhone is the address or number the code
     * was sent to, apiMsg is shown as the subtitle, and type "delete" switches submit and resend
     * to the delete endpoints.
     */
    fun openOTPBottomSheetDialog(emailPhone: String, apiMsg: String, type: String) {
        val builder = StringBuilder()
        val view = layoutInflater.inflate(
            R.layout.layout_otp_bottom_sheet, null
        )
        val otpFirst = view.findViewById<EditText>(R.id.ac_otp_1)
        val otpSecond = view.findViewById<EditText>(R.id.ac_otp_2)
        val otpThird = view.findViewById<EditText>(R.id.ac_otp_3)
        val otpForth = view.findViewById<EditText>(R.id.ac_otp_4)
        val submit = view.findViewById<Button>(R.id.submit)
        val tvSubDesc = view.findViewById<TextView>(R.id.tvSubDesc)
        val resendOTP = view.findViewById<TextView>(R.id.resend_otp)
        tvSubDesc.text = apiMsg
        // Each watcher moves the focus on to the next OTP digit once its field is filled
        otpFirst.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (otpFirst.text.length == 1) {
                    builder.append(s)
                    otpSecond.requestFocus()
                }
            }
        })
        otpSecond.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Deleting the second digit sends focus back to the first field.
                if (otpSecond.text.length == 1) {
                    builder.append(s)
                    otpThird.requestFocus()
                } else if (otpSecond.text.isEmpty()) {
                    otpFirst.requestFocus()
                }
            }
        })
        otpThird.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Deleting the third digit also sends focus back to the first field, not the
                // second. The fourth field has no watcher, so focus stays there after the last
                // digit.
                if (otpThird.text.length == 1) {
                    builder.append(s)
                    otpForth.requestFocus()
                } else if (otpThird.text.isEmpty()) {
                    otpFirst.requestFocus()
                }
            }
        })
        // Resend sends again the request that opened the sheet; its answer opens the sheet anew.
        resendOTP.setOnClickListener {
            Progress.start(this)
            if (type == "delete") {
                profileViewModel.sendDeleteAccountRequest(DeleteAccountOTPRequest("delete", userName))
            } else if (intOtpFor == 0) {
                profileViewModel.updateEmail(UpdateEmailRequest(userId.toInt(), emailPhone))
            } else {
                profileViewModel.updateMobileNo(UpdateEmailRequest(userId.toInt(), emailPhone))
            }
        }
        // Joins the four fields and parses the result. For example, "1","2","3","4" gives 1234. If
        // every field is empty, or any character is not a digit, toIntOrNull returns null and the
        // tap does nothing, without starting the progress indicator.
        submit.setOnClickListener {
            completeOTP = "" + otpFirst.text.toString() + otpSecond.text.toString() + otpThird.text.toString() + otpForth.text.toString()
            logStatus.info("Complete otp entered")
            val otp = completeOTP.toIntOrNull() ?: return@setOnClickListener
            Progress.start(this)
            if (type == "delete") {
                profileViewModel.sendVerifyDeleteAccountRequest(
                    DeleteAccountOTPVerifyRequest(
                        otp, userName
                    )
                )

            } else {
                profileViewModel.verifyUpdateOTP(
                    VerifyUpdateOTPRequest(
                        userId.toInt(), emailPhone, otp
                    )
                )
            }
        }
        // The sheet can be dismissed by the user. Replacing its content view discards any earlier
        // sheet's fields and listeners.
        otpBottomSheetDialog.setCancelable(true)
        otpBottomSheetDialog.setContentView(view)
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the OTP fields and the
        // submit button stay visible.
        otpBottomSheetDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        otpBottomSheetDialog.show()
    }

    /**
     * Returns true for an empty string, because the loop runs zero times. Character.isDigit also
     * accepts non-ASCII Unicode digits. For example, "12a" fails at index 2.
     */
    private fun isNumeric(toCheck: String): Boolean {

        for (i in 0..toCheck.length - 1) {
            val c: Char = toCheck[i]
            if (!Character.isDigit(c)) {
                return false
            }
        }
        return true
    }
}
