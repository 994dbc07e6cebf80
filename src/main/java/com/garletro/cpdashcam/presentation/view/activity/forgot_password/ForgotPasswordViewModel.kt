/*
 * Sends a forgot-password request through LoginRepository and republishes every EventTask the
 * returned flow emits on a LiveData that the screen observes. forgotPassword starts the collection
 * in viewModelScope, and onCleared cancels the stored job.
 */
package com.garletro.cpdashcam.presentation.view.activity.forgot_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garletro.cpdashcam.data.forgot_password.ForgotPasswordRequest
import com.garletro.cpdashcam.data.repository.LoginRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ForgotPasswordViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : ViewModel() {

    /**
     * Holds the running collection so onCleared can stop it; it stays null until forgotPassword is
     * first called.
     */
    private var job: Job? = null

    internal val _response: MutableLiveData<EventTask<*>> = MutableLiveData()
    val response: LiveData<EventTask<*>> get() = _response

    fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest){
        job = viewModelScope.launch {
            loginRepository.forgotPassword(forgotPasswordRequest).collect {
                // Setting value needs the main thread, which viewModelScope provides.
                _response.value = it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
