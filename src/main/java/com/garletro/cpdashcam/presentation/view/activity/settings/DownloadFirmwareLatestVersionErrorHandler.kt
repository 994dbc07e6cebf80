package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class DownloadFirmwareLatestVersionErrorHandler {
    /**
     * Logs e.cause alone; a throwable without a cause prints null, and nothing is emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<EventTask<Response<String>>>, e: Throwable) {
        println("Error is : ${e.cause}")
    }
}
