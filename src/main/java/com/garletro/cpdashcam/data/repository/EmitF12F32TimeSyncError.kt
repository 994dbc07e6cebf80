/*
 * Turns a failure from the F12F32 time sync into an error event sent to the flow's collector,
 * tagged with the time-sync task.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

private suspend fun FlowCollector<EventTask<Response<String>>>.emitF12F32TimeSyncError(e: Throwable) {
    emit(
        EventTask.Error(
            e.message.toString(),
            Status.ERROR,
            Task.F12F32_SYNC_TIME
        )
    )
}
