/*
 * Ready glossary state: it returns the given items as terms and the matched term as glossaryTerm.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext

data class Data(
    private val items: List<GlossaryItem>,
    private val preSelectedTerm: GlossaryTerm?,
) : GlossaryState() {

    override val terms
        get() = items
    override val glossaryTerm
        get() = preSelectedTerm
}
