/*
 * Exposes dashcam live-screen commands to the UI by turning repository flows into LiveData. Each
 * command method launches a coroutine in viewModelScope, collects the flow it gets from the
 * repository, and posts every emitted EventTask to a LiveData. Most results, from every command,
 * share the one response stream, so observers must tell them apart by the EventTask itself. Only
 * the PIP-style and rear-camera-status reads post to responseChannel, and the map location has its
 * own LiveData. The collections are cancelled when the ViewModel is cleared.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garletro.cpdashcam.data.managers.DeviceManager
import com.garletro.cpdashcam.data.repository.LiveScreenRepository
import com.garletro.cpdashcam.data.repository_f12f32.F12F32SettingsRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The repositories and the DeviceManager are supplied through javax.inject constructor injection,
 * and every command in this class reads from or writes through them.
 */
class LiveFragmentViewModel @Inject constructor(
    private val liveScreenRepository: LiveScreenRepository,
    private val deviceManager: DeviceManager,
    private val f12f32SettingsRepository: F12F32SettingsRepository
) : ViewModel() {
    /**
     * This is internal, so code in the same module can post to it directly as well as through the
     * collectors below. Observers that are inactive only receive the latest value once they become
     * active again.
     */
    internal val _response = MutableLiveData<EventTask<*>>()
    val response: LiveData<EventTask<*>>
        get() = _response

    /**
     * This holds only the last location passed to loadLastLocation.
     */
    private val _mapResponse = MutableLiveData<LatLng>()
    val mapLoadResponse: LiveData<LatLng>
        get() = _mapResponse

    /**
     * The F12/F32 camera-switch reads (PIP style, rear camera status) have their own LiveData, so
     * heartbeats and other command results in response never replace them.
     */
    internal val _responseChannel = MutableLiveData<EventTask<*>>()
    val responseChannel: LiveData<EventTask<*>>
        get() = _responseChannel

    /**
     * The value is set inside viewModelScope, which runs on the main dispatcher, so the
     * main-thread-only setValue is valid even when this method is called from another thread.
     */
    fun loadLastLocation(latLog: LatLng) {
        viewModelScope.launch {
            _mapResponse.value = latLog
        }
    }

    fun getScreenCapture() {
        viewModelScope.launch {
            // Every call starts a new, independent collection. Two quick calls therefore run two
            // collections that both write to _response.
            liveScreenRepository.getScreenCapture().collect { _response.value = it }
        }
    }

    fun setAudioMuteUnMute(isMicMute: Boolean) {
        viewModelScope.launch {
            // This is the only mute call that passes deviceManager to the repository. The F12/F32
            // variant, setF12F32MicStatus, passes only the flag.
            liveScreenRepository.setAudioMuteUnMute(isMicMute, deviceManager)
                .collect { _response.value = it }
        }
    }

    fun setVideoPlayPaused(isVideoPlay: Boolean) {
        viewModelScope.launch {
            liveScreenRepository.setVideoPlayPaused(isVideoPlay, deviceManager)
                .collect { _response.value = it }
        }
    }

    /**
     * DeviceManager must already hold a device before this is called. If getDevice() returns null,
     * the !! throws a NullPointerException inside the launched coroutine.
     */
    fun getAudioRecordProperty() {
        viewModelScope.launch {
            // The property is read from deviceManager.getDevice() when this call runs, so a later
            // device change does not affect a request already made.
            liveScreenRepository.getAudioRecordProperty(deviceManager.getDevice()!!.recordSettingGetProperty)
                .collect { _response.value = it }
        }
    }


    fun getAllProperty() {
        viewModelScope.launch {
            liveScreenRepository.getAllProperty().collect { _response.value = it }
        }
    }

    fun getEventsTrips(property: String) {
        viewModelScope.launch {
            liveScreenRepository.getEventsTrips(property).collect { _response.value = it }
        }
    }

    fun startStopOnDemandRecording(property: String, value: String) {
        viewModelScope.launch {
            liveScreenRepository.startStopOnDemandRecording(property, value)
                .collect { _response.value = it }
        }
    }

    fun timeLapseRecording(property: String, value: String) {
        viewModelScope.launch {
            liveScreenRepository.timeLapseRecording(property, value)
                .collect { _response.value = it }
        }
    }

    fun getHeartBeat() {
        viewModelScope.launch {
            // The catch prints any error from the heartbeat flow, and that collection ends there
            // instead of the exception leaving the coroutine. No other method here has this
            // handler.
            liveScreenRepository.getHeartBeat()
                .catch { it.printStackTrace() }.collect { _response.value = it }
        }
    }

    fun getF12F32SystemInfo() {
        viewModelScope.launch {
            liveScreenRepository.getF12F32SystemInfo()
                .collect { _response.value = it }
        }
    }

    fun getF12F32AllMenu() {
        viewModelScope.launch {
            liveScreenRepository.getF12F32AllMenu().collect { _response.value = it }
        }
    }

    fun getF12F32PIPStyle() {
        viewModelScope.launch {
            liveScreenRepository.getF12F32PIPStyle().collect { _responseChannel.value = it }
        }
    }

    fun getF12F32RearCamConnectStatus() {
        viewModelScope.launch {
            liveScreenRepository.getF12F32RearCamConnectStatus()
                .collect { _responseChannel.value = it }
        }
    }

    fun getCurrentStatusSettingsData() {
        viewModelScope.launch {
            // This reads from the settings repository rather than the live-screen repository, but
            // its result still goes to the shared response stream.
            f12f32SettingsRepository.getCurrentSettingsStatusData()
                .collect { _response.value = it }
        }
    }

    fun setF12F32MicStatus(params: Boolean) {
        viewModelScope.launch {
            liveScreenRepository.setMicStatus(params).collect { _response.value = it }
        }
    }

    fun getF12F32ScreenCapture() {
        viewModelScope.launch {
            liveScreenRepository.getF12F32ScreenCapture().collect { _response.value = it }
        }
    }

    fun getF12F32SDStatus() {
        viewModelScope.launch {
            liveScreenRepository.getF12F32SDStatus().collect { _response.value = it }
        }
    }

    fun f12F32StartRecording() {
        viewModelScope.launch {
            liveScreenRepository.f12F32StartRecording().collect { _response.value = it }
        }
    }

    fun f12F32topRecording() {
        viewModelScope.launch {
            liveScreenRepository.f12F32topRecording().collect { _response.value = it }
        }
    }

    fun f12F32setPIPStyle(selectedCamera: Int) {
        viewModelScope.launch {
            // Setting the PIP style reports on response, while reading it with getF12F32PIPStyle
            // reports on responseChannel. An observer of only one of the two streams therefore
            // misses the other result.
            liveScreenRepository.f12F32setPIPStyle(selectedCamera)
                .collect { _response.value = it }
        }
    }

    fun exitF12F32Playback() {
        viewModelScope.launch {
            liveScreenRepository.exitF12F32Playback().collect { _response.value = it }
        }
    }

    fun getF12F32RecentEventsList() {
        viewModelScope.launch {
            liveScreenRepository.getF12F32RecentEventsList()
                .collect { _response.value = it }
        }
    }

    fun getF12F32CurrentModeStatus() {
        viewModelScope.launch {
            liveScreenRepository.getF12F32CurrentModeStatus()
                .collect { _response.value = it }
        }
    }

}
