/*
 * Gives back the activity's own ViewModelStore on each call, tying looked-up ViewModels to that
 * activity.
 */
package com.garletro.cpdashcam.x21.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ActivityStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
