/*
 * Creation extras come from the caller's producer if one was given. Otherwise they come from the
 * owner's defaults when it implements HasDefaultViewModelProviderFactory, and otherwise they are
 * CreationExtras.Empty.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class X21PlaybackViewModelsDefault4 ( private val extrasProducer : (( ) -> CreationExtras)?,
        private val ownerDelegate : Lazy<ViewModelStoreOwner>,
     ) : () -> CreationExtras  {
    /**
     * A non-null producer wins even when the owner has its own defaults.
     */
    override operator fun invoke( ) :CreationExtras =
        extrasProducer?.invoke( ) ?:
        ownerDelegate.value.let { owner ->
            owner as? HasDefaultViewModelProviderFactory
        }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
