package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The account details, opened by their button on the portfolio. */
@RunWith(AppProcessRunner::class)
// A tall screen: the list composes only the rows in view.
@Config(application = StocksApplication::class, qualifiers = "h1200dp")
class AccountDetailsTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    /** Today, all time, cash, reserved and unpaid fees; fees above the cash are warned of. */
    @Test
    fun theAccountsValues() {
        backend.signIn("details@example.com").apply { cash = BigDecimal("10"); reservedCash = BigDecimal("50"); unpaidFees = BigDecimal("20") }
        val home = StartHost.launch()
        textsWith(home, "Account details")
        // The home's navigator shows the details in its place.
        click(home, "Account details")
        val text = textsWith(home, "Unpaid fees are taken from your available cash.")
        assertTrue(text.toString(), text.containsAll(listOf("Portfolio today change", "All time", "Available cash", "€10.00", "Reserved", "€50.00", "Unpaid fees", "€20.00", "Unpaid fees are taken from your available cash.")))
    }

    /** The reserved cash's "read more" opens the page on reserved cash. */
    @Test
    fun theReservedCashsReadMoreOpensItsPage() {
        backend.signIn("details@example.com")
        val home = StartHost.launch() as ComponentActivity
        val details = AppScreens.viewModel(home, AccountDetailsViewModel::class.java, null)
        val opened = mutableListOf<AccountDetailsEffect>()
        home.lifecycleScope.launch { details.events.collect { opened += it } }
        details.onReadMoreClick()
        AppScreens.settle(500)
        assertEquals(listOf(OpenLink("https://invest.example/app/fees/")), opened)
    }
}
