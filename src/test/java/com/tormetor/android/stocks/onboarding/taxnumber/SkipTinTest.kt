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
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepsTest
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingActivity
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * C12: on the tax-number screen that the router opens, the toolbar's skip asks for confirmation (with
 * its FAQ link); confirmed, the step is skipped at the stand-in and the financial questions follow.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SkipTinTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theConfirmedSkipSkipsTheStep() {
        val context = RuntimeEnvironment.getApplication()
        // A user with a PIN: the coordinator asks for one first otherwise.
        backend.signIn("ann@example.com").pinStatus = "ENABLED"
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        runBlocking { component.userSessionProvider.get().updateUser() }
        runBlocking { OnboardingStepsTest.completeUpTo(component.onboardingSdkProvider.get().apiClient.value.applicationService, OnboardingStepLink.TAX_NUMBER) }

        val screen = Robolectric.buildActivity(TaxNumberActivity::class.java, TaxNumberActivity.createIntent(context)).setup().get()
        val binding = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).getTag(R.id.dataBinding) as TaxNumberBaseBinding
        check(awaitMain(step = 50) { binding.titleView.text.toString() == "BSN" })
        binding.progressToolbar.binding.progressActionButton.performClick()
        check(awaitMain(step = 50) { (screen.supportFragmentManager.findFragmentByTag("SkipTinConfirmationDialogFragment") as DialogFragment?)?.view != null })
        val dialog = screen.supportFragmentManager.findFragmentByTag("SkipTinConfirmationDialogFragment") as DialogFragment
        val faq = dialog.requireView().findViewById<TextView>(R.id.faq_text_view)!!.text.toString()
        assertTrue(faq, faq.endsWith(screen.getString(R.string.onboarding_tax_number_info_skip_alert_confirmation_faq_link)))
        dialog.requireView().findViewById<View>(R.id.cl_child_1)!!.performClick()

        check(awaitMain(step = 50) { shadowOf(screen).peekNextStartedActivity() != null }) { backend.state.requests }
        assertTrue(backend.state.requests.toString(), "DELETE /applicants/api/5/applications/current/tax_number" in backend.state.requests)
        assertEquals(AppropriatenessLandingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
