/*
 * Turns raw touches on the chart into highlight gestures, sharing its pointer map with each
 * PendingLongPressTask it posts. A down event starts tracking a pointer and schedules that
 * pointer's long-press task. A move re-highlights only tracked pointers. Up, pointer-up and cancel
 * stop tracking, cancel the pending task and clear that pointer's chart entry. The pointer map and
 * the handler map must stay in step, since the task reads the pointer map's size when it fires.
 */
package com.tormetor.android.stocks.features.all.product.widget

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

internal class PointerTouchListener(
    private val pointers: HashMap<Int, PointF>,
    private val longPressHandlers: HashMap<Int, Handler?>,
    private val chartView: ProductProfileChartView
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN -> {
                val state = chartView.state
                // While the state is loading two pointers may be tracked, otherwise one; outside
                // loading, a second finger that lands while one is already tracked is ignored.
                val requiredPointers = if (state?.isLoading() == true) 2 else 1

                if (pointers.size <= requiredPointers - 1) {
                    val pointerIndex = event.actionIndex
                    val pointerId = event.getPointerId(pointerIndex)
                    val x = event.getX(pointerIndex)
                    val y = event.getY(pointerIndex)

                    pointers[pointerId] = PointF(x, y)
                    // Each pointer gets its own main-thread handler, so lifting one finger cancels
                    // only that pointer's pending long press.
                    longPressHandlers[pointerId] = Handler(Looper.getMainLooper())
                    longPressHandlers[pointerId]?.postDelayed(
                        PendingLongPressTask(
                            chartView = chartView,
                            x = x,
                            y = y,
                            pointerId = pointerId,
                            pointers = pointers,
                            view = v
                        ),
                        150
                    )
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (pointers.isNotEmpty()) {
                    for (i in 0 until event.pointerCount) {
                        // Untracked pointers, such as a finger beyond the allowed count, are
                        // skipped.
                        if (pointers.containsKey(event.getPointerId(i))) {
                            chartView.highlightAtPoint(
                                event.getX(i),
                                event.getY(i),
                                event.getPointerId(i)
                            )
                        }
                    }
                }

            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture ends every tracked pointer at once.
                val pointerIds = if (event.actionMasked == MotionEvent.ACTION_CANCEL) pointers.keys.toList()
                else listOf(event.getPointerId(event.actionIndex))

                for (pointerId in pointerIds) if (pointers.containsKey(pointerId)) {

                    pointers.remove(pointerId)
                    longPressHandlers[pointerId]?.removeCallbacksAndMessages(null)
                    longPressHandlers.remove(pointerId)

                    // The parent may intercept touches again only once no tracked pointer remains.
                    if (pointers.isEmpty()) v.parent.requestDisallowInterceptTouchEvent(false)
                    chartView.removeEntry(pointerId)
                    chartView.updateMarkers()
                    chartView.animateMarketState()
                }
            }
        }
        // Returning false leaves the event unconsumed by this listener, so the view's own touch
        // handling still runs.
        return false
    }
}
