/*
 * Sends the term title under key term, the same key GlossaryTermEvent uses; the no-argument form
 * uses another name.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class GlossaryTermTappedEvent : AnalyticsEvent {
    constructor() : super("deposit_tikkie_url_opened", null)
    constructor(termTitle: String) : super(
        "glossary_term_tapped",
        ComposeUtils.toBundle("term" to termTitle)
    )
}
