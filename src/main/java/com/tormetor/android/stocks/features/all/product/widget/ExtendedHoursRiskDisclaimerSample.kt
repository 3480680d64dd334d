package com.tormetor.android.stocks.features.all.product.widget

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState

/**
 * A sample composable that demonstrates how the [ExtendedHoursRiskDisclaimer] composable looks
 * on the Preview panel
 */
internal object ExtendedHoursRiskDisclaimerSample : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The previous output is kept only when the masked flags equal 0b0010 and the composer
        // allows skipping. Otherwise the disclaimer is emitted again.
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ExtendedHoursRiskDisclaimer(
            MarketState.PRE_MARKET_OPENED, ExtendedHoursRiskDisclaimerOnClick, null, composer, 54, 4
        )
    }
}
