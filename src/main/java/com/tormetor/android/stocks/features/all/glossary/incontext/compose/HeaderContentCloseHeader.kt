/*
 * Draws the glossary block header with localized title and subtitle and a downward caret whose
 * press runs the given close callback.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.glossary.shared.GlossaryCardCaretDirection
import com.tormetor.android.stocks.features.all.glossary.shared.GlossaryHeader

@Composable
private fun headerContentCloseHeader(onClosePress: () -> Unit) {
    GlossaryHeader(
        title = stringResource(R.string.glossary_block_title),
        subtitle = stringResource(R.string.glossary_block_subtitle),
        caretDirection = GlossaryCardCaretDirection.Down,
        onCaretPress = onClosePress
    )
}
