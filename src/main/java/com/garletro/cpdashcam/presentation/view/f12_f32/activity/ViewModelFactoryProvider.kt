/*
 * Supplies the activity's default ViewModelProvider.Factory, read at invoke time, so the view
 * model is built by the activity's own factory.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
