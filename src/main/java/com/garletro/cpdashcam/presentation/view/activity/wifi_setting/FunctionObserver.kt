package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * The hash follows the wrapped function, matching equals, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
