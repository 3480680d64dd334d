/*
 * Hosts the payment mandate screen in Compose and reacts to the view model's one-off results and
 * errors. The screen gets the view model's state, a loading state, a back action and a confirm
 * action that is given only while the state has no id. While the view is resumed, each mandate id
 * from the results flow is returned to the caller under "mandate_result" before the fragment
 * navigates up. Each error shows a retry alert, and choosing its action runs the confirm step
 * again.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.BaseAlertFragment.Companion.showRetryAlert
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.HiltInjectedFragment
import com.tormetor.android.stocks.ui.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PaymentMethodMandateFragment : HiltInjectedFragment(12) {

    private val viewModel: PaymentMethodMandateViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the view's lifecycle, so it is disposed when the view is
        // destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                val state = viewModel.uiState
                val navController = findNavController()
                // Confirming is only offered while the state has no id yet
                val onConfirmClick = if (state.id == null) viewModel::onConfirmClick else null
                // Going back only pops this destination, and no fragment result is set.
                PaymentMethodMandateScreen(state, viewModel.loadingState.collectAsState(), { navController.navigateUp() }, onConfirmClick)
            }
        }
        this@PaymentMethodMandateFragment.viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while resumed, are cancelled when the view leaves that state and
            // start again on the next resume.
            this@PaymentMethodMandateFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.resultsFlow.collectLatest { mandateId ->
                        setFragmentResult("mandate_result", bundleOf("mandate_id" to mandateId))
                        findNavController().navigateUp()
                    }
                }
                launch {
                    // With collectLatest, a newer error cancels handling of the one before it.
                    viewModel.errorsFlow.collectLatest { throwable ->
                        if (showRetryAlert(throwable) == AlertResult.ACTION) {
                            // A retry uses the same confirm path as the button.
                            viewModel.onConfirmClick()
                        }
                    }
                }
            }
        }
    }
}
