/*
 * Reports an SD-status failure as one error event tagged with the SD-status task and emitted to
 * the collecting flow.
 */
package com.garletro.cpdashcam.data.repository_f12f32

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Unlike the message-based helpers, the text here is the exception's cause rendered as a string,
 * which reads "null" when no cause is attached.
 */
private suspend inline fun FlowCollector<EventTask<Response<String>>>.emitGetF12F32SDStatusError(
    error: Throwable
): Unit =
    emit(
        EventTask.Error(
            msg = error.cause.toString(),
            status = Status.ERROR,
            task = Task.F12F32_SD_STATUS
        )
    )
