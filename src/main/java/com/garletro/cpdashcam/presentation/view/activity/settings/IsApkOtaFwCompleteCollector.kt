/*
 * Sends each OTA-completion event directly into SettingViewModel's _responseFactoryReset, the
 * holder also fed by the restart, G-sensor and GPS collectors.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class IsApkOtaFwCompleteCollector(private val viewModel: SettingViewModel) : FlowCollector<EventTask<Response<String>>> {
    override suspend fun emit(value: EventTask<Response<String>>) {
        // A newer emission from any sharing collector replaces this one.
        viewModel._responseFactoryReset.value = value
    }
}
