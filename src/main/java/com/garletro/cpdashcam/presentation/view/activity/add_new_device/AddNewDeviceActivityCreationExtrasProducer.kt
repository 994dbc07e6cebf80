package com.garletro.cpdashcam.presentation.view.activity.add_new_device

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * A result from the given producer is used whenever it is not null.
 */
class AddNewDeviceActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is given or it yields null
        val creationExtras = extrasProducer?.invoke()
        if (creationExtras != null) {
            return creationExtras
        }
        return activity.defaultViewModelCreationExtras
    }
}
