package com.tormetor.android.stocks.features.all.order.input

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.SecurityProfileApi
import backend.TradingHandler
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** E4: by shares a fractional buy offers no 100 % chip (the fee and tax wouldn't fit); by amount its 100 % chip takes the fee off the cash, and the order goes to review. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class OrderInputChipsTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun theFullChipByAmountLeavesTheFee() {
        app.user.cash = BigDecimal(1000)
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile("NL0010273215") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null))
        textsWith(product, "ASML")
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Buy")
        val input = open(tap(product, "Buy")!!)
        assertTrue(texts(input).toString(), "100%" !in textsWith(input, "75%"))
        tagged(input, "MarketOrder-Toggle")!!.config[SemanticsActions.OnClick].action!!()
        textsWith(input, "100%")
        click(input, "100%")
        settle()
        val all = "€" + (BigDecimal(1000) - TradingHandler.FLAT_FEE_AMOUNT).setScale(2).toPlainString()
        val shown = texts(input) + nodes(input.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue(shown.toString(), shown.any { it == all })
        assertNotNull(tap(input, "Review"))
    }
}
