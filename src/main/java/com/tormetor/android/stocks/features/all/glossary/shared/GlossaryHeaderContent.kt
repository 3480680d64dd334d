/*
 * Invoking it as a composable draws only GlossaryHeaderIcon for the stored caret direction, with
 * no title or subtitle.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import androidx.compose.runtime.Composable

private class GlossaryHeaderContent(
    private val caretDirection: GlossaryCardCaretDirection
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        GlossaryHeaderIcon(caretDirection)
    }
}
