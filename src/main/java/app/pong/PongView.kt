/*
 * Runs one pong frame on each update. It first repositions the sprites after a miss, then flags
 * ball bounces off the paddles and side walls, and hands automatic tracking to the paddle the ball
 * is approaching. Finally it calls release on each sprite so that pending bounces and moves take
 * effect. bottomBat, topBat and ball are lateinit and must be assigned before update runs.
 */
package app.pong

import android.content.Context
import android.graphics.PointF
import drawing.GameLoopThread
import drawing.GameView

class PongView(context: Context, val mode: Int) : GameView(context) {
    lateinit var bottomBat: Paddle
    lateinit var topBat: Paddle
    lateinit var ball: Ball

    init {
        setZOrderOnTop(true)
        holder.addCallback(this)
        thread = GameLoopThread(holder, this)
    }

    override fun update() {
        if (resetOnNextUpdate) {
            resetOnNextUpdate = false
            ball.position = PointF(width / 2f, height / 4f)
            topBat.position = PointF(width / 2f - topBat.batWidth / 2f, 0f)
            bottomBat.position = PointF(width / 2f - bottomBat.batWidth / 2f, height.toFloat())
            bottomBat.setTracking(true)
            bottomBat.pressed = false
        }

        // Check for collisions with the paddles
        with(bottomBat.bounds) {
            if (ball.bounds.intersect(this) || ball.bounds.intersect(topBat.bounds)) {
                // RectF.intersect shrinks ball.bounds to the overlap. A wide overlap means a top
                // or bottom hit and flips Y; a tall one means a side hit and flips X.
                if (ball.bounds.width() > ball.bounds.height()) {
                    ball.reverseY = true
                } else {
                    ball.reverseX = true
                }
            }
        }

        // Check for collisions with the walls
        if (ball.bounds.right >= width.toFloat() || ball.bounds.left <= 0f) {
            ball.reverseX = true
        }

        // Reset if the ball passed the board
        if (ball.bounds.top > height.toFloat() || ball.bounds.bottom < 0f) {
            thread.pendingDelay = 1000
            resetOnNextUpdate = true
        }

        // AI paddle tracking
        if (ball.velocityY < 0 && ball.position.y < height * 3 / 4) {
            topBat.setTracking(true)
            bottomBat.setTracking(false)
        } else if (ball.velocityY > 0 && ball.position.y + ball.height > height / 4) {
            topBat.setTracking(false)
            bottomBat.setTracking(true)
        } else {
            topBat.setTracking(false)
            bottomBat.setTracking(false)
        }

        for (drawable in sprites.values) {
            drawable.release()
        }
    }
}
