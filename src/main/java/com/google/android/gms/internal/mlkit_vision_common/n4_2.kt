package com.google.android.gms.internal.mlkit_vision_common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Coroutine helpers. */
@Suppress("ClassName")
class n4_2 {
    companion object {
        /** Runs [block] in a scope that waits for all its children. */
        @JvmStatic
        suspend fun <R> e(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
    }
}
