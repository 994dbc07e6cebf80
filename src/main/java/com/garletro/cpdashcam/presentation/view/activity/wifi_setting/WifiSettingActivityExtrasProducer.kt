/*
 * Chooses the CreationExtras for a ViewModel: a supplied producer wins when it returns extras, and
 * the activity's defaults are used when there is no producer or it yields null.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras from the given producer, falling back to the activity's defaults.
 */
class WifiSettingActivityExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        var defaultViewModelCreationExtras: CreationExtras?
        if (producer != null) {
            defaultViewModelCreationExtras = producer()
            if (defaultViewModelCreationExtras != null) {
                return defaultViewModelCreationExtras
            }
        }
        // Reached when extrasProducer is null or returned null; the defaults are read fresh on
        // each call.
        defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        return defaultViewModelCreationExtras
    }
}
