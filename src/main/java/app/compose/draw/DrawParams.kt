/*
 * Holds the mutable settings a drawing pass reads: density, layout direction, target canvas and a
 * size stored as a Long. Each property has a plain setter and a default, and size starts at
 * SizeValue.Zero. equals, hashCode and toString all read the same four properties, so two
 * instances with matching settings compare equal and print alike. Size is compared and printed
 * through SizeValue helpers rather than as a raw number.
 */
package app.compose.draw

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.internal.mlkit_vision_common.o4_2
import geometry.SizeValue
import units.Density

class DrawParams {
    /**
     * The [Density] to use when drawing.
     */
    var density: Density = o4_2.a
        set(density) {
            field = density
        }

    /**
     * The [LayoutDirection] to use when drawing.
     */
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
        set(layoutDirection) {
            field = layoutDirection
        }

    /**
     * The [Canvas] to use when drawing.
     */
    var canvas: Canvas = ManualPaymentState()
        set(canvas) {
            field = canvas
        }

    /**
     * The size to use when drawing.
     */
    var size: Long = SizeValue.Zero
        set(size) {
            field = size
        }

    /**
     * Identity short-circuits first; any other DrawParams must match on every property, with size
     * checked by SizeValue.areEqual.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawParams) return false

        if (density != other.density) return false
        if (layoutDirection != other.layoutDirection) return false
        if (canvas != other.canvas) return false
        if (!SizeValue.areEqual(size, other.size)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + canvas.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrawParams(" +
                "density=$density, " +
                "layoutDirection=$layoutDirection, " +
                "canvas=$canvas, " +
                "size=${SizeValue.format(size)})"
    }
}
