/*
 * Keeps the resume state for a suspending AlertIdFilter.emit call. When resumed, it stores the
 * result, sets the label's sign bit and calls emit again with itself. The suppressions allow
 * subclassing ContinuationImpl, which the standard library declares internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tormetor.android.stocks.features.all.alert.list.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DismissibleAlertFilterContinuation(
    private val outer: AlertIdFilter, completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark the state machine as resumed before re-entering emit.
        label = label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
