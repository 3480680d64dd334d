/*
 * Sends the contentfulId value under key id; the no-argument form sends another event name and no
 * parameters.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class PortfolioWhatsNewListItemClickedEvent : AnalyticsEvent {
    constructor() : super("onboarding_risk_test_question3", null)
    constructor(contentfulId: String) : super(
        "portfolio_whats_new_list_item_clicked",
        ComposeUtils.toBundle("id" to contentfulId)
    )
}
