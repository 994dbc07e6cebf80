/*
 * Runs login requests and exposes their results to the screen. Each public call launches a
 * coroutine in viewModelScope that collects the repository's flow and writes every emitted
 * EventTask into one shared LiveData. Because the OTP and password paths feed the same LiveData,
 * an observer sees whichever call emitted last.
 */
package com.garletro.cpdashcam.presentation.view.activity.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garletro.cpdashcam.data.login.LoginRequest
import com.garletro.cpdashcam.data.login.login_with_password.LoginWithPasswordRequest
import com.garletro.cpdashcam.data.repository.LoginRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(private val loginRepository: LoginRepository) :
    ViewModel() {
    /**
     * Holds only the most recently launched collection. A new call overwrites this reference
     * without cancelling the earlier coroutine, which can keep emitting.
     */
    private var job: Job? = null


    private val _response = MutableLiveData<EventTask<*>>()
    val response: LiveData<EventTask<*>>
        get() = _response



    fun sendLoginOTP(loginRequest: LoginRequest) {

        job = viewModelScope.launch {
            loginRepository.sendLoginOTP(loginRequest).collect {
                // Assigning value directly requires the main thread, which viewModelScope's
                // default dispatcher provides.
                _response.value = it
            }
        }

    }
    fun loginWithPassword(loginWithPasswordRequest: LoginWithPasswordRequest) {

        job = viewModelScope.launch {
            loginRepository.loginWithPassword(loginWithPasswordRequest).collect {
                _response.value = it
            }
        }

    }


    override fun onCleared() {
        super.onCleared()
        // Cancels the last launched collection; viewModelScope is itself cancelled when the
        // ViewModel is cleared.
        job?.cancel()
    }

}
