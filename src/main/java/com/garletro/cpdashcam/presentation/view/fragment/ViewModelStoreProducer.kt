/*
 * Returns the lazily resolved owner's ViewModelStore, so the owner is not looked up until the
 * store is requested.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
