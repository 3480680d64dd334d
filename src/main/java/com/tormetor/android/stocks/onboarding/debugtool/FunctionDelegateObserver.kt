/*
 * Adapts a plain Kotlin function into a LiveData Observer that forwards each value to it. Equality
 * and hash code follow the wrapped function, so two wrappers around the same callback compare
 * equal.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionDelegateObserver(
    val callback: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun getFunctionDelegate() = callback

    override fun equals(other: Any?): Boolean {
        // Matches only objects that are both an Observer and a FunctionAdapter.
        return if (other is Observer<*> && other is FunctionAdapter) {
            callback == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
