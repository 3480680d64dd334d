package app.analytics.events

/** A savings plan confirmed on its review screen. */
class AnalyticsEventConfirmSuccess : AnalyticsEvent("auto_invest_confirmation_success", null)
