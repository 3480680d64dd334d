/*
 * Checks the PDF screen against the app's backend in one process. The first test reaches the
 * screen the way a user does, through the link in a crypto buy's agreement dialog. It waits for
 * the page to draw and follows the share button to the file the content resolver hands out. The
 * second test serves a three-page document from a MockWebServer and gives the adapter the same
 * pages again while they are shown. The third opens one document, leaves it stopped below, and
 * opens another. Each wait is awaitMain, whose Boolean result check or assertTrue turns into a
 * failure.
 */
package com.tormetor.android.stocks.features.all.pdf

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tormetor.android.stocks.R
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import kotlinx.coroutines.runBlocking
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.app.pdf.PdfPagesAdapter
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
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The crypto agreement's link, on a crypto buy's order input, opens its PDF, downloaded from the stand-in, shown and shared through the app's file provider. */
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
        // Reaching the app's own component means the profile comes through the same Retrofit setup
        // the app uses.
        val component = EntryPoints.get(home.application, ApplicationEntryPoint::class.java) as AppComponentImpl
        val security = runBlocking { component.secondaryRetrofitProvider.get().create(SecurityProfileApi::class.java).getSecurityProfile("BTC") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(home, security, null))
        textsWith(product, "Bitcoin")
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Buy")
        // The activity is cast to FragmentActivity so the dialog can be found by tag in its
        // fragment manager.
        val host = open(tap(product, "Buy")!!) as FragmentActivity
        // The dialog is looked up anew on each call, since it may not exist yet when the wait
        // starts.
        val dialog = { host.supportFragmentManager.findFragmentByTag("CRYPTO_ADDITIONAL_AGREEMENT_TAG") as CryptoAdditionalAgreementDialogFragment? }
        // Waits until the dialog's view exists and its agreement text is set, not just until the
        // fragment is added.
        check(awaitMain { dialog()?.view != null && dialog()!!.viewBinding.agreementText.text.startsWith("I accept the") })
        val text = dialog()!!.viewBinding.agreementText.text as Spanned
        // single() requires exactly one link in the text, and the span is clicked as the text view
        // would click it.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(dialog()!!.viewBinding.agreementText)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, intent.component?.className)

        // The screen downloads the document and shows its page, whose share button hands it out through the app's file provider.
        val pdf = Robolectric.buildActivity(PdfViewActivity::class.java, intent).setup().get()
        // The page list is under cl_child_3, and the share button is under cl_child_2.
        val pages = pdf.findViewById<RecyclerView>(R.id.cl_child_3)!!
        check(awaitMain(15_000, 50) { (pages.getChildAt(0) as ImageView?)?.drawable != null }) { "no page shown" }
        assertEquals(1, pages.adapter!!.itemCount)
        pdf.findViewById<View>(R.id.cl_child_2)!!.performClick()
        // The started intent wraps the share intent under EXTRA_INTENT, as a chooser does, and the
        // file's URI travels as EXTRA_STREAM.
        val shared = shadowOf(pdf).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The type is read through the content resolver, so the file provider must report the file
        // as a PDF.
        assertEquals("application/pdf", pdf.contentResolver.getType(uri))
        val document = pdf.contentResolver.openInputStream(uri)!!.use { String(it.readBytes()) }
        // The bytes must start with the PDF header and contain the disclosure's name as drawn
        // text.
        assertTrue(document, document.startsWith("%PDF-") && "(CRYPTO_RISK_DISCLOSURE) Tj" in document)
    }

    /** A document's pages given again while they are shown: each shown page is drawn anew, not with the bitmap the pool let go. */
    @Test
    fun pagesGivenAgainKeepTheShownOnesDrawable() {
        backend.signIn("pdf@example.com")
        // The body holds three page objects, and only one response is queued, so the server
        // answers a single request.
        val document = MockWebServer().apply { enqueue(MockResponse().setBody("%PDF-1.4\n" + "<< /Type /Page /MediaBox [0 0 595 100] >>\n".repeat(3))) }
        val pdf = Robolectric.buildActivity(PdfViewActivity::class.java, PdfViewActivity.createIntent(RuntimeEnvironment.getApplication(), document.url("/pages.pdf").toString(), null)).setup().get()
        val pages = pdf.findViewById<RecyclerView>(R.id.cl_child_3)!!
        // Collects each shown child's bitmap, or null where a child has none.
        val shown = { (0 until pages.childCount).map { ((pages.getChildAt(it) as ImageView).drawable as BitmapDrawable?)?.bitmap } }
        check(awaitMain(15_000, 50) { shown().size == 3 && null !in shown() }) { "pages not shown" }
        (pages.adapter as PdfPagesAdapter).submitPages(pdf.pdfHelper.buildPageList())
        // After the same pages are given again, no shown page may be blank or drawn with a
        // recycled bitmap.
        assertTrue("a shown page's bitmap is recycled", awaitMain(2_000, 50) { shown().none { it == null || it.isRecycled } })
        document.shutdown()
    }

    /** A document opened while another's screen stays below it shows and shares its own file, not the other's. */
    @Test
    fun aSecondDocumentIsItsOwn() {
        backend.signIn("pdf@example.com")
        // Builds the screen for a named document on the backend's default port and waits for its
        // first page.
        val open = { name: String ->
            val url = "http://127.0.0.1:${BackendServer.DEFAULT_PORT}/documents/$name.pdf"
            Robolectric.buildActivity(PdfViewActivity::class.java, PdfViewActivity.createIntent(RuntimeEnvironment.getApplication(), url, null)).setup().also { screen ->
                check(awaitMain(15_000, 50) { (screen.get().findViewById<RecyclerView>(R.id.cl_child_3)!!.getChildAt(0) as ImageView?)?.drawable != null }) { "no page shown" }
            }
        }
        // The first screen is paused and stopped but not destroyed, so it stays alive below the
        // second.
        open("Client-Agreement-EN").pause().stop()
        val pdf = open("Price-List-EN").get()
        pdf.findViewById<View>(R.id.cl_child_2)!!.performClick()
        val uri = shadowOf(pdf).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val document = pdf.contentResolver.openInputStream(uri)!!.use { String(it.readBytes()) }
        // The shared file must be the second document, whose name it draws.
        assertTrue(document, "(Price-List-EN) Tj" in document)
    }
}
