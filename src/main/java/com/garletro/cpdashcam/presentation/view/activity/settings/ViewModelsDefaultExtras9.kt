/*
 * Resolves CreationExtras on demand. The supplied producer's result is preferred, and the
 * activity's default creation extras serve when it is absent.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelsDefaultExtras9(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasInvocation = extrasProducer?.invoke()
        // Reached only with non-null extras from the producer; both null cases fall through.
        if (extrasInvocation != null) {
            return extrasInvocation
        }
        return activity.defaultViewModelCreationExtras
    }
}
