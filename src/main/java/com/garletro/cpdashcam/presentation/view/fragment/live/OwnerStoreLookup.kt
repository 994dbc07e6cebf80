/*
 * Supplies the ViewModelStore of the owner, reading the Lazy delegate so the owner is resolved on
 * first need if not already.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerStoreLookup(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
