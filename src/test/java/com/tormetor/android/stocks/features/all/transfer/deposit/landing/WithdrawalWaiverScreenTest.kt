/*
 * Checks that a user resident in FR must accept a waiver on the deposit landing before the deposit
 * methods appear, and that the acceptance is recorded on the user's payment state. Because the
 * choreographer is paused before the click, the loader's frames run only as the clock moves, and
 * awaitMain then polls until the method button's text shows.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing

import android.net.Uri
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** A French resident's deposit landing asks for the withdrawal waiver (PAYMENT_002); accepted, the deposit methods show. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class WithdrawalWaiverScreenTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun acceptingTheWaiverShowsTheDepositMethods() {
        // The residence is set on the returned user before the launch, so the landing loads with
        // FR as the country.
        val user = backend.signIn("fr@example.com").also { it.countryOfResidence = "FR" }
        val landing = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/deposit"), settleMillis = 8_000)
        val accept = landing.getString(R.string.deposit_landing_french_waiver_button)
        textsWith(landing, accept)
        // The loader animates while the waiver is sent: frames only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        click(landing, accept)
        val tikkie = landing.getString(R.string.onboarding_deposit_landing_button_tikkie)
        // Polls in 50 ms steps until the method text appears; on failure the message lists the
        // landing's texts.
        assertTrue(texts(landing).toString(), awaitMain(step = 50) { tikkie in texts(landing) })
        // Checked only after the buttons show, so the waiver request has already reached the
        // backend.
        assertTrue(user.payments.waiverAccepted)
    }
}
