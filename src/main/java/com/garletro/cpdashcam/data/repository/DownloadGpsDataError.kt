/*
 * Logs a failed GPS data download and emits an error event, tagged with the download GPS data
 * task, into the caller's flow.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String?>>>.downloadGpsDataError(e: Throwable) {
    println("Error of GPS Data : ${e.message} ")
    // toString keeps the exception class name, so even a message-less exception leaves readable
    // text.
    emit(
        EventTask.Error(
            e.toString(),
            Status.ERROR,
            Task.DOWNLOAD_GPS_DATA
        )
    )
}
