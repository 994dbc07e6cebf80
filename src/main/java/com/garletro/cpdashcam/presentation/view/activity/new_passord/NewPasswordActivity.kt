/*
 * Lets a user set a new password: the set button checks both password fields locally and confirms
 * the device is online. It then reads the stored user name, plus the country id on one path, from
 * DataStoreManager inside a coroutine and passes a request to NewPasswordViewModel.
 * Utility.forgot_Password chooses the request: "Yes" sends an UpdatePasswordRequest, and anything
 * else sends a NewPasswordRequest. The view model's response LiveData, observed from onCreate,
 * clears the progress flag, shows the server's text, and on success opens LoginActivity while
 * finishing the task.
 */
package com.garletro.cpdashcam.presentation.view.activity.new_passord

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.new_password.NewPasswordRequest
import com.garletro.cpdashcam.data.new_password.NewPasswordResponse
import com.garletro.cpdashcam.data.update_password.UpdatePasswordRequest
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivityNewPasswordBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.login.LoginActivity
import com.garletro.cpdashcam.presentation.view.activity.signup.SignUpActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Marked as a Hilt entry point so dataStoreManager is injected during super.onCreate; the activity
 * also serves as the single click listener for both of its buttons.
 */
@AndroidEntryPoint
class NewPasswordActivity : Hilt_NewPasswordActivity(), View.OnClickListener {


    // UI Binding
    private lateinit var activityNewPasswordBinding: ActivityNewPasswordBinding


    // Request POJO
    private lateinit var newPasswordRequest: NewPasswordRequest


    // Request POJO
    private lateinit var updatePasswordRequest: UpdatePasswordRequest


    // viewModel
    private val viewModel: NewPasswordViewModel by viewModels()


    // Store String Value
    private lateinit var userName: String


    // Country id read from DataStore
    private var countryId by Delegates.notNull<Int>()


    // Data Store Manager Using DI(Dependency Injection)
    @Inject
    lateinit var dataStoreManager: DataStoreManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView runs, because initView dereferences this
        // lateinit field and would throw if it were still unset.
        activityNewPasswordBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_new_password)
        initView()
    }


    // Initialize View
    private fun initView() {
        // Both buttons route to onClick, which tells them apart by comparing the clicked view with
        // the binding's view references.
        activityNewPasswordBinding.back.setOnClickListener(this)
        activityNewPasswordBinding.setNewPassword.setOnClickListener(this)
        // The observer is tied to this activity's lifecycle, so it only receives results while the
        // screen is at least started and is removed when it is destroyed.
        observeNewPasswordResponse()
    }


    // onClickView Implementation
    override fun onClick(v: View) {
        // Back button: starts SignUpActivity, then finishAffinity closes this activity and those
        // beneath it in the task, so pressing back from sign-up does not return here.
        if (v == activityNewPasswordBinding.back) {
            val intent = Intent(this, SignUpActivity::class.java)
            startActivity(intent)
            finishAffinity()
        } else if (v == activityNewPasswordBinding.setNewPassword) {
            // No request is built unless every field check passes; each failing check has already
            // shown its own toast.
            if (validateFieldPasswordField()) {
                if (!CheckInternetConnection.isInternetConnected(this@NewPasswordActivity)) {
                    UITools.displayToast(
                        this@NewPasswordActivity,
                        this@NewPasswordActivity,
                        getString(R.string.check_your_internet_connection),
                        "warning"
                    )
                } else {
                    // Compared as an exact string, so any value other than "Yes" takes the
                    // new-password branch below.
                    if (Utility.forgot_Password.equals("Yes")) {


                        // Launched on lifecycleScope, so the read and request are cancelled if the
                        // activity is destroyed before they complete.
                        lifecycleScope.launch(Dispatchers.Default) {
                            userName = dataStoreManager.getUserName(this@NewPasswordActivity)
                            // The third argument "Forgot" tags this as the forgot-password
                            // request; the password is trimmed first, so "Abcdef1! " is sent as
                            // "Abcdef1!".
                            updatePasswordRequest = UpdatePasswordRequest(
                                activityNewPasswordBinding.enterNewPassword.text.toString()
                                    .trim(),
                                userName,
                                "Forgot"
                            )
                            // Set before the call so the spinner shows while waiting; the response
                            // observer clears it again.
                            activityNewPasswordBinding.isProgressBarEnable = true
                            viewModel.updatePassword(updatePasswordRequest)
                        }


                    } else {


                        lifecycleScope.launch(Dispatchers.Default) {
                            // countryId uses a notNull delegate, so it must be assigned here
                            // before the request below reads it, or the read would throw.
                            countryId =
                                dataStoreManager.getCountryId(this@NewPasswordActivity).toInt()
                            userName = dataStoreManager.getUserName(this@NewPasswordActivity)
                            // Same trimmed password as the forgot branch, but paired with the
                            // country id and user name instead of a flow tag.
                            newPasswordRequest = NewPasswordRequest(
                                countryId,
                                activityNewPasswordBinding.enterNewPassword.text.toString().trim(),
                                userName
                            )
                            activityNewPasswordBinding.isProgressBarEnable = true
                            viewModel.setNewPassword(newPasswordRequest)
                        }


                    }
                }
            }
        }
    }


    // Observe Success and Error
    private fun observeNewPasswordResponse() {
        viewModel.response.observe(this@NewPasswordActivity) {
            // Cleared on every emission, whatever its kind, so any result or error hides the
            // progress indicator.
            activityNewPasswordBinding.isProgressBarEnable = false
            when (it) {
                is EventTask.Success -> {
                    // it.task tells which call produced the result; both known tasks cast data to
                    // NewPasswordResponse and are handled the same way, and any other task is
                    // ignored.
                    when (it.task) {
                        Task.NEW_PASSWORD -> {
                            val newPasswordResponse: NewPasswordResponse =
                                (it.data as NewPasswordResponse)
                            // The success flag decides which text is shown: message on success,
                            // errorMessage on failure, with the screen left open for another try.
                            if (newPasswordResponse.success) {
                                UITools.displayToast(
                                    this@NewPasswordActivity,
                                    this@NewPasswordActivity,
                                    newPasswordResponse.message,
                                    "success"
                                )


                                // finishAffinity after starting login clears this screen and the
                                // ones below it, so back from login cannot reopen the password
                                // form.
                                val intent = Intent(this@NewPasswordActivity, LoginActivity::class.java)
                                startActivity(intent)
                                finishAffinity()


                            } else {
                                UITools.displayToast(
                                    this@NewPasswordActivity,
                                    this@NewPasswordActivity,
                                    newPasswordResponse.errorMessage,
                                    "failure"
                                )
                            }
                        }



                        Task.UPDATE_PASSWORD -> {
                            val newPasswordResponse: NewPasswordResponse =
                                (it.data as NewPasswordResponse)
                            if (newPasswordResponse.success) {
                                UITools.displayToast(
                                    this@NewPasswordActivity,
                                    this@NewPasswordActivity,
                                    newPasswordResponse.message,
                                    "success"
                                )


                                val intent = Intent(this@NewPasswordActivity, LoginActivity::class.java)
                                startActivity(intent)
                                finishAffinity()


                            } else {
                                UITools.displayToast(
                                    this@NewPasswordActivity,
                                    this@NewPasswordActivity,
                                    newPasswordResponse.errorMessage,
                                    "failure"
                                )
                            }
                        }
                        else -> {}
                    }
                }
                is EventTask.Loading -> {}
                is EventTask.Error -> {
                    // Connectivity is rechecked at error time, so an offline failure shows the
                    // generic internet warning instead of the server's text; an online error with
                    // a null message shows no toast.
                    if (!CheckInternetConnection.isInternetConnected(this@NewPasswordActivity)) {
                        UITools.displayToast(
                            this@NewPasswordActivity,
                            this@NewPasswordActivity,
                            getString(R.string.check_your_internet_connection),
                            "warning"
                        )
                        activityNewPasswordBinding.isProgressBarEnable = false
                    } else {
                        it.message?.let { message ->
                            UITools.displayToast(this@NewPasswordActivity,this@NewPasswordActivity, message, "failure")
                        }
                        activityNewPasswordBinding.isProgressBarEnable = false
                    }
                }
            }
        }
    }


    // local Validation
    private fun validatePassword(password: String): Pair<Boolean, String> {
        // Starts as valid and is replaced by the first rule that fails; for example, a 7-character
        // argument returns the length message without ever comparing the two fields.
        var isPasswordValidation = Pair(true, "")


        if (password.length < 8) {
            isPasswordValidation = Pair(false, "Password Length must be 8 characters.")
        } else {
            // The match check reads both fields directly instead of the password argument, so it
            // compares exactly what the user typed.
            val enterNewPassword = activityNewPasswordBinding.enterNewPassword.text.toString()
            val confirmNewPassword =
                activityNewPasswordBinding.confirmNewPassword.text.toString()

            if (enterNewPassword != confirmNewPassword) {
                isPasswordValidation =
                    Pair(false, "New password & Confirm password must be same.")
            }
        }

        return isPasswordValidation
    }


    // Validate Field
    private fun validateFieldPasswordField(): Boolean {
        // Checks run in order and return at the first failure, so only one toast appears: empty
        // new password, pattern on the raw text, empty confirm field, mismatch, then pattern on
        // the trimmed text.
        if (activityNewPasswordBinding.enterNewPassword.text.toString().isEmpty()) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.please_enter_new_password),
                "failure"
            )
            return false
        } else if (!Utility.isValidPassword(activityNewPasswordBinding.enterNewPassword.text.toString())) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.pwd_validation_error_msg),
                "failure"
            )
            return false
        }

        if (activityNewPasswordBinding.confirmNewPassword.text.toString().isEmpty()) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.please_enter_confirm_password),
                "failure"
            )
            return false
        } else if (activityNewPasswordBinding.enterNewPassword.text.toString() != activityNewPasswordBinding.confirmNewPassword.text.toString()) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.password_should_be_same),
                "failure"
            )
            return false
        } else if (!Utility.isValidPassword(
                activityNewPasswordBinding.enterNewPassword.text.toString().trim()
            )
        ) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.lower_upper_case_string),
                "failure"
            )
            return false
        }
        // Reached only when both fields are non-empty, identical and accepted by
        // Utility.isValidPassword.
        return true
    }


    // Back to the sign up screen, clearing the task
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // System back behaves like the on-screen back button: it opens SignUpActivity and finishes
        // this task's activities.
        val intent = Intent(this, SignUpActivity::class.java)
        startActivity(intent)
        finishAffinity()
        super.onBackPressed()
    }
}
