/*
 * Reports a description scroll keyed by isin; the no-argument form sends a different name and no
 * parameters.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class ProductDescriptionScrollEvent : AnalyticsEvent {
    constructor() : super("onboarding_prop_test_question4", null)
    constructor(isin: String) : super(
        "product_description_scroll",
        ComposeUtils.toBundle("isin" to isin)
    )
}
