/*
 * Opens the position details in two ways against a BackendServer started directly. One test goes
 * through the home and the product page; the other builds PositionDetailsActivity with a fetched
 * profile in its Intent. Both create a user with tokens issued for AuthHandler.VERIFIED_CLIENT_ID
 * and put those tokens in the app's user session, so the app's Retrofit calls and the screens run
 * signed in. Both also fetch the security profile through the app's secondary Retrofit. Text
 * checks join StartHost.visibleText and poll it with awaitMain. After each test the server is
 * stopped and WorkManager's delegate cleared.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.work.impl.WorkManagerImpl
import api.SecurityProfileApi
import api.StandInApis.Companion.awaitMain
import backend.AuthHandler
import backend.BackendPosition
import backend.BackendServer
import backend.RealtimeHandler
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import dagger.hilt.EntryPoints
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import com.tormetor.android.stocks.features.all.logbook.LogbookActivity

/**
 * The position details, opened from the product page's position, follow the held security's
 * live quote and link to its history; the product page's position of a crypto asset ends on the crypto disclaimer.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PositionDetailsTest {
    /**
     * ASML's ISIN, the key of both the position and the backend's security.
     */
    private val ASML = "NL0010273215"
    /**
     * Started as the test instance is built, so each test method gets a fresh server and state.
     */
    private val backend = BackendServer().start()

    @After
    fun stop() {
        backend.stop()
        // WorkManagerImpl's delegate is static and outlives the test in the shared JVM; it is set
        // back to null here.
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theProductPagesPositionOpensItsDetails() {
        val user = backend.state.createUser("holder@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        user.positions[ASML] = BackendPosition(ASML, BigDecimal(3), BigDecimal(600))
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
        // Set before the launch so the start lands on the signed-in home.
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        val home = StartHost.launch(settleMillis = 3_000)
        backend.realtime.setMarketsOpen(true)
        // getSecurityProfile suspends, so it is run blocking on the test thread.
        val security = runBlocking { component.secondaryRetrofitProvider.get().create(SecurityProfileApi::class.java).getSecurityProfile(ASML) }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(home, security, null))
        textsWith(product, "ASML")
        // Scrolls the Compose list to index 6 through its semantics action, so the row holding
        // "Details" gets composed.
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(6)
        textsWith(product, "Details")
        val details = open(tap(product, "Details")!!) as PositionDetailsActivity
        val text = { StartHost.visibleText(details).joinToString("|") }
        // The list stands under the toolbar and the header, within the window: it scrolls to its end.
        val list = details.viewBinding.recyclerView
        // Scrolls to the last item on every poll, because the adapter's count can still grow while
        // the screen loads.
        check(awaitMain { list.scrollToPosition(list.adapter!!.itemCount - 1); "Current value" in text() && "See history" in text() })
        // Compared below, so only a quote-driven change ends the polling.
        val before = text()

        // The market moves ASML's bid up by 10.
        val asml = backend.state.securities.getValue(ASML)
        asml.bid += BigDecimal.TEN
        // The offer rises with the bid, so the spread stays the same.
        asml.offer += BigDecimal.TEN
        // Sent until the screen shows it (the screen subscribes as it resumes).
        check(awaitMain(step = 200) { backend.socket.publish(RealtimeHandler.QUOTE_CHANNEL + ASML, RealtimeHandler.QUOTE, RealtimeHandler.quote(asml)); text() != before })

        // Exactly one view may carry the text; single() fails on none or on several.
        ArrayList<View>().also { details.window.decorView.findViewsWithText(it, "See history", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // Robolectric records the started Intent instead of opening the logbook, and its target
        // class is read here.
        assertEquals(LogbookActivity::class.java.name, shadowOf(details).nextStartedActivity?.component?.className)
    }

    @Test
    fun aCryptoPositionEndsOnTheDisclaimer() {
        val user = backend.state.createUser("crypto@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        // One BTC bought at 30,000, the cost that the all-time figure below is measured against.
        user.positions["BTC"] = BackendPosition("BTC", BigDecimal.ONE, BigDecimal(30000))
        val context = RuntimeEnvironment.getApplication()
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        val profile = runBlocking { component.secondaryRetrofitProvider.get().create(SecurityProfileApi::class.java).getSecurityProfile("BTC") }
        // As the product page opens it.
        val activity = Robolectric.buildActivity(PositionDetailsActivity::class.java, Intent(context, PositionDetailsActivity::class.java).putExtra("STOCK_PROFILE", profile)).setup().get()
        val text = { StartHost.visibleText(activity).joinToString("|") }
        // Held since the last close: today's change is 1 × (40,000 bid − 39,000 close); all time, 40,000 − 30,000 bought.
        awaitMain { "Today's change" in text() }
        assertTrue(text(), "+€1,000.00" in text() && "+€10,000.00" in text())
        // The disclaimer ends the list, below the screen's fold.
        val list = activity.viewBinding.recyclerView
        // Each poll scrolls to the last item again until the disclaimer is on screen.
        awaitMain { list.scrollToPosition(list.adapter!!.itemCount - 1); "Crypto is high risk" in text() }
        assertTrue(text(), "Crypto is high risk" in text())
    }
}
