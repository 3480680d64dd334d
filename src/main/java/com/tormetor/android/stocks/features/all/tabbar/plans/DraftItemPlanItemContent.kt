/*
 * Trailing content for a draft plan row. Unless Compose allows a skip, it remembers a
 * DraftItemOnClick for the current onClick and draftItem. It then passes that handler, with
 * planTabLambda1, to m0_2.a.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.m0_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Trailing content of a draft plan row: a button that reports the draft as clicked.
internal class DraftItemPlanItemContent(
    private val onClick: (DraftPlanItem) -> Unit,
    private val draftItem: DraftPlanItem,
    private val dirty: Int
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(items: RowScope, composer: Composer, changed: Int) {
        // The mask keeps the force bit and two flag bits, and only 16 allows a skip. So changed 16
        // can skip, while 17, with the force bit set, always runs.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Remembered click handler, recreated when onClick or draftItem change
        composer.startReplaceableGroup(511388516)
        // The non-short-circuit or runs both changed calls on every pass, so the composer compares
        // and stores both values in order.
        val invalid = composer.changed(onClick) or composer.changed(draftItem)
        var clickLambda = composer.rememberedValue()
        if (invalid || clickLambda == Composer.Empty) {
            clickLambda = DraftItemOnClick(onClick, draftItem)
            composer.updateRememberedValue(clickLambda)
        }
        composer.endReplaceableGroup()
        // Default mask 254 sets bits 1 to 7, marking the seven arguments after clickLambda as
        // defaulted. 100663296 is 3 shl 25, the flag slot of the ninth argument, planTabLambda1.
        m0_2.a(clickLambda as () -> Unit, null, false, null, null, null, null, null, SavingsPlanTabComposables.planTabLambda1, composer, 100663296, 254)
    }
}
