package com.tormetor.android.stocks.features.all.appwidget.portfolio

import api.StandInApis.Companion.awaitMain
import backend.BackendPosition
import com.tormetor.android.stocks.features.all.portfolio.HomeBackend
import com.tormetor.android.stocks.features.all.portfolio.TimeZoneIdProvider
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.app.StocksApplication
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The portfolio widget's refresh: the holdings load, or the widget shows its error. */
// The widget's receivers are Hilt's: they answer the controller's broadcasts in the app itself.
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PortfolioAppWidgetControllerTest {
    private val backend = HomeBackend()
    private val controller = PortfolioAppWidgetController(backend.context, TimeZoneIdProvider(backend.api()))

    @After
    fun tearDown() = backend.stop()

    private fun broadcasts() = shadowOf(backend.context).broadcastIntents.map { it.action }

    @Test
    fun refreshLoadsTheHoldingsOrShowsTheError() {
        backend.user.positions["US0378331005"] = BackendPosition("US0378331005", BigDecimal("3"), BigDecimal("150"))
        controller.updatePositions()
        assertTrue(controller.isRefreshing)
        check(awaitMain { !controller.isRefreshing })
        assertEquals(listOf("US0378331005"), controller.portfolio!!.positions.eqty.map { it.id })
        assertFalse(controller.showError)
        assertEquals(listOf(PortfolioAppWidgetProvider.INTENT_ACTION_REFRESHED), broadcasts())

        // Signed out meanwhile (the session's tokens revoked): the old holdings are dropped and the error view is asked for.
        backend.user.accessToken = ""
        backend.user.earlierAccessTokens.clear()
        controller.updatePositions()
        check(awaitMain { !controller.isRefreshing })
        assertNull(controller.portfolio)
        assertTrue(controller.showError)
        assertEquals(PortfolioAppWidgetProvider.INTENT_ACTION_SHOW_ERROR, broadcasts().last())
    }
}
