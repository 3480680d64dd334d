package app.analytics.events

import app.onboarding3.ComposeUtils

/**
 * One class for three events: the open-banking callback link (whether it carried a one-time
 * token), a finished withdrawal, and an asset list opened from a tag.
 */
class BankCallbackEvent : AnalyticsEvent {
    constructor(hasOneTimeToken: Boolean) : super(
        "deposit_yapily_callback",
        ComposeUtils.toBundle("has_one_time_token" to hasOneTimeToken)
    )
    constructor() : super("withdraw_completed", null)
    constructor(referrer: String) : super(
        "asset_list_opened",
        ComposeUtils.toBundle("referrer" to referrer)
    )
}
