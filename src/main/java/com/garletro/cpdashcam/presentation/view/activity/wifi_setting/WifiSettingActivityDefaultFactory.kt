/*
 * Defers reading the activity's default ViewModel factory: each invoke fetches it at call time, so
 * callers can hold it as a lazy producer.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class WifiSettingActivityDefaultFactory(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
