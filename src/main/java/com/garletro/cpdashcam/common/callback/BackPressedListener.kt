/*
 * Callback that lets a listener react to a back-press event.
 */
package com.garletro.cpdashcam.common.callback

interface BackPressedListener {

    fun  onBackPressed()

}
