/*
 * Captures a modifier and renders TitleSpace with it, giving a no-argument composable that can
 * fill content slots.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class TitleSpaceContent(
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TitleSpace(
            modifier = modifier
        )
    }
}
