/*
 * Returns the activity's ViewModelStore when invoked, reading it from the activity on each call.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider5(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
