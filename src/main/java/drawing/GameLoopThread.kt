/*
 * Runs a fixed-rate drawing loop on its own thread. Each pass locks the surface canvas, lets the
 * GameView update and draw while holding the holder's lock, and posts the frame. It then sleeps
 * for the rest of the frame budget plus any pendingDelay. The loop continues while running is
 * true, and GameView clears that flag and joins the thread to stop it.
 */
package drawing

import android.graphics.Canvas
import android.view.SurfaceHolder

class GameLoopThread(
    private val holder: SurfaceHolder,
    private val gameView: GameView
) : Thread() {
    private val fps = 50
    
    companion object {
        private var canvas: Canvas? = null
    }
    
    var running = false

    override fun run() {
        // 1000 / 50 gives a budget of 20 ms per frame.
        val targetTime = (1000 / fps).toLong()
        while (running) {
            val startTime = System.nanoTime()
            canvas = null

            try {
                canvas = holder.lockCanvas()
                synchronized(holder) {
                    gameView.update()
                    canvas?.let(gameView::draw)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // A canvas that was locked is always posted back, even if update or draw threw.
                canvas?.let {
                    try {
                        holder.unlockCanvasAndPost(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            val timeSpent = ((System.nanoTime() - startTime) / 1000000).toLong()
            // For example, a frame that took 7 ms leaves 13 ms of sleep.
            val sleepTime = targetTime - timeSpent
            try {
                sleep(sleepTime + pendingDelay)
                // The extra delay applies to a single sleep and is then cleared.
                pendingDelay = 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    var pendingDelay = 0L
}
