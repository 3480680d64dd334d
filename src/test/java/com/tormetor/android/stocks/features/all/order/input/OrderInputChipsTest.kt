/*
 * Tests the order input's quick-amount chips and caps, both reached from a security's product
 * page. The buy test checks that, by shares, no 100% chip appears. It then switches to input by
 * amount and expects the 100% chip to fill in the cash less the flat fee. The sell test, with
 * little cash and 8 shares held, types quantities on the keypad while watching whether Review is
 * enabled. It then confirms and reads the holding left on the backend.
 */
package com.tormetor.android.stocks.features.all.order.input

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.SecurityProfileApi
import backend.BackendPosition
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * By shares a fractional buy offers no 100 % chip (the fee and tax wouldn't fit); by amount its 100 % chip takes the fee off
 * the cash, and the order goes to review. A sell is capped by the shares held, not by the cash.
 */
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
        // The texts returned once 75% shows must not include a 100% chip.
        assertTrue(texts(input).toString(), "100%" !in textsWith(input, "75%"))
        tagged(input, "MarketOrder-Toggle")!!.config[SemanticsActions.OnClick].action!!()
        textsWith(input, "100%")
        click(input, "100%")
        settle()
        // This is the cash less the flat fee, at two decimals, after a euro sign; a fee of 2 would
        // give "€998.00".
        val all = "€" + (BigDecimal(1000) - TradingHandler.FLAT_FEE_AMOUNT).setScale(2).toPlainString()
        // The filled-in amount may be in an editable field rather than in plain text, so both
        // kinds are searched.
        val shown = texts(input) + nodes(input.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue(shown.toString(), shown.any { it == all })
        assertNotNull(tap(input, "Review"))
    }

    @Test
    fun aSellIsCappedByTheSharesHeldNotTheCash() {
        // There is little cash beside the 8 shares held, so any cap shown must come from the
        // holding.
        app.user.cash = BigDecimal(5)
        app.user.positions[ING] = BackendPosition(ING, BigDecimal(8), BigDecimal(14))
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile(ING) }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null))
        textsWith(product, "ING Groep")
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Sell")
        val input = open(tap(product, "Sell")!!)
        textsWith(input, "9")
        // The keypad comes after the form: its key is the last node showing the digit.
        val key = { digit: String -> nodes(input.window.decorView).last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == digit } }.parent!!.config[SemanticsActions.OnClick].action!!() }
        // Review counts as enabled when the nearest clickable ancestor of its text has no Disabled
        // property.
        val reviewEnabled = {
            generateSequence(nodes(input.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Review" } }) { it.parent }
                .first { SemanticsActions.OnClick in it.config }.config.getOrNull(SemanticsProperties.Disabled) == null
        }
        // 9 is more than the 8 held, so the cap is shown and Review is off.
        key("9")
        textsWith(input, "You can sell at most 8 shares")
        assertFalse(reviewEnabled())
        tagged(input, "NumberPad-delete")!!.config[SemanticsActions.OnClick].action!!()
        // After the 9 is deleted, 3 is within the holding.
        key("3")
        settle()
        assertTrue(reviewEnabled())
        val review = open(tap(input, "Review")!!)
        tagged(review, "Review-Confirm")!!.config[SemanticsActions.OnClick].action!!()
        settle(5_000)
        // 8 held less 3 sold leaves 5; compareTo ignores scale.
        assertEquals(0, BigDecimal(5).compareTo(app.user.positions.getValue(ING).quantity))
    }

    private companion object {
        /**
         * Names the security for both the holding and the profile lookup.
         */
        const val ING = "NL0011821202"
    }
}
