/*
 * Logs a failed earlier GPS data download and emits an error event, tagged with the earlier GPS
 * data task, into the caller's flow.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String?>>>.downloadEarlierGpsDataError(e: Throwable) {
    println("Error of GPS Data : ${e.message} ")
    // toString keeps the exception class name alongside any message.
    emit(
        EventTask.Error(
            e.toString(),
            Status.ERROR,
            Task.EARLIER_GPS_DATA
        )
    )
}
