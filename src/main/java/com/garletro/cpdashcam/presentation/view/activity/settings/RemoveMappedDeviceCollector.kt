/*
 * Writes every remove-device event into SettingViewModel's _responseRemoveDevice, a holder no
 * other collector here touches.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.utils.constants.EventTask
import kotlinx.coroutines.flow.FlowCollector

/**
 * The star projection lets it accept events of any payload type.
 */
class RemoveMappedDeviceCollector(private val viewModel: SettingViewModel) : FlowCollector<EventTask<*>> {
    override suspend fun emit(value: EventTask<*>) {
        viewModel._responseRemoveDevice.value = value
    }
}
