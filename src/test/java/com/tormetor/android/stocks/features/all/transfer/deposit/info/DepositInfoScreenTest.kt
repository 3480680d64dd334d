/*
 * Drives the deposit landing, opened by its deep link for a freshly signed-in user, down to its
 * last tile, and checks that tapping the tile opens DepositInfoActivity with three expected texts.
 * The steps depend on order: the landing's content must be present before the list is scrolled,
 * and the scroll must settle before the tile's text is looked up.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.info

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.tap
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

/** The deposit landing's last tile, "Is my money safe?", opens the safety info with its sections. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class DepositInfoScreenTest {
    /**
     * A new backend for each test instance; JUnit 4 builds one instance per test method, so no
     * signed-in user carries over between tests.
     */
    private val backend = AppBackend()

    /**
     * Runs after every test, even a failing one, so the backend is always stopped.
     */
    @After
    fun stop() = backend.stop()

    @Test
    fun theSafetyTileOpensTheSafetyInfo() {
        // Signing in before the launch lets the landing load this user's data.
        backend.signIn("safe@example.com")
        // The URI routes to the deposit landing, and the launch settles for 8 s before returning
        // the activity.
        val landing = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/deposit"), settleMillis = 8_000)
        val tile = landing.getString(R.string.deposit_landing_money_safety_tile_description)
        // Checking for the method button's text first makes sure the list is populated before it
        // is scrolled.
        textsWith(landing, landing.getString(R.string.onboarding_deposit_landing_button_tikkie))
        // Calls the column's ScrollBy semantics action directly with a 10 000 px vertical offset,
        // far past the list's end, so the last tile is composed; either !! fails the test if the
        // tag or the action is missing.
        tagged(landing, "deposit_list_column")!!.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f)
        settle()
        textsWith(landing, tile)
        // The !! turns a tap that starts nothing into a failure before open is called.
        val info = open(tap(landing, tile)!!)
        val expected = listOf(
            R.string.deposit_information_guarantee_title,
            R.string.deposit_information_deposit_money_title,
            R.string.deposit_information_deposit_money_message,
        ).map(info::getString)
        // The failure message is the info screen's text list, and both the activity type and all
        // three strings must hold.
        assertTrue(texts(info).toString(), info is DepositInfoActivity && texts(info).containsAll(expected))
    }
}
