/*
 * Stores each restart-camera event unchanged in SettingViewModel's _responseFactoryReset, shared
 * with several other setting collectors in this package.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ReStartCameraCollector(private val viewModel: SettingViewModel) : FlowCollector<EventTask<Response<String>>> {
    override suspend fun emit(value: EventTask<Response<String>>) {
        // Success and error events are written the same way.
        viewModel._responseFactoryReset.value = value
    }
}
