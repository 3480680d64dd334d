/*
 * Keeps one Plans call's list state, plans state, both click handlers and flags so the composer
 * can repeat it.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Re-runs Plans when its scope is recomposed.
internal class PlansUpdate(
    private val listState: LazyListState,
    private val state: PlansList,
    private val onAddNewPlanClick: () -> Unit,
    private val onPlanClick: (PlanTabItem) -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // OR-ing 1 sets the force bit, so the rerun executes even if no argument changed.
        Plans(listState, state, onAddNewPlanClick, onPlanClick, composer, updateChangedFlags(changed or 1))
    }
}
