/*
 * Exposes device-setup requests to the UI. Each fetch method launches a coroutine that collects a
 * repository flow and pushes every emitted EventTask into one shared LiveData, so observers tell
 * results apart by the event itself. Two repositories feed it: a general one and an F12/F32 one.
 * Separately, getX21Connect runs a background polling loop against the camera library and keeps
 * the public isConnected flag updated.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garletro.cpdashcam.data.add_device.AddDeviceRequest
import com.garletro.cpdashcam.data.repository.AddDeviceRepository
import com.garletro.cpdashcam.data.repository_f12f32.F12F32AddDeviceRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask

import tortenia.com.GPCamLib.CamWrapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AddDeviceViewModel @Inject constructor(
    private val addDeviceRepository: AddDeviceRepository,
    private val f12F32AddDeviceRepository: F12F32AddDeviceRepository
) : ViewModel() {


    /**
     * All fetch methods write here, so a later emission from one request replaces the last value
     * from another.
     */
    private val _response: MutableLiveData<EventTask<*>> = MutableLiveData()
    val response: LiveData<EventTask<*>>
        get() = _response
    /**
     * Only the coroutine from getDeviceList is kept here, so onCleared cancels only that one
     * explicitly.
     */
    private var job: Job? = null
    var isConnected = false

    fun getDeviceList() {
        job = viewModelScope.launch {
            addDeviceRepository.getAllDeviceList().collect {
                // Assigning value needs the main thread; viewModelScope.launch with no dispatcher
                // argument runs there.
                _response.value = it
            }
        }
    }

    fun getAllProperty() {
        viewModelScope.launch {
            addDeviceRepository.getAllProperty().collect {
                _response.value = it
            }
        }
    }

    fun addMappedDevice(addDeviceRequest: AddDeviceRequest) {
        viewModelScope.launch {
            addDeviceRepository.addMappedDevice(addDeviceRequest).collect {
                _response.value = it
            }
        }
    }

    fun getAllMappedDevice(userId: Int) {
        viewModelScope.launch {
            addDeviceRepository.getAllMappedDevice(userId).collect {
                _response.value = it
            }
        }
    }

    fun getF12F32SystemInfo() {
        viewModelScope.launch {
            f12F32AddDeviceRepository.getF12F32SystemInfo().collect {
                _response.value = it
            }
        }
    }

    fun getF12F32VersionModal() {
        viewModelScope.launch {
            f12F32AddDeviceRepository.getF12F32VersionModal().collect {
                _response.value = it
            }
        }
    }

    // Polls the camera connection every 2 seconds; disconnects once the retry budget runs out.
    fun getX21Connect() {
        // Only status 3 and status 10 replies use up this count. With 2-second pauses, twenty such
        // replies span at least 38 seconds before the disconnect.
        var i32RetryCount = 20
        // Runs on the IO dispatcher, so the blocking camera calls stay off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                // A connect attempt is made on a pass only while no connection is recorded.
                if (!isConnected) {
                    if (CamWrapper.getInstance().SMCamConnectToDevice(
                            CamWrapper.COMMAND_URL,
                            8081
                        ) == 0
                    ) {
                        // The status is read only after the connect call returns 0.
                        val iReturn = CamWrapper.getInstance().SMCamGetStatus()
                        when (iReturn) {
                            0 -> {
                                isConnected = false
                            }

                            1 -> {
                                isConnected = false
                            }

                            // Status 2 is the only reply that marks the device as connected.
                            2 -> {
                                isConnected = true
                            }

                            3 -> {
                                isConnected = false
                                if (--i32RetryCount == 0) CamWrapper.getInstance()
                                    .SMCamDisconnect()
                            }

                            10 -> {
                                isConnected = false
                                if (--i32RetryCount == 0) CamWrapper.getInstance()
                                    .SMCamDisconnect()
                            }
                        }
                    }
                } else {
                    // Once connected, the loop keeps running and only reasserts the flag every 2
                    // seconds.
                    isConnected = true
                }
                delay(2000)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the device-list collection when the ViewModel is destroyed.
        job?.cancel()
    }

}
