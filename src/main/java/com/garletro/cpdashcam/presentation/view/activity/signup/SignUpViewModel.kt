/*
 * Sends a sign-up request through the repository and exposes each EventTask the returned flow
 * emits as LiveData for the sign-up screen to observe. userSignUp launches the collection in
 * viewModelScope and keeps its Job, which onCleared cancels when the ViewModel is destroyed.
 */
package com.garletro.cpdashcam.presentation.view.activity.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garletro.cpdashcam.data.repository.SingUpRepository
import com.garletro.cpdashcam.data.signup.request.SignUpRequest
import com.garletro.cpdashcam.data.utils.constants.EventTask
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SignUpViewModel @Inject constructor(private val signUpRepository: SingUpRepository) :
    ViewModel() {
    private var job: Job? = null
    private val _response = MutableLiveData<EventTask<*>>()
    val response: LiveData<EventTask<*>> = _response
    fun userSignUp(signRequestBody: SignUpRequest) {
        job = viewModelScope.launch {
            signUpRepository.userSignUp(signRequestBody).collect {
                // Uses setValue, which needs the main thread; viewModelScope's default dispatcher
                // provides it, so each emitted state reaches active observers in order.
                _response.value = it
            }
        }
    }



    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
