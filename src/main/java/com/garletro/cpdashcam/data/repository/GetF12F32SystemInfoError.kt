/*
 * Sends a failed system-info request to the given collector as an error event tagged GET_SYS_INFO.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun getF12F32SystemInfoError(
    flow: FlowCollector<EventTask<Response<String>>>,
    e: Throwable
) {
    // The template "${e.message}" turns a missing message into "null", so the event always carries
    // a non-null string.
    flow.emit(
        EventTask.Error(
            "${e.message}",
            Status.ERROR,
            Task.GET_SYS_INFO
        )
    )
}
