/*
 * Content for one lazy list row. It fills in the flag bits for scope and index that the caller
 * left unknown, and skips when allowed. Otherwise it picks the item at index and draws an add
 * button, an existing plan, a draft, or nothing. Each case runs in its own replaceable group.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.lazy.LazyItemScope
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import identity.Identifiable

// Renders one row of the plans list depending on the item's kind.
class PlansItemContent(
    private val items: List<Identifiable>,
    private val state: PlansList,
    private val onAddNewPlanClick: () -> Unit,
    private val dirty: Int,
    private val onPlanClick: (PlanTabItem) -> Unit
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var flags = changed
        // Bits 1 to 3 hold the scope's state. When they are 0, composer.changed picks 4 (changed)
        // or 2 (same); bits 4 to 6 get 32 or 16 the same way for index.
        if ((changed and 0xe) == 0) {
            flags = (flags or (if (composer.changed(lazyItemScope)) 4 else 2))
        }
        if ((changed and 0x70) == 0) {
            flags = (flags or (if (composer.changed(index)) 32 else 16))
        }
        // Skipping needs 146, that is bits 2, 16 and 128, plus a composer that allows it. Changed
        // 128 with an unchanged scope and index gives 146, but changed 0 gives 18, so the row
        // draws.
        if ((flags and 0x2db) == 146) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val item: Identifiable = items.get(index)
        if (item == AddNewPlanItem) {
            composer.startReplaceableGroup(-1578345106)
            // Shifting dirty right by 3 moves bits 7 to 9 into bits 4 to 6, AddPlanButton's slot
            // for onAddNewPlanClick; for example, dirty 256 gives 32.
            AddPlanButton(this.state.addPlanTextRes.resolve(composer), this.onAddNewPlanClick, composer, (dirty shr 3) and 0x70)
            composer.endReplaceableGroup()
        } else {
            if (item is ExistingPlan) {
                composer.startReplaceableGroup(-1578345012)
                // Shifting by 6 moves bits 10 to 12 into the onClick slot, so dirty 2048 gives 32.
                // Default mask 4 marks the third argument, the null modifier, as defaulted.
                ExistingPlanItem(item, this.onPlanClick, null, composer, (dirty shr 6) and 0x70, 4)
                composer.endReplaceableGroup()
            } else {
                if (item is DraftPlanItem) {
                    composer.startReplaceableGroup(-1578344917)
                    DraftItem(item, this.onPlanClick, null, composer, (dirty shr 6) and 0x70, 4)
                    composer.endReplaceableGroup()
                } else {
                    // Any other item kind draws nothing but still opens an empty group, so each
                    // branch keeps its own group key.
                    composer.startReplaceableGroup(-1578344855)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
