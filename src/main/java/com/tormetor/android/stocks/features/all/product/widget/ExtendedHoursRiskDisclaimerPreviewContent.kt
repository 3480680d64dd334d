/*
 * Shows the disclaimer sample in the light BuxTheme inside a restart group, then registers a new
 * instance as that group's update scope so later recompositions call invoke again with the carried
 * flags.
 */
package com.tormetor.android.stocks.features.all.product.widget

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.ui.theme.BuxTheme
import composeutil.ComposeChangeFlags

internal class ExtendedHoursRiskDisclaimerPreviewContent constructor(
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val changed = ComposeChangeFlags.updateChangedFlags(this.changed or 1)
        composer.startRestartGroup(1570061413)
        if (changed != 0 || !composer.skipping) {
            BuxTheme(
                darkTheme = false,
                ExtendedHoursRiskDisclaimerSample,
                composer,
                48,
                1
            )
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        // endRestartGroup returns null when nothing in the group can trigger recomposition, and
        // then no scope is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(ExtendedHoursRiskDisclaimerPreviewContent(changed))
        }
    }
}
