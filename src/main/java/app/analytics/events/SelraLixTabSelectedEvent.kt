/*
 * Builds the financial_calendar_tab_selected analytics event and puts the label into its bundle
 * under key tab.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils.toBundle

class SelraLixTabSelectedEvent(
    private val label: String,
) :
    AnalyticsEvent(
        "financial_calendar_tab_selected",
        toBundle("tab" to label)
    ) {
    /**
     * Equality depends only on label, the same field hashCode uses, so two events with equal
     * labels compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelraLixTabSelectedEvent) return false

        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        return label.hashCode()
    }

    override fun toString(): String {
        return "SelraLixTabSelected(label=$label)"
    }
}
