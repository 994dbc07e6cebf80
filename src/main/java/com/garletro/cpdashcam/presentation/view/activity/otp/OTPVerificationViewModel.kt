/*
 * Runs sign-up, forgot-password and OTP verification requests through the repository and publishes
 * each emitted EventTask to observers. Each public method launches a coroutine in viewModelScope
 * that collects one repository flow and writes every emission into the same LiveData, so results
 * from different requests share a single stream. The job field is reassigned on each launch.
 */
package com.garletro.cpdashcam.presentation.view.activity.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garletro.cpdashcam.data.forgot_password.ForgotPasswordRequest
import com.garletro.cpdashcam.data.repository.OTPRepository
import com.garletro.cpdashcam.data.signup.otp.VerifySignUpOTPRequest
import com.garletro.cpdashcam.data.signup.request.SignUpRequest
import com.garletro.cpdashcam.data.utils.constants.EventTask

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OTPVerificationViewModel @Inject constructor(
    private val otpRepository: OTPRepository
) : ViewModel() {

    /**
     * Holds only the most recently launched coroutine, because each request method overwrites it.
     */
    private var job: Job? = null

    private val _response = MutableLiveData<EventTask<*>>()
    /**
     * Read-only view of _response, so observers cannot post values themselves.
     */
    val response : LiveData<EventTask<*>>
        get() = _response


    fun verifySignUpOTP(verifySignUpOTPRequest : VerifySignUpOTPRequest) {

        job = viewModelScope.launch {
          otpRepository.verifySignUpOTP(verifySignUpOTPRequest).collect{
              // Assigning value directly works because viewModelScope runs on the main dispatcher.
              _response.value = it
          }
        }


    }

    fun verifyForgotPassword(verifySignUpOTPRequest: VerifySignUpOTPRequest){
        job = viewModelScope.launch {
            otpRepository.verifyForgotPasswordOTP(verifySignUpOTPRequest).collect{
                _response.value = it
            }
        }
    }

    fun forgotPassword(forgotPasswordRequest : ForgotPasswordRequest) {

        job = viewModelScope.launch {
            otpRepository.forgotPassword(forgotPasswordRequest).collect{
               _response.value = it
            }
        }
    }
    fun userSignUp(signRequestBody : SignUpRequest){

        job = viewModelScope.launch {
            otpRepository.userSignUp(signRequestBody).collect{
                _response.value = it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels only the coroutine referenced by job, which is the latest one launched.
        job?.cancel()
    }



}
