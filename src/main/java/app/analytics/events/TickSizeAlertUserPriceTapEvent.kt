/*
 * Builds the tick_size_alert_user_price_tap analytics event, which carries the tapped instrument's
 * isin in its bundle.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils.toBundle

class TickSizeAlertUserPriceTapEvent : AnalyticsEvent {

    constructor() : super("onboarding_set_pin")

    constructor(isin: String) : super(
        "tick_size_alert_user_price_tap",
        toBundle("isin" to isin),
    )
}
