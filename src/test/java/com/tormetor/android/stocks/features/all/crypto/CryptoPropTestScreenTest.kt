package com.tormetor.android.stocks.features.all.crypto

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import api.SecurityProfileApi
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropRiskTestFragment
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTermsConditionsIntroFragment
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestIntroFragment
import com.tormetor.android.stocks.features.all.order.input.OrderInputActivity
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Buying crypto on its product page first asks the appropriateness test: both agreements ticked,
 * the three questions answered yes, the terms' list done; the stand-in keeps the agreement and the order input opens.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class CryptoPropTestScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun appropriatenessTestOpensCryptoBuying() {
        // The security is fetched through the fixture's own API for the same backend the app uses;
        // the call suspends, so runBlocking is needed.
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile("BTC") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null)) as FragmentActivity
        textsWith(product, "Bitcoin")
        // Index 3 of the tagged product list brings the Buy button into composition.
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Buy")
        click(product, "Buy")
        // The shown step's page, once its view is made.
        fun page(type: Class<out Fragment>): View {
            val test = { product.supportFragmentManager.findFragmentByTag("CRYPTO_PROP_TEST_TAG") }
            // Steps are swapped inside the host fragment, so the test waits for one of the wanted
            // type that is resumed, not merely added, before it touches its views.
            awaitMain { test()?.childFragmentManager?.fragments.orEmpty().any { type.isInstance(it) && it.isResumed } }
            // The host is looked up again because the earlier lookup inside the wait may have
            // found nothing.
            return test()!!.childFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        }
        page(CryptoPropTestIntroFragment::class.java).apply {
            // Both agreement boxes must be ticked before the continue control (id spinner)
            // enables.
            listOf(R.id.check_box, R.id.second_check_box).forEach { findViewById<CheckBox>(it)!!.isChecked = true }
            awaitMain { findViewById<View>(R.id.spinner)!!.isEnabled }
            findViewById<View>(R.id.spinner)!!.performClick()
        }
        page(CryptoPropRiskTestFragment::class.java).apply {
            // All three questions are answered yes; continue enables only once every one has an
            // answer.
            listOf(R.id.question1_yes, R.id.question2_yes, R.id.question3_yes).forEach { findViewById<View>(it)!!.performClick() }
            awaitMain { findViewById<View>(R.id.continue_button)!!.isEnabled }
            findViewById<View>(R.id.continue_button)!!.performClick()
        }
        page(CryptoPropTermsConditionsIntroFragment::class.java).findViewById<View>(R.id.continue_button)!!.performClick()

        // The terms' list: Done, and its result goes back to the test.
        awaitMain { shadowOf(product).peekNextStartedActivityForResult() != null }
        // Robolectric records a start for result in two queues; popping the plain queue as well
        // means the checks at the end see only what is started after the terms list.
        val terms = shadowOf(product).nextStartedActivityForResult.intent.also { shadowOf(product).nextStartedActivity }
        val list = open(terms)
        textsWith(list, list.getString(R.string.common_done))
        click(list, list.getString(R.string.common_done))
        // Done must finish the list with RESULT_OK.
        assertTrue(list.isFinishing && shadowOf(list).resultCode == Activity.RESULT_OK)
        // The list's result code goes back to the product page with the original intent and no
        // data, as if the list had returned.
        shadowOf(product).receiveResult(terms, shadowOf(list).resultCode, null)

        // The order input is started after the result comes back, so the test waits for the next
        // start.
        awaitMain { shadowOf(product).peekNextStartedActivity() != null }
        assertTrue(app.user.cryptoAgreement)
        // The safe calls make a missing start fail this assertion rather than throw.
        assertEquals(OrderInputActivity::class.java.name, shadowOf(product).nextStartedActivity?.component?.className)
    }
}
