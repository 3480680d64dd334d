package shape.corner

import f1.b_2
import geometry.SizeValue

/**
 *  [CornerSize] that returns a percent value of the shortest size rect side.
 *
 *  @param percent the percentage of shortest shape side size in range [0, 100]
 *
 *  @throws [IllegalArgumentException] if the [percent] value is not in range of [0, 100].
 */
class PercentCornerSize(val percent: Float) : CornerSize {

    init {
        // Both bounds are inclusive, so 0 and 100 are accepted.
        if (percent < 0f || percent > 100f) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    override fun calculate(density: b_2, shapeSize: Long): Float {
        // Example: 25% on a 200 by 80 shape uses the shorter side, so 0.25 * 80 = 20.
        return percent / 100f * SizeValue.minDimension(shapeSize)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        // compareTo ranks -0f below 0f, which keeps this check consistent with Float.hashCode.
        return (percent.compareTo(other.percent) == 0)
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String = "CornerSize(size = $percent%)"
}
