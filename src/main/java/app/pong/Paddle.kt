/*
 * Draws a rounded paddle at the top or bottom edge and moves it on each release. While pressed, it
 * follows the finger's x. Otherwise it steers by the ball's position at a speed that ramps up or
 * down. setTracking, which the view calls every frame, decides the ramp: tracking adds
 * acceleration on each release up to about 10, and not tracking subtracts it while speed is above
 * zero.
 */
package app.pong

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.tormetor.android.stocks.R
import drawing.CanvasDrawable

class Paddle(
    context: Context,
    private val id: Int,
    var position: PointF,
    private val ball: Ball?,
    private val atTop: Boolean
) : CanvasDrawable {

    var pressed = false
    var touchX = 0f
    var autoTracking = false
    var movingLeft = false
    var movingRight = false

    val acceleration = 0.2f
    var speed = 0f
        private set

    /**
     * Left edge the paddle drifts back to when it is not auto-tracking. It is reassigned after
     * init's centering.
     */
    var homeX = position.x

    val batHeight = 40
    val batWidth = 230

    val bounds = RectF(0f, 0f, 0f, 0f)

    private val paint = Paint()

    init {
        paint.color = ContextCompat.getColor(context, R.color.white)
        paint.style = Paint.Style.FILL
        // The incoming x is the paddle's center, so it is shifted to the left edge; with a width
        // of 230, x=540 becomes 425.
        position.x = position.x - batWidth / 2f
        homeX = position.x
    }

    override fun getId() = id

    override fun draw(canvas: Canvas) {
        // The vertical placement comes only from atTop and the canvas height, not from position.y.
        val top = if (atTop) {
            20f
        } else {
            canvas.height - batHeight - 20f
        }
        val cornerRadius = 60f

        bounds.run {
            left = position.x
            this.top = top
            right = left + batWidth
            bottom = this.top + batHeight
        }

        // paddle
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
    }

    override fun release() {
        // Player tracking
        if (pressed) {
            val left = touchX - batWidth / 2f
            val newRect = RectF(left, position.y, left + batWidth, position.y + batHeight)
            // The move is skipped when the paddle at the new x would overlap the ball, and also
            // when ball is null.
            if (ball != null && !newRect.intersect(ball.bounds)) {
                position.x = left
            }
        }
        // Automatic Tracking
        else {
            if (movingLeft && speed > 0) {
                speed -= acceleration
            }
            if (movingRight && speed < 10f) {
                speed += acceleration
            }

            if (ball != null) {
                // The target puts the paddle's center under the ball's center; a ball at x=100
                // with width 40 gives 120 - 115 = 5.
                val x = ball.position.x + ball.width / 2f
                val leftHalf = x - batWidth / 2
                val position = this.position.x
                val duration = this.homeX
                val target = if (autoTracking) leftHalf else duration
                // While tracking, the paddle moves left only when the ball heads left and right
                // only when it heads right. When not tracking, it drifts toward homeX as its speed
                // decays.
                if (target < position && (ball.velocityX < 0 || !autoTracking)) {
                    this.position.x = position - speed
                }

                if (target > this.position.x && (ball.velocityX > 0 || !autoTracking)) {
                    this.position.x += speed
                }
            }
        }
    }

    /**
     * Tracking makes release raise the speed, and not tracking makes it lower the speed.
     */
    fun setTracking(track: Boolean) {
        autoTracking = track
        movingRight = track
        movingLeft = !track
    }
}
