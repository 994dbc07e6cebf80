package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class GetHeartBeatErrorHandler {
    /**
     * Uses a heart-beat label in the log; a missing cause prints as null.
     */
    suspend operator fun invoke(collector: FlowCollector<EventTask<Response<String>>>, e: Throwable) {
        println("Error @ Heart Beat : ${e.cause}")
    }
}
