/*
 * Captures a header's modifier, title, subtitle and end content, and passes them to headerSection
 * when invoked as a composable.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class HeaderSectionContent(
    private val text: String,
    private val subtitle: String,
    private val modifier: Modifier,
    private val end: @Composable (() -> Unit),
) {
    @Composable
    operator fun invoke() {
        headerSection(modifier, text, subtitle, end)
    }
}
