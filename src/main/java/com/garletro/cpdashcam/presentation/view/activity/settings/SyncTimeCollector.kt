/*
 * Passes each EventTask-wrapped Retrofit string response collected from a flow to the settings
 * view model.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SyncTimeCollector(private val model: SettingViewModel): FlowCollector<EventTask<Response<String>>> {
    override suspend fun emit(response: EventTask<Response<String>>) {
         // Writes into _responseFactoryReset, overwriting the previous value unchanged on each
         // emission.
         model._responseFactoryReset.value=response
     }

}
