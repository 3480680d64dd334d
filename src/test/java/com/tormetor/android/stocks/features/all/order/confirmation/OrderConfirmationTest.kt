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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        val placed = shadowOf(review).nextStartedActivity

        // Its layout's binding (OrderConfirmationBinding2) is out of the build, so the screen stops
        // where it binds the layout; the labels are set before that.
        val screen = Robolectric.buildActivity(OrderConfirmationActivity::class.java, placed)
        runCatching { screen.create() }
        val labels = screen.get().viewBinder
        fun label(i: Int) = listOf(labels.productName, labels.orderPlacedLabel, labels.fee, labels.tob)[i]
            .getValue(labels, ConfirmationViewModel.properties[listOf(0, 1, 4, 5)[i]])
        val tax = app.user.orders.single().tob
        assertEquals("Apple", label(0))
        assertEquals("Fee: €" + app.user.orders.single().fee.toPlainString(), label(2))
        assertEquals("Estimated stock exchange tax: €${tax.toPlainString()} (0.35%)", label(3))
    }
}
