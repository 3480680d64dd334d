package com.tormetor.android.stocks.features.all.order.confirmation

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.StandInApis.Companion.awaitMain
import app.state.MarketOrderInputState
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.order.input.OrderInputActivity
import com.tormetor.android.stocks.features.all.order.input.OrderInputViewModel
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import api.SecurityProfileApi
import kotlinx.coroutines.runBlocking
import com.tormetor.android.stocks.features.all.order.review.OrderReviewViewModel
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** E8: an order bought from the product page, reviewed and placed, opens its confirmation. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class OrderConfirmationTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun placedOrderShowsWhatWasPlacedItsFeeAndTax() {
        app.user.cash = BigDecimal(1000)
        // The product page's Buy, for a security that needs no test first.
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile("US0378331005") }.security
        val buy = Intent(app.home, OrderInputActivity::class.java).putExtra("EXTRA_SECURITY", security).putExtra("EXTRA_ORDER_DIRECTION", OrderDirection.BUY)
        val input = open(buy) as ComponentActivity
        val order = ViewModelProvider(input)[OrderInputViewModel::class.java]
        awaitMain { order.state.value is MarketOrderInputState }
        order.onPercentageClick(BigDecimal("0.25"))
        settle()
        order.emitOrderAction()
        settle()
        val review = open(shadowOf(input).nextStartedActivity) as ComponentActivity
        review.lifecycleScope.launch { ViewModelProvider(review)[OrderReviewViewModel::class.java].placeOrder() }
        settle(5_000)
        val shown = StartHost.visibleText(open(shadowOf(review).nextStartedActivity))
        val placed = app.user.orders.single()
        val expected = listOf("Apple", "Fee: €" + placed.fee.toPlainString(), "Estimated stock exchange tax: €${placed.tob.toPlainString()} (0.35%)")
        assertTrue(shown.toString(), shown.containsAll(expected))
    }
}
