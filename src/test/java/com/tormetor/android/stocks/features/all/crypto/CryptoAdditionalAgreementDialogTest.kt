package com.tormetor.android.stocks.features.all.crypto

import androidx.work.impl.WorkManagerImpl
import api.StandInApis.Companion.awaitMain
import backend.AuthHandler
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAdditionalAgreementDialogFragment
import com.tormetor.android.stocks.features.all.alert.list.AlertsListActivity
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** E13: the additional crypto agreement dialog loads the agreement on its Hilt view model and accepts it. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class CryptoAdditionalAgreementDialogTest {
    private val backend = BackendServer().start()

    @After
    fun stop() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theDialogAcceptsTheAgreement() {
        val user = backend.state.createUser("crypto@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        val host = Robolectric.buildActivity(AlertsListActivity::class.java).setup().get()

        val dialog = CryptoAdditionalAgreementDialogFragment().also { it.show(host.supportFragmentManager, "CRYPTO_ADDITIONAL_AGREEMENT_TAG") }
        awaitMain { dialog.view != null && dialog.viewBinding.agreementText.text.startsWith("I accept the") }
        dialog.viewBinding.agreementCheckbox.isChecked = true
        awaitMain { dialog.viewBinding.confirmButton.isEnabled }
        dialog.viewBinding.confirmButton.performClick()
        awaitMain { user.cryptoAdditionalAgreement }
        assertTrue(user.cryptoAdditionalAgreement)
    }
}
