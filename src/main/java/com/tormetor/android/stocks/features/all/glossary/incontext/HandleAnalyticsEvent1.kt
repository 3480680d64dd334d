package com.tormetor.android.stocks.features.all.glossary.incontext

import app.analytics.events.GlossaryTermEvent
import app.analytics.events.GlossaryTermTappedEvent

internal class HandleAnalyticsEvent1(
    private val outer: GlossaryBottomSheetFragment
) : (GlossaryTerm) -> Unit {
    override fun invoke(
        term: GlossaryTerm
    ) {
        // Each tapped term is both tracked and logged, keyed by the term's title.
        outer.analyticsManager.setScreenListener(GlossaryTermTappedEvent(term.title))
        outer.analyticsManager.setEventListener(GlossaryTermEvent(term.title))
    }
}
