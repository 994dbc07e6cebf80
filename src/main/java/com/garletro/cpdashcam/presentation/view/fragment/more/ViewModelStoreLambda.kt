/*
 * Returns the activity's view-model store as a no-argument function, looking it up each time it is
 * invoked.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
