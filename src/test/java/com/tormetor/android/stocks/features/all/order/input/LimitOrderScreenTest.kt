/*
 * Enters a one-day limit buy and sell of two shares on the order input and checks the price the
 * review screen is started with. Each test starts the order input through a Robolectric controller
 * so the finally block can destroy it. It then switches the type from market to limit on the type
 * sheet, types an off-tick price and a quantity on the keypad, and accepts the price offered on
 * the sheet that Review raises. The price is rounded to the nearer 0.05 tick: up for the buy and
 * down for the sell.
 */
package com.tormetor.android.stocks.features.all.order.input

import android.view.View
import android.widget.Button
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.SecurityProfileApi
import backend.BackendPosition
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.features.all.order.review.OrderReviewActivity
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** A one-day limit buy typed off the tick is offered at the nearest tick, and goes to review at that price. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class LimitOrderScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun offTickLimitPriceIsRoundedToTheTick() {
        // 5000 in cash covers two shares at a price near 649.
        app.user.cash = BigDecimal(5000)
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile("NL0010273215") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null))
        textsWith(product, "ASML")
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Buy")
        // tap returns the intent the Buy button starts, and setup takes the activity through
        // create, start and resume.
        val screen = Robolectric.buildActivity(OrderInputActivity::class.java, tap(product, "Buy")).setup()
        // Ends the limit input's endless animation with the screen, passed or not, before the next test's looper runs free.
        try {
            val input = screen.get()
            textsWith(input, "Market order")
            // Tapping the current type's title raises the type sheet, which is read below as the
            // latest dialog.
            click(input, "Market order")
            settle()
            // The limit input animates without end: frames only as the clock moves on.
            ShadowChoreographer.setPaused(true)
            click(ShadowDialog.getLatestDialog()!!.window!!.decorView, "Limit order")
            settle()
            // The keypad comes after the form: its key is the last node showing the digit.
            val key = { digit: String -> nodes(input.window.decorView).last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == digit } }.parent!!.config[SemanticsActions.OnClick].action!!() }
            "649.03".forEach { key(it.toString()); settle(200) }
            // The shares field (its value "0" shows before the keypad's) takes the next keys.
            click(input, "0")
            key("2")
            settle()
            // With an off-tick price, Review raises a sheet that offers the tick price instead of
            // going straight to review.
            click(input, "Review")
            settle()
            val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
            // single() fails unless exactly one Button carries "Use".
            arrayListOf<View>().also { sheet.findViewsWithText(it, "Use", View.FIND_VIEWS_WITH_TEXT) }.filterIsInstance<Button>().single().performClick()
            settle()
            // The intent started after "Use" must target OrderReviewActivity.
            val review = shadowOf(input).nextStartedActivity
            assertEquals(OrderReviewActivity::class.java.name, review.component!!.className)
            // 649.03 lies 0.03 above 649.00 and 0.02 below 649.05, so 649.05 is nearer.
            // setScale(2) without rounding also throws if the amount has more than two decimals.
            assertEquals("649.05", review.getParcelableExtra<BigMoney>("EXTRA_LIMIT_PRICE")!!.amount.setScale(2).toPlainString())
        } finally {
            screen.pause().stop().destroy()
        }
    }

    /** A sell 0.02 past a 0.05 tick is nearer the tick below: it is offered at that tick, not the one above. */
    @Test
    fun offTickLimitSellIsRoundedToTheNearestTick() {
        // A holding of 3 shares lets Sell show and two shares be sold; no cash is set for this
        // test.
        app.user.positions["NL0010273215"] = BackendPosition("NL0010273215", BigDecimal(3), BigDecimal(600))
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile("NL0010273215") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null))
        textsWith(product, "ASML")
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Sell")
        // Follows the same flow as the buy, started from the Sell button.
        val screen = Robolectric.buildActivity(OrderInputActivity::class.java, tap(product, "Sell")).setup()
        try {
            val input = screen.get()
            textsWith(input, "Market order")
            click(input, "Market order")
            settle()
            ShadowChoreographer.setPaused(true)
            click(ShadowDialog.getLatestDialog()!!.window!!.decorView, "Limit order")
            settle()
            val key = { digit: String -> nodes(input.window.decorView).last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == digit } }.parent!!.config[SemanticsActions.OnClick].action!!() }
            "649.02".forEach { key(it.toString()); settle(200) }
            click(input, "0")
            key("2")
            settle()
            click(input, "Review")
            settle()
            val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
            arrayListOf<View>().also { sheet.findViewsWithText(it, "Use", View.FIND_VIEWS_WITH_TEXT) }.filterIsInstance<Button>().single().performClick()
            settle()
            // 649.02 lies 0.02 above 649.00 and 0.03 below 649.05, so the sell goes to 649.00.
            assertEquals("649.00", shadowOf(input).nextStartedActivity.getParcelableExtra<BigMoney>("EXTRA_LIMIT_PRICE")!!.amount.setScale(2).toPlainString())
        } finally {
            screen.pause().stop().destroy()
        }
    }
}
