/*
 * Provides CreationExtras to view model creation, using the optional producer when one is present
 * and the activity's defaultViewModelCreationExtras otherwise.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider3(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
