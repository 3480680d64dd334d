package com.tormetor.android.stocks.onboarding.leanplum

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.databinding.CloseDisclaimerDialogBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.NoOpAnalyticsManager
import com.tormetor.android.stocks.onboarding.dialog.CloseDisclaimerDialogFragment
import javax.inject.Provider
import org.robolectric.Shadows.shadowOf
import app.ui2.ProvidingFragmentFactory
import com.tormetor.android.stocks.common.account.AccountFeatureMarker
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * C23 leaving onboarding: with the close disclaimer switched off, back goes to the guest-mode
 * handler when the screen has one, and otherwise straight to the screen's own back action; with
 * it on, back asks first.
 */
@RunWith(RobolectricTestRunner::class)
class CloseDisclaimerHandlerTest {

    /** A started screen: back callbacks tied to its lifecycle are live only from then on. */
    private fun screen(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun guestHandler(onSetup: ((() -> Unit)?) -> Unit = {}) = object : GuestModeHandler {
        override fun isGuestModeFullyDisabled() = false
        override suspend fun disableGuestModeIfNeeded() = Unit
        override fun disableGuestModeIfNeeded(link: OnboardingStepLink) = Unit
        override fun setupToolbar(toolbar: Toolbar, activity: AppCompatActivity) = Unit
        override fun setupBackPressed(activity: AppCompatActivity, defaultBack: (() -> Unit)?) = onSetup(defaultBack)
        override fun onBackPressed(activity: AppCompatActivity, defaultBack: (() -> Unit)?) = Unit
    }

    @Test
    fun `C23 without the disclaimer, back leaves through the guest-mode handler or the screen's back`() {
        val disclaimer = CloseDisclaimerHandlerImpl(AccountFeatureMarker { false }, ProvidingFragmentFactory(emptyMap()))
        var backs = 0
        val back = { backs++; Unit }

        val plain = screen()
        disclaimer.setupBackCallback(plain, null, back)
        plain.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, backs)

        var handed: (() -> Unit)? = null
        disclaimer.setupBackCallback(screen(), guestHandler { handed = it }, back)
        assertSame(back, handed)
        assertEquals(1, backs)
    }

    @Test
    fun `C23 with the disclaimer, back asks first, continuing stays, leaving takes the screen's back`() {
        val dialogs = ProvidingFragmentFactory(mapOf(CloseDisclaimerDialogFragment::class.java to Provider<Fragment> {
            CloseDisclaimerDialogFragment(NoOpAnalyticsManager, guestHandler())
        }))
        var backs = 0
        val onboarding = screen()
        CloseDisclaimerHandlerImpl(AccountFeatureMarker { true }, dialogs).setupBackCallback(onboarding, null) { backs++ }

        fun backAndAnswer(answer: (CloseDisclaimerDialogBinding) -> Unit) {
            onboarding.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = onboarding.supportFragmentManager.findFragmentByTag("CloseDisclaimerDialogFragment") as DialogFragment
            answer(dialog.requireView().getTag(R.id.dataBinding) as CloseDisclaimerDialogBinding)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, onboarding.supportFragmentManager.findFragmentByTag("CloseDisclaimerDialogFragment"))
        }
        backAndAnswer { it.secondaryButton.performClick() }
        assertEquals(0, backs)
        backAndAnswer { it.primaryButton.performClick() }
        assertEquals(1, backs)
    }
}
