/*
 * Reports a savings-plan tap keyed by isin; the no-argument form sends another name and no
 * parameters.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class SavingsPlanTapEvent : AnalyticsEvent {
    constructor() : super("onboarding_proof_of_address", null)
    constructor(isin: String) : super(
        "product_create_savings_plan_tap",
        ComposeUtils.toBundle("isin" to isin)
    )
}
