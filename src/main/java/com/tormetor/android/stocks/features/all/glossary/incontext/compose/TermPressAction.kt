/*
 * Binds one glossary term to a term callback, so invoking it calls the callback with that term;
 * GlossaryItemContent remembers one of these for each term row.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm

internal class TermPressAction(
    private val onTermPress: (GlossaryTerm) -> Unit,
    private val item: GlossaryTerm,
) : () -> Unit {
    override fun invoke() {
        onTermPress(item)
    }
}
