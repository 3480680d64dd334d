/*
 * Covers the reminder set-up form three ways: opened by its deep link to create a reminder,
 * reached from the landing's reminder row through an introduction, and started directly for a set
 * reminder that is edited and then turned off. Each test signs in its own user, seeds
 * payments.reminder where needed and later asserts on that same object, so the form's submissions
 * are read back from the backend state. Amounts are typed into daysOfMonthInput, and the day is
 * read from frequencyInput.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder

import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import api.StandInApis.Companion.awaitMain
import app.binding.ReminderSetupBinding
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
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.success.ReminderCompletedActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The reminder link (or the deposit landing's row, through its introduction) opens the set-up form, bound to its view model, which sets, edits and turns off the reminder in the stand-in. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ReminderSetupTest {
    /**
     * A new backend per test instance, stopped after each test.
     */
    private val backend = AppBackend()
    /**
     * The deep link to the set-up form, used by the first and third tests.
     */
    private val link = Uri.parse("https://brokerage.example/stocks-deeplink/deposit/configure/reminder")

    /**
     * Reads the data binding of the content view's first child; the !! fails the test on any
     * screen not bound to ReminderSetupBinding.
     */
    private fun form(screen: Activity) = DataBindingUtil.getBinding<ReminderSetupBinding>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    @After
    fun stop() = backend.stop()

    @Test
    fun setsTheReminderFromTheScreenTheLinkOpens() {
        // The user is kept so that its reminder can be checked after submitting.
        val user = backend.signIn("reminder@example.com")
        val screen = StartHost.launch(link, settleMillis = 8_000)
        assertTrue(screen.javaClass.name, screen is ReminderSetupActivity)
        val binding = form(screen)
        val shown = StartHost.visibleText(screen)
        // A user without a reminder sees the create button and a prefilled amount containing 100,
        // and no turn-off confirmation.
        assertTrue(shown.toString(), screen.getString(R.string.recurring_deposit_setup_create_button) in shown && "100" in binding.daysOfMonthInput.text.toString() &&
            screen.getString(R.string.recurring_deposit_setup_delete_alert_confirm) !in shown)

        binding.daysOfMonthInput.setText("250")
        // Settling lets the form validate the new amount before submitting.
        settle(1_000)
        binding.submitButton.performClick()
        // Submission is asynchronous: polls every 50 ms for up to 15 s until an activity start is
        // queued, and open then consumes it.
        check(awaitMain(15_000, 50) { shadowOf(screen).peekNextStartedActivity() != null })
        val done = open(shadowOf(screen).nextStartedActivity)
        assertTrue(done.javaClass.name, done is ReminderCompletedActivity && screen.getString(R.string.notification_created_confirmation_label) in StartHost.visibleText(done))
        assertTrue(user.payments.reminder.enabled)
        // The typed 250 is stored as 250.00.
        assertEquals(BigDecimal("250.00"), user.payments.reminder.amount)
    }

    /** The deposit landing's reminder row (here of a set reminder) opens the reminder's introduction first; its button opens the form, which says what it asks. */
    @Test
    fun theLandingsReminderRowIntroducesTheForm() {
        // Seeds an enabled reminder of 75.00 on day 20, so the landing shows the enabled row's
        // title.
        backend.signIn("intro@example.com").payments.reminder.apply { enabled = true; amount = BigDecimal("75.00"); day = 20 }
        val landing = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/deposit"), settleMillis = 8_000)
        val row = landing.getString(R.string.deposit_landing_button_recurring_deposit_enabled_title)
        textsWith(landing, row)
        val intro = open(tap(landing, row)!!)
        val create = intro.getString(R.string.recurring_deposit_setup_create_button)
        val introTexts = listOf(R.string.recurring_deposit_step_one_title, R.string.deposit_landing_button_recurring_deposit_subtitle).map(intro::getString) + create
        assertTrue(StartHost.visibleText(intro).toString(), StartHost.visibleText(intro).containsAll(introTexts))
        // single() fails if more than one view carries the create text, so the click is
        // unambiguous.
        ArrayList<View>().also { intro.window.decorView.findViewsWithText(it, create, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        val setup = open(shadowOf(intro).nextStartedActivity)
        // The introduction must be finishing once it has started the form.
        assertTrue(setup.javaClass.name, setup is ReminderSetupActivity && intro.isFinishing)
        val labels = listOf(R.string.recurring_deposit_step_one_title, R.string.recurring_deposit_step_one_description, R.string.recurring_deposit_setup_day_label, R.string.deposit_yapily_consent_amount)
        assertTrue(StartHost.visibleText(setup).toString(), StartHost.visibleText(setup).containsAll(labels.map(setup::getString)))
        // Top-down: the title, the day, the amount, the button.
        form(setup).run { assertTrue(readsDown(setup.findViewById(R.id.title), frequencyInput, daysOfMonthInput, submitButton)) }
    }

    @Test
    fun editsTheSetReminderThenTurnsItOff() {
        // Seeds 75.00 on day 20 and keeps the reminder object for the checks after the edit.
        val reminder = backend.signIn("edit@example.com").payments.reminder.apply { enabled = true; amount = BigDecimal("75.00"); day = 20 }
        // Built with buildActivity rather than the link, so the controller can later pause, stop
        // and destroy it.
        val screen = Robolectric.buildActivity(ReminderSetupActivity::class.java, ReminderSetupActivity.createIntent(RuntimeEnvironment.getApplication())).setup()
        val edit = form(screen.get())
        // The trailing lambda supplies the field's text as the failure message if the prefill
        // never arrives.
        check(awaitMain(15_000, 50) { "75" in edit.daysOfMonthInput.text.toString() }) { edit.daysOfMonthInput.text.toString() }
        // The day field shows the seeded 20.
        assertEquals("20", edit.frequencyInput.text.toString())
        assertTrue(screen.get().getString(R.string.recurring_deposit_setup_edit_button) in StartHost.visibleText(screen.get()))

        // The method's minimum (10 for a bank transfer) lies outside the allowed amounts.
        edit.daysOfMonthInput.setText("10")
        // After typing 10, both an error on the input layout and a disabled submit button must
        // appear.
        check(awaitMain(5_000, 50) { edit.inputLayout.error != null && !edit.submitButton.isEnabled })
        edit.daysOfMonthInput.setText("120")
        // 120 clears the error and enables the button.
        check(awaitMain(5_000, 50) { edit.submitButton.isEnabled })
        edit.submitButton.performClick()
        check(awaitMain(15_000, 50) { shadowOf(screen.get()).peekNextStartedActivity() != null })
        // Consumes the queued start and compares it by class name.
        assertEquals(ReminderCompletedActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component?.className)
        // The amount is changed to 120.00 and the day stays 20.
        assertEquals(BigDecimal("120.00") to 20, reminder.amount to reminder.day)
        // The finished form goes, as on a device (under Robolectric it would stay resumed, and its
        // subscription would take the next change for its edit's completion).
        screen.pause().stop().destroy()

        // The link now opens the form for the still-enabled reminder, which offers to turn it off.
        val off = StartHost.launch(link, settleMillis = 8_000)
        val turnOff = off.getString(R.string.recurring_deposit_setup_delete_alert_confirm)
        check(awaitMain(15_000, 50) { turnOff in StartHost.visibleText(off) })
        // The helper text is the control that opens the turn-off alert.
        form(off).helperText.performClick()
        // The alert is found by its title and confirmed with its positive button.
        AppBackend.alert(off.getString(R.string.recurring_deposit_setup_delete_alert_title)).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for both effects together: the backend flag cleared and the form finishing.
        check(awaitMain(15_000, 50) { !reminder.enabled && off.isFinishing })
    }
}
