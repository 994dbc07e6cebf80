/*
 * Forwards each dashcam playback request to PlayBackRepository and republishes whatever its flows
 * emit through one LiveData. Every method launches a coroutine in viewModelScope, collects the
 * repository flow and sets each emitted EventTask on _response, so every operation shares a single
 * stream and observers must tell results apart by the EventTask itself. Only the first six request
 * methods store their coroutine in job; onCleared cancels that one.
 */
package com.garletro.cpdashcam.presentation.view.fragment.playback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garletro.cpdashcam.data.repository.PlayBackRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class PlayBackViewModel @Inject constructor(private val playBackRepository: PlayBackRepository) :
    ViewModel() {
    /**
     * Holds only the most recently launched tracked coroutine; each new call overwrites it without
     * cancelling the previous one, so several requests can run at once.
     */
    private var job: Job? = null
    /**
     * LiveData keeps only the latest value, so an observer that becomes active later sees just the
     * last EventTask from whichever operation emitted last.
     */
    private val _response = MutableLiveData<EventTask<*>>()
    val response: LiveData<EventTask<*>> = _response

    fun getPlaybackFiles(from: Int, count: Int) {
        // viewModelScope runs on the main dispatcher, which lets the collect block assign value
        // directly instead of posting.
        job = viewModelScope.launch {
            playBackRepository.getAllFiles(from, count)
                .catch { e ->
                    println("Error is : " + e.cause)
                }
                .collect {
                    _response.value = it
                }

        }
    }

    fun enterPlayBack() {
        // Unlike getPlaybackFiles, this flow has no catch, so any exception from the repository
        // reaches the coroutine scope.
        job = viewModelScope.launch {
            playBackRepository.enterPlayBack().collect {
                _response.value = it
            }
        }
    }

    fun deleteVideoFile(fileName: String) {
        job = viewModelScope.launch {
            playBackRepository.deleteVideoFile(fileName).collect {
                _response.value = it
            }
        }
    }

    fun downloadVideoFile(downloadableFileName: String) {
        job = viewModelScope.launch {
            playBackRepository.downloadVideoFile(downloadableFileName).collect {
                _response.value = it
            }
        }
    }

    fun downloadGPSData() {
        job = viewModelScope.launch {
            playBackRepository.downloadGPSData()
                .catch { e ->
                    println("Error is : " + e.cause)
                }
                .collect {
                    _response.value = it
                }
        }
    }

    fun getAllProperty() {
        job = viewModelScope.launch {
            playBackRepository.getAllProperty().collect {
                _response.value = it
            }
        }
    }

    fun exitPlayBack() {
        // Not assigned to job, like every method below this one, so onCleared does not cancel it
        // by hand; clearing the ViewModel still cancels viewModelScope.
        viewModelScope.launch {
            playBackRepository.exitPlayBack()
                .catch { e ->
                    println("Error is : " + e.cause)
                }
                .collect {
                    _response.value = it
                }
        }
    }

    fun getF12F32SystemInfo() {
        viewModelScope.launch {
            playBackRepository.getF12F32SystemInfo()
                .collect {
                    _response.value = it
                }

        }
    }

    fun getRecordingStopped() {
        viewModelScope.launch {
            playBackRepository.f12F32topRecording().collect {
                _response.value = it
            }
        }
    }

    fun enterF12F32Playback() {
        viewModelScope.launch {
            playBackRepository.enterF12F32Playback().collect {
                _response.value = it
            }

        }
    }

    fun exitF12F32Playback() {
        viewModelScope.launch {
            playBackRepository.exitF12F32Playback().collect {
                _response.value = it
            }

        }
    }

    fun getF12F32PlaybackFiles(timeSlot: String) {
        viewModelScope.launch {
            playBackRepository.getF12F32PlaybackFiles(timeSlot).collect {
                _response.value = it
            }
        }
    }

    fun getF12F32GPSData(fileName: String) {
        viewModelScope.launch {
            playBackRepository.getF12F32GPSData(fileName).collect {
                _response.value = it
            }
        }
    }

    fun getF12F32AllMenu() {
        viewModelScope.launch {
            playBackRepository.getF12F32AllMenu().collect {
                _response.value = it
            }
        }
    }


    fun getCurrentStatusSettingsData() {
        viewModelScope.launch {
            playBackRepository.getCurrentSettingsStatusData()
                .collect {
                    _response.value = it
                }
        }
    }

    fun getF12F32RearCamConnectStatus() {
        viewModelScope.launch {
            playBackRepository.getF12F32RearCamConnectStatus()
                .collect {
                    _response.value = it
                }
        }
    }

    fun f12F32StartRecording() {
        viewModelScope.launch {
            playBackRepository.f12F32StartRecording().collect {
                _response.value = it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels only the last tracked coroutine; viewModelScope itself is cancelled by the
        // framework when the ViewModel is cleared.
        job?.cancel()
    }
}
