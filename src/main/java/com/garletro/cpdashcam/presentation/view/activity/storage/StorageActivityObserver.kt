/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each changed value to that function.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class StorageActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes by the wrapped function so it agrees with equals, which compares wrapped functions,
     * letting two adapters of one function count as the same observer.
     */
    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
