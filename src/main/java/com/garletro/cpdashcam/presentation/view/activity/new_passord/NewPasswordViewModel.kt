/*
 * Runs password requests through the repository and republishes each emitted EventTask on a single
 * LiveData the view observes. Both request methods share that LiveData, so observers cannot tell
 * which call an event came from.
 */
package com.garletro.cpdashcam.presentation.view.activity.new_passord

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garletro.cpdashcam.data.new_password.NewPasswordRequest
import com.garletro.cpdashcam.data.repository.NewPasswordRepository
import com.garletro.cpdashcam.data.update_password.UpdatePasswordRequest
import com.garletro.cpdashcam.data.utils.constants.EventTask

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewPasswordViewModel @Inject constructor(private val newPasswordRepository: NewPasswordRepository) :
    ViewModel() {
    /**
     * Holds only the most recently launched collection; each request call replaces it.
     */
    private var job: Job? = null
    private val _response: MutableLiveData<EventTask<*>> = MutableLiveData()
    val response: LiveData<EventTask<*>>
        get() = _response

    fun setNewPassword(newPasswordRequest: NewPasswordRequest) {
        job = viewModelScope.launch {
            newPasswordRepository.setNewPassword(newPasswordRequest).collect {
                // Setting value directly works because viewModelScope runs on the main dispatcher
                // by default.
                _response.value = it
            }
        }
    }

    fun updatePassword(updatePasswordRequest: UpdatePasswordRequest) {
        job = viewModelScope.launch {
            newPasswordRepository.updatePassword(updatePasswordRequest).collect {
                _response.value = it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the tracked collection when the ViewModel is destroyed.
        job?.cancel()
    }
}
