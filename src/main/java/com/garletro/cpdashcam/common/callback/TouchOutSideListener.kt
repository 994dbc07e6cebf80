/*
 * Callback that reports, as a Boolean, whether a touch landed outside.
 */
package com.garletro.cpdashcam.common.callback

interface TouchOutSideListener {

    fun onTouchOutSide(touchOutSide: Boolean)
}
