/*
 * Supplies the held activity's default ViewModel factory as a zero-argument function, reading it
 * fresh on each call.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
