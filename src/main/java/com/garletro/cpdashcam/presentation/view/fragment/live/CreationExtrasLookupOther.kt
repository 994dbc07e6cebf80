/*
 * Supplies a ViewModel's CreationExtras: a non-null result from the producer is used first, then
 * the owner's default extras, and CreationExtras.Empty when the owner offers no default factory.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasLookupOther(private val extrasProducer: (() -> CreationExtras?)?,
                                   private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading ownerDelegate.value happens only after the producer is missing or yields null.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
    }
}
