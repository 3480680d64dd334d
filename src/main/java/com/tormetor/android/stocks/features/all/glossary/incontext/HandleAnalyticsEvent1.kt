package com.tormetor.android.stocks.features.all.glossary.incontext

import app.analytics.events.GlossaryTermEvent
import app.analytics.events.GlossaryTermTappedEvent
import com.tormetor.android.stocks.features.all.glossary.incontext.compose.GlossaryComposeBase
import com.tormetor.android.stocks.features.all.glossary.incontext.compose.TermTapped

internal class HandleAnalyticsEvent1(
    private val outer: GlossaryBottomSheetFragment
) : (GlossaryComposeBase) -> Unit {
    override fun invoke(
        it: GlossaryComposeBase
    ) {
        // Only TermTapped is acted on; every other event is ignored.
        when (it) {
            is TermTapped -> {
                val term = it.term
                // Each tap is both tracked and logged, keyed by the term's title.
                outer.analyticsManager.track(GlossaryTermTappedEvent(term.title))
                outer.analyticsManager.log(GlossaryTermEvent(term.title))
            }
        }
    }
}
