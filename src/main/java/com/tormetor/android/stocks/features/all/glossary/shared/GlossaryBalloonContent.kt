/*
 * Draws the glossary card and, once both a tooltip request and the scrolled-to-end flag are true,
 * calls into the balloon held by the window after a short pause. The card always renders, whether
 * or not the balloon call happens.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import bk.stringResource

import com.tormetor.android.stocks.R
import com.skydoves.balloon.compose.BalloonWindow

import kotlinx.coroutines.delay

internal class GlossaryBalloonContent(
    private val onGlossaryClick: () -> Unit,
    private val modifier: Modifier,
    private val showTooltip: Boolean,
    private val isScrolledToEnd: Boolean,
) {

    @Composable
    operator fun invoke(balloonWindow: BalloonWindow) {
        GlossaryCard(
            title = stringResource(R.string.glossary_block_title),
            subtitle = stringResource(R.string.glossary_block_subtitle),
            caretDirection = GlossaryCardCaretDirection.Up,
            onClick = onGlossaryClick,
            modifier = modifier,
        )

        // The tooltip is only shown once requested and the content is scrolled to its end.
        val showAlign by remember(showTooltip, isScrolledToEnd) {
            // The remember keys rebuild the derived state whenever either flag changes. For
            // example, with showTooltip true and isScrolledToEnd false, it stays false.
            derivedStateOf { showTooltip && isScrolledToEnd }
        }

        if (showAlign) {
            // Because it is keyed on Unit, the effect runs once each time this branch is entered.
            // If showAlign turns false within 300 ms, the effect is cancelled before the balloon
            // call.
            LaunchedEffect(Unit) {
                delay(300)
                (balloonWindow as com.skydoves.balloon.compose.a).balloon.w(balloonWindow.i, 0, 0)
            }
        }
    }
}
