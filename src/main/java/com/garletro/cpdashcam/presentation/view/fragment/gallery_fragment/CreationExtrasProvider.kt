/*
 * Supplies the CreationExtras used to build a ViewModel: an explicit producer's result first, then
 * the owner's default extras, then CreationExtras.Empty.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * The lazy owner is resolved only when the producer is absent or returns null; an owner
     * without default-factory support falls through to Empty.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
