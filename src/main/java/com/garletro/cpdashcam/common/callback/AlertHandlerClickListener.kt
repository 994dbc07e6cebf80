/*
 * Callback that passes a single Boolean from an alert to its listener.
 */
package com.garletro.cpdashcam.common.callback

interface AlertHandlerClickListener {
    fun onClick(value: Boolean)
}
