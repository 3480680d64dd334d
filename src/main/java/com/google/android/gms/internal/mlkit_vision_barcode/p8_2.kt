package com.google.android.gms.internal.mlkit_vision_barcode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** Serializer helpers. */
@Suppress("ClassName")
class p8_2 {
    companion object {
        /** [serializer], also accepting null. */
        @JvmStatic
        fun <T : Any> l(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
    }
}
