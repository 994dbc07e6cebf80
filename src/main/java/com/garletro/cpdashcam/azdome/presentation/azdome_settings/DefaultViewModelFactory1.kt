/*
 * Returns the activity's default ViewModelProvider.Factory when invoked, reading it from the
 * activity on each call.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactory1(private val activity: ComponentActivity) :  () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
