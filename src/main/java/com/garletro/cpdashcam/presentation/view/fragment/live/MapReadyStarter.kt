/*
 * Requests the map asynchronously, and LiveFragment receives the ready callback.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

class MapReadyStarter(private val fragment: LiveFragment){

    fun start()
    {
        fragment.mapFragment.getMapAsync(fragment)
    }
}
