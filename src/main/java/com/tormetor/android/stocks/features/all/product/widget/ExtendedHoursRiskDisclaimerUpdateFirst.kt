/*
 * Holds the arguments of one ExtendedHoursRiskDisclaimer call, so that invoking the object with a
 * Composer repeats that call with the same market, click action, modifier and default flags.
 */
package com.tormetor.android.stocks.features.all.product.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState
import composeutil.ComposeChangeFlags

internal class ExtendedHoursRiskDisclaimerUpdateFirst constructor(
    private val market: MarketState,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is set on the stored change flags before they pass through updateChangedFlags, and
        // the Int given to invoke is not read.
        ExtendedHoursRiskDisclaimer(
            market,
            onClick,
            modifier,
            composer,
            ComposeChangeFlags.updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
