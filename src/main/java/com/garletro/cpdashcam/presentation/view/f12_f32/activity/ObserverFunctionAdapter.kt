/*
 * Wraps a Kotlin function as a LiveData Observer whose equality follows the wrapped function. Two
 * adapters around the same function are equal and share a hash code. As a result, any lookup that
 * compares observers with equals treats a newly made wrapper as the same observer.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(
    private val function: Function1<T?, Unit>
) : Observer<T?>, FunctionAdapter {

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    // Using FunctionAdapter to expose the underlying function for identity comparisons
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
