/*
 * Gives ViewModel lookups the activity's ViewModelStore, read from the activity on every call.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelsDefaultStore8(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
