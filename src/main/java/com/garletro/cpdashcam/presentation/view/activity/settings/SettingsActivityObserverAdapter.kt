/*
 * Wraps a lambda as a LiveData Observer that passes each emitted value straight to it.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SettingsActivityObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Any other object that is both an Observer and a FunctionAdapter is equal when it wraps an
     * equal function. Anything else is unequal.
     */
    override fun equals(other: Any?): Boolean =
        when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> getFunctionDelegate() == other.getFunctionDelegate()
        }

    /**
     * Hashes the same delegate that equals compares, so the two stay consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
