package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SetGpsStatusErrorHandler {
    /**
     * Logs e.cause, shown as null when absent, and emits the failure as an Error to the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<EventTask<Response<String>>>, e: Throwable) {
        println("Error is : ${e.cause}")
        collector.emit(EventTask.Error(e.toString(), Status.ERROR, Task.GPS_ENABLE))
    }
}
