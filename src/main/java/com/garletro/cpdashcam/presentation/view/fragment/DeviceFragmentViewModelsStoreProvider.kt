/*
 * Returns the viewModelStore of a lazily resolved owner; the first call resolves the Lazy and
 * later calls reuse that owner.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DeviceFragmentViewModelsStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
