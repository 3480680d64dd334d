/*
 * Stores a modifier, a count and a maxCount, and passes them in that order to Badge when invoked
 * as a composable.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BadgeWithModifierContent(
    private val modifier: Modifier,
    private val count: Int,
    private val maxCount: Int
) {
    @Composable
    operator fun invoke() {
        Badge(modifier, count, maxCount)
    }
}
