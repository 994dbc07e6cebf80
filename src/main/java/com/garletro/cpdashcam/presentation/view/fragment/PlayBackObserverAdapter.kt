/*
 * Adapts a plain lambda into a LiveData Observer, and onChanged forwards each value to that
 * lambda. Equality and hashing use the wrapped function, so two adapters around the same lambda
 * compare equal and hash alike.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PlayBackObserverAdapter(
    private val function: (
        t: Any?
    ) -> Unit
) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }


}
