/*
 * Supplies CreationExtras for view-model creation, using the caller's producer first and falling
 * back to the activity's defaults when the producer is null or returns null.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(private val extrasProducer: (() -> CreationExtras?)?,private val activity: ComponentActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
