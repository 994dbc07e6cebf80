/*
 * Reports a failure to read the current settings as one error event on the collecting flow, tagged
 * with the settings task.
 */
package com.garletro.cpdashcam.data.repository_f12f32

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Status is fixed at ERROR, so only the message text and the task tag distinguish this event from
 * other error events.
 */
private suspend inline fun FlowCollector<EventTask<Response<String>>>.emitGetCurrentSettingsStatusDataError(
    error: Throwable
): Unit = emit(
    EventTask.Error(
        msg = error.message.toString(),
        status = Status.ERROR,
        task = Task.GET_F12F32_SETTINGS
    )
)
