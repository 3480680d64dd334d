package com.tormetor.android.stocks.features.all.portfolio

import android.content.Intent
import android.net.ConnectivityManager
import android.os.SystemClock
import api.StandInApis.Companion.awaitMain
import backend.BackendPosition
import backend.Call
import backend.Handler
import backend.PaymentsHandler
import backend.SocketHandler
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.features.all.whatsnew.WhatsNewDetailActivity
import dagger.hilt.EntryPoints
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The portfolio tab the home opens on (and the socket's quotes and cash, and its reconnect, on it). */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class, qualifiers = "h1200dp")
class PortfolioScreenTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    private fun home(): android.app.Activity {
        backend.signIn("home@example.com").apply {
            cash = BigDecimal("1000")
            positions["NL0010273215"] = BackendPosition("NL0010273215", BigDecimal("3"), BigDecimal("600"))
            // An account value dated 20 days back (20 × 86,400,000 ms); chartOfAnotherTimeFrame
            // relies on it being absent from the default chart and present on the Month one.
            accountValues += (System.currentTimeMillis() - 20 * 86_400_000L) to BigDecimal("777.00")
        }
        return StartHost.launch()
    }

    /** The cash and the holdings, each with its number of shares. */
    @Test
    fun valueAndHoldings() {
        // "3 shares" must be a whole text on its own, while the name and the amount need only
        // appear inside one.
        val text = textsWith(home(), "Cash")
        assertTrue(text.toString(), text.any { "ASML" in it } && "3 shares" in text && text.any { "1,000.00" in it })
    }

    /** A bank transfer that reaches the account moves the cash on the open home. */
    @Test
    fun cashFollowsADeposit() {
        val home = home()
        textsWith(home, "Cash")
        val user = backend.state.users.values.single()
        // Waits until the app has subscribed to the user's cash balance; a transfer received
        // before that could reach no listener, and the home would never show it.
        check(awaitMain { "users.me.cashBalance" in backend.server.socket.subscriptions(user) })
        // The user's 1,000 cash plus this 150 gives the 1,150.00 polled for below.
        backend.server.payments.receiveBankTransfer(backend.state, PaymentsHandler.reference(user), "NL91ABNA0417164300", "ABN AMRO", BigDecimal("150"))
        // Polls for up to 15 s, every 50 ms; on failure the message lists the texts then on
        // screen.
        check(awaitMain(15_000, 50) { texts(home).any { "1,150.00" in it } }) { texts(home) }
    }

    /** The account-value chart of another time frame. */
    @Test
    fun chartOfAnotherTimeFrame() {
        val home = home()
        textsWith(home, "Month")
        // Checked first, so the 777 found after the click can only come from the Month chart.
        assertTrue(texts(home).toString(), texts(home).none { "777" in it })
        click(home, "Month")
        settle()
        assertTrue(texts(home).toString(), texts(home).any { "777" in it })
    }

    /** The cash line opens the interest on it, whose button tops up. */
    @Test
    fun interestThenTopUp() {
        val home = home()
        textsWith(home, "Cash")
        click(home, "Cash")
        val text = textsWith(home, "Interest on cash")
        assertTrue(text.toString(), text.containsAll(listOf("Interest on cash", "Cash balance", "Interest rate", "Accrued interest")))
        // tap returns the Intent that the tap started, and its target class is compared.
        assertEquals(DepositLandingActivity::class.java.name, tap(home, "Top up")?.component?.className)
    }

    /** A what's-new card opens its story, whose button opens its link. */
    @Test
    fun whatsNewStory() {
        val home = home()
        textsWith(home, "Price alerts")
        val story = AppScreens.open(tap(home, "Price alerts")!!)
        assertTrue("reached ${story.javaClass.name}", story is WhatsNewDetailActivity)
        textsWith(story, "Never miss a price")
        val page = tap(story, "Read more")
        // The class and the URL extra are compared as one pair, so a failure shows both.
        assertEquals(WebViewActivity::class.java.name to "https://help.example/alerts", page?.component?.className to page?.getStringExtra("URL"))
    }

    /** The holdings follow the quotes sent over the socket, also once the server has dropped it and the network, gone meanwhile, returns. */
    @Test
    fun holdingsFollowTheQuotes() {
        val offline = AtomicBoolean(false)
        // Put first in the handler list. While offline is set it answers the socket's path with
        // 503; otherwise it returns null.
        backend.server.handlers.add(0, object : Handler {
            override fun handle(call: Call) = if (offline.get() && call.path == SocketHandler.PATH) MockResponse().setResponseCode(503) else null
        })
        val home = home()
        textsWith(home, "Cash")
        backend.server.realtime.setMarketsOpen(true)
        // Takes a snapshot of the texts, then ticks the realtime quotes and polls for up to 10 s,
        // every 200 ms, until the texts differ from it.
        fun moves(): Boolean {
            val before = texts(home)
            return awaitMain(10_000, 200) { backend.server.realtime.tick(); texts(home) != before }
        }
        check(moves())

        val connectivity = home.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetworkInfo
        // The app learns of the loss through the broadcast below. offline is set first, so any
        // reconnect attempt from then on gets a 503.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        offline.set(true)
        home.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The server drops the single open connection with close code 1001.
        val first = backend.server.socket.connections.single()
        first.socket.close(1001, "going away")
        // Refused while the network is gone, the app retries later each time: 8 s after the fourth try.
        val controller = (EntryPoints.get(home.application, ApplicationEntryPoint::class.java) as AppComponentImpl).connectivityMonitorProvider.get().listeners.single().event
        // Waits until the app's controller holds no connection and its reconnectDelay reads 16.
        check(awaitMain(15_000, 200) { controller.connection == null && controller.reconnectDelay == 16 })
        offline.set(false)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Taken just before the network's return; the check below allows under 8 s from here.
        val back = SystemClock.uptimeMillis()
        home.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The reconnect must be a connection other than the dropped one, and it must have
        // subscribed again to a quote channel.
        check(awaitMain(15_000) { backend.server.socket.connections.any { it !== first && it.channels.any { c -> c.startsWith("stocks.quote.") } } })
        check(SystemClock.uptimeMillis() - back < 8_000) { "reconnected on the retry's timer, not on the network's return" }
        // The quotes move the holdings again over the new connection.
        check(moves())
    }
}
