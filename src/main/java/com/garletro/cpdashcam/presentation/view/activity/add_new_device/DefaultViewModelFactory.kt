/*
 * Wraps the activity's default ViewModel factory in a lambda that reads the property each time it
 * is invoked.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun ComponentActivity.DefaultViewModelFactory(): () -> ViewModelProvider.Factory = { defaultViewModelProviderFactory }
