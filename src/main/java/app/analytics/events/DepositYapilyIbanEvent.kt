/*
 * Sends the bankId string under key bankID; the no-argument form reports another name without
 * parameters.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class DepositYapilyIbanEvent : AnalyticsEvent {
    constructor() : super("recurring_deposit_reminder_deleted", null)
    constructor(bankId: String) : super(
        "deposit_yapily_iban",
        ComposeUtils.toBundle("bankID" to bankId)
    )
}
