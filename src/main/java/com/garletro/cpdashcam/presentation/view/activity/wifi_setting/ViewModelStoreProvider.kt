/*
 * Hands out the held activity's ViewModelStore as a zero-argument function, read fresh on each
 * call.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
