package com.garletro.cpdashcam.presentation.view.fragment

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner.
class X21PlaybackViewModelsDefault1(
     private val thisViewModels : Fragment,
):() -> androidx.fragment.app.Fragment  {
    /**
     * Returns the same fragment on every call.
     */
    override operator fun invoke( ) : Fragment = thisViewModels
}
