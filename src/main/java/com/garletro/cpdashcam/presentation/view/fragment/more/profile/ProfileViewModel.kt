/*
 * Lets profile screens update email, mobile number and name, verify an update OTP, load user
 * details, and request and verify account deletion, each through ProfileRepository. Every public
 * method starts a coroutine in viewModelScope and collects the repository's flow. Every event from
 * every method goes to the single response LiveData, so an observer tells results apart by the
 * EventTask it receives.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garletro.cpdashcam.data.account_delete.DeleteAccountOTPRequest
import com.garletro.cpdashcam.data.account_delete.DeleteAccountOTPVerifyRequest
import com.garletro.cpdashcam.data.repository.ProfileRepository
import com.garletro.cpdashcam.data.update_profile.UpdateEmailRequest
import com.garletro.cpdashcam.data.update_profile.UpdateNameRequest
import com.garletro.cpdashcam.data.update_profile.VerifyUpdateOTPRequest
import com.garletro.cpdashcam.data.utils.constants.EventTask

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    /**
     * Only this class writes here, and every method writes to it. setValue is legal because
     * viewModelScope runs on the main thread and collect's lambda runs in that coroutine.
     * Observers only see the latest value.
     */
    private val _response = MutableLiveData<EventTask<*>>()
    val response: LiveData<EventTask<*>> get() = _response
    /**
     * Each call replaces this reference without cancelling the earlier coroutine. Earlier
     * collections keep running, so events from several calls can arrive interleaved.
     */
    private var job: Job? = null

    fun updateEmail(updateEmailRequest: UpdateEmailRequest) {
        job = viewModelScope.launch {
            // Collection runs until the flow completes or the ViewModel is cleared.
            profileRepository.updateEmail(updateEmailRequest).collect { event ->
                _response.value = event
            }
        }
    }

    fun updateMobileNo(updateMobileRequest: UpdateEmailRequest) {
        job = viewModelScope.launch {
            profileRepository.updateMobile(updateMobileRequest).collect { event ->
                _response.value = event
            }
        }
    }

    fun verifyUpdateOTP(verifyUpdateOTPRequest: VerifyUpdateOTPRequest) {
        job = viewModelScope.launch {
            profileRepository.verifyUpdateOTP(verifyUpdateOTPRequest).collect { event ->
                _response.value = event
            }
        }
    }

    fun updateName(updateNameRequest: UpdateNameRequest) {
        job = viewModelScope.launch {
            profileRepository.updateName(updateNameRequest).collect { event ->
                _response.value = event
            }
        }
    }

    fun getUserDetails(userId: Int) {
        job = viewModelScope.launch {
            profileRepository.getUserDetails(userId).collect { event ->
                _response.value = event
            }
        }
    }

    fun sendDeleteAccountRequest(deleteAccountRequest: DeleteAccountOTPRequest) {
        job = viewModelScope.launch {
            profileRepository.sendDeleteAccountRequest(deleteAccountRequest).collect { event ->
                _response.value = event
            }
        }
    }

    fun sendVerifyDeleteAccountRequest(deleteAccountOtpVerifyRequest: DeleteAccountOTPVerifyRequest) {
        job = viewModelScope.launch {
            // Deletion uses two steps: sendDeleteAccountRequest first, then this call.
            profileRepository.sendVerifyDeleteAccountRequest(deleteAccountOtpVerifyRequest)
                .collect { event ->
                    _response.value = event
                }
        }
    }
}
