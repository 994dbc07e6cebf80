/*
 * Reports a factory-reset failure to the flow's collector as a single error event tagged with the
 * factory-reset task.
 */
package com.garletro.cpdashcam.data.repository_f12f32

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Kotlin's toString on a null message yields the text "null", so the event always carries a
 * string.
 */
private suspend inline fun FlowCollector<EventTask<Response<String>>>.emitFactoryResetError(
    error: Throwable
): Unit = emit(
    EventTask.Error(
        msg = error.message.toString(), status = Status.ERROR,
        task = Task.F12F32_FACTORY_RESET
    )
)
