/*
 * Shows a PDF whose URL and title arrive as launch-intent extras, rendering its pages into a list
 * through a `PdfPagesAdapter` and offering a share action from the binder. `PdfHelper` holds the
 * state shared across lifecycle calls. Each `onStart` opens a renderer from it and builds a fresh
 * adapter, `onStop` closes that renderer, and `onDestroy` deletes the helper's file. Load or
 * page-render failures end in one error alert that can close the screen.
 */
package com.tormetor.android.stocks.app.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tormetor.android.domain.UserPresentableException
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import config.FeatureFlags
import crashlytics.CrashlyticsInstance
import crashreporter.CrashReporter
import databinding.ActivityPdfViewBinding
import extensions.getStringOrLog
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import com.tormetor.android.stocks.common.app.pdf.PdfPagesAdapter
import pdfview.PdfViewBinder
import javax.inject.Inject

class PdfViewActivity : StocksActivity() {

    private var adapter: PdfPagesAdapter? = null
    private lateinit var viewBinding: ActivityPdfViewBinding
    private lateinit var viewBinder: PdfViewBinder
    @Inject lateinit var pdfHelper: PdfHelper
    /**
     * Read lazily on first access in `onCreate`. It is null if the intent lacks the extra.
     */
    private val documentTitle by lazy { intent.getStringExtra(EXTRA_DOCUMENT_TITLE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binder gets `shareDocument` as a function reference, so its share action calls back
        // into this activity.
        viewBinder = PdfViewBinder(::shareDocument)
        viewBinder.setDocumentTitle(documentTitle)
        viewBinding = setDataBindingContentView(R.layout.activity_pdf_view) { bind(viewBinder) }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)
    }

    override fun onDestroy() {
        // `onStop` has already closed the renderer by this point, so only the file and the
        // adapter's pages are left to release.
        pdfHelper.deleteFile()
        adapter?.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start because `onStop` closes the renderer. A new renderer and adapter
        // replace the previous ones each time.
        manageCoroutine {
            viewBinder.setLoading(true)
            try {
                val documentUrl = intent.getStringOrLog(EXTRA_DOCUMENT_URL)
                // The helper is given `cacheDir`, so the fetched document lives in app cache until
                // `deleteFile` runs in `onDestroy`.
                val renderer = pdfHelper.getPdfRenderer(documentUrl, cacheDir)
                adapter = PdfPagesAdapter(this@PdfViewActivity, renderer, ::onRenderError)
                viewBinding.pdfPages.setAdapter(adapter)
                // Pages are requested from the helper only after its renderer has been created.
                adapter?.setPdfPages(pdfHelper.getPages())
            } catch (exception: Exception) {
                // Hide the loading state before the error alert is shown
                viewBinder.setLoading(false)
                logger.error(exception.message)
                if (FeatureFlags.useCrashlytics()) {
                    CrashReporter.getCrashlytics(CrashlyticsInstance)
                        .record(exception)
                }
                showRenderError()
            } finally {
                viewBinder.setLoading(false)
            }
        }
    }

    override fun onStop() {
        try {
            pdfHelper.closeRenderer()
        } catch (exception: Exception) {
            logger.error(exception.toString())
        }
        super.onStop()
    }

    /**
     * The adapter calls this when a page fails to render. It opens a coroutine because
     * `showRenderError` suspends.
     */
    fun onRenderError() {
        manageCoroutine {
            showRenderError()
        }
    }

    fun shareDocument() {
        startActivity(Intent.createChooser(pdfHelper.shareIntent(this), null))
    }

    /**
     * Waits for the user's choice. Only `CANCEL` finishes the activity; any other action leaves
     * the screen open.
     */
    private suspend fun showRenderError() {
        val error = UserPresentableException(getString(R.string.error_downloading_pdf))
        val alert = AlertStyle.Simple()
        val title = getString(R.string.http_error_generic_title)
        val alertAction = showErrorAlert(error, alert, title)
        if (alertAction == AlertAction.CANCEL)
            finish()
    }

    companion object {
        const val EXTRA_DOCUMENT_URL = "EXTRA_DOCUMENT_URL"
        const val EXTRA_DOCUMENT_TITLE = "EXTRA_PDF_TITLE"

        /**
         * Writes both extras under the same constants that `documentTitle` and `onStart` read.
         */
        fun newIntent(context: Context, documentUrl: String, documentTitle: String) =
            Intent(context, PdfViewActivity::class.java).apply {
                putExtra(EXTRA_DOCUMENT_URL, documentUrl)
                putExtra(EXTRA_DOCUMENT_TITLE, documentTitle)
            }
    }
}
