package com.tormetor.android.stocks.features.all.crypto

import androidx.compose.ui.semantics.SemanticsActions
import api.SecurityProfileApi
import api.StandInApis.Companion.awaitMain
import backend.BackendUser
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import dagger.hilt.EntryPoints
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAdditionalAgreementDialogFragment
import com.tormetor.android.stocks.features.all.crypto.proptest.ErrorState
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A crypto buy whose order configuration the stand-in refuses (ACCOUNT_004) asks the additional crypto agreement on the order input, which accepts it. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class CryptoAdditionalAgreementDialogTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theOrderInputAsksTheAdditionalAgreement() {
        val (user, dialog) = theTickedAgreement()
        dialog.viewBinding.confirmButton.performClick()
        assertTrue(awaitMain { user.cryptoAdditionalAgreement })
    }

    /** A confirm that fails (the backend down for maintenance) sends the agreement again when confirmed once more. */
    @Test
    fun aFailedConfirmIsSentAgain() {
        val (user, dialog) = theTickedAgreement()
        // While maintenance is on, the confirm fails.
        backend.state.maintenance = true
        dialog.viewBinding.confirmButton.performClick()
        // The failure must reach the view model's state before maintenance is cleared, so the
        // second click is a real retry.
        check(awaitMain { dialog.viewModel.state.value is ErrorState })
        backend.state.maintenance = false
        dialog.viewBinding.confirmButton.performClick()
        assertTrue(awaitMain { user.cryptoAdditionalAgreement })
    }

    /** The order input's agreement dialog for a crypto buy, its box ticked. */
    private fun theTickedAgreement(): Pair<BackendUser, CryptoAdditionalAgreementDialogFragment> {
        // Past the appropriateness test (its own path) when the app starts.
        val user = backend.signIn("crypto@example.com").also { it.cryptoAgreement = true }
        // The longer settle gives the home time to finish its start-up calls before the test goes
        // on.
        val home = StartHost.launch(settleMillis = 6_000)
        // The Hilt entry point is cast to the concrete component to reach its Retrofit provider,
        // so the security comes from the same backend the app talks to.
        val component = EntryPoints.get(home.application, ApplicationEntryPoint::class.java) as AppComponentImpl
        // runBlocking is needed because getSecurityProfile suspends; only the security part of the
        // profile is kept.
        val security = runBlocking { component.secondaryRetrofitProvider.get().create(SecurityProfileApi::class.java).getSecurityProfile("BTC") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(home, security, null))
        textsWith(product, "Bitcoin")
        // Scrolling the tagged product list to index 3 brings the Buy button into composition so
        // it can be found.
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Buy")
        // tap yields the intent that Buy starts; the opened activity is cast so its fragment
        // manager can be reached.
        val input = open(tap(product, "Buy")!!) as FragmentActivity
        // A lambda rather than a value: the fragment is not added yet, so it has to be looked up
        // again on each poll.
        val dialog = { input.supportFragmentManager.findFragmentByTag("CRYPTO_ADDITIONAL_AGREEMENT_TAG") as CryptoAdditionalAgreementDialogFragment? }
        // Waits until the dialog has a view and its agreement text has loaded; the `!!` below
        // fails the test if it never showed.
        awaitMain { dialog()?.view != null && dialog()!!.viewBinding.agreementText.text.startsWith("I accept the") }
        dialog()!!.viewBinding.agreementCheckbox.isChecked = true
        // Confirm enables only after the box is ticked, so the test waits for that before handing
        // the dialog back.
        awaitMain { dialog()!!.viewBinding.confirmButton.isEnabled }
        return user to dialog()!!
    }
}
