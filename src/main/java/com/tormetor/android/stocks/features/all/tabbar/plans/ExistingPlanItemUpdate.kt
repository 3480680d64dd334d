/*
 * Keeps one ExistingPlanItem call's plan, click handler, modifier and flags so the composer can
 * repeat it with the same inputs.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Re-runs ExistingPlanItem when its scope is recomposed.
internal class ExistingPlanItemUpdate(
    private val existingPlan: ExistingPlan,
    private val onClick: (PlanTabItem) -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // OR-ing 1 forces the rerun to execute, and defaultFlags keeps a defaulted modifier
        // defaulted.
        ExistingPlanItem(existingPlan, onClick, modifier, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
