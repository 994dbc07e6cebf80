/*
 * Turns an untyped owner producer into a ViewModelStoreOwner supplier by casting each result; a
 * null or other type throws.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducerInvoker(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
