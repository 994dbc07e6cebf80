/*
 * Turns a throwable into one EventTask.Error and emits it to this collector, tagged
 * REAR_CAM_CONNECT_STATUS and carrying the throwable's message text.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
internal suspend fun FlowCollector<EventTask<Response<String?>>>.emitGetF12F32RearCamConnectStatusError(e: Throwable) {
    // Only the message survives; the throwable's type and stack trace are dropped.
    emit(
        EventTask.Error<Response<String?>>(
            e.message.toString(),
            Status.ERROR,
            Task.REAR_CAM_CONNECT_STATUS
        ) as EventTask<Response<String?>>
    )
}
