/*
 * Reports the selected performance string under key selected_performance; the empty constructor
 * sends another name and no parameters.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class PortfolioPerformanceToggleEvent : AnalyticsEvent {
    constructor() : super("onboarding_prop_test_question1", null)
    constructor(selectedPerformance: String) : super(
        "portfolio_performance_toggle_click",
        ComposeUtils.toBundle("selected_performance" to selectedPerformance)
    )
}
