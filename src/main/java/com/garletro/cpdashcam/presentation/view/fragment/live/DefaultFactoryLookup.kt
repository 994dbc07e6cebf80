/*
 * Chooses the ViewModelProvider.Factory: the lazily resolved owner's default factory if it has
 * one, else the fragment's own default factory.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

private class DefaultFactoryLookup(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // The as? cast gives null for an owner lacking a default factory, sending control to the
        // fragment fallback.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
