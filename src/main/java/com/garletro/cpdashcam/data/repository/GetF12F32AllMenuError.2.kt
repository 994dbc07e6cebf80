package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<EventTask<Response<String?>>>.getF12F32AllMenuError(e: Throwable) {
    // toString() on the nullable message turns a missing message into the text "null".
    emit(
        EventTask.Error(
            e.message.toString(),
            Status.ERROR,
            Task.GET_ALL_F12F32_MENU
        )
    )
}
