/*
 * Sends a screen event through the analytics manager once, when this composable enters
 * composition.
 */
package com.tormetor.android.stocks.analytics.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.analytics.events.ScreenEvent
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.analytics.manager.LocalAnalyticsManager

@Composable
fun TrackScreen(event: ScreenEvent, analyticsHelper: AnalyticsManager = LocalAnalyticsManager.current) {

    // Keyed on Unit, so recomposing with a different event sends nothing new. The effect runs
    // again only after the composable leaves and re-enters composition.
    DisposableEffect(key1 = Unit) {
        analyticsHelper.setEventListener(event)
        onDispose {
        }
    }
}
