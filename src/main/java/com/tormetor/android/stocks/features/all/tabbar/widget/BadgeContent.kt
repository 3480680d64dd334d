/*
 * Draws a centered badge that shows the count as text, or a dots icon once the count goes above
 * maxCount.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import androidx.compose.ui.Alignment

class BadgeContent(
    private val count: Int,
    private val maxCount: Int
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // The test is strictly greater than: with maxCount 99, a count of 99 shows "99" and a
            // count of 100 shows the dots.
            if (count > maxCount) {
                DotsIcon()
            } else {
                BadgeText(count.toString())
            }
        }
    }
}
