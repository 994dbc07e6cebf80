/*
 * Stores every download-firmware event as-is in SettingViewModel's _responseFactoryReset, the same
 * holder the check-version, restart and GPS collectors also write.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class DownloadFirmwareLatestVersionCollector(private val viewModel: SettingViewModel) : FlowCollector<EventTask<Response<String>>> {
    override suspend fun emit(value: EventTask<Response<String>>) {
        // The last event emitted by any of these collectors wins.
        viewModel._responseFactoryReset.value = value
    }
}
