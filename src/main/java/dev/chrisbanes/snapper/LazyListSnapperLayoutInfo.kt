package dev.chrisbanes.snapper

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Distances are measured against snapOffsetForItem, so an item sits snapped when its offset equals
 * that value.
 */
class LazyListSnapperLayoutInfo(
    private val lazyListState: LazyListState,
    private val snapOffsetForItem: f_2.(g_2) -> Int,
) : f_2() {

    // The current item
    override fun d(): g_2? = currentItemState.value

    val scrollOffset: Int by mutableStateOf(0)

    // End of the viewport, minus the scroll offset
    override fun e(): Int = lazyListState.layoutInfo.viewportEndOffset - scrollOffset

    // Whether the list can scroll further towards its end
    override fun a(): Boolean {
        // True while items remain beyond the last visible one or it runs past e(); false with no
        // visible items.
        return lazyListState.layoutInfo.visibleItemsInfo
            .lastOrNull()
            ?.let {
                (it.index < lazyListState.layoutInfo.totalItemsCount - 1) ||
                        (it.offset + it.size) > e()
            } ?: false
    }

    // Whether the list can scroll back towards its start
    override fun b(): Boolean {
        // True when the first visible item isn't index 0 or starts before the viewport.
        return lazyListState.layoutInfo.visibleItemsInfo
            .firstOrNull()?.let { it.index > 0 || it.offset < 0 } == true
    }

    // Distance in px to the item at the given index
    override fun c(index: Int): Int {
        // First try and see if we have the given item in our currently visible items
        val visibleItem = visibleItems
            .find { it.a() == index }

        // Off-screen targets are estimated from the current item, e.g. current index 3 at offset
        // 10, target 7, average size 100: 10 + 400, minus the snap offset.
        return if (visibleItem != null) {
            // If so, return the distance is just the items offset, taking the snapOffset
            // into account
            (visibleItem as b_2).lazyListItem.offset - snapOffsetForItem(this, visibleItem)
        } else {
            // If we don't have the item as visible, we'll estimate using the average item
            // size and the distance to the item

            // First find the 'current' item
            val current = d() ?: return 0

            // Find the distance between the current and target items, as a signed number
            val diffIndex = (index - current.a()).toFloat()

            // Grab the average row size for the current items
            val row = f()

            // Now calculate the distance (in pixels)
            val distance = (row * diffIndex).roundToInt()

            // The total distance (in px) is the current item's offset plus the estimated
            // distance, taking the snapOffset into account
            (current as b_2).lazyListItem.offset + distance - snapOffsetForItem(this, current)
        }
    }

    private val visibleItems: Sequence<g_2>
        get() = lazyListState.layoutInfo.visibleItemsInfo.asSequence().map {
            b_2(it)
        }

    // Average size of the visible items including the spacing between them, or -1 when unknown
    fun f(): Float {
        val layoutInfo = lazyListState.layoutInfo
        if (layoutInfo.visibleItemsInfo.isEmpty()) return -1f

        // We first find the smallest/largest element offsets in the list
        val lowestElem = layoutInfo.visibleItemsInfo.minByOrNull { it.offset }
            ?: return -1f
        val largestElem = layoutInfo.visibleItemsInfo.maxByOrNull {
            it.offset + it.size
        } ?: return -1f

        // Now find the average size of all of the items, including any spacings
        val span = max(
            lowestElem.offset + lowestElem.size,
            largestElem.offset + largestElem.size
        ) - min(lowestElem.offset, largestElem.offset)
        // A zero span, from zero-size items, is reported as unknown.
        val averageSize = if (span == 0) {
            -1f
        } else {
            val middleSpacing = lazyListState.layoutInfo.visibleItemsInfo.let {
                if (it.count() < 2) {
                    0
                } else {
                    // Spacing is taken from the first two items only and added once: items of size
                    // 100 at 0, 110 and 220 give (320 + 10) / 3 = 110.
                    it[1].offset - (it[0].offset + it[0].size)
                }
            }
            (span + middleSpacing) / layoutInfo.visibleItemsInfo.count().toFloat()
        }
        return averageSize
    }

    /**
     * The item closest to its snap position wins; ties go to the earliest visible item, and no
     * visible items gives null.
     */
    private val currentItemState = derivedStateOf {
        visibleItems.minByOrNull {
            abs((it as b_2).lazyListItem.offset - snapOffsetForItem(this, it))
        }
    }
}
