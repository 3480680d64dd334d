/*
 * Reports which deposit method was chosen, through AnalyticsEvent.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodType

class DepositLandingSelectionEvent : AnalyticsEvent {
    constructor() : super("recurring_deposit_reminder_open_landing", null)
    /**
     * Sends the method's enum constant name, so a constant named X yields selection=X.
     */
    constructor(method: DepositMethodType) : super(
        "deposit_landing_selection",
        ComposeUtils.toBundle("selection" to method.name)
    )
}
