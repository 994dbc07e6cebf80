/*
 * Fetches the country list from the sign-up repository and republishes each EventTask the returned
 * flow emits through a LiveData that the screen observes. getCountryList starts the collection in
 * viewModelScope and keeps its Job, which onCleared cancels.
 */
package com.garletro.cpdashcam.presentation.view.activity.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garletro.cpdashcam.data.repository.SingUpRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CountryViewModel @Inject constructor(private val signUpRepository: SingUpRepository) :
    ViewModel() {
    private var job: Job? = null
    private val _response = MutableLiveData<EventTask<*>>()
    val response: LiveData<EventTask<*>> = _response
    fun getCountryList() {
        job = viewModelScope.launch {
            signUpRepository.getCountryList().collect {
                // Uses setValue, which needs the main thread; viewModelScope's default dispatcher
                // provides it.
                _response.value = it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
