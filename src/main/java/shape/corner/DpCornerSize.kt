package shape.corner

import f1.b_2

/**
 * [CornerSize] that always returns the same absolute value.
 *
 * @param size the corner size in [Dp]
 */
class DpCornerSize(val size: Float) : CornerSize {

    /**
     * Only density affects the result; shapeSize is never read.
     */
    override fun calculate(density: b_2, shapeSize: Long): Float = with(density) {
        N(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false

        // hashCode hashes the raw Float, so any two sizes this check accepts must also share that
        // hash.
        if (!f1.d_2.a(size, other.size)) return false

        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String = "CornerSize(size = $size.dp)"
}
