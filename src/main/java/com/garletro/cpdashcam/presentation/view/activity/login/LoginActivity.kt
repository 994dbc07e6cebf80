/*
 * Runs the login screen. The user types an email or mobile number, and optionally a password; the
 * activity validates the input, checks connectivity, then asks the view model either to send a
 * login OTP or to log in with the password. Every click listener registered here routes through
 * one onClick, which toggles the password fields through data-binding flags and opens the sign-up,
 * forgot-password or privacy-policy screens. One observer on viewModel.response clears the
 * progress flag and branches on the task: the OTP path saves the typed user name and opens OTP
 * verification, while the password path also saves customer details and opens the dashboard.
 * initView must run after the binding exists, since it registers listeners and the observer on it.
 */
package com.garletro.cpdashcam.presentation.view.activity.login

import android.content.Intent
import android.os.Bundle
import android.net.Uri
import android.util.Patterns
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.login.LoginRequest
import com.garletro.cpdashcam.data.login.LoginResponse
import com.garletro.cpdashcam.data.login.login_with_password.LoginWithPasswordRequest
import com.garletro.cpdashcam.data.login.otp.LoginOTPResponse
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivityLoginBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.forgot_password.ForgotPasswordActivity
import com.garletro.cpdashcam.presentation.view.activity.otp.login_otp.LoginOTPVerificationActivity
import com.garletro.cpdashcam.presentation.view.activity.signup.SignUpActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(),View.OnClickListener
{
    // Assigned in onCreate; touching it earlier throws UninitializedPropertyAccessException, so
    // every handler here relies on onCreate having run.
    internal lateinit var activityLoginBinding: ActivityLoginBinding
    private val viewModel: LoginViewModel by viewModels()
    // Set in onCreate from logHelper under the name "Login"; the observer's log calls need it
    // assigned first.
    private lateinit var logStatus: Logger

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var logHelper: LogHelper

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Hilt injects dataStoreManager and logHelper during super.onCreate, so logHelper can only
        // be used after this call.
        super.onCreate(savedInstanceState)
        logStatus = logHelper.getLogger("Login")
        activityLoginBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_login)
        // Listeners and the response observer are attached here, once per activity instance.
        initView()
    }

    private fun initView()
    {
        //Set onClick Listener
        activityLoginBinding.loginWithPassword.setOnClickListener(this)
        activityLoginBinding.userSignUp.setOnClickListener(this)
        activityLoginBinding.forgotPasswordOption.setOnClickListener(this)
        activityLoginBinding.userLogin.setOnClickListener(this)
        // The terms checkbox only gets a custom drawable; no listener is attached, so its state is
        // never read here.
        activityLoginBinding.termsAndConditions.setButtonDrawable(R.drawable.checkbox)
        activityLoginBinding.userAgreement.setOnClickListener(this)

        // The observer is bound to this activity's lifecycle, so it stops on destroy and is
        // re-attached on recreation.
        observeSignUpResponse()
    }

    /**
     * Handles clicks on the login screen views
     * @param view View?
     */
    override fun onClick(view: View?)
    {
        // Views are matched against the binding's fields; a null or unlisted view falls through
        // every branch and does nothing.
        when (view)
        {
            activityLoginBinding.userSignUp ->
            {
                UITools.switchActivity(this, SignUpActivity::class.java,true)
            }

            activityLoginBinding.loginWithPassword ->
            {
                // Which mode is active is read from the button's current label. If the label is
                // the "login with password" string, the password and forgot-password fields are
                // shown and the label flips to the OTP string; any other label hides them again.
                if (activityLoginBinding.loginWithPassword.text.equals(getString(R.string.login_with_password)))
                {
                    activityLoginBinding.loginWithPassword.text = getString(R.string.login_with_otp)
                    activityLoginBinding.passwordView = true
                    activityLoginBinding.forgotPassword = true
                }
                else
                {
                    activityLoginBinding.loginWithPassword.text = getString(R.string.login_with_password)
                    activityLoginBinding.passwordView = false
                    activityLoginBinding.forgotPassword = false
                }
            }
            activityLoginBinding.userAgreement ->
            {
                privacyPolicyTab()
            }

            activityLoginBinding.userLogin ->
            {
                // The trimmed text is validated here, and the same field is trimmed again when the
                // request is built.
                var mText=activityLoginBinding.enterEmailMobile.text.toString().trim()
                val validate = validateCredentials(mText)

                // This brace-less if has its trailing else bound to it, so a validation failure
                // shows validate.second. Only valid input reaches the connectivity checks.
                if (validate.first)
                    if (!CheckInternetConnection.isInternetConnected(this))
                        UITools.displayToast(this,this, getString(R.string.check_your_internet_connection), "warning")
                    else if(CheckInternetConnection.isConnectedToWiFi(this) && Utility.getDVRConnectionStatus(this)){
                        UITools.displayToast(this,this,getString(R.string.connect_to_avaliable_internet), "warning")
                    }else
                    {
                        // The request type is chosen by the visibility of passwordOption, the same
                        // check validateCredentials uses to apply the password-length rule.
                        if (activityLoginBinding.passwordOption.visibility == View.VISIBLE)
                        {
                            // The constructor takes the password first and the email/mobile
                            // second.
                            var loginWithPassRequest = LoginWithPasswordRequest(
                                activityLoginBinding.enterPassword.text.toString().trim(),
                                activityLoginBinding.enterEmailMobile.text.toString()
                                    .trim()
                            )

                            // The progress flag is cleared by the observer on any emitted event,
                            // including Loading.
                            activityLoginBinding.isProgressBarEnable=true
                            viewModel.loginWithPassword(loginWithPassRequest)
                        }
                        else
                        {
                            // The literal "Login" is passed as the first argument, next to the
                            // trimmed identifier.
                            var loginRequest = LoginRequest(
                                "Login",
                                activityLoginBinding.enterEmailMobile.text.toString()
                                    .trim()
                            )

                            activityLoginBinding.isProgressBarEnable=true
                            viewModel.sendLoginOTP(loginRequest)
                        }

                    }
                else
                    UITools.displayToast(this,this,validate.second, "failure")
            }

            activityLoginBinding.forgotPasswordOption ->
            {
                UITools.switchActivity(this,ForgotPasswordActivity::class.java,false)
            }
        }
    }

    private fun observeSignUpResponse()
    {
        var eventResponse = viewModel.response;
        eventResponse.observe(this)
        {
            // Cleared before the branch, so the indicator stops for Success, Loading and Error
            // alike.
            activityLoginBinding.isProgressBarEnable=false
            when (it)
            {
                is EventTask.Success ->
                {
                    when (it.task)
                    {
                        Task.LOGIN ->
                        {
                            // The LOGIN task is assumed to carry a LoginResponse; any other type
                            // here throws ClassCastException.
                            var response = it.data as LoginResponse
                            if (response.success)
                            {
                                logStatus.info("Login with OTP status : " + response.success)
                                UITools.displayToast(this,this,response.message, "success")
                                // The identifier is re-read from the field when the response
                                // arrives, not taken from the request that was sent.
                                val userName = activityLoginBinding.enterEmailMobile.text.toString().trim()
                                lifecycleScope.launch(Dispatchers.Default)
                                {
                                    // The name is saved before the intent is started, because both
                                    // run in order inside the same coroutine.
                                    dataStoreManager.saveUserName(userName)

                                    var intent =
                                        Intent(
                                            this@LoginActivity,
                                            LoginOTPVerificationActivity::class.java
                                        )
                                    // The server's success message travels to the OTP screen under
                                    // the "OTP_SUCCESS_MSG" key.
                                    intent.putExtra("OTP_SUCCESS_MSG", response.message)
                                    startActivity(intent)

                                }
                            }
                            else
                            {
                                logStatus.error("Login error message : " + response.errorMessage)
                                UITools.displayToast(this,this,response.errorMessage, "failure")
                            }
                        }

                        Task.LOGIN_WITH_PASSWORD ->
                        {
                            // This task's data is cast to LoginOTPResponse, not LoginResponse; a
                            // mismatch throws here.
                            var response = it.data as LoginOTPResponse
                            if (response.success)
                            {
                                logStatus.info("Login with password status : " + response.success)
                                UITools.displayToast(this,this,response.message, "success")

                                val userName = activityLoginBinding.enterEmailMobile.text.toString().trim()
                                lifecycleScope.launch(Dispatchers.Default)
                                {
                                    dataStoreManager.saveUserName(userName)

                                    // With no customer object, only the user name is stored before
                                    // the dashboard opens; the id, name and email are skipped.
                                    if (null == response.customer)
                                    {
                                        UITools.switchActivity(this@LoginActivity,
                                            DashboardActivity::class.java,true)

                                        return@launch
                                    }

                                    // The customer id is stored as its string form.
                                    dataStoreManager.saveUserId(response.customer.id.toString())
                                    dataStoreManager.saveLoginUserName(response.customer.name)

                                    // Email is optional; a null email leaves the stored login
                                    // email untouched.
                                    if (null!=response.customer.email)
                                        dataStoreManager.saveLoginUserEmail(response.customer.email)

                                    UITools.switchActivity(this@LoginActivity, DashboardActivity::class.java,true)
                                }
                            }
                            else
                            {
                                logStatus.error("Login with password error message : " + response.errorMessage)
                                UITools.displayToast(this,this,response.errorMessage,"failure")
                            }
                        }

                        else ->
                        {
                        }
                    }
                }

                is EventTask.Loading -> {}
                is EventTask.Error ->
                {
                    // If it.message is null, a generic text is shown below. The catch logs the exception
                    // rather than letting it crash the observer.
                    try {
                        Progress.stop()
                        // A message with the unresolved-host text gets a dedicated
                        // unstable-network toast, checked before general connectivity.
                        if(it.message?.contains("java.net.UnknownHostException: Unable to resolve host") == true){
                            UITools.displayToast(this,this,"Network Connection not stable, please try with another connection", "failure")
                        }else if(!CheckInternetConnection.isInternetConnected(this)) {
                            logStatus.info(getString(R.string.check_your_internet_connection));
                            UITools.displayToast(this,this,getString(R.string.check_your_internet_connection), "failure")
                            activityLoginBinding.isProgressBarEnable=false
                        }else {
                            activityLoginBinding.isProgressBarEnable=false
                            // A null error message falls back to the generic "something went
                            // wrong" string.
                            UITools.displayToast(this,this,it.message ?: getString(R.string.something_went_wrong), "failure")
                        }
                    } catch (exc : Exception) {
                        // Any exception from the toast or connectivity calls is logged here
                        // instead of propagating out of the observer.
                        logStatus.error("Exception : " +exc.message);
                    }
                }
            }
        }
    }

    /**
     * Ensures the users credentials are in the correct format
     */
    private fun validateCredentials(mText:String): Pair<Boolean, String>
    {
        // Starts as valid with an empty message; the when below overwrites it with the first
        // matching rule.
        var response: Pair<Boolean, String> = Pair(true, "")
        when
        {
            mText.isEmpty() ->
            {
                response = Pair(false, "Please enter email id or mobile number.")
            }

            isNumeric(mText) && !Pattern.matches("[0-9]{10}", mText) ->
            {
                response = Pair(false, "Please provide correct Mobile number")
            }
            Pattern.matches("[0-9]{10}", mText) ->
            {
                response = Pair(true, "")
            }

            Patterns.EMAIL_ADDRESS.matcher(mText).matches() ->
            {
                response = Pair(true, "")
            }
            !Patterns.EMAIL_ADDRESS.matcher(mText).matches() ->
            {
                response = Pair(false, "Please provide valid Email id")
            }
        }

        // In password mode this check runs after the identifier rules and can overwrite their
        // result. For example, input "abc" with a 7-character password reports only the
        // password-length message. The password is measured untrimmed here, while the request
        // trims it.
        if (activityLoginBinding.passwordOption.visibility==View.VISIBLE){
        when {
            activityLoginBinding.enterPassword.text.toString().length <8 ->
            {
                response = Pair(false, "Password length must be 8 characters.")
            }
        } }
        return response
    }
    /**
     * check if the string is numeric
     */
    private fun isNumeric(toCheck: String): Boolean
    {
        // Returns false at the first non-digit. An empty string returns true, but
        // validateCredentials catches empty input earlier. Char.isDigit accepts non-ASCII digits
        // that the [0-9]{10} pattern rejects.
        toCheck.forEach{
            if(!it.isDigit())
            {
                return false
            }
        }
        return true
    }
    private fun privacyPolicyTab(){
        val builder = CustomTabColorSchemeParams.Builder()
        // Only the toolbar color is customised, using the app theme red, as the default scheme for
        // the custom tab.
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.app_theme_red__color))

        val customTabsIntent = CustomTabsIntent.Builder().apply {
            setDefaultColorSchemeParams(builder.build())
            setShowTitle(true)
        }.build()

        // Opens the URL held in the privacy_policy_link string resource in a Custom Tab, showing
        // the page title.
        customTabsIntent.launchUrl(
            this,
            Uri.parse(getString(R.string.privacy_policy_link))
        )
    }

}
