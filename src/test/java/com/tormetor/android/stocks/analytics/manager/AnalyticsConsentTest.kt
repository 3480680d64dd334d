/*
 * Covers two analytics paths. The first signs a user in and launches to the tab bar, then takes
 * the analytics manager and the event pipeline from the app component. It clicks the consent
 * dialog's negative button and waits until tracking is off and the dialog is gone. It then checks
 * that one more screen event queues nothing. The second replaces the Adjust SDK's activity handler
 * with a recording proxy and checks that a bare AbstractAnalyticsEvent given to AdjustTracker
 * tracks exactly one event token.
 */
package com.tormetor.android.stocks.analytics.manager

import android.Manifest
import android.view.View
import analytics.events.AdjustTracker
import app.analytics.events.AbstractAnalyticsEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustFactory
import com.adjust.sdk.IActivityHandler
import preferences.PreferenceStore
import java.lang.reflect.Proxy
import api.StandInApis.Companion.awaitMain
import app.analytics.events.TrackingPermissionOpened
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/** The tracking-consent dialog the home asks first: "Not now" turns the trackers off, and events then record nothing. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class AnalyticsConsentTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun notNowOnTheConsentDialogTurnsTheTrackersOff() {
        backend.signIn("consent@example.com")
        val home = StartHost.launch() as TabBarActivity
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
        val analytics = component.analyticsManagerProvider.get()
        val pipeline = component.rudderClientProvider.get()
        // Counts the queued messages by event name, so the final check compares counts and
        // tolerates opens queued before the click.
        fun opened() = pipeline.queuedMessages.count { it["event"] == "tracking_permission_opened" }
        // Tracking must be on before the dialog is answered; otherwise the later equality would
        // hold without the button having any effect.
        assertTrue(analytics.isTrackingEnabled)

        val dialog = home.supportFragmentManager.findFragmentByTag("TrackingPermissionDialogFragment")!!
        // Matches the negative button by its resource string within the dialog's view; single()
        // fails when there is no match or more than one.
        val buttons = ArrayList<View>().also { dialog.requireView().findViewsWithText(it, home.getString(R.string.ad_tracking_consent_negative_button_text), View.FIND_VIEWS_WITH_TEXT) }
        buttons.single().performClick()
        // Both conditions are awaited together, so the check fails unless the trackers are
        // switched off and the dialog fragment has also been removed.
        check(awaitMain(15_000, 50) { !analytics.isTrackingEnabled && home.supportFragmentManager.findFragmentByTag("TrackingPermissionDialogFragment") == null })
        val before = opened()
        analytics.setScreenListener(TrackingPermissionOpened())
        assertEquals(before, opened())
    }

    @Test
    fun anEventOfTheAbstractBaseSendsItsAdjustToken() {
        val tokens = ArrayList<String>()
        // Records the token of each trackEvent call and answers every other call with false for
        // boolean methods and null otherwise, so the rest of the SDK's handler calls have no
        // effect.
        val handler = Proxy.newProxyInstance(IActivityHandler::class.java.classLoader, arrayOf(IActivityHandler::class.java)) { _, method, args ->
            if (method.name == "trackEvent") tokens.add((args[0] as AdjustEvent).eventToken)
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as IActivityHandler
        val app = RuntimeEnvironment.getApplication()
        // Adjust checks the manifest's INTERNET permission, which a device grants at install.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Installed before Adjust.onCreate so the SDK builds on the proxy; the finally block tears
        // the instance down and restores null for whatever runs next.
        AdjustFactory.setActivityHandler(handler)
        try {
            // Clears any Adjust instance already set up in this process before the SDK is created
            // again.
            Adjust.getDefaultInstance().teardown()
            Adjust.onCreate(AdjustConfig(app, "abcdefghijkl", AdjustConfig.ENVIRONMENT_SANDBOX))
            AdjustTracker(PreferenceStore(app.getSharedPreferences("adjust_test", 0))).setConfig(object : AbstractAnalyticsEvent() {})
            assertEquals(listOf("av14wa"), tokens)
        } finally {
            Adjust.getDefaultInstance().teardown()
            AdjustFactory.setActivityHandler(null)
        }
    }
}
