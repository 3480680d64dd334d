package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.Composable

// Content slot that draws nothing
internal val emptyContent: @Composable () -> Unit = {
}
