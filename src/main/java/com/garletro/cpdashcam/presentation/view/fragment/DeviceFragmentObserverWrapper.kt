/*
 * Adapts a plain lambda to a LiveData Observer by forwarding each emitted value to that lambda
 * unchanged.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.Observer

class DeviceFragmentObserverWrapper(
    private val function: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Wrappers around the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is DeviceFragmentObserverWrapper && function == other.function

    /**
     * Hashing the same function keeps the hash code consistent with equals, so equal wrappers
     * produce equal hashes.
     */
    override fun hashCode(): Int = function.hashCode()
}
