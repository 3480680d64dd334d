/*
 * Holds a bordered button's arguments and, when invoked as a composable, hands them unchanged and
 * in the same order to PrimaryButtonBordered, so the call can be passed around as a plain
 * composable value.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PrimaryButtonBordered2(
    private val modifier: Modifier,
    private val text: String,
    private val onClick: () -> Unit,
    private val start: @Composable RowScope.() -> Unit,
    private val end: @Composable RowScope.() -> Unit,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        PrimaryButtonBordered(modifier, text, onClick, start, end)
    }
}
