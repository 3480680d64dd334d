/*
 * Keeps one SavingsPlanTabContent call's view model, list state and flags so the composer can
 * repeat the call.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Re-runs the view-model based savings plan screen when its scope is recomposed.
internal class SavingsPlanTabContentUpdate(
    private val viewModel: PlansViewModel,
    private val listState: LazyListState,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The force bit makes the repeated call run even with the same viewModel and listState.
        SavingsPlanTabContent(viewModel, listState, composer, updateChangedFlags(changed or 1))
    }
}
