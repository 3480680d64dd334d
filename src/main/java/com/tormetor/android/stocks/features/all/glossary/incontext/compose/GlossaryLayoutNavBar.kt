/*
 * Draws the glossary header only when showNavBar is true, passing whether a term is selected and
 * turning back presses into clearing the selection.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm

/**
 * Captures the flags and callbacks once, so a changed selection shows only through a new instance.
 */
class GlossaryLayoutNavBar(
    private val showNavBar: Boolean,
    private val termSelected: GlossaryTerm?,
    private val onClosePress: () -> Unit,
    private val updateSelectedTerm: (GlossaryTerm?) -> Unit
    ) {

    @Composable
    operator fun invoke() {
        if(showNavBar) {
            glossaryPageHeader(
                showBackArrow = (termSelected != null),
                onClosePress = onClosePress,
                onBackPress = {
                    updateSelectedTerm(null)  // go back to the list
                }
            )
        }
    }
}
