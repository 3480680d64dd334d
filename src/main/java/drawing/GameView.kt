/*
 * Base SurfaceView for the pong game that owns the drawing thread and a map of sprites keyed by
 * id. When the surface appears, it creates the ball and two paddles, registers them as sprites,
 * attaches a touch handler and starts the loop. When the surface goes away, it stops the loop. On
 * each pass, the loop calls the subclass's update and then draw, which clears the canvas and
 * paints every sprite.
 */
package drawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.PorterDuff
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.pong.Ball
import app.pong.Paddle
import app.pong.PongView
import app.pong.ViewTouchHandler

abstract class GameView(context: Context) : SurfaceView(context), SurfaceHolder.Callback {
    /**
     * Must be assigned before surfaceCreated runs, since that method reads the thread's state.
     */
    lateinit var thread: GameLoopThread
    var resetOnNextUpdate = false
    val sprites = mutableMapOf<Int, CanvasDrawable>()

    fun stopThread() {
        var retry = true
        // join can be interrupted, so the loop retries until the thread has finished.
        while (retry) {
            try {
                thread.running = false
                thread.join()
                retry = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Clears to transparent, so the previous frame does not show under the newly drawn
        // sprites.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        for ((_, value) in sprites) {
            value.draw(canvas)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        this.holder.setFormat(PixelFormat.TRANSLUCENT)

        with(this as PongView) {
            // width and height are the view's size, so the ball starts at the horizontal centre, a
            // quarter of the way down, and the paddles sit on the top and bottom edges.
            ball = Ball(context, PointF(width / 2f, height * 1 / 4f), mode)
            topBat = Paddle(context, 1, PointF(width / 2f, 0f), ball, true)
            bottomBat = Paddle(context, 2, PointF(width / 2f, height.toFloat()), ball, false)
            bottomBat.setTracking(true)
            setOnTouchListener(ViewTouchHandler(this, 0))

            for (sprite in listOf(ball, topBat, bottomBat)) {
                // An entry with the same id is replaced, so a recreated surface overwrites the old
                // sprites instead of adding to them.
                sprites[sprite.id] = sprite
            }
        }

        // A thread that already ran cannot be restarted, so it is replaced
        if (thread.state != Thread.State.NEW) {
            stopThread()
            thread = GameLoopThread(this.holder, this)
        }
        thread.running = true
        thread.start()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        stopThread()
    }

    abstract fun update()
}
