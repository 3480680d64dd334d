/*
 * Shows the savings-plan setup screen for the view model's current state and lays a centred
 * spinner over it while loading is on. Each user input goes to the view model, mostly through a
 * small action object built around it. The exceptions are deletion, which is a method reference,
 * and name edits, which go to the caller's onNameChange. Nothing is composed until the state flow
 * has emitted at least once.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.raltatec.setup.ui.SavingsPlanSetupScreen
import com.tormetor.android.stocks.navigation.navigator.AppNavigator

/**
 * The setup screen on the shared view model: its state, and each input handed to the view model's
 * action. Nothing shows until the first state is built.
 */
@Composable
fun SavingsPlanContent(
    viewModel: SavingsPlanSetupViewModel,
    navigationManager: AppNavigator,
    onNameChange: (String) -> Unit,
) {
    // state is a plain Flow with no current value, so null stands in until combine emits;
    // isLoading below is a StateFlow and already has one.
    val state by viewModel.state.collectAsState(initial = null)
    val isLoading by viewModel.isLoading.collectAsState()
    // This early return draws nothing at all, not even the spinner, while state is still null,
    // even if isLoading is already true.
    val current = state ?: return
    // A Box stacks its children, so the spinner added after the screen is drawn on top of it.
    Box(Modifier.fillMaxSize()) {
        // The action objects are rebuilt around the same view model on every recomposition.
        SavingsPlanSetupScreen(
            state = current,
            isDraft = viewModel.isDraft,
            isEditing = current.editing,
            isDeleting = current.editing,
            isConfirming = current.editing,
            days = viewModel.executionDays,
            onBackClick = OnBackClickAction(viewModel),
            onQuitClick = OnQuitClickAction(viewModel),
            onAddMoreClick = OnAddSecuritiesClickAction(viewModel),
            onChooseDay = SelectDateAction(viewModel),
            onRemoveItem = OnRemoveItemClickAction(viewModel),
            onModifyName = onNameChange,
            onTotalClick = OnTotalClickAction(viewModel),
            onAssetFocus = OnAssetFocusAction(viewModel),
            onNameFocus = OnNameFocusAction(viewModel),
            onSubmitName = SubmitNameAction(viewModel),
            onKeyClick = OnDigitInputAction(viewModel),
            onBackspaceClick = OnDeleteDigitAction(viewModel),
            onDeletePlanClick = viewModel::onDeleteClick,
            onEditPlanClick = SwitchEditModeAction(viewModel),
            onSubmit = OnReviewClickAction(viewModel),
            onPaymentMethodClick = OnPaymentMethodClickAction(viewModel),
            onViewMandate = OnViewMandateClickAction(viewModel),
        )
        // The spinner appears or disappears whenever isLoading changes, without rebuilding the
        // state.
        if (isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
