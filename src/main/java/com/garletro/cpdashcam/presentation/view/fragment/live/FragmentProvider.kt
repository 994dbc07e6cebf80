/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
