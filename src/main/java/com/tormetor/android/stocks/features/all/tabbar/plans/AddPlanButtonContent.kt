/*
 * Keeps one AddPlanButton call's text, click handler and flags so the composer can repeat that
 * call.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Re-runs AddPlanButton when its scope is recomposed.
internal class AddPlanButtonContent(
    private val text: String,
    private val onAddNewPlanClick: () -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // OR-ing 1 sets the force bit, so the repeated call runs instead of skipping.
        AddPlanButton(this.text, this.onAddNewPlanClick, composer, updateChangedFlags(changed or 1))
    }
}
