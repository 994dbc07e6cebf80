package com.garletro.cpdashcam.x21.settings

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a lambda as an [Observer]; two adapters are equal when they wrap the same function. */
internal class ObserverAdapter<T>(private val function: (T) -> Unit) : FunctionAdapter, Observer<T> {
    public final override fun getFunctionDelegate(): Function<*> {
        return this.function
    }
    /**
     * Any Observer that is also a FunctionAdapter compares by delegate, so two wrappers of one
     * lambda are equal and hash alike.
     */
    public final override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    public override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    public final override fun onChanged(t: T) {
        function.invoke(t)
    }
}
