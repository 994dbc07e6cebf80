/*
 * Returns the activity's default view-model factory on each call, for places that take a
 * factory-supplying function.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class StorageActivityFactoryProviderAlt(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
