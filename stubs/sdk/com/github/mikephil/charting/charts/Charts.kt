// Stand-in for MPAndroidChart (not served): a line chart view that draws its lines, axes, grid,
// highlighted points and the no-data text, with the value-to-pixel mapping callers use for touches.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

abstract class Chart<T : Any> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    companion object {
        const val PAINT_INFO = 7
        const val PAINT_DESCRIPTION = 11
    }

    private val infoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(247, 189, 51)
        textAlign = Paint.Align.CENTER
        textSize = 12f * resources.displayMetrics.density
    }
    private val descriptionPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var description = Description()
    /**
     * The legend is only configured: this stub never draws it, whereas MPAndroidChart draws an
     * enabled legend.
     */
    val legend = Legend()
    val xAxis = XAxis()
    val viewPortHandler = ViewPortHandler()

    var noDataText = "No chart data available."
        private set
    var isDrawMarkersEnabled = true
        private set
    var maxVisibleValueCount = 100
        private set

    var data: T? = null
        set(value) {
            field = value
            highlighted = emptyList()
            invalidate()
        }

    /** The points highlighted now, in the order given. */
    var highlighted: List<Highlight> = emptyList()
        private set

    fun getPaint(which: Int): Paint? = when (which) {
        PAINT_INFO -> infoPaint
        PAINT_DESCRIPTION -> descriptionPaint
        else -> null
    }

    fun setNoDataText(text: String) {
        noDataText = text
    }

    fun setNoDataTextTypeface(typeface: Typeface?) {
        infoPaint.typeface = typeface
    }

    fun setNoDataTextColor(color: Int) {
        infoPaint.color = color
    }

    fun setDrawMarkers(enabled: Boolean) {
        isDrawMarkersEnabled = enabled
    }

    /**
     * Only stored: MPAndroidChart draws each point's value as text while fewer entries than this
     * are visible, but this stub draws no value text.
     */
    fun setMaxVisibleValueCount(count: Int) {
        maxVisibleValueCount = count
    }

    /** Highlights [highlight] alone, or clears the highlights for null. */
    @JvmOverloads
    fun highlightValue(highlight: Highlight?, callListener: Boolean = true) {
        // callListener is ignored, as there is no selection listener; MPAndroidChart also drops a
        // highlight that matches no entry, which this stub keeps.
        highlighted = listOfNotNull(highlight)
        invalidate()
    }

    fun highlightValues(highlights: Array<Highlight>?) {
        highlighted = highlights?.toList().orEmpty()
        invalidate()
    }

    protected abstract fun isEmpty(): Boolean

    protected abstract fun drawChart(canvas: Canvas)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewPortHandler.setChartDimens(width.toFloat(), height.toFloat())
        // Empty data also shows the no-data text here; MPAndroidChart shows it only for null data.
        if (data == null || isEmpty()) {
            if (noDataText.isNotEmpty()) {
                val y = height / 2f - (infoPaint.descent() + infoPaint.ascent()) / 2
                canvas.drawText(noDataText, width / 2f, y, infoPaint)
            }
            return
        }
        drawChart(canvas)
        val text = description.text
        if (description.isEnabled && !text.isNullOrEmpty()) {
            descriptionPaint.textSize = description.textSize
            descriptionPaint.color = description.textColor
            descriptionPaint.textAlign = Paint.Align.RIGHT
            canvas.drawText(text, width - description.textSize, height - description.textSize, descriptionPaint)
        }
    }
}

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Chart<LineData>(context, attrs) {

    /**
     * These and the zoom flags below are only stored: the stub handles no touches, so unlike
     * MPAndroidChart there is no dragging, zooming or tap highlighting.
     */
    var isDragEnabled = true
    var isDoubleTapToZoomEnabled = true
    var isHighlightPerTapEnabled = true
    var isHighlightPerDragEnabled = true
    var isPinchZoomEnabled = false
        private set
    var isScaleXEnabled = true
        private set
    var isScaleYEnabled = true
        private set
    var isDrawGridBackgroundEnabled = false
        private set
    var isClipValuesToContentEnabled = false
        private set

    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)

    private val leftTransformer = Transformer(viewPortHandler)
    private val rightTransformer = Transformer(viewPortHandler)
    private var rendererLeftYAxis = YAxisRenderer(viewPortHandler, axisLeft, leftTransformer)
    private var rendererRightYAxis = YAxisRenderer(viewPortHandler, axisRight, rightTransformer)
    private var xAxisRenderer = XAxisRenderer(viewPortHandler, xAxis, rightTransformer)

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val gridBackgroundPaint = Paint().apply { color = Color.rgb(240, 240, 240) }

    fun setPinchZoom(enabled: Boolean) {
        isPinchZoomEnabled = enabled
    }

    fun setScaleEnabled(enabled: Boolean) {
        isScaleXEnabled = enabled
        isScaleYEnabled = enabled
    }

    fun setDrawGridBackground(enabled: Boolean) {
        isDrawGridBackgroundEnabled = enabled
    }

    fun setClipValuesToContent(enabled: Boolean) {
        isClipValuesToContentEnabled = enabled
    }

    /** The mapping for [dependency]'s axis (null gives the left one), fitted to the data now set. */
    fun getTransformer(dependency: YAxis.AxisDependency?): Transformer {
        calculateOffsets()
        // Null gives the left transformer here; MPAndroidChart gives the right one for anything
        // but LEFT.
        return if (dependency == YAxis.AxisDependency.RIGHT) rightTransformer else leftTransformer
    }

    fun setRendererRightYAxis(renderer: YAxisRenderer) {
        rendererRightYAxis = renderer
    }

    fun setXAxisRenderer(renderer: XAxisRenderer) {
        xAxisRenderer = renderer
    }

    override fun isEmpty() = data?.entryCount?.let { it == 0 } ?: true

    /** Works out the ranges, axes and content area, so the transformers map values to pixels. */
    fun calculateOffsets() {
        val data = data ?: return
        viewPortHandler.setChartDimens(width.toFloat(), height.toFloat())
        val sets = data.dataSets.filter { it.entryCount > 0 }
        val xMin = sets.minOfOrNull { it.xMin } ?: 0f
        val xMax = sets.maxOfOrNull { it.xMax } ?: 0f
        val yMin = sets.minOfOrNull { it.yMin } ?: 0f
        val yMax = sets.maxOfOrNull { it.yMax } ?: 0f
        val (leftMin, leftMax) = axisLeft.range(yMin, yMax)
        val (rightMin, rightMax) = axisRight.range(yMin, yMax)
        val (shownXMin, shownXMax) = xAxis.range(xMin, xMax)
        rendererLeftYAxis.computeAxis(leftMin, leftMax, false)
        rendererRightYAxis.computeAxis(rightMin, rightMax, false)
        viewPortHandler.restrainViewPort(
            rendererLeftYAxis.labelWidth(),
            0f,
            rendererRightYAxis.labelWidth(),
            xAxisRenderer.labelHeight(),
        )
        leftTransformer.prepareMatrix(shownXMin, shownXMax, leftMin, leftMax)
        rightTransformer.prepareMatrix(shownXMin, shownXMax, rightMin, rightMax)
        xAxisRenderer.computeAxis(shownXMin, shownXMax, false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateOffsets()
    }

    override fun drawChart(canvas: Canvas) {
        calculateOffsets()
        val data = data ?: return
        if (isDrawGridBackgroundEnabled) canvas.drawRect(viewPortHandler.contentRect, gridBackgroundPaint)
        rendererLeftYAxis.renderGridLines(canvas)
        rendererRightYAxis.renderGridLines(canvas)
        rendererLeftYAxis.renderAxisLabels(canvas)
        rendererRightYAxis.renderAxisLabels(canvas)
        xAxisRenderer.renderAxisLabels(canvas)

        val saved = canvas.save()
        // MPAndroidChart clips data to the content area by default; here lines, circles and
        // highlights are clipped only with value clipping on.
        if (isClipValuesToContentEnabled) canvas.clipRect(viewPortHandler.contentRect)
        // Every set and highlight is mapped on the right axis, whereas MPAndroidChart maps each
        // set by its own axis dependency.
        val transformer = rightTransformer
        data.dataSets.forEach { set ->
            if (set.entryCount > 1) {
                linePaint.color = set.color
                linePaint.strokeWidth = set.lineWidth
                val path = Path()
                set.values.forEachIndexed { i, entry ->
                    val point = transformer.getPixelForValues(entry.x, entry.y)
                    if (i == 0) path.moveTo(point.x.toFloat(), point.y.toFloat())
                    else path.lineTo(point.x.toFloat(), point.y.toFloat())
                }
                canvas.drawPath(path, linePaint)
            }
            set.values.forEach { entry ->
                val point = transformer.getPixelForValues(entry.x, entry.y)
                val x = point.x.toFloat()
                val y = point.y.toFloat()
                if (set.isDrawCirclesEnabled) {
                    circlePaint.color = set.circleColor
                    canvas.drawCircle(x, y, set.circleRadius, circlePaint)
                    if (set.isDrawCircleHoleEnabled) {
                        circlePaint.color = set.circleHoleColor
                        canvas.drawCircle(x, y, set.circleHoleRadius, circlePaint)
                    }
                }
                entry.icon?.let { icon ->
                    val w = icon.intrinsicWidth.coerceAtLeast(0) / 2
                    val h = icon.intrinsicHeight.coerceAtLeast(0) / 2
                    icon.setBounds(x.toInt() - w, y.toInt() - h, x.toInt() + w, y.toInt() + h)
                    icon.draw(canvas)
                }
            }
        }
        highlighted.forEach { highlight ->
            val set = data.dataSets.getOrNull(highlight.dataSetIndex) ?: return@forEach
            if (!set.isHighlightEnabled) return@forEach
            linePaint.color = set.highLightColor
            linePaint.strokeWidth = set.highlightLineWidth
            val point = transformer.getPixelForValues(highlight.x, highlight.y)
            val x = point.x.toFloat()
            canvas.drawLine(x, viewPortHandler.contentTop(), x, viewPortHandler.contentBottom(), linePaint)
            if (set.isDrawHorizontalHighlightIndicatorEnabled) {
                val y = point.y.toFloat()
                canvas.drawLine(viewPortHandler.contentLeft(), y, viewPortHandler.contentRight(), y, linePaint)
            }
        }
        canvas.restoreToCount(saved)
    }
}
