/*
 * Wraps Title with a fixed modifier as a no-argument composable for use as slot content.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class TitleContent(
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Title(
            modifier = modifier
        )
    }
}
