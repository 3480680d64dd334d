package com.tormetor.android.stocks.features.all.watchlist

import api.AlertApi
import api.TradingBackend.Companion.APPLE
import app.alert.model.CreateAlertBody
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The Watchlist tab lists what the user follows; its alert card opens the price alerts, where one the market crosses fires. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class WatchlistScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun theWatchlistTabListsTheFollowedSecurities() {
        app.user.followed += listOf(APPLE, "BTC")
        click(app.home, "Watchlist")
        val shown = textsWith(app.home, "Bitcoin")
        // Bitcoin with its quote (US stocks show none without the US market data agreement).
        assertTrue(shown.toString(), shown.containsAll(listOf("Apple", "Bitcoin")) && shown[shown.indexOf("Bitcoin") + 1].startsWith("€"))
    }

    @Test
    fun anAlertTheQuoteCrossesMovesToTheTriggeredOnes() {
        app.user.followed += APPLE
        val apple = app.backend.state.securities.getValue(APPLE)
        val price = apple.bid.multiply(BigDecimal(2))
        runBlocking { app.api<AlertApi>().createOrUpdateAlert(APPLE, CreateAlertBody(BigMoney("EUR", 2, price))) }
        click(app.home, "Watchlist")
        val card = app.home.getString(R.string.watchlist_screen_block_alert_cta)
        textsWith(app.home, card)
        click(app.home, card)
        // The alert's row on the list that the card opens (the watchlist itself shows Apple too).
        val active = app.home.getString(R.string.price_alerts_list_active_target, "")
        check(awaitMain(15_000, 50) { texts(app.home).any { it.startsWith(active) } }) { texts(app.home) }
        apple.bid = price
        app.backend.state.onQuote.forEach { it(apple) }
        val fired = textsWith(app.home, app.home.getString(R.string.price_alerts_list_triggered_title))
        assertTrue(fired.toString(), app.home.getString(R.string.price_alerts_list_triggered_title) in fired)
    }
}
