/*
 * Shows a PDF fetched from the EXTRA_DOCUMENT_URL extra as pages in a RecyclerView. onStart gets a
 * renderer from PdfViewerHelper, builds a new PdfPagesAdapter and submits the page list. onStop
 * closes the helper's renderer and file descriptor, so every start opens the document again.
 * onDestroy deletes the helper's file and frees cached bitmaps. The binder holds two actions, one
 * opening a SignedAgreementsDialogFragment and one sharing the PDF, and every coroutine launched
 * is tracked by jobIdlingResource.
 */
package com.tormetor.android.stocks.onboarding.signedagreements.reader

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.pdf.PdfPagesAdapter
import com.tormetor.android.stocks.common.app.pdf.PdfViewerHelper
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.onboarding.liveselfie.FragmentResultHandler
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SignedAgreementsReaderBinding
import app.onboarding3.getParcelableArrayListExtraCompat
import app.onboarding3.getRequiredStringExtra
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import kotlinx.coroutines.launch
import annotations.OnboardingScreen

/**
 * Activity for displaying a PDF file.
 */
@AndroidEntryPoint
@OnboardingScreen
class SignedAgreementsPdfViewActivity : ProofOfIdReminderSummaryHiltBase(3) {

    /**
     * Assigned in onCreate before the layout is bound, so the layout sees a ready binder.
     */
    internal lateinit var viewBinder: SignedAgreementReaderObservable
    internal lateinit var viewBinding: SignedAgreementsReaderBinding
    @Inject
    lateinit var pdfHelper: PdfViewerHelper
    private var pdfAdapter: PdfPagesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EXTRA_AGREEMENTS is read only when the first action runs, so a missing extra fails with
        // IllegalArgumentException at that point, not at creation.
        viewBinder = SignedAgreementReaderObservable(
            {
                val agreements = requireNotNull(
                    intent.getParcelableArrayListExtraCompat(
                        "EXTRA_AGREEMENTS", IdentifiableAgreement::class.java,
                    ),
                ) { "Expected EXTRA_AGREEMENTS to have non-null list of ${IdentifiableAgreement::class.qualifiedName}" }
                // Each run registers the result listener again with this activity as lifecycle
                // owner, and that replaces any earlier listener for the same request key.
                SignedAgreementsDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("ARGS_AGREEMENTS", ArrayList(agreements))
                    }
                }.also { fragment ->
                    supportFragmentManager.setFragmentResultListener(
                        "CONTINUE_AGREEMENTS_REQUEST",
                        this,
                        FragmentResultHandler(1, this),
                    )
                    fragment.show(supportFragmentManager, "SIGNED_AGREEMENTS_TAG")
                }
            },
            {
                // Passing null to createChooser gives the chooser no custom title.
                startActivity(Intent.createChooser(pdfHelper.createShareIntent(this), null))
            },
        )
        // A missing EXTRA_TITLE, including the null put by createIntent, falls back to the agree
        // label.
        viewBinder.title = intent.getStringExtra("EXTRA_TITLE") ?: getString(R.string.onboarding_signed_agreements_reader_agree)
        viewBinding = setDataBindingContentView(this, R.layout.activity_signed_agreements_pdf_view) { binding: SignedAgreementsReaderBinding ->
            binding.setVariable(BR.viewModel, viewBinder)
        }
        setSystemBarsStyle(this, viewBinding.root, true)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroy() {
        // Removes the downloaded file before the superclass teardown.
        pdfHelper.file.delete()
        pdfAdapter?.bitmapPool?.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            // The spinner stays on while the renderer is fetched and pages are submitted.
            viewBinder.setLoading(true)
            try {
                val renderer = pdfHelper.getPdfRenderer(
                    url = getRequiredStringExtra(intent, "EXTRA_DOCUMENT_URL"),
                    cacheDir = cacheDir,
                )
                // onStart can run more than once, so the bitmaps of the adapter being replaced are
                // freed first.
                pdfAdapter?.bitmapPool?.clear()
                pdfAdapter = PdfPagesAdapter(this@SignedAgreementsPdfViewActivity, renderer,
                    onError = {
                        lifecycleScope.launch {
                            showRenderError()
                        }.also { jobIdlingResource.track(it) }
                    },
                )
                viewBinding.recyclerView.adapter = pdfAdapter
                // Without this, each restart would stack another scroll listener on the list.
                viewBinding.recyclerView.clearOnScrollListeners()
                viewBinding.recyclerView.addOnScrollListener(SignedAgreementsScrollListener(this@SignedAgreementsPdfViewActivity))
                pdfAdapter?.apply {
                    submitPages(pdfHelper.buildPageList())
                }
            } catch (e: Exception) {
                // Turns the spinner off before the alert, because showRenderError suspends until
                // the alert is dismissed and finally only runs after that.
                viewBinder.setLoading(false)
                logger.error(e.message)
                showRenderError()
            } finally {
                viewBinder.setLoading(false)
            }
        }.also { jobIdlingResource.track(it) }
    }

    /**
     * Only an alert result of CANCEL finishes the activity. Any other result leaves it open with
     * no pages.
     */
    private suspend fun showRenderError() {
        if (showErrorAlert(
                error = UserPresentableException(getString(R.string.error_downloading_pdf)),
                style = AlertStyle.Simple(),
                title = getString(R.string.http_error_generic_title),
            ) == AlertResult.CANCEL
        ) {
            finish()
        }
    }

    override fun onStop() {
        // Errors from closing are logged so that super.onStop still runs.
        try {
            with(pdfHelper) {
                pdfRenderer.close()
                fileDescriptor.close()
            }
        } catch (e: Exception) {
            logger.error(e.toString())
        }
        super.onStop()
    }

    companion object {
        /** Opens the document at [url] in the reader, titled [title] (the agree label when null). */
        fun createIntent(context: android.content.Context, url: String, title: String?): android.content.Intent =
            android.content.Intent(context, SignedAgreementsPdfViewActivity::class.java)
                .putExtra("EXTRA_DOCUMENT_URL", url)
                .putExtra("EXTRA_TITLE", title)
    }
}
