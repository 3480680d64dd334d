/*
 * Forwards the pressed flag and the count unchanged to Badge.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.runtime.Composable

@Composable
fun BadgeScope(isPressed: Boolean, count: Int) {
    Badge(isPressed, count)
}
