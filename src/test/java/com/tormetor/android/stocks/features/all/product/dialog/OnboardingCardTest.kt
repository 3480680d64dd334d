package com.tormetor.android.stocks.features.all.product.dialog

import android.os.Looper
import android.view.View
import api.SecurityProfileApi
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.portfolio.HomeBackend.Companion.component
import com.tormetor.android.stocks.features.all.product.ProductProfileScreen
import com.tormetor.android.stocks.onboarding.pincode.PinCodeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * D13: the onboarding card a guest gets on a first try to trade, as the product page shows it (the
 * page itself does not draw yet: its body's compiled form lacks its composable's invoke).
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class OnboardingCardTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    /** The card's button goes on to the sign-up, whose first step is the PIN. */
    @Test
    fun theCardStartsTheSignUp() {
        val guest = StartHost.launch() as StocksBaseActivity
        val security = runBlocking { component.secondaryRetrofitProvider.get().create(SecurityProfileApi::class.java).getSecurityProfile("US0378331005") }.security
        ProductProfileScreen(security).showOnboardingWelcomeCard(guest, security)
        shadowOf(Looper.getMainLooper()).idle()

        val card = guest.supportFragmentManager.findFragmentByTag("ONBOARDING_CARD_TAG") as OnboardingCardFragment
        card.requireView().findViewById<View>(R.id.onboarding_card_create_account_button)!!.performClick()
        val top = StartHost.follow(guest, 8_000)
        assertTrue("reached ${top.javaClass.name}", top is PinCodeActivity)
    }
}
