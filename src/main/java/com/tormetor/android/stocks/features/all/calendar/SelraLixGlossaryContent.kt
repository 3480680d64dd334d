/*
 * Renders the calendar's glossary card across the full width with an upward caret, the glossary
 * title and subtitle strings, and onGlossaryClick as its tap handler. It is spaced by a large top
 * margin, a super bottom margin and side-margin padding on both sides.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.glossary.shared.GlossaryCard
import com.tormetor.android.stocks.features.all.glossary.shared.GlossaryCardCaretDirection

/**
 * Private to this file, so only code in this file can build or invoke it.
 */
private class SelraLixGlossaryContent(
    private val onGlossaryClick: () -> Unit
) {

    @Composable
    operator fun invoke() = GlossaryCard(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .padding(top = dimensionResource(R.dimen.margin_large), bottom = dimensionResource(R.dimen.margin_super))
            .padding(horizontal = dimensionResource(R.dimen.side_margin)),
        caretDirection = GlossaryCardCaretDirection.Up,
        title = stringResource(R.string.glossary_block_title),
        subtitle = stringResource(R.string.glossary_block_subtitle),
        onCardClickEvent = onGlossaryClick
    )
}
