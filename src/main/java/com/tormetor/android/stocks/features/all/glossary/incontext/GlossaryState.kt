package com.tormetor.android.stocks.features.all.glossary.incontext

/** What the in-context glossary shows: its items (terms, then the footer) and the term opened on them. */
abstract class GlossaryState {
    abstract val terms: List<GlossaryItem>

    abstract val glossaryTerm: GlossaryTerm?
}
