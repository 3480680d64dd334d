/*
 * Implements every AnalyticsManager call as a no-op, so it can take the real manager's place where
 * nothing should be sent. Here initialize returns at once instead of suspending.
 */
package com.tormetor.android.stocks.analytics.manager

import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenEvent
import app.analytics.events.ValueEvent
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink

/**
 * Stub implementation for [AnalyticsManager]
 */
object NoOpAnalyticsManager : AnalyticsManager {

    override fun setEventListener(screen: ScreenEvent) = Unit

    /**
     * Reports tracking as enabled even though no engine ever receives anything.
     */
    override fun isTrackingEnabled(): Boolean = true

    override fun setUserPropertyListener(attribute: ValueEvent) = Unit

    override fun setTrackingEnabled(enabled: Boolean) = Unit

    override fun setScreenListener(analyticsEvent: AnalyticsEvent) = Unit

    override suspend fun initialize() = Unit

    override fun trackDeepLink(link: DeepLink) = Unit
}
