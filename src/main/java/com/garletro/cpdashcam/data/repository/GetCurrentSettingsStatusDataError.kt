/*
 * Emits an error event tagged with the settings-status task when fetching the current settings
 * fails, without logging.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String?>>>.getCurrentSettingsStatusDataError(e: Throwable) {
    emit(
        EventTask.Error(
            e.message.toString(),
            Status.ERROR,
            Task.GET_F12F32_SETTINGS
        )
    )
}
