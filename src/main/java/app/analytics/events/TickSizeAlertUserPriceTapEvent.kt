package app.analytics.events

/**
 * The isin constructor sends the value under the "isin" key.
 */
class TickSizeAlertUserPriceTapEvent : AnalyticsEvent {

    constructor() : super("onboarding_set_pin")

    constructor(isin: String) : super(
        eventName = "tick_size_alert_user_price_tap",
        params = toBundle("isin" to isin),
    )
}
