/*
 * Sprite for the pong ball. It turns a drawable into a bitmap once, then draws that bitmap at its
 * position and records its box in bounds. On each release it applies any pending bounce flags and
 * then moves by its velocity. The game view sets reverseX and reverseY when it detects collisions,
 * and release consumes them, so each release call flips a velocity at most once.
 */
package app.pong

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.tormetor.android.stocks.R
import drawing.CanvasDrawable
import kotlin.math.roundToInt

class Ball(context: Context, var position: PointF, resource: Int) : CanvasDrawable {
    val bounds = RectF(0f, 0f, 0f, 0f)

    val bitmap: Bitmap
    val width: Int
    val height: Int

    /**
     * Pixels added to position on each release, with the sign giving the direction; a reverse
     * turns 8 into -8.
     */
    var velocityX = 8
    var velocityY = 8
    var reverseX = false
    var reverseY = false

    override fun getId() = 0

    init {
        val drawable = AppCompatResources.getDrawable(context, resource)
            ?: throw Exception("Couldn't get the drawable")
        val ballColor = ContextCompat.getColor(context, R.color.white)

        // Non-bitmap drawables are drawn into a new bitmap at three times their intrinsic size and
        // tinted with the white color resource. A 1x1 bitmap is used when that size is not
        // positive.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            bitmap = drawable.bitmap
        } else {
            val width = drawable.intrinsicWidth * 3f
            val height = drawable.intrinsicHeight * 3f

            bitmap = if (width > 0 && height > 0) {
                Bitmap.createBitmap(width.roundToInt(), height.roundToInt(), Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }

            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.setTint(ballColor)
            drawable.draw(canvas)
        }

        // Taken from the bitmap, so the bounds match exactly what draw paints.
        width = bitmap.width
        height = bitmap.height
    }

    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, position.x, position.y, null)

        // Update the bounds
        bounds.run {
            // Bounds only change here, so collision checks between draws use the box from the last
            // drawn frame.
            left = position.x
            top = position.y
            right = left + this@Ball.width
            bottom = top + this@Ball.height
        }
    }

    override fun release() {
        if (reverseX) {
            velocityX *= -1
            reverseX = false
        }
        if (reverseY) {
            velocityY *= -1
            reverseY = false
        }
        position.run {
            x += velocityX
            y += velocityY
        }
    }
}
