package com.tormetor.android.stocks.features.all.delayedtin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import api.StandInApis.Companion.awaitMain
import app.binding.DelayedTinInputBinding
import app.binding.DelayedTinInputBinding3
import backend.BackendUser
import backend.SettingsHandler
import com.tormetor.android.stocks.AppScreens.Companion.readsDown
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.delayedtin.input.confirmation.DelayedTinConfirmationActivity
import com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputActivity
import com.tormetor.android.stocks.features.all.databinding.FragmentTinAccountBlockedBinding
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A user who still owes the tax number is told so at the home, and enters it from the dialog (with a second country's, if any). */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class DelayedTinTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    /**
     * The content root's first child holds its data binding under the R.id.dataBinding tag. The
     * cast is unchecked, so a wrong type argument fails where a member is first used, not here.
     */
    private fun <T> Activity.binding(): T =
        @Suppress("UNCHECKED_CAST") (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).getTag(R.id.dataBinding) as T)

    /** From the home's suspension dialog to the tax number, typed and submitted; returns the input and the second-residence question. */
    private fun enterTheNumber(user: BackendUser): Pair<DelayedTinInputActivity, Activity> {
        // Suspension in 10 days and deletion in 40, so the deadline has not passed and the home
        // shows the suspended dialog.
        SettingsHandler.requireTaxNumber(user, suspendInDays = 10, deleteInDays = 40)
        val home = StartHost.launch() as FragmentActivity
        val dialog = home.supportFragmentManager.findFragmentByTag("TinAccountSuspendedDialogFragment") as DialogFragment
        val told = StartHost.visibleText(dialog.requireView())
        // The dialog must show both its title and its days-left label, compared as the app's own
        // strings.
        assertTrue(told.toString(), told.containsAll(listOf(R.string.delayed_tin_account_suspended_title, R.string.delayed_tin_days_left_label).map(home::getString)))
        dialog.requireView().findViewById<View>(R.id.enter_button)!!.performClick()
        // Enter must start the tax-number input, which follow returns.
        val input = StartHost.follow(home, 3_000)
        assertTrue("reached ${input.javaClass.name}", input is DelayedTinInputActivity)

        input.binding<DelayedTinInputBinding3>().run {
            // The view model's tax-number configuration must arrive before the number is typed;
            // check fails the test if it never does.
            check(awaitMain(step = 50) { (input as DelayedTinInputActivity).viewModel.taxNumberConfig.value != null })
            inputField.binding.editText.setText("123456782")
            // The button reads Next because the second-residence question follows.
            assertEquals(input.getString(R.string.common_next), submitButton.text.toString())
            // The toolbar, helper text and button must read top to bottom in that order.
            assertTrue(readsDown(toolbar, helperText, submitButton))
            submitButton.performClick()
        }
        val question = StartHost.follow(input, 2_000)
        // The second country's question: Yes (secondaryButton) opens the country picker, No (primaryButton) goes on.
        question.binding<DelayedTinInputBinding>().run { assertEquals(listOf("Yes", "No"), listOf(secondaryButton.text, primaryButton.text).map { it.toString() }); assertTrue(readsDown(toolbar, messageView, secondaryButton)) }
        // The input is handed back along with the question because a second country brings the
        // flow back to this same input.
        return input as DelayedTinInputActivity to question
    }

    @Test
    fun theSuspensionDialogLeadsToTheTaxNumberWhichTheStandInTakes() {
        val user = backend.signIn("tin@example.com")
        val (_, question) = enterTheNumber(user)
        // No second tax residence.
        question.binding<DelayedTinInputBinding>().primaryButton.performClick()
        // No second residence goes straight on to the confirmation.
        val done = StartHost.follow(question, 5_000)
        assertTrue("reached ${done.javaClass.name}", done is DelayedTinConfirmationActivity)
        val thanks = listOf(R.string.delayed_tin_confirmation_title, R.string.delayed_tin_confirmation_description).map(done::getString)
        assertTrue(StartHost.visibleText(done).toString(), StartHost.visibleText(done).containsAll(thanks))
        assertEquals("123456782", user.settings.taxNumber)
        assertFalse(user.settings.tinRequired)
    }

    /** Yes to a second tax residence: the country picked from the list, then its number, go with the first. */
    @Test
    fun aSecondTaxResidenceIsPickedAndItsNumberTaken() {
        val user = backend.signIn("tin@example.com")
        val (input, question) = enterTheNumber(user)
        // Yes is the secondary button.
        question.binding<DelayedTinInputBinding>().secondaryButton.performClick()
        val picker = StartHost.follow(question, 3_000)
        check(awaitMain(step = 50) { "Belgium" in StartHost.visibleText(picker) })
        // The first view showing Belgium is a text inside its row.
        val belgium = ArrayList<View>().also { picker.window.decorView.findViewsWithText(it, "Belgium", View.FIND_VIEWS_WITH_TEXT) }.first()
        // The click listener sits on a row ancestor, so the test climbs parents to the first one
        // that has a listener.
        generateSequence(belgium) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The picker closes back into the earlier input; its return value is not needed because
        // the input is already held.
        StartHost.follow(picker, 3_000)
        input.binding<DelayedTinInputBinding3>().run {
            // The field's text must switch to the Belgian number's label before the second number
            // is typed.
            check(awaitMain(step = 50) { StartHost.visibleText(input).any { "Rijksregisternummer" in it } }) { StartHost.visibleText(input).toString() }
            inputField.binding.editText.setText("85073003328")
            submitButton.performClick()
        }
        val done = StartHost.follow(input, 5_000)
        assertTrue("reached ${done.javaClass.name}", done is DelayedTinConfirmationActivity)
        // The first number stays unchanged, and the second is kept with the country code BE.
        assertEquals("123456782" to ("BE" to "85073003328"), user.settings.taxNumber to user.settings.secondaryTaxNumber)
    }

    /** On a device with no browser, the helper under the field opens nothing and the input stays. */
    @Test
    fun theHelperWithoutABrowserKeepsTheInput() {
        val (input, _) = enterTheNumber(backend.signIn("tin@example.com"))
        // With checkActivities on, Robolectric throws when no activity can handle a started
        // intent, as on a device with no browser.
        shadowOf(input.application).checkActivities(true)
        input.binding<DelayedTinInputBinding3>().descriptionText.performClick()
        // The helper's click must leave the input open.
        assertFalse(input.isFinishing)
    }

    /** Past the suspension deadline the account is blocked: the blocked dialog's button opens the FAQ. */
    @Test
    fun theBlockedDialogLeadsToTheFaq() {
        val user = backend.signIn("tin@example.com")
        // A suspension deadline already a day past blocks the account, so the blocked dialog shows
        // instead.
        SettingsHandler.requireTaxNumber(user, suspendInDays = -1, deleteInDays = 30)
        val home = StartHost.launch() as FragmentActivity
        val dialog = home.supportFragmentManager.findFragmentByTag("TinAccountBlockedDialogFragment") as DialogFragment
        val told = StartHost.visibleText(dialog.requireView())
        assertTrue(told.toString(), told.containsAll(listOf(R.string.delayed_tin_account_blocked_title, R.string.delayed_tin_days_left_label).map(home::getString)))
        (dialog.requireView().getTag(R.id.dataBinding) as FragmentTinAccountBlockedBinding).primaryButton.run {
            assertEquals(home.getString(R.string.delayed_tin_account_suspended_read_more_cta), text.toString())
            performClick()
        }
        // The FAQ must open in the app's web view activity.
        val faq = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, faq.component?.className)
    }
}
