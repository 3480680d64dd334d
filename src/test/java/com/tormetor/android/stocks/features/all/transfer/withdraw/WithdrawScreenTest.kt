package com.tormetor.android.stocks.features.all.transfer.withdraw

import android.app.AlertDialog
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.WithdrawBindingBase
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The withdraw link opens the withdraw screen, bound to its view model, which sends the amount to the linked account. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class WithdrawScreenTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun withdrawsFromTheScreenTheLinkOpens() {
        val user = backend.signIn("withdraw@example.com")
        backend.state.interestRate = BigDecimal.ZERO
        backend.server.payments.deposit(user, "BANK_TRANSFER", BigDecimal("100.00"), "NL91ABNA0417164300", "ABN AMRO")
        val screen = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/withdraw"), settleMillis = 8_000)
        assertTrue(screen.javaClass.name, screen is WithdrawActivity)
        val binding = DataBindingUtil.getBinding<WithdrawBindingBase>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertTrue(StartHost.visibleText(screen).toString(), "ABN AMRO ****4300" in StartHost.visibleText(screen))
        // The toolbar reads first, and the keypad, its last row too, lies within the window.
        assertTrue(StartHost.topDown(binding.toolbar, binding.amountInput, binding.keypad))
        // The link on how withdrawing works opens its explainer.
        ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, screen.getString(R.string.auto_invest_go_to_tutorial_button), View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        settle(500)
        assertEquals(WithdrawInfoActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)

        // Typed on the screen's keypad, its decimal key among them (the key shows the separator).
        listOf(R.id.keypad_4, R.id.keypad_0, R.id.cl_child_1, R.id.keypad_5).forEach { binding.keypad.findViewById<View>(it)!!.performClick() }
        settle(1_000)
        assertTrue(binding.amountInput.text.toString(), binding.submitButton.isEnabled && "40.5" in binding.amountInput.text.toString())
        binding.submitButton.performClick()
        AppBackend.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(BigDecimal("59.50"), user.cash.setScale(2))
    }
}
