/*
 * Supplies ViewModel creation extras on demand, preferring the given producer and otherwise using
 * the activity's defaults.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The defaults are used only when no producer was passed in.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
