/*
 * Continuation state for mapper.emit: it holds a saved value, the last result and a label, and on
 * resume it marks the label and calls emit again.
 */
package com.tormetor.android.stocks.features.all.product

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SubscribeToEventsMapEmitContinuation(
    private val mapper: ProductSecurityMapper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        // Setting the sign bit of label flags that this call is a resumption, not a fresh call.
        label = label or Int.MIN_VALUE
        return mapper.emit(null, this)
    }
}
