package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ExitPlayBackErrorHandler {
    /**
     * Only logs e.cause, printed as null when absent; the collector stays untouched.
     */
    suspend operator fun invoke(collector: FlowCollector<EventTask<Response<String>>>, e: Throwable) {
        println("Error is : ${e.cause}")
    }
}
