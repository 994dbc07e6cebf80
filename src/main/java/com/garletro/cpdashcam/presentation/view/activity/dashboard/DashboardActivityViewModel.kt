/*
 * Runs dashboard requests from two repositories in viewModelScope and forwards every EventTask
 * that each returned flow emits into one shared LiveData. Each public method starts its own
 * coroutine, so calling one twice collects two flows at once. Collection stops when the ViewModel
 * is cleared.
 */
package com.garletro.cpdashcam.presentation.view.activity.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garletro.cpdashcam.data.repository.DeviceListRepository
import com.garletro.cpdashcam.data.repository.LiveScreenRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask

import javax.inject.Inject

import kotlinx.coroutines.launch

class DashboardActivityViewModel @Inject constructor(
    private val liveScreenRepository: LiveScreenRepository,
    private val deviceListRepository: DeviceListRepository
) : ViewModel() {

    /**
     * All four requests share this LiveData, so observers see only the newest emission from
     * whichever flow emitted last.
     */
    private val _response = MutableLiveData<EventTask<*>>()
    val response: LiveData<EventTask<*>>
        get() = _response

    fun getF12F32SDStatus(){
        viewModelScope.launch {
            liveScreenRepository.getF12F32SDStatus().collect {
                // Assigning value is allowed here because viewModelScope runs on the main
                // dispatcher.
                _response.value = it
            }
        }
    }

    fun getF12F32CurrentModeStatus(){
        viewModelScope.launch {
            liveScreenRepository.getF12F32CurrentModeStatus().collect {
                _response.value = it
            }
        }
    }

    fun f12F32topRecording(){
        viewModelScope.launch {
            liveScreenRepository.f12F32topRecording().collect {
                _response.value = it
            }
        }
    }

    fun getKeyFromServer(userId:String){
        viewModelScope.launch {
            deviceListRepository.getKeyFromServer(userId).collect {
                _response.value = it
            }
        }
    }
}
