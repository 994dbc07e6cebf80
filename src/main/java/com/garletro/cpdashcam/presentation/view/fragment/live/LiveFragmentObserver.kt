/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value to it.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LiveFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash come from the wrapped function, so two adapters around the same function
     * are equal; anything not both an Observer and a FunctionAdapter is unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
