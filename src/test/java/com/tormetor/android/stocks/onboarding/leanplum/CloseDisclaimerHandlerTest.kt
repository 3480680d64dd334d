package com.tormetor.android.stocks.onboarding.leanplum

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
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
 * Leaving onboarding: with the close disclaimer switched off, back goes to the guest-mode
 * handler when the screen has one, and otherwise straight to the screen's own back action (with it
 * on, ConfirmationStepsScreenTest).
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
    fun `without the disclaimer, back leaves through the guest-mode handler or the screen's back`() {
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
}
