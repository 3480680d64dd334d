/*
 * Binds the security-click callback once, so each earnings row is rendered by passing only its
 * earnings item.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixEarnings

internal class SelraLixEarningsItemContent(
    private val onSecurityClick: (String) -> Unit
) {

    @Composable
    operator fun invoke(earnings: SelraLixEarnings) = SelraLixEarningsItem(
        earnings,
        onSecurityClick
    )
}
