package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.h_2
import app.compose.draw.DrawStyle
import app.compose.draw.FillStyle
import app.compose.draw.StrokeStyle

/**
 * A [CharacterStyle] that applies a [DrawStyle] (fill or stroke) to the text it spans.
 */
class DrawStyleSpan(
    val style: DrawStyle
): CharacterStyle(), UpdateAppearance {
    /**
     * Updates [paint] to contain the style of this span.
     */
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint leaves nothing to update, so the span does nothing.
        paint ?: return

        val style = style

        // Any DrawStyle other than FillStyle or a StrokeStyle leaves the paint's style unchanged.
        when {
            style == FillStyle -> {
                paint.style = Paint.Style.FILL
            }

            style is StrokeStyle -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter

                // join and cap are stored as integer codes
                paint.strokeJoin = when (style.join) {
                    // Codes 0, 1 and 2 select MITER, ROUND and BEVEL; any other code falls back to
                    // MITER.
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }

                // Codes 0, 1 and 2 select BUTT, ROUND and SQUARE; any other code falls back to
                // BUTT.
                paint.strokeCap = when (style.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }

                // A null path effect clears any effect an earlier span left on the shared paint.
                paint.pathEffect = style.pathEffect?.let { (it as h_2).a }
            }
        }
    }
}
