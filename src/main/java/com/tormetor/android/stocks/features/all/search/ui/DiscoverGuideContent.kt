package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.search.guideentry.DismissBackground

@Composable
private fun DiscoverGuideContent() {
    // Draws only the guide entry's dismiss background, with nothing on top.
    DismissBackground()
}
