/*
 * Wraps a plain function as a LiveData Observer and forwards each emitted value to it.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit

) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality and hash come from the wrapped function, so two adapters around the same function
     * instance count as one observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) {
        function(t)
    }
}
