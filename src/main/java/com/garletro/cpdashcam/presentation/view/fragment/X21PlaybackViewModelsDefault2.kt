/*
 * Each call returns whatever the wrapped producer yields at that moment.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.ViewModelStoreOwner

class X21PlaybackViewModelsDefault2(
     private val ownerProducer: () -> ViewModelStoreOwner,
):() -> androidx.lifecycle.ViewModelStoreOwner {
    override operator fun invoke( ) : ViewModelStoreOwner = ownerProducer( )
}
