/*
 * Reports a tick-size edit-price tap keyed by isin; the no-argument form sends another event name
 * and no parameters.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class TickSizeAlertEditPriceTapEvent : AnalyticsEvent {
    constructor() : super("product_details_onboarding_card_opened", null)
    constructor(isin: String) : super(
        "tick_size_alert_edit_price_tap",
        ComposeUtils.toBundle("isin" to isin)
    )
}
