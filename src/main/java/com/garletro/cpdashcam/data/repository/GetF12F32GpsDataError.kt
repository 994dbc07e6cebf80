/*
 * Emits an error event tagged with the GPS data task when that request fails, without logging.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String?>>>.getF12F32GpsDataError(e: Throwable) {
    emit(
        EventTask.Error(
            e.message.toString(),
            Status.ERROR,
            Task.F12F32_GPS_DATA
        )
    )
}
