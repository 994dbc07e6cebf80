/*
 * Picks a view model factory: the lazily resolved owner's default factory when that owner
 * implements HasDefaultViewModelProviderFactory, otherwise the given fragment's own default
 * factory.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class X21PlaybackViewModelsDefault5(
     private val thisViewModels:Fragment,
     private val ownerDelegate:Lazy<ViewModelStoreOwner>
):() -> ViewModelProvider.Factory  {
    /**
     * Reading ownerDelegate.value resolves the Lazy on first use; later calls reuse the same
     * owner.
     */
    override operator fun invoke( ) :ViewModelProvider.Factory = (
            ownerDelegate.value.let { owner ->
                owner as? HasDefaultViewModelProviderFactory
            }?.defaultViewModelProviderFactory ?:
            thisViewModels.defaultViewModelProviderFactory)
}
