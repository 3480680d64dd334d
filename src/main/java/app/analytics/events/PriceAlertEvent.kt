/*
 * Screen event whose name depends on the constructor; the price-alert form reports a context plus
 * asset id.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils
import com.tormetor.android.stocks.analytics.models.PriceAlertContext
import java.util.Locale

class PriceAlertEvent : ScreenEvent {
    constructor() : super("investment_plan_review", null)
    constructor(isin: String) : super(
        "product_details",
        ComposeUtils.toBundle("isin" to isin)
    )

    /**
     * The context enum name is lowercased with Locale.ROOT so the result does not vary with the
     * device locale; a constant FOO is sent as foo.
     */
    constructor(context: PriceAlertContext, assetId: String) : super(
        "price_alert",
        ComposeUtils.toBundle(
            "context" to context.name.lowercase(Locale.ROOT),
            "asset_id" to assetId
        )
    )
}
