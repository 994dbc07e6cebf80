package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun getF12F32CurrentModeStatusError(
    flow: FlowCollector<EventTask<Response<String>>>,
    e: Throwable
) {
    // Emitted, not rethrown; a null message reaches the collector as the text "null".
    flow.emit(
        EventTask.Error(
            "${e.message}",
            Status.ERROR,
            Task.F12F32_CURRENT_MODE_STATUS
        )
    )
}
