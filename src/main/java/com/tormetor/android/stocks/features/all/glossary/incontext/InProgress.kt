/*
 * Loading state. By default it has no items and no preselected term.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext

data class InProgress(
    private val items: List<GlossaryItem> = emptyList(),
    private val preSelectedTerm: GlossaryTerm? = null,
) : GlossaryState() {

    override val terms
        get() = items
    override val glossaryTerm
        get() = preSelectedTerm
}
