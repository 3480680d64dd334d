package com.tormetor.android.stocks.ui.text

import androidx.compose.animation.core.KeyframesSpec

// Visible for the first half of each second, hidden for the second half
internal val CursorAnimationSpecBlock: KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit = {
    durationMillis = 1000
    1f at 0
    1f at 499
    0f at 500
    0f at 999
}
