/*
 * Follows the deposit landing's recurring-deposit tile into its tutorial and on to the bank
 * details screen. The freshly signed-in user has made no deposit, which is why the details screen
 * must show the no-linked-account subtitle.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import android.net.Uri
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The landing's recurring-deposit tile plays the tutorial, whose last slide leads on to the standing order's bank details. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class RecurringDepositScreenTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun tutorialLeadsOnToTheStandingOrder() {
        // Signing in before the launch lets the landing load this user's tiles.
        backend.signIn("recurring@example.com")
        val landing = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/deposit"), settleMillis = 8_000)
        val tile = landing.getString(R.string.onboarding_deposit_landing_recurring_deposit_promo_description)
        // Waits for the tile's text so that the tap finds it.
        textsWith(landing, tile)
        // The !! fails the test if tapping the tile starts nothing.
        val tutorial = open(tap(landing, tile)!!)
        // The slides' animations play one after the other; the last one's end enables the button.
        settle(10_000)
        // Taps the tutorial's last-step button, found by its text, and opens the screen it starts.
        val details = open(tap(tutorial, tutorial.getString(R.string.recurring_deposit_step_two_button_text))!!)
        val shown = StartHost.visibleText(details)
        // The failure message lists what the details screen shows.
        assertTrue(shown.toString(), details.getString(R.string.recurring_deposit_bank_transfer_no_linked_account_subtitle) in shown)
    }
}
