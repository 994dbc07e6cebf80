/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, so the factory
 * is read at use time.
 */
package com.garletro.cpdashcam.x21.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class ActivityFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
