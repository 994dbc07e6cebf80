/*
 * Builds the CreationExtras for a ViewModel: an explicit extrasProducer wins; otherwise the
 * owner's default extras are used, or an empty set if the owner has no default factory.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: with(ownerDelegate.value) {
            if (this is HasDefaultViewModelProviderFactory) {
                this.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
}
