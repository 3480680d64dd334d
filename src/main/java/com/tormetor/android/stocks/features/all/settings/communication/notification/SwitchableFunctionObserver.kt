/*
 * Adapts a lambda to a LiveData Observer whose equality and hash follow the wrapped function
 * rather than the observer instance, so separate wrappers of one function compare equal.
 */
package com.tormetor.android.stocks.features.all.settings.communication.notification

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [function]; [kind] tells the observer instances apart.
 */
class SwitchableFunctionObserver<T>(
    val function: (T) -> Unit,
    val kind: Int
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        run {
            function(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return run {
            function
        } as Function<*>
    }

    /**
     * Kind is not compared, so wrappers that differ only in kind are equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) &&
                (other is FunctionAdapter) &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
