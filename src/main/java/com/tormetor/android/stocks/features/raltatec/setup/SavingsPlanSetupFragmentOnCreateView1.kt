/*
 * Builds the setup fragment's Compose content. It reads the view model's state and loading flows,
 * renders SavingsPlanSetupScreen inside BuxTheme, and sends each screen callback straight to a
 * view model method.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.tormetor.android.stocks.features.raltatec.setup.ui.SavingsPlanSetupScreen
import com.tormetor.android.stocks.ui.theme.BuxTheme

class SavingsPlanSetupFragmentOnCreateView1(private val fragment: SavingsPlanSetupFragment) {

    @Composable operator fun invoke() {
        BuxTheme {
            val vm = fragment.viewModel
            // The state flow is collected with a null initial value, because the screen needs a
            // value before the first emission.
            val state by vm.state.collectAsState(initial = null)
            // Loading is collected without an initial value, so it uses the flow's current value.
            val isLoading by vm.loading.collectAsState()
            // Nothing is shown until the first state arrives
            val config = state ?: return@BuxTheme
            // Each new state triggers a recomposition, which passes the latest config and loading
            // flag.
            SavingsPlanSetupScreen(
                state = config,
                isDraft = vm.isDraft,
                isLoading = isLoading,
                canDelete = remember { vm.canDelete },
                dayLabels = remember { vm.dayLabels },
                onSavePlan = { vm.savePlan() },
                onQuit = { vm.showQuitAlert() },
                onSelectAsset = { vm.selectAsset() },
                onSelectPayment = { vm.selectPayment() },
                onEditCash = { vm.onEditCash() },
                onEditAssets = { vm.onEditAssets() },
                onSelectWeeklly = { vm.selectDayOfTheWeek() },
                onSelectMonthly = { vm.selectDayOfTheMonth() },
                onShowRepeatPicker = { vm.showRepeatPicker(it) },
                onSelectYearly = { vm.selectDateAndMonthOfTheYear() },
                addToWatchlist = { isChecked -> vm.setAddToWatchlist(isChecked) },
                selectStartDate = { vm.selectStartDate() },
                selectStartTime = { vm.selectStartTime() },
                onChangeName = { newName -> vm.setName(newName) },
                onDeletePlan = { vm.showDeleteAlert() },
                onSaveDraft = { vm.showSaveAlert() },
                getDynamicString = { vm.getDynamicString(it) }
            )
        }

    }
}
