/*
 * Animates by maxValue minus the current offset, so the scroll ends at the bottom; already there,
 * it scrolls by 0.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

suspend fun scrollToEnd(scrollState: ScrollState) {
    scrollState.animateScrollBy(scrollState.maxValue.toFloat() - scrollState.value)
}
