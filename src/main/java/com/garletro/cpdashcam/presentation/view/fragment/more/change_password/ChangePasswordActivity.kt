/*
 * Runs the change-password screen: the user fills in old, new and confirm fields, and a local
 * check chain decides whether a request goes out. The request is built with the user name from the
 * DataStoreManager and handed to the view model. Its result comes back through the view model's
 * response LiveData. On success, every key in the preferences DataStore is cleared and the user is
 * sent to login with the task cleared. The binding must be set in onCreate before anything else
 * touches it, and the three visibility flags are read and flipped only by the eye-icon touch
 * listeners.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.change_password

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.datastore.dataStore
import com.garletro.cpdashcam.data.new_password.NewPasswordResponse
import com.garletro.cpdashcam.data.update_password.UpdatePasswordRequest
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivityChangPasswordBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt injects dataStoreManager for this activity, and the view model comes from the viewModels
 * delegate, so it outlives configuration changes.
 */
@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate; every other method reads it, so none of them may run earlier.
     */
    private lateinit var changPasswordBinding: ActivityChangPasswordBinding

    private val changePasswordViewModel by viewModels<ChangePasswordViewModel>()

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Rebuilt on each valid click inside the coroutine and read only there.
     */
    private lateinit var updatePasswordRequest: UpdatePasswordRequest
    /**
     * True means the next tap on the eye icon masks the text and shows the hide icon; false means
     * the next tap unmasks it.
     */
    private var isShowOldPassword = true
    private var isShowNewPassword = true
    private var isShowCnfPassword = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before the listener and observer registrations below, which all
        // dereference it.
        changPasswordBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_chang_password)
        changPasswordBinding.changePassword.setOnClickListener(this)
        changPasswordBinding.back.setOnClickListener(this)
        showHidePassword()
        // The observer is tied to this activity's lifecycle, so responses are delivered only while
        // it is started.
        observeChangePasswordResponse()
    }

    /**
     * Only the change-password button and the back view are registered, so any other view falls
     * through and does nothing.
     */
    override fun onClick(view: View?) {
        if (view == changPasswordBinding.changePassword) {
            // validateField shows its own toast for the first failing check, so a false result
            // only needs to skip the request.
            if (validateField()) {
                // The coroutine runs on Dispatchers.Default, so the field reads, user-name lookup
                // and view model call happen off the main thread. It is cancelled if the activity
                // is destroyed.
                lifecycleScope.launch(Dispatchers.Default) {
                    // Validation looked at the untrimmed text, so a value that passed with
                    // surrounding spaces is sent without them.
                    val sNewPassword =
                        changPasswordBinding.textInputNewPassword.text.toString().trim()
                    val sOldPassword =
                        changPasswordBinding.textInputOldPassword.text.toString().trim()
                    val sUserName = dataStoreManager.getUserName(this@ChangePasswordActivity)
                    // The arguments are positional: new password, old password, user name, then
                    // the literal "Change".
                    updatePasswordRequest =
                        UpdatePasswordRequest(sNewPassword, sOldPassword, sUserName, "Change")
                    // The observer switches this back off on every response, success or error.
                    changPasswordBinding.isProgressBarEnable = true
                    changePasswordViewModel.updatePassword(updatePasswordRequest)
                }
            }
        } else if (view == changPasswordBinding.back) {
            finish()
        }
    }

    /**
     * Shows the server result to the user and, on success, clears the stored session and goes to
     * login.
     */
    private fun observeChangePasswordResponse() {
        changePasswordViewModel.response.observe(this) { eventTask ->
            changPasswordBinding.isProgressBarEnable = false
            // Only a Success for UPDATE_PASSWORD is acted on; other tasks are ignored, though the
            // progress bar is already hidden.
            if (eventTask is EventTask.Success) {
                when (eventTask.task) {
                    Task.UPDATE_PASSWORD -> {
                        // A payload of any other type throws ClassCastException here.
                        val response = eventTask.data as NewPasswordResponse
                        // The success flag picks the text: message on success, errorMessage on
                        // failure.
                        if (response.success) {
                            UITools.displayToast(
                                this,
                                this,
                                response.message,
                                "success"
                            )
                            // Clear the stored session before sending the user back to login
                            lifecycleScope.launch {
                                // edit is a suspending call, hence the coroutine. clear() removes
                                // every key in this DataStore, not just the login data.
                                this@ChangePasswordActivity.dataStore.edit {
                                    it.clear()
                                }
                                // finishAffinity closes this activity and those below it in the
                                // task before login is started.
                                finishAffinity()
                                UITools.switchActivity(this@ChangePasswordActivity, LoginActivity::class.java, true)
                            }
                        } else {
                            UITools.displayToast(
                                this,
                                this,
                                response.errorMessage,
                                "failure"
                            )
                        }
                    }

                    else -> Unit
                }
            } else if (eventTask is EventTask.Error) {
                // Connectivity is checked again at response time. When offline, the generic
                // connection warning replaces whatever message the error carried.
                if (!CheckInternetConnection.isInternetConnected(this)) {
                    UITools.displayToast(
                        this,
                        this,
                        getString(R.string.check_your_internet_connection),
                        "warning"
                    )
                    changPasswordBinding.isProgressBarEnable = false
                } else {
                    // A null message shows no toast, but the progress bar is still hidden.
                    val message = eventTask.message
                    if (message != null)
                    UITools.displayToast(
                        this,
                        this,
                        message,
                        "failure"
                    )
                    changPasswordBinding.isProgressBarEnable = false
                }
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure toasts and returns false. For example,
     * old "abc" with new and confirm both "Passw0rd!" passes the first five checks, then fails the
     * old-length check. No request is sent.
     */
    private fun validateField(): Boolean {
        if (changPasswordBinding.textInputOldPassword.text.toString().isEmpty()) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.please_enter_old_password),
                "failure"
            )
            return false
        } else if (changPasswordBinding.textInputNewPassword.text.toString().isEmpty()) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.please_enter_new_password),
                "failure"
            )
            return false
        } else if (!Utility.isValidPassword(changPasswordBinding.textInputNewPassword.text.toString())) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.pwd_validation_error_msg),
                "failure"
            )
            return false
        } else if (changPasswordBinding.textInputConfirmPassword.text.toString().isEmpty()) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.please_enter_confirm_password),
                "failure"
            )
            return false
        }

        else if (changPasswordBinding.textInputConfirmPassword.text.toString().length<8) {
            // Reached when the confirm field is 1 to 7 characters long, since empty was caught
            // just above.
            UITools.displayToast(
                this,
                this,
                getString(R.string.your_password_must_contain_at_least_8_characters),
                "failure"
            )
            return false
        }else if (changPasswordBinding.textInputOldPassword.text.toString().length<8) {
            UITools.displayToast(
                this,
                this,
                "Old password does not match, please check and try again.",
                "failure"
            )
            return false
        }

        else if (changPasswordBinding.textInputNewPassword.text.toString() != changPasswordBinding.textInputConfirmPassword.text.toString()) {
            // The comparison is exact and case-sensitive, on untrimmed text.
            UITools.displayToast(
                this,
                this,
                getString(R.string.password_should_be_same),
                "failure"
            )
            return false
        } else if (!CheckInternetConnection.isInternetConnected(this)) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.check_your_internet_connection),
                "warning"
            )
            return false
        }else if (changPasswordBinding.textInputNewPassword.text.toString() == changPasswordBinding.textInputOldPassword.text.toString()) {
            UITools.displayToast(
                this,
                this,
                "Old password and new password can not be same.",
                "failure"
            )
            return false
        }else if (CheckInternetConnection.isConnectedToWiFi(this) && Utility.getDVRConnectionStatus(this)) {
            UITools.displayToast(
                this,
                this,
                getString(R.string.connect_to_avaliable_internet),
                "warning"
            )
            return false
        } else {
            return true
        }
    }

    // Toggles password visibility when the eye icon at the end of a field is tapped
    private fun showHidePassword() {
        // Each of the three fields gets the same listener logic with its own flag.
        changPasswordBinding.textInputOldPassword.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables index 2 is the end (right) drawable, so the layout must set
                // one or this throws. With right 1000 and a 48-wide icon, taps at rawX 952 or more
                // toggle.
                if (event.rawX >= changPasswordBinding.textInputOldPassword.right - changPasswordBinding.textInputOldPassword.compoundDrawables[2].bounds.width()) {
                    if (isShowOldPassword) {
                        // A PasswordTransformationMethod masks the text; setting the method to
                        // null shows it plain.
                        changPasswordBinding.textInputOldPassword.transformationMethod = PasswordTransformationMethod()
                        changPasswordBinding.textInputOldPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide_eye_icon, 0)
                        isShowOldPassword = false
                    } else {
                        changPasswordBinding.textInputOldPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show_eye_icon, 0)
                        changPasswordBinding.textInputOldPassword.transformationMethod = null
                        isShowOldPassword = true
                    }
                    // Returning true consumes the ACTION_UP, so the field's own touch handling
                    // does not run for an icon tap.
                    return@setOnTouchListener true
                }
            }
            // Every other event, including ACTION_DOWN, is left to the EditText's normal handling.
            false
        }
        // Same toggle for the new-password field, driven by isShowNewPassword.
        changPasswordBinding.textInputNewPassword.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.rawX >= changPasswordBinding.textInputNewPassword.right - changPasswordBinding.textInputNewPassword.compoundDrawables[2].bounds.width()) {
                    if (isShowNewPassword) {
                        changPasswordBinding.textInputNewPassword.transformationMethod = PasswordTransformationMethod()
                        changPasswordBinding.textInputNewPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide_eye_icon, 0)
                        isShowNewPassword = false
                    } else {
                        changPasswordBinding.textInputNewPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show_eye_icon, 0)
                        changPasswordBinding.textInputNewPassword.transformationMethod = null
                        isShowNewPassword = true
                    }
                    return@setOnTouchListener true
                }
            }
            false
        }
        // Same toggle for the confirm field, driven by isShowCnfPassword.
        changPasswordBinding.textInputConfirmPassword.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.rawX >= changPasswordBinding.textInputConfirmPassword.right - changPasswordBinding.textInputConfirmPassword.compoundDrawables[2].bounds.width()) {
                    if (isShowCnfPassword) {
                        changPasswordBinding.textInputConfirmPassword.transformationMethod = PasswordTransformationMethod()
                        changPasswordBinding.textInputConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide_eye_icon, 0)
                        isShowCnfPassword = false
                    } else {
                        changPasswordBinding.textInputConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show_eye_icon, 0)
                        changPasswordBinding.textInputConfirmPassword.transformationMethod = null
                        isShowCnfPassword = true
                    }
                    return@setOnTouchListener true
                }
            }
            false
        }
    }
}
