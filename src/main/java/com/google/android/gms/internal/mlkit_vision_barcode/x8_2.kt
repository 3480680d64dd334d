package com.google.android.gms.internal.mlkit_vision_barcode

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** The decoding check of generated serializers. */
@Suppress("ClassName")
class x8_2 {
    companion object {
        /**
         * Fails with the names of the required fields of [descriptor] (bits of [goldenMask]) that
         * are missing from [seen].
         */
        @JvmStatic
        fun g(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) =
            throwMissingFieldException(seen, goldenMask, descriptor)
    }
}
