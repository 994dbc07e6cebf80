/*
 * Supplies the CreationExtras for a ViewModel lookup. It uses the producer's result when a
 * producer is given and returns non-null, and otherwise falls back to the activity's default
 * extras.
 */
package com.garletro.cpdashcam.x21.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityExtrasProvider(private val extrasProducer: Function0<*>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        val function0 = extrasProducer
        if (function0 != null) {
            // The cast throws if the producer returns a non-CreationExtras value.
            val extras = function0.invoke() as CreationExtras?
            if (extras != null) {
                return extras
            }
        }
        return activity.defaultViewModelCreationExtras
    }
}
