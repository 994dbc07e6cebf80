/*
 * Forwards device-screen actions to DeviceListRepository and republishes whatever each returned
 * flow emits through one LiveData. Every public method launches its own coroutine in
 * viewModelScope, collects the repository flow and writes each EventTask into the same _response.
 * The observer therefore tells results apart by the EventTask itself, not by which call produced
 * it. Each collection runs until its flow completes or the ViewModel is cleared, which cancels
 * viewModelScope. Calls can overlap, so emissions from different requests may interleave.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garletro.cpdashcam.data.remove_device.RemoveDeviceRequest
import com.garletro.cpdashcam.data.repository.DeviceListRepository
import com.garletro.cpdashcam.data.update_device.UpdateDeviceRequest
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.nova.NovaManager
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * DeviceFragmentViewModel: contains business logic for device fragment
 */
class DeviceFragmentViewModel @Inject constructor(private val deviceListRepository: DeviceListRepository) :
    ViewModel() {
    /**
     * Shared by all requests. setValue delivers each emission to active observers, while an
     * observer that becomes active later receives only the most recent value.
     */
    private val _response = MutableLiveData<EventTask<*>>()
    val response: LiveData<EventTask<*>>
        get() = _response


    fun getAllProperty() {
        viewModelScope.launch {
            deviceListRepository.getAllProperty().collect {
                // Assigning value directly is allowed here because viewModelScope runs on the main
                // dispatcher.
                _response.value = it
            }
        }
    }

    fun getAllMappedDevice(userId: Int) {
        viewModelScope.launch {
            deviceListRepository.getAllMappedDevice(userId).collect {
                _response.value = it
            }
        }
    }

    fun removeMappedDevice(removeDeviceRequest: RemoveDeviceRequest) {
        viewModelScope.launch {
            deviceListRepository.removeMappedDevice(removeDeviceRequest).collect {
                _response.value = it
            }
        }
    }

    fun updateMappedDevice(updateDeviceRequest: UpdateDeviceRequest) {
        viewModelScope.launch {
            deviceListRepository.updateMappedDevice(updateDeviceRequest)
                .collect {
                    _response.value = it
                }
        }

    }

    fun syncTime(currentDateAndTime: String) {
        viewModelScope.launch {
            // Only this flow has a catch. An upstream failure is printed with its cause, and
            // collection then ends without posting anything to response.
            deviceListRepository.syncTime(currentDateAndTime)
                .catch { e -> println("Error is : ${e.cause}") }
                .collect {
                    _response.value = it
                }
        }
    }
    fun getNovaTekDashCamInfo(){
        viewModelScope.launch {
            // The manager comes from the shared DashCamManagerUtil factory for the given type
            // string and is passed to the repository to fetch the device MAC details.
            val dashCamManager =
                DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
            deviceListRepository.getM580DeviceMacDetails(dashCamManager).collect {
                _response.value = it
            }
        }
    }

    fun getF12F32SystemInfo() {
        viewModelScope.launch {
            deviceListRepository.getF12F32SystemInfo().collect {
                _response.value = it
            }
        }
    }

    fun f12F32StartRecording() {
        viewModelScope.launch {
            deviceListRepository.f12F32StartRecording().collect {
                _response.value = it
            }
        }
    }

    fun f12F32topRecording() {
        viewModelScope.launch {
            deviceListRepository.f12F32topRecording().collect {
                _response.value = it
            }
        }
    }

    fun getF12F32CurrentModeStatus() {
        viewModelScope.launch {
            deviceListRepository.getF12F32CurrentModeStatus().collect {
                _response.value = it
            }
        }
    }

    fun exitF12F32Playback() {
        viewModelScope.launch {
            deviceListRepository.exitF12F32Playback().collect {
                _response.value = it
            }
        }
    }

    fun getF12F32PlaybackFiles(timeSlot: String) {
        viewModelScope.launch {
            deviceListRepository.getF12F32PlaybackFiles(timeSlot).collect {
                _response.value = it
            }
        }
    }

    /**
     * Date and time are synced by separate repository calls, and each posts its own result to
     * response.
     */
    fun syncF12F32Date(currentDate: String){
        viewModelScope.launch {
            deviceListRepository.syncF12F32Date(currentDate).collect {
                _response.value = it
            }
        }
    }

    fun syncF12F32Time(currentTime: String){
        viewModelScope.launch {
            deviceListRepository.syncF12F32Time(currentTime).collect {
                _response.value = it
            }
        }
    }
}
