/*
 * Keeps the market, click action, modifier and flags of an ExtendedHoursRiskDisclaimer call, and
 * each invoke with a Composer replays that call with those stored values.
 */
package com.tormetor.android.stocks.features.all.product.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState
import composeutil.ComposeChangeFlags

internal class ExtendedHoursRiskDisclaimerUpdateSecond constructor(
    private val market: MarketState,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed value gets bit 0 set and goes through updateChangedFlags, while
        // defaultFlags is passed on as it is.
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
