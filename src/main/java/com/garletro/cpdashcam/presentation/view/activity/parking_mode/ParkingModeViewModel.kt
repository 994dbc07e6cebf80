/*
 * Sends parking-mode and time-lapse settings through the repository and reports the results to the
 * screen. Each public method launches a coroutine in viewModelScope that collects one repository
 * flow and writes every EventTask into the shared response LiveData. An observer therefore sees
 * emissions from all calls in arrival order, interleaved if calls overlap. No Job is kept, so
 * these coroutines end only when the scope is cleared.
 */
package com.garletro.cpdashcam.presentation.view.activity.parking_mode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garletro.cpdashcam.data.repository.ParkingModeRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ParkingModeViewModel @Inject constructor(
    private val parkingModeRepository: ParkingModeRepository
) : ViewModel() {

    /**
     * Assigning value needs the main thread, which viewModelScope's dispatcher provides to these
     * collectors.
     */
    private val _response = MutableLiveData<EventTask<*>>()

    /**
     * These variables exposes data
     */
    val response: LiveData<EventTask<*>>
        get() = _response

    fun parkingModeRecording(property: String, value: String) {
        viewModelScope.launch {
            parkingModeRepository.parkingRecording(property, value).collect {
                _response.value = it
            }
        }
    }

    fun timeLapseRecording(property: String, value: String) {
        viewModelScope.launch {
            parkingModeRepository.timeLapseRecording(property, value).collect {
                _response.value = it
            }
        }
    }

    /**
     * Unlike the other methods, this takes no arguments, and its results arrive on the same
     * response stream.
     */
    fun getAllProperty() {
        viewModelScope.launch {
            parkingModeRepository.getAllProperty().collect {
                _response.value = it
            }
        }
    }

    fun changeTimeLapseSpeed(property: String, value: String) {
        viewModelScope.launch {
            parkingModeRepository.changeTimeLapseSpeed(property, value).collect {
                _response.value = it
            }
        }
    }
}
