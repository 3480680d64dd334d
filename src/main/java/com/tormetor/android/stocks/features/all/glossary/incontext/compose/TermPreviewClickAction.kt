/*
 * A term callback that ignores the term it receives and does nothing.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm

internal object TermPreviewClickAction : (GlossaryTerm) -> Unit {
    override fun invoke(it: GlossaryTerm) {
    }
}
