// Stand-in for MPAndroidChart (not served): the line chart's points, lines and their look.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.drawable.Drawable

/** A point: x, y, whatever the caller attaches, and an icon drawn on it. */
open class Entry @JvmOverloads constructor(
    var x: Float = 0f,
    var y: Float = 0f,
    var data: Any? = null,
) {
    var icon: Drawable? = null

    override fun toString() = "Entry(x=$x, y=$y)"
}

/** Entries sorted by x, as the chart expects them. */
open class DataSet<T : Entry>(values: List<T>, val label: String?) {
    enum class Rounding { UP, DOWN, CLOSEST }

    val values: MutableList<T> = values.toMutableList()
    var color: Int = Color.rgb(140, 234, 255)
    var isHighlightEnabled = true
    var highLightColor: Int = Color.rgb(255, 187, 115)
    var isDrawValuesEnabled = true
        private set

    val entryCount: Int get() = values.size
    val xMin: Float get() = values.minOfOrNull { it.x } ?: 0f
    val xMax: Float get() = values.maxOfOrNull { it.x } ?: 0f
    val yMin: Float get() = values.minOfOrNull { it.y } ?: 0f
    val yMax: Float get() = values.maxOfOrNull { it.y } ?: 0f

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }

    fun getEntryForIndex(index: Int): T = values[index]

    /**
     * The entry at [x], or the nearest one by [rounding]; among entries sharing that x, the one
     * closest to [y]. Null when the set is empty.
     */
    fun getEntryForXY(x: Float, y: Float, rounding: Rounding): T? {
        if (values.isEmpty()) return null
        val candidates = when (rounding) {
            Rounding.UP -> values.filter { it.x >= x }.ifEmpty { listOf(values.maxBy { it.x }) }
            Rounding.DOWN -> values.filter { it.x <= x }.ifEmpty { listOf(values.minBy { it.x }) }
            Rounding.CLOSEST -> values
        }
        val best = when (rounding) {
            Rounding.UP -> candidates.minOf { it.x }
            Rounding.DOWN -> candidates.maxOf { it.x }
            Rounding.CLOSEST -> candidates.minBy { kotlin.math.abs(it.x - x) }.x
        }
        return candidates.filter { it.x == best }.minBy { kotlin.math.abs(it.y - y) }
    }
}

class LineDataSet(entries: List<Entry>, label: String?) : DataSet<Entry>(entries, label) {
    /** In pixels, 0.2..10. */
    var lineWidth: Float = 1f
        set(value) {
            field = value.coerceIn(0.2f, 10f)
        }
    var highlightLineWidth: Float = 0.5f
    var isDrawHorizontalHighlightIndicatorEnabled = true
        private set
    var isDrawCirclesEnabled = true
        private set
    var isDrawCircleHoleEnabled = true
        private set
    var circleColor: Int = Color.rgb(140, 234, 255)
        private set
    var circleHoleColor: Int = Color.WHITE
    var circleRadius: Float = 8f
    var circleHoleRadius: Float = 4f

    fun setDrawHorizontalHighlightIndicator(enabled: Boolean) {
        isDrawHorizontalHighlightIndicatorEnabled = enabled
    }

    fun setDrawCircles(enabled: Boolean) {
        isDrawCirclesEnabled = enabled
    }

    fun setDrawCircleHole(enabled: Boolean) {
        isDrawCircleHoleEnabled = enabled
    }

    fun setCircleColor(color: Int) {
        circleColor = color
    }
}

/** The lines a chart shows. */
class LineData(vararg sets: LineDataSet) {
    val dataSets: MutableList<LineDataSet> = sets.toMutableList()

    val entryCount: Int get() = dataSets.sumOf { it.entryCount }

    fun addDataSet(set: LineDataSet) {
        dataSets += set
    }

    fun removeDataSet(set: LineDataSet): Boolean = dataSets.remove(set)
}
