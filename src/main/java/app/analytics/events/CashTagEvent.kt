package app.analytics.events

/**
 * The under-available-cash tag switched on in an asset list.
 */
class CashTagEvent : AnalyticsEvent("available_cash_tag_selected", null)
