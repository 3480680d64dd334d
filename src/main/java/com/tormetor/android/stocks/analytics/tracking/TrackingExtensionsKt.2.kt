package com.tormetor.android.stocks.analytics.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.analytics.events.ScreenEvent
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.analytics.manager.LocalAnalyticsManager

@Composable
fun TrackScreen(
    event: ScreenEvent,
    analyticsManager: AnalyticsManager = LocalAnalyticsManager.current,
) {
    // The Unit key sends the event once per entry into composition, not on recomposition or a
    // changed event.
    LaunchedEffect(Unit) {
        analyticsManager.setScreenListener(event)
    }
}
