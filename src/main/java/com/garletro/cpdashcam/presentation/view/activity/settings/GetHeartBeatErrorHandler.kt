package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class GetHeartBeatErrorHandler {
    /**
     * Uses a heart-beat label in the log; a missing cause prints as null. The failure is emitted
     * as an Error to the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<EventTask<Response<String>>>, e: Throwable) {
        println("Error @ Heart Beat : ${e.cause}")
        collector.emit(EventTask.Error(e.toString(), Status.ERROR, Task.HEART_BEAT_SERVICE))
    }
}
