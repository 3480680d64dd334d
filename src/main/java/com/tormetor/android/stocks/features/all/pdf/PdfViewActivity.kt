/*
 * Shows a PDF as a scrollable list of rendered pages, with an action to share it. onCreate binds
 * the layout to an observable state that holds the title and share callback. onStart asks
 * pdfHelper for a renderer for the URL in the intent, using cacheDir, and hands it to a page
 * adapter. onStop closes the renderer and its descriptor, and onDestroy deletes the helper's file
 * and clears cached bitmaps. A failure while loading or rendering shows an error alert, and
 * cancelling that alert closes the screen.
 */
package com.tormetor.android.stocks.features.all.pdf

import android.content.Context

import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.PdfBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.pdf.PdfPagesAdapter
import com.tormetor.android.stocks.common.app.pdf.PdfViewerHelper
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/*
* Activity to show the pdf document on the screen
*/
@AndroidEntryPoint
class PdfViewActivity : HiltInjectingActivity(1) {

    /**
     * The layout's viewModel; holds the loading flag and triggers shareDocument.
     */
    private lateinit var viewBinder: PdfObservableState

    private lateinit var viewBinding: PdfBinding

    @Inject lateinit var pdfHelper: PdfViewerHelper

    /**
     * Null until onStart obtains a renderer; onDestroy reads it to clear the bitmap pool.
     */
    private var pageAdapter: PdfPagesAdapter? = null

    /**
     * Read once from the intent; null when the caller passed no title.
     */
    private val documentTitle: String? by lazy { intent.getStringExtra(EXTRA_PDF_TITLE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before binding so the layout sees the title and share callback from the start.
        viewBinder = PdfObservableState(::shareDocument)
            .apply { this.documentTitle = this@PdfViewActivity.documentTitle }
        viewBinding = setDataBindingContentView(R.layout.activity_pdf_view) { this.viewModel = viewBinder }
        setSystemBarsStyle(viewBinding.root, true)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroy() {
        // Runs after onStop has already closed the renderer and descriptor that read this file.
        pdfHelper.file.delete()
        pageAdapter?.bitmapPool?.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a renderer closed in onStop is obtained again when the screen
        // returns.
        lifecycleScope.launchWhenStarted {
            viewBinder.isLoading = true
            try {
                // A missing URL throws here and lands in the catch, showing the error alert.
                val pdfDocumentUrl = intent.getRequiredStringExtra(EXTRA_DOCUMENT_URL)
                pdfHelper.getPdfRenderer(pdfDocumentUrl, cacheDir).apply {
                    pageAdapter = PdfPagesAdapter(this@PdfViewActivity, this, ::onRenderError)
                    viewBinding.recyclerView.adapter = pageAdapter
                    pageAdapter?.submitPages(pdfHelper.buildPageList())
                }
            } catch (e: Exception) {
                // Cleared before the alert because showRenderError suspends until it is answered,
                // and finally only runs after that.
                viewBinder.isLoading = false
                logger.error(e.message)
                e.recordError()
                showRenderError()
            } finally {
                viewBinder.isLoading = false
            }
        }
    }

    override fun onStop() {
        try {
            // The renderer is closed before the descriptor it reads from; any failure is only
            // logged so super.onStop still runs.
            pdfHelper.pdfRenderer.close()
            pdfHelper.fileDescriptor.close()
        } catch (e: Exception) {
            logger.error(e.toString())
        }
        super.onStop()
    }

    private fun shareDocument() {
        Intent
            .createChooser(pdfHelper.createShareIntent(this), null)
            .apply { startActivity(this) }
    }

    /**
     * Adapter callback; launched in lifecycleScope because showRenderError suspends while the
     * alert is open.
     */
    private fun onRenderError() {
        lifecycleScope.launchWhenStarted {
            showRenderError()
        }
    }

    private suspend fun showRenderError() {
        val error = UserPresentableException(getString(R.string.error_downloading_pdf))
        // Only CANCEL closes the screen; any other result leaves it open.
        if (showErrorAlert(
                error,
                style = AlertStyle.Simple(),
                title = getString(R.string.http_error_generic_title)
            ) == AlertResult.CANCEL
        ) {
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context, documentUrl: String, title: String?): Intent =
            Intent(context, PdfViewActivity::class.java).putExtra(EXTRA_DOCUMENT_URL, documentUrl).putExtra(EXTRA_PDF_TITLE, title)

        const val EXTRA_PDF_TITLE = "EXTRA_PDF_TITLE"
        const val EXTRA_DOCUMENT_URL = "EXTRA_DOCUMENT_URL"
    }
}

/** The string extra [key], which the screen can't do without. */
private fun Intent.getRequiredStringExtra(key: String): String =
    requireNotNull(getStringExtra(key)) { "Missing extra $key" }

/** Reports this caught error to the crash reports. */
private fun Throwable.recordError() = FirebaseCrashlytics.getInstance().recordException(this)
