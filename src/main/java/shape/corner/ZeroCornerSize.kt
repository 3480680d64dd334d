package shape.corner

import f1.b_2

/**
 * [CornerSize] that always returns zero size.
 */
class ZeroCornerSize : CornerSize {
    /**
     * Neither argument is read, so any density or shape size gives 0f.
     */
    override fun calculate(density: b_2, shapeSize: Long): Float = 0f
    override fun toString(): String = "ZeroCornerSize"
}
