package com.google.android.gms.internal.mlkit_vision_barcode

/** Checks that the shrinker merged under one name. */
@Suppress("ClassName")
class g6_2 {
    companion object {
        /** Fails with [message] unless [condition] holds. */
        @JvmStatic
        fun b(condition: Boolean, message: Any) = check(condition) { message.toString() }

        /** Null-safe equality. */
        @JvmStatic
        fun d(first: Any?, second: Any?): Boolean = first == second
    }
}
