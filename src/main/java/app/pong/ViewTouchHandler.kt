/*
 * Touch listener that chooses its behavior from handlerType: tap tracking, paddle control for
 * PongView, or, for any other value, calling target as a (View, MotionEvent) -> Boolean function.
 * The type of target must match handlerType or the cast throws.
 */
package app.pong

import android.view.MotionEvent
import android.view.View
import gesture.TapTracker

class ViewTouchHandler(private val target: Any, private val handlerType: Int) :
    View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return when (handlerType) {
            HANDLER_TAP_TRACKER -> {
                (target as TapTracker).run {
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        // A gap over 300 ms, or a negative gap from a clock change, clears tapped
                        // first, so tapped is still true during onTap only when the previous tap
                        // came within 300 ms.
                        val time = System.currentTimeMillis() - lastTapTime
                        if (time < 0 || time > 300) {
                            tapped = false
                        }
                        onTap()
                        tapped = true
                        lastTapTime = System.currentTimeMillis()
                    }
                }
                // Returns false so the event is not consumed.
                false
            }
            HANDLER_PONG_VIEW -> {
                val view = target as PongView
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        view.bottomBat.pressed = true
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // rawX is in screen coordinates, and Paddle centers itself on this x while
                        // pressed.
                        view.bottomBat.touchX = motionEvent.rawX
                        true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        view.bottomBat.pressed = false
                        true
                    }
                    else -> false
                }
            }
            else -> {
                val function = target as (View, MotionEvent) -> Boolean
                function(view, motionEvent)
            }
        }
    }

    companion object {
        const val HANDLER_TAP_TRACKER = 1
        const val HANDLER_PONG_VIEW = 0
    }
}
