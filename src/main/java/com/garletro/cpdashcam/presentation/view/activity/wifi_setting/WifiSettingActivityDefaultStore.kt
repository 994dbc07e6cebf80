/*
 * Returns the activity's ViewModelStore, read at each invoke, so ViewModels kept in it are scoped
 * to that activity.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class WifiSettingActivityDefaultStore(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStore = activity.viewModelStore
        return viewModelStore
    }
}
