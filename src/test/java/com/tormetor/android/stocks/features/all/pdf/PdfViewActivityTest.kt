package com.tormetor.android.stocks.features.all.pdf

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import kotlinx.coroutines.runBlocking
import com.tormetor.android.stocks.app.StocksApplication
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import api.SecurityProfileApi
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import dagger.hilt.EntryPoints
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAdditionalAgreementDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** H11: the crypto agreement's link, on a crypto buy's order input, opens its PDF, downloaded from the stand-in and shared through the app's file provider. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PdfViewActivityTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theAgreementsPdfDownloadsAndShares() {
        // The order input of a crypto buy asks the additional agreement (past the appropriateness test).
        backend.signIn("pdf@example.com").cryptoAgreement = true
        val home = StartHost.launch(settleMillis = 6_000)
        val component = EntryPoints.get(home.application, ApplicationEntryPoint::class.java) as AppComponentImpl
        val security = runBlocking { component.secondaryRetrofitProvider.get().create(SecurityProfileApi::class.java).getSecurityProfile("BTC") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(home, security, null))
        textsWith(product, "Bitcoin")
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Buy")
        val host = open(tap(product, "Buy")!!) as FragmentActivity
        val dialog = { host.supportFragmentManager.findFragmentByTag("CRYPTO_ADDITIONAL_AGREEMENT_TAG") as CryptoAdditionalAgreementDialogFragment? }
        check(awaitMain { dialog()?.view != null && dialog()!!.viewBinding.agreementText.text.startsWith("I accept the") })
        val text = dialog()!!.viewBinding.agreementText.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(dialog()!!.viewBinding.agreementText)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, intent.component?.className)

        // Created but not started: its start opens the download in the renderer, which is native
        // (pdfium) and missing from Robolectric's runtime (a LinkageError). The download and the
        // share are the screen's helper's, as the start leaves them.
        val pdf = Robolectric.buildActivity(PdfViewActivity::class.java, intent).create().get()
        val opened = runCatching { runBlocking { pdf.pdfHelper.getPdfRenderer(intent.getStringExtra(PdfViewActivity.EXTRA_DOCUMENT_URL)!!, pdf.cacheDir) } }
        assertTrue(opened.exceptionOrNull().let { it == null || it is LinkageError })
        val shared = pdf.pdfHelper.createShareIntent(pdf)
        val uri = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("application/pdf", pdf.contentResolver.getType(uri))
        val document = pdf.contentResolver.openInputStream(uri)!!.use { String(it.readBytes()) }
        assertTrue(document, document.startsWith("%PDF-") && "(CRYPTO_RISK_DISCLOSURE) Tj" in document)
    }
}
