/*
 * Runs the app's screens in one process against its backend. With 1000 in cash, the user opens a
 * security's product page, buys through the 25 % chip, reviews and confirms. The screen started
 * after confirming is then opened, and its visible text is compared with the one order the backend
 * recorded, so the fee and tax shown must match what was stored.
 */
package com.tormetor.android.stocks.features.all.order.confirmation

import androidx.compose.ui.semantics.SemanticsActions
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import api.SecurityProfileApi
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Buy on the product page, the 25 % chip, Review and Confirm place the order, which its confirmation shows. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class OrderConfirmationTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun placedOrderShowsWhatWasPlacedItsFeeAndTax() {
        app.user.cash = BigDecimal(1000)
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile("NL0010273215") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null))
        textsWith(product, "ASML")
        // The buttons lie below the chart: the user scrolls to them.
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Buy")
        val input = open(tap(product, "Buy")!!)
        textsWith(input, "25%")
        click(input, "25%")
        settle()
        val review = open(tap(input, "Review")!!)
        tagged(review, "Review-Confirm")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // This settle is longer than the one after the chip, which gives the placement time to
        // finish before the started screen is read.
        settle(5_000)
        val shown = StartHost.visibleText(open(shadowOf(review).nextStartedActivity))
        // single() fails if no order was placed or if more than one was.
        val placed = app.user.orders.single()
        // toPlainString keeps the amounts out of exponent notation. The tax rate's label is fixed
        // in the expected text.
        val expected = listOf("ASML", "Fee: €" + placed.fee.toPlainString(), "Estimated stock exchange tax: €${placed.tob.toPlainString()} (0.35%)")
        assertTrue(shown.toString(), shown.containsAll(expected))
    }
}
