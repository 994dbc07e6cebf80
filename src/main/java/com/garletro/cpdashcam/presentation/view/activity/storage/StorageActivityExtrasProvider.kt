/*
 * Supplies view-model creation extras on demand: the producer's result when a producer was passed,
 * and the activity's default extras when it is null.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class StorageActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
