/*
 * Keeps one SavingsPlanTabScreen call's state, list state, three click handlers and flags so the
 * composer can repeat the call with the same inputs.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Re-runs the state based savings plan screen when its scope is recomposed.
internal class SavingsPlanTabScreenUpdate(
    private val state: PlanState,
    private val listState: LazyListState,
    private val onEmptyViewClick: () -> Unit,
    private val onAddNewPlanClick: () -> Unit,
    private val onPlanClick: (PlanTabItem) -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // OR-ing 1 sets the force bit, so the rerun executes with the handlers captured at the
        // first call.
        SavingsPlanTabScreen(state, listState, onEmptyViewClick, onAddNewPlanClick, onPlanClick, composer, updateChangedFlags(changed or 1))
    }
}
