/*
 * Sends the bankId string under key bankID; the no-argument form sends a different name with no
 * parameters.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class DepositYapilyConsentEvent : AnalyticsEvent {
    constructor() : super("recurring_deposit_reminder_created", null)
    constructor(bankId: String) : super(
        "deposit_yapily_consent",
        ComposeUtils.toBundle("bankID" to bankId)
    )
}
