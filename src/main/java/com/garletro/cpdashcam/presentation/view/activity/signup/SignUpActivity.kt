/*
 * Runs the sign-up screen, where the user picks a country, enters an email or ten-digit mobile
 * number, accepts the privacy policy and asks the server to send an OTP. onClick checks input and
 * connectivity, then hands a SignUpRequest to SignUpViewModel. observeSignUpResponse receives the
 * outcome through the view model's response LiveData, clears the progress flag, and either opens
 * OTPVerificationActivity or shows a toast. The checkbox state lives in
 * GlobalConstants.readPrivacyPolicy: it is read on every resume and reset on back and on destroy.
 * onCreate must bind the layout and create the logger before initView, since agreement() logs
 * through logStatus.
 */
package com.garletro.cpdashcam.presentation.view.activity.signup

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Patterns
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.signup.request.SignUpRequest
import com.garletro.cpdashcam.data.signup.response.signup_response.SignUpResponse
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivitySignupBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.login.LoginActivity
import com.garletro.cpdashcam.presentation.view.activity.otp.OTPVerificationActivity
import com.garletro.cpdashcam.presentation.view.custom_typeface.CustomTypefaceSpan

import dagger.hilt.android.AndroidEntryPoint

import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.apache.log4j.Logger

@AndroidEntryPoint
class SignUpActivity : Hilt_SignUpActivity(), View.OnClickListener {


    /**
     * Supplies the stored country name shown on resume, and stores the trimmed user name after a
     * successful sign-up request.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var logHelper: LogHelper

    /**
     * Assigned in onCreate before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logStatus: Logger

    /**
     * Obtained through viewModels(), so the same instance and its pending response outlive
     * configuration changes of this activity.
     */
    private val viewModel: SignUpViewModel by viewModels()

    /**
     * Besides the views, exposes the isWebView and isProgressBarEnable layout variables that the
     * click and response handlers toggle.
     */
    lateinit var activitySignupBinding: ActivitySignupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and returns the binding. Every listener and span set up later hangs
        // off this object, so it must come first.
        activitySignupBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_signup)

        /*Sub sequent logs will be added to respected log file || SignUp Screen */
        logStatus = logHelper.getLogger("Sign Up Screen")

        initView()
    }

    /**
     * Registers this activity as the one click listener for the screen's views, builds the
     * agreement link text, then starts observing the view model.
     */
    private fun initView() {
        activitySignupBinding.apply {
            llCountryName.setOnClickListener(this@SignUpActivity)
            userSignIn.setOnClickListener(this@SignUpActivity)
            back.setOnClickListener(this@SignUpActivity)
            verifyUser.setOnClickListener(this@SignUpActivity)
            termsAndConditions.setButtonDrawable(R.drawable.checkbox)
            userAgreement.setOnClickListener(this@SignUpActivity)
        }
        agreement()
        // Observed with the activity as lifecycle owner, so results are delivered only while the
        // screen is at least started.
        observeSignUpResponse()
    }

    override fun onResume() {
        super.onResume()

        // Re-read on every resume, so a change to the global flag made while another screen was in
        // front shows up in the checkbox here.
        activitySignupBinding.termsAndConditions.isChecked = GlobalConstants.readPrivacyPolicy

        // Runs in lifecycleScope, so the country lookup is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch {
            activitySignupBinding.countryName.text =
                dataStoreManager.getCountryName(this@SignUpActivity)
        }
    }


    /**
     * Picks the branch by comparing the clicked view with the bound views.
     */
    override fun onClick(v: View?) {
        with(activitySignupBinding) {
            when (v) {
                llCountryName -> {
                    // Opening the country search needs a connection. On Wi-Fi, when
                    // Utility.getDVRConnectionStatus reports true, the user is asked to switch to
                    // mobile data or another Wi-Fi network instead.
                    if (!CheckInternetConnection.isInternetConnected(this@SignUpActivity)) {
                        UITools.displayToast(
                            activity = this@SignUpActivity,
                            context = this@SignUpActivity,
                            msg = getString(R.string.check_your_internet_connection),
                            msgType = "warning"
                        )
                    } else if (CheckInternetConnection.isConnectedToWiFi(this@SignUpActivity) && Utility.getDVRConnectionStatus(
                            this@SignUpActivity
                        )
                    ) {
                        UITools.displayToast(
                            activity = this@SignUpActivity,
                            context = this@SignUpActivity,
                            msg = ("Please Connect to Mobile Data or Another WiFi Connection."),
                            msgType = "warning"
                        )
                    } else {
                        // Passes false as the last argument here, while the sign-in and back paths
                        // pass true.
                        UITools.switchActivity(
                            this@SignUpActivity,
                            CountrySearchActivity::class.java,
                            false
                        )
                    }
                }

                userSignIn -> UITools.switchActivity(
                    this@SignUpActivity,
                    LoginActivity::class.java,
                    true
                )

                // Clears the global acceptance flag first, so the box is unchecked on the next
                // resume. If the web view is showing, only that is hidden and the screen stays;
                // otherwise the user goes to LoginActivity.
                back -> {
                    GlobalConstants.readPrivacyPolicy = false
                    if (activitySignupBinding.isWebView == true) {
                        activitySignupBinding.isWebView = false
                    } else {
                        UITools.switchActivity(this@SignUpActivity, LoginActivity::class.java, true)
                    }
                }

                userAgreement -> {
                }

                termsAndConditions -> {
                    activitySignupBinding.termsAndConditions.isChecked = true
                }

                // Checks run in a fixed order: input format, internet, Wi-Fi/DVR state, then the
                // checkbox. The request is sent only when all pass, and only the first failure is
                // shown.
                verifyUser -> {
                    // The first value says whether the input is valid; the second holds the
                    // message shown when it is not.
                    val invalidInputData =
                        validateCredentials(activitySignupBinding.enterEmailMobile.text.toString())
                    if (invalidInputData.first) {
                        // check internet is connected or not
                        if (!CheckInternetConnection.isInternetConnected(this@SignUpActivity)) {
                            UITools.displayToast(
                                activity = this@SignUpActivity,
                                context = this@SignUpActivity,
                                msg = (getString(R.string.check_your_internet_connection)),
                                msgType = "warning"
                            )
                        } else if (CheckInternetConnection.isConnectedToWiFi(this@SignUpActivity) && Utility.getDVRConnectionStatus(
                                this@SignUpActivity
                            )
                        ) {
                            UITools.displayToast(
                                activity = this@SignUpActivity,
                                context = this@SignUpActivity,
                                msg = ("Please Connect to Mobile Data or Another WiFi Connection."),
                                msgType = "warning"
                            )
                        } else if (!activitySignupBinding.termsAndConditions.isChecked) {
                            logStatus.info("User trying to signup without check the Term & Condition Validation.")
                            UITools.displayToast(
                                activity = this@SignUpActivity,
                                context = this@SignUpActivity,
                                msg = (getString(R.string.term_conditions)),
                                msgType = "failure"
                            )
                        } else {
                            // Sends the field text untrimmed, while the name saved on success is
                            // trimmed.
                            val signUpRequest = SignUpRequest(
                                emailOrMobile = activitySignupBinding.enterEmailMobile.text.toString(),
                            )
                            // Shows the spinner before the call; the observer hides it again for
                            // any response.
                            isProgressBarEnable = true
                            viewModel.userSignUp(signUpRequest)
                        }
                    } else {
                        UITools.displayToast(
                            activity = this@SignUpActivity,
                            context = this@SignUpActivity,
                            msg = invalidInputData.second,
                            msgType = "failure"
                        )
                    }
                }
            }
        }
    }

    /**
     * Observe response from the ViewModel
     */
    private fun observeSignUpResponse() {
        /*Observing data*/
        viewModel.response.observe(this@SignUpActivity) { response ->
            activitySignupBinding.isProgressBarEnable = false
            // By this point the spinner is already hidden for every emitted value, including ones
            // that are neither Success nor Error. Those values fall through to the empty else.
            when (response) {
                is EventTask.Success -> {
                    // Only Task.SIGN_UP results are acted on; successes for any other task are
                    // ignored.
                    when (response.task) {
                        Task.SIGN_UP -> {
                            // Assumes a SIGN_UP payload is a SignUpResponse; any other type would
                            // throw ClassCastException here.
                            val signUpResponse = response.data as SignUpResponse
                            // The server's success flag decides the path. On failure its
                            // errorMessage is shown and the user stays on this screen.
                            if (signUpResponse.success) {
                                UITools.displayToast(
                                    activity = this@SignUpActivity,
                                    context = this@SignUpActivity,
                                    msg = (signUpResponse.message),
                                    msgType = "success"
                                )
                                // Reads the field again at response time rather than reusing the
                                // text that was sent.
                                val userName = activitySignupBinding.enterEmailMobile.text.toString().trim()
                                // Saved on Dispatchers.Default; the navigation below does not wait
                                // for the save to finish.
                                lifecycleScope.launch(Dispatchers.Default) {
                                    dataStoreManager.saveUserName(userName)
                                }

                                logStatus.info("OTP send successfully for Sign up the user.")
                                // The OTP screen takes the sign-up path, even after an earlier
                                // forgot-password flow in this process.
                                Utility.forgot_Password = "no"

                                // Passes the server message to the OTP screen under the
                                // OTP_SUCCESS_MSG key.
                                val otp = Intent(this, OTPVerificationActivity::class.java)
                                otp.putExtra(
                                    "OTP_SUCCESS_MSG",
                                    signUpResponse.message
                                )
                                // This activity is not finished, so pressing back on the OTP
                                // screen returns here.
                                startActivity(otp)
                            } else {
                                UITools.displayToast(
                                    activity = this@SignUpActivity,
                                    context = this@SignUpActivity,
                                    msg = (signUpResponse.errorMessage),
                                    msgType = "failure"
                                )
                            }
                        }

                        else -> {

                        }
                    }
                }

                is EventTask.Error -> {
                    // Matches substrings of the error text in order: unknown host, then HTTP 409,
                    // then HTTP 500, and the first match wins. A null message becomes the string
                    // "null", matches none of them, and falls to the last branch.
                    try {
                        logStatus.info("Error in Sign up page is ${response.message}")
                        when {
                            response.message.toString().contains(
                                "java.net.UnknownHostException: Unable to resolve host"
                            ) -> {
                                UITools.displayToast(
                                    activity = this@SignUpActivity,
                                    context = this@SignUpActivity,
                                    msg = ("Network Connection not stable, please try with another connection"),
                                    msgType = "failure"
                                )
                            }

                            // For example, an error text containing "HTTP 409 Conflict" is shown
                            // as "You are already registered, Please Login".
                            response.message.toString().contains(
                                "HTTP 409 Conflict"
                            ) -> {
                                UITools.displayToast(
                                    activity = this@SignUpActivity,
                                    context = this@SignUpActivity,
                                    msg = ("You are already registered, Please Login"),
                                    msgType = "failure"
                                )
                            }

                            response.message.toString().contains("HTTP 500") -> {
                                UITools.displayToast(
                                    activity = this@SignUpActivity,
                                    context = this@SignUpActivity,
                                    msg = ("Internal Server Error"),
                                    msgType = "failure"
                                )
                            }

                            else -> {
                                // Checks connectivity again at the time of the error. If offline,
                                // the user sees the generic internet message; otherwise the raw
                                // error text is shown.
                                if (!CheckInternetConnection.isInternetConnected(this@SignUpActivity)) {
                                    UITools.displayToast(
                                        activity = this@SignUpActivity,
                                        context = this@SignUpActivity,
                                        msg = (getString(R.string.check_your_internet_connection)),
                                        msgType = "warning"
                                    )
                                    activitySignupBinding.isProgressBarEnable = false
                                } else {
                                    activitySignupBinding.isProgressBarEnable = false
                                    UITools.displayToast(
                                        activity = this@SignUpActivity,
                                        context = this@SignUpActivity,
                                        msg = (response.message.toString()),
                                        msgType = "failure"
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown while handling the error go to standard output, not to
                        // the screen's log file.
                        println("What is the Error : " + e.message)
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * True when every character is a digit, and true for an empty string; validateCredentials
     * rejects empty input before calling this. For example "12345" gives true and "+9112" gives
     * false. Non-ASCII digits also count as digits here, yet they then fail the [0-9]{10} check.
     */
    private fun isNumeric(toCheck: String): Boolean {
        return toCheck.all { it.isDigit() }
    }


    /**
     * Styles the whole agreement string with one colour, typeface and 0.9 relative size, and makes
     * only the "Privacy Policy" phrase clickable. Any failure is caught and logged, leaving the
     * view with its layout text.
     */
    private fun agreement() {
        try {
            logStatus.info("Agreement Function invoked on Sign up Page.")
            with(activitySignupBinding) {
                /*Set User Agreement text*/
                val text = resources.getString(R.string.user_agreement_and_privacy_policy)
                val spannableString = SpannableString(text)
                // The !! throws if the font cannot be loaded; the catch at the end then skips the
                // rest of the styling.
                val golControl = ResourcesCompat.getFont(this@SignUpActivity, R.font.roboto_regular)!!
                spannableString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.text_field_label_color)),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    CustomTypefaceSpan(golControl),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )


                // Link text is also scaled by 1.1 in updateDrawState, so the phrase ends up about
                // 0.9 × 1.1 = 0.99 of the view's text size.
                spannableString.setSpan(
                    RelativeSizeSpan(0.9f),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )


                // Opening the policy page needs internet. When offline, the tap is logged and a
                // warning toast is shown instead.
                val privacyPolicyClick: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {

                        val checkInternet: Boolean =
                            CheckInternetConnection.isInternetConnected(this@SignUpActivity)
                        if (!checkInternet) {
                            logStatus.info(
                                getString(
                                    R.string.internet_while_term_condition
                                )
                            )

                            UITools.displayToast(
                                activity = this@SignUpActivity,
                                context = this@SignUpActivity,
                                msg = getString(R.string.check_your_internet_connection),
                                msgType = "warning"
                            )
                        } else {
                            logStatus.info("User have opened the Terms & Conditions Page.")
                            UITools.switchActivity(
                                this@SignUpActivity,
                                PrivacyPolicyActivity::class.java, false
                            )
                        }
                    }

                    override fun updateDrawState(textPaint: TextPaint) {
                        // The super call applies the default link colour and underline first; the
                        // lines below then override them with the theme red, the custom typeface
                        // and the larger size.
                        super.updateDrawState(textPaint)
                        textPaint.color =
                            resources.getColor(R.color.app_theme_red__color)
                        textPaint.isUnderlineText = true
                        textPaint.typeface = golControl
                        textPaint.textSize *= 1.1f
                    }
                }
                spannableString.setSpan(
                    CustomTypefaceSpan(golControl),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // If the resource text lacks the phrase, indexOf returns -1 and setSpan throws
                // IndexOutOfBoundsException. The catch handles it and the styled text is never
                // assigned.
                val index = text.indexOf("Privacy Policy")
                spannableString.setSpan(
                    privacyPolicyClick,
                    index,
                    index + "Privacy Policy".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )


                userAgreement.apply {
                    userAgreement.text = spannableString
                    // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent
                    // highlight stops the tapped phrase from flashing a selection colour.
                    userAgreement.movementMethod = LinkMovementMethod.getInstance()
                    userAgreement.highlightColor = Color.TRANSPARENT
                }

            }
        } catch (e: Exception) {
            logStatus.info("Error in Signup Agreement text is ${e.message}")
        }
    }

    private fun validateCredentials(emailOrPhoneNumber: String): Pair<Boolean, String> {
        var value = Pair(true, "")
        with(activitySignupBinding) {
            when {
                countryName.text.isEmpty() -> {
                    value = Pair(false, getString(R.string.please_select_your_country))
                }

                emailOrPhoneNumber.isEmpty() -> {
                    value = Pair(false, getString(R.string.please_enter_email_id_or_mobile_number))
                }

                // Input made only of digits is judged as a mobile number, so it is never checked
                // against the email pattern.
                isNumeric(emailOrPhoneNumber) && !Pattern.matches(
                    "[0-9]{10}",
                    emailOrPhoneNumber
                ) -> {
                    value =
                        Pair(false, getString(R.string.please_provide_correct_mobile_number))
                }

//                valid phone number
                Pattern.matches("[0-9]{10}", emailOrPhoneNumber) -> {
                    value = Pair(true, "")
                }

//                valid email
                Patterns.EMAIL_ADDRESS.matcher(emailOrPhoneNumber).matches() -> {
                    value = Pair(true, "")
                }

                // Reached only when the email pattern has just failed, so this branch always
                // applies to any input that gets here.
                !Patterns.EMAIL_ADDRESS.matcher(emailOrPhoneNumber).matches() -> {
                    value = Pair(false, getString(R.string.please_provide_valid_email_id))
                }
            }

        }

        return value
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared flag so a later instance of this screen starts with the box unchecked.
        GlobalConstants.readPrivacyPolicy = false

    }


}
