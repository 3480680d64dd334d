package com.tormetor.android.stocks.analytics.manager

import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenEvent

/** Tracks an event under the name the screens call it by. */
fun AnalyticsManager.track(event: AnalyticsEvent) = setScreenListener(event)

/** Tracks a shown screen under the name the screens call it by. */
fun AnalyticsManager.track(event: ScreenEvent) = setEventListener(event)
