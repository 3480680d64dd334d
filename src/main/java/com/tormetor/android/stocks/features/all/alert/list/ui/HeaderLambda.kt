/*
 * Keeps a header's text and modifier and draws Header with both, passed by name, when invoked.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class HeaderLambda(
    private val text: String, private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() = Header(
        modifier = modifier,
        text = text,
    )
}
