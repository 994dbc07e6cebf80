/*
 * Sends the microphone mute setting to the camera through a set-property call. It then emits the
 * response, or any exception, as an event on the flow, tagged with the audio mute task.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.managers.DeviceManager
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FlowCollector<EventTask<Response<*>>>.emitAudioMuteUnMute(
    isMicMute: Boolean,
    liveScreenRepository: LiveScreenRepository,
    deviceManager: DeviceManager
) {

    // A true mute flag maps to the ON value and false maps to OFF.
    val audioMute = if (isMicMute) "ON" else "OFF"
    try {
        val setAudioMute = liveScreenRepository.cpDashCamServices.setProperty("set",
            deviceManager.getDevice()!!.recordSettingSetProperty,
            audioMute
        )
        emit(EventTask.Success(setAudioMute, Task.AUDIO_MUTE))
    }catch (e: Exception) {
        emit(EventTask.Error(e.toString() , Status.ERROR, Task.AUDIO_MUTE))
    }
}
