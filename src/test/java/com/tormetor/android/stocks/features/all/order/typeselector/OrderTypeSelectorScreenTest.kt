package com.tormetor.android.stocks.features.all.order.typeselector

import androidx.compose.ui.semantics.SemanticsActions
import api.SecurityProfileApi
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import com.tormetor.android.stocks.features.all.order.input.OrderInputActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** On the order input, the order type's title opens the type sheet, with the limit orders left today; Limit order turns the input to a limit order. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class OrderTypeSelectorScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun limitOrderChosenOnTheTypeSheet() {
        app.user.cash = BigDecimal(1000)
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile("NL0010273215") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null))
        textsWith(product, "ASML")
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Buy")
        val screen = Robolectric.buildActivity(OrderInputActivity::class.java, tap(product, "Buy")).setup()
        val input = screen.get()
        textsWith(input, "Market order")
        click(input, "Market order")
        settle()
        // Frames come as the clock moves on: the limit input animates without end, which an idle looper never outruns.
        ShadowChoreographer.setPaused(true)
        val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
        // None of the stand-in's three daily limit orders is used yet; a type the security lacks is tagged as such.
        assertTrue(texts(sheet).toString(), "3 orders left today" in texts(sheet) && "Not available" in texts(sheet))
        click(sheet, "Limit order")
        settle()
        assertTrue(texts(input).toString(), "Limit order" in texts(input))
        // Ends the animation with the screen, before the next test's looper runs free again.
        screen.pause().stop().destroy()
    }
}
