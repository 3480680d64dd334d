/*
 * Drives the tax-number screen for a user whose onboarding is advanced with "DE", then tests its
 * two ways out. First it checks the German title, the visible labels and the order of the main
 * views. Then it opens the info screen from the binding's backButton. skipDialog checks that the
 * toolbar's Skip is shown and fits inside the window, clicks it, and waits for the confirmation
 * fragment. The dialog is opened twice, because Cancel dismisses the first one. After Cancel, no
 * activity starts and no DELETE is sent; after confirming, a DELETE reaches the backend and the
 * appropriateness landing screen is started.
 */
package com.tormetor.android.stocks.onboarding.taxnumber

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import api.StandInApis.Companion.awaitMain
import app.databinding.TaxNumberBaseBinding
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepsTest
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingActivity
import com.tormetor.android.stocks.onboarding.taxnumber.info.TaxNumberExtraInfoActivity
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On the tax-number screen that the router opens, "I don't have it now" explains the German tax ID, and the
 * toolbar's skip asks for confirmation (with its FAQ link); cancelled, the step stays; confirmed, the step is
 * skipped at the stand-in and the financial questions follow.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SkipTinTest {
    /**
     * A new backend comes with each test instance and is stopped after each test.
     */
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    /** The skip confirmation that the toolbar's Skip opens; Skip has a size and lies within the window. */
    private fun skipDialog(screen: TaxNumberActivity, binding: TaxNumberBaseBinding): View {
        // Skip is not in the screen's own layout but in the binding nested inside the progress
        // toolbar.
        val skip = binding.progressToolbar.binding.progressActionButton
        // getLocationInWindow fills the array with x at index 0 and y at index 1.
        val at = IntArray(2).also(skip::getLocationInWindow)
        // Example: a 120-pixel-wide Skip at x 900 in a 1,080-pixel root ends at 1,020 and passes,
        // while at x 1,000 it would end at 1,120 and fail.
        assertTrue("Skip ${skip.width}x${skip.height} at ${at.toList()}", skip.isShown && skip.width > 0 && skip.height > 0 &&
            at[0] >= 0 && at[1] >= 0 && at[0] + skip.width <= skip.rootView.width && at[1] + skip.height <= skip.rootView.height)
        skip.performClick()
        // Before the fragment is added, the safe calls yield null, and null == true is false, so
        // polling continues until the dialog's view is shown.
        check(awaitMain(step = 50) { (screen.supportFragmentManager.findFragmentByTag("SkipTinConfirmationDialogFragment") as DialogFragment?)?.view?.isShown == true })
        // requireView throws if there is no view, but the wait above has already seen it shown.
        return (screen.supportFragmentManager.findFragmentByTag("SkipTinConfirmationDialogFragment") as DialogFragment).requireView()
    }

    @Test
    fun theConfirmedSkipSkipsTheStepAndCancelKeepsIt() {
        val context = RuntimeEnvironment.getApplication()
        // A user with a PIN (the coordinator asks for one first otherwise), resident in Germany.
        backend.signIn("ann@example.com").pinStatus = "ENABLED"
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        runBlocking { component.userSessionProvider.get().updateUser() }
        // Without the "DE" argument the screen would not show the German title that the next lines
        // wait for.
        runBlocking { OnboardingStepsTest.completeUpTo(component.onboardingSdkProvider.get().apiClient.value.applicationService, OnboardingStepLink.TAX_NUMBER, "DE") }

        val screen = Robolectric.buildActivity(TaxNumberActivity::class.java, TaxNumberActivity.createIntent(context)).setup().get()
        val binding = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).getTag(R.id.dataBinding) as TaxNumberBaseBinding
        // The same title is checked on the screen and, later, on the info screen.
        val title = screen.getString(R.string.onboarding_tax_number_info_de_title)
        // The title is filled in after setup, so the test waits for it instead of reading it at
        // once.
        check(awaitMain(step = 50) { binding.titleView.text.toString() == title })
        assertTrue(StartHost.visibleText(screen).toString(), StartHost.visibleText(screen).containsAll(listOf(
            screen.getString(R.string.common_skip), screen.getString(R.string.onboarding_tax_number_info_tin_button_helper), screen.getString(R.string.common_next))))
        // The four views are passed to topDown in their on-screen order from toolbar to button,
        // and the result must be true.
        assertTrue(StartHost.topDown(binding.progressToolbar, binding.titleView, binding.errorEditText, binding.continueButton))
        // "I don't have it now" explains where to find the tax ID.
        binding.backButton.performClick()
        // nextStartedActivity consumes the info intent, which is why the peek after Cancel can
        // expect null.
        val info = Robolectric.buildActivity(TaxNumberExtraInfoActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertTrue(StartHost.visibleText(info).toString(), title in StartHost.visibleText(info))
        assertTrue(StartHost.topDown(info.findViewById(R.id.toolbar), info.findViewById(R.id.title), info.findViewById(R.id.cl_child_1)))

        // The dialog asks; Cancel keeps the step.
        val asked = skipDialog(screen, binding)
        val faq = asked.findViewById<TextView>(R.id.faq_text_view)!!.text.toString()
        // The FAQ line must end with the link text, whatever comes before it.
        assertTrue(faq, faq.endsWith(screen.getString(R.string.onboarding_tax_number_info_skip_alert_confirmation_faq_link)))
        // All visible texts except the last must match these four strings in this exact order; the
        // last entry is left out of this comparison.
        assertEquals(listOf(R.string.common_skip, R.string.common_cancel, R.string.onboarding_skip_tin_title, R.string.onboarding_skip_tin_description).map(screen::getString),
            StartHost.visibleText(asked).dropLast(1))
        // The spread operator turns the list of five views into topDown's varargs.
        assertTrue(StartHost.topDown(*listOf(R.id.title_text_view, R.id.description_text_view, R.id.faq_text_view, R.id.cl_child_1, R.id.cl_child_2).map { asked.findViewById<View>(it)!! }.toTypedArray()))
        // cl_child_2 is the dialog's Cancel.
        asked.findViewById<View>(R.id.cl_child_2)!!.performClick()
        // Gives the dismissal, and any request it might send, time to run before the checks that
        // nothing happened.
        settle(1_000)
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())
        assertFalse(backend.state.requests.toString(), "DELETE /applicants/api/5/applications/current/tax_number" in backend.state.requests)

        // Skip skips: the stand-in's tax number is deleted and the financial questions follow.
        skipDialog(screen, binding).findViewById<View>(R.id.cl_child_1)!!.performClick()
        // The lazy message lists the recorded requests if no activity starts in time.
        check(awaitMain(step = 50) { shadowOf(screen).peekNextStartedActivity() != null }) { backend.state.requests }
        assertTrue(backend.state.requests.toString(), "DELETE /applicants/api/5/applications/current/tax_number" in backend.state.requests)
        // This consumes the started intent and requires it to name the appropriateness landing
        // activity.
        assertEquals(AppropriatenessLandingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
