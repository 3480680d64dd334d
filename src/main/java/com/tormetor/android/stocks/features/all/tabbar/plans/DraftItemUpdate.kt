/*
 * Keeps one DraftItem call's arguments and both flag words so the composer can repeat it
 * unchanged.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Re-runs DraftItem when its scope is recomposed.
internal class DraftItemUpdate(
    private val draftItem: DraftPlanItem,
    private val onClick: (DraftPlanItem) -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The force bit makes the rerun execute, and defaultFlags passes as is, so a defaulted
        // modifier stays defaulted.
        DraftItem(draftItem, onClick, modifier, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
