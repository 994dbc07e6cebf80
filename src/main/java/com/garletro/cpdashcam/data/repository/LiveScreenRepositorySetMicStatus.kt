/*
 * Sends the microphone on or off state to the camera service. It reports the response, or the
 * exception's message, as an event tagged with the mic status task.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FlowCollector<EventTask<Response<String>>>.emitMicStatus(
    audio: Boolean,
    liveScreenRepository: LiveScreenRepository
) {
    try {
        // The flag goes to the service as 1 for on and 0 for off.
        val audioValue = if (audio) 1 else 0
        val setMicStatus = liveScreenRepository.f12F32DashCamServices.setMicStatus(1,2007, audioValue)
        emit(EventTask.Success(setMicStatus, Task.SET_FF12F32_MIC_STATUS))
    }catch (e: Exception) {
        emit(EventTask.Error("${e.message}", Status.ERROR, Task.SET_FF12F32_MIC_STATUS))
    }
}
