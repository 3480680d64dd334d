package app.analytics.events

/**
 * The one-argument constructor sends the theme name under the "theme" key.
 */
class ThemeChangedEvent : AnalyticsEvent {

    constructor() : super("onboarding_risk_test_question4")

    constructor(themeName: String) : super(
        eventName = "theme_changed",
        params = toBundle("theme" to themeName),
    )
}
