package events

import app.analytics.events.AnalyticsEvent

/** The net-worth question of the risk assessment, the first of its questions. */
class ScreenEvent : AnalyticsEvent("onboarding_risk_test_question1")
