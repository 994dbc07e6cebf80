/*
 * Collects a four-digit login code in four single-character fields, sends it with the stored
 * username to the view model, and reacts to the results it posts back. onCreate binds the layout,
 * and initView then wires the click handlers, the field watchers that move focus between fields,
 * the observer of viewModel.response and the message passed in the intent. Submitting and
 * resending both check connectivity first, and on Wi-Fi they stop when
 * Utility.getDVRConnectionStatus returns true. One observer handles every result by its Task; a
 * verified code saves the customer's id, name and email through DataStoreManager and opens
 * DashboardActivity.
 */
package com.garletro.cpdashcam.presentation.view.activity.otp.login_otp

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.login.LoginRequest
import com.garletro.cpdashcam.data.login.LoginResponse
import com.garletro.cpdashcam.data.login.otp.LoginOTPRequest
import com.garletro.cpdashcam.data.login.otp.LoginOTPResponse
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivityLoginOtpVerificationBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt injects fields during super.onCreate, so dataStoreManager can be used from initView onward.
 */
@AndroidEntryPoint
class LoginOTPVerificationActivity : Hilt_LoginOTPVerificationActivity(), View.OnClickListener {

    /**
     * Created lazily and scoped to this activity; the same instance posts the results of both
     * sending the code (Task.LOGIN) and verifying it (Task.VERIFY_LOGIN_OTP) to the one observer
     * below.
     */
    internal val viewModel: LoginOTPVerificationViewModel by viewModels()

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Assigned in onCreate; every other method reads it, so none of them may run before onCreate.
     */
    private lateinit var activityLoginOtpVerificationBinding: ActivityLoginOtpVerificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_otp_verification)
        activityLoginOtpVerificationBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_login_otp_verification)
        // Everything that touches the views runs from here, after the binding exists.
        initView()
    }

    /**
     * Only resend is registered here alone; back and submit are registered again in clickListener,
     * and the second call replaces the first with the same listener.
     */
    private fun initView() {

        activityLoginOtpVerificationBinding.back.setOnClickListener(this)
        activityLoginOtpVerificationBinding.submitOtp.setOnClickListener(this)
        activityLoginOtpVerificationBinding.resendOtp.setOnClickListener(this)

        clickListener()
        observeOTPResponse()
        getIntentData()
    }

    /**
     * Shows the message the previous screen put under "OTP_SUCCESS_MSG"; if the extra is missing
     * the value is null and the description shows no text.
     */
    private fun getIntentData() {
        val otpSendType = intent.getStringExtra("OTP_SUCCESS_MSG")
        println(otpSendType)
        activityLoginOtpVerificationBinding.tvOtpDesc.text = otpSendType
    }

    private fun clickListener() {

        activityLoginOtpVerificationBinding.back.setOnClickListener(this)
        activityLoginOtpVerificationBinding.submitOtp.setOnClickListener(this)

        // The screen opens with the cursor at the end of the first field.
        modifiedRequestFocus(activityLoginOtpVerificationBinding.acOtp1)

        activityLoginOtpVerificationBinding.acOtp1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Typing one character moves on to the second field, while a four-character value is
            // split across all four fields. For a pasted "1234", writing "1" back into this field
            // runs this watcher again with length 1 and moves focus to field two; the setText
            // calls on fields two to four then fire their own watchers, so focus ends on the
            // fourth field. An emptied first field has no earlier field to go back to, so nothing
            // happens.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {

                    // A pasted full code is spread over the four fields
                    if (s.length == 4) {
                        activityLoginOtpVerificationBinding.acOtp1.setText(s[0].toString())
                        activityLoginOtpVerificationBinding.acOtp2.setText(s[1].toString())
                        activityLoginOtpVerificationBinding.acOtp3.setText(s[2].toString())
                        activityLoginOtpVerificationBinding.acOtp4.setText(s[3].toString())
                    } else {
                        modifiedRequestFocus(activityLoginOtpVerificationBinding.acOtp2)
                    }
                }
            }
        })

        activityLoginOtpVerificationBinding.acOtp2.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // A character moves focus forward to the third field; clearing the field moves it back
            // to the first, which lets backspace walk backwards through the code.
            override fun afterTextChanged(s: Editable) {

                if (s.isNotEmpty()) {
                    modifiedRequestFocus(activityLoginOtpVerificationBinding.acOtp3)
                }

                if (s.isEmpty()) {
                    modifiedRequestFocus(activityLoginOtpVerificationBinding.acOtp1)
                }
            }
        })

        activityLoginOtpVerificationBinding.acOtp3.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Same forward and backward moves as the second field, one position later.
            override fun afterTextChanged(s: Editable) {

                if (s.isNotEmpty()) {
                    modifiedRequestFocus(activityLoginOtpVerificationBinding.acOtp4)
                }

                if (s.isEmpty()) {
                    modifiedRequestFocus(activityLoginOtpVerificationBinding.acOtp2)
                }
            }
        })

        activityLoginOtpVerificationBinding.acOtp4.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // A character typed here keeps focus on the last field; only clearing it moves back to
            // the third.
            override fun afterTextChanged(s: Editable) {

                if (s.isEmpty()) {
                    modifiedRequestFocus(activityLoginOtpVerificationBinding.acOtp3)
                }
            }
        })

    }


    /**
     * The clicked view is matched by identity against the bound views; any other view does
     * nothing.
     */
    override fun onClick(view: View?) {

        when (view) {

            activityLoginOtpVerificationBinding.back -> finish()

            activityLoginOtpVerificationBinding.submitOtp -> {

                activityLoginOtpVerificationBinding.acOtp4.clearFocus()

                // Empty fields add nothing, so "1", "2", "" and "4" give "124", whose length of 3
                // is rejected below.
                val otp =
                    activityLoginOtpVerificationBinding.acOtp1.text.toString() + activityLoginOtpVerificationBinding.acOtp2.text.toString() + activityLoginOtpVerificationBinding.acOtp3.text.toString() + activityLoginOtpVerificationBinding.acOtp4.text.toString()

                // Only the length is checked; toInt below turns the text into a number, so "0123"
                // is sent as 123.
                if (otp.length != 4) {
                    UITools.displayToast(
                        this,
                        this,
                        "Please enter correct OTP",
                        "failure"
                    )
                } else {
                    // Without a connection nothing is sent and only the connectivity warning is
                    // shown.
                    if (CheckInternetConnection.isInternetConnected(this)) {

                        if (CheckInternetConnection.isConnectedToWiFi(this)) {
                            // On Wi-Fi, a true result from Utility.getDVRConnectionStatus stops
                            // the request and asks the user to switch to mobile data or another
                            // Wi-Fi network.
                            if (Utility.getDVRConnectionStatus(this)) {
                                UITools.displayToast(
                                    this,
                                    this,
                                    "Please Connect to Mobile Data or Another WiFi Connection.",
                                    "warning"
                                )
                            } else {
                                activityLoginOtpVerificationBinding.isProgressBarEnable = true
                                // lifecycleScope runs this on the main thread and cancels it if
                                // the activity is destroyed; the username is read inside the
                                // coroutine before the request is built.
                                lifecycleScope.launch {
                                    activityLoginOtpVerificationBinding.isProgressBarEnable = true
                                    val userName =
                                        dataStoreManager.getUserName(this@LoginOTPVerificationActivity)
                                    // The progress flag set above stays on until the observer gets
                                    // any result for this request.
                                    viewModel.verifyLoginOTP(
                                        LoginOTPRequest(
                                            otp = otp.toInt(),
                                            username = userName
                                        )
                                    )
                                }
                            }
                        } else {
                            // When the device is not on Wi-Fi, the code is sent the same way as in
                            // the branch above, without the getDVRConnectionStatus check.
                            activityLoginOtpVerificationBinding.isProgressBarEnable = true
                            lifecycleScope.launch {
                                activityLoginOtpVerificationBinding.isProgressBarEnable = true
                                val userName =
                                    dataStoreManager.getUserName(this@LoginOTPVerificationActivity)
                                viewModel.verifyLoginOTP(
                                    LoginOTPRequest(
                                        otp = otp.toInt(),
                                        username = userName
                                    )
                                )
                            }
                        }
                    } else {
                        UITools.displayToast(
                            this,
                            this,
                            getString(R.string.check_your_internet_connection),
                            "warning"
                        )
                    }
                }

            }

            // Resend asks for a new code with a LoginRequest of type "Login", passing the same
            // connectivity gate as submit.
            activityLoginOtpVerificationBinding.resendOtp -> {
                if (CheckInternetConnection.isInternetConnected(this)) {

                    if (CheckInternetConnection.isConnectedToWiFi(this)) {
                        if (Utility.getDVRConnectionStatus(this)) {
                            UITools.displayToast(
                                this,
                                this,
                                "Please Connect to Mobile Data or Another WiFi Connection.",
                                "warning"
                            )
                        } else {
                            // The old digits are cleared before the new code is requested, so they
                            // cannot be submitted again.
                            clearOtpView()
                            // Runs on the IO dispatcher; the username is read there before
                            // sendLoginOTP is called.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val loginRequest = LoginRequest(
                                    type = "Login",
                                    username = dataStoreManager.getUserName(this@LoginOTPVerificationActivity)
                                )
                                viewModel.sendLoginOTP(loginRequest)
                            }
                            // Starts as soon as the coroutine is launched; the Task.LOGIN and
                            // Error branches of the observer stop it.
                            Progress.start(this)
                        }
                    } else {
                        clearOtpView()
                        lifecycleScope.launch(Dispatchers.IO) {
                            val loginRequest = LoginRequest(
                                type = "Login",
                                username = dataStoreManager.getUserName(this@LoginOTPVerificationActivity)
                            )
                            viewModel.sendLoginOTP(loginRequest)
                        }
                        Progress.start(this)
                    }
                } else {
                    UITools.displayToast(
                        this,
                        this,
                        getString(R.string.check_your_internet_connection),
                        "warning"
                    )
                }
            }
        }
    }

    private fun observeOTPResponse() {
        // Clearing the progress flag first means every result, success or error, hides the submit
        // spinner before it is handled.
        viewModel.response.observe(this) { responseEvent ->

            activityLoginOtpVerificationBinding.isProgressBarEnable = false
            when (responseEvent) {

                is EventTask.Success -> {

                    when (responseEvent.task) {

                        // This is the result of resend; the server's own message is shown with
                        // "success" or "failure" according to its success field.
                        Task.LOGIN -> {
                            Progress.stop()
                            // The cast assumes a LOGIN event always carries a LoginResponse; any
                            // other type throws ClassCastException here.
                            val loginApiResponse: LoginResponse =
                                responseEvent.data as LoginResponse
                            if (loginApiResponse.success) {
                                UITools.displayToast(
                                    this,
                                    this,
                                    loginApiResponse.message,
                                    "success"
                                )
                            } else {
                                UITools.displayToast(
                                    this,
                                    this,
                                    loginApiResponse.message,
                                    "failure"
                                )
                            }
                        }

                        // Submit used the binding's progress flag, not Progress, so the flag
                        // cleared above is the only progress this branch has to end.
                        Task.VERIFY_LOGIN_OTP -> {
                            val data: LoginOTPResponse = responseEvent.data as LoginOTPResponse

                            if (data.success) {

                                UITools.displayToast(
                                    this,
                                    this,
                                    "Successfully Logged In.",
                                    "success"
                                )

                                // Saving the customer data and opening the dashboard run in one
                                // coroutine on Dispatchers.Default, after the success message.
                                lifecycleScope.launch(Dispatchers.Default) {
                                    // A success without customer data ends the coroutine after the
                                    // error message, so nothing is saved and the screen stays
                                    // open.
                                    val customer = data.customer ?: return@launch UITools.displayToast(
                                        this@LoginOTPVerificationActivity,
                                        this@LoginOTPVerificationActivity,
                                        getString(R.string.something_went_wrong),
                                        "failure"
                                    )
                                    // The id is stored as text, so a numeric id of 42 is saved as
                                    // "42".
                                    dataStoreManager.saveUserId(customer.id.toString())
                                    dataStoreManager.saveLoginUserName(customer.name)
                                    // When the email is null, no email is saved.
                                    customer.email?.let {
                                        dataStoreManager.saveLoginUserEmail(it)
                                    }
                                    val mainIntent = Intent(
                                        this@LoginOTPVerificationActivity,
                                        DashboardActivity::class.java
                                    )
                                    // The flags let the dashboard start in a new task and clear
                                    // activities above it if it is already running.
                                    mainIntent.addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                                Intent.FLAG_ACTIVITY_NEW_TASK
                                    )
                                    startActivity(mainIntent)
                                    // Finishing this activity and those below it in the task means
                                    // back from the dashboard does not return to the login
                                    // screens.
                                    finishAffinity()
                                }
                            } else {
                                // A response that says it failed shows the server's errorMessage,
                                // and the entered digits stay in place for another try.
                                UITools.displayToast(this, this, data.errorMessage, "failure")
                            }
                        }

                        else -> {}
                    }
                }

                is EventTask.Error -> {
                    // Both resend and submit can fail here, so the Progress spinner started by
                    // resend is stopped for either.
                    Progress.stop()
                    // The safe call compared with true lets a null message skip this branch and
                    // fall through to the checks below.
                    if (responseEvent.message?.contains("java.net.UnknownHostException: Unable to resolve host") == true) {
                        UITools.displayToast(
                            this,
                            this,
                            "Network Connection not stable, please try with another connection",
                            "failure"
                        )
                    } else {
                        // The first matching case wins. A null message becomes the text "null",
                        // matches none of the HTTP texts, and so reaches the connectivity check
                        // and then the last case, which shows "null".
                        when {
                            // A 401 response is taken to mean the code was wrong.
                            responseEvent.message.toString()
                                .contains("HTTP 401 Unauthorized") -> {
                                activityLoginOtpVerificationBinding.isProgressBarEnable = false
                                UITools.displayToast(
                                    this,
                                    this,
                                    "You entered wrong OTP.",
                                    "failure"
                                )
                            }
                            responseEvent.message.toString()
                                .contains("HTTP 500") -> {
                                activityLoginOtpVerificationBinding.isProgressBarEnable = false
                                UITools.displayToast(
                                    this,
                                    this,
                                    "Something went wrong, try later.",
                                    "failure"
                                )
                            }
                            responseEvent.message.toString()
                                .contains("HTTP 502 Bad Gateway") -> {
                                activityLoginOtpVerificationBinding.isProgressBarEnable = false
                                UITools.displayToast(
                                    this,
                                    this,
                                    "Something went wrong, try later.",
                                    "failure"
                                )
                            }
                            // Connectivity is checked again when the error arrives, since it can
                            // drop after the request was sent.
                            !CheckInternetConnection.isInternetConnected(this) -> {
                                activityLoginOtpVerificationBinding.isProgressBarEnable = false
                                UITools.displayToast(
                                    this,
                                    this,
                                    getString(R.string.check_your_internet_connection),
                                    "failure"
                                )
                            }
                            else -> {
                                // Any other error shows its raw message text.
                                activityLoginOtpVerificationBinding.isProgressBarEnable = false
                                UITools.displayToast(
                                    this,
                                    this,
                                    responseEvent.message.toString(),
                                    "failure"
                                )
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Each setText fires that field's watcher, so clearing fields two, three and four moves focus
     * back one field each time and would leave it on the third field; the last call returns it to
     * the first.
     */
    private fun clearOtpView() {
        activityLoginOtpVerificationBinding.acOtp1.setText("")
        activityLoginOtpVerificationBinding.acOtp2.setText("")
        activityLoginOtpVerificationBinding.acOtp3.setText("")
        activityLoginOtpVerificationBinding.acOtp4.setText("")
        modifiedRequestFocus(activityLoginOtpVerificationBinding.acOtp1)
    }

    /**
     * Back ends this activity, like the back view handled in onClick.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    /**
     * Focuses the field and puts the cursor after its text, so a field holding "7" gets the cursor
     * at index 1 and new typing is added after it.
     */
    internal fun modifiedRequestFocus(autoComplete: AutoCompleteTextView) {
        autoComplete.requestFocus()
        autoComplete.setSelection(autoComplete.length())
    }
}
