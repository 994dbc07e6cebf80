/*
 * Declares a callback that receives a context and a connected status string.
 */
package com.garletro.cpdashcam.data.utils

import android.content.Context

interface ConnectionStatusListener {
    fun getStatus(context: Context,connected : String)
}
