/*
 * Saves the current nameFlow value onto the existing plan through createOrUpdatePlan, and drops
 * any failure except cancellation.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

internal data class SubmitNameBlock(
    private val viewModel: SavingsPlanSetupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If the state is not Loaded or the type is not Existing, the cast throws inside the
            // try and is swallowed.
            val plan =
                ((viewModel.loadedState as SavingsPlanState.Loaded).type as SavingsPlanType.Existing).plan
            viewModel.savingsPlanUseCase.createOrUpdatePlan(
                plan.copy(name = viewModel.nameFlow.value),
            )
        } catch (error: Throwable) {
            // Rethrows cancellation so coroutine cancellation still propagates; any other error is
            // dropped without notice.
            if (error is CancellationException) throw error
        }
    }
}
