/*
 * Each constructor gives AnalyticsEvent a fixed name; the String and Int overloads are told apart
 * only by argument type.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class OrderStartedEvent : AnalyticsEvent {
    constructor() : super("onboarding_proof_of_id_reminder_summary_opened", null)
    constructor(isin: String) : super(
        "order_started",
        ComposeUtils.toBundle("isin" to isin)
    )

    /**
     * The position is passed as an Int, not a string, under key page_number.
     */
    constructor(position: Int) : super(
        "onboarding_welcome_stories_page_displayed",
        ComposeUtils.toBundle("page_number" to position)
    )
}
