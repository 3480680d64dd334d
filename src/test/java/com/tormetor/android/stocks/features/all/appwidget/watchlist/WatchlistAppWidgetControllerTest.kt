package com.tormetor.android.stocks.features.all.appwidget.watchlist

import api.StandInApis.Companion.awaitMain
import api.SecurityProfileApi
import api.StandInApis
import app.quote.QuoteSubscription
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import com.tormetor.android.stocks.features.all.common.following.FollowingSubscriptionHelper
import com.tormetor.android.stocks.features.all.watchlist.WatchlistUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.app.StocksApplication
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The watchlist widget's refresh: the followed securities load, or the widget shows its error. */
// The widget's receivers are Hilt's: they answer the controller's broadcasts in the app itself.
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class WatchlistAppWidgetControllerTest {
    private val apis = StandInApis()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The following helper and the quote subscription share this one subscription manager, as the
     * use case expects a single socket owner.
     */
    private val sockets = WebSocketSubscriptionManager(apis.noSocket)
    private val controller = WatchlistAppWidgetController(
        context,
        WatchlistUseCase(
            FollowingSubscriptionHelper(apis.noSocket, sockets, apis.session()),
            apis.create(MarketQueryService::class.java), apis.create(SecurityProfileApi::class.java),
            QuoteSubscription(apis.noSocket, sockets),
        ),
    )

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    fun tearDown() = apis.close()

    private fun broadcasts() = shadowOf(context).broadcastIntents.map { it.action }

    @Test
    fun refreshLoadsTheWatchlistOrShowsTheError() {
        apis.user.followed.add("US0378331005")
        controller.updatePositions()
        // The load finishes off the calling thread, so the test waits for positions to become
        // non-null; check fails it if that never happens.
        check(awaitMain { controller.positions != null })
        assertEquals(listOf("US0378331005"), controller.positions!!.map { it.id })
        assertFalse(controller.hasError)
        // The whole list is compared, so the first refresh must have sent exactly one broadcast,
        // the refreshed one.
        assertEquals(listOf(WatchlistAppWidgetProvider.ACTION_REFRESHED), broadcasts())

        // Signed out meanwhile (the session's tokens revoked): the list empties and the error view is asked for.
        apis.user.accessToken = ""
        apis.user.earlierAccessTokens.clear()
        controller.updatePositions()
        // The wait is on hasError rather than on positions: positions is already non-null from the
        // first refresh, so waiting on it would pass at once.
        check(awaitMain { controller.hasError })
        // emptyList<Any>() equals any empty list, so this requires the positions to be emptied
        // rather than set to null.
        assertEquals(emptyList<Any>(), controller.positions)
        // Only the last action is checked, because the list still holds the first refresh's
        // broadcast.
        assertEquals(WatchlistAppWidgetProvider.ACTION_SHOW_ERROR, broadcasts().last())
    }
}
