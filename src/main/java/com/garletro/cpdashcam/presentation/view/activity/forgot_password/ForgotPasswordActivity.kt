/*
 * Collects an email address or mobile number and asks the view model to send a password-reset OTP
 * for it. onCreate inflates the layout and calls initView, which wires the back and send buttons
 * and starts observing the view model's response. A send click either shows a warning toast or
 * shows the progress bar and submits a ForgotPasswordRequest. The observer hides the progress bar,
 * then on success saves the typed value as the user name, sets Utility.forgot_Password and opens
 * OTPVerificationActivity; errors become toasts picked by matching text in the error message.
 */
package com.garletro.cpdashcam.presentation.view.activity.forgot_password

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.forgot_password.ForgotPasswordRequest
import com.garletro.cpdashcam.data.forgot_password.ForgotPasswordResponse
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivityForgotPasswordBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.otp.OTPVerificationActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity(), View.OnClickListener {

    private lateinit var activityForgotPasswordBinding: ActivityForgotPasswordBinding

    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels()
    private lateinit var logStatus: Logger

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var logHelper: LogHelper

    private var forgot_password = "yes"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects logHelper during super.onCreate, so the logger can only be fetched after
        // that call, and it must exist before any click is handled.
        logStatus = logHelper.getLogger("Forgot Password")
        activityForgotPasswordBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_forgot_password
        )
        initView()
    }

    private fun initView() {
        activityForgotPasswordBinding.back.setOnClickListener(this)
        activityForgotPasswordBinding.sendOtp.setOnClickListener(this)

        // The observer is registered once, with this activity as lifecycle owner, so responses
        // arrive only while the screen is active.
        observeForgotPasswordResponse()
    }


    override fun onClick(view: View?) {
        if (view == activityForgotPasswordBinding.back) {
            finish()
        }
        else if (view == activityForgotPasswordBinding.sendOtp) {
            // The Pair holds a pass flag and the message to show; the request below trims the text
            // the same way.
            val validation = validateCredentials(activityForgotPasswordBinding.enterMobileEmail.text.toString().trim())
            if (!validation.first)    {
                logStatus.error("Forgot password OTP: "+validation.second)
                UITools.displayToast(this,this, validation.second, "warning")
            } else if (!CheckInternetConnection.isInternetConnected(this)) {
                UITools.displayToast(this,this, getString(R.string.check_your_internet_connection), "warning")
            } else if (CheckInternetConnection.isConnectedToWiFi(this) && Utility.getDVRConnectionStatus(this)) {
                UITools.displayToast(this,this, "Please Connect to Mobile Data or Another WiFi Connection.", "warning")
            } else {
                // The bar stays visible until the observer receives the next event.
                activityForgotPasswordBinding.setIsProgressBarEnable(true)
                logStatus.info("Forgot password service invoke successfully.")
                forgotPasswordViewModel.forgotPassword(
                    ForgotPasswordRequest(activityForgotPasswordBinding.enterMobileEmail.text.toString().trim())
                )
            }
        }
    }

    private fun observeForgotPasswordResponse() {
        forgotPasswordViewModel.response.observe(this)
        {
            // The bar is hidden for every event type, including Loading.
            activityForgotPasswordBinding.setIsProgressBarEnable(false)
            when (it) {
                is EventTask.Success -> {
                    when (it.task) {
                        Task.FORGOT_PASSWORD -> {
                            // For FORGOT_PASSWORD the data is cast directly, so any other payload
                            // type throws here.
                            val forgotPasswordResponse = it.data as ForgotPasswordResponse
                            if (forgotPasswordResponse.success) {
                                UITools.displayToast(this,this,forgotPasswordResponse.message,"success")
                                // The field is read again when the response arrives, not at click
                                // time.
                                val userName = activityForgotPasswordBinding.enterMobileEmail.text.toString().trim()
                                // The three steps run in sequence in one coroutine, so saving the
                                // user name finishes before the flag is set and the OTP screen
                                // opens.
                                lifecycleScope.launch(Dispatchers.Default) {
                                    dataStoreManager.saveUserName(userName)
                                    Utility.forgot_Password = "Yes"
                                    UITools.switchActivity(
                                        this@ForgotPasswordActivity,
                                        OTPVerificationActivity::class.java,
                                        false
                                    )
                                }
                            } else {
                                UITools.displayToast(this,this,forgotPasswordResponse.errorMessage,"failure")
                            }
                        }
                        else -> {
                        }
                    }
                }

                is EventTask.Loading -> {}
                is EventTask.Error -> {
                    try{
                        // Matching is by substring, first hit wins. For example, "HTTP 500
                        // Internal Server Error" shows "Internal Server Error", and a 400 matches
                        // only with the exact "Bad Request" text. If nothing matches, connectivity
                        // is checked before the raw message is shown.
                        if(it.message.toString().contains("HTTP 401")){
                            UITools.displayToast(this,this,"You are not registered, Please Sign Up","failure")
                        }
                        else if(it.message.toString().contains("HTTP 500")){
                            UITools.displayToast(this,this,"Internal Server Error","failure")
                        }
                        else if(it.message.toString().contains("HTTP 400 Bad Request")){
                            UITools.displayToast(this,this,"Bad Request","failure")
                        }
                        else if(!CheckInternetConnection.isInternetConnected(this)){
                            UITools.displayToast(this,this,"Check Your Internet Connection","failure")
                            activityForgotPasswordBinding.setIsProgressBarEnable(false)
                        }
                        else{
                            activityForgotPasswordBinding.setIsProgressBarEnable(false)
                            UITools.displayToast(this,this,it.message.toString(),"failure")
                        }
                    }
                    catch(e:Exception){
                        // Any exception while choosing or showing the error toast is printed to
                        // standard output and not shown to the user.
                        println("What is the Error : ${e.message}")
                    }
                }
            }
        }
    }

    // Accepts a 10-digit mobile number or a valid email address
    private fun validateCredentials(userNameValue: String) = when {
        userNameValue.isEmpty() -> {
            Pair(false, "Please enter email id or mobile number.")
        }
        // All-digit input of the wrong length is reported as a bad mobile number, never as a bad
        // email.
        userNameValue.isNumeric() && !Pattern.matches("[0-9]{10}", userNameValue) -> {
            Pair(false, "Please provide correct Mobile number")
        }
        Pattern.matches("[0-9]{10}", userNameValue) -> {
            Pair(true, "")
        }
        Patterns.EMAIL_ADDRESS.matcher(userNameValue).matches() -> {
            Pair(true, "")
        }
        !Patterns.EMAIL_ADDRESS.matcher(userNameValue).matches()-> {
            Pair(false, "Please provide valid Email id")
        }
        else -> {
            Pair(true, "")
        }
    }

    /**
     * all() returns true for an empty string, and Char.isDigit also accepts non-ASCII digits. Such
     * input counts as numeric here but fails the [0-9]{10} pattern, so it gets the mobile-number
     * message.
     */
    private fun String.isNumeric(): Boolean {
        return this.all{ char -> char.isDigit()}}

}
