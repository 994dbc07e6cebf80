/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner, so a null or non-owner result
 * throws at the cast.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any?

) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
