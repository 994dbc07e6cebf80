/*
 * Collects a four-digit one-time code through four single-character fields and sends it for
 * verification, or asks for a new code. The sign-up or forgot-password flow is chosen by whether
 * `Utility.forgot_Password` equals "Yes", and both the submit and resend buttons read that flag.
 * Text watchers move focus between the fields as digits are typed or deleted. Requests go through
 * `OTPVerificationViewModel` with the user name read from `DataStoreManager`. One observer on the
 * view model's `response` handles every result and error from both buttons.
 */
package com.garletro.cpdashcam.presentation.view.activity.otp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.forgot_password.ForgotPasswordRequest
import com.garletro.cpdashcam.data.forgot_password.ForgotPasswordResponse
import com.garletro.cpdashcam.data.signup.otp.VerifySignUpOTPRequest
import com.garletro.cpdashcam.data.signup.otp.VerifySignUpOTPResponse
import com.garletro.cpdashcam.data.signup.request.SignUpRequest
import com.garletro.cpdashcam.data.signup.response.signup_response.SignUpResponse
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivityOtpVerificationBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.new_passord.NewPasswordActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OTPVerificationActivity : Hilt_OTPVerificationActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before initView runs, so every listener and the observer can use it;
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activityOtpVerificationBinding: ActivityOtpVerificationBinding
    /**
     * Activity-scoped through the viewModels delegate, so the same instance and its `response`
     * survive a configuration change.
     */
    private val viewModel by viewModels<OTPVerificationViewModel>()


    /**
     * Field-injected by Hilt during super.onCreate, before any click can read the user name from
     * it.
     */
    @Inject lateinit var dataStoreManager : DataStoreManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and returns the generated binding that holds the four code fields,
        // the buttons and the `isProgressBarEnable` variable.
        activityOtpVerificationBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verification)
        initView()
    }

    /**
     * Registers the click handlers, then the field watchers, then the response observer, and
     * finally fills the description text from the intent.
     */
    private fun initView() {
        activityOtpVerificationBinding.back.setOnClickListener(this)
        activityOtpVerificationBinding.submitSignupOtp.setOnClickListener(this)
        activityOtpVerificationBinding.resendOtp.setOnClickListener(this)
        clickListener()
        observeOTPResponse()
        getIntentData()

    }

    /**
     * If the "OTP_SUCCESS_MSG" extra is absent, getStringExtra returns null and the TextView shows
     * empty text.
     */
    private fun getIntentData() {
        val otpintent = intent.getStringExtra("OTP_SUCCESS_MSG")
        activityOtpVerificationBinding.tvOtpDesc.text = otpintent

    }

    /**
     * Starts with focus and cursor in the first field, so typing begins there.
     */
    private fun clickListener() {
        modifiedRequestFocus(activityOtpVerificationBinding.acOtp1)

        // A pasted 4-digit code in the first field is spread over all four fields
        activityOtpVerificationBinding.acOtp1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // With the watchers below, setText("1") here re-enters this watcher with length 1 and
            // moves focus to field 2. Filling fields 2 and 3 then moves focus on, so after a paste
            // of "1234" focus ends on field 4. Lengths 2 or 3 are not split; they only move focus
            // to field 2.
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    if (s.length == 4) {
                        activityOtpVerificationBinding.acOtp1.setText(s[0].toString())
                        activityOtpVerificationBinding.acOtp2.setText(s[1].toString())
                        activityOtpVerificationBinding.acOtp3.setText(s[2].toString())
                        activityOtpVerificationBinding.acOtp4.setText(s[3].toString())
                    } else {
                        modifiedRequestFocus(activityOtpVerificationBinding.acOtp2)
                    }
                }
            }
        })

        activityOtpVerificationBinding.acOtp2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // A character moves focus forward to field 3. Deleting back to empty moves it to field
            // 1, so backspace walks backwards through the fields.
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    modifiedRequestFocus(activityOtpVerificationBinding.acOtp3)
                }
                if (s.isEmpty()){
                    modifiedRequestFocus(activityOtpVerificationBinding.acOtp1)
                }
            }
        })

        activityOtpVerificationBinding.acOtp3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Same forward and backward rule one step later: input goes to field 4, and clearing
            // goes back to field 2.
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    modifiedRequestFocus(activityOtpVerificationBinding.acOtp4)
                }
                if (s.isEmpty()){
                    modifiedRequestFocus(activityOtpVerificationBinding.acOtp2)
                }
            }
        })


        activityOtpVerificationBinding.acOtp4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // As the last field, it has no forward move; it only steps back to field 3 when
            // emptied.
            override fun afterTextChanged(s: Editable) {
                if (s.length == 0) {
                    modifiedRequestFocus(activityOtpVerificationBinding.acOtp3)
                }
            }
        })


    }

    /**
     * Views are matched by identity against the binding's views, because this one listener serves
     * the back, submit and resend buttons.
     */
    override fun onClick(view: View) {
        when {
            view === activityOtpVerificationBinding.back -> finish()

            view === activityOtpVerificationBinding.submitSignupOtp -> {
                activityOtpVerificationBinding.acOtp4.clearFocus()
                // Joins the four fields in order, for example "1","2","3","4" gives "1234". The
                // check below counts only total characters across all fields.
                val gotOTP =
                    "" + activityOtpVerificationBinding.acOtp1.text.toString() + activityOtpVerificationBinding.acOtp2.text.toString() + activityOtpVerificationBinding.acOtp3.text.toString() + activityOtpVerificationBinding.acOtp4.text.toString()
                // Checks run in order and the first failure shows a toast. First no connection at
                // all, then Wi-Fi while `Utility.getDVRConnectionStatus` reports true, then a code
                // that is not four characters long.
                if (!CheckInternetConnection.isInternetConnected(this)) {
                    UITools.displayToast(
                        this,
                        this,
                        "Check Your Internet Connection",
                        "failure"
                    )
                } else if (CheckInternetConnection.isConnectedToWiFi(this) && Utility.getDVRConnectionStatus(
                        this
                    )
                ) {
                    UITools.displayToast(
                        this,
                        this,
                        "Please Connect to Mobile Data or Another WiFi Connection.",
                        "failure"
                    )
                } else if (gotOTP.length != 4) {
                    UITools.displayToast(
                        this,
                        this,
                        "Please enter correct OTP",
                        "failure"
                    )
                } else {
                    // Shows the bound progress bar; the response observer hides it again on every
                    // emission.
                    activityOtpVerificationBinding.isProgressBarEnable = true

                    // Both flows send a VerifySignUpOTPRequest carrying the code as an Int, so
                    // "0123" is sent as 123.
                    if (Utility.forgot_Password == "Yes") {
                        // lifecycleScope runs on the main thread and is cancelled when the
                        // activity is destroyed, so a request still in flight then is dropped.
                        lifecycleScope.launch {
                            val userName = dataStoreManager.getUserName(this@OTPVerificationActivity)
                            viewModel.verifyForgotPassword(VerifySignUpOTPRequest(gotOTP.toInt(), userName))
                        }
                    }else{
                        lifecycleScope.launch {
                            val userName = dataStoreManager.getUserName(this@OTPVerificationActivity)
                            viewModel.verifySignUpOTP(VerifySignUpOTPRequest(gotOTP.toInt(), userName))
                        }
                    }

                }
            }


            // Resend repeats the same two connectivity checks as submit but not the length check,
            // since no code is needed.
            view === activityOtpVerificationBinding.resendOtp -> {
                when{
                  !  CheckInternetConnection.isInternetConnected(this) -> {
                        UITools.displayToast(
                            this,
                            this,
                            this.getString(R.string.check_your_internet_connection),
                            "failure"
                        )
                    }
                    CheckInternetConnection.isConnectedToWiFi(this) && Utility.getDVRConnectionStatus(
                        this
                    ) -> {
                        UITools.displayToast(
                            this,
                            this,
                            "Please Connect to Mobile Data or Another WiFi Connection.",
                            "failure"
                        )
                    }
                    else -> {
                        // Clearing the fields first means the newly sent code is typed into empty
                        // fields.
                        clearOtpView()
                        // The user-name lookup and the view-model call run on Dispatchers.IO, off
                        // the main thread.
                        lifecycleScope.launch(Dispatchers.IO) {
                            if (Utility.forgot_Password == "Yes") {
                                viewModel.forgotPassword(ForgotPasswordRequest(dataStoreManager.getUserName(this@OTPVerificationActivity)))
                            }else{
                                val request = SignUpRequest(dataStoreManager.getUserName(this@OTPVerificationActivity))
                                viewModel.userSignUp(request)
                            }
                        }
                        // Started right after the launch, without waiting for it. Only the
                        // FORGOT_PASSWORD, SIGN_UP and Error branches of the observer stop it.
                        Progress.start(this)
                    }
                }

            }
        }
    }

    /**
     * Observing with the activity as owner delivers results only while it is at least started, and
     * removes the observer on destroy.
     */
    private fun observeOTPResponse() {
        viewModel.response.observe(this) { taskVerify ->
            activityOtpVerificationBinding.isProgressBarEnable = false
            // Success is dispatched by the task tag, so each request type gets its own handling of
            // the response.
            when (taskVerify) {
                is EventTask.Success -> {
                    when (taskVerify.task) {

                        Task.VERIFY_SIGN_OTP -> {
                            // The cast assumes the view model pairs VERIFY_SIGN_OTP with a
                            // VerifySignUpOTPResponse; any other type throws ClassCastException.
                            val otpResponse = taskVerify.data as VerifySignUpOTPResponse
                            if (otpResponse.success) {
                                UITools.displayToast(
                                    this,
                                    this,
                                    otpResponse.message,
                                    "success"
                                )
                                // Differs from the forgot-password branch below only in the third
                                // argument passed to switchActivity.
                                UITools.switchActivity(this, NewPasswordActivity::class.java, true)
                            } else {
                                UITools.displayToast(
                                    this,
                                    this,
                                    otpResponse.errorMessage,
                                    "failure"
                                )
                            }
                        }

                        Task.VERIFY_FORGOT_PASSWORD -> {
                            val verifyResponse = taskVerify.data as VerifySignUpOTPResponse
                            if (verifyResponse.success) {
                                UITools.displayToast(
                                    this,
                                    this,
                                    verifyResponse.message,
                                    "success"
                                )
                                UITools.switchActivity(this, NewPasswordActivity::class.java, false)
                            } else {
                                UITools.displayToast(
                                    this,
                                    this,
                                    verifyResponse.errorMessage,
                                    "failure"
                                )
                            }
                        }

                        // Result of a resend in forgot-password mode; it stops the Progress dialog
                        // that the resend click started.
                        Task.FORGOT_PASSWORD->{
                            Progress.stop()
                            val response = taskVerify.data as ForgotPasswordResponse
                            if (response.success){
                                UITools.displayToast(
                                    this,
                                    this,
                                    response.message,
                                    "success"
                                )
                            }else{
                                UITools.displayToast(
                                    this,
                                    this,
                                    response.errorMessage,
                                    "failure"
                                )
                            }
                        }

                        // Result of a resend in sign-up mode, handled the same way as
                        // FORGOT_PASSWORD but with a SignUpResponse.
                        Task.SIGN_UP->{
                            Progress.stop()
                            val signUpResponse = taskVerify.data as SignUpResponse
                            if (signUpResponse.success){
                                UITools.displayToast(
                                    this,
                                    this,
                                    signUpResponse.message,
                                    "success"
                                )
                            }else{
                                UITools.displayToast(
                                    this,
                                    this,
                                    signUpResponse.errorMessage,
                                    "failure"
                                )
                            }
                        }

                        else -> {}
                    }
                }

                is EventTask.Loading -> {}
                is EventTask.Error -> {
                    // Stopped for every error, whether the failing request was a verify or a
                    // resend.
                    Progress.stop()
                    when{
                        // Branches are tried in order and the first match wins. A null message
                        // fails this safe-call test and turns into "null" below, so it matches no
                        // HTTP text. It then reaches the connectivity check or the final branch,
                        // which shows "null".
                        taskVerify.message?.contains("java.net.UnknownHostException: Unable to resolve host") == true->{
                            UITools.displayToast(
                                this,
                                this,
                                "Network Connection not stable, please try with another connection",
                                "failure"
                            )
                        }
                        // A message containing "HTTP 401 Unauthorized" is reported as a wrong
                        // code, whichever request failed.
                        taskVerify.message.toString().contains("HTTP 401 Unauthorized") ->{
                            activityOtpVerificationBinding.isProgressBarEnable = false
                            UITools.displayToast(
                                this,
                                this,
                                "You entered wrong otp.",
                                "failure"
                            )
                        }

                        taskVerify.message.toString().contains("HTTP 500") -> {
                            activityOtpVerificationBinding.isProgressBarEnable = false
                            UITools.displayToast(
                                this,
                                this,
                                "Internal Server Error",
                                "failure"
                            )
                        }

                        // Connectivity is checked again at the time of the error, so an unmatched
                        // error while offline shows the connection warning instead of the raw
                        // message.
                        !CheckInternetConnection.isInternetConnected(this) -> {
                            activityOtpVerificationBinding.isProgressBarEnable = false
                            UITools.displayToast(
                                this,
                                this,
                                this.getString(R.string.check_your_internet_connection),
                                "warning"
                            )
                        }

                        else -> {
                            activityOtpVerificationBinding.isProgressBarEnable = false
                            UITools.displayToast(
                                this,
                                this,
                                taskVerify.message.toString(),
                                "failure"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracing the watchers: clearing fields 2, 3 and 4 moves focus back, leaving it on field 3.
     * The final call is what returns focus to field 1.
     */
    private fun clearOtpView() {
        activityOtpVerificationBinding.acOtp1.setText("")
        activityOtpVerificationBinding.acOtp2.setText("")
        activityOtpVerificationBinding.acOtp3.setText("")
        activityOtpVerificationBinding.acOtp4.setText("")
        modifiedRequestFocus(activityOtpVerificationBinding.acOtp1)
    }

    /**
     * Puts the cursor after any existing text, so a typed character is added after it instead of
     * before it.
     */
    private fun modifiedRequestFocus(autoComplete: AutoCompleteTextView) {
        autoComplete.requestFocus()
        autoComplete.setSelection(autoComplete.length())
    }

    /**
     * Closes the screen the same way as the back button, then lets the framework run its default
     * back handling.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }
}
