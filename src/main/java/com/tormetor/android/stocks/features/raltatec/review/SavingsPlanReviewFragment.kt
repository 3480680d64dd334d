/*
 * Hosts the savings-plan review screen as Compose content inside a fragment and turns view model
 * events into navigation, document downloads and retry alerts. The Compose screen gets the view
 * model and a callback for navigating up. onViewCreated observes three LiveData streams on the
 * view lifecycle and unwraps each event with take(), acting only when that yields a value.
 * Failures show a retry alert once the view is resumed, and picking its action asks the view model
 * to repeat the failed step.
 */
package com.tormetor.android.stocks.features.raltatec.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.BaseAlertFragment.Companion.showRetryAlert
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.common.fennotia.ExAntePdfProvider
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.HiltInjectedFragment
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import app.analytics.events.PriceAlertEvent
import javax.inject.Inject

class SavingsPlanReviewFragment : HiltInjectedFragment(13) {

    val viewModel by viewModels<SavingsPlanReviewViewModel>()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var exAntePdfProvider: ExAntePdfProvider

    @Inject
    lateinit var appNavigator: AppNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        // Disposing the composition when the view tree's lifecycle is destroyed ties the Compose
        // UI to the fragment's view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BuxTheme {
                // The nav controller is resolved here so the screen's back action simply calls
                // navigateUp on it.
                val navController = findNavController()
                SavingsPlanReviewScreen(viewModel, { navController.navigateUp() })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to this fragment, so the analytics listener is set again
        // each time the screen becomes visible.
        analyticsManager.setEventListener(PriceAlertEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and a
        // null event or an empty take() result is skipped.
        viewModel.feeDocumentLiveData.observe(viewLifecycleOwner) { savingsPlanReviewEvent ->
            savingsPlanReviewEvent?.take()?.let {
                when (it) {
                    is ExAnteOpenDocument -> {
                        // If the download fails, the callback shows the same PDF retry alert used
                        // for fee document errors.
                        exAntePdfProvider.downloadFile(inputStream = it.inputStream) {
                            showPdfError()
                        }
                    }

                    is OpenGlossary -> {
                        // The glossary is shown through childFragmentManager, so it belongs to
                        // this fragment.
                        appNavigator.showGlossary(ContentScreen.SavingsPlanReview, it.slug, childFragmentManager)
                    }

                    is PriceList -> {
                        appNavigator.openUrl(it.link)
                    }

                    is Confirmation -> {
                        findNavController().navigate(
                            ActionSavingsPlanReviewFragmentToSavingsPlanConfirmationFragment(
                                it.amountToInvest
                            )
                        )
                    }

                    is AutomatedConfirmation -> {
                        findNavController().navigate(
                            ActionSavingsPlanReviewToSavingsPlanAutomaticConfirmation(
                                automatedMethod = it.method
                            )
                        )
                    }
                }
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { errorEvent ->
            errorEvent?.take()?.let {
                // launchWhenResumed holds the alert back until the view is resumed and suspends
                // until the user answers it.
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    // Choosing the alert's action retries by calling onConfirmClick again, and any
                    // other answer just closes the alert.
                    if (showRetryAlert(it) == AlertResult.ACTION) {
                        viewModel.onConfirmClick()
                    }
                }
            }
        }

        viewModel.feeDocumentErrorLiveData.observe(viewLifecycleOwner) { errorEvent ->
            errorEvent?.take()?.let { showPdfError() }
        }
    }

    private fun showPdfError() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            val result = showRetryAlert(
                UserPresentableException(getString(R.string.generic_failure_reason))
            )
            when (result) {
                // ACTION requests the fee document again through onFennoTiaClick, and any other
                // result does nothing.
                AlertResult.ACTION -> viewModel.onFennoTiaClick()
                else -> {}
            }
        }
    }
}
