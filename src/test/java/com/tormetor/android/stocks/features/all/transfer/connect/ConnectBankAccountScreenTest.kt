/*
 * Checks the withdraw link for a user signed in on AppBackend: it must land on
 * ConnectBankAccountActivity, whose deposit button must name a one-cent amount and start the
 * deposit landing for linking. The backend is stopped after each test.
 */
package com.tormetor.android.stocks.features.all.transfer.connect

import android.net.Uri
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Withdrawing without a linked bank account explains the one-cent deposit that links one, and leads on to the deposit. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ConnectBankAccountScreenTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun explainsTheOneCentDepositThenDeposits() {
        backend.signIn("link@example.com")
        val screen = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/withdraw"), settleMillis = 8_000)
        assertTrue(screen.javaClass.name, screen is ConnectBankAccountActivity)
        // Formatted with an empty argument and trimmed, the button title gives the fixed prefix
        // that the full button text starts with.
        val deposit = screen.getString(R.string.withdrawal_no_bank_account_disclaimer_continue_button_title, "").trim()
        val button = textsWith(screen, screen.getString(R.string.withdrawal_no_bank_account_disclaimer_screen_title)).first { it.startsWith(deposit) }
        // Either decimal separator passes, since the amount's formatting can follow the locale.
        assertTrue(button, "0.01" in button || "0,01" in button)
        // tap returns the intent that the tap started.
        val landing = tap(screen, button)!!
        // getBooleanExtra defaults to false, so a missing extra fails too.
        assertEquals(DepositLandingActivity::class.java.name to true, landing.component?.className to landing.getBooleanExtra("ARG_FOR_LINKING", false))
    }
}
