/*
 * Wraps an existing Fragment as a no-argument function that returns it.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.fragment.app.Fragment

private class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
