// Stand-in for MPAndroidChart (not served): points, the drawing area and the value-to-pixel mapping.
package com.github.mikephil.charting.utils

import android.graphics.RectF

class MPPointD(@JvmField var x: Double, @JvmField var y: Double) {
    companion object {
        @JvmStatic
        fun getInstance(x: Double, y: Double) = MPPointD(x, y)
    }
}

class MPPointF(@JvmField var x: Float, @JvmField var y: Float)

/** The view's size and the content rectangle inside it, after the axes' room is taken. */
class ViewPortHandler {
    val contentRect = RectF()
    var chartWidth = 0f
        private set
    var chartHeight = 0f
        private set

    fun setChartDimens(width: Float, height: Float) {
        chartWidth = width
        chartHeight = height
    }

    fun restrainViewPort(left: Float, top: Float, right: Float, bottom: Float) {
        contentRect.set(left, top, chartWidth - right, chartHeight - bottom)
    }

    fun contentLeft() = contentRect.left
    fun contentRight() = contentRect.right
    fun contentTop() = contentRect.top
    fun contentBottom() = contentRect.bottom
    fun contentWidth() = contentRect.width()
    fun contentHeight() = contentRect.height()
}

/** Maps values in the shown x and y ranges onto the content rectangle, y growing upwards. */
class Transformer(private val viewPortHandler: ViewPortHandler) {
    private var xMin = 0f
    private var xRange = 1f
    private var yMin = 0f
    private var yRange = 1f

    fun prepareMatrix(xMin: Float, xMax: Float, yMin: Float, yMax: Float) {
        this.xMin = xMin
        xRange = (xMax - xMin).takeIf { it != 0f } ?: 1f
        this.yMin = yMin
        yRange = (yMax - yMin).takeIf { it != 0f } ?: 1f
    }

    fun getPixelForValues(x: Float, y: Float): MPPointD {
        val rect = viewPortHandler.contentRect
        return MPPointD(
            (rect.left + (x - xMin) / xRange * rect.width()).toDouble(),
            (rect.bottom - (y - yMin) / yRange * rect.height()).toDouble(),
        )
    }

    fun getValuesByTouchPoint(x: Float, y: Float, out: MPPointD) {
        val rect = viewPortHandler.contentRect
        out.x = (xMin + (x - rect.left) / rect.width().coerceAtLeast(1f) * xRange).toDouble()
        out.y = (yMin + (rect.bottom - y) / rect.height().coerceAtLeast(1f) * yRange).toDouble()
    }
}
