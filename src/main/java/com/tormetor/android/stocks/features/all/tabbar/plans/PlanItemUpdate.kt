/*
 * Keeps every argument of one PlanItem call, including the end content and both flag words, so the
 * composer can repeat the call exactly.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Re-runs PlanItem when its scope is recomposed.
internal class PlanItemUpdate(
    private val plan: PlanTabItem,
    private val onClick: (PlanTabItem) -> Unit,
    private val title: String,
    private val subtitle: String,
    private val end: Function3<RowScope, Composer, Int, Unit>,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The force bit from or 1 makes the rerun execute, and defaultFlags keeps any defaulted
        // arguments at their defaults.
        PlanItem(plan, onClick, title, subtitle, end, modifier, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
