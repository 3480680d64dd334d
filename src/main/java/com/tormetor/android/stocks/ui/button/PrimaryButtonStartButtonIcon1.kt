package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

/**
 * Start-slot counterpart of PrimaryButtonEndButtonIcon1 that draws the icon through
 * StartButtonIcon.
 */
internal class PrimaryButtonStartButtonIcon1(
    private val icon: Int,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        StartButtonIcon(icon = icon)
    }
}
