package com.tormetor.android.stocks.features.all.transfer.deposit.landing

import android.app.AlertDialog
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import api.StandInApis.Companion.awaitMain
import app.binding.DirectDepositBindingBase
import backend.Call
import backend.Handler
import okhttp3.mockwebserver.MockResponse
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.readsDown
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.app.loading.FullLoadingFragment
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.DirectDepositActivity
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The deposit link opens the landing with its methods (its promo tiles: RecurringDepositScreenTest); a Tikkie deposit of a typed amount (one over the maximum first) from it, paid on its page; a Tikkie link's loading screen. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class DepositLandingScreenTest {
    private val backend = AppBackend()
    private val deposit = Uri.parse("https://brokerage.example/stocks-deeplink/deposit")

    @After
    fun stop() = backend.stop()

    /** Tikkie: a typed amount (one over the maximum first), its payment page, and the link back; the paid deposit raises the cash. */
    @Test
    fun depositsThroughTikkie() {
        val user = backend.signIn("tikkie@example.com")
        val landing = StartHost.launch(deposit, settleMillis = 8_000)
        textsWith(landing, landing.getString(R.string.onboarding_deposit_landing_button_tikkie))
        val screen = open(tap(landing, landing.getString(R.string.onboarding_deposit_landing_button_tikkie))!!)
        assertTrue(screen.javaClass.name, screen is DirectDepositActivity)
        val form = DataBindingUtil.getBinding<DirectDepositBindingBase>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals(screen.getString(R.string.common_next), form.submitButton.text.toString())
        val keys = { ids: List<Int> -> ids.forEach { form.keypad.findViewById<View>(it)!!.performClick() }; settle(1_000) }
        // €6000 is over Tikkie's maximum: said, and Next stays disabled.
        keys(listOf(R.id.keypad_6, R.id.keypad_0, R.id.keypad_0, R.id.keypad_0))
        assertEquals(false to screen.getString(R.string.deposit_tikkie_error_maximum, "€5,000.00"), form.submitButton.isEnabled to form.limitLabel.text.toString())
        // The keypad, its delete key too, lies within the window.
        assertTrue(StartHost.topDown(form.keypad))
        // Deleted on the keypad (its delete key), €275 enables Next.
        keys(List(4) { R.id.cl_child_3 } + listOf(R.id.keypad_2, R.id.keypad_7, R.id.keypad_5))
        assertTrue(form.submitButton.isEnabled && !form.limitLabel.isShown)
        form.submitButton.performClick()
        settle()
        val page = shadowOf(screen).nextStartedActivity.data.toString()
        // The user pays on the page, which links back into the app.
        val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).build()).execute().use { it.header("Location")!! }
        assertEquals("stocks://tikkie" to BigDecimal("275.00"), back to user.cash.setScale(2))
    }

    /** The maximum itself, €5,000, is a Tikkie amount: Next is enabled and no limit is said. */
    @Test
    fun acceptsTheMaximumItself() {
        backend.signIn("tikkie@example.com")
        val landing = StartHost.launch(deposit, settleMillis = 8_000)
        textsWith(landing, landing.getString(R.string.onboarding_deposit_landing_button_tikkie))
        val screen = open(tap(landing, landing.getString(R.string.onboarding_deposit_landing_button_tikkie))!!)
        val form = DataBindingUtil.getBinding<DirectDepositBindingBase>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        listOf(R.id.keypad_5, R.id.keypad_0, R.id.keypad_0, R.id.keypad_0).forEach { form.keypad.findViewById<View>(it)!!.performClick() }
        settle(1_000)
        assertTrue(form.limitLabel.text.toString(), form.submitButton.isEnabled && !form.limitLabel.isShown)
    }

    /** A Tikkie deposit link's loading screen, while the stand-in answers slowly (past the screen's 10 s): the timeout line and Dismiss, which closes it. */
    @Test
    fun tikkiesLoadingScreenTimesOutAndIsDismissed() {
        backend.signIn("tikkie@example.com")
        backend.server.handlers.add(0, object : Handler {
            override fun handle(call: Call) = if (call.path.endsWith("/tikkie/deposit")) backend.server.payments.handle(call)?.throttleBody(4, 1, TimeUnit.SECONDS) else null
        })
        val screen = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/tikkiedeposit/50"), settleMillis = 3_000) as FragmentActivity
        val loading = screen.supportFragmentManager.fragments.filterIsInstance<FullLoadingFragment>().single()
        val dismiss = screen.getString(R.string.common_dismiss)
        assertTrue(StartHost.visibleText(loading.requireView()).toString(), dismiss !in StartHost.visibleText(loading.requireView()))
        check(awaitMain(15_000, 50) { screen.getString(R.string.onboarding_wait_timeout) in StartHost.visibleText(loading.requireView()) })
        val shown = StartHost.visibleText(loading.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf(dismiss, screen.getString(R.string.onboarding_chat_support_label_chat_support))))
        // The timeout line tops the screen, the way to the chat below it.
        loading.requireView().run { assertTrue(readsDown(findViewById(R.id.cl_child_2), findViewById(R.id.cl_child_1), findViewById(R.id.help_message))) }
        ArrayList<View>().also { loading.requireView().findViewsWithText(it, dismiss, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        settle(1_000)
        assertFalse(loading.isAdded)
    }

    /** A Tikkie request the stand-in refuses: the error is said (the app doesn't crash) and the loading screen goes. */
    @Test
    fun aRefusedTikkieRequestIsSaid() {
        backend.signIn("tikkie@example.com")
        backend.server.handlers.add(0, object : Handler {
            override fun handle(call: Call) = if (call.path.endsWith("/tikkie/deposit")) MockResponse().setResponseCode(500) else null
        })
        val screen = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/tikkiedeposit/50"), settleMillis = 3_000) as FragmentActivity
        AppBackend.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(1_000)
        assertTrue(screen.supportFragmentManager.fragments.none { it is FullLoadingFragment })
    }

    /** The same refusal in airplane mode (Wi-Fi on): the refusal is said, not the airplane mode. */
    @Test
    fun aRefusedTikkieRequestIsSaidInAirplaneModeToo() {
        backend.signIn("tikkie@example.com")
        backend.server.handlers.add(0, object : Handler {
            override fun handle(call: Call) = if (call.path.endsWith("/tikkie/deposit")) MockResponse().setResponseCode(500) else null
        })
        Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        val screen = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/tikkiedeposit/50"), settleMillis = 3_000)
        assertNotEquals(screen.getString(R.string.http_error_airplane_mode_message), shadowOf(AppBackend.alert()).message)
    }
}
