/*
 * Reads the view model store from the lazily resolved owner, which resolves the Lazy on the first
 * call.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class X21PlaybackViewModelsDefault3(
    private val ownerDelegate : Lazy<ViewModelStoreOwner>,
): () -> ViewModelStore  {

    override operator fun invoke( ) :ViewModelStore = ownerDelegate.value.viewModelStore

}
