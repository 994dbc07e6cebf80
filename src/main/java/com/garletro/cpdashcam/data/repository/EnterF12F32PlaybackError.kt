/*
 * Turns a failure while entering playback into an error event on the receiving flow, tagged
 * ENTER_F12F32_PLAYBACK.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String>>>.enterF12F32PlaybackError(e: Throwable) {
    emit(
        EventTask.Error(
            e.message.toString(),
            Status.ERROR,
            Task.ENTER_F12F32_PLAYBACK
        )
    )
}
