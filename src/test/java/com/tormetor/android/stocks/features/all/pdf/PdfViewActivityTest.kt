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
import com.tormetor.android.stocks.features.all.alert.list.AlertsListActivity
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAdditionalAgreementDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** H11: an agreement's link opens its PDF, downloaded from the stand-in and shared through the app's file provider. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PdfViewActivityTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theAgreementsPdfDownloadsAndShares() {
        backend.signIn("pdf@example.com")
        val host = Robolectric.buildActivity(AlertsListActivity::class.java).setup().get()
        val dialog = CryptoAdditionalAgreementDialogFragment().also { it.show(host.supportFragmentManager, "CRYPTO_ADDITIONAL_AGREEMENT_TAG") }
        check(awaitMain { dialog.view != null && dialog.viewBinding.agreementText.text.startsWith("I accept the") })
        val text = dialog.viewBinding.agreementText.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(dialog.viewBinding.agreementText)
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
