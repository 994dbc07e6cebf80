/*
 * Hands back the activity's default ViewModel factory, reading the property anew on each
 * invocation without caching.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelsDefaultFactory1(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
