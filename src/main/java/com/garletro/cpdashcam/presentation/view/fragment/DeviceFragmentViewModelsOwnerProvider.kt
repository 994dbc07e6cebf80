/*
 * Delegates each call to the wrapped producer, so the owner is looked up anew each time instead of
 * cached.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.ViewModelStoreOwner

class DeviceFragmentViewModelsOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
