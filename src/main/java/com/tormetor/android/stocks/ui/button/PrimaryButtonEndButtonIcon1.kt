/*
 * Wraps an icon resource id so that invoking this object as a composable draws EndButtonIcon for
 * it.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal class PrimaryButtonEndButtonIcon1(
    private val icon: Int,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        EndButtonIcon(icon = icon)
    }
}
