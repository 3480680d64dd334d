/*
 * Inside an animated visibility scope, reads the pressed state and the last shown badge count and
 * hands both values to Badge.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Composable
fun AnimatedVisibilityScope.MenuItemBadge(
    isPressed: State<Boolean>,
    lastShownBadgeCount: MutableState<Int>,
) {
    // Reading .value during composition makes this recompose whenever either state changes.
    Badge(isPressed.value, lastShownBadgeCount.value)
}
