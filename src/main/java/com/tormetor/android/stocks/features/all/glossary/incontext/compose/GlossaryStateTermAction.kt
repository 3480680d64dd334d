/*
 * Term tap handler that stores the tapped term and reports it through onEvent.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.MutableState
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm

class GlossaryStateTermAction(
    private val onEvent: (Event) -> Unit,
    private val termSelected: MutableState<GlossaryTerm?>
) : (GlossaryTerm?) -> Unit {
    /**
     * The state is updated for null too, which returns to the list, but TermTapped is sent only
     * for a non-null term.
     */
    override operator fun invoke(term: GlossaryTerm?) {
        termSelected.value = term
        term?.let { onEvent(Event.GlossaryEvents.TermTapped(term)) }
    }
}
