/*
 * Binds the security-click callback once, so each ex-dividend row is rendered by passing only its
 * ex-dividends item.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixExDividends

internal class SelraLixExDividendsItemContent(
    private val onSecurityClick: (String) -> Unit
) {

    @Composable
    operator fun invoke(exDividends: SelraLixExDividends) = SelraLixExDividendsItem(
        exDividends,
        onSecurityClick
    )
}
