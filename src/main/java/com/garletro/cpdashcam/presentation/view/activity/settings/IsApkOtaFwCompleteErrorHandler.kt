package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class IsApkOtaFwCompleteErrorHandler {
    /**
     * Prints e.cause only, null if the throwable has none; nothing reaches the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<EventTask<Response<String>>>, e: Throwable) {
        println("Error is : ${e.cause}")
    }
}
