/*
 * Composable top-bar content that draws the back-arrow drawable as a TopAppBarIcon, passing
 * onBackClick through as its click handler.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

private class DepositLandingBackIcon(
    private val onBackClick: () -> Unit,
    private val dirty: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopAppBarIcon(
            icon = R.drawable.ic_back_arrow,
            onClick = onBackClick,
        )
    }
}
