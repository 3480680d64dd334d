/*
 * Holds three independent tests, each on a fresh AppScreens stopped afterwards. The first deposits
 * money and places a limit order through PortfolioPresentationApi, then opens LogbookActivity and
 * the deposit's details. The second buys two securities, reaches one position's details from its
 * product profile and follows See history. The third pauses frames, opens the export sheet and
 * picks Trades from a menu that lives in its own window, found by reflection. It then submits and
 * waits for the confirmation.
 */
package com.tormetor.android.stocks.features.all.logbook

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.PortfolioPresentationApi
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.tap
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderRequest
import com.tormetor.android.stocks.common.domain.model.order.TradingType
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import api.SecurityProfileApi
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsActivity
import org.robolectric.shadows.ShadowChoreographer

/** The logbook the account details open lists the user's deposit and order, opens an entry's details and requests an export; a position's history lists only its orders. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class LogbookScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun theLogbookListsTheDepositAndTheOrderAndOpensTheDepositsDetails() {
        // The deposit's amount is the "€1,000.00" row expected in the list.
        app.server.payments.deposit(app.user, "BANK_TRANSFER", BigDecimal(1000), "NL91ABNA0417164300", "ABN AMRO")
        // A one-day limit buy of quantity one with a BigMoney limit.
        val limit = OrderRequest(TradingType.LIMIT_ORDER_1D, OrderDirection.BUY, "NL0010273215", null, BigMoney("EUR", 2, BigDecimal(600)), null, BigDecimal.ONE)
        runBlocking { app.api<PortfolioPresentationApi>().createOrder(limit) }
        val logbook = open(LogbookActivity.createIntent(app.home))
        val shown = textsWith(logbook, "ASML")
        // BigDecimal(1000) shows with a grouping comma and two decimals.
        assertTrue(shown.toString(), shown.containsAll(listOf("ASML", "€1,000.00")))
        // The deposit's details.
        click(logbook, "€1,000.00")
        val details = textsWith(logbook, "Completed")
        assertTrue(details.toString(), details.containsAll(listOf("Deposit", "Completed", logbook.getString(R.string.user_account_logbook_label_amount), "€1,000.00")))
    }

    @Test
    fun aPositionsHistoryListsOnlyItsOrders() {
        // Cash is set directly, so no deposit entry is created before the two market buys.
        app.user.cash = BigDecimal(2000)
        // Both ISINs are bought, but only the first's profile is opened, so its history must leave
        // the other out.
        listOf("NL0010273215", "NL0000009165").forEach { isin ->
            runBlocking { app.api<PortfolioPresentationApi>().createOrder(OrderRequest(TradingType.MARKET, OrderDirection.BUY, isin, null, null, null, BigDecimal.ONE)) }
        }
        // The security must come from the API, because the navigator builds the intent from it.
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile("NL0010273215") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null))
        textsWith(product, "ASML")
        // The position lies below the buttons.
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(6)
        val details = product.getString(R.string.product_profile_position_details_button)
        textsWith(product, details)
        // tap returns the started intent, and open launches it.
        val position = open(tap(product, details)!!) as PositionDetailsActivity
        val history = position.getString(R.string.product_profile_position_details_see_history)
        // See history is the list's last row: the list scrolls to it.
        val list = position.viewBinding.recyclerView
        val found = ArrayList<View>()
        // Each poll scrolls to the last row, clears found because findViewsWithText appends, and
        // passes only when exactly one view carries the label.
        check(awaitMain { list.scrollToPosition(list.adapter!!.itemCount - 1); found.clear(); position.window.decorView.findViewsWithText(found, history, View.FIND_VIEWS_WITH_TEXT); found.size == 1 })
        found.single().performClick()
        // The click's started activity is recorded by Robolectric and launched here.
        val logbook = open(shadowOf(position).nextStartedActivity)
        val shown = textsWith(logbook, "ASML")
        // Heineken must be absent from this position's history.
        assertTrue(shown.toString(), "Heineken" !in shown)
    }

    @Test
    fun anExportIsRequestedFromTheLogbook() {
        // The open menu asks for a frame in each frame: frames come as the clock moves.
        ShadowChoreographer.setPaused(true)
        val logbook = open(LogbookActivity.createIntent(app.home))
        // The export action is found by test tag and clicked through semantics.
        tagged(logbook, "LOGBOOK_EXPORT")!!.config[SemanticsActions.OnClick].action!!()
        textsWith(logbook, logbook.getString(R.string.logbook_transaction_history_export_request_title))
        // The picker is the tagged box's child.
        tagged(logbook, "TransactionTypePicker")!!.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        // Gives the paused frames time before the popup window is searched.
        settle(1_000)
        // The picker's menu opens in a window of its own.
        @Suppress("UNCHECKED_CAST")
        val windows = Class.forName("android.view.WindowManagerGlobal").run { getMethod("getWindowViews").invoke(getMethod("getInstance").invoke(null)) } as List<View>
        // The node holding "Trades" may carry no click action of its own.
        val trades = windows.flatMap { nodes(it) }.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Trades" } }
        // Climbs from the text node to the nearest ancestor with OnClick, which selects the
        // option.
        generateSequence(trades) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        settle(1_000)
        click(logbook, logbook.getString(R.string.logbook_transaction_history_export_request_submit_button))
        val confirmation = logbook.getString(R.string.logbook_transaction_history_export_confirmation_title)
        // The wait here is longer than elsewhere; check's message prints the screen texts on
        // failure.
        check(awaitMain(30_000, 50) { confirmation in texts(logbook) }) { texts(logbook) }
    }
}
