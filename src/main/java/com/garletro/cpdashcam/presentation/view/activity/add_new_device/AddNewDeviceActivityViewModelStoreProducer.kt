/*
 * Returns the activity's own ViewModelStore on every call, so view models requested through it are
 * kept and reused for that activity.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AddNewDeviceActivityViewModelStoreProducer(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
