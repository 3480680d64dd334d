/*
 * Click handler for an ex-dividends row that hands the row's asset to the security callback,
 * reading data.asset each time it is clicked.
 */
package com.tormetor.android.stocks.features.all.calendar

import com.tormetor.android.stocks.features.all.calendar.model.SelraLixExDividends
import kotlin.Unit

internal class ExDividendsItemClick(
    private val onSecurityClick: (SelraLixSecurity?) -> Unit,
    private val data: SelraLixExDividends,
) : () -> Unit {
    override fun invoke() {
        onSecurityClick(data.asset)
    }
}
