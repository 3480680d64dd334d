/*
 * Back action for the glossary: it clears the selected term when one is selected and otherwise
 * dismisses.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.MutableState
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm

class GlossaryStateDismiss(
    private val isTermSelected: Boolean,
    private val onDismiss: () -> Unit,
    private val termSelected: MutableState<GlossaryTerm?>
) : () -> Unit {
    /**
     * isTermSelected is fixed at construction and not read from termSelected, so the choice
     * reflects the selection when the instance was made.
     */
    override operator fun invoke() {
        if(isTermSelected)
            termSelected.value = null
        else
            onDismiss()
    }
}
