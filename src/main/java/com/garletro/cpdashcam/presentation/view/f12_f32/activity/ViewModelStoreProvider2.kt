/*
 * Supplies the activity's ViewModelStore at invoke time, tying the view models it holds to that
 * activity's scope.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
