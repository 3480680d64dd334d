/*
 * Hosts the auto-invest review screen for one InvestmentBucket passed in the launch Intent. The
 * bucket is copied from the Intent into a Bundle and handed to an assisted view-model factory.
 * onCreate binds that view model to the layout and observes two event streams. Navigation events
 * open the confirmation or web screens, and confirm errors offer a retry. A screen view is
 * reported every time the activity resumes.
 */
package com.tormetor.android.stocks.app.autoinvest.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import autoinvestreview.AutoInvestReviewAdapter
import autoinvestreview.AutoInvestReviewViewModel
import autoinvestreview.AutoInvestReviewViewModelFactory
import autoinvestreview.ReviewBackListener
import autoinvestreview.ReviewNavigation
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.autoinvest.confirmation.AutoInvestConfirmationActivity
import com.tormetor.android.stocks.app.webview.WebViewActivity
import com.tormetor.android.stocks.domain.model.autoinvest.InvestmentBucket
import databinding.AutoInvestReviewBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodel.AssistedViewModelFactory

internal class AutoInvestReviewActivity : StocksActivity() {

    @Inject
    lateinit var viewModelFactory: AutoInvestReviewViewModelFactory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The viewModels delegate is lazy, so the Intent extra is read only on first access, when
     * onCreate binds the view model. A missing bucket throws IllegalArgumentException at that
     * point, not when the Intent is built.
     */
    private val viewModel: AutoInvestReviewViewModel by viewModels {
        AssistedViewModelFactory(
            viewModelFactory,
            this,
            bundle = bundleOf(
                EXTRA_INVESTMENT_BUCKET to (intent.getParcelableExtra<Parcelable>(EXTRA_INVESTMENT_BUCKET)
                    ?: throw IllegalArgumentException(
                        "Expected $EXTRA_INVESTMENT_BUCKET to have non-null ${Parcelable::class.java}"
                    ))
            )
        )
    }

    companion object {
        private const val EXTRA_INVESTMENT_BUCKET = "INVESTMENT_BUCKET"

        fun newIntent(context: Context, investmentBucket: InvestmentBucket): Intent {
            return Intent(context, AutoInvestReviewActivity::class.java).apply {
                // The bucket is read back with getParcelableExtra in the viewModels block, so it
                // must travel as a Parcelable under this same key.
                putExtra(EXTRA_INVESTMENT_BUCKET, investmentBucket)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = setDataBindingContentView<AutoInvestReviewBinding>(R.layout.activity_auto_invest_review) {
            // Runs with the binding as receiver, so ReviewBackListener gets the whole binding
            // while it watches rebinds of the included layout.
            includedLayout.addOnRebindCallback(ReviewBackListener(binding = this))
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setSystemBarsStyle(binding.root)
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        binding.lifecycleOwner = this

        binding.viewModel = viewModel
        binding.recyclerView.adapter = AutoInvestReviewAdapter()

        // The safe calls skip a null event and any event for which getContentIfNotHandled returns
        // null.
        viewModel.navigation.observe(this) { navigationEvent ->
            navigationEvent?.getContentIfNotHandled()?.let {
                when (it) {
                    is ReviewNavigation.Confirmed -> {
                        // Opens confirmation with the amount and reports RESULT_OK to the caller.
                        // It then finishes, so pressing back does not return to the review.
                        startActivity(AutoInvestConfirmationActivity.newIntent(this, it.amountToInvest))
                        setResult(RESULT_OK)
                        finish()
                    }
                    is ReviewNavigation.Link -> {
                        // A Link leaves the review open underneath the web view.
                        startActivity(WebViewActivity.newIntent(this, it.link))
                    }
                }
            }
        }

        viewModel.confirmError.observe(this) { errorEvent ->
            errorEvent?.getContentIfNotHandled()?.let { error ->
                launch {
                    // Only the ACTION choice retries by calling onConfirmClick again. Any other
                    // result just closes the alert.
                    if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                        viewModel.onConfirmClick()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Sent in onResume rather than onCreate, so coming back from the web view also counts as a
        // screen view.
        analyticsManager.sendScreen(AnalyticsEvents.AutoInvestReviewScreen())
    }
}
