/*
 * Both tests place a one-share buy limit order at €600 through the app's portfolio API, open the
 * ASML product page, scroll its list to the order row and open it as OrderDetailsActivity. The
 * first test checks the header and first rows, scrolls to the end, cancels through the confirm
 * dialog and checks the order's state at the backend. The second scrolls each row into view in
 * turn, collecting visible text, to find the limit price row. Each test builds its own AppScreens,
 * which holds the home, the user and the APIs, and is stopped after it.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import api.PortfolioPresentationApi
import api.SecurityProfileApi
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderRequest
import com.tormetor.android.stocks.common.domain.model.order.TradingType
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A pending limit order, tapped on the product page, shows its details; Cancel order and Yes cancel it at the stand-in. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class OrderDetailsScreenTest {
    /**
     * One AppScreens per test instance; stop() ends it after each test.
     */
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun aPendingOrderOpensFromTheProductPageAndIsCancelled() {
        // €1000 of cash is more than the order's value of one share at €600.
        app.user.cash = BigDecimal(1000)
        // The €600 limit and the one share show later as "€600.00" and "1 share" in the details.
        val limit = OrderRequest(TradingType.LIMIT_ORDER_1D, OrderDirection.BUY, "NL0010273215", null, BigMoney("EUR", 2, BigDecimal(600)), null, BigDecimal.ONE)
        // Blocking, so the order exists at the backend before the product page loads its orders.
        runBlocking { app.api<PortfolioPresentationApi>().createOrder(limit) }
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile("NL0010273215") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null))
        // Waiting for the name means the profile has loaded before its list is scrolled.
        textsWith(product, "ASML")
        // The user scrolls down to the page's orders (below the fold) and taps the order.
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(6)
        // The row's label is only checked after the scroll, since the orders lie below the first
        // items.
        textsWith(product, "Limit price €600.00")
        // tap returns the intent the row starts; open launches it, and the cast fails if the row
        // leads to another screen.
        val details = open(tap(product, "Limit price €600.00")!!) as OrderDetailsActivity
        val text = { StartHost.visibleText(details).joinToString("|") }
        // The rows bind after the order loads; the polling keeps the assertions from reading an
        // empty screen.
        awaitMain { "Limit order" in text() }
        // The header (name, shares, status) and the first rows: shares executed, type, the order's value at its limit.
        assertTrue(text(), listOf("ASML", "1 share", "Placed", "0 of 1 executed", "Limit order", "€600.00").all { it in text() })
        // The header's context button is unset on an order: no control that nothing listens to.
        assertTrue(text(), "Continue" !in StartHost.visibleText(details))

        // Cancel order sits in the last row; scrolling to itemCount - 1 makes the RecyclerView
        // bind it.
        details.viewBinding.recyclerView.scrollToPosition(details.viewBinding.recyclerView.adapter!!.itemCount - 1)
        settle()
        // last() takes the final view carrying the text, as more than one can match.
        ArrayList<View>().also { details.window.decorView.findViewsWithText(it, "Cancel order", View.FIND_VIEWS_WITH_TEXT) }.last().performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls until the header's status turns to Cancelled, which follows the backend's answer.
        awaitMain { "Cancelled" in text() }
        // single() also proves the cancel did not add a second order.
        assertEquals("CANCELLED", app.user.orders.single().state)
        assertTrue(text(), "Cancelled" in text())
    }

    /** An unfilled limit order (no executions yet) lists its limit price. */
    @Test
    fun aPendingLimitOrderShowsItsLimitPrice() {
        // Same setup as the test above: cash, order, product page, scroll, tap.
        app.user.cash = BigDecimal(1000)
        val limit = OrderRequest(TradingType.LIMIT_ORDER_1D, OrderDirection.BUY, "NL0010273215", null, BigMoney("EUR", 2, BigDecimal(600)), null, BigDecimal.ONE)
        runBlocking { app.api<PortfolioPresentationApi>().createOrder(limit) }
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile("NL0010273215") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null))
        textsWith(product, "ASML")
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(6)
        textsWith(product, "Limit price €600.00")
        val details = open(tap(product, "Limit price €600.00")!!) as OrderDetailsActivity
        awaitMain { "Limit order" in StartHost.visibleText(details) }
        // The RecyclerView binds only rows on screen, so an off-screen row's text is not found
        // without scrolling.
        val rows = details.viewBinding.recyclerView
        // Each position is scrolled to with a 300 ms settle and the visible text gathered; for a
        // list of 5 rows that is 5 scrolls, and the texts of all of them are flattened into one
        // list.
        val seen = (0 until rows.adapter!!.itemCount).flatMap { rows.scrollToPosition(it); settle(300); StartHost.visibleText(details) }
        // "Limit price" has to be a whole entry of the list, not part of a longer text.
        assertTrue(seen.toString(), "Limit price" in seen)
    }
}
