/*
 * Sends an analytics event through the manager's setScreenListener once, when this composable
 * enters composition.
 */
package com.tormetor.android.stocks.analytics.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.analytics.events.AnalyticsEvent
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.analytics.manager.LocalAnalyticsManager

@Composable
fun TrackEvent(event: AnalyticsEvent, analyticsHelper: AnalyticsManager = LocalAnalyticsManager.current) {

    // Keyed on Unit, so the event is not resent on recomposition, even if a different event is
    // passed.
    DisposableEffect(key1 = Unit) {
        analyticsHelper.setScreenListener(event)
        onDispose {
        }
    }
}
