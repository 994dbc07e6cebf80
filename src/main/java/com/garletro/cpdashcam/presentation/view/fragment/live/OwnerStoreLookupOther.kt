/*
 * Returns the owner's ViewModelStore; accessing the Lazy delegate resolves the owner the first
 * time if it has not been yet.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerStoreLookupOther(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
