package androidx.camera.core

import java.math.BigDecimal

/** Number helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class d_2 {
    companion object {
        /** The whole part of [quantity], which picks the plural form of a share count. */
        @JvmStatic
        fun q(quantity: BigDecimal): Int = quantity.toInt()

        /** True when [value] is zero, whatever its scale. */
        @JvmStatic
        fun k(value: BigDecimal): Boolean = value.signum() == 0
    }
}
