/*
 * Function object that returns, on every call, the fragment given at construction.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.fragment.app.Fragment

class DeviceFragmentViewModelsFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
