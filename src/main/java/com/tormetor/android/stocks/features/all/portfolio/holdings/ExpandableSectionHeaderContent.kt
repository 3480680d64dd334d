/*
 * Captures a section header's title, subtitle, expanded flag and modifier, and passes them in that
 * order to expandableSectionHeader when invoked as a composable.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ExpandableSectionHeaderContent(
    private val text: String,
    private val subtitle: String,
    private val isExpanded: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        expandableSectionHeader(text, subtitle, isExpanded, modifier)
    }
}
