/*
 * Lays out one child at its own width but at the largest height seen so far, writing that height
 * into shared state.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Remembers the tallest measured height so the header keeps its size between states.
private fun MeasureScope.headerContentMeasure(
    measurable: Measurable,
    constraints: Constraints,
    height: MutableState<Int>
): MeasureResult {
    val placeable = measurable.measure(constraints)
    // For example, heights of 120 then 80 keep both the state and the layout at 120.
    if (placeable.height > height.value) {
        height.value = placeable.height
    }
    return layout(placeable.width, height.value) {
        placeable.place(0, 0)
    }
}
