/*
 * Builds a flow that sends a set-property request switching recording to PLAY or PAUSED on the
 * current device, then emits the raw response as Success or any exception as Error.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.managers.DeviceManager
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun setVideoPlayPausedFlow(
    isVideoPlayPaused: Boolean,
    repository: LiveScreenRepository,
    deviceManager: DeviceManager
) = flow<EventTask<Response<*>>> {
    // true maps to "PLAY" and false to "PAUSED".
    val isPlay = if (isVideoPlayPaused) "PLAY" else "PAUSED"
    try {
        // The response's status is not checked, so a non-2xx reply still arrives as Success.
        emit(
            EventTask.Success(
                repository.cpDashCamServices.setProperty(
                    "set",
                    deviceManager.getDevice()!!.recordSettingSetProperty, isPlay
                ), Task.VIDEO_PLAY_PAUSE
            )
        )
    } catch (e: Exception) {
        emit(EventTask.Error(e.toString(), Status.ERROR, Task.VIDEO_PLAY_PAUSE))
    }
}
