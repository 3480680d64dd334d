/*
 * Wraps a Kotlin function as a Task success listener, passing each result straight through.
 */
package com.tormetor.android.stocks.common.app

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackAdapter<T>(
    private val callback: (T) -> Unit
) : OnSuccessListener<T> {

    override fun onSuccess(result: T) = callback(result)
}
