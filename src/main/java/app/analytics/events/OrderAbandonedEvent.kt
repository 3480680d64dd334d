/*
 * Reports an abandoned order by isin; the no-argument form sends another event name with no
 * parameters.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class OrderAbandonedEvent : AnalyticsEvent {
    constructor() : super("onboarding_prop_test_question2", null)
    constructor(isin: String) : super(
        "order_abandoned",
        ComposeUtils.toBundle("isin" to isin)
    )
}
