/*
 * Each constructor picks its own fixed event name for AnalyticsEvent; only the one- and
 * two-argument forms attach parameters.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class DepositYapilyBankUrlOpenedEvent : AnalyticsEvent {
    constructor() : super("deposit_landing", null)
    /**
     * The key is spelled bankID, the same as in the other Yapily events.
     */
    constructor(bankId: String) : super(
        "deposit_yapily_bank_url_opened",
        ComposeUtils.toBundle("bankID" to bankId)
    )

    /**
     * The list name and URL may both be null and go to toBundle as they are.
     */
    constructor(listName: String?, listUrl: String?) : super(
        "curated_list_hyperlink_tap",
        ComposeUtils.toBundle(
            "list" to listName,
            "url" to listUrl
        )
    )
}
