package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.utils.executor.h_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.i2_2
import androidx.fragment.app.o1_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.showRetryAlert
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.HiltInjectedFragment
import com.tormetor.android.stocks.ui.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.onboarding3.g_2

class PaymentMethodMandateFragment : HiltInjectedFragment(12) {

    private val viewModel: PaymentMethodMandateViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(i2_2.a)
        setContent {
            AppTheme {
                val state = viewModel.uiState
                val navController = findNavController()
                // Confirming is only offered while the state has no id yet
                val onConfirmClick = if (state.id == null) viewModel::onConfirmClick else null
                PaymentMethodMandateScreen(state, h_2.d(viewModel.loadingState), navController::navigateUp, onConfirmClick)
            }
        }
        h_2.k(this@PaymentMethodMandateFragment).launch {
            // Collection runs only while the fragment is resumed. repeatOnLifecycle cancels it
            // below RESUMED and restarts it on return, so results and errors are not handled
            // off-screen.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each flow gets its own child coroutine because collectLatest suspends until its
                // flow ends.
                launch {
                    viewModel.resultsFlow.collectLatest { mandateId ->
                        o1_2.e(g_2.e(Pair("mandate_id", mandateId)), this@PaymentMethodMandateFragment, "mandate_result")
                        // The id is passed on under "mandate_result" before navigating up.
                        findNavController().navigateUp()
                    }
                }
                launch {
                    // collectLatest cancels handling of an earlier error when a newer one arrives.
                    viewModel.errorsFlow.collectLatest { throwable ->
                        if (showRetryAlert(throwable) == AlertResult.ACTION) {
                            // Retry repeats the confirm step. Any other alert result leaves the
                            // screen as it is.
                            viewModel.onConfirmClick()
                        }
                    }
                }
            }
        }
    }
}
