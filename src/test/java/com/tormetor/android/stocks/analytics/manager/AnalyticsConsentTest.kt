package com.tormetor.android.stocks.analytics.manager

import api.StandInApis.Companion.awaitMain
import app.analytics.events.TrackingPermissionOpened
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * L7: the answer of the tracking-consent dialog (setTrackingEnabled) through the app's analytics
 * manager: refused, no tracker records and tracking reads as off; allowed again, events flow.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class AnalyticsConsentTest {

    @Test
    fun consentTurnsTheTrackersOffAndOn() {
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
        val analytics = component.analyticsManagerProvider.get()
        val pipeline = component.rudderClientProvider.get()
        fun recorded() = pipeline.queuedMessages.map { it["event"] }

        analytics.setTrackingEnabled(false)
        check(awaitMain { !analytics.isTrackingEnabled })
        analytics.setScreenListener(TrackingPermissionOpened())
        assertEquals(emptyList<Any>(), recorded())

        analytics.setTrackingEnabled(true)
        check(awaitMain { analytics.isTrackingEnabled })
        analytics.setScreenListener(TrackingPermissionOpened())
        assertEquals("tracking_permission_opened", recorded().last())
    }
}
