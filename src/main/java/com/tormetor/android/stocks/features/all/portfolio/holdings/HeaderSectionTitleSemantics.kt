/*
 * Builds a semantics block that sets the node's contentDescription to the given text, so
 * accessibility services announce that text.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class HeaderSectionTitleSemantics(private val text: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = text
    }
}
