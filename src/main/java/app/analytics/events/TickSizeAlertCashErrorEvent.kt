/*
 * Reports a tick-size cash error keyed by isin; the no-argument form sends a different event name
 * and no parameters.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class TickSizeAlertCashErrorEvent : AnalyticsEvent {
    constructor() : super("onboarding_risk_test_question2", null)
    constructor(isin: String) : super(
        "tick_size_alert_adjusted_price_available_cash_error",
        ComposeUtils.toBundle("isin" to isin)
    )
}
