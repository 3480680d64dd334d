/*
 * Click handler for an earnings row that passes the row's asset to the security callback.
 */
package com.tormetor.android.stocks.features.all.calendar

import com.tormetor.android.stocks.features.all.calendar.model.SelraLixEarnings
import kotlin.Unit

internal class EarningsItemClick(
    private val onSecurityClick: (SelraLixSecurity?) -> Unit,
    private val data: SelraLixEarnings,
) : () -> Unit {
    override fun invoke() {
        // data.asset is read at click time, not when the handler is built.
        onSecurityClick(data.asset)
    }
}
