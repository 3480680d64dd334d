/*
 * Builds the theme_changed analytics event, which carries the chosen theme name in its bundle
 * under key theme.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils.toBundle

class ThemeChangedEvent : AnalyticsEvent {

    constructor() : super("onboarding_risk_test_question4")

    constructor(themeName: String) : super(
        "theme_changed",
        toBundle("theme" to themeName),
    )
}
