package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String?>>>.f12F32StartRecordingError(e: Throwable) {
    // Reports the cause rather than the exception itself; with no cause the text is "null".
    emit(
        EventTask.Error(
            e.cause.toString(),
            Status.ERROR,
            Task.F12F32_START_RECORDING
        )
    )
}
