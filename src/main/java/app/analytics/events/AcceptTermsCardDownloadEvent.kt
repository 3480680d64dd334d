/*
 * Sends an agreement-card download event to AnalyticsEvent, with a fixed name chosen by whichever
 * constructor is called.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType

class AcceptTermsCardDownloadEvent : AnalyticsEvent {
    constructor() : super("recurring_deposit_reminder_updated", null)
    /**
     * Records the agreement type as its enum constant name under key type.
     */
    constructor(type: AgreementType) : super(
        "onboarding_accept_terms_card_download_tapped",
        ComposeUtils.toBundle("type" to type.name)
    )
}
