/*
 * Returns the activity's ViewModelStore on each call, so view models are kept in the
 * activity-scoped store.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StorageActivityStoreProviderAlt(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
