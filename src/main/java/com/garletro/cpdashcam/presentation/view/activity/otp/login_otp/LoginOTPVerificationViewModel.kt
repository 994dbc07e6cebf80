/*
 * Drives the login one-time-password screen: sendLoginOTP and verifyLoginOTP each launch a
 * coroutine in viewModelScope that collects the repository's flow and writes every EventTask into
 * the single response LiveData. Both calls share that one stream, so observers tell results apart
 * by the event itself.
 */
package com.garletro.cpdashcam.presentation.view.activity.otp.login_otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garletro.cpdashcam.data.login.LoginRequest
import com.garletro.cpdashcam.data.login.otp.LoginOTPRequest
import com.garletro.cpdashcam.data.repository.OTPRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoginOTPVerificationViewModel @Inject constructor(private val otpRepository: OTPRepository) :
    ViewModel() {

    /**
     * Only the most recently launched coroutine is kept here; each call replaces the earlier
     * reference.
     */
    private var job: Job? = null
    private val _response = MutableLiveData<EventTask<*>>()

    /**
     * These variables exposes data
     */
    val response: LiveData<EventTask<*>>
        get() = _response

    fun verifyLoginOTP(loginOTPRequest: LoginOTPRequest) {
        job = viewModelScope.launch {
            otpRepository.verifyLoginOTP(loginOTPRequest).collect {
                _response.value = it
            }
        }
    }

    fun sendLoginOTP(loginRequest: LoginRequest) {
        job = viewModelScope.launch {
            otpRepository.sendLoginOTP(loginRequest).collect {
                _response.value = it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
