/*
 * Invoking it as a composable draws GlossaryHeaderIcon for the stored caret direction, the same
 * single call that GlossaryHeaderContent makes.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import androidx.compose.runtime.Composable

private class GlossaryHeaderIconCall(
    private val caretDirection: GlossaryCardCaretDirection
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        GlossaryHeaderIcon(caretDirection)
    }
}
