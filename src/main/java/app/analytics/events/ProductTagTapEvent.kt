/*
 * Sends a tapped tag's name under key name; the empty constructor uses another name.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class ProductTagTapEvent : AnalyticsEvent {
    constructor() : super("onboarding_prop_test_question3", null)
    constructor(name: String) : super(
        "product_tag_tap",
        ComposeUtils.toBundle("name" to name)
    )
}
