package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CheckLatestVersionErrorHandler {
    /**
     * Prints only e.cause, which shows as null if unset; the collector gets nothing.
     */
    suspend operator fun invoke(collector: FlowCollector<EventTask<Response<String>>>, e: Throwable) {
        println("Error is : ${e.cause}")
    }
}
