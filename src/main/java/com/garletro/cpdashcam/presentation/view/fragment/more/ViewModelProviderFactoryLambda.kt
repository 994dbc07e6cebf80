/*
 * Supplies the activity's default view-model factory as a no-argument function, reading it at each
 * call instead of capturing it at construction.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactoryLambda(private val activity: ComponentActivity):
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
