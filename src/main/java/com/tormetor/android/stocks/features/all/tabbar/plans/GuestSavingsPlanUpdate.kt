/*
 * Keeps one GuestSavingsPlan call's guest state and flags so the composer can repeat it.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Re-runs GuestSavingsPlan when its scope is recomposed.
internal class GuestSavingsPlanUpdate(
    private val guest: GuestPlanState,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // OR-ing 1 sets the force bit, so the repeat runs even when guest is unchanged.
        GuestSavingsPlan(guest, composer, updateChangedFlags(changed or 1))
    }
}
