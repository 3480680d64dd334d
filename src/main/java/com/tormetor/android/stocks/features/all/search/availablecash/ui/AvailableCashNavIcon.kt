/*
 * Composable navigation-icon slot for a header that receives a HeaderState but passes only the
 * back callback to NavIcon.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.appbar.HeaderState
import com.tormetor.android.stocks.ui.appbar.NavIcon

internal class AvailableCashNavIcon(
    private val onBackClick: () -> Unit,
) : @Composable (HeaderState) -> Unit {
    @Composable
    override fun invoke(headerState: HeaderState) {
        // headerState is not read, so header state changes do not change what NavIcon receives.
        NavIcon(onBackClick)
    }
}
