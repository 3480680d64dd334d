// Stand-in for MPAndroidChart (not served): works out where an axis's labels go and draws them with
// its grid lines. Subclasses may fix the range or pick the label positions themselves.
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

abstract class AxisRenderer(
    @JvmField protected val viewPortHandler: ViewPortHandler,
    @JvmField protected val axis: AxisBase,
    @JvmField protected val transformer: Transformer,
) {
    @JvmField protected val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField protected val gridPaint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 1f }

    /** Fills the axis's entries for the range shown. */
    open fun computeAxis(min: Float, max: Float, inverted: Boolean) {
        if (inverted) computeAxisValues(max, min) else computeAxisValues(min, max)
    }

    /** [AxisBase.labelCount] values evenly from [min] to [max]. */
    protected open fun computeAxisValues(min: Float, max: Float) {
        val count = axis.labelCount
        axis.entries = FloatArray(count) { i -> min + (max - min) * i / (count - 1) }
        axis.entryCount = count
    }

    protected fun applyTextStyle() {
        labelPaint.typeface = axis.typeface
        labelPaint.textSize = axis.textSize
        labelPaint.color = axis.textColor
        gridPaint.color = axis.gridColor
    }
}

open class YAxisRenderer(viewPortHandler: ViewPortHandler, yAxis: YAxis, transformer: Transformer) :
    AxisRenderer(viewPortHandler, yAxis, transformer) {

    /** The room the labels take beside the content. */
    fun labelWidth(): Float {
        if (!axis.isEnabled || !axis.isDrawLabelsEnabled) return 0f
        applyTextStyle()
        return (0 until axis.entryCount).maxOfOrNull { labelPaint.measureText(axis.formattedLabel(it)) }
            ?.plus(axis.textSize) ?: 0f
    }

    fun renderGridLines(canvas: Canvas) {
        if (!axis.isEnabled || !axis.isDrawGridLinesEnabled) return
        applyTextStyle()
        for (i in 0 until axis.entryCount) {
            val y = transformer.getPixelForValues(0f, axis.entries[i]).y.toFloat()
            canvas.drawLine(viewPortHandler.contentLeft(), y, viewPortHandler.contentRight(), y, gridPaint)
        }
    }

    fun renderAxisLabels(canvas: Canvas) {
        if (!axis.isEnabled || !axis.isDrawLabelsEnabled) return
        applyTextStyle()
        val right = (axis as YAxis).axisDependency == YAxis.AxisDependency.RIGHT
        labelPaint.textAlign = if (right) Paint.Align.LEFT else Paint.Align.RIGHT
        val x = if (right) viewPortHandler.contentRight() + axis.textSize / 2 else viewPortHandler.contentLeft() - axis.textSize / 2
        for (i in 0 until axis.entryCount) {
            val y = transformer.getPixelForValues(0f, axis.entries[i]).y.toFloat() + axis.textSize / 3
            canvas.drawText(axis.formattedLabel(i), x, y, labelPaint)
        }
    }
}

open class XAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, transformer: Transformer) :
    AxisRenderer(viewPortHandler, xAxis, transformer) {

    /** The room the labels take below the content. */
    fun labelHeight(): Float =
        if (axis.isEnabled && axis.isDrawLabelsEnabled) axis.textSize * 2 else 0f

    fun renderAxisLabels(canvas: Canvas) {
        if (!axis.isEnabled || !axis.isDrawLabelsEnabled) return
        applyTextStyle()
        drawLabels(canvas, viewPortHandler.contentBottom() + axis.textSize / 2, MPPointF(0.5f, 0f))
    }

    /**
     * Each label at its value's x; [anchor] places the text relative to that point as fractions
     * of its width and height (0.5, 0: centred below it).
     */
    protected open fun drawLabels(canvas: Canvas, pos: Float, anchor: MPPointF) {
        labelPaint.textAlign = Paint.Align.LEFT
        val height = labelPaint.fontMetrics.let { it.descent - it.ascent }
        for (i in 0 until axis.entryCount) {
            val label = axis.formattedLabel(i)
            val x = transformer.getPixelForValues(axis.entries[i], 0f).x.toFloat()
            val width = labelPaint.measureText(label)
            canvas.drawText(label, x - width * anchor.x, pos - height * anchor.y - labelPaint.fontMetrics.ascent, labelPaint)
        }
    }
}
