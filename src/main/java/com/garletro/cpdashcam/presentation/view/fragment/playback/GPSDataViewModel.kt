/*
 * Exposes the result of the repository's earlier-GPS-data download as EventTask-wrapped LiveData.
 * Each call to downloadEarlierGPSData starts a collection in viewModelScope, which is cancelled
 * when the ViewModel is cleared. Every emitted Response replaces the LiveData value.
 */
package com.garletro.cpdashcam.presentation.view.fragment.playback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garletro.cpdashcam.data.repository.PlayBackRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import retrofit2.Response

class GPSDataViewModel @Inject constructor(private val playBackRepository: PlayBackRepository) :
    ViewModel(){
        private val _response = MutableLiveData<EventTask<Response<String>>>()
        val response: LiveData<EventTask<Response<String>>> get() = _response


        fun downloadEarlierGPSData() {
            viewModelScope.launch {
                // A failure is printed and ends the collection, and the last value stays in place.
                // Printing e.cause can show null when the exception has no cause.
                playBackRepository.downloadEarlierGPSData().catch { e->
                    println("Error is : ${e.cause}")
                }.collect{ response ->
                    _response.value = response
                }
            }
        }
}
