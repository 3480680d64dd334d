// Stand-in for MPAndroidChart (not served): the chart parts the product chart sets up. Each holds the
// settings its renderer reads: text style, axis lines and labels, label count and range, formatter.
package com.github.mikephil.charting.components

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter

/** Text style shared by every part; the size is given in dp and kept in pixels, clamped to 6..24 dp. */
abstract class ComponentBase {
    var isEnabled = true
    var typeface: Typeface? = null
    var textColor: Int = Color.BLACK
    var textSize: Float = dp(10f)
        set(value) {
            field = dp(value.coerceIn(6f, 24f))
        }

    protected fun dp(value: Float) = value * Resources.getSystem().displayMetrics.density
}

class Description : ComponentBase() {
    var text: String? = "Description Label"
}

class Legend : ComponentBase()

abstract class AxisBase : ComponentBase() {
    var gridColor: Int = Color.GRAY
    var isDrawGridLinesEnabled = true
        private set
    var isDrawAxisLineEnabled = true
        private set
    var isDrawLabelsEnabled = true
        private set
    var isCenterAxisLabelsEnabled = false
        private set
    var labelCount = 6
        private set
    var isForceLabelsEnabled = false
        private set
    var valueFormatter: ValueFormatter? = null

    /** The values labels and grid lines sit at, as the renderer last computed them. */
    @JvmField var entries = FloatArray(0)
    @JvmField var entryCount = 0

    private var customMinimum: Float? = null
    private var customMaximum: Float? = null
    var axisMinimum: Float
        get() = customMinimum ?: 0f
        set(value) {
            customMinimum = value
        }
    var axisMaximum: Float
        get() = customMaximum ?: 0f
        set(value) {
            customMaximum = value
        }

    fun setDrawGridLines(enabled: Boolean) {
        isDrawGridLinesEnabled = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        isDrawAxisLineEnabled = enabled
    }

    fun setDrawLabels(enabled: Boolean) {
        isDrawLabelsEnabled = enabled
    }

    fun setCenterAxisLabels(enabled: Boolean) {
        isCenterAxisLabelsEnabled = enabled
    }

    /** 2..25 labels; forced counts place them evenly from minimum to maximum. */
    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count.coerceIn(2, 25)
        isForceLabelsEnabled = force
    }

    /** The range shown: the custom bounds where set, else the data's. */
    fun range(dataMin: Float, dataMax: Float): Pair<Float, Float> {
        val min = customMinimum ?: dataMin
        val max = customMaximum ?: dataMax
        return if (max - min == 0f) (min - 1f) to (max + 1f) else min to max
    }

    fun formattedLabel(index: Int): String {
        val value = entries[index]
        return valueFormatter?.getFormattedValue(value) ?: value.toString()
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

class YAxis(val axisDependency: AxisDependency) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    var labelPosition = YAxisLabelPosition.OUTSIDE_CHART
        private set

    fun setPosition(position: YAxisLabelPosition) {
        labelPosition = position
    }
}
