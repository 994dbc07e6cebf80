/*
 * Sends a password update through the repository and republishes each EventTask the repository
 * emits on the read-only response LiveData. Callers invoke updatePassword, then observe response
 * to see every emitted state in order.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.change_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garletro.cpdashcam.data.repository.NewPasswordRepository
import com.garletro.cpdashcam.data.update_password.UpdatePasswordRequest
import com.garletro.cpdashcam.data.utils.constants.EventTask

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChangePasswordViewModel @Inject constructor(private val newPasswordRepository: NewPasswordRepository) :
    ViewModel() {
    private var job: Job? = null
    private val _response = MutableLiveData<EventTask<*>>()
    val response: LiveData<EventTask<*>>
        get() = _response


    /**
     * Runs in viewModelScope, whose main dispatcher lets value be set directly; job keeps only the
     * most recent launch.
     */
    fun updatePassword(updatePasswordRequest: UpdatePasswordRequest) {
        job = viewModelScope.launch {
            newPasswordRepository.updatePassword(updatePasswordRequest).collect {
                _response.value = it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
