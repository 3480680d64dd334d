/*
 * Runs a crypto evaluation test as a dialog whose pages follow the view model's step, not user
 * swipes. View model events drive the flow: loaded agreements open an agreements screen, and an OK
 * result from it starts submission. A successful subscription writes a true flag into the
 * fragment's arguments, publishes them as a fragment result and dismisses. Load or submit errors
 * show a retryable alert, and choosing its action repeats the failed call.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.tormetor.android.stocks.features.all.pdf.PdfViewActivity
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.HiltInjectedFragment
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.showRetryableError
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.features.all.databinding.FragmentCryptoPropTestBinding
import com.tormetor.android.stocks.ui.viewbinding.viewBinding
import kotlinx.coroutines.launch

class CryptoPropTestDialogFragment : HiltInjectedFragment(R.layout.fragment_crypto_prop_test, 3) {

    private val viewModel by viewModels<CryptoPropTestViewModel>()

    private val viewBinding: FragmentCryptoPropTestBinding by viewBinding(FragmentCryptoPropTestBinding::bind)

    /**
     * Only RESULT_OK submits the test; a cancelled agreements screen leaves the dialog open on its
     * current page.
     */
    private val agreementsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.submitEvaluationTest()
            }
        }

    companion object {
        /**
         * Request key under which the result bundle is published with setFragmentResult.
         */
        const val CRYPTO_PROP_EVALUATION_TEST_NOTIFICATION_RESULT_KEY = "CRYPTO_PROP_TEST"
        /**
         * Boolean entry inside that bundle; it is only ever written as true.
         */
        const val CRYPTO_PROP_EVALUATION_TEST_RESULT_KEY = "CRYPTO_PROP_TEST_RESULT"
    }

    override fun getTheme(): Int {
        return R.style.Widget_AppTheme_RoundedDialog
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, hence onStart; height is 85% of the
        // full display, e.g. 2000 px gives 1700 px.
        dialog?.window?.let { window ->
            val height = (Resources.getSystem().displayMetrics.heightPixels * 0.85).toInt()
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside taps can't close it, so the flow ends only through the events below.
        dialog?.setCanceledOnTouchOutside(false)

        viewBinding.apply {
            // With swiping off, pages change only through the state observer.
            pager.isUserInputEnabled = false
            pager.adapter = CryptoPropTestPagerAdapter(this@CryptoPropTestDialogFragment, fragmentFactory)
        }
        // The page follows the test's step.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (viewBinding.pager.currentItem != state.step.position) {
                // Guarded by the check so a repeated state for the same step doesn't restart the
                // smooth scroll.
                viewBinding.pager.setCurrentItem(state.step.position, true)
            }
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (val content = event?.take()) {
                is AgreementsLoaded -> {
                    val intent = Intent(requireContext(), CryptoAgreementsActivity::class.java)
                    intent.putParcelableArrayListExtra("AGREEMENT_ITEMS_KEY", ArrayList(content.agreements))
                    agreementsLauncher.launch(intent)
                }
                is AgreementSubscribed -> {
                    // The arguments bundle itself becomes the result, so requireArguments throws
                    // if the fragment was created without arguments.
                    requireArguments().apply {
                        putBoolean(CRYPTO_PROP_EVALUATION_TEST_RESULT_KEY, true)
                        setFragmentResult(CRYPTO_PROP_EVALUATION_TEST_NOTIFICATION_RESULT_KEY, this)
                    }
                    dismiss()
                }
                is NoAgreements, is CloseFlow -> {
                    // These close the dialog without publishing any result.
                    dismiss()
                }
                is OpenPdfDocumentEvent -> {
                    startActivity(
                        Intent(requireContext(), PdfViewActivity::class.java).putExtra(PdfViewActivity.EXTRA_DOCUMENT_URL, content.url).putExtra(PdfViewActivity.EXTRA_PDF_TITLE, ""),
                    )
                }
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { event ->
            when (val errorProvider = event?.take()) {
                is LoadAgreementError -> {
                    // The alert is awaited in the view's lifecycle scope, so it is cancelled if
                    // the view is destroyed; the cast requires a StocksBaseActivity host.
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Load failures show a generic message, while submit failures show the
                        // error they carry.
                        if ((requireActivity() as StocksBaseActivity).showRetryableError(UserPresentableException(getString(R.string.generic_failure_reason)), AlertStyle.Retry) == AlertResult.ACTION) {
                            viewModel.fetchAgreements()
                        }
                    }
                }
                is SubmitAgreementError -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        if ((requireActivity() as StocksBaseActivity).showRetryableError(errorProvider.error, AlertStyle.Retry) == AlertResult.ACTION) {
                            viewModel.submitEvaluationTest()
                        }
                    }
                }
            }
        }
    }
}
