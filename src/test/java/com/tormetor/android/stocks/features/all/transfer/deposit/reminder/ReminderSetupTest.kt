package com.tormetor.android.stocks.features.all.transfer.deposit.reminder

import android.net.Uri
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ReminderSetupBinding
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.success.ReminderCompletedActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J6: the reminder link opens the set-up form, bound to its view model, which sets the reminder in the stand-in. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ReminderSetupTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun setsTheReminderFromTheScreenTheLinkOpens() {
        val user = backend.signIn("reminder@example.com")
        val screen = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/deposit/configure/reminder"), settleMillis = 8_000)
        assertTrue(screen.javaClass.name, screen is ReminderSetupActivity)
        val binding = DataBindingUtil.getBinding<ReminderSetupBinding>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        val shown = StartHost.visibleText(screen)
        assertTrue(shown.toString(), screen.getString(R.string.recurring_deposit_setup_create_button) in shown && "100" in binding.daysOfMonthInput.text.toString())

        binding.daysOfMonthInput.setText("250")
        settle(1_000)
        binding.submitButton.performClick()
        settle()
        assertTrue(user.payments.reminder.enabled)
        assertEquals(BigDecimal("250.00"), user.payments.reminder.amount)
        assertEquals(ReminderCompletedActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }
}
