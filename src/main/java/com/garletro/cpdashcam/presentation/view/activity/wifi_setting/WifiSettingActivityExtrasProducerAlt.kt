/*
 * Resolves ViewModel CreationExtras the same way WifiSettingActivityExtrasProducer does: extras
 * from the given producer are returned when present, else the activity's default extras.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras from the given producer, falling back to the activity's defaults.
 */
class WifiSettingActivityExtrasProducerAlt(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        var defaultViewModelCreationExtras: CreationExtras?
        if (producer != null) {
            // The producer runs on every invoke; nothing is cached between calls.
            defaultViewModelCreationExtras = producer()
            if (defaultViewModelCreationExtras != null) {
                return defaultViewModelCreationExtras
            }
        }
        // Fallback path for a missing producer or a null result.
        defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        return defaultViewModelCreationExtras
    }
}
