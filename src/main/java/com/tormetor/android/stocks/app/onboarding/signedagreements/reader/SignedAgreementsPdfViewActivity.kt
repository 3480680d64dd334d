/*
 * Shows a PDF, fetched from the URL in the launching intent, as pages in a RecyclerView, and hands
 * the agreements dialog's result back to the caller. Each onStart calls loadData, which gets a
 * PdfRenderer from pdfHelper and builds a PdfPagesAdapter over pdfHelper.pages. onStop closes the
 * renderer, so a return to the foreground loads the document again. onDestroy deletes the file and
 * clears the adapter. The action button is enabled once scrolling reaches the minimum page passed
 * in the intent, and it stays enabled after that.
 */
package com.tormetor.android.stocks.app.onboarding.signedagreements.reader

import agreements.AgreementsDialogFragment
import agreements.ReaderViewBinder
import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.OnboardingScreen
import com.tormetor.android.domain.UserPresentableException
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.pdf.PdfHelper
import com.tormetor.android.stocks.domain.model.onboarding.IdentifiableAgreement
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import databinding.ReaderBinding
import extensions.getStringOrLog
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import com.tormetor.android.stocks.common.app.pdf.PdfPagesAdapter

@OnboardingScreen
class SignedAgreementsPdfViewActivity : StocksActivity() {

    /**
     * This is not private and has no initializer, so it must be assigned before onStart; loadData,
     * onStop and onDestroy all read it.
     */
    lateinit var pdfHelper: PdfHelper

    private lateinit var viewBinding: ReaderBinding
    private lateinit var viewBinder: ReaderViewBinder
    /**
     * Stays null until the first load, and setupAdapter uses that null to detect its first run.
     */
    private var adapter: PdfPagesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binder's two actions call back into this activity's showAgreementsCard and
        // shareDocument.
        viewBinder = ReaderViewBinder(
            ::showAgreementsCard,
            ::shareDocument
        )
        viewBinding = setDataBindingContentView(R.layout.activity_signed_agreements_pdf_view) {
            viewBinder = this@SignedAgreementsPdfViewActivity.viewBinder
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)
    }

    override fun onDestroy() {
        pdfHelper.deleteFile()
        adapter?.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Loading happens on every start, not once in onCreate, because onStop closes the
        // renderer.
        loadData()
    }

    private fun loadData() {
        // The finally block resets the loading flag whether the load succeeds or throws.
        manageCoroutine {
            viewBinder.loading = true
            try {
                val documentUrl = intent.getStringOrLog(EXTRA_DOCUMENT_URL)
                val pdfRenderer = pdfHelper.getPdfRenderer(documentUrl, cacheDir)
                setupAdapter(pdfRenderer)
            } catch (e: Exception) {
                viewBinder.loading = false
                logger.error(e.message)
                showRenderError()
            } finally {
                viewBinder.loading = false
            }
        }
    }

    /**
     * Passed to the adapter as its error callback, and it starts a coroutine because
     * showRenderError suspends.
     */
    fun onRenderError() {
        manageCoroutine {
            showRenderError()
        }
    }

    private fun setupAdapter(renderer: PdfRenderer) {
        // Clearing leaves the field non-null, so on a reload firstSetup is false.
        adapter?.clear()
        val firstSetup = adapter == null
        adapter = PdfPagesAdapter(this, renderer, ::onRenderError)
        viewBinding.recyclerView.adapter = adapter
        // The scroll listener object is created only on the first setup, so later reloads through
        // onStart create no second listener.
        if (firstSetup) viewBinding.recyclerView.i(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = viewBinding.recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // With a value of 3, the button turns on once position 3 (the fourth page) is the
                // first visible item; the default of 0 turns it on at the first scroll callback.
                val minPageScroll = intent.getIntExtra(EXTRA_MIN_PAGE_SCROLL, 0)
                // Once enabled, the action button stays enabled
                viewBinder.actionButtonEnabled =
                    viewBinder.actionButtonEnabled || firstVisibleItemPosition >= minPageScroll
            }
        })
        adapter?.setPdfPages(pdfHelper.pages)
    }

    fun shareDocument() {
        startActivity(Intent.createChooser(pdfHelper.shareIntent(this), null))
    }

    fun showAgreementsCard() {
        // A missing list is reported to Crashlytics, and the dialog opens with an empty list
        // instead.
        val agreements = intent.getParcelableArrayListExtra<IdentifiableAgreement>(EXTRA_AGREEMENTS)
        if (agreements == null) {
            val exception = IllegalArgumentException(
                "Expected $EXTRA_AGREEMENTS to have non-null list of ${IdentifiableAgreement::class.java.name}"
            )
            Firebase.crashlytics.recordException(exception)
        }
        val dialog = AgreementsDialogFragment.getInstance(agreements ?: emptyList())
        // The activity is the lifecycle owner here, and registering again under the same key
        // replaces the earlier listener. An Int result becomes this activity's result code and
        // closes the screen; any other value is ignored.
        supportFragmentManager.setFragmentResultListener(
            "CONTINUE_AGREEMENTS_REQUEST",
            this
        ) { _, result ->
            val action = result.get("DIALOG_BUNDLE_KEY")
            if (action is Int) {
                setResult(action)
                finish()
            }
        }
        dialog.show(
            supportFragmentManager,
            "SIGNED_AGREEMENTS_TAG"
        )
    }

    private suspend fun showRenderError() {
        val pdfError = showErrorAlert(
            UserPresentableException(
                getString(R.string.error_downloading_pdf)
            ),
            AlertStyle.Simple(),
            getString(R.string.http_error_generic_title)
        )
        // Only CANCEL closes the screen; any other action leaves it open.
        if (pdfError == AlertAction.CANCEL) finish()
    }

    override fun onStop() {
        try {
            // Errors from closing are logged rather than thrown, so super.onStop still runs.
            pdfHelper.closeRenderer()
        } catch (e: Exception) {
            logger.error(e.toString())
        }
        super.onStop()
    }

    companion object {

        const val EXTRA_DOCUMENT_URL = "EXTRA_DOCUMENT_URL"
        const val EXTRA_AGREEMENTS = "EXTRA_AGREEMENTS"
        /**
         * The key string differs from the constant's name, so callers must use the constant.
         */
        const val EXTRA_MIN_PAGE_SCROLL = "MIN_PAGE_SCROLL"

        fun newIntent(
            context: Context,
            documentUrl: String,
            minPagesScroll: Int = 0,
            agreements: List<IdentifiableAgreement>
        ): Intent {
            val intent = Intent(context, SignedAgreementsPdfViewActivity::class.java)
            intent.putExtra(EXTRA_DOCUMENT_URL, documentUrl)
            // The list is copied into an ArrayList so that showAgreementsCard can read it back as
            // a parcelable array list.
            intent.putExtra(EXTRA_AGREEMENTS, ArrayList(agreements))
            intent.putExtra(EXTRA_MIN_PAGE_SCROLL, minPagesScroll)
            return intent
        }
    }
}
