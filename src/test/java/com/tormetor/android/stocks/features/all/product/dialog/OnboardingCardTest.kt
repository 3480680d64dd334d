/*
 * Drives a guest from the app's start to a product page, taps Buy, and checks the onboarding card
 * that appears against the app's own string resources, in order. It then taps the card's button
 * and follows the activity stack to the first sign-up screen. The backend is made per test
 * instance and stopped after each test, and the h1200dp qualifier runs every test on a tall
 * screen.
 */
package com.tormetor.android.stocks.features.all.product.dialog

import android.view.View
import api.SecurityProfileApi
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.portfolio.HomeBackend.Companion.component
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import com.tormetor.android.stocks.onboarding.pincode.PinCodeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The onboarding card a guest gets on a first try to trade, from the product page's Buy. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class, qualifiers = "h1200dp")
class OnboardingCardTest {
    /**
     * One backend per test instance; stop() shuts it down after each test, so no state leaks
     * between runs.
     */
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    /** The card names the security and what it offers; its button, "Create account", goes on to the sign-up, whose first step is the PIN. */
    @Test
    fun theCardStartsTheSignUp() {
        // The start is launched before the profile fetch and the product page, which is then
        // opened on top of it.
        StartHost.launch()
        // The security comes from the app's own Retrofit API for ASML's ISIN, so the page gets the
        // same model the app builds from the backend.
        val security = runBlocking { component.secondaryRetrofitProvider.get().create(SecurityProfileApi::class.java).getSecurityProfile("NL0010273215") }.security
        val product = AppScreens.open(ProductProfileNavigator.createProductProfileIntent(RuntimeEnvironment.getApplication(), security, null)) as StocksBaseActivity
        // The product page loads its content after opening; Buy has to be on screen before it can
        // be clicked.
        textsWith(product, "Buy")
        click(product, "Buy")
        // Settling lets the fragment transaction that Buy starts run before the card is looked up
        // by its tag.
        settle()

        // The cast throws if the tag is missing or held by another fragment type, failing the
        // test.
        val card = product.supportFragmentManager.findFragmentByTag("ONBOARDING_CARD_TAG") as OnboardingCardFragment
        // Expected order: the title formatted with "ASML", then the body, the button and the terms
        // link; assertEquals compares lists by order, so a reordered card fails.
        val texts = listOf(product.getString(R.string.product_detail_onboarding_card_title, "ASML")) +
            listOf(R.string.product_detail_onboarding_card_text, R.string.guest_create_account_button_title, R.string.guest_card_terms_link).map { product.getString(it) }
        assertEquals(texts, StartHost.visibleText(card.requireView()))
        // texts[2] is the button's title; single() fails if that text shows on more than one view.
        ArrayList<View>().also { card.requireView().findViewsWithText(it, texts[2], View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // The stack is followed for up to 8,000 ms, and whatever activity is on top then is
        // checked.
        val top = StartHost.follow(product, 8_000)
        assertTrue("reached ${top.javaClass.name}", top is PinCodeActivity)
    }
}
