/*
 * Passes the fragment's x21EventsList to its invokeEventsAdapter method.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

fun showX21Events(liveFragment: LiveFragment) {
    liveFragment.invokeEventsAdapter(liveFragment.x21EventsList)
}
