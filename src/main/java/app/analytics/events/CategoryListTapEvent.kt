/*
 * Reports a category tap with the name under key name; the no-argument form sends another event
 * name and no parameters.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class CategoryListTapEvent : AnalyticsEvent {
    constructor() : super("portfolio_create_auto_invest_plan", null)
    constructor(name: String) : super(
        "category_list_tap",
        ComposeUtils.toBundle("name" to name)
    )
}
