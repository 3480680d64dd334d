/*
 * Screen event that sends the term under key term; the empty constructor sends no parameters.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class GlossaryTermEvent : ScreenEvent {
    constructor() : super("account_closure_confirmation", null)
    constructor(term: String) : super(
        "glossary_term",
        ComposeUtils.toBundle("term" to term)
    )
}
